/*
 * Draws three white rounded bars that grow and shrink in a loop, as a "now playing" indicator. A
 * ValueAnimator sweeps one value down and back up every 800 ms. Each frame, that value sets the
 * heights of the two outer bars, and 1.3 minus it sets the middle bar, after which the view
 * redraws. onSizeChanged derives the bar width, gap and corner radius from the view size, and
 * onDraw centres the three bars horizontally and vertically. The animator is cancelled when the
 * view is detached and started again when it is attached.
 */
package com.evnevan.yxvideo.app.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

public class PlayingAnimationView extends View {

    private Paint paint;
    private int barWidth;
    private int barHeight;
    private int space;
    private int radius;

    private float scale1 = 1.0f;
    private float scale2 = 1.0f;
    private float scale3 = 1.0f;
    private ValueAnimator animator;


    public PlayingAnimationView(Context context) {
        super(context);
        init();
    }


    public PlayingAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayingAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The animation starts as soon as the view is constructed and repeats until the view is
        // detached; attaching it again restarts it.
        startAnimation();
    }

    private void startAnimation() {
        // The value falls from 1.0 to 0.3 and climbs back within each 800 ms cycle, and with
        // RESTART the cycle repeats from 1.0.
        animator = ValueAnimator.ofFloat(1.0f, 0.3f, 1.0f);
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);

        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            scale1 = value;
            // The middle bar moves against the outer ones. At value 1.0 it is at 0.3 of full
            // height, and at value 0.3 it is at full height.
            scale2 = 1.3f - value;
            scale3 = value;
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check keeps the animator started in init from being restarted when the view is first
        // attached.
        if (!animator.isStarted()) animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the frame updates while the view is off screen.
        animator.cancel();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barHeight = h;
        // The three bars and two gaps take up four fifths of the width. For w = 50 this gives bars
        // 10 wide, gaps of 5 and a corner radius of 5.
        barWidth = w / 5;
        space = barWidth / 2;
        radius = barWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        // Each x is a bar's left edge. With w = 50 the bars span 5–15, 20–30 and 35–45.
        drawBar(canvas, centerX - barWidth * 1.5f - space, scale1);
        drawBar(canvas, centerX - barWidth / 2f, scale2);
        drawBar(canvas, centerX + barWidth / 2f + space, scale3);
    }

    private void drawBar(Canvas canvas, float left, float scale) {
        // Each bar is centred vertically. For h = 40 at scale 0.3 the bar is 12 tall and its top
        // is at 14.
        float height = barHeight * scale;
        float top = (barHeight - height) / 2f;
        RectF rect = new RectF(left, top, left + barWidth, top + height);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
