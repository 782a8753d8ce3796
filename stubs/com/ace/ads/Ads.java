// Stand-in for the maker's interstitial ad service: no ad exists here, so an ad closes at once.
package com.ace.ads;

import android.app.Activity;

public class Ads {
	public static String m_sAdmobKey = "";

	private static Ads m_instance = null;

	Activity m_Activity;

	public static Ads GetInstance() {
		if (m_instance == null)
			m_instance = new Ads();
		return m_instance;
	}

	public void onCreate(Activity activity) {
		m_Activity = activity;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void LoadAD() {
	}

	public void ShowAD(final AdsListener listener) {
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				listener.onClosed();
			}
		});
	}
}
