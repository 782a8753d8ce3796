// Stand-in for the maker's interstitial ad listener (the ad service itself is a stand-in).
package com.ace.ads;

public interface AdsListener {
	void onClosed();
}
