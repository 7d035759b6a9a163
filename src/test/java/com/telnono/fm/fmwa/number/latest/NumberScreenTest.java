/*
 * Checks what number_screen does as it opens, beside its form: the RatingDialog governed by
 * AppConfig.RATE and the "rated" preference, the update AlertDialog governed by AppConfig.UPDATE,
 * and the android-job request that later posts a notification. Each test sets AppConfig before
 * opening the screen, since the screen reads it during setup. The job test plays the platform's
 * part by hand: it takes the JobInfo that android-job gave JobScheduler, starts PlatformJobService
 * with it, and polls until the notification appears.
 */
package com.telnono.fm.fmwa.number.latest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.v21.PlatformJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/** number_screen's rating and update prompts and the periodic notification it schedules. */
@RunWith(RobolectricTestRunner.class)
public class NumberScreenTest extends AppTest {
    /**
     * "0" when the preference was never written.
     */
    private static String rated() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("rated", "0");
    }

    @Test
    public void rateOnePromptsUntilStarsArePicked() {
        AppConfig.RATE = "1";
        AppConfig.RATE_CONTENT = "How do you like it?";
        open(number_screen.class);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("How do you like it?", dialog.getTitleTextView().getText().toString());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // Showing the prompt alone does not mark the app as rated.
        assertEquals("0", rated());

        // Picking stars writes "1" at once, before any submit.
        dialog.getRatingBarView().setRating(4);
        assertEquals("1", rated());
        open(number_screen.class);
        // The same dialog object is still the latest, so the second opening showed no new prompt
        // once rated was "1".
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void otherRateShowsSessionCountedPromptAtEverySecondOpening() {
        AppConfig.RATE = "0";
        // The prompt shows on openings 2 and 4 only: the second opening of each pair.
        for (int opening = 1; opening <= 4; opening++) {
            open(number_screen.class);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (opening % 2 == 1) {
                // On odd openings there is either no dialog yet or the previous, dismissed one.
                assertTrue(dialog == null || !dialog.isShowing());
            } else {
                assertTrue(dialog.isShowing());
                assertEquals("Please Rate us, Thanks.",
                        ((RatingDialog) dialog).getTitleTextView().getText().toString());
                // Dismissed so the next odd opening sees no dialog showing.
                dialog.dismiss();
            }
        }
    }

    @Test
    public void updateOneAsksToInstallTheNewApp() {
        open(number_screen.class);
        // With the restored default UPDATE no dialog is made at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AppConfig.UPDATE = "1";
        AppConfig.UPDATE_CONTENT = "A new version is out.";
        AppConfig.NEW_APP = "https://example.com/new-app";
        number_screen screen = open(number_screen.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("A new version is out.", shadowOf(dialog).getMessage().toString());
        // Not cancelable: back cannot dismiss it, only the button.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog delivers its button click through a posted message, so the looper must run
        // before the Intent exists.
        wait(0);
        Intent view = next(screen);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/new-app"), view.getData());
        // After starting the new app's link the screen finishes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void periodicJobPostsNotificationThatOpensSplash() throws Exception {
        open(number_screen.class);
        // Exactly one request under the tag after one opening.
        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag(JobLauncher.TAG);
        assertEquals(1, requests.size());
        JobRequest request = requests.iterator().next();
        // 300 minutes is a five-hour period; the five-minute flex lets each run fall in the last
        // five minutes of the period.
        assertEquals(TimeUnit.MINUTES.toMillis(300), request.getIntervalMs());
        assertEquals(TimeUnit.MINUTES.toMillis(5), request.getFlexMs());

        // The platform's part: JobScheduler runs the job when it is due.
        Context context = RuntimeEnvironment.getApplication();
        // android-job's request id is also the platform job id, so the pending JobInfo is found
        // with it.
        JobInfo info = context.getSystemService(JobScheduler.class).getPendingJob(request.getJobId());
        // The job id and extras come from the pending JobInfo, which is how PlatformJobService
        // finds the request to run.
        Robolectric.setupService(PlatformJobService.class).onStartJob(new JobParameters(null, null,
                info.getId(), info.getExtras(), null, null, 0, false, false, false, null, null, null));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The job runs off the main thread, so this polls for up to ten seconds, running the
        // looper and sleeping between checks.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(manager).size() == 0 && System.currentTimeMillis() < end) {
            wait(0);
            Thread.sleep(10);
        }
        // The job posts under notification id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals("Watch Football Match\uD83D\uDD25!", notification.extras.getString(Notification.EXTRA_TITLE));
        // The channel the notification must name on Android O and later.
        assertEquals("notify_001", notification.getChannelId());
        // The content intent's saved Intent shows that tapping the notification opens the splash.
        assertEquals(splach_screen.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
