// Stand-in for the maker's Play Games base activity: signs in on start through the local GooglePlayGameService stand-in.
package com.ace.googleplayservice;

import android.app.Activity;

public abstract class BaseGameActivity extends Activity {

	public static class GameHelper {
		boolean m_bConnectOnStart = false;

		public void setConnectOnStart(boolean connectOnStart) {
			m_bConnectOnStart = connectOnStart;
		}
	}

	GameHelper m_GameHelper = new GameHelper();

	public GameHelper getGameHelper() {
		return m_GameHelper;
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (m_GameHelper.m_bConnectOnStart)
			GooglePlayGameService.Login();
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();
}
