/*
 * Bridges native game code and Android services. Most public static methods build a Message whose
 * what is one of the HANDLER_ codes and whose obj carries any argument, then post it to
 * m_NativeHandler. A companion method with a leading underscore reads that same payload and does
 * the work: vibration, toasts, browser and share intents, ads, and Play Games calls. Results go
 * back to native code through the static native methods. Static fields carry state between calls,
 * such as the purchase result read when EndPurchase runs and m_iGoogleLoginNext, the action to
 * resume once a Play Games login finishes.
 */
package com.dalrilio.assist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;

import com.ace.googleplayservice.GooglePlayGameService;
import com.lorderex.gostop_2017.R;
import com.dalrilio.ads.Ads;
import com.dalrilio.ads.InterstitialAds;
import com.dalrilio.framework.AppManager;

import java.io.File;

import org.cocos2dx.cpp.AppActivity;

public final class G
{

	/**
	 * Purchase result fields. EndPurchase and EndPurchaseFail read them only when their UI-thread
	 * Runnable runs, so a value written after the call but before that run is what native code
	 * receives.
	 */
	public static int m_iPurchaseIndex;
	public static int m_iPurchaseError;
	public static String m_sPurchaseID;
	public static boolean m_bAlreadyBuy;

	/**
	 * Values for Message.what. Where a poster sets obj, its underscore companion expects the same
	 * type back: Integer, String, or one of the nested message classes.
	 */
	public static final int HANDLER_REQUESTAPPINFO = 0;
	public static final int HANDLER_CALLVIBRATE = 1;
	public static final int HANDLER_CALLSHOWTOAST = 2;
	public static final int HANDLER_CALLMARKETBROWSER = 3;
	public static final int HANDLER_CALLMOREPAGE = 4;
	public static final int HANDLER_CALLURLBROWSER = 5;
	public static final int HANDLER_PRIVACYPAGE = 6;
	public static final int HANDLER_APPSHARE = 7;
	public static final int HANDLER_APPSHARE_IMAGE = 8;
	public static final int HANDLER_APPSHARE_STRING = 9;
	public static final int HANDLER_CALL_NOTICE = 10;
	public static final int HANDLER_CALL_CROSS = 11;
	public static final int HANDLER_AD_LOAD_FULL = 12;
	public static final int HANDLER_AD_SHOW_FULL = 13;
	public static final int HANDLER_AD_LOAD_VIDEO = 14;
	public static final int HANDLER_AD_SHOW_VIDEO = 15;


	public static final int HANDLER_AD_BANNER_MAKE = 16;
	public static final int HANDLER_AD_BANNER_SHOW = 17;
	public static final int HANDLER_AD_BANNER_HIDE = 18;
	public static final int HANDLER_AD_BANNER_MID_SHOW = 19;
	public static final int HANDLER_AD_BANNER_MID_HIDE = 20;

	public static final int HANDLER_GOOGLE_LOGIN = 21;
	public static final int HANDLER_GOOGLE_LOGOUT = 22;
	public static final int HANDLER_CALLLEADERBOARD = 23;
	public static final int HANDLER_SENDLEADERBOARD = 24;
	public static final int HANDLER_CALLACHIEVEMENT = 25;
	public static final int HANDLER_SENDACHIEVEMENT = 26;
	public static final int HANDLER_GOOGLESAVE = 27;
	public static final int HANDLER_GOOGLELOAD = 28;

	public static final int HANDLER_STARTPURCHASE = 29;
	public static final int HANDLER_SET_CAPTURE_PERMISSION = 30;
	public static final int HANDLER_STARTFIREBASE = 31;

	public static final int HANDLER_CALL_CROSS_POP=33;
	public static final int HANDLER_ACHIEVEMENT_SAVE=34;
	public static final int HANDLER_ACHIEVEMENT_LOAD=35;
	public static final int HANDLER_CALL_APP_DESROY = 36;
	public static final int HANDLER_SET_NOTIFICATIONS_PERMISSION = 37;


