/*
 * Walks the screens after the splash one at a time, opening each with the Intent its predecessor
 * would send, and checks timers, input rules, toasts and the next started screen. Timed screens go
 * through opensAfter, which advances the paused main looper to just before the delay and then past
 * it. verify_screen is opened with the very Intent code_screen produced, so the code it shows is
 * the one generated there.
 */
package com.telnono.fm.fmwa.number.latest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens after the splash, each opened from the Intent that the app sends it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTest {
    /**
     * The exact toast text both backup buttons show when nothing is found.
     */
    private static final String NO_BACKUP = "C'ant find any backup in '/sdcard/whatsapp'";

    /** A timed screen starts nothing a tenth of a second early, then its next screen. */
    private static Intent opensAfter(Activity screen, int millis, Class<?> expected) {
        // For 7000 ms: 6900 ms pass with nothing started, then 100 more reach 7000 and the next
        // screen must be started.
        wait(millis - 100);
        assertNull(next(screen));
        wait(100);
        // next consumes the Intent, so it is read once and returned for extra checks.
        Intent intent = next(screen);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void splashRestoreFindsNoBackup() {
        open(splach_screen.class).findViewById(R.id.imageButton2).performClick();
        assertEquals(NO_BACKUP, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void numberOfMoreThanNineCharactersOpensCodeScreen() {
        number_screen screen = open(number_screen.class);
        // Nine characters are rejected; the ten-character number below is accepted.
        type(screen, R.id.editText, "123456789");
        screen.findViewById(R.id.button).performClick();
        assertEquals("The phone number is incorrect.", ShadowToast.getTextOfLatestToast());
        // A rejected entry starts no screen.
        assertNull(next(screen));

        type(screen, R.id.editText, "0612345678");
        screen.findViewById(R.id.button).performClick();
        assertEquals(code_screen.class.getName(), nextScreen(screen));
    }

    @Test
    public void numberScreenBackupFindsNone() {
        open(number_screen.class).findViewById(R.id.button2).performClick();
        assertEquals(NO_BACKUP, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeScreenSendsSmsCodeAfterSevenSeconds() {
        Intent intent = opensAfter(open(code_screen.class), 7000, verify_screen.class);
        // The code has the form first-second, two numbers joined by a dash.
        String[] code = intent.getStringExtra("sms").split("-");
        assertEquals(2, code.length);
        int first = Integer.parseInt(code[0]);
        int second = Integer.parseInt(code[1]);
        // The code is random, so only its ranges are checked: 100 to 865, then 100 to 998.
        assertTrue(first >= 100 && first <= 865);
        assertTrue(second >= 100 && second <= 998);
    }

    @Test
    public void verifyScreenShowsCodeAfterTwoSecondsThenOpensLoading() {
        code_screen code = open(code_screen.class);
        wait(7000);
        Intent intent = next(code);
        verify_screen screen = open(verify_screen.class, intent);
        TextView field = screen.findViewById(R.id.editText2);
        Button verify = screen.findViewById(R.id.button3);
        // Both stay disabled until two seconds after opening.
        assertFalse(field.isEnabled());
        assertFalse(verify.isEnabled());

        wait(2000);
        // After two seconds the field holds exactly the code from the extra.
        assertEquals(intent.getStringExtra("sms"), field.getText().toString());
        assertTrue(verify.isEnabled());
        verify.performClick();
        assertEquals(loading_screen.class.getName(), nextScreen(screen));
    }

    @Test
    public void loadingScreenOpensProfileAfterSevenSeconds() {
        opensAfter(open(loading_screen.class), 7000, profile_screen.class);
    }

    @Test
    public void nameOfMoreThanThreeCharactersOpensUserLoad() {
        profile_screen screen = open(profile_screen.class);
        // Three characters are rejected; "abcd" with four is accepted.
        type(screen, R.id.editText3, "abc");
        screen.findViewById(R.id.button4).performClick();
        assertEquals("Name is incorrect.", ShadowToast.getTextOfLatestToast());
        assertNull(next(screen));

        type(screen, R.id.editText3, "abcd");
        screen.findViewById(R.id.button4).performClick();
        assertEquals(user_load_screen.class.getName(), nextScreen(screen));
    }

    @Test
    public void userLoadScreenOpensOpenScreenAfterEightSeconds() {
        opensAfter(open(user_load_screen.class), 8000, open_screen.class);
    }

    @Test
    public void openScreenButtonsBothOpenLoading() {
        open_screen screen = open(open_screen.class);
        // With the restored default SHOW the button reads Download.
        assertEquals("Download", ((Button) screen.findViewById(R.id.button5)).getText().toString());
        screen.findViewById(R.id.imageButton3).performClick();
        assertEquals(loading_screen.class.getName(), nextScreen(screen));
        // Both the image button and the text button lead to loading_screen.
        screen.findViewById(R.id.button5).performClick();
        assertEquals(loading_screen.class.getName(), nextScreen(screen));

        AppConfig.SHOW = "0";
        // SHOW is read as the screen opens, so it is set before opening a new one.
        Button retry = open(open_screen.class).findViewById(R.id.button5);
        assertEquals("Try Again", retry.getText().toString());
    }
}
