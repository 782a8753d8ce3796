/*
 * Small helpers behind a lazily created singleton: calendar reads in local time, a shared Random,
 * splitting a millisecond span into units, number formatting and the two Android intents. Destroy
 * drops the instance, so the next GetInstance builds a new one with a fresh Random.
 */
package com.ace.Assist;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ace.Manager.AppManager;

import java.util.Calendar;
import java.util.Random;

/** Utilities: dates, random numbers, time spans, number strings, browser and share intents. */
public class U
{
	private static U m_Instance;

	public static U GetInstance()
	{
		if(m_Instance == null)
			m_Instance = new U();
		return m_Instance;
	}

	public static void Destroy()
	{
		m_Instance = null;
	}

	Random m_Random = new Random();

	public int GetCurrentYear()
	{
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/** 1 to 12. */
	public int GetCurrentMonth()
	{
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	/** A random number from iMin to iMax, both included. */
	public int GetRandom(int iMin, int iMax)
	{
		// iMax must be at least iMin, or nextInt gets a non-positive bound and throws; for
		// example, (1, 6) draws nextInt(6) in 0..5 and adds 1.
		return iMin + m_Random.nextInt(iMax - iMin + 1);
	}

	// A time span in milliseconds: whole days, whole hours, and the hours/minutes/seconds parts
	// that remain below the next larger unit.
	public int GetDay(long lMillis)		{ return (int)(lMillis / 86400000L); }
	/**
	 * Example: 90061000 ms is 1 day and 25 whole hours, and the S methods give the parts 1 h, 1
	 * min and 1 s.
	 */
	public int GetHour(long lMillis)	{ return (int)(lMillis / 3600000L); }
	public int GetHourS(long lMillis)	{ return (int)(lMillis / 3600000L % 24); }
	public int GetMinuteS(long lMillis)	{ return (int)(lMillis / 60000L % 60); }
	public int GetSecondS(long lMillis)	{ return (int)(lMillis / 1000L % 60); }

	/** Milliseconds from now to the start of next month (local time). */
	public long GetRemainTimeMillisInMonth()
	{
		Calendar now = Calendar.getInstance();
		Calendar next = Calendar.getInstance();
		// clear zeroes the time fields, so the set below lands on midnight of the first day
		// instead of keeping the current hour.
		next.clear();
		next.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1);
		// Calendar.add carries December into January of the next year.
		next.add(Calendar.MONTH, 1);
		return next.getTimeInMillis() - now.getTimeInMillis();
	}

	/** iType 2 groups the digits by thousands ("12,345"); any other type gives plain digits. */
	public String GetNumString(long lNum, int iType)
	{
		return String.format(iType == 2 ? "%,d" : "%d", lNum);
	}

	public void CallWebBrowser(String strUrl)
	{
		try
		{
			// Uses the stored main activity, which must be set, and runs on the caller's thread.
			AppManager.GetMainActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl)));
		}
		catch(ActivityNotFoundException e)
		{
			// No app handles the link (e.g. no market app): nothing opens.
		}
	}

	public void Share(Activity activity, String strTitle, String strText)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, strTitle);
		intent.putExtra(Intent.EXTRA_TEXT, strText);
		activity.startActivity(Intent.createChooser(intent, strTitle));
	}
}
