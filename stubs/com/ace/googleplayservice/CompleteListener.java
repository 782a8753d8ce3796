// Stand-in for the maker's Play Games completion listener.
package com.ace.googleplayservice;

public interface CompleteListener {
	void onComplete();
}
