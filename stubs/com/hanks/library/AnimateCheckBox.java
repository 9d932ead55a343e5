/*
 * Stand-in for com.hanks.library.AnimateCheckBox, a check box view that no registry here serves.
 * A plain CheckBox, without the animation.
 */
package com.hanks.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class AnimateCheckBox extends CheckBox {

    public AnimateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
