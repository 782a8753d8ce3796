package com.dalrilio.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalrilio.assist.FB;
import com.dalrilio.framework.AppManager;

/*
        사용방법

        1.이 파일을 프로젝트에 추가
        2.	InterstitialAds.GetInstance().onCreate();
            onCreate에 추가 하여 초기화

        3. 전면광고 로드
            InterstitialAds.GetInstance().Load_Admob(iAdsCSR, listener);

        4. 전면광고 사용가능 여부 체크
            if (InterstitialAds.GetInstance().isLoadedAds())

        5. 전면광고 팝업보여주기
            InterstitialAds.GetInstance().ShowAD(listener);
 */

public class InterstitialAds {
    /**
     * Holds at most one AdMob interstitial, plus the load and show listeners waiting on it. All
     * state lives in the single shared instance.
     */
    private static final String TAG = "DalriLio InterstitialAds";
    private static InterstitialAds m_instance;
    private InterstitialAds(){}
    /**
     * Created lazily on first call with no locking, so every caller shares one set of flags and
     * listeners.
     */
    public static InterstitialAds GetInstance() {
        if( m_instance == null ) {
            m_instance = new InterstitialAds();
        }
        return m_instance;
    }

    ListenerInterstitalAds m_AdsListener	= null;	//	팝업광고 보여주기 리스너 콜백
    ListenerInterstitalLoad m_LoadListener	= null;	//	팝업광고 로드 리스너 콜백
    //--------------------
    InterstitialAd m_Admob 	= null;	//	애드몹 팝업광고 객체
    int m_iAdmobLoadFlag			= 0;	//	애드몹 로드 플래그
    public static final int DF_ADS_LOAD_DEFAULT	= 0;	//	로드 가능한 상태
    public static final int DF_ADS_LOAD_REQUEST	= 1;	//	로드 요청 상태
    /**
     * isLoadedAds compares only against this value. The done state is 3 here but 2 in VideoAds, so
     * the two classes' constants are not interchangeable.
     */
    public static final int DF_ADS_LOAD_DONE	= 3;	//	로드 성공 상태
    public String m_sSendKey;

    public void onCreate() {
        m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;
        m_Admob = null;
    }

    //
    // 현재 전면광고가 로드되었는지 알림
    public boolean isLoadedAds() {
        return m_iAdmobLoadFlag == DF_ADS_LOAD_DONE;
    }

    // 현재 로드가 가능한 상태인지 알림
    public boolean isReadyAds() {
        return m_iAdmobLoadFlag == DF_ADS_LOAD_DEFAULT;
    }

