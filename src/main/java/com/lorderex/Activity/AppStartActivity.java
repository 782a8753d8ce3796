/*
 * Starts and hosts a cocos2d portrait game on Android, and links it to the Play Games, Firebase
 * and ad libraries. onCreate fills the static holder S with the main singletons, sets AceHelper
 * values, builds the GL view and director, loads the save, creates the add-on libraries and
 * Firebase, and only then starts the first scene. The lifecycle callbacks pause and resume the
 * director, the scene manager and the ads, and they register or cancel alarms as the app leaves or
 * returns to the foreground. The Play Games wrappers take small integer ids and turn them into
 * service id strings through two lookup tables that return null for any id they do not list.
 */
package com.lorderex.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.Dialog;
import com.ace.Framework.Listener;
import com.ace.Framework.Sound;
import com.ace.Manager.AppManager;
import com.ace.Manager.ResourcesManager;
import com.ace.System.MovieView;
import com.ace.ads.Ads;
import com.ace.ads.AdsListener;
import com.ace.ads.VideoAds;
import com.ace.googleplayservice.BaseGameActivity;
import com.ace.googleplayservice.CompleteListener;
import com.ace.googleplayservice.GooglePlayGameService;
import com.lorderex.Assist.AppSet;
import com.lorderex.Assist.B;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Manager.Manager_알림;
import com.lorderex.Manager.SceneManager;
import com.lorderex.Manager.SoundPlayManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

/**
 * Extends BaseGameActivity, which provides getGameHelper() and the sign-in callbacks overridden
 * below.
 */
public class AppStartActivity extends BaseGameActivity {

	/**
	 * Set in _StartFireBase, so it stays null until onCreate reaches that call.
	 */
	FirebaseAnalytics m_FirebaseAnalytics;

	CCGLSurfaceView 		m_GLSurfaceView;
	MovieView 				m_MovieView;