	/**
	 * Pending-action codes held in m_iGoogleLoginNext; NONE (-1) means nothing waits on the login
	 * result.
	 */
	public static final int GOOGLE_LOGIN_NEXT_NONE = -1;
	public static final int GOOGLE_LOGIN_NEXT_LEADER = 300000;
	public static final int GOOGLE_LOGIN_NEXT_ACHIEVE = 300001;
	public static final int GOOGLE_LOGIN_NEXT_GOOGLE_SAVE = 300002;
	public static final int GOOGLE_LOGIN_NEXT_GOOGLE_LOAD = 300003;

	/**
	 * Set by _CallLeaderBoard, _googleSave, _googleLoad and _CallAchievement before a login
	 * starts; successGoogleLogin and failGoogleLogin act on it and then reset it to NONE.
	 */
	public static int m_iGoogleLoginNext=GOOGLE_LOGIN_NEXT_NONE;
	
	/**
	 * Declared native, so their bodies are supplied through JNI and each call runs that code on
	 * the calling Java thread.
	 */
	public native static int nativeGetIntValue(int iStringLength);
	public native static void nativeCallLoadGoogle(byte[] datas);
	public native static void nativeCallAppInfo(String sVersion, String sMarket, String sMarketVer, String sVersionString, String NULL, String sModel, int iCountry, int iLanguage);

	public native static void nativeAppFinish();


	public native static void nativeEndPurchase(int iPurchaseIndex, int iIsOK, String sSKU, boolean bAlreadyBuy);

	public native static void nativeOnSendIntValue(int iValue);
	public native static void nativeOnInerstialAds(int iValue);
	public native static void nativeOnRewardAds(int iValue);
	public native static void nativeGoogleLoginSuccess();

	public native static void nativeAchieveSyncComplete(int iAID, int iValue);

	/**
	 * Posts the purchase index boxed as an Integer; unlike the other posters it reaches the
	 * handler through the activity instance returned by AppManager.GetMainActivity().
	 */
	public static void StartPurchase(int iIndex)
	{

		Message msg = new Message();
		msg.what = HANDLER_STARTPURCHASE;
		msg.obj = iIndex;
		AppManager.GetMainActivity().m_NativeHandler.sendMessage(msg);

	}

	public static void StartPurchase(String sSKU)
	{
		// A purchase by SKU is reported as failed with code -300 through EndPurchaseFail, without
		// posting a message.
		EndPurchaseFail(-300);
	}
	public static void _StartPurchase(Message msg)
	{
		// Reports failure -300 whatever the message holds.
		EndPurchaseFail(-300);
	}

