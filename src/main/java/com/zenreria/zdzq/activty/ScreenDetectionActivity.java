/*
 * Reads the display's real metrics once when the screen opens. It writes the resolution, density,
 * estimated diagonal and refresh rate into the text view bound through @BindView.
 */
package com.zenreria.zdzq.activty;

import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.TextView;

import butterknife.BindView;

import com.toolbox.app.main.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Screen facts: resolution, density, diagonal size and refresh rate.
 */
public class ScreenDetectionActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_text;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("屏幕检测");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics measures the whole display, including areas covered by system bars.
        display.getRealMetrics(dm);
        // Each side in inches is pixels divided by dots per inch. For example, 1080x2400 at 400
        // dpi both ways gives 2.7 and 6.0, whose hypotenuse of about 6.57 prints as 6.6.
        double inches = Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
        tv.setText("分辨率:" + dm.widthPixels + "x" + dm.heightPixels
                + "\n密度:" + dm.density + " (" + dm.densityDpi + "dpi)"
                + "\n屏幕尺寸:" + String.format("%.1f", inches) + "英寸"
                + "\n刷新率:" + display.getRefreshRate() + "Hz");
    }
}
