/*
 * A TextView subclass with the XML constructor so layouts can declare it; it adds no behaviour.
 */
package com.evnevan.yxvideo.app.ui.view.tablayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 标签上的消息提示
 */
public class MsgView extends TextView {

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
