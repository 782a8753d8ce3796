/*
 * A VideoView whose Destroy stops playback through stopPlayback.
 */
package com.ace.System;

import android.content.Context;
import android.widget.VideoView;

public class MovieView extends VideoView
{
	public MovieView(Context context)
	{
		super(context);
	}

	public void Destroy()
	{
		stopPlayback();
	}
}
