/*
 * Walks the app screen by screen, starting from its launcher intent. Each pass builds the activity
 * the last one started, lets the looper settle, prints and saves the view tree, and taps the agree
 * button when a dialog is showing. The walk stops when a screen starts nothing or after ten
 * screens, and then the local server is stopped.
 */
package com.tordevik.oldcamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.server.StandInServer;

/**
 * The app's start here (not a unit test): starts the stand-in server, points the app's server
 * settings (LeanCloud, SMS) at it, launches the manifest's launcher activity and follows each
 * activity it starts, printing every screen's views and saving a picture of it to target/screens/.
 * On the first-run rule dialog it taps 同意 as a person would.
 * Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StandInServer server = LocalServer.get();
        System.out.println("[start] stand-in server at " + server.url());
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The limit of ten screens ends a loop where two activities keep starting each other; a
        // null intent means the last screen started nothing.
        for (int screen = 0; intent != null && screen < 10; screen++) {
            // A started class that is not an Activity makes asSubclass throw ClassCastException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            show(cls.getSimpleName(), activity.getWindow().getDecorView());
            // Only the newest dialog is checked, so an older one still showing is neither printed
            // nor tapped.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(cls.getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                View agree = find(dialog.getWindow().getDecorView(), "同意");
                if (agree != null) {
                    System.out.println("[start] tapping 同意");
                    agree.performClick();
                    settle();
                }
            }
            // Read after the dialog tap, so an activity started by agreeing is followed too.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }

    private static void settle() throws InterruptedException {
        // Five rounds of a real 200 ms sleep plus two seconds of looper time give background
        // threads time to post their results: about one second of wall time and ten seconds of
        // looper time.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    private static View find(View view, String text) {
        // contentEquals compares characters, so styled text matches as well; the search is
        // depth-first and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("[screen] " + name);
        print(root, "  ");
        // A view that was never laid out has zero size, and createBitmap rejects zero, so both
        // sides are at least 1.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        String id = "";
        try {
            // Ids of 0 or below, NO_ID among them, have no resource name to look up.
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException e) {
            // An id made at run time has no name.
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Hidden views are not printed, but their children are still visited and printed when they
        // are visible themselves.
        if (view.getVisibility() == View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
