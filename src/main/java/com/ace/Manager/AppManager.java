package com.ace.Manager;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/** The main activity and the context that prefs, sounds and toasts use. */
public class AppManager
{
	static Activity m_MainActivity;
	static Context m_Context;

	public static int m_iDisplayWidth;
	public static int m_iDisplayHeight;

	public static void SetMainActivity(Activity activity)
	{
		m_MainActivity = activity;
		m_Context = activity;
	}

	/** For a process started without the activity (the alarm receivers). */
	public static void SetContext(Context context)
	{
		m_Context = context;
	}

	public static Activity GetMainActivity() { return m_MainActivity; }
	public static Context GetMainContext() { return m_Context; }

	public static void DeviceInfoSet()
	{
		DisplayMetrics metrics = m_Context.getResources().getDisplayMetrics();
		m_iDisplayWidth = metrics.widthPixels;
		m_iDisplayHeight = metrics.heightPixels;
	}

	public static void Destroy()
	{
		m_MainActivity = null;
		m_Context = null;
	}
}
