// Stand-in for the maker's Play Games service: sign-in, leaderboards and achievements kept in memory; "show" logs them.
package com.ace.googleplayservice;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;

public class GooglePlayGameService {
	static final String TAG = "GooglePlayGameService";

	static Activity m_Activity;
	static boolean m_bLogin = false;
	static HashMap<String, Long> m_리더보드 = new HashMap<String, Long>();
	static HashMap<String, Integer> m_업적스텝 = new HashMap<String, Integer>();
	static HashSet<String> m_업적언락 = new HashSet<String>();

	public static void onCreate(Activity activity, int clients) {
		m_Activity = activity;
	}

	// Sign-in always succeeds here.
	public static void Login() {
		m_bLogin = true;
		((BaseGameActivity) m_Activity).onSignInSucceeded();
	}

	public static void LogOut() {
		m_bLogin = false;
	}

	public static boolean isLogin() {
		return m_bLogin;
	}

	public static void LoadAchievements(CompleteListener listener) {
		listener.onComplete();
	}

	public static int GetCurrentSteps(String id, int defaultSteps) {
		Integer steps = m_업적스텝.get(id);
		return steps == null ? defaultSteps : steps;
	}

	public static boolean GetCurrentUnlockState(String id, boolean defaultUnlock) {
		return m_업적언락.contains(id) || defaultUnlock;
	}

	public static boolean RegisterAchievementUnlock(String id) {
		m_업적언락.add(id);
		return true;
	}

	public static boolean RegisterAchievementStep(String id, int steps) {
		m_업적스텝.put(id, GetCurrentSteps(id, 0) + steps);
		return true;
	}

	// A board keeps its best score.
	public static void RegisterLeaderBoardScore(String id, long score) {
		Long best = m_리더보드.get(id);
		if (best == null || score > best)
			m_리더보드.put(id, score);
	}

	public static void ShowLeaderBoard() {
		Log.i(TAG, "leaderboards " + m_리더보드);
	}

	public static void ShowLeaderBoard(String id) {
		Log.i(TAG, "leaderboard " + id + " = " + m_리더보드.get(id));
	}

	public static void ShowAchievement() {
		Log.i(TAG, "achievement steps " + m_업적스텝 + ", unlocked " + m_업적언락);
	}
}
