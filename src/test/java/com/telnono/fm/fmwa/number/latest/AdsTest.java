/*
 * Drives each screen's button under every AD_NETWORK value and checks, through started Intents,
 * toasts and log tags, that the ad attempt never stops the flow. clickThrough fills a field if one
 * is given, lets two seconds pass on the main looper, clicks, and reads the Intent the click
 * started. bannerScreens opens the three screens that hold a banner_container, and the banner
 * tests count children, log lines and toasts across them. Every test changes static AppConfig
 * fields, which AppTest's @Before restores, so each test starts from the compiled values.
 */
package com.telnono.fm.fmwa.number.latest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The ad attempt after each screen's button and the banner chain, for each AD_NETWORK. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTest {
    /**
     * Each test loops over these and sets AppConfig.AD_NETWORK before opening any screen, since
     * the screens read it as they open.
     */
    private static final String[] NETWORKS = {"facebook", "admob", "startapp"};

    /**
     * verify_screen reads the "sms" extra; "123-456" has the first-second shape that code_screen
     * sends.
     */
    private static Intent verifyIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), verify_screen.class).putExtra("sms", "123-456");
    }

    /** Clicks the screen's button with a valid entry and returns the screen it started. */
    private static String clickThrough(Activity screen, int button, int field, String entry) {
        // A field of 0 means the screen has no entry to fill, as for the splash, verify_screen and
        // open_screen.
        if (field != 0) {
            ((EditText) screen.findViewById(field)).setText(entry);
        }
        // verify_screen enables its button only after two seconds, so the clock must pass that
        // before the click; on other screens the wait does no harm.
        wait(2000);
        screen.findViewById(button).performClick();
        // If the click started nothing, next gives null and this throws, which fails the test.
        return nextScreen(screen);
    }

    /**
     * Fresh activities on every call, so toast and log counts keep growing across calls within one
     * test.
     */
    private static Activity[] bannerScreens() {
        return new Activity[] {open(number_screen.class), open(verify_screen.class, verifyIntent()),
                open(profile_screen.class)};
    }

    @Test
    public void adAttemptAfterEachButtonLeavesNextScreenStarted() throws Exception {
        for (String network : NETWORKS) {
            AppConfig.AD_NETWORK = network;
            assertEquals(number_screen.class.getName(),
                    clickThrough(SplashTest.launch(), R.id.imageButton, 0, null));
            assertEquals(code_screen.class.getName(),
                    clickThrough(open(number_screen.class), R.id.button, R.id.editText, "0612345678"));
            assertEquals(loading_screen.class.getName(),
                    clickThrough(open(verify_screen.class, verifyIntent()), R.id.button3, 0, null));
            assertEquals(user_load_screen.class.getName(),
                    clickThrough(open(profile_screen.class), R.id.button4, R.id.editText3, "abcd"));
            assertEquals(loading_screen.class.getName(),
                    clickThrough(open(open_screen.class), R.id.imageButton3, 0, null));
        }
        // Over all fifteen clicks, no ad attempt logged a show error.
        assertTrue(ShadowLog.getLogsForTag("showintererr").isEmpty());
    }

    @Test
    public void emptyFacebookInterstitialIdToasts() throws Exception {
        // The chained assignment empties all four interstitial IDs at once.
        AppConfig.FB_INTER_ONE = AppConfig.FB_INTER_TWO = AppConfig.FB_INTER_THREE = AppConfig.FB_INTER_FOUR = "";
        SplashTest.launch();
        // Thread.sleep lets the splash's background request fail while wait(10) runs the main
        // looper to deliver that failure; the loop ends once the failure log appears.
        while (ShadowLog.getLogsForTag("NO INTERNET 2").isEmpty()) { // no config server here: one toast more
            Thread.sleep(10);
            wait(10);
        }
        bannerScreens();
        open(open_screen.class);
        // Six in all: the splash's network failure plus the toasts from the four screens opened
        // with empty IDs.
        assertEquals(6, ShadowToast.shownToastCount());
        // The latest toast comes from open_screen, the last screen opened.
        assertEquals("Fcaebook Intersital Id not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerChainEndsWithStartAppBanner() {
        for (String network : NETWORKS) {
            AppConfig.AD_NETWORK = network;
            // Cleared per network so the log counts below belong to this network's three screens
            // only.
            ShadowLog.clear();
            for (Activity screen : bannerScreens()) {
                LinearLayout container = screen.findViewById(R.id.banner_container);
                // Whatever fails before it, each chain leaves exactly one view in the container,
                // and that view is the StartApp Banner.
                assertEquals(1, container.getChildCount());
                assertTrue(container.getChildAt(0) instanceof Banner);
            }
            // "facebook" and "admob" reach StartApp through AdMob's failure; other values directly.
            assertEquals("startapp".equals(network) ? 0 : 3, ShadowLog.getLogsForTag("admob_banner failed").size());
            // The StartApp banner also logs a failure on all three screens, yet stays in the
            // container.
            assertEquals(3, ShadowLog.getLogsForTag("sa_banner failed").size());
        }
    }

    @Test
    public void emptyFacebookBannerIdToastsOnlyWhenFacebookComesFirst() {
        // Only the banner IDs are emptied; the interstitial IDs keep their defaults.
        AppConfig.FB_NB_ONE = AppConfig.FB_NB_TWO = AppConfig.FB_NB_THREE = "";
        AppConfig.AD_NETWORK = "admob";
        for (Activity screen : bannerScreens()) {
            // With admob first, Facebook is never asked for a banner, so the empty IDs show no
            // toast and the chain still adds its banner.
            assertEquals(1, ((LinearLayout) screen.findViewById(R.id.banner_container)).getChildCount());
        }
        assertEquals(0, ShadowToast.shownToastCount());

        AppConfig.AD_NETWORK = "facebook";
        for (Activity screen : bannerScreens()) {
            // With Facebook first and no ID, the chain stops at a toast and adds no view, one
            // toast per screen, three in all.
            assertEquals(0, ((LinearLayout) screen.findViewById(R.id.banner_container)).getChildCount());
        }
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("The Facebook banner wasn't loaded yet.", ShadowToast.getTextOfLatestToast());
    }
}
