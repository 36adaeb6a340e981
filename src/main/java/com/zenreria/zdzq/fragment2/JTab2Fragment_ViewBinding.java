/*
 * Binds JTab2Fragment's two fields by id, with type checks and no click listeners. A missing or
 * wrongly typed view makes findRequiredViewAsType throw.
 */
package com.zenreria.zdzq.fragment2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.phoneinfo.tools.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JTab2Fragment_ViewBinding implements Unbinder {
  @UiThread
  public JTab2Fragment_ViewBinding(JTab2Fragment target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }
}
