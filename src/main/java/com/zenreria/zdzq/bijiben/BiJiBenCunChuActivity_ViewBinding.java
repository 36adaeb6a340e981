/*
 * Looks up the top bar and the recycler view by id and stores them in BiJiBenCunChuActivity's
 * fields. A missing id makes binding fail, and no click handlers are attached here.
 */
package com.zenreria.zdzq.bijiben;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baipwhotvj.sbai.wmbhwzjttdh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BiJiBenCunChuActivity_ViewBinding implements Unbinder {
  @UiThread
  public BiJiBenCunChuActivity_ViewBinding(BiJiBenCunChuActivity target, View source) {

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);

    target.recy_view = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recy_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {

  }
}
