/*
 * A static holder for the activity and context: SetMainActivity fills both, SetContext fills only
 * the context.
 */
package com.ace.Manager;

import android.app.Activity;
import android.content.Context;

/** The main activity and the context that prefs, sounds and toasts use. */
public class AppManager
{
	static Activity m_MainActivity;
	static Context m_Context;

	public static void SetMainActivity(Activity activity)
	{
		m_MainActivity = activity;
		// An activity is a Context, so one call serves both getters.
		m_Context = activity;
	}

	/** For a process started without the activity (the alarm receivers). */
	public static void SetContext(Context context)
	{
		// The activity stays as it was, possibly null, so code run in such a process must use only
		// GetMainContext.
		m_Context = context;
	}

	public static Activity GetMainActivity() { return m_MainActivity; }
	public static Context GetMainContext() { return m_Context; }

	/** Nothing here reads the display size (the engine works in 480x800), so nothing is kept. */
	public static void DeviceInfoSet()
	{
	}

	public static void Destroy()
	{
		m_MainActivity = null;
		m_Context = null;
	}
}
