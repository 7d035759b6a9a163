/*
 * Runs the launcher activity against a local HTTP server that serves config.json and a lookup
 * table isp.tsv from a temporary folder, with the JVM's proxy properties routing the app's http
 * requests there. serve writes both files, starts the server, launches the splash and runs the
 * looper until it reacts; the tests then check the go button, AppConfig and toasts. Each line of
 * the table holds an IP, an ISP name and a country code, tab-separated. launch, useProxy and
 * awaitAnswers are shared with AdsTest and Launch. stopServer clears the proxy properties so later
 * tests do not route through a stopped server.
 */
package com.telnono.fm.fmwa.number.latest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StubServer;

/** The splash as the launcher starts it, against the stand-in config server and IP lookup. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTest {
    /**
     * A fresh folder per test, deleted afterwards.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Stays null in tests that never call serve, hence the check in stopServer.
     */
    private HttpServer server;

    /** The activity that the manifest names MAIN/LAUNCHER, found as a tap on the icon finds it. */
    static splach_screen launch() throws ClassNotFoundException {
        // Resolved as the launcher resolves it; asSubclass throws if the manifest's launcher
        // activity is not a splach_screen.
        Intent tap = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(tap, 0).activityInfo;
        tap.setClassName(info.packageName, info.name);
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(splach_screen.class), tap)
                .setup().get();
    }

    /** The setting: the app's own URLs reach the stand-in server through the JVM's HTTP proxy. */
    static void useProxy(HttpServer server) {
        // These properties affect only http URLs opened through the JDK's URL handlers, not https.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** Runs the main looper until go shows, a toast or a failure is logged, or 10 s pass. */
    static void awaitAnswers(splach_screen splash) throws InterruptedException {
        // A wall-clock deadline; sleeping gives the background requests time, and idle delivers
        // their results to the main thread.
        long end = System.currentTimeMillis() + 10000;
        // Stops on success (go shown), on any toast, or on either failure log.
        while (System.currentTimeMillis() < end && splash.go.getVisibility() != View.VISIBLE
                && ShadowToast.getLatestToast() == null && ShadowLog.getLogsForTag("NO INTERNET 1").isEmpty()
                && ShadowLog.getLogsForTag("NO INTERNET 2").isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Serves a config with every key that getInfo reads (each AppConfig field but HOUSE_AD). */
    private splach_screen serve(String missingKey, String table) throws Exception {
        JSONObject config = new JSONObject();
        for (Field field : AppConfig.class.getFields()) {
            // Each value is the field's name plus "!", so SHOW gets "SHOW!" and a test can tell
            // which key filled which field.
            if (!field.getName().equals("HOUSE_AD") && !field.getName().equals(missingKey)) {
                config.put(field.getName(), field.getName() + "!");
            }
        }
        write("config.json", config.toString());
        write("isp.tsv", table);
        server = StubServer.start(0, data.getRoot());
        useProxy(server);
        splach_screen splash = launch();
        awaitAnswers(splash);
        return splash;
    }

    private void write(String name, String text) throws IOException {
        Files.write(new File(data.getRoot(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void servedConfigFillsAppConfigAndShowsGo() throws Exception {
        splach_screen splash = serve(null, "127.0.0.1\tOrange Maroc\tMA\n");
        assertEquals(View.VISIBLE, splash.go.getVisibility());
        for (Field field : AppConfig.class.getFields()) {
            // HOUSE_AD is never served, yet ends as "1", set by the app itself.
            assertEquals(field.getName().equals("HOUSE_AD") ? "1" : field.getName() + "!", field.get(null));
        }
        assertNull(ShadowToast.getLatestToast());
        // The latest dialog is the consent form, shown once loaded.
        assertTrue("the consent form shows once loaded", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void listedIspTurnsShowRateUpdateAndHouseAdOff() throws Exception {
        // The caller's line names an ISP on the app's list.
        splach_screen splash = serve(null, "127.0.0.1\tGoogle LLC\tUS\n");
        assertEquals(View.VISIBLE, splash.go.getVisibility());
        assertEquals("0", AppConfig.SHOW);
        assertEquals("0", AppConfig.RATE);
        assertEquals("0", AppConfig.UPDATE);
        assertEquals("0", AppConfig.HOUSE_AD);
        // AD_NETWORK still takes the served value.
        assertEquals("AD_NETWORK!", AppConfig.AD_NETWORK);
    }

    @Test
    public void callerMissingFromLookupTableToastsAndKeepsGoHidden() throws Exception {
        // The table lists another address, so the caller's lookup fails.
        splach_screen splash = serve(null, "10.9.8.7\tOrange Maroc\tMA\n");
        assertEquals("Network Connection Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, splash.go.getVisibility());
    }

    @Test
    public void configWithoutAKeyToastsAndKeepsGoHidden() throws Exception {
        // Only NEW_APP is left out, and that alone fails the config.
        splach_screen splash = serve("NEW_APP", "127.0.0.1\tOrange Maroc\tMA\n");
        assertEquals(View.INVISIBLE, splash.go.getVisibility());
        assertEquals("Network Connection Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goOpensNumberScreenThenTriesAnAd() throws ClassNotFoundException {
        // No server here: go is clicked directly, since performClick runs its listener even while
        // hidden.
        splach_screen splash = launch();
        splash.go.performClick();
        assertEquals(number_screen.class.getName(), nextScreen(splash));
    }
}
