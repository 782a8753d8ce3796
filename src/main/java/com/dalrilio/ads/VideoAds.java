/*
 * Keeps one rewarded video ad from the Google Mobile Ads SDK in a lazily created singleton, with a
 * flag that tracks its load state. Load_Admob stores a load listener and posts Load_Ads to the
 * main activity's UI thread, which asks the SDK for an ad only when none is held. The SDK's load
 * callback stores the ad, updates the flag and notifies the listener once. PlayAdMob shows the
 * held ad with the shared adCallback, which reports the start, then either the dismissal with
 * whether a reward was earned or a failure, and clears the ad so the next load requests a fresh
 * one. onCreate must run first, because it sets the ad unit key that every request uses.
 */
package com.dalrilio.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.dalrilio.assist.FB;
import com.dalrilio.framework.AppManager;

public class VideoAds {
    private static final String TAG = "DalriLio VideoAds";
    private static VideoAds m_instance;
    private VideoAds(){}
    public static VideoAds GetInstance() {
        if( m_instance == null ) {
            m_instance = new VideoAds();
        }
        return m_instance;
    }

    /**
     * Static key set by onCreate and passed to every RewardedAd.load call.
     */
    public static String 애드몹키_비디오광고_키;//	애드몹 키
    //	광고 상태
    ListenerVideoAds m_ListenerVideoAds		= null; // 동영상광고 콜백
    ListenerVideoLoad m_VideoLoadListener	= null; // 동영상광고 로드 콜백
    //-------------------
    RewardedAd m_rewardedAd =null;//	리워드 광고
    /**
     * Holds one of the DF_VIDEO_LOAD_* values; isLoadedVideo and isReadyVideo only compare against
     * it, so while a request is pending both return false.
     */
    int m_iAdmobLoadFlag		= 0;//	애드몹 광고 로드 플래그
    //	애드몹 광고 로드 상태
    public static final int DF_VIDEO_LOAD_DEFAULT		= 0;//	로드 가능한 상태
    public static final int DF_VIDEO_LOAD_REQUEST		= 1;//	로드 요청 상태
    public static final int DF_VIDEO_LOAD_DONE			= 2;//	로드 성공 상태

    /**
     * Set only by the reward callback; it is read and reset when the ad is dismissed or fails, so
     * each show starts from false.
     */
    boolean m_bAdMobFullyWatched	= false;//	애드몹 광고 시청 완료

    /**
     * Also drops any ad already held, so the next load sends a new request.
     */
    public void onCreate( String 키 ) {
        애드몹키_비디오광고_키 = 키;

        m_rewardedAd = null;
        m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;
    }

    /*
        리워드 광고 유무 체크
     */
    public boolean isLoadedVideo() {
        return m_iAdmobLoadFlag == DF_VIDEO_LOAD_DONE;
    }

    // 현재 로드가 가능한 상태인지 알림
    public boolean isReadyVideo() {
        return m_iAdmobLoadFlag == DF_VIDEO_LOAD_DEFAULT;
    }

