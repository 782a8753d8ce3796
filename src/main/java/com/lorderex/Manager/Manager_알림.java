/*
 * Schedules and cancels local reminder alarms, one per receiver class, at times worked out from
 * the device clock. AlarmRegister computes each time and passes it to AddAlarm; AlarmCancel calls
 * DelAlarm for the same five classes. Both do nothing while AceHelper.m_bMessageAlarm is false.
 * Alarms 1 to 3 fall 1, 3 and 7 days ahead at 19:00, alarm 4 on the first of next month at 12:00,
 * and alarm 5 on the last day of this month at 19:00. Alarms 4 and 5 stop once their date reaches
 * the cutoff year.
 */
package com.lorderex.Manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ace.Assist.AceHelper;
import com.lorderex.Assist.S;
import com.lorderex.Receiver.AlarmReceiver1;
import com.lorderex.Receiver.AlarmReceiver2;
import com.lorderex.Receiver.AlarmReceiver3;
import com.lorderex.Receiver.AlarmReceiver4;
import com.lorderex.Receiver.AlarmReceiver5;

import java.util.Calendar;

/**
 * Sets local alarms, one for each receiver class. Each receiver class has a single PendingIntent,
 * so registering it again replaces its earlier alarm.
 */
public class Manager_알림 {

    /**
     * Does nothing unless AceHelper.m_bMessageAlarm is set. Alarms 4 and 5 are added only when
     * their time is positive, because their getters return -1 past the cutoff year.
     */
    public static void AlarmRegister(Context context){
        // The flag is checked on every call, so turning it on later and calling again schedules
        // everything afresh.
        if(!AceHelper.m_bMessageAlarm)
            return;

        // Each call replaces only the alarm of its own receiver class, so the order of the calls
        // does not matter.
        AddAlarm(context, AlarmReceiver1.class,GetTimeAlarm1());
        AddAlarm(context, AlarmReceiver2.class,GetTimeAlarm2());
        AddAlarm(context, AlarmReceiver3.class,GetTimeAlarm3());
        // The same variable is reused for alarm 5 after alarm 4 has been handled.
        long lAlarmTime = GetTimeAlarm4();

        if(lAlarmTime>0) {
            AddAlarm(context, AlarmReceiver4.class, lAlarmTime);
        }

        lAlarmTime = GetTimeAlarm5();

        if(lAlarmTime>0) {
            AddAlarm(context, AlarmReceiver5.class, lAlarmTime);
        }
    }

    /**
     * Gated by the same flag. While the flag is false, any alarms set earlier are left in place.
     */
    public static void AlarmCancel(Context context){
        if(!AceHelper.m_bMessageAlarm)
            return;

        DelAlarm(context, AlarmReceiver1.class);
        DelAlarm(context, AlarmReceiver2.class);
        DelAlarm(context, AlarmReceiver3.class);
        // Receivers 4 and 5 are cancelled whether or not they were registered.
        DelAlarm(context, AlarmReceiver4.class);
        DelAlarm(context, AlarmReceiver5.class);
    }

    /**
     * lAlarmTime is wall-clock time in milliseconds, because RTC_WAKEUP is used. The receiver
     * class and request code 0 identify the PendingIntent that DelAlarm must match.
     */
    public static void AddAlarm(Context context, final Class<?> class_Receiver, long lAlarmTime)
    {
        // 명시적 Intent 생성
        Intent intent = new Intent(context, class_Receiver);

        // 지정한 class의 PendingIntent 생성
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);

        // RTC_WAKEUP 상수를 이용해 지정한 시각에 알림 설정
        AlarmManager am;

