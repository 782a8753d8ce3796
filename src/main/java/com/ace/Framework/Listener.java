/*
 * A callback with no arguments, which Effect_Base.onEnd calls once the effect is off the scene.
 */
package com.ace.Framework;

public interface Listener
{
	void onComplete();
}
