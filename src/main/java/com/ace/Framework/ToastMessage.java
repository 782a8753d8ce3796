/*
 * Shows a short toast over the main activity. Posting to the UI thread lets the game thread call
 * it, provided AppManager holds the activity.
 */
package com.ace.Framework;

import android.app.Activity;
import android.widget.Toast;

import com.ace.Manager.AppManager;

public class ToastMessage
{
	public static void Show(final String message)
	{
		final Activity activity = AppManager.GetMainActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
