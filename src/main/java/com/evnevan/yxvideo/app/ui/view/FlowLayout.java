/*
 * Lays children out left to right in rows and starts a new row when the next child would pass the
 * available width. onMeasure and onLayout both run the same flow pass: first to size the view,
 * then to position children. Because of that, measurement and placement wrap at the same points
 * for the same width. Children must carry MarginLayoutParams, which the layout-param overrides
 * ensure.
 */
package com.evnevan.yxvideo.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子View按行排列，一行放不下时换行
 */
public class FlowLayout extends ViewGroup {

    /**
     * Widest row from the latest flow pass, read by onMeasure right after it calls flow.
     */
    private int mContentWidth;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearAllViews() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            // Gives each child the parent's spec minus padding and its own margins, so flow can
            // read the measured sizes.
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        // An unspecified width turns off wrapping, so every child goes into one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = flow(maxWidth, false);
        setMeasuredDimension(resolveSize(mContentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Reruns flow with the final width, which can differ from the width used while measuring.
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    // 逐个摆放子View，返回内容高度
    private int flow(int maxWidth, boolean layout) {
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children take no space and are not positioned.
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 check stops a child wider than maxWidth from wrapping forever, so it takes
            // a row on its own. Example with maxWidth 100 and children 40 wide and 20, 30 and 25
            // tall: the third wraps because 80 + 40 > 100. That gives rows of heights 30 and 25, a
            // content height of 55 and a width of 80.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x + lp.leftMargin;
                int top = getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
            width = Math.max(width, x);
        }
        mContentWidth = width;
        return y + rowHeight;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params that fail this check are converted by generateLayoutParams(p), so the
        // MarginLayoutParams casts in flow and measureChildWithMargins hold.
        return p instanceof MarginLayoutParams;
    }
}
