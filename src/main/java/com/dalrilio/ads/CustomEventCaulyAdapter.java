/*
 * Serves as a Google Mobile Ads mediation adapter for Cauly interstitials. initialize reports
 * success at once, both version methods report a fixed 3.5.27, and each loadInterstitialAd builds
 * a new CustomEventCaulyInterstitial that makes the Cauly request and reports back through the
 * callback AdMob supplied.
 */
package com.dalrilio.ads;

import android.content.Context;

import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import java.util.List;

public class CustomEventCaulyAdapter extends Adapter {
    private static final String TAG = "DalriLio CustomEventCaulyAdapter";

    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * Holds the loader from the latest loadInterstitialAd; each new load replaces it.
     */
    private CustomEventCaulyInterstitial interstitialLoader;

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Nothing is set up here and the configuration list is ignored; success is reported at
        // once.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public VersionInfo getVersionInfo() {
        //  Cauly SDK 3.5.27 version
        int major = 3;
        int minor = 5;
        int micro = 27;
        return new VersionInfo(major, minor, micro);
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        int major = 3;
        int minor = 5;
        int micro = 27;

        return new VersionInfo(major, minor, micro);
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration,
                                   MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        // The loader keeps the AdMob callback and answers it later from Cauly's listener methods.
        interstitialLoader = new CustomEventCaulyInterstitial(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        interstitialLoader.loadAd();
    }
}
