/*
 * Shows a one-time snapshot of network details. initViews sets up the back button on the top bar,
 * then fills eight text views, each with a fixed label plus a value read from NetworkInfoUtil. The
 * values are read only once, so they do not update while the screen stays open.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.toolbox.app.main.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.utils.NetworkInfoUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WangLuoXinXiActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wang_luo_xin_xi;
    }

    @Override
    protected void initViews() {
        initTopBar();
        updateNetworkInfo();
    }

    private void initTopBar() {
        topbar.setTitle("网络信息");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void updateNetworkInfo() {
        tv1.setText("是否有网络连接:" + NetworkInfoUtil.isNetworkConnected(this));
        tv2.setText("WIFI网络是否可用:" + NetworkInfoUtil.isWifiAvailable(this));
        // toString is called on the returned values, so these two getters must not return null, or
        // filling stops here with an exception.
        tv3.setText("WIFI信息:" + NetworkInfoUtil.getWifiInfo(this).toString());
        tv4.setText("WIFI名字:" + NetworkInfoUtil.getWifiName(this).toString());
        tv5.setText("MAC地址:" + NetworkInfoUtil.getMacAddress(this));
        tv6.setText("网络类型:" + NetworkInfoUtil.getNetworkTypeName(this));
        // Maps the state code to a label; a code outside 0 to 4 leaves tv7 with its layout text.
        switch (NetworkInfoUtil.getNetworkState(this)) {
            case 0:
                tv7.setText("网络状态:没有网络");
                break;
            case 1:
                tv7.setText("网络状态:WIFI网络");
                break;
            case 2:
                tv7.setText("网络状态:2G网络");
                break;
            case 3:
                tv7.setText("网络状态:3G网络");
                break;
            case 4:
                tv7.setText("网络状态:4G网络");
                break;
        }
        tv8.setText("运营商:" + NetworkInfoUtil.getOperatorName(this));
    }

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.fl)
    FrameLayout fl;
}
