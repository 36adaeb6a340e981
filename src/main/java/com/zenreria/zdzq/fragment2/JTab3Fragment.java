/*
 * Tools tab that shows a banner ad, a top bar whose right button opens settings, and seven tool
 * tiles. As on the home tab, a tile click only records a number in selectedAction and requests an
 * interstitial ad. onFragmentVisible later starts the matching screen and clears the number, so
 * the two methods communicate only through that field.
 */
package com.zenreria.zdzq.fragment2;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.phoneinfo.tools.app.R;
import com.zenreria.zdzq.activty.GradienterActivity;
import com.zenreria.zdzq.activty.MagnifierActivity;
import com.zenreria.zdzq.activty.MoreMediaActivity;
import com.zenreria.zdzq.activty.MyVideoActivity;
import com.zenreria.zdzq.activty.ShouDianTongActivity;
import com.zenreria.zdzq.ad.AdFragment;
import com.zenreria.zdzq.util.PermissionHelper;
import com.zenreria.zdzq.bijiben.BiJiBenActivity;
import com.zenreria.zdzq.jactivity.SettingActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 手机工具
 *
 */
public class JTab3Fragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.bt_gjx_1)
    ImageView bt_gjx_1;

    /**
     * -1 means no action is pending, and no case in onFragmentVisible matches it; that method sets
     * it back to -1 once the action has run.
     */
    private int selectedAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initData(View rootView) {
        setupTopBar();
    }

    private void setupTopBar() {
        showBannerAd(fl);
        topbar.setTitle("手机工具");
        topbar.addRightImageButton(R.mipmap.sjxnds_md, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.start(getActivity());
            }
        });
    }

    @OnClick
    public void onclick(View v) {
        // Case order does not follow the stored numbers; for example, bt_gjx_4 stores 3 and
        // bt_gjx3 stores 6. Only the number decides which screen onFragmentVisible opens, so a new
        // tile needs a free number here and a matching case there.
        switch (v.getId()) {
            case R.id.bt_gjx_1: {
                selectedAction = 1;
                break;
            }
            case R.id.bt_gjx_4: {
                selectedAction = 3;
                break;
            }
            case R.id.bt_gjx_2: {
                selectedAction = 2;
                break;
            }
            case R.id.bt_gjx_3: {
                selectedAction = 4;
                break;
            }
            case R.id.bt_gjx2: {
                selectedAction = 5;
                break;
            }
            case R.id.bt_gjx4: {
                selectedAction = 7;
                break;
            }
            case R.id.bt_gjx3: {
                selectedAction = 6;
                break;
            }

        }
        // This runs for every click, whether or not an id matched.
        showInterstitialAd();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // 执行点击时记录下的操作
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (selectedAction) {
                    case 1: {
                        startActivity(new Intent(getActivity(), ShouDianTongActivity.class));
                        break;
                    }
                    case 2: {
                        startActivity(new Intent(getActivity(), BiJiBenActivity.class));
                        break;
                    }
                    case 3: {
                        startActivity(new Intent(getActivity(), MagnifierActivity.class));
                        break;
                    }
                    case 4: {
                        startActivity(new Intent(getActivity(), GradienterActivity.class));
                        break;
                    }
                    case 5: {
                        // Numbers 5 and 7 open the same MyVideoActivity and differ only in the int
                        // passed to launch: 0 for bt_gjx2 and 1 for bt_gjx4.
                        MyVideoActivity.Companion.launch(getActivity(),0);
                        break;
                    }
                    case 6: {
                        // Case 6 opens MoreMediaActivity only from onGranted. The permission is
                        // passed as a plain string, and selectedAction is cleared right after the
                        // request is issued rather than after the result.
                        PermissionHelper.requestPermissions(getActivity(),"存储权限：用于获取本地音频资源", new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startActivity(new Intent(getActivity(), MoreMediaActivity.class));
                            }
                        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                        break;
                    }
                    case 7: {
                        MyVideoActivity.Companion.launch(getActivity(),1);
                        break;
                    }

                }
                // Run once: the next visit opens nothing until another tool is tapped.
                selectedAction = -1;

            }
        });
    }

}