    // 비디오 광고 로드하기
    public void Load_Admob( ListenerVideoLoad _listener )
    {
        // The listener is stored before the post, so a second call before the first runs replaces
        // it, and only the latest listener hears the result.
        m_VideoLoadListener	= _listener;	// 광고 로드성공/실패 콜백 설정

        //	광고 로드 요청
        AppManager.GetMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Load_Ads();
            }
        });
    }

    private void Load_Ads()
    {
        {
            //	리워드 광고
            if( m_rewardedAd == null ) {
                Log.d(TAG,"리워드 광고 애드몹 로드 요청");
                FB.GetInstance().fbEvent("request_reward_admob_load",null);

                // Set before the request, so isReadyVideo turns false while the SDK is still
                // loading.
                m_iAdmobLoadFlag = DF_VIDEO_LOAD_REQUEST;

                RewardedAd.load( AppManager.GetMainActivity(), 애드몹키_비디오광고_키, new AdRequest.Builder().build(), new RewardedAdLoadCallback(){
                    @Override
                    public void onAdLoaded( RewardedAd _ad ) {
                        super.onAdLoaded( _ad );

                        Log.d(TAG,"리워드 광고 애드몹 로드 성공");
                        FB.GetInstance().fbEvent("load_done_reward_admob",null);

                        // Flag and ad are stored before the listener fires, so a listener that
                        // checks isLoadedVideo or calls PlayAdMob sees the ad as ready.
                        m_iAdmobLoadFlag = DF_VIDEO_LOAD_DONE;
                        m_rewardedAd = _ad;//	리워드 광고객체 저장
                        //	로드 콜백
                        if( m_VideoLoadListener != null ) {
                            //	로드 성공
                            m_VideoLoadListener.onLoaded();
                            // Cleared so that each load notifies its listener at most once.
                            m_VideoLoadListener = null;
                        }
                        m_rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {

                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad( LoadAdError adError ) {
                        super.onAdFailedToLoad( adError );

                        Log.d(TAG,"리워드 광고 애드몹 로드 실패"+adError.toString() );
                        FB.GetInstance().fbEvent("load_fail_reward_admob",null);


                        // Resetting both lets the next Load_Admob send a fresh request.
                        m_rewardedAd = null;
                        m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;


                        if( m_VideoLoadListener != null ) {
                            //	실패
                            m_VideoLoadListener.onLoadFail();
                            m_VideoLoadListener = null;
                        }
                    }
                });
            }
            else {
                // An ad is already held, so no request is made. One not shown yet is reported
                // loaded. One that PlayAdMob has put on screen (the flag is back to loadable) is
                // spent and cleared on dismissal, so it is not marked done and the load is
                // reported failed.
                //	로드 콜백
                if( m_VideoLoadListener != null ) {
                    if( m_iAdmobLoadFlag == DF_VIDEO_LOAD_DONE ) m_VideoLoadListener.onLoaded();
                    else m_VideoLoadListener.onLoadFail();
                    m_VideoLoadListener = null;
                }
            }
        }
    }

    public void PlayAdMob(ListenerVideoAds _listener )
    {
        // With no ad held, the failure is reported at once on the caller's thread with
        // REWARD_NO_ADS, without going through the UI thread.
        m_ListenerVideoAds	= _listener;//	비디오 광고 콜백
        //-----------------
        if( m_rewardedAd != null ) {
            AppManager.GetMainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG,"리워드 광고 애드몹 ShowAD");
                    FB.GetInstance().fbEvent("show_reward_admob",null);


                    // The shared callback is attached at show time, not at load time, so it reads
                    // whichever m_ListenerVideoAds was stored by this call.
                    m_rewardedAd.setFullScreenContentCallback( adCallback );

                    // isLoadedVideo turns false as soon as the show starts, while m_rewardedAd is
                    // kept until the dismiss or fail callback clears it.
                    m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;

                    m_rewardedAd.show(AppManager.GetMainActivity(), new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Only records the reward; the result reaches the caller later through
                            // onVideoView on dismissal.
                            Log.d(TAG,"리워드 광고 애드몹 보상 지급");
                            // Handle the reward.
                            m_bAdMobFullyWatched	= true;//	애드몹 광고 시청완료
                        }
                    });

                }
            });
        }
        else{
            Log.d(TAG,"비디오 광고 애드몹 ShowAD 실패 - 로드된 광고 없음");
            FB.GetInstance().fbEvent("show_fail_load_reward_admob",null);
            // The flag goes back to loadable even if it was pending, so isReadyVideo becomes true
            // again.
            m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;

            if( m_ListenerVideoAds != null ) {
                //	동영상 콜백(광고 플레이 불가)
                m_ListenerVideoAds.onAdFailedToShow(Ads.REWARD_NO_ADS);
                m_ListenerVideoAds = null;
            }
        }
    }//	end of PlayAdMob

    /**
     * One callback instance serves every ad, so it acts on the listener and flags as they are when
     * each event arrives.
     */
    private final FullScreenContentCallback adCallback	= new FullScreenContentCallback()
    {
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            Log.d(TAG,"리워드 광고 애드몹 닫기");
            FB.GetInstance().fbEvent("show_dismissed_reward_admob",null);
            // The ad is cleared before the listener runs, so a load started from onVideoView finds
            // no ad and sends a new request.
            m_rewardedAd = null;

            if( m_ListenerVideoAds != null ) {
                m_ListenerVideoAds.onVideoView( m_bAdMobFullyWatched );
                m_ListenerVideoAds	= null;
            }
            // Reset after reporting, so the next ad starts unwatched.
            m_bAdMobFullyWatched	= false;
        }

        @Override
        public void onAdFailedToShowFullScreenContent( AdError _AdError ) {
            super.onAdFailedToShowFullScreenContent( _AdError );
            Log.d(TAG,"리워드 광고 애드몹 보여주기 실패");
            FB.GetInstance().fbEvent("show_fail_reward_admob",null);
            m_rewardedAd = null;

            if( m_ListenerVideoAds != null ) {
                //	애드몹 광고 보여주기 실패
                m_ListenerVideoAds.onAdFailedToShow(Ads.REWARD_SHOW_FAIL);
                m_ListenerVideoAds	= null;
            }
            m_bAdMobFullyWatched = false;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            Log.d(TAG,"리워드 광고 애드몹 보여주기 시작");

            if( m_ListenerVideoAds != null ) {
                // The listener is kept here, because the dismiss or fail callback still has to
                // deliver the final result.
                m_ListenerVideoAds.onVideoStart();
            }
        }
    };
}
