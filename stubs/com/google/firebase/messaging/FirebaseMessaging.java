// Stand-in for Firebase Cloud Messaging: no token is ever had (the token task fails).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
	private static FirebaseMessaging m_instance = null;

	public static FirebaseMessaging getInstance() {
		if (m_instance == null)
			m_instance = new FirebaseMessaging();
		return m_instance;
	}

	public Task<String> getToken() {
		// Never succeeds in this stub, unlike Firebase, which completes the task with the
		// registration token.
		return new Task<String>();
	}

	public void setAutoInitEnabled(boolean enabled) {
	}
}
