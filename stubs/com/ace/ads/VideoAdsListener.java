// Stand-in for the maker's rewarded video listener (0/1 watched, 2 cancelled, -1 no network).
package com.ace.ads;

public interface VideoAdsListener {
	void onVideoView(int iResult);
}
