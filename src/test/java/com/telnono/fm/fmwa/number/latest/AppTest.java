/*
 * Base class for the Robolectric screen tests: it restores every public static AppConfig field
 * before each test, discards android-job's JobManager after each, and offers helpers to open an
 * activity through its lifecycle, read what it started, and advance the main looper's clock.
 * CONFIG is filled once when the class loads, so it holds the values before any test or splash
 * request changed them. next and nextScreen consume the started Intent, so each started screen can
 * be read only once.
 */
package com.telnono.fm.fmwa.number.latest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** What the screen tests share: AppConfig as the app starts, a fresh JobManager, the looper's clock. */
public abstract class AppTest {
    /**
     * Field to value as loaded, used by resetConfig to undo each test's and each splash's writes.
     */
    private static final Map<Field, Object> CONFIG = new HashMap<>();

    static {
        for (Field field : AppConfig.class.getFields()) {
            try {
                CONFIG.put(field, field.get(null));
            } catch (IllegalAccessException e) {
                // A static initializer cannot throw a checked exception, so the failure is
                // rethrown unchecked.
                throw new AssertionError(e);
            }
        }
    }

    @Before
    public void resetConfig() throws IllegalAccessException {
        for (Map.Entry<Field, Object> entry : CONFIG.entrySet()) {
            // Null as the target because the fields are static.
            entry.getKey().set(null, entry.getValue());
        }
    }

    /** android-job keeps one JobManager for the JVM; the next test's App must make its own. */
    @After
    public void forgetJobManager() throws ReflectiveOperationException {
        Field instance = JobManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Each JobApi caches a proxy as well; clearing them lets the next JobManager build its
        // own.
        for (JobApi api : JobApi.values()) {
            api.invalidateCachedProxy();
        }
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // onCreate timers and dialogs are already posted or shown.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The Intent that the screen started last, or null. */
    static Intent next(Activity screen) {
        // Robolectric removes the Intent it returns, so a second call gives the one started after
        // it, or null.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The class name of the screen that the screen started last. */
    static String nextScreen(Activity screen) {
        // Throws NullPointerException when nothing was started, which fails the calling test.
        return next(screen).getComponent().getClassName();
    }

    static void wait(int millis) {
        // Advances the paused main looper's clock by millis and runs every task that falls due, so
        // timers fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
