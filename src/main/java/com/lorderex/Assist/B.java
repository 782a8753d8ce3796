/*
 * Copies the two key constants into the static fields that Ads and VideoAds read.
 */
package com.lorderex.Assist;

import com.ace.ads.Ads;
import com.ace.ads.VideoAds;

// 광고 키 설정 : 각 광고의 onCreate 전에 부른다.
public class B
{
	public static final String 전면광고키 = "ADMOB_INTERSTITIAL_UNIT_ID_PLACEHOLDER";
	public static final String 비디오광고키 = "ADMOB_REWARDED_UNIT_ID_PLACEHOLDER";

	public static void AdsSet()
	{
		Ads.m_sAdmobKey = 전면광고키;
	}

	public static void VideoAdsSet()
	{
		VideoAds.m_sVideoKey = 비디오광고키;
	}
}
