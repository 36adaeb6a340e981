/*
 * Settings tab that shows a banner ad, a personalized-recommendation toggle backed by
 * PersonalizedAdPrefs, the text from AppInfoProvider.getBeianNumber, and rows for policy, privacy,
 * about and feedback. updateSettingsViews draws these views from the current state. viewClick
 * either flips the stored preference and its icon or starts another screen.
 */
package com.zenreria.zdzq.fragment2;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.phoneinfo.tools.app.R;
import com.zenreria.zdzq.activty.AboutActivity;
import com.zenreria.zdzq.activty.FeedbackActivity;
import com.zenreria.zdzq.activty.PrivacyActivity;
import com.zenreria.zdzq.ad.AdFragment;
import com.zenreria.zdzq.ad.PersonalizedAdPrefs;
import com.zenreria.zdzq.util.AppInfoProvider;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment {

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qtv_user_notice)
    TextView qtv_user_notice;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.beian_numb)
    TextView beian_numb;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void updateSettingsViews() {
        showBannerAd(fl);
        // The icon is set from the stored value each time this runs, so a change made elsewhere
        // appears on the next call.
        if (PersonalizedAdPrefs.isEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // 个性化推荐开关只在部分渠道显示
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
            qtv_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
            qtv_user_notice.setVisibility(View.GONE);
        }
        beian_numb.setText(AppInfoProvider.getBeianNumber());
    }

    @OnClick
    public void viewClick(View v) {
        Intent intent = null;
        // Example: with personalization on, a tap on either toggle view sets the closed icon,
        // stores false and returns. With it off, the tap sets the open icon, stores true and
        // breaks with intent still null, so nothing is started.
        switch (v.getId()) {
            case R.id.qib_user_notice:
            case R.id.qtv_user_notice:
                if (PersonalizedAdPrefs.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    PersonalizedAdPrefs.setEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                    return;
                }
                qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                PersonalizedAdPrefs.setEnabled(true);
                Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                break;
            // Policy and privacy open PrivacyActivity with 1 and 0 and return at once, skipping
            // the intent path below.
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                return;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;
            default:
                break;
        }
        // Only the about and feedback cases leave a non-null intent.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
