/*
 * Reads the preference file set.pref when asked and passes its bytes to native code, through a
 * lazily created singleton.
 */
package com.dalrilio.assist;

import com.dalrilio.framework.TextPref_UTF8;

public final class PrevSave
{

	private static PrevSave m_instance = null;

	public static PrevSave GetInstance()
	{
		if (m_instance == null)
		{
			m_instance = new PrevSave();
		}
		return m_instance;
	}

	public static void chkPrevSave()
	{
		PrevSave.GetInstance().fn_prevFileLoad();
	}

	public static boolean m_bLoadSaveFile = false;
	public static final String 세이브_파일명 = "set.pref";

	public native static void nativeonPrevSave(int iChk, byte[] data);

	public void Destroy()
	{
	}

	public void fn_prevFileLoad()
	{
		m_bLoadSaveFile = true;
		TextPref_UTF8 save = new TextPref_UTF8(세이브_파일명);
		// Native code receives 1 with the file bytes when the file is ready, or 0 with null
		// otherwise; EndReady runs on both paths.
		if (save.Ready())
		{
			nativeonPrevSave(1, save.GetBytes());
		}
		else
		{
			nativeonPrevSave(0, null);
		}

		save.EndReady();
	}

	private PrevSave()
	{
	}
}
