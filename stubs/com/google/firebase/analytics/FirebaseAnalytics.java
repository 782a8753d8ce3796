// Stand-in for Firebase Analytics: collects nothing.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
	private static FirebaseAnalytics m_instance = null;

	public static FirebaseAnalytics getInstance(Context context) {
		if (m_instance == null)
			m_instance = new FirebaseAnalytics();
		return m_instance;
	}

	/**
	 * Ignores the flag, unlike Firebase, where it turns analytics collection on or off.
	 */
	public void setAnalyticsCollectionEnabled(boolean enabled) {
	}
}
