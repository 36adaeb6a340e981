/*
 * Home tab that shows a banner ad, a titled top bar with a settings button, three storage figures,
 * and four tiles that open detail screens. A tile click stores a number in selectedAction and
 * shows an interstitial ad. onFragmentVisible later maps that number to a screen and clears it, so
 * the click handler and the visibility callback share only that one field.
 */
package com.zenreria.zdzq.fragment2;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.phoneinfo.tools.app.R;
import com.zenreria.zdzq.activty.RuanJianXinXiXiActivity;
import com.zenreria.zdzq.activty.ScreenDetectionActivity;
import com.zenreria.zdzq.activty.WangLuoXinXiActivity;
import com.zenreria.zdzq.activty.YingJianXinXiActivity;
import com.zenreria.zdzq.ad.AdFragment;
import com.zenreria.zdzq.util.PermissionHelper;
import com.zenreria.zdzq.util.StorageStats;
import com.zenreria.zdzq.entity.MessageEvent;
import com.zenreria.zdzq.jactivity.SettingActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 *
 */
public class JHomeFragment extends AdFragment {
    /**
     * fl is the container the banner ad is placed into by setupTopBar.
     */
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * tv_sy_1 to tv_sy_3 show the total, used and percentage values from StorageStats, and are
     * filled only in initData.
     */
    @BindView(R.id.tv_sy_1)
    TextView tv_sy_1;
    @BindView(R.id.tv_sy_2)
    TextView tv_sy_2;
    @BindView(R.id.tv_sy_3)
    TextView tv_sy_3;

    /**
     * -1 means no action is pending; onFragmentVisible has no case for it, so nothing is opened,
     * and it sets the value back to -1 once the action has run.
     */
    private int selectedAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initData(View rootView) {
        setupTopBar();
        // The array is read by index: entry 0 follows the total label, entry 1 follows the used
        // label, and entry 2 gets a percent sign appended. It must have at least three entries or
        // indexing throws.
        String[] str = StorageStats.STAEM.getStorageInfo();
        tv_sy_1.setText("总共：" + str[0]);
        tv_sy_2.setText("已用：" + str[1]);
        tv_sy_3.setText(str[2] + "%");
    }

    /**
     * The body is empty, so a delivered MessageEvent has no effect on this fragment.
     */
    @Subscribe(sticky = true)//订阅粘性事件MessageEvent
    public void onMessageEvent(MessageEvent event) {

    }

    private void setupTopBar() {
        // setupTopBar also places the banner into fl, so the ad is requested whenever initData
        // runs.
        showBannerAd(fl);
        topbar.setTitle("手机信息");
        // The right image button uses the R.id.topbar_right_btn id and opens the settings screen
        // through SettingActivity.start.
        topbar.addRightImageButton(R.mipmap.sjxnds_md, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.start(getActivity());
            }
        });
    }

    /**
     * A click only records the choice and shows an interstitial ad; the screen itself is opened
     * later in onFragmentVisible. An id with no case leaves the choice as it was.
     */
    @OnClick
    public void onclick(View v) {
        // Example: tapping bt_sy4_1 stores 3, which onFragmentVisible turns into a permission
        // request followed by WangLuoXinXiActivity.
        switch (v.getId()) {
            case R.id.bt_sy_1: {
                selectedAction = 1;
                break;
            }
            case R.id.bt_sy_2: {
                selectedAction = 2;
                break;
            }
            case R.id.bt_sy4_1: {
                selectedAction = 3;
                break;
            }
            case R.id.bt_sy4_3: {
                selectedAction = 4;
                break;
            }
        }
        // The interstitial is requested for every click, even one whose id matched no case.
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
                        startActivity(new Intent(getActivity(), YingJianXinXiActivity.class));
                        break;
                    }
                    case 2: {
                        startActivity(new Intent(getActivity(), RuanJianXinXiXiActivity.class));
                        break;
                    }
                    case 3: {
                        // Case 3 asks for phone state plus coarse and fine location.
                        // WangLuoXinXiActivity starts only from onGranted, and the reset below
                        // does not wait for that result.
                        PermissionHelper.requestPermissions(getActivity(),"电话状态权限，地理位置权限：用于获取网络信息数据", new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startActivity(new Intent(getActivity(), WangLuoXinXiActivity.class));
                            }
                        }, android.Manifest.permission.READ_PHONE_STATE,android.Manifest.permission.ACCESS_COARSE_LOCATION,android.Manifest.permission.ACCESS_FINE_LOCATION);
                        break;
                    }
                    case 4: {
                        startActivity(new Intent(getActivity(), ScreenDetectionActivity.class));
                        break;
                    }
                }
                // Run once: the next visit opens nothing until another tile is tapped.
                selectedAction = -1;

            }
        });
    }
}