	public static void EndPurchase()
	{
		// Runs on the UI thread with 1 as the success flag; index, SKU and already-bought flag
		// come from the static fields at run time.
		AppManager.GetMainActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				G.nativeEndPurchase(m_iPurchaseIndex, 1, m_sPurchaseID, m_bAlreadyBuy);
			}
		});

	}

	public static void EndPurchaseFail(int iError)
	{
		// The Runnable reads this static field when it runs. For example, EndPurchaseFail(-300)
		// sends -300 as the iIsOK argument alongside the current index and SKU.
		m_iPurchaseError = iError;
		AppManager.GetMainActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				G.nativeEndPurchase(m_iPurchaseIndex, m_iPurchaseError, m_sPurchaseID, m_bAlreadyBuy);
			}
		});

	}


	/**
	 * Calls native code on the caller's thread with the fixed version "110" and "000" as the fifth
	 * argument; country and language come from U.GetInstance().
	 */
	public static void CallAppInfo()
	{

		G.nativeCallAppInfo( //
				"110", //
				D.GetMarketCode(), //
				D.GetVersionCode(), //
				D.GetVersionString(), //
				"000", //
				AppManager.MODEL, //
				U.GetInstance().getCountry(), //
				U.GetInstance().getLanguage() //
		);
	}

	/**
	 * Same report as CallAppInfo but with null instead of "000" as the fifth argument. It runs on
	 * a new background thread, so the caller returns before native code runs.
	 */
	public static void _CallAppInfo()
	{
		Runnable runnable = new Runnable()
		{
			public void run()
			{
				G.nativeCallAppInfo( //
						"110", //
						D.GetMarketCode(), //
						D.GetVersionCode(), //
						D.GetVersionString(), //
						null, //
						AppManager.MODEL, //
						U.GetInstance().getCountry(), //
						U.GetInstance().getLanguage() //
				);
			}

		};
		new Thread(runnable).start();
	}

	public static void NativeAppFinishCall()
	{
		// nativeAppFinish runs on a fresh thread, so NativeAppFinishCall returns at once instead
		// of waiting on the native call.
		Runnable run = new Runnable()
		{
			public void run()
			{
				nativeAppFinish();
			}
		};
		new Thread(run).start();
	}
	public static void AppFinishRequest()
	{
		// Only posts HANDLER_CALL_APP_DESROY; no payload is attached.
		Message msg = new Message();
		msg.what = HANDLER_CALL_APP_DESROY;
		AppActivity.m_NativeHandler.sendMessage(msg);

	}


	// 진동 울리기
	public static void Vibrate(int milliseconds)
	{
		Message msg = new Message();
		msg.what = HANDLER_CALLVIBRATE;
		// The int is autoboxed to Integer here; _Vibrate unboxes it with an (Integer) cast.
		msg.obj = milliseconds;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}

	public static void _Vibrate(Message msg)
	{
		Context context = AppManager.GetMainContext();
		Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// A Message whose obj is not an Integer fails here with ClassCastException.
		v.vibrate((Integer) msg.obj);
	}


	// 토스트 메세지 출력
	public static void ShowToast(String message)
	{
		Message msg = new Message();
		msg.what = HANDLER_CALLSHOWTOAST;
		msg.obj = message;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}

	public static void _ShowToast(Message msg)
	{
		// The payload is the String stored by ShowToast.
		String sMessage = (String) msg.obj;
		U.GetInstance().ToastMessage(sMessage);
	}

	// 앱 마켓 이동
	public static void CallMarketBrowser()
	{
		Message msg = new Message();
		msg.what = HANDLER_CALLMARKETBROWSER;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	public static void _CallMarketBrowser()
	{
		U.GetInstance().CallWebBrowser(D.GetReviewURL());
	}

	public static void CallMorePage()
	{
		Message msg = new Message();
		msg.what = HANDLER_CALLMOREPAGE;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	public static void _CallMorePage()
	{
		U.GetInstance().CallWebBrowser(D.GetMarketUrl());
	}

	// 웹페이지 오픈
	public static void CallUrlBrowser(String szUrl)
	{
		Message msg = new Message();
		msg.what = HANDLER_CALLURLBROWSER;
		msg.obj = szUrl;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}

	public static void _CallUrlBrowser(Message msg)
	{
		String szUrl = (String) msg.obj;
		U.GetInstance().CallWebBrowser(szUrl);
	}

	public static void CallPrivacy()
	{
		Message msg = new Message();
		msg.what = HANDLER_PRIVACYPAGE;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}

	public static void _CallPrivacy()
	{
		U.GetInstance().CallWebBrowser("https://publisher.example/public/page/provision.html");
	}

	// 텍스트 전송
	public static void CallAppShare()
	{
		Message msg = new Message();
		msg.what = HANDLER_APPSHARE;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}

	public static void _CallAppShare()
	{
		// Builds the resource message, a newline, then D.GetShareURL(), and hands the text to
		// sendAppShare.
		String sAppDesc = AppManager.GetMainActivity().getResources().getString(R.string.app_share_msg);
		sendAppShare(sAppDesc + "\n" + D.GetShareURL());
	}

	public static void CallAppShareWithImage(String sFileName)
	{
		Message msg = new Message();
		msg.what = HANDLER_APPSHARE_IMAGE;
		msg.obj = sFileName;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}

	/**
	 * Shares the image at the path in msg.obj, with the app name as subject and D.GetShareURL() as
	 * text. If the file does not exist it only logs, and no chooser opens.
	 */
	public static void _CallAppShareWithImage(Message msg)
	{
		String sAppDesc = AppManager.GetMainActivity().getResources().getString(R.string.app_share_msg);
		String sAppName = AppManager.GetMainActivity().getResources().getString(R.string.app_name);
		String sShareURL = D.GetShareURL();
		Intent intent = new android.content.Intent(Intent.ACTION_SEND);

		String sShareFileName = (String) msg.obj;
		File sShareFile = new File(sShareFileName);
		if (!sShareFile.exists())
		{
			Log.d("share image dalrilio", "no share image file");
		}

		else
		{
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, sAppName);

			intent.putExtra(android.content.Intent.EXTRA_TEXT, D.GetShareURL());
			// Uri.fromFile gives a file URI of the raw path; the MIME type is fixed to image/jpeg
			// whatever the file's extension.
			intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(sShareFile));
			intent.setType("image/jpeg");
			AppManager.GetMainActivity().startActivity(Intent.createChooser(intent, sAppName));
		}
	}

	public static void CallAppShareWithString(String sShareString)
	{
		Message msg = new Message();
		msg.what = HANDLER_APPSHARE_STRING;
		msg.obj = sShareString;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}

	// 스트링 전송
	public static void _CallAppShareWithString(Message msg)
	{
		String sAppDesc = AppManager.GetMainActivity().getResources().getString(R.string.app_share_msg);
		String sShareString = (String) msg.obj;
		// Unlike _CallAppShare, a blank line separates the resource message from the caller's
		// string.
		sendAppShare(sAppDesc + "\n\n" + sShareString);
	}

	// 공용모듈 모음
	private static void sendAppShare(String sMessage)
	{
		// Used by both text-share paths: wraps the message in a plain-text ACTION_SEND and opens a
		// chooser titled with the app name.
		String sAppName = AppManager.GetMainActivity().getResources().getString(R.string.app_name);

		Intent intent = new Intent();
		intent.setAction(android.content.Intent.ACTION_SEND);
		intent.putExtra(android.content.Intent.EXTRA_TEXT, sMessage);
		intent.setType("text/plain");
		AppManager.GetMainActivity().startActivity(Intent.createChooser(intent, sAppName));
	}

	
	/**
	 * Returns a folder path ending in a slash, under external storage when it is mounted and under
	 * the system root directory otherwise, creating the folder if absent. For example, mounted
	 * storage at /storage/emulated/0 gives /storage/emulated/0/com.lorderex.gostop_2017/.
	 */
	private static String getExternalPath()
	{
		String _path = null;;
		
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED))
		{
			_path = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		else
		{
			// no sdcard
			_path = Environment.getRootDirectory().getAbsolutePath();
		}
		_path += "/com.lorderex.gostop_2017/";
		
		// check dir
		File internal = new File(_path);
		if(!internal.exists())
		{
			internal.mkdirs();
		}

		
		return _path;
	}
	/**
	 * Returns the absolute path of the app cache directory, creating it if needed; unlike
	 * getExternalPath, no trailing slash is added.
	 */
	private static String getSharedPath()
	{
		String _path = null;;
		Context context = AppManager.GetMainContext();
		File internal = context.getCacheDir();
		if(!internal.exists())
		{
			internal.mkdirs();
		}
		_path = internal.getAbsolutePath();
		
		internal = null;
		context = null;


		return _path;
	}

	public static void CallCross(int iID)
	{
	}


	public static void CallCrossPop()
	{
		Message msg = new Message();
		msg.what = HANDLER_CALL_CROSS_POP;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	public static void _CallCrossPop()
	{
		// Delegates to AppSet. GetCrossID and GetCrossCursor below also forward to AppSet without
		// posting a message, so they run on the caller's thread.
		AppSet.GetInstance().showCross();
	}
	public static int GetCrossID()
	{
		return AppSet.GetInstance().GetCrossID();
	}

	public static int GetCrossCursor(int iCheckScr)
	{
		return AppSet.GetInstance().GetCrossCursor(iCheckScr);
	}
	
	public static boolean isOpenCross()
	{
		return true;
	}

	public static void StartFireBase()
	{

		Message msg = new Message();
		msg.what = HANDLER_STARTFIREBASE;
		AppActivity.m_NativeHandler.sendMessage(msg);

	}
	public static void _StartFireBase()
	{
		FB.GetInstance()._StartFireBase(AppManager.GetMainContext());
	}
	public static void _CallCross(Message msg)
	{
	}

	public static void CallNotice()
	{
		Message msg = new Message();
		msg.what = HANDLER_CALL_NOTICE;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	public static void _CallNotice()
	{
		AppSet.GetInstance().fn_공지사항보기();

	}

	/**
	 * The ad posters below only queue messages; the interstitial and video ones attach their int
	 * argument as an Integer in msg.obj.
	 */
	public static void LoadADFront(int iRandom)
	{
		Message msg = new Message();
		msg.what = HANDLER_AD_LOAD_FULL;
		msg.obj = iRandom;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}

	public static void ShowADFront()
	{
		Message msg = new Message();
		msg.what = HANDLER_AD_SHOW_FULL;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}

	public static void LoadVideoAD(int iType)
	{
		Message msg = new Message();
		msg.what = HANDLER_AD_LOAD_VIDEO;
		msg.obj = iType;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}

	public static void ShowVideoAD(int iType)
	{
		Message msg = new Message();
		msg.what = HANDLER_AD_SHOW_VIDEO;
		msg.obj = iType;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}

	public static void ShowBannerAd()
	{
		Message msg = new Message();
		msg.what = HANDLER_AD_BANNER_SHOW;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	public static void _ShowBannerAd()
	{

	}
	public static void HideBannerAd()
	{
		Message msg = new Message();
		msg.what = HANDLER_AD_BANNER_HIDE;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	public static void _HideBannerAd()
	{

	}
	public static void ShowBannerMidAd()
	{
		Message msg = new Message();
		msg.what = HANDLER_AD_BANNER_MID_SHOW;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	public static void _ShowBannerMidAd()
	{

	}
	public static void HideBannerMidAd()
	{
		Message msg = new Message();
		msg.what = HANDLER_AD_BANNER_MID_HIDE;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	public static void _HideBannerMidAd()
	{

	}


	public static boolean isADFront()
	{
		// Reads the loaded state from InterstitialAds directly on the caller's thread, with no
		// message posted.
		return InterstitialAds.GetInstance().isLoadedAds();
	}

	public static int getABTestValue(int type)
	{
		// The type argument is not read; every call returns the same m_iAdsABValue.
		return Ads.GetInstance().m_iAdsABValue;
	}


	public static void GoogleLogin()
	{
		Message msg = new Message();
		msg.what = HANDLER_GOOGLE_LOGIN;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	
	public static void _GoogleLogin()
	{
		// Login starts only when not already logged in. m_iGoogleLoginNext is left as it is, so an
		// action set earlier still runs on success.
		if(!GooglePlayGameService.isLogin())
		{
			GooglePlayGameService.Login();
		}
	}
	
	public static void GoogleLogOut()
	{
		Message msg = new Message();
		msg.what = HANDLER_GOOGLE_LOGOUT;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	public static void _GoogleLogOut()
	{
		// Logout is requested only while logged in; m_iGoogleLoginNext is not touched.
		if(GooglePlayGameService.isLogin())
		{
			GooglePlayGameService.LogOut();		
		}
	}
	
	public static boolean isGoogleLogin()
	{
		return GooglePlayGameService.isLogin();
	}
	
	/**
	 * On login success, syncs achievement steps, tells native code, then resumes the one pending
	 * action named by m_iGoogleLoginNext. For example, after _googleLoad started a login the value
	 * is LOAD, so GoogleGamesLoad runs and the field returns to NONE.
	 */
	public static void successGoogleLogin()
	{
		Achievement.GetInstance().SyncAchievementSteps();
		nativeGoogleLoginSuccess();
	
		if(m_iGoogleLoginNext == GOOGLE_LOGIN_NEXT_ACHIEVE)
		{
			openAchievement();
		}
		else if(m_iGoogleLoginNext == GOOGLE_LOGIN_NEXT_GOOGLE_SAVE)
		{
			AppManager.GetMainActivity().GoogleGamesSave();	
		}
		else if(m_iGoogleLoginNext == GOOGLE_LOGIN_NEXT_GOOGLE_LOAD)
		{
			AppManager.GetMainActivity().GoogleGamesLoad();	
		}
		else if(m_iGoogleLoginNext == GOOGLE_LOGIN_NEXT_LEADER)
		{
			openLeaderBoard();
		}
		
		// The reset also covers NONE, so a later login with no pending request does only the sync
		// and the native notice.
		m_iGoogleLoginNext = GOOGLE_LOGIN_NEXT_NONE;
	}
	
	public static void failGoogleLogin()
	{
		// Only save and load waiters get a reply, -100 through nativeOnSendIntValue; a failed
		// login for leaderboard or achievements just clears the pending action.
		if(m_iGoogleLoginNext == GOOGLE_LOGIN_NEXT_GOOGLE_SAVE ||
				m_iGoogleLoginNext == GOOGLE_LOGIN_NEXT_GOOGLE_LOAD)
		{
			nativeOnSendIntValue(-100);	
		}
		m_iGoogleLoginNext = GOOGLE_LOGIN_NEXT_NONE;
	}
	
	/**
	 * Leaderboard index to open after login; 0 means show all leaderboards.
	 */
	public static int m_iLeaderBoardRequestId=0;
	
	public static void CallLeaderBoard(int iLeaderIndex)
	{
		Message msg = new Message();
		msg.what = HANDLER_CALLLEADERBOARD;
		msg.obj = iLeaderIndex;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}

	public static void _CallLeaderBoard(Message msg)
	{
		// Records the request before login so successGoogleLogin can reopen it; when already
		// logged in, the board opens right away.
		m_iGoogleLoginNext = GOOGLE_LOGIN_NEXT_LEADER;
		m_iLeaderBoardRequestId = (Integer)msg.obj;
		
		if(!GooglePlayGameService.isLogin())
		{
			GooglePlayGameService.Login();
		}
		else
		{
			openLeaderBoard();				
		}
		
		
	}
	public static void openLeaderBoard()
	{
		// For example, CallLeaderBoard(3) followed by login success gives index 3.
		// D.GetLeaderBoardID(3) is used if it is non-empty; otherwise the all-leaderboards view
		// shows. Index 0 always shows all.
		if(m_iLeaderBoardRequestId == 0)
		{
			GooglePlayGameService.ShowLeaderBoard();	
		}
		else
		{
			String sLeaderID = D.GetLeaderBoardID(m_iLeaderBoardRequestId);
			if(sLeaderID != null && !sLeaderID.isEmpty())
			{
				GooglePlayGameService.ShowLeaderBoard(sLeaderID);
			}
			else
			{
				GooglePlayGameService.ShowLeaderBoard();
			}				
		}
		
		// Both fields are cleared so a later login success does not reopen the board.
		m_iGoogleLoginNext = GOOGLE_LOGIN_NEXT_NONE;
		m_iLeaderBoardRequestId = 0;
	}
	
	
	public static void SendLeaderBoard(int iLeaderIndex, long llScore)
	{
		Message msg = new Message();
		msg.what = HANDLER_SENDLEADERBOARD;
		// Index and score travel together in one holder because Message.obj holds a single object.
		msg.obj = new SendLeaderBoardMessage(iLeaderIndex, llScore);
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	
	/**
	 * Payload for HANDLER_SENDLEADERBOARD; _SendLeaderBoard casts msg.obj back to this type.
	 */
	static class SendLeaderBoardMessage
	{
		public int iIndex;
		public long llScore;
		public SendLeaderBoardMessage(int _iIndex, long _llScore)
		{
			iIndex = _iIndex;
			llScore = _llScore;
		}
	}
	public static void _SendLeaderBoard(Message msg)
	{
		// Scores sent while logged out are dropped, not queued, and an index with no leaderboard
		// ID is skipped.
		if(GooglePlayGameService.isLogin())
		{
			SendLeaderBoardMessage scoreMessage = (SendLeaderBoardMessage)msg.obj;
			int iLeaderIndex = scoreMessage.iIndex;
			long llScore = scoreMessage.llScore;			
			
			String sLeaderID = D.GetLeaderBoardID(iLeaderIndex);
			if(sLeaderID != null && !sLeaderID.isEmpty())
			{
				GooglePlayGameService.RegisterLeaderBoardScore(sLeaderID, llScore);
			}
		}
	}

	
	public static void googleSave()
	{
		Message msg = new Message();
		msg.what = HANDLER_GOOGLESAVE;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	public static void _googleSave()
	{
		// Set before the login check so that successGoogleLogin runs the save if a login must
		// start. When already logged in, it is cleared first so a later login does not save again.
		m_iGoogleLoginNext = GOOGLE_LOGIN_NEXT_GOOGLE_SAVE;
		if(!GooglePlayGameService.isLogin())
		{
			GooglePlayGameService.Login();
		}
		else
		{
			m_iGoogleLoginNext = GOOGLE_LOGIN_NEXT_NONE;
			AppManager.GetMainActivity().GoogleGamesSave();
		}
	}

	public static void googleLoad()
	{
		Message msg = new Message();
		msg.what = HANDLER_GOOGLELOAD;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	public static void _googleLoad()
	{
		// Follows the same pattern as _googleSave but resumes GoogleGamesLoad; a failed login
		// returns -100 to native code through failGoogleLogin.
		m_iGoogleLoginNext = GOOGLE_LOGIN_NEXT_GOOGLE_LOAD;
		
		if(!GooglePlayGameService.isLogin())
		{
			GooglePlayGameService.Login();
		}
		else
		{
			m_iGoogleLoginNext = GOOGLE_LOGIN_NEXT_NONE;
			AppManager.GetMainActivity().GoogleGamesLoad();						
		}

	}
	
	public static void CallAchievement()
	{
		Message msg = new Message();
		msg.what = HANDLER_CALLACHIEVEMENT;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	public static void _CallAchievement()
	{
		// The achievements view opens now when logged in, or after login through
		// successGoogleLogin.
		m_iGoogleLoginNext = GOOGLE_LOGIN_NEXT_ACHIEVE;
		
		if(!GooglePlayGameService.isLogin())
		{
			GooglePlayGameService.Login();
		}
		else
		{
			openAchievement();
		}
		
	}
	
	public static void openAchievement()
	{
		GooglePlayGameService.ShowAchievement();
		m_iGoogleLoginNext = GOOGLE_LOGIN_NEXT_NONE;
	}
	
	public static void SendAchievement(int iAchievementIndex, int iValue)
	{
		Message msg = new Message();
		msg.what = HANDLER_SENDACHIEVEMENT;
		// Index and value are packed into one holder for msg.obj.
		msg.obj = new SendAchievementMessage(iAchievementIndex, iValue);
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	
	static class SendAchievementMessage
	{
		public int iIndex;
		public int iValue;
		public SendAchievementMessage(int _iIndex, int _iValue)
		{
			iIndex = _iIndex;
			iValue = _iValue;
		}
	}
	public static void _SendAchievement(Message msg)
	{
		
		// Achievement progress reaches Achievement only while logged in; calls made while logged
		// out are dropped.
		if(GooglePlayGameService.isLogin())
		{
			
 			SendAchievementMessage achievementMessage = (SendAchievementMessage)msg.obj;
			int iIndex = achievementMessage.iIndex;
			int iValue = achievementMessage.iValue;			
			
			Achievement.GetInstance().sendAchieveMent(iIndex, iValue);
			
		}
	}
	
	public static void loadAcievement()
	{
		Message msg = new Message();
		msg.what = HANDLER_ACHIEVEMENT_LOAD;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	public static void _loadAcievement()
	{
		Achievement.GetInstance().Load();
	}
	public static void saveAcievement()
	{
		Message msg = new Message();
		msg.what = HANDLER_ACHIEVEMENT_SAVE;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
	public static void _saveAcievement()
	{
		Achievement.GetInstance().Save();
	}
	/**
	 * Unlike load and save, which go through the handler, this reads Achievement directly on the
	 * caller's thread.
	 */
	public static int getAcievementValue(int iAID, int iLevel)
	{
		return Achievement.GetInstance().getValue(iAID, iLevel);
	}

	/**
	 * Posts HANDLER_SET_NOTIFICATIONS_PERMISSION with no payload.
	 */
	public static void AskNotificationPermission()
	{
		Message msg = new Message();
		msg.what = HANDLER_SET_NOTIFICATIONS_PERMISSION;
		AppActivity.m_NativeHandler.sendMessage(msg);
	}
}
