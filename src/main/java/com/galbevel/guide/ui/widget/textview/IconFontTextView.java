/*
 * Plain TextView subclass: it sets no typeface and overrides nothing, so it renders exactly like
 * TextView in code or XML.
 */
package com.galbevel.guide.ui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Icon text. No icon font ships with the app, so the text is shown as is.
 */
public class IconFontTextView extends TextView {
    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