	// 오디오 포커스를 잃으면 배경음을 멈추고, 다시 얻으면 재개한다.
	private AudioManager.OnAudioFocusChangeListener m_AudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			// All three loss kinds, including the one that allows ducking, are handled the same
			// way: the music is paused, not lowered.
			if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
					|| focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
					|| focusChange == AudioManager.AUDIOFOCUS_LOSS){
				Sound.m_bLostAudioFocus = true;
				Sound.PauseBgm();
			}else if(focusChange == AudioManager.AUDIOFOCUS_GAIN
					|| focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
					|| focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK){
				Sound.m_bLostAudioFocus = false;
				Sound.ResumeBgm();
			}
		}
	};


    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the display awake for as long as this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Ties the hardware volume keys to the music stream; onKeyDown also sends them to
		// STREAM_MUSIC.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		((AudioManager)getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(m_AudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

		// These S fields must be set first, because AceHelperSet reads S.SceneManager and fields
		// of S.G, and onDestroy later calls Destroy on them.
		S.MainActivity = this;
		S.G = G.GetInstance();
		S.U = U.GetInstance();
		S.SceneManager = SceneManager.GetInstance();
		S.ResourcesManager = ResourcesManager.GetInstance();

		AppManager.SetMainActivity(this);
		S.ResourcesManager.SetResources(getResources());
		AppManager.DeviceInfoSet();

		// Must run before setScreenSize below, which reads AceHelper.SCREEN_WIDTH and
		// SCREEN_HEIGHT; if the order were swapped, the director would get whatever values those
		// fields held before.
		AceHelperSet();

		m_GLSurfaceView = new CCGLSurfaceView(this);
		
        // The director is attached to the view before it is configured, and the view becomes the
        // content only after setup is done.
        CCDirector.sharedDirector().attachInView(m_GLSurfaceView);
        CCDirector.sharedDirector().setScreenSize(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);
        CCDirector.sharedDirector().setLandscape(false);
        CCDirector.sharedDirector().setDisplayFPS(false);
        // 1/60 s is about 0.0167 s per frame, a target of 60 frames per second.
        CCDirector.sharedDirector().setAnimationInterval(1f/60f);
        setContentView(m_GLSurfaceView);

		// The save is loaded before the add-on libraries are created and before StartFirstScene,
		// so the first scene starts only after loading.
		S.G.fn_세이브파일로드();
		fn_애드온라이브러리_Create();

		_StartFireBase(this);

        S.SceneManager.StartFirstScene();
	}

	/**
	 * Turns on analytics collection, then on the UI thread asks for the messaging token and turns
	 * on auto-init once the request is made. A failed token task returns quietly, and a successful
	 * one only logs that a token arrived, not its value.
	 */
	public void _StartFireBase(Context context) {
		m_FirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		m_FirebaseAnalytics.setAnalyticsCollectionEnabled(true);

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
					@Override
					public void onComplete(Task<String> task) {
						if (!task.isSuccessful()) {
							return;
						}
						Log.d("FCM", "FCM token received");
					}
				});
				//  자동 생성할 것인지 아닌지 정하는 메서드
				runtimeEnableAutoInit();
			}
		});
	}

	public void runtimeEnableAutoInit() {
		FirebaseMessaging.getInstance().setAutoInitEnabled(true);
	}

	/**
	 * Posts the shutdown to the UI thread: it saves the game, registers alarms, runs the onDestroy
	 * teardown directly and then kills its own process, so nothing after this call returns to the
	 * activity.
	 */
	public void fn_앱종료() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				//종료시 저장해야하는 것들

				S.G.fn_세이브파일저장();	//게임 상태
                Manager_알림.AlarmRegister(S.MainActivity);
				onDestroy();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

	@Override
	public void onDestroy() {

		// Teardown order: add-on hooks, then sound release, then the director, then the S
		// singletons, then AppManager, and super.onDestroy comes last.
		fn_애드온라이브러리_Destroy();

		SoundEngine.sharedEngine().realesAllSounds();
		SoundEngine.sharedEngine().realesAllEffects();
		
		CCDirector.sharedDirector().end();

    	S.ResourcesManager.Destroy();
    	S.U.Destroy();
    	S.G.Destroy();

		AppManager.Destroy();

		if(m_MovieView != null) m_MovieView.Destroy();
		m_MovieView = null;

		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		fn_애드온라이브러리_Start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		fn_애드온라이브러리_Stop();
	}

	@Override
	public void onPause() {

		// Work here runs before super.onPause, while onResume does its work after super.onResume,
		// so the two mirror each other.
		fn_애드온라이브러리_Pause();

		CCDirector.sharedDirector().pause();
		S.SceneManager.onPause();
        // Alarms are registered whenever the app leaves the foreground and cancelled in onResume,
        // so they stay set only while the app is in the background.
        Manager_알림.AlarmRegister(this );

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		fn_애드온라이브러리_Resume();


        Manager_알림.AlarmCancel(this );

		CCDirector.sharedDirector().resume();
		S.SceneManager.onResume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // Every configuration change forces portrait again, which matches the 480x800 screen size
        // and setLandscape(false) set in onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * Only ACTION_DOWN events are handled here. Back goes to the scene manager and is consumed, so
	 * the activity does not finish by default. The volume keys change the music stream and show
	 * the system volume UI, and any other key goes to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			if(keyCode == KeyEvent.KEYCODE_BACK){
				S.SceneManager.onKeyBack();
				return true;
			}else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP){
				AudioManager audio = (AudioManager)AppManager.GetMainContext().getSystemService(Context.AUDIO_SERVICE);
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
				return true;
			}else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
				AudioManager audio = (AudioManager)AppManager.GetMainContext().getSystemService(Context.AUDIO_SERVICE);
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
				return true;
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}

    /**
     * Sets a fixed 480 by 800 screen size and copies manager references out of S.G, so S.G must
     * already be set, as onCreate does before calling this.
     */
    public void AceHelperSet()
    {
    	AceHelper.SCREEN_WIDTH = 480;
    	AceHelper.SCREEN_HEIGHT = 800;
    	AceHelper.ALARM_ENABLE = true;
    	    	
		AceHelper.m_SceneManager = S.SceneManager;
		AceHelper.m_PopupManager = S.G.m_팝업매니저;
		AceHelper.m_ActionManager = S.G.m_액션매니저;
		AceHelper.m_EffectManager = S.G.m_이펙트매니저;

		SoundPlayManager.SetButtonResID();
		SoundPlayManager.SetPopupResID();
 	}

    /**
     * B.AdsSet and B.VideoAdsSet run just before their matching ad onCreate calls, and AppSet is
     * created ahead of both the game service and the ads.
     */
    public void fn_애드온라이브러리_Create()
	{
    	AppSet.GetInstance().onCreate(this);	

    	GooglePlayGameService.onCreate(this, 1);
    	getGameHelper().setConnectOnStart(true);
    	
    	B.AdsSet();
		Ads.GetInstance().onCreate(this);
		B.VideoAdsSet();
		VideoAds.GetInstance().onCreate(this);
	}
    
	@Override
	public void onSignInSucceeded() {
		S.Achievement_2.SyncAchievementSteps();
	}
	
	@Override
	public void onSignInFailed() {
	}
	
	/**
	 * The Start, Destroy and Stop hooks are empty, but they are still called from onStart,
	 * onDestroy and onStop.
	 */
	public void fn_애드온라이브러리_Start()
	{
	}
	
	public void fn_애드온라이브러리_Destroy()
	{
	}

	public void fn_애드온라이브러리_Stop()
	{
	}

	public void fn_애드온라이브러리_Pause()
	{
		Ads.GetInstance().onPause();
		VideoAds.GetInstance().onPause();
	}

	public void fn_애드온라이브러리_Resume()
	{
		Ads.GetInstance().onResume();
		VideoAds.GetInstance().onResume();
	}

	/**
	 * A null listener is allowed; the load still runs, and its completion is dropped.
	 */
	public void LoadAchievements(final Listener listener){
		GooglePlayGameService.LoadAchievements(new CompleteListener() {
			@Override
			public void onComplete() {
				if(listener != null) listener.onComplete();
			}
		});
	}


	/**
	 * The int id goes through GetAchievementID, so an id outside 1 to 26 reaches the service as a
	 * null string; the same applies to the other achievement wrappers below.
	 */
	public int GetCurrentSteps(int _id, int _steps) {
		return GooglePlayGameService.GetCurrentSteps(GetAchievementID(_id), _steps);
	}

	public boolean GetCurrentUnlockState(int _id, boolean _unlock) {
		return GooglePlayGameService.GetCurrentUnlockState(GetAchievementID(_id), _unlock);
	}

	public void RegisterLeaderBoard(int _id, long _score){
		GooglePlayGameService.RegisterLeaderBoardScore(GetLeaderBoardID(_id), _score);
	}

	public boolean RegisterUnlock(int _id){
		return GooglePlayGameService.RegisterAchievementUnlock(GetAchievementID(_id));
	}

	public boolean RegisterStep(int _id, int _steps){
		return GooglePlayGameService.RegisterAchievementStep(GetAchievementID(_id), _steps);
	}

	/**
	 * When not signed in, this starts a login and returns without showing anything, so the caller
	 * has to ask again after sign-in. An id of 0 calls the overload with no id argument, and any
	 * other id is looked up first.
	 */
	public void ShowLeaderBoard(int _leaderboardID){
		if(!isGoogleLogin()) {
			GoogleLogin();
			return;
		}

		if(_leaderboardID == 0)
			GooglePlayGameService.ShowLeaderBoard();
		else
			GooglePlayGameService.ShowLeaderBoard(GetLeaderBoardID(_leaderboardID));
	}

	public void ShowAchievement(){
		if(!isGoogleLogin()) {
			GoogleLogin();
			return;
		}

		GooglePlayGameService.ShowAchievement();
	}

	/**
	 * Both login and logout check the current state first, so calling either twice does nothing
	 * the second time.
	 */
	public void GoogleLogin(){
		if(isGoogleLogin()) return;
		GooglePlayGameService.Login();
	}
	public void GoogleLogout(){
		if(!isGoogleLogin()) return;
		GooglePlayGameService.LogOut();
	}

	public boolean isGoogleLogin() {
		return GooglePlayGameService.isLogin();
	}

	public void ShowTnkAppExitDialog(){

		// Confirming runs fn_앱종료, and the cancel button has a null listener, so this code takes no
		// action of its own on cancel.
		Dialog.Show(null, "게임을 종료할까요?", "종료", "취소", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				fn_앱종료();
			}
		}, null);
	}

	/**
	 * Only asks Ads to load, and fn_전면광고보기 then shows the ad and reports to the given listener.
	 */
	public void fn_전면광고로드체크()
	{
		Ads.GetInstance().LoadAD();
	}

	public void fn_전면광고보기(AdsListener listener)
	{
		Ads.GetInstance().ShowAD(listener);
	}

	/**
	 * Plain lookup for ids 1 to 26. For example, 5 returns its fixed string, while 0 or 27 falls
	 * out of the switch and returns null.
	 */
	public String GetAchievementID(int _id){
		switch(_id){
			case 1: return "CgkI5e39kMoKEAIQAA";
			case 2: return "CgkI5e39kMoKEAIQAQ";
			case 3: return "CgkI5e39kMoKEAIQAg";
			case 4: return "CgkI5e39kMoKEAIQAw";
			case 5: return "CgkI5e39kMoKEAIQBA";
			case 6: return "CgkI5e39kMoKEAIQBQ";
			case 7: return "CgkI5e39kMoKEAIQBg";
			case 8: return "CgkI5e39kMoKEAIQBw";
			case 9: return "CgkI5e39kMoKEAIQCA";
			case 10: return "CgkI5e39kMoKEAIQCQ";
			case 11: return "CgkI5e39kMoKEAIQCg";
			case 12: return "CgkI5e39kMoKEAIQCw";
			case 13: return "CgkI5e39kMoKEAIQDA";
			case 14: return "CgkI5e39kMoKEAIQDQ";
			case 15: return "CgkI5e39kMoKEAIQDg";
			case 16: return "CgkI5e39kMoKEAIQDw";
			case 17: return "CgkI5e39kMoKEAIQHw";
			case 18: return "CgkI5e39kMoKEAIQEA";
			case 19: return "CgkI5e39kMoKEAIQEQ";
			case 20: return "CgkI5e39kMoKEAIQEg";
			case 21: return "CgkI5e39kMoKEAIQEw";
			case 22: return "CgkI5e39kMoKEAIQFA";
			case 23: return "CgkI5e39kMoKEAIQFQ";
			case 24: return "CgkI5e39kMoKEAIQFg";
			case 25: return "CgkI5e39kMoKEAIQFw";
			case 26: return "CgkI5e39kMoKEAIQGA";
		}
		return null;
	}

	/**
	 * Lists ids 1 to 6 and the six-digit keys shown, from 201611 to 202112. Any unlisted value,
	 * such as 0, 7 or 201613, returns null, which is why ShowLeaderBoard deals with 0 before
	 * calling this.
	 */
	public String GetLeaderBoardID(int _id){
		switch(_id)	{
			case 1: return "CgkI5e39kMoKEAIQGQ";
			case 2: return "CgkI5e39kMoKEAIQGg";
			case 3: return "CgkI5e39kMoKEAIQGw";
			case 4: return "CgkI5e39kMoKEAIQHA";
			case 5: return "CgkI5e39kMoKEAIQHQ";
			case 6: return "CgkI5e39kMoKEAIQHg";
			case 201611: return "CgkI5e39kMoKEAIQIA";
			case 201612: return "CgkI5e39kMoKEAIQIQ";
			case 201701: return "CgkI5e39kMoKEAIQIg";
			case 201702: return "CgkI5e39kMoKEAIQIw";
			case 201703: return "CgkI5e39kMoKEAIQJA";
			case 201704: return "CgkI5e39kMoKEAIQJQ";
			case 201705: return "CgkI5e39kMoKEAIQJg";
			case 201706: return "CgkI5e39kMoKEAIQJw";
			case 201707: return "CgkI5e39kMoKEAIQKA";
			case 201708: return "CgkI5e39kMoKEAIQKQ";
			case 201709: return "CgkI5e39kMoKEAIQKg";
			case 201710: return "CgkI5e39kMoKEAIQKw";
			case 201711: return "CgkI5e39kMoKEAIQLA";
			case 201712: return "CgkI5e39kMoKEAIQLQ";
			case 201801: return "CgkI5e39kMoKEAIQLw";
			case 201802: return "CgkI5e39kMoKEAIQMA";
			case 201803: return "CgkI5e39kMoKEAIQMQ";
			case 201804: return "CgkI5e39kMoKEAIQMg";
			case 201805: return "CgkI5e39kMoKEAIQMw";
			case 201806: return "CgkI5e39kMoKEAIQNA";
			case 201807: return "CgkI5e39kMoKEAIQNQ";
			case 201808: return "CgkI5e39kMoKEAIQNg";
			case 201809: return "CgkI5e39kMoKEAIQNw";
			case 201810: return "CgkI5e39kMoKEAIQOA";
			case 201811: return "CgkI5e39kMoKEAIQOQ";
			case 201812: return "CgkI5e39kMoKEAIQOg";
			case 201901: return "CgkI5e39kMoKEAIQOw";
			case 201902: return "CgkI5e39kMoKEAIQPA";
			case 201903: return "CgkI5e39kMoKEAIQPQ";
			case 201904: return "CgkI5e39kMoKEAIQPg";
			case 201905: return "CgkI5e39kMoKEAIQPw";
			case 201906: return "CgkI5e39kMoKEAIQQA";
			case 201907: return "CgkI5e39kMoKEAIQQQ";
			case 201908: return "CgkI5e39kMoKEAIQQg";
			case 201909: return "CgkI5e39kMoKEAIQQw";
			case 201910: return "CgkI5e39kMoKEAIQRA";
			case 201911: return "CgkI5e39kMoKEAIQRQ";
			case 201912: return "CgkI5e39kMoKEAIQRg";

			case 202001: return "CgkI5e39kMoKEAIQRw";
			case 202002: return "CgkI5e39kMoKEAIQSA";
			case 202003: return "CgkI5e39kMoKEAIQSQ";
			case 202004: return "CgkI5e39kMoKEAIQSg";
			case 202005: return "CgkI5e39kMoKEAIQSw";
			case 202006: return "CgkI5e39kMoKEAIQTA";
			case 202007: return "CgkI5e39kMoKEAIQTQ";
			case 202008: return "CgkI5e39kMoKEAIQTg";
			case 202009: return "CgkI5e39kMoKEAIQTw";
			case 202010: return "CgkI5e39kMoKEAIQUA";
			case 202011: return "CgkI5e39kMoKEAIQUQ";
			case 202012: return "CgkI5e39kMoKEAIQUg";

			case 202101: return "CgkI5e39kMoKEAIQUw";
			case 202102: return "CgkI5e39kMoKEAIQVA";
			case 202103: return "CgkI5e39kMoKEAIQVQ";
			case 202104: return "CgkI5e39kMoKEAIQVg";
			case 202105: return "CgkI5e39kMoKEAIQVw";
			case 202106: return "CgkI5e39kMoKEAIQWA";
			case 202107: return "CgkI5e39kMoKEAIQWQ";
			case 202108: return "CgkI5e39kMoKEAIQWg";
			case 202109: return "CgkI5e39kMoKEAIQWw";
			case 202110: return "CgkI5e39kMoKEAIQXA";
			case 202111: return "CgkI5e39kMoKEAIQXQ";
			case 202112: return "CgkI5e39kMoKEAIQXg";
		}
		return null;
	}

}
