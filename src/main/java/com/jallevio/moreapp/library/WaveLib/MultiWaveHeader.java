/*
 * Draws one full sine wave across the view's width and fills the area below it with a vertical
 * gradient that runs from the start colour at the top to the close colour at the bottom. Each
 * colour setter stores its value and calls invalidate to trigger a redraw. Both colours are 0
 * until they are set, which is fully transparent.
 */
package com.jallevio.moreapp.library.WaveLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {

    Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Path mPath = new Path();
    int mStartColor, mCloseColor;

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartColor(int color) {
        mStartColor = color;
        invalidate();
    }

    public void setCloseColor(int color) {
        mCloseColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        // The path object is reused, so it is reset first. The size is read on every draw, so the
        // wave follows any resize.
        mPath.reset();
        mPath.moveTo(0, h);
        // 51 points at x = w·i/50 trace one period around y = h/2 with amplitude h/4. Because
        // canvas y grows downward, with h = 200 the line dips to about 150 near i = 12 and rises
        // to about 50 near i = 37.
        for (int i = 0; i <= 50; i++) {
            mPath.lineTo(w * i / 50f, (float) (h / 2f + h / 4f * Math.sin(2 * Math.PI * i / 50)));
        }
        // Dropping to the bottom-right corner and closing back to the start at (0, h) turns the
        // wave into a filled shape.
        mPath.lineTo(w, h);
        mPath.close();
        // A new gradient is created on every draw. CLAMP keeps the end colours beyond the
        // gradient's range.
        mPaint.setShader(new LinearGradient(0, 0, 0, h, mStartColor, mCloseColor, Shader.TileMode.CLAMP));
        canvas.drawPath(mPath, mPaint);
    }
}
