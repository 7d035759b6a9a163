/*
 * Runs as a JUnit test only to show the app's first screen: it serves the files in the stubs
 * folder on a free port, routes the app's HTTP through it, opens the launcher activity and waits
 * until it answers. It then prints the splash's visible views, each dialog still showing and the
 * latest toast, and draws the decor view into target/splash.png. NATIVE graphics mode makes Canvas
 * draw real pixels, which the PNG needs.
 */
package com.telnono.fm.fmwa.number.latest;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import server.StubServer;

/**
 * The start command (README), not a test: starts the stand-in server, taps the launcher icon,
 * lets the splash's requests be answered, prints what the screen shows and writes target/splash.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; useProxy reads the one actually bound.
        HttpServer server = StubServer.start(0, new File("stubs"));
        SplashTest.useProxy(server);
        splach_screen splash = SplashTest.launch();
        SplashTest.awaitAnswers(splash);
        System.out.println("Screen " + splash.getLocalClassName() + ":");
        print(splash.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.getWindow().getDecorView());
            }
        }
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

        View screen = splash.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on the decor view having
        // been laid out when setup() made it visible.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // FileOutputStream fails if the target folder does not exist.
        try (OutputStream out = new FileOutputStream("target/splash.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/splash.png");
        server.stop(0);
    }

    /** Each visible view that has an id or a text. */
    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts are TextViews, so they print their text; other views print their
        // content description.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (view.getId() != View.NO_ID || (text != null && text.length() > 0)) {
            // A view with no id prints without a name: a nameless TextView showing Hi prints as
            // two spaces, then TextView "Hi".
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + " ";
            // A non-null but empty text still prints as two quotes when the view has an id.
            System.out.println("  " + id + view.getClass().getSimpleName() + (text == null ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, with no indent for depth.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
