/*
 * Binds JTab3Fragment: it resolves the top bar, the banner container and the first tool icon. It
 * then attaches a debounced listener that forwards to onclick on all seven tool ids, matching the
 * seven cases onclick handles. Every lookup is required, so the layout must contain each id.
 */
package com.zenreria.zdzq.fragment2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.phoneinfo.tools.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JTab3Fragment_ViewBinding implements Unbinder {
  @UiThread
  public JTab3Fragment_ViewBinding(final JTab3Fragment target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    // One lookup serves bt_gjx_1 both as the ImageView field and as a click source. castView
    // checks its type, and the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.bt_gjx_1, "field 'bt_gjx_1' and method 'onclick'");
    target.bt_gjx_1 = Utils.castView(view, R.id.bt_gjx_1, "field 'bt_gjx_1'", ImageView.class);
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, so a fast double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // From here on, view is reused for each click-only id. Each listener captures target, not
    // view, so reassigning view leaves earlier listeners unchanged.
    view = Utils.findRequiredView(source, R.id.bt_gjx_2, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gjx_3, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gjx_4, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gjx2, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gjx3, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gjx4, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }
}
