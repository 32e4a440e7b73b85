// Stand-in for AndEngine (org.andengine): a typeface at a size, which measures text; nothing is drawn here.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
    private final Paint mPaint = new Paint();

    public Font(final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
        this.mPaint.setTypeface(pTypeface);
        this.mPaint.setTextSize(pSize);
        this.mPaint.setAntiAlias(pAntiAlias);
        this.mPaint.setColor(pColor);
    }

    public void load() {
    }

    public float getStringWidth(final String pText) {
        return this.mPaint.measureText(pText);
    }

    public float getLineHeight() {
        return this.mPaint.getFontSpacing();
    }
}
