/*
 * Turns an alarm broadcast into a goal reminder notification. onReceive reads a request code and a
 * goal name from the intent extras. A code of zero, which is also the default when the extra is
 * missing, ends it with nothing shown. Otherwise it builds a PendingIntent that opens HomeActivity
 * with the code as taskid, creates a channel on Android O and later, and posts a notification
 * whose id is that same code.
 */
package com.lannevo.weeks.challenge.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.lannevo.weeks.challenge.Activity.HomeActivity;
import com.lannevo.weeks.challenge.R;

/**
 * AlarmReceiver shows the reminder notification for a goal when its alarm fires.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String NOTIFICATION_CHANNEL_ID = "com.lannevo.weeks.challenge";
    public static int MID = 1;

    public AlarmReceiver() {
    }

    /**
     * Rebuilt on every onReceive; it holds a builder only until notify is called.
     */
    Notification.Builder mNotifyBuilder;
    /**
     * Overwritten from each received intent, so values never carry over between alarms.
     */
    int code = 0;
    String goal_name = "";

    @Override
    public void onReceive(final Context context, Intent intent) {
        // A missing extra yields 0, which the check below treats as no reminder to show.
        code = intent.getIntExtra("alarmRequestCode", 0);
        // getStringExtra returns null when the extra is absent, so the notification title may be
        // null.
        goal_name = intent.getStringExtra("alarmRequestGoalName");
        Log.e("BroadcastReceiver1", "Code="+code);

        if (code != 0) {
            Log.e("BroadcastReceiver", "Code="+code+", Title = "+goal_name);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent intent1 = new Intent(context, HomeActivity.class);
            intent1.putExtra("taskid",code);
            // If HomeActivity is already in the task, the activities above it are cleared so it is
            // brought forward rather than stacked again.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The alarm's code as request code gives each notification its own PendingIntent, so
            // each tap delivers its own taskid.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, code , intent1, PendingIntent.FLAG_UPDATE_CURRENT);

            // Channels are required from Android O on. Creating a channel whose id already exists
            // does not add a second one, so repeating this on every alarm is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = NOTIFICATION_CHANNEL_ID;
                CharSequence channelName = "TaskCompleted";
                // Low importance posts the notification without sound.
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
                mNotifyBuilder = new Notification.Builder(context, channelId)
                        .setSmallIcon(R.drawable.notification)
                        .setContentTitle(goal_name)
                        .setContentText("Take Challenge yourself for 52 weeks money saving challenge.")
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            }else {
                // Pre-Oreo devices have no notification channels
                mNotifyBuilder = new Notification.Builder(context)
                        .setSmallIcon(R.drawable.notification)
                        .setContentTitle(goal_name)
                        .setContentText("Take Challenge yourself for 52 weeks money saving challenge.").setPriority(Notification.PRIORITY_HIGH)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            }
            // The alarm code doubles as the notification id, so a later alarm with the same code
            // replaces the earlier notification instead of adding another.
            notificationManager.notify(code, mNotifyBuilder.build());
        }
    }
}
