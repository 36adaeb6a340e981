/*
 * Has no layout of its own: SettingFragment fills the window's content view.
 */
package com.zenreria.zdzq.jactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenreria.zdzq.fragment2.SettingFragment;

/**
 * Shows the settings tab on a screen of its own.
 */
public class SettingActivity extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the restored fragment is already present, so skipping this keeps a second
        // one from being stacked.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingFragment()).commit();
        }
    }
}
