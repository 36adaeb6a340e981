/*
 * Wires three tab buttons, each replacing whatever fragment is in R.id.container with a fresh
 * instance of its tab. Re-tapping a tab therefore rebuilds it rather than reusing it.
 */
package com.zenreria.zdzq.jactivity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.fragment2.JHomeFragment;
import com.zenreria.zdzq.fragment2.JTab2Fragment;
import com.zenreria.zdzq.fragment2.JTab3Fragment;

/**
 * The launcher: three tabs, home, the banner tab and tools.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_home).setOnClickListener(v -> show(new JHomeFragment()));
        findViewById(R.id.tab_2).setOnClickListener(v -> show(new JTab2Fragment()));
        findViewById(R.id.tab_tools).setOnClickListener(v -> show(new JTab3Fragment()));
        // After a recreation the fragment manager restores the previous tab itself; adding home
        // again would replace that tab.
        if (savedInstanceState == null) {
            show(new JHomeFragment());
        }
    }

    private void show(Fragment tab) {
        getFragmentManager().beginTransaction().replace(R.id.container, tab).commit();
    }
}
