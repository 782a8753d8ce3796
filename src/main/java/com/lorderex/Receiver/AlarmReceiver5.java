/*
 * Posts a notification, titled with the app name, warning that this month's ranking competition is
 * about to end; tapping it opens AppStartActivity. It follows the same sequence as the
 * ranking-start receiver with a different message: format the month, clear id 0 and build the tap
 * intent. It then posts through the shared channel on Android O and later, or through
 * NotificationCompat below it.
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

import com.ace.Assist.U;
import com.ace.ads.R;
import com.lorderex.Activity.AppStartActivity;

/**
 * 랭킹 경쟁이 곧 종료됩니다.
 *
 */
public class AlarmReceiver5 extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    final String strName = context.getString(R.string.app_name);
    // With a month value of 11 the text becomes "11월 랭킹 경쟁이 곧 종료됩니다!".
    final String strContent = String.format("%d월 랭킹 경쟁이 곧 종료됩니다!", U.GetInstance().GetCurrentMonth());
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager != null) {
      notificationManager.cancel(0);
    }
    Intent contentintent = new Intent(context, AppStartActivity.class);
    // A tap reuses an AppStartActivity already on top and drops activities above an existing one.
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

        // If this channel id already exists its user settings stay and only the name and
        // description are refreshed, so importance, lights and vibration set here take effect only
        // on first creation.
        mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
        mChannel.setDescription(CHANNEL_DESCRIPTION);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.GREEN);
        mChannel.enableVibration(true );
        mChannel.setVibrationPattern(new long[]{100, 200, 100, 200});
        // On a secure lock screen the notification shows without its text.
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        notificationManager.createNotificationChannel(mChannel);
      }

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
      // This branch sets no lights or vibration; only the default sound is requested.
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
