/*
 * Draws an ImageSpan's drawable centred vertically between the line's top and bottom, instead of
 * on the baseline. getCachedDrawable keeps the drawable behind a WeakReference and calls
 * getDrawable again only when none is held or it has been cleared. Both draw and getSize go
 * through it, and getSize reports the drawable's right bound as the span width.
 */
package it.daltalor.app.axa.com.daltalor.clippy;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    private WeakReference<Drawable> mDrawableRef;

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null) {
            d = wr.get();
        }

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        // Example: line height 40 and drawable bottom 20 give 20, halved to a shift of 10 below
        // the line top.
        int transY = (bottom - top) - b.getBounds().bottom;
        // half the free space below the drawable centers it vertically
        transY = top + transY / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        // fm is left untouched, so the drawable's height does not change the line's ascent or
        // descent.
        return getCachedDrawable().getBounds().right;
    }
}
