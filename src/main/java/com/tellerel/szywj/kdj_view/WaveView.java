/*
 * Draws expanding, fading circles centred in the view. start() runs createRing, which records a
 * start time and reposts itself every SPEED ms while running is true. onDraw turns each recorded
 * time into a radius and an alpha, drops expired rings, and schedules another frame as long as any
 * remain. stop() only halts new rings, so the animation ends once the last ring outlives duration.
 */
package com.tellerel.szywj.kdj_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rings that grow from the centre and fade out. While running, a new ring starts every
 * {@link #SPEED} ms; each one lives for the duration. After stop() the rings still shown fade out.
 */
public class WaveView extends View {
    private static final long SPEED = 500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times in uptimeMillis, the same clock postDelayed uses, oldest first.
     */
    private final List<Long> ringStarts = new ArrayList<>();
    private long duration = 2000;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;

    private final Runnable createRing = new Runnable() {
        @Override
        public void run() {
            if (running) {
                ringStarts.add(SystemClock.uptimeMillis());
                invalidate();
                postDelayed(this, SPEED);
            }
        }
    };

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        // The guard keeps a second call from starting a second self-posting chain, which would
        // double the ring rate.
        if (!running) {
            running = true;
            createRing.run();
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(createRing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        int alpha = paint.getAlpha();
        long now = SystemClock.uptimeMillis();
        Iterator<Long> iterator = ringStarts.iterator();
        while (iterator.hasNext()) {
            // Example: with duration 2000, a ring started 500 ms ago gives 0.25. With the linear
            // interpolator in a 200×300 view, the radius is 100×0.25 = 25 px and the alpha is
            // three quarters of the paint's.
            float fraction = (now - iterator.next()) / (float) duration;
            if (fraction >= 1) {
                iterator.remove();
                continue;
            }
            float progress = interpolator.getInterpolation(fraction);
            paint.setAlpha((int) (alpha * (1 - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
        }
        // setAlpha changed the shared paint for each ring, so the colour's own alpha is put back
        // for the next frame.
        paint.setAlpha(alpha);
        if (!ringStarts.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }
}
