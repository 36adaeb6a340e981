/*
 * Builds one multi-line text of the running system's facts from Build, the os.version system
 * property and the package manager, and shows it under a top bar with a back button.
 */
package com.zenreria.zdzq.activty;

import android.os.Build;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.toolbox.app.main.R;
import com.zenreria.zdzq.ad.AdActivity;

/**
 * Software facts: Android version, API level, build number, kernel, security patch and the number
 * of installed apps.
 */
public class RuanJianXinXiXiActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_text;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("软件信息");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView tv = findViewById(R.id.tv);
        // Every value is read once when the screen opens. The app count is the size of the package
        // list the package manager returns to this app.
        tv.setText("Android版本:" + Build.VERSION.RELEASE
                + "\nAPI级别:" + Build.VERSION.SDK_INT
                + "\n版本号:" + Build.DISPLAY
                + "\n内核版本:" + System.getProperty("os.version")
                + "\n安全补丁:" + Build.VERSION.SECURITY_PATCH
                + "\n已安装应用:" + getPackageManager().getInstalledPackages(0).size());
    }
}
