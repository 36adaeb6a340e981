/*
 * Butterknife binding that fills MoreMediaActivity's three annotated fields from the given root
 * view. findRequiredViewAsType fails with the quoted field name in its message when an id is
 * missing or the view has the wrong type.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.toolbox.app.main.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * MoreMediaActivity 的视图绑定
 */
public class MoreMediaActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup searches the same root view that was passed in.
   */
  @UiThread
  public MoreMediaActivity_ViewBinding(MoreMediaActivity activity, View view) {
    // 绑定音频列表视图
    activity.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
    // 绑定广告容器视图
    activity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // 绑定顶部导航栏视图
    activity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }
}
