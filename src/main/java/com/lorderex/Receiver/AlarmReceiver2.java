/*
 * Reloads the saved user data and posts a notification, titled with the app name, saying the
 * player has stayed at their current level for three days; tapping it opens AppStartActivity.
 * onReceive registers the context with AppManager, loads the save, formats the level into the
 * message and clears notification id 0. It then builds and posts the notification, through the
 * channel path on Android O and later or the NotificationCompat path below it.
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
 * 3일간 같은 레벨에 머무를 때의 알림.
 *
 */
public class AlarmReceiver2 extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    AppManager.SetContext(context);
    // 유저 데이터 갱신
    G.GetInstance().fn_세이브파일로드();
    final String strName = context.getString(R.string.app_name);
    // The level is read only after the load above, so the text uses the saved data; for level 12
    // it reads "3일간 레벨12에 머무르고 있습니다!".
    final String strContent = String.format("3일간 레벨%d에 머무르고 있습니다!", G.GetInstance().m_i유저레벨);
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager != null) {
      notificationManager.cancel(0);
    }
    Intent contentintent = new Intent(context, AppStartActivity.class);
    contentintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot across broadcasts,
    // updating its intent rather than creating another.
    PendingIntent pi =
        PendingIntent.getActivity(context, 0, contentintent, PendingIntent.FLAG_UPDATE_CURRENT);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel mChannel;
      {// 채널을 생성합니다.
        String CHANNEL_ID = "gostop_2017_noti";
        String CHANNEL_NAME = strName + " 알림";
        String CHANNEL_DESCRIPTION = strName + " 알림 설정";
        final int importance = NotificationManager.IMPORTANCE_DEFAULT; //중요도 설정

        // Re-creating an existing channel id keeps the user's settings and refreshes only the name
        // and description, so importance, light and vibration changes here apply only where the
        // channel does not yet exist.
        mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
        mChannel.setDescription(CHANNEL_DESCRIPTION);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.GREEN);
        mChannel.enableVibration(true );
        mChannel.setVibrationPattern(new long[]{100, 200, 100, 200});
        // On a secure lock screen the notification shows but its text is hidden.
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
