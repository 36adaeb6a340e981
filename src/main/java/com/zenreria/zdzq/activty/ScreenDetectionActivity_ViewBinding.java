/*
 * Fills the topbar and tv fields of a ScreenDetectionActivity by looking up views under the given
 * root view. Each lookup is required, so a missing id or a view of another type fails at binding
 * time.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.toolbox.app.main.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ScreenDetectionActivity_ViewBinding implements Unbinder {
  @UiThread
  public ScreenDetectionActivity_ViewBinding(ScreenDetectionActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }
}