    //	팝업광고 보여주기
    public void ShowAD(ListenerInterstitalAds _listener) {
        // Stored even when no ad is held. A later ShowAD replaces it, so only the latest caller
        // hears onClosed.
        m_AdsListener	= _listener;

        if( m_Admob != null ) {

            AppManager.GetMainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG,"전면 광고 애드몹 ShowAD");
                    FB.GetInstance().fbEvent("show_interstital_admob",null);

                    // The flag returns to loadable before show, while m_Admob stays set until
                    // dismissal or show failure clears it.
                    m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;//	로드가능 상태로 변경
                    m_Admob.show( AppManager.GetMainActivity() );
                }
            });
        }
        else {
            Log.d(TAG,"전면 광고 애드몹 ShowAD 실패 - 로드된 광고 없음");
            FB.GetInstance().fbEvent("show_fail_load_interstital_admob",null);

            m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;//	로드가능 상태로 변경

            // With nothing to show, the caller still gets onClosed at once and can continue as it
            // would after a dismissed ad.
            if( m_AdsListener != null ) {
                m_AdsListener.onClosed();
                m_AdsListener = null;
            }
        }
    }


    // 팝업광고 로드하기 ui스레드에서 동작
    public void Load_Admob(int iCsr, ListenerInterstitalLoad _listener ) {
        // Set on the calling thread before the load is queued. A second call before the result
        // arrives replaces this listener, and the earlier one is never called.
        m_LoadListener	= _listener;	// 광고 로드성공/실패 콜백 설정

        //	로드 요청하기
        AppManager.GetMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Load_Ads( iCsr );
            }
        });
    }

    /**
     * Runs on the UI thread when reached through Load_Admob. It requests a new ad only when none
     * is held.
     */
    public void Load_Ads( int iCsr ){
        //----------
        //	인터스테이셜 광고 로드
        if( m_Admob == null ) {
            AdRequest _adRequest = new AdRequest.Builder().build();

            m_iAdmobLoadFlag = DF_ADS_LOAD_REQUEST;

            // The ad unit id comes from getAdsABKey, which ignores the csr value, and is kept for
            // this request.
            m_sSendKey = Ads.GetInstance().getAdsABKey(iCsr);


            Log.d(TAG, "전면광고 애드몹 로드 요청 - | csr:" + iCsr);

            FB.GetInstance().fbEvent("request_interstital_admob_load",null);

            //	애드몹 전면광고 로드
            InterstitialAd.load( AppManager.GetMainActivity(),m_sSendKey, _adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded( InterstitialAd _interstitialAd ) {
                    super.onAdLoaded( _interstitialAd );
                    Log.d(TAG,"전면광고 애드몹 로드 성공"+_interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdapterClassName() );

                    FB.GetInstance().fbEvent("load_done_interstital_admob",null);

                    // The flag and the ad object are set before the load listener runs, so
                    // isLoadedAds is already true inside onLoaded.
                    m_iAdmobLoadFlag = DF_ADS_LOAD_DONE;
                    m_Admob = _interstitialAd;

                    m_Admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Log.d(TAG,"전면 광고 애드몹 닫기");
                            if( m_AdsListener != null ) {
                                m_AdsListener.onClosed();
                                m_AdsListener = null;
                            }
                            // Cleared so the next Load_Ads requests a fresh ad instead of marking
                            // this shown one as done.
                            m_Admob = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError _AdError) {
                            super.onAdFailedToShowFullScreenContent(_AdError);
                            Log.d(TAG,"전면 광고 애드몹 보여주기 실패");
                            FB.GetInstance().fbEvent("show_fail_full_interstital_admob",null);
                            if( m_AdsListener != null ) {
                                m_AdsListener.onClosed();
                                m_AdsListener = null;
                            }
                            m_Admob = null;

                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            Log.d(TAG,"전면 광고 애드몹 보여주기 시작");
                            // The listener is kept here because onClosed still follows on
                            // dismissal.
                            if( m_AdsListener != null ) {
                                m_AdsListener.onShowAds();
                            }

                        }
                    });
                    m_Admob.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(AdValue adValue) {

                        }
                    });
                    //	로드 성공
                    if( m_LoadListener != null ) {
                        m_LoadListener.onLoaded();
                        // Cleared after one call so each load reports at most once.
                        m_LoadListener = null;
                    }
                }

                @Override
                public void onAdFailedToLoad( LoadAdError _adError ) {
                    super.onAdFailedToLoad(_adError);
                    Log.d(TAG,"전면광고 애드몹 로드 실패 - "+_adError.getMessage() );
                    // Code 3 is AdMob's no-fill result and is logged under its own event name.
                    if( 3 == _adError.getCode()) {
                        FB.GetInstance().fbEvent("load_fail_interstital_admob_3",null);
                    }
                    else
                    {
                        FB.GetInstance().fbEvent("load_fail_interstital_admob",null);
                    }

                    m_iAdmobLoadFlag = DF_ADS_LOAD_DEFAULT;

                    m_Admob = null;

                    //	로드 실패
                    if( m_LoadListener != null ) {
                        m_LoadListener.onFailedToLoad();
                        m_LoadListener = null;
                    }
                };
            });
        }
        else {
            // An ad is already held, so no request is made. One not shown yet is reported loaded.
            // One that ShowAD has put on screen (the flag is back to loadable) is spent and cleared
            // on dismissal, so it is not marked done and the load is reported failed.
            if( m_LoadListener != null ) {
                if( m_iAdmobLoadFlag == DF_ADS_LOAD_DONE ) m_LoadListener.onLoaded();
                else m_LoadListener.onFailedToLoad();
                m_LoadListener = null;
            }
        }
    }
}
