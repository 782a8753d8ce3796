/*
 * Wraps Firebase startup and analytics logging behind a lazily created singleton. _StartFireBase
 * initializes the default Firebase app and turns on analytics collection. It asks Dynamic Links to
 * read the main activity's intent, then posts an FCM token request and messaging auto-init to the
 * UI thread, and finally configures and fetches Remote Config. fbEvent posts analytics events to
 * the UI thread of whatever activity AppManager reports as main. Both paths need
 * AppManager.GetMainActivity to return a live activity, and _StartFireBase also needs that
 * activity to be an AppActivity.
 */
package com.dalrilio.assist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.lorderex.gostop_2017.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dalrilio.framework.AppManager;

import org.cocos2dx.cpp.AppActivity;

public final class FB {
    /**
     * GetInstance creates this on first use and Destroy clears it, so a GetInstance after Destroy
     * builds a fresh object.
     */
    static private FB m_instance;

    static public FB GetInstance() {
        if (m_instance == null) {
            m_instance = new FB();
        }

        return m_instance;
    }

    private FB() {
    }

    /**
     * Only drops the static reference; Firebase, messaging and Remote Config settings applied by
     * _StartFireBase stay in effect.
     */
    public void Destroy() {
        m_instance = null;
    }

    //firebase 초기화
    public void _StartFireBase(final Context context) {
        // The cast throws ClassCastException if the main activity is not an AppActivity, before
        // any Firebase call is made.
        AppActivity act = (AppActivity) AppManager.GetMainActivity();

        // Runs before the getInstance calls below so the default FirebaseApp they rely on exists.
        FirebaseApp.initializeApp(context);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(context);
        fa.setAnalyticsCollectionEnabled(true);

        FirebaseDynamicLinks.getInstance().getDynamicLink(act.getIntent());

        act.runOnUiThread(new Runnable() {
            public void run() {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(Task<String> task) {
                                // A failed token request ends the callback silently; nothing here
                                // retries it.
                                if (!task.isSuccessful()) {

                                    return;
                                }

                                // Get new FCM registration token
                                String token = task.getResult();

                                // Logs only whether a token arrived, never the token value itself.
                                Log.d("FCM", "FCM token : ===============>" + (token != null ? "received" : "null"));
                            }
                        });

                // FB.this is the enclosing singleton; auto-init is enabled on the UI thread right
                // after the token request is queued.
                FB.this.runtimeEnableAutoInit();
            }
        });

        // Runs on the calling thread right after the runnable is posted, so Remote Config setup
        // may start before the token request does.
        remote_config();
    }

    public void remote_config() {
        AppActivity context = (AppActivity) AppManager.GetMainActivity();
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();


        // 3600 seconds is 60 minutes; the same value sets the minimum fetch interval and the
        // explicit fetch's cache expiration.
        long cacheExpiration = 3600; // 1 hour in seconds.

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpiration)
                .build();
        // The settings and defaults calls below are asynchronous and are not awaited before fetch
        // is issued.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        final Task<Void> fetch = mFirebaseRemoteConfig.fetch(cacheExpiration);
        // Passing the activity scopes the listener to it, so the Task API removes the listener
        // when that activity stops.
        fetch.addOnCompleteListener(context, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    // 페치 성공 시 구성값을 가져와 활성화
                    FirebaseRemoteConfig.getInstance().fetchAndActivate();
                }
            }
        });
    }

    public void runtimeEnableAutoInit() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }

    /**
     * params may be null; the single-argument overload passes null for events without parameters.
     */
    public void fbEvent(final String eventName, final Bundle params) {
        Activity topLayer = AppManager.GetMainActivity();
        topLayer.runOnUiThread(new Runnable() {
            public void run() {
                // Analytics is obtained from AppManager's main context, not from the activity
                // captured above.
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppManager.GetMainContext());
                mFirebaseAnalytics.logEvent(eventName, params);
            }
        });
    }

    public void fbEvent(String eventName) {
        fbEvent(eventName, null);
    }

}
