/*
 * Wires BiJiBenActivity's views by id into its fields and sends clicks on the save button and the
 * list button to target.onclick. Every lookup is required, so a layout that lacks one of these ids
 * fails at binding time. Clicks go through ButterKnife's DebouncingOnClickListener, which drops
 * repeated clicks that arrive in quick succession.
 */
package com.zenreria.zdzq.bijiben;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baipwhotvj.sbai.wmbhwzjttdh.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BiJiBenActivity_ViewBinding implements Unbinder {

  @UiThread
  public BiJiBenActivity_ViewBinding(final BiJiBenActivity target, View source) {

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.fl = Utils.findRequiredViewAsType(source,R.id.fl, "field 'fl'", FrameLayout.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);

    View view;
    // The view is looked up once and used both for the typed field and for the listener, so
    // btn_save and the click source are always the same view.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onclick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", QMUIButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v) ;
      }
    });

    view = Utils.findRequiredView(source, R.id.bt_bjb, "field 'bt_bjb' and method 'onclick'");
    target.bt_bjb = Utils.castView(view, R.id.bt_bjb, "field 'bt_bjb'", QMUIButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v) ;
      }
    });
  }

  @Override
  public void unbind() {

  }
}
