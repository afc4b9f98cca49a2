/*
 * Draws a text string along a curved arc path. Each constructor stores the screen size in Constant
 * before init, and init sizes the arc and start offset from it. onDraw ends with invalidate, so
 * the view redraws continuously and setter changes appear on the next frame.
 */
package com.briletia.flashlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.briletia.template.Constant;

public class GraphicsView extends View {

    private Paint mPaintText;
    private Path mArc;
    private String MY_TEXT = "";
    private int hOffset = 0;

    private final Constant _constant = Constant.getInstance();

    RectF oval = null;

    public GraphicsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        _constant.setScreenSize(context);
        init();
    }

    public GraphicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _constant.setScreenSize(context);
        init();
    }

    public GraphicsView(Context context) {
        super(context);
        _constant.setScreenSize(context);
        init();
    }

    public void init() {
        mArc = new Path();

        // Sizes scale from a 320x480 base: on a 1080x1920 screen the oval spans x 0..1012.5 and y
        // 120..240.
        oval = new RectF(0, Constant.screenHeight * 30 / 480f,
                Constant.screenWidth * 300 / 320f, Constant.screenHeight * 60 / 480f);

        // Starts at -150 degrees and sweeps 220 degrees clockwise to 70 degrees, so the text runs
        // over the top of the oval from upper left to lower right.
        mArc.addArc(oval, -150, 220);
        mPaintText = new Paint();
        mPaintText.setStyle(Paint.Style.FILL_AND_STROKE);
        // Integer math: a 1080-wide screen gives 1080*50/320 = 168, the distance along the path
        // where the text starts.
        hOffset = Constant.screenWidth * 50 / 320;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        float s = mPaintText.getTextSize();
        canvas.save();
        canvas.scale(.01f, .01f);
        mPaintText.setTextSize(100 * s);
        canvas.restore();
        mPaintText.setTextSize(s);
        canvas.drawTextOnPath(MY_TEXT, mArc, hOffset, 0, mPaintText);
        invalidate();
    }

    public void setText(String text) {
        MY_TEXT = text;
    }

    public void setTextColor(int color) {
        mPaintText.setColor(color);
    }

    public void setTextSize(float size) {
        mPaintText.setTextSize(size);
    }
}
