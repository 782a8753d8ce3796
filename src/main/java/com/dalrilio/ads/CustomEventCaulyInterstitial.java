/*
 * Bridges one Cauly interstitial request into Google Mobile Ads mediation. loadAd asks Cauly for
 * an ad with Ads.카울리_전면광고키 on the main activity, and Cauly then calls onReceiveInterstitialAd,
 * which stores the ad and reports success to AdMob, or onFailedToReceiveInterstitialAd, which
 * reports an AdError. AdMob later calls showAd, and both close and leave events become onAdClosed.
 * Ads.onCreate must have set the Cauly key first.
 */
package com.dalrilio.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.dalrilio.framework.AppManager;

public class CustomEventCaulyInterstitial implements CaulyInterstitialAdListener, MediationInterstitialAd {
    /**
     * Stays null until Cauly delivers an ad, and showAd does nothing while it is null.
     */
    private CaulyInterstitialAd caulyInterstitialAd = null;
    /**
     * Used as the error domain of every AdError sent on a failed load.
     */
    public static final String CAULY_SDK_DOMAIN = "com.dalrilio.ads.CustomEventCaulyInterstitial";

    private Activity interstitialActivity = null;
    private static final String TAG = "DalriLio CaulyInterstitial";

    private final MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration;
    private final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback;
    /**
     * Comes from onSuccess and is null before a successful load, which is why each use below
     * checks it.
     */
    private MediationInterstitialAdCallback interstitialAdCallback;

    public CustomEventCaulyInterstitial(
            MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration,
            MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        this.mediationInterstitialAdConfiguration = mediationInterstitialAdConfiguration;
        this.mediationAdLoadCallback = mediationAdLoadCallback;
    }

    /**
     * Each call makes a new CaulyInterstitialAd with this object as its listener, so the result
     * comes back through the callbacks below.
     */
    public void loadAd() {
        interstitialActivity = AppManager.GetMainActivity();

        // If Ads.onCreate has not run, the key passed here is null.
        CaulyAdInfo gInterstitialAdInfo = new CaulyAdInfoBuilder(Ads.카울리_전면광고키).build();

        //  수신 완료 시점에 필드에 보관됨
        CaulyInterstitialAd requestAd = new CaulyInterstitialAd();
        requestAd.setAdInfo(gInterstitialAdInfo);
        requestAd.setInterstialAdListener(this);
        requestAd.requestInterstitialAd(interstitialActivity);

        Log.d(TAG, "커스텀 카울리 CPM 광고 요청");
    }

    @Override
    public void showAd(Context context) {
        // Does nothing until Cauly has delivered an ad. Impression and open are reported after
        // show() has been called (an impression is also reported on receipt).
        if (caulyInterstitialAd != null) {
            caulyInterstitialAd.show();

            // 광고효과 보고
            if (interstitialAdCallback != null) {
                interstitialAdCallback.reportAdImpression();
                interstitialAdCallback.onAdOpened();
            }

            Log.d(TAG, "커스텀 카울리 show");
        }
    }

    @Override
    public void onReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, boolean isChargeableAd) {
        if (!isChargeableAd) {
            Log.d(TAG, "free interstitial AD received.");
        } else {
            Log.d(TAG, "normal interstitial AD received.");
        }

        this.caulyInterstitialAd = caulyInterstitialAd;
        // onSuccess returns the callback for later events; it must be stored before
        // reportAdImpression is called on it.
        interstitialAdCallback = mediationAdLoadCallback.onSuccess(this);
        interstitialAdCallback.reportAdImpression();
    }

    @Override
    public void onFailedToReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, int errCode, String errMsg) {
        // Cauly's error code and message are passed to AdMob unchanged.
        AdError error = new AdError(errCode, errMsg, CAULY_SDK_DOMAIN);
        mediationAdLoadCallback.onFailure(error);
        Log.d(TAG, "cauly 커스텀 카울리 CPM 광고 요청 실패 : " + errMsg);
    }

    @Override
    public void onClosedInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {
        if (interstitialAdCallback != null) {
            interstitialAdCallback.onAdClosed();
        }
    }

    @Override
    public void onLeaveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {
        // Leaving the app through the ad is reported like a close, so AdMob sees the interstitial
        // as dismissed.
        if (interstitialAdCallback != null) {
            interstitialAdCallback.onAdClosed();
        }
    }
}
