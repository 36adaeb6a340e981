/*
 * Fills the shared info-text layout with the app name and the installed version, under a top bar
 * whose back button closes the screen.
 */
package com.zenreria.zdzq.activty;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.ad.AdActivity;

/**
 * The app's name and version.
 */
public class AboutActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_text;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("关于我们");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        String version;
        try {
            // The version comes from this package's own PackageInfo. If the lookup fails, the text
            // still shows the label, followed by an empty version.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) findViewById(R.id.tv)).setText(getString(R.string.app_name) + "\n版本:" + version);
    }
}
