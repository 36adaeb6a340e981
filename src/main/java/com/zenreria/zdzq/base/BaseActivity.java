/*
 * onCreate stores this activity in three fields, sets the layout from getLayoutId, binds annotated
 * views, then calls init. init and everything it calls can therefore use the bound fields.
 */
package com.zenreria.zdzq.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout from getLayoutId, binds the views, then runs init.
 */
public abstract class BaseActivity extends Activity {
    protected BaseActivity mActivity;
    protected Context mContext;
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        context = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();
}
