/*
 * Paints two full-size rectangles on each draw: a horizontal gradient from white to the hue at
 * full saturation and value, then a vertical one from transparent to black laid over it. setHue
 * stores the hue and asks for a redraw.
 */
package com.velrofen.flashlight.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Saturation/value plane of one hue: white to the pure hue from left to right, darkened to black
 * from top to bottom.
 */
public class ColorPickerSquare extends View {
    private final Paint paint = new Paint();
    /**
     * HSV triple in which only the hue ever changes; e.g. hue 120 puts pure green at the top
     * right, while the bottom row is always black.
     */
    private final float[] color = {0f, 1f, 1f};

    public ColorPickerSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHue(float hue) {
        color[0] = hue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, Color.WHITE, Color.HSVToColor(color), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
