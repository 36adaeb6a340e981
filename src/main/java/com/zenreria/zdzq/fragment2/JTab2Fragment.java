/*
 * Tab fragment whose only work is inflating fragment_tab2 and placing a banner ad into fl when
 * initData runs. The top bar is bound but not configured here.
 */
package com.zenreria.zdzq.fragment2;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.phoneinfo.tools.app.R;
import com.zenreria.zdzq.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JTab2Fragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initData(View rootView) {
        attachAdBanner();
    }

    private void attachAdBanner() {
        showBannerAd(fl);
    }
}
