/*
 * Binds JHomeFragment's views: the five fields are looked up by id and type-checked, and the four
 * tile buttons get listeners that forward to onclick. The four ids wired here are exactly the four
 * cases onclick handles.
 */
package com.zenreria.zdzq.fragment2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.phoneinfo.tools.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JHomeFragment_ViewBinding implements Unbinder {
  @UiThread
  public JHomeFragment_ViewBinding(final JHomeFragment target, View source) {
    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view has
    // another type, so the layout must contain all five views.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tv_sy_1 = Utils.findRequiredViewAsType(source, R.id.tv_sy_1, "field 'tv_sy_1'", TextView.class);
    target.tv_sy_2 = Utils.findRequiredViewAsType(source, R.id.tv_sy_2, "field 'tv_sy_2'", TextView.class);
    target.tv_sy_3 = Utils.findRequiredViewAsType(source, R.id.tv_sy_3, "field 'tv_sy_3'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_sy_1, "method 'onclick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onclick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sy_2, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sy4_1, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sy4_3, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }
}