        // Below API 19, set() fires at the exact time. From API 19, set() may be deferred, so
        // setExact is used. From API 23, setExactAndAllowWhileIdle is used so the alarm can still
        // fire in Doze.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // AlarmManager is fetched inside each branch; every branch uses RTC_WAKEUP with the
            // same time and PendingIntent.
            am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.set(AlarmManager.RTC_WAKEUP, lAlarmTime, sender);
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.setExact(AlarmManager.RTC_WAKEUP, lAlarmTime, sender);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, lAlarmTime, sender);
        }
    }

    /**
     * Builds the same Intent and request code as AddAlarm, so the PendingIntent matches the one
     * that was registered.
     */
    public static void DelAlarm(Context context, final Class<?> class_Receiver)
    {
        // 명시적 Intent 생성
        Intent intent = new Intent(context, class_Receiver);

        // 지정한 class의 PendingIntent 생성
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        // cancel removes the alarm whose PendingIntent matches. If none was set, nothing changes.
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

    // 1일 후 19시의 시간을 가져온다.
    public static long GetTimeAlarm1(){
        // Calendar 객체 생성 및 현재 시간으로 설정
        Calendar cal = Calendar.getInstance();
        // Calendar.getInstance uses the device's default time zone, so 19:00 is local time.
        cal.setTimeInMillis(System.currentTimeMillis());
        // Calendar.add carries over month and year ends; for example, Jan 31 plus 1 day is Feb 1.
        cal.add(Calendar.DAY_OF_MONTH, 1);
        // Always a later day at 19:00, even if it is before 19:00 today.
        cal.set(Calendar.HOUR_OF_DAY, 19);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }

    // 3일 후 19시의 시간을 가져온다.
    public static long GetTimeAlarm2(){
        // Calendar 객체 생성 및 현재 시간으로 설정
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Any time of day gives 19:00 three days later. For example, Friday 23:30 becomes Monday
        // 19:00.
        cal.add(Calendar.DAY_OF_MONTH, 3);
        cal.set(Calendar.HOUR_OF_DAY, 19);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }

    // 7일 후 19시의 시간을 가져온다.
    public static long GetTimeAlarm3(){
        // Calendar 객체 생성
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // The same rule with seven days, so the alarm lands on the same weekday a week ahead.
        cal.add(Calendar.DAY_OF_MONTH, 7);

        cal.set(Calendar.HOUR_OF_DAY, 19);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }

    // 다음달 1일 12시의 시간을 가져온다. 2018년 이후 부터는 보내지 않는다. -1을 리턴
    public static long GetTimeAlarm4(){
        // The month is treated as 1-based here. December (12) rolls over to January of the next
        // year, and the Calendar.set call below subtracts 1 because Calendar months start at 0.
        int iYear = S.U.GetCurrentYear();
        int iMonth = S.U.GetCurrentMonth();
        // 연별 변수설정
        if(iMonth == 12){
            iMonth = 1;
            // In December of the year before the cutoff, this step moves the target year onto the
            // cutoff, so the check below returns -1.
            iYear ++;
        }
        else{
            iMonth ++;
        }

        // Returns -1 when the target year is 2018 or later. AlarmRegister skips any value that is
        // not positive.
        if(iYear >= 2018 ){
            return -1;
        }

        Calendar cal = Calendar.getInstance();
        // This sets year, month, day, hour, minute and second. The milliseconds stay at whatever
        // getInstance took from the clock.
        cal.set(iYear,iMonth-1,1,12,0,0);
        return cal.getTimeInMillis();
    }

    // 이번달 말일 19시의 시간을 가져온다. 2018년 이후 부터는 -1을 리턴
    public static long GetTimeAlarm5(){
        int iYear = S.U.GetCurrentYear();
        // The month is moved forward only so that the first of next month can be built below.
        int iMonth = S.U.GetCurrentMonth();

        // 연별 변수설정
        if(iMonth == 12){
            iMonth = 1;
            iYear ++;
        }
        else{
            iMonth ++;
        }

        Calendar cal = Calendar.getInstance();
        // The first day of next month minus one day is the last day of this month. For example,
        // Mar 1 19:00 becomes Feb 28 or Feb 29 at 19:00.
        cal.set(iYear,iMonth-1,1,19,0,0); // 다음달 1일
        cal.add(Calendar.DAY_OF_MONTH, -1);
        // The cutoff is tested on the resulting date, so December's alarm (Dec 31) counts toward
        // the current year.
        if(cal.get(Calendar.YEAR) >= 2018){
            return -1;
        }
        // This is local time. A December call gives December 31 at 19:00.
        return cal.getTimeInMillis();
    }
}
