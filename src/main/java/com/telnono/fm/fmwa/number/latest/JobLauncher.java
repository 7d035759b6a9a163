/*
 * Runs as a periodic background job that posts one notification. number_screen calls
 * SchedulePeriodicJob; the job library gets a job for TAG from JobSinglton, and onRunJob then
 * builds and posts the notification on a new thread. Tapping the notification opens splach_screen.
 * The notification uses the channel notify_001, which is created on Android O and later just
 * before posting.
 */
package com.telnono.fm.fmwa.number.latest;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

public class JobLauncher extends Job implements JobCreator {
        /**
         * Must match the case in JobSinglton.create and the tag given to the JobRequest, or the
         * scheduled job gets no instance to run.
         */
        public static final String TAG = "JOB";
        @NonNull
        @Override
        protected Result onRunJob(@NonNull Params params) {
            // Lifts StrictMode limits on the job's thread; the spawned thread sets the same policy
            // for itself at its start.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            // openNotification runs on a separate thread, so SUCCESS is returned at once whether
            // or not the notification is posted; any exception is only logged.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Log.d("starty connection", "nconnect");
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                        openNotification();
                    } catch (Exception e) {
                        try {
                            Log.d("No internet connection", e.toString());
                            e.printStackTrace();
                        } catch (Exception ex) {
                            Log.d("No internet connection", ex.toString());
                            ex.printStackTrace();
                        }
                    }
                }
            }).start();
            return Result.SUCCESS;
        }
        /**
         * Repeats every 300 minutes (5 hours) with a 5-minute flex window; setUpdateCurrent
         * replaces an existing request with the same tag, so each call from number_screen.onCreate
         * keeps a single schedule.
         */
        public static void SchedulePeriodicJob() {
            new JobRequest.Builder(JobLauncher.TAG)
                    .setPeriodic(TimeUnit.MINUTES.toMillis(300), TimeUnit.MINUTES.toMillis(5))
                    .setUpdateCurrent(true)
                    .build()
                    .schedule();

        }
        @Nullable
        @Override
        public Job create(@NonNull String tag) {

            return null;
        }
    /**
     * Builds the notification first and then creates the channel, but both are done before notify,
     * so the channel exists when the notification is posted on O and later.
     */
    public void openNotification() {
        // The channel id here must equal channelId below; otherwise, on O and later, the
        // notification has no channel.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getContext(), "notify_001");
        Intent intent = new Intent(getContext(),splach_screen.class);
        // Request code 0 with no flags; tapping starts splach_screen with a plain intent that
        // carries no extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, 0);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();


        bigText.bigText("Watch Football Match \uD83D\uDD25, Enjoy!");
        bigText.setBigContentTitle("Watch Football Match\uD83D\uDD25!");
        bigText.setSummaryText("Watch Football Match \uD83D\uDD25, Enjoy!");

        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setContentTitle("Watch Football Match\uD83D\uDD25!");
        // Uses the launcher icon as the large icon; the small icon is not set in this builder.
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(),
                R.mipmap.ic_launcher));


        mBuilder.setContentText("Watch Football Match \uD83D\uDD25, Enjoy!");
        // Auto-cancel removes the notification once the user taps it.
        mBuilder.setAutoCancel(true);

        // PRIORITY_MAX applies to versions before channels; on O and later the channel's
        // IMPORTANCE_DEFAULT decides.
        mBuilder.setPriority(Notification.PRIORITY_MAX);
        mBuilder.setStyle(bigText);

        NotificationManager mNotificationManager =
                (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = "notify_001";
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Watch Football Match \uD83D\uDD25, Enjoy!",
                    NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }

        // Fixed id 0, so each run replaces the previous notification instead of adding another.
        mNotificationManager.notify(0, mBuilder.build());

    }

}
