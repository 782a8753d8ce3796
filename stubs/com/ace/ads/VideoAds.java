// Stand-in for the maker's rewarded video ad service: no video exists here, each play reports it watched.
package com.ace.ads;

import android.app.Activity;

public class VideoAds {
	public static String m_sVideoKey = "";

	private static VideoAds m_instance = null;

	Activity m_Activity;

	public static VideoAds GetInstance() {
		if (m_instance == null)
			m_instance = new VideoAds();
		return m_instance;
	}

	public void onCreate(Activity activity) {
		m_Activity = activity;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	// 0: the video was watched to the end.
	public void Play(final VideoAdsListener listener) {
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				listener.onVideoView(0);
			}
		});
	}
}
