// Stand-in for QMUI's button.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * This is a plain Button, without the corner radius, border and shadow options of QMUI's button.
 */
public class QMUIButton extends Button {
    public QMUIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
