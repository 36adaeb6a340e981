// Stand-in for QMUI's top bar: a centred title with image buttons added on the left and right.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBarLayout extends RelativeLayout {
    private final TextView title;
    private final LinearLayout left;
    private final LinearLayout right;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setTextSize(18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(title, titleParams);
        left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(left, leftParams);
        right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(right, rightParams);
    }

    /** Shows the title. */
    public TextView setTitle(String text) {
        title.setText(text);
        return title;
    }

    /** Adds the left back button. */
    public QMUIAlphaImageButton addLeftBackImageButton() {
        // The back button uses a system media icon and no id here, while QMUI's back button has
        // its own arrow icon and a fixed id.
        return addLeftImageButton(android.R.drawable.ic_media_previous, NO_ID);
    }

    /** Adds a left image button. */
    public QMUIAlphaImageButton addLeftImageButton(int imageRes, int id) {
        return addButton(left, imageRes, id);
    }

    /** Adds a right image button. */
    public QMUIAlphaImageButton addRightImageButton(int imageRes, int id) {
        return addButton(right, imageRes, id);
    }

    private QMUIAlphaImageButton addButton(LinearLayout side, int imageRes, int id) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext(), null);
        button.setImageResource(imageRes);
        button.setId(id);
        side.addView(button);
        return button;
    }
}
