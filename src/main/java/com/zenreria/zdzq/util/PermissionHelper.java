/*
 * request first checks which permissions are still missing, and if none are, it calls onGranted at
 * once with no dialog. Otherwise it shows the reason, and only the confirm button leads on to ask.
 * ask opens the all-files settings screen and/or the runtime request, then checks again on the
 * activity's next resume. Cancelling the dialog ends the flow with no callback.
 */
package com.zenreria.zdzq.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions after telling the user why. onGranted runs once all are granted; nothing
 * runs on refusal. All-files access is asked for through the system settings screen, the rest
 * through the runtime request.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    public static void request(Activity activity, String why, PermissionCallback callback, String... permissions) {
        // An empty permission list counts as all granted.
        if (missing(activity, permissions).isEmpty()) {
            callback.onGranted();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(why)
                .setPositiveButton("确定", (dialog, which) -> ask(activity, callback, permissions))
                .setNegativeButton("取消", null)
                .show();
    }

    public static void requestPermissions(Activity activity, String why, PermissionCallback callback, String... permissions) {
        request(activity, why, callback, permissions);
    }

    /**
     * Keeps the input order and lists each permission for which d.c.a.j.d(activity, permission)
     * returns false.
     */
    private static List<String> missing(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!d.c.a.j.d(activity, permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private static void ask(Activity activity, PermissionCallback callback, String... permissions) {
        List<String> missing = missing(activity, permissions);
        // remove returns true only if that permission was missing, and it takes it out of the list
        // so it is never passed to requestPermissions.
        if (missing.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        }
        if (!missing.isEmpty()) {
            // The request code is always 0, and the answer is not read here; the resume check
            // below decides instead.
            activity.requestPermissions(missing.toArray(new String[0]), 0);
        }
        // The answers come back to the activity, so they are checked again when it resumes.
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                // Unregistering first makes the check run exactly once, so later resumes never
                // call onGranted again. The listener is registered on the activity itself, so only
                // that activity's resume triggers it.
                activity.unregisterActivityLifecycleCallbacks(this);
                // The full original list is checked again, so a refusal by either route means no
                // callback.
                if (missing(activity, permissions).isEmpty()) {
                    callback.onGranted();
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
    }
}
