/*
 * Runs the game's ads. onCreate fills the static ad keys (swapped for test keys when m_bAd_테스트 is
 * set), creates the InterstitialAds and VideoAds wrappers and starts the Google Mobile Ads SDK;
 * when that finishes it preloads a rewarded ad and then starts the Pangle SDK. Load methods check
 * the network and the wrapper's readiness before asking the wrapper to load through AdMob, while
 * show methods either play a loaded ad or report a result back at once. Results reach native game
 * code through G, posted to the main activity's UI thread, and most steps also log an analytics
 * event through FB. onCreate has to run before any load or show, because the keys and wrappers are
 * set up there.
 */
package com.dalrilio.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.dalrilio.assist.FB;
import com.dalrilio.assist.G;
import com.dalrilio.assist.U;
import com.dalrilio.framework.AppManager;
import com.dalrilio.framework.NetworkStatus;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Ads {
    public static final int REWARD_COMPLETED = 0;           //리워드 광고 시청 완료
    public static final int REWARD_SKIP = 1;                //리워드 광고 시청 스킵
    public static final int REWARD_NO_ADS = 10;             //리워드 광고 준비 안되었음
    public static final int REWARD_SHOW_FAIL = 10;         //리워드 광고 시청 도중 에러

    /**
     * Sent to native through onResultVideoAds when a rewarded show is tried while offline; it is
     * forwarded as is, so native code must know the value 100.
     */
    public static final int NETWORK_ERROR = 100;

    private static Ads m_instance;
    /**
     * Creates the one instance on the first call and returns that same object on every later call.
     */
    public static Ads GetInstance() {
        if(m_instance == null)
            m_instance = new Ads();
        return m_instance;
    }

    private Ads() {}

    private static final String TAG = "DalriLio Ads";

    public int m_iAdsABValue = 2;
    //  로그 켜기/끄기
    public boolean m_b로그 = false;
    //  광고 테스트.... 실제 업뎃시에는 반드시 false...
    public boolean m_bAd_테스트 = false;

    /**
     * These are null until onCreate assigns them; buildNewConfig and
     * CustomEventCaulyInterstitial.loadAd read them, so neither may run before onCreate.
     */
    static public String 애드몹_앱아이디;
    static public String 애드몹_전면광고키;
    static public String 애드몹_비디오광고키;
    static public String 애드몹_배너광고키;
    static public String 카울리_전면광고키;
    static public String 팽글_아이디;
    static public String 팽글_전면광고키;
    static public String 팽글_비디오광고키;

    /**
     * Keys are assigned before the wrappers are created so that VideoAds receives the final key,
     * real or test; the main activity from AppManager must already exist.
     */
    public void onCreate() {
        //  게임 액티비티
        Activity _Activity = AppManager.GetMainActivity();

        // 1.앱아이디
        애드몹_앱아이디 = "ADMOB_APP_ID_PLACEHOLDER";

        // 2.광고아이디
        애드몹_전면광고키 = "ADMOB_INTERSTITIAL_UNIT_ID_PLACEHOLDER";    // 전면광고
        애드몹_비디오광고키 = "ADMOB_REWARDED_UNIT_ID_PLACEHOLDER";   // 비디오광고
        애드몹_배너광고키 = "";

        카울리_전면광고키 = "CAULY_APP_CODE_PLACEHOLDER";

        팽글_아이디 = "PANGLE_APP_ID_PLACEHOLDER";
        팽글_전면광고키 = "PANGLE_INTERSTITIAL_ID_PLACEHOLDER";
        팽글_비디오광고키 = "PANGLE_REWARDED_ID_PLACEHOLDER";

        //  광고 테스트 용
        if(m_bAd_테스트)
        {
            // This branch overwrites every key set above, so the test flag has to be set before
            // onCreate is called; changing it later does not change the keys.
            애드몹_전면광고키 = "ca-app-pub-3940256099942544/1033173712";
            애드몹_비디오광고키 = "ca-app-pub-3940256099942544/5224354917";
            애드몹_배너광고키 = "";

            카울리_전면광고키 = "CAULY";

            팽글_아이디 = "8025677";
            팽글_전면광고키 = "980088186";
            팽글_비디오광고키 = "980088190";
        }

        // The wrappers are created before SDK initialization finishes; VideoAds gets its key now,
        // while interstitial loads pass iCsr later through Load_Admob.
        InterstitialAds.GetInstance().onCreate();
        VideoAds.GetInstance().onCreate(애드몹_비디오광고키);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(_Activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                }

                // Test devices are registered inside the completion callback and before
                // LoadVideoAds below, so the first rewarded request already uses that
                // configuration.
                if(m_bAd_테스트){
                    // 테스트기기 등록
                    List<String> testDeviceIds = Arrays.asList("TEST_DEVICE_ID_PLACEHOLDER");
                    RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                    MobileAds.setRequestConfiguration((requestConfiguration));
                }

                //  초기화 후 비디오를 미리 한번 로드해 놓음
                LoadVideoAds();

                // Pangle starts only inside the AdMob completion callback, so it always comes
                // after AdMob initialization; both the config and the init use the application
                // context.
                PAGConfig config = buildNewConfig(_Activity.getApplicationContext());
                PAGSdk.init(_Activity.getApplicationContext(), config, new PAGSdk.PAGInitCallback() {
                    @Override
                    public void success() {
                        Log.d(TAG, "pangle init success: ");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.d(TAG, "pangle init fail: " + code);
                        // A Pangle init failure is only logged and reported to analytics; nothing
                        // here retries it.
                        FB.GetInstance().fbEvent("ads_pangle_init_fail", null);
                    }
                });
            }
        });
    }

    /**
     * The lifecycle hooks do nothing; the wrappers keep no pause or resume handling here.
     */
    public void onPause() {

    }

    public void onResume() {

    }

    public void onDestroy() {

    }

    // 항상 애드몹 전면광고키를 반환
    public String getAdsABKey(int iCsr){
        return 애드몹_전면광고키;
    }

    private static PAGConfig buildNewConfig(Context context) {
        // The config carries only the Pangle app id from the static field, so 팽글_아이디 must already
        // be set by onCreate.
        return new PAGConfig.Builder()
                .appId(팽글_아이디)
                .debugLog(false)
                .supportMultiProcess(false)
                .build();
    }

    //============================================================
    //                   전면 광고 부분...
    //============================================================
    public void LoadInterstital(int iCsr)
    {
        // The guards run in order: offline returns, then a wrapper that is not ready returns, and
        // only then does AdMob load. Each exit logs its own FB event, so the analytics show why no
        // load happened.
        Log.d(TAG, "전면 광고 로드 요청 시작");
        FB.GetInstance().fbEvent("load_interstital_start", null);

        if(!NetworkStatus.isConnected())
        {
            FB.GetInstance().fbEvent("load_interstital_net_failed", null);
            return;
        }

        //  로드가 진행 중이거나 이미 로드된 광고가 있으면 중단
        if(!InterstitialAds.GetInstance().isReadyAds())
        {
            Log.d(TAG, "전면 광고 request 진행중 혹은 로드된 광고 있음");
            FB.GetInstance().fbEvent("load_interstital_request_failed", null);
            return;
        }

        LoadInterstitalAdmob(iCsr);
    }
    //  AdMob으로 실제 로드하는 부분임
    public void LoadInterstitalAdmob(int iCsr)
    {
        // Both load callbacks are empty, so the result is tracked only inside InterstitialAds;
        // this class neither retries nor tells native code.
        InterstitialAds.GetInstance().Load_Admob(iCsr, new ListenerInterstitalLoad() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onFailedToLoad() {

            }
        });
    }

    /**
     * 전면광고 실행
     */
    public void ShowInterstital()
    {
        // The default listener calls onResultInterstital when the ad closes, so native code
        // resumes only after the ad is dismissed; the show event itself is ignored.
        ShowInterstital(new ListenerInterstitalAds() {
            @Override
            public void onShowAds() {
            }

            @Override
            public void onClosed() {
                onResultInterstital();
            }
        });
    }

    //  보여줄 상황에 따라
    public void ShowInterstital(ListenerInterstitalAds listener) {
        // Every failure path calls onResultInterstital so native code always gets a completion
        // even when no ad appears; on success, the listener's onClosed has to report it instead.
        Log.d(TAG, "전면 광고 show 시작");
        FB.GetInstance().fbEvent("show_interstital_start", null);
        if(!NetworkStatus.isConnected()){
            FB.GetInstance().fbEvent("show_interstital_net_failed", null);
            onResultInterstital();
            return;
        }

        //  로드된 광고가 있다...
        if (InterstitialAds.GetInstance().isLoadedAds())
        {
            //  광고 보여주기
            InterstitialAds.GetInstance().ShowAD(listener);
        }
        else
        {
            //  로드된 광고 없음...

            Log.d(TAG, "전면 광고 show 실패 - 로드된 광고 없음");
            FB.GetInstance().fbEvent("show_interstital_fail_load", null);
            onResultInterstital();
        }
    }


    /// <summary>전면광고 완료후 결과</summary>
    public void onResultInterstital()
    {
        // 게임 액티비티
        Activity _Activity = AppManager.GetMainActivity();

        // 게임 메인스레드에서 실행되도록 변경
        _Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The value is 0 on every path, whether the ad was shown or not; the call is
                // posted to the UI thread so native code runs on the activity's main thread.
                G.nativeOnInerstialAds(0);
            }
        });
    }


    // =========================================================
    //                  리워드 광고 
    // =========================================================
    //  리워드 광고 다시 Create & Load
    public void LoadVideoAds()
    {
        // Called after SDK startup, after each rewarded view and after each failed show, so one ad
        // is kept loaded ahead; the same guard order as the interstitial load applies.
        Log.d(TAG, "리워드 광고 로드 요청");
        FB.GetInstance().fbEvent("load_reward_start", null);
        if(!NetworkStatus.isConnected())
        {
            FB.GetInstance().fbEvent("load_reward_net_failed", null);
            return;
        }

        //  로드가 진행 중이거나 이미 로드된 광고가 있으면 중단
        if(!VideoAds.GetInstance().isReadyVideo())
        {
            Log.d(TAG, "리워드 광고 request 진행중 혹은 로드된 광고 있음");
            FB.GetInstance().fbEvent("load_reward_request_failed", null);
            return;
        }

        LoadVideoAdsAdmob();
    }

    //  AdMob으로 실제 로드하는 부분임
    public void LoadVideoAdsAdmob()
    {
        VideoAds.GetInstance().Load_Admob(new ListenerVideoLoad() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onLoadFail() {

            }
        });
    }

    ///<summary>비디오 광고 보여달라고 요청
    public void showVideoAD()
    {
        // The default listener maps bCompleted to REWARD_COMPLETED (0) or REWARD_SKIP (1) and
        // calls native directly rather than through onResultVideoAds, so it runs on whatever
        // thread VideoAds calls back on; it then starts the next load.
        showVideoAD(new ListenerVideoAds() {
            @Override
            public void onVideoView(boolean bCompleted) {
                Log.d(TAG, "리워드 광고 완료");
                if(bCompleted)
                    G.nativeOnRewardAds(Ads.REWARD_COMPLETED);
                else
                    G.nativeOnRewardAds(Ads.REWARD_SKIP);

                // 뒤쪽에 미리 비디오 로드
                LoadVideoAds();
            }

            @Override
            public void onVideoStart() {
                // The integer read from native code is inserted into the toast through %d.
                int iMul = G.nativeGetIntValue(2);
                U.GetInstance().ToastMessage(String.format("동영상광고 시청 시 %d배판 시작", iMul));
            }

            @Override
            public void onAdFailedToShow(int iResult){
                // The failure code from VideoAds is passed to native unchanged before the reload.
                onResultVideoAds(iResult);
                // 뒤쪽에 미리 비디오 로드
                LoadVideoAds();
            }
        });
    }

    //  보여줄 상황에 따라
    public void showVideoAD(ListenerVideoAds listener) {
        Log.d(TAG, "리워드 광고 show 시작");
        FB.GetInstance().fbEvent("show_reward_start", null);
        if (!NetworkStatus.isConnected()) {
            FB.GetInstance().fbEvent("show_reward_net_failed", null);
            // Offline shows report NETWORK_ERROR and return without a reload, unlike the
            // missing-ad path below.
            onResultVideoAds(NETWORK_ERROR);
            return;
        }

        //  광고 보여주기
        if (VideoAds.GetInstance().isLoadedVideo()) {
            //  AdMob Video
            VideoAds.GetInstance().PlayAdMob(listener);
        } else {
            Log.d(TAG, "리워드 광고 show 실패 - 로드된 광고 없음");
            FB.GetInstance().fbEvent("show_reward_fail_load", null);
            // With no ad loaded, native gets REWARD_NO_ADS (10) and one more load is tried; if a
            // request is already running, that load only logs load_reward_request_failed.
            onResultVideoAds(REWARD_NO_ADS);
            //  로드 시도 1회 더
            LoadVideoAds();
        }
    }

    //  리워드 광고 완료후 결과
    public void onResultVideoAds(final int iResult)
    {
        // 게임 액티비티
        Activity _Activity = AppManager.GetMainActivity();

        // 게임 메인스레드에서 실행되도록 변경
        _Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // iResult is final so that the anonymous Runnable can capture it.
                G.nativeOnRewardAds(iResult);
            }
        });
    }
}
