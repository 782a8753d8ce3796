/*
 * Shows a two-button Android alert over the main activity from any thread; the listeners run when
 * a button is tapped.
 */
package com.ace.Framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ace.Manager.AppManager;

public class Dialog
{
	/** A null title shows none; a null listener just closes the dialog. */
	public static void Show(final String title, final String message, final String yes, final String no,
			final DialogInterface.OnClickListener yesListener, final DialogInterface.OnClickListener noListener)
	{
		final Activity activity = AppManager.GetMainActivity();
		// The builder and show run on the UI thread, so callers on the engine's thread can use
		// this directly, provided AppManager holds the activity.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity)
					.setTitle(title)
					.setMessage(message)
					.setPositiveButton(yes, yesListener)
					.setNegativeButton(no, noListener)
					.show();
			}
		});
	}
}
