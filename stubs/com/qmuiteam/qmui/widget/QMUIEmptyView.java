// Stand-in for QMUI's empty view: a loading spinner, a title, a detail line and a button.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUIEmptyView extends LinearLayout {
    private final ProgressBar loading;
    private final TextView title;
    private final TextView detail;
    private final Button button;

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The children are plain, unstyled widgets built in code, whereas QMUI's empty view
        // inflates its own styled layout.
        loading = new ProgressBar(context);
        title = new TextView(context);
        detail = new TextView(context);
        button = new Button(context);
        for (View child : new View[]{loading, title, detail, button}) {
            child.setVisibility(GONE);
            addView(child);
        }
    }

    /** Shows the loading state, title, detail and button; an empty text hides its view. */
    public void show(boolean isLoading, String titleText, String detailText, String buttonText, View.OnClickListener onButtonClick) {
        loading.setVisibility(isLoading ? VISIBLE : GONE);
        showText(title, titleText);
        showText(detail, detailText);
        showText(button, buttonText);
        button.setOnClickListener(onButtonClick);
        setVisibility(VISIBLE);
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
