/*
 * Boots the main activity under Robolectric after making the data partition report the host disk.
 * It then lets queued main-thread work run and walks the window's view tree, printing every
 * visible non-empty text.
 */
package com.zenreria.zdzq;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenreria.zdzq.jactivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/**
 * Starts the app's launcher under Robolectric, the host here, and prints the texts its screen
 * shows: {@code mvn -B test -Dtest=StartApp}. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Walks depth first in child order; an invisible or gone view hides its whole subtree, because
     * the return comes before the child loop.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() {
        // The data partition reports this machine's disk.
        File disk = new File("/");
        // Sizes are counted in 4096-byte blocks, with no free blocks and the host's usable space
        // as available. The int casts hold only for disks under 8 TiB, since 2^31 blocks of 4096
        // bytes make 8 TiB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (disk.getTotalSpace() / 4096), 0,
                (int) (disk.getUsableSpace() / 4096));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Runs what the activity posted during setup, so the printed texts are the ones it fills
        // in afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        print(main.getWindow().getDecorView());
    }
}
