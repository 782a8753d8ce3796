/*
 * Reloads the saved user data and posts a notification, titled with the app name, saying the
 * player has stayed at their current level for a week; tapping it opens AppStartActivity. Apart
 * from the message it follows the same steps as the three-day receiver: register the context, load
 * the save, format the level, clear id 0 and build the tap intent. It then posts through a channel
 * on Android O and later, or through NotificationCompat below it.
 */
package com.lorderex.Receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ace.Manager.AppManager;
import com.ace.ads.R;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.G;

/**
 * 일주일간 같은 레벨에 머무를 때의 알림.
 *
 */
public class AlarmReceiver3 extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    AppManager.SetContext(context);
    // 유저 데이터 갱신
    G.GetInstance().fn_세이브파일로드();
    final String strName = context.getString(R.string.app_name);
    // The level comes from the load just above; level 7 gives "일주일간 레벨7에 머무르고 있습니다!".
    final String strContent = String.format("일주일간 레벨%d에 머무르고 있습니다!", G.GetInstance().m_i유저레벨);
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager != null) {
      notificationManager.cancel(0);
    }
    Intent contentintent = new Intent(context, AppStartActivity.class);
    // Tapping reuses an AppStartActivity already at the top (delivered to onNewIntent) and clears
    // activities above an existing instance, rather than starting a new copy.
    contentintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    PendingIntent pi =
        PendingIntent.getActivity(context, 0, contentintent, PendingIntent.FLAG_UPDATE_CURRENT);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel mChannel;
      {// 채널을 생성합니다.
        String CHANNEL_ID = "gostop_2017_noti";
        String CHANNEL_NAME = strName + " 알림";
        String CHANNEL_DESCRIPTION = strName + " 알림 설정";
        final int importance = NotificationManager.IMPORTANCE_DEFAULT; //중요도 설정

        mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
        mChannel.setDescription(CHANNEL_DESCRIPTION);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.GREEN);
        mChannel.enableVibration(true );
        mChannel.setVibrationPattern(new long[]{100, 200, 100, 200});
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        notificationManager.createNotificationChannel(mChannel);
      }

      // The builder is bound to the channel by id, so on O and later the sound, lights and
      // vibration come from the channel settings, not from this builder.
      Notification.Builder builder = new Notification.Builder(context, mChannel.getId());
      builder.setSmallIcon(com.ace.cocos2d.R.drawable.icon);

      builder.setContentTitle(strName);
      builder.setContentText(strContent);

      // 알림이 오는 시간 지정(지금은 현재시간).
      builder.setWhen(System.currentTimeMillis());
      builder.setContentIntent(pi);

      // 알림 보여줌.
      notificationManager.notify(0, builder.build());
    }
    else {
      // Without a channel, only the default sound is requested; this branch sets no lights or
      // vibration.
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
      // 상단에 표시될 작은 아이콘.
      builder.setSmallIcon(com.ace.cocos2d.R.drawable.icon);
      // 알림창 제목
      builder.setContentTitle(strName);
      // 알림창 메시지
      builder.setContentText(strContent);
      // 알림창 메시지 기본값 지정
      builder.setDefaults(Notification.DEFAULT_SOUND);
      // 알림이 오는 시간 지정(지금은 현재시간).
      builder.setWhen(System.currentTimeMillis());
      builder.setContentIntent(pi);
      // 알림 보여줌.
      notificationManager.notify(0, builder.build());
    }
  }
}
