// Stand-in for the maker's notice and cross-promotion service: there is nothing to show here.
package com.lorderex.Assist;

import android.app.Activity;

public class AppSet {
	private static AppSet m_instance = null;

	public static AppSet GetInstance() {
		if (m_instance == null)
			m_instance = new AppSet();
		return m_instance;
	}

	public void onCreate(Activity activity) {
	}

	public void fn_공지사항보기() {
	}

	public void ShowCross() {
	}
}
