/*
 * Draws a label whose background is a filled block shaped like a downward-pointing tag, with the
 * TextView's own text drawn on top. The fill colour comes from the RectTriangleView_color
 * attribute, from setColor, or from the default. onDraw first paints a rectangle over the top
 * three quarters of the view and a triangle over the remaining quarter. It then lets the TextView
 * draw its text, shifted vertically by textOffsetY. Both setters trigger a redraw.
 */
package com.evnevan.yxvideo.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.evnevan.yxvideo.app.R;

public class RectTriangleView extends AppCompatTextView {
    private Paint paint;
    private Path trianglePath;
    private int color = 0xffd14475; // 默认颜色
    private float textOffsetY = -4f; // 文字Y轴偏移（单位像素）

    public RectTriangleView(Context context) {
        super(context);
        init(null);
    }

    public RectTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RectTriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        trianglePath = new Path();

        if (attrs != null) {
            // The styled attributes are read only when the view is inflated from XML, and the
            // TypedArray is recycled straight after the single read.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RectTriangleView);
            color = a.getColor(R.styleable.RectTriangleView_color, color);
            a.recycle();
        }

        paint.setColor(color);
        setGravity(Gravity.CENTER); // 文字居中
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // For a view 40 pixels tall, the rectangle covers 0 to 30 and the triangle runs from that
        // edge down to a point at (width/2, 40).
        float rectHeight = height * 0.75f;

        // 绘制矩形（75%高度）
        canvas.drawRect(0, 0, width, rectHeight, paint);

        // 绘制三角形（底边居中）
        trianglePath.reset();
        trianglePath.moveTo(0, rectHeight);
        trianglePath.lineTo(width, rectHeight);
        trianglePath.lineTo(width / 2f, height);
        trianglePath.close();
        canvas.drawPath(trianglePath, paint);

        // 应用Y轴偏移后绘制文字
        canvas.save();
        // Only the text is moved, and save/restore keeps the shift from affecting later drawing.
        // The shapes are drawn first, so the text lands on top of them.
        canvas.translate(0, textOffsetY);
        super.onDraw(canvas); // 绘制文字（自动居中）
        canvas.restore();
    }

    // 设置颜色
    public void setColor(int color) {
        this.color = color;
        // The paint has to be updated as well, because onDraw uses the paint and not the color
        // field.
        paint.setColor(color);
        invalidate();
    }

    // 设置文字Y轴偏移（负值向上，正值向下）
    public void setTextOffsetY(float offsetY) {
        this.textOffsetY = offsetY;
        // Only the text drawn in onDraw uses this offset; the shapes stay where they are.
        invalidate();
    }
}
