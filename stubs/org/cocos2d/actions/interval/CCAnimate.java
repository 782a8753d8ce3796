// Stand-in for the cocos2d-for-Android engine (org.cocos2d): shows an animation's frames on a sprite over its duration.
package org.cocos2d.actions.interval;

import java.util.ArrayList;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;

public class CCAnimate extends CCIntervalAction {
	private final CCAnimation animation;
	private final boolean restoreOriginalFrame;
	private CCTexture2D origFrame;

	public static CCAnimate action(float duration, CCAnimation anim, boolean restore) { return new CCAnimate(duration, anim, restore); }

	protected CCAnimate(float duration, CCAnimation anim, boolean restore) {
		super(duration);
		animation = anim;
		restoreOriginalFrame = restore;
	}

	@Override public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		origFrame = ((CCSprite) aTarget).getTexture();
	}

	@Override public void update(float t) {
		ArrayList<CCTexture2D> frames = animation.frames();
		if (frames.isEmpty()) return;
		int i = Math.min((int) (t * frames.size()), frames.size() - 1);
		CCSprite sprite = (CCSprite) target;
		if (sprite.getTexture() != frames.get(i)) sprite.setTexture(frames.get(i));
	}

	@Override public void stop() {
		if (restoreOriginalFrame && origFrame != null && target != null) ((CCSprite) target).setTexture(origFrame);
		super.stop();
	}
}
