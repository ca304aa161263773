/*
 * Static helpers for screens: short toasts, one shared loading dialog, starting activities, status
 * bar colours, RecyclerView layout managers, fragment replacement, dp conversion and time
 * formatting. Only the loading dialog keeps state: showLoading replaces it and dismissLoading
 * hides and clears it, and every other progress or loading method passes through to those two.
 * Several methods are plain aliases of one another, so any variant behaves the same as the method
 * it calls.
 */
package common.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import lib.dialog.loading.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Small helpers the screens share: toasts, one loading dialog, starting screens, status bar colours,
 * layout managers and time formatting.
 */
public class ActivityUtils {
    /**
     * Only the most recent dialog is tracked; showLoading and dismissLoading are the only places
     * that set this field.
     */
    private static LoadingDialog loading;

    /**
     * Uses LENGTH_SHORT; showMessage and showErrorToast below pass straight through, so all three
     * toasts look the same.
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }

    public static void showErrorToast(Context context, String text) {
        showToast(context, text);
    }

    /**
     * Shows the shared loading dialog with the text, replacing one still shown.
     */
    public static void showLoading(Context context, String text) {
        // Hides the previous dialog first, so it doesn't stay on screen untracked once loading
        // points at the new one.
        dismissLoading();
        loading = new LoadingDialog(context);
        loading.show(text);
    }

    public static void showProgress(Context context, String text) {
        showLoading(context, text);
    }

    public static void dismissLoading() {
        if (loading != null) {
            try {
                loading.hide();
            } catch (IllegalArgumentException ignored) {
                // Its window is already gone with its activity.
            }
        }
        // Cleared even when hide threw, so a later call never tries to hide the same dialog again.
        loading = null;
    }

    public static void hideLoading() {
        dismissLoading();
    }

    public static void dismissProgress() {
        dismissLoading();
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityWithExtras(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void setStatusBarColor(Context context, String color) {
        // Only an Activity has a window to colour, so other contexts are ignored; Color.parseColor
        // throws IllegalArgumentException for strings it cannot read, such as a colour without its
        // leading "#".
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setStatusBarColor(Color.parseColor(color));
        }
    }

    public static void applyStatusBarColor(Context context, String color) {
        setStatusBarColor(context, color);
    }

    /**
     * A light status bar with dark icons.
     */
    public static void setLightStatusBar(Context context, String color) {
        setStatusBarColor(context, color);
        if (context instanceof Activity) {
            View decor = ((Activity) context).getWindow().getDecorView();
            // The OR keeps flags already set on the decor view; assigning the light-status-bar
            // flag alone would clear them.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void showConfirmDialog(Context context, String title, String message,
                                         String positiveText, DialogInterface.OnClickListener positive,
                                         String negativeText, DialogInterface.OnClickListener negative) {
        // show() builds and displays the dialog in one step; a null listener leaves that button
        // only closing the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .show();
    }

    public static LinearLayoutManager createLayoutManager(Context context, int orientation) {
        // false means items are not laid out in reverse; orientation should be
        // LinearLayoutManager.HORIZONTAL or VERTICAL. The two methods below return the same thing.
        return new LinearLayoutManager(context, orientation, false);
    }

    public static LinearLayoutManager linearLayoutManager(Context context, int orientation) {
        return createLayoutManager(context, orientation);
    }

    public static LinearLayoutManager getLinearLayoutManager(Context context, int orientation) {
        return createLayoutManager(context, orientation);
    }

    public static GridLayoutManager getGridLayoutManager(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }

    public static StaggeredGridLayoutManager newLayoutManager(int spanCount, int orientation) {
        return new StaggeredGridLayoutManager(spanCount, orientation);
    }

    /**
     * A transaction that puts the fragment in the container; the caller commits it.
     */
    public static FragmentTransaction replaceFragment(FragmentActivity activity, int containerId, Fragment fragment) {
        // Nothing changes until the returned transaction is committed, and it is not added to the
        // back stack here.
        return activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment);
    }

    public static float dpToPx(Context context, float dp) {
        // Scales by the screen density, e.g. 16 dp on a screen with density 2.0 gives 32.0 px; the
        // result is not rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The milliseconds as a time of day in the zone, in the given pattern (e.g. "HH" of a countdown).
     */
    public static String formatTime(String timeZone, String pattern, long millis) {
        // A new formatter is made on each call, so callers never share one; an unknown zone ID
        // falls back to GMT through TimeZone.getTimeZone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        // E.g. zone "GMT", pattern "HH:mm" and 5400000 ms (90 minutes) give "01:30".
        return format.format(new Date(millis));
    }
}
