/*
 * Re-registers goal reminder alarms after the device boots or the app itself is replaced.
 * onReceive loads all goal ids from DatabaseHelper and then calls Console.setreciveralarm once per
 * id for boot-completed or my-package-replaced. It returns early when the goal list is null or
 * empty, the intent is null, or the action is empty.
 */
package com.lannevo.weeks.challenge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lannevo.weeks.challenge.Console;
import com.lannevo.weeks.challenge.Database.DatabaseHelper;

import java.util.ArrayList;

public class BootReceiver extends BroadcastReceiver {
    ArrayList<Integer> goalList;
    @Override
    public void onReceive(final Context context, Intent intent) {
        DatabaseHelper db = new DatabaseHelper(context);
        Log.e("Boot","SystemBootReceiver");
        goalList = db.getallgoalid();
        if (goalList == null)return;
        // The null intent is checked only after the database query, so that query runs on every
        // broadcast.
        if (intent == null || goalList.size() <= 0)return;

        String action = intent.getAction();
        if (TextUtils.isEmpty(action))return;

        switch (action) {

            // These actions fall through to break, as do any unlisted ones, so no alarms are set
            // for them.
            case Intent.ACTION_TIME_CHANGED:
            case Intent.ACTION_PACKAGE_RESTARTED:
            case Intent.ACTION_PACKAGE_REPLACED:
            case Intent.ACTION_PACKAGE_ADDED:
            case Intent.ACTION_PACKAGE_REMOVED:
                break;
            // After a reboot the alarms must be set again, so each stored goal id is passed to
            // setreciveralarm in list order.
            case Intent.ACTION_BOOT_COMPLETED:
                for(int i = 0;i<goalList.size();i++)
                    Console.setreciveralarm(context,goalList.get(i));
                break;
            case Intent.ACTION_MY_PACKAGE_REPLACED:
                for(int i = 0;i<goalList.size();i++)
                    Console.setreciveralarm(context,goalList.get(i));
                break;
        }
    }
}
