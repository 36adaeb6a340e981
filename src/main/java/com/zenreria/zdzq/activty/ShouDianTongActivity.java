/*
 * Runs a flashlight screen. A tap on the kaiguan image turns the torch on or off through
 * CameraManager and swaps the image to match. Pausing or destroying the screen turns the torch off
 * and resets the image. initViews must run first, since it obtains cameraManager, which the click
 * handler, onPause and onDestroy all use.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.toolbox.app.main.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShouDianTongActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.kaiguan)
    ImageView kaiguan;

    /**
     * Tracks the state the last tap asked for; each branch of the click handler flips it and picks
     * the image from it.
     */
    protected boolean torchOn;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initViews() {
        topbar.setTitle("手电筒");
        // Obtained here because the activity's context is needed, and onPause and onDestroy rely
        // on this having run before them.
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        topbar.addLeftImageButton(R.mipmap.jsq_back, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        kaiguan.setOnClickListener(new View.OnClickListener() {
            // setTorchMode exists only from API 23, which is why this, onPause and onDestroy
            // check SDK_INT before calling it.
            @Override
            public void onClick(View v) {
                if (!torchOn) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) cameraManager.setTorchMode("0", true);
                    } catch (CameraAccessException e1) {
                        e1.printStackTrace();
                    }
                    // The flag and image change even when the torch call is skipped on older
                    // systems or throws, so the image follows taps rather than the hardware.
                    torchOn = true;
                    kaiguan.setBackgroundResource(R.mipmap.anniuniu1);
                } else {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) cameraManager.setTorchMode("0", false);
                    } catch (CameraAccessException e1) {
                        e1.printStackTrace();
                    }
                    kaiguan.setBackgroundResource(R.mipmap.kaiguan);
                    torchOn = false;
                }
            }
        });
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private CameraManager cameraManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoudiantong;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                cameraManager.setTorchMode("0", false);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        kaiguan.setBackgroundResource(R.mipmap.kaiguan);
        torchOn = false;
    }

    /**
     * Switching off here keeps the torch from staying on while the screen is in the background,
     * and the next return starts from the off image.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                cameraManager.setTorchMode("0", false);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        kaiguan.setBackgroundResource(R.mipmap.kaiguan);
        torchOn = false;
    }

    /**
     * Returns false; the banner for this screen comes from the showBanner call in initViews.
     */
    @Override
    protected boolean shouldShowBanner() {
        return false;
    }

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
}
