// Stand-in for LoadingProgress's circle progress: a Drawable that paints the loading level
// (Drawable.setLevel, 0..10000) as a filled pie with the percentage in the middle. inject() puts
// it in an ImageView until the image arrives.
package com.jpeng.progress;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.jpeng.progress.enums.CircleStyle;

public class CircleProgress extends Drawable {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CircleStyle style;

    private CircleProgress(Builder b) {
        fill.setColor(b.progressColor);
        text.setColor(b.textColor);
        text.setTextAlign(Paint.Align.CENTER);
        style = b.style;
    }

    public static class Builder {
        private int progressColor = Color.GRAY, textColor = Color.GRAY;
        private CircleStyle style = CircleStyle.FAN;

        public Builder setProgressColor(int color) { progressColor = color; return this; }

        public Builder setTextColor(int color) { textColor = color; return this; }

        public Builder setStyle(CircleStyle style) { this.style = style; return this; }

        public CircleProgress build() { return new CircleProgress(this); }
    }

    /** Shows this progress as the view's image. */
    public void inject(ImageView view) {
        view.setImageDrawable(this);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float r = Math.min(b.width(), b.height()) / 4f;
        RectF oval = new RectF(b.exactCenterX() - r, b.exactCenterY() - r, b.exactCenterX() + r, b.exactCenterY() + r);
        float sweep = 360f * getLevel() / 10000f;
        if (style == CircleStyle.FAN) canvas.drawArc(oval, -90, sweep, true, fill);
        text.setTextSize(r / 2);
        canvas.drawText(getLevel() / 100 + "%", b.exactCenterX(), b.exactCenterY() + r + r / 2, text);
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        fill.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
