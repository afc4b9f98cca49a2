/*
 * Text view that picks its own font size so that its text fills the view's area. The constructor
 * prepares a hidden TextView and a Paint for measuring and registers a one-shot layout listener
 * that triggers the first fit. Later fits run from onSizeChanged, and from setText when the view
 * already has a size. refitText binary-searches a pixel size between 10 and 400 by measuring the
 * hidden view, then applies the result in sp by dividing by the scaled density. Single-line mode,
 * set through setSingleLine or setMaxLines(1), fits width first and then height; the other mode
 * fits height only.
 */
package com.briletia.template;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutoFitText extends AppCompatTextView {

    // Caching the scale for faster conversion
    private final float mScaledDensityFactor;
    // Instance of text view which does the actual measuring
    private final TextView mTestView;
    // Paint for the above text view
    private final Paint mTestPaint;
    // Attributes
    private boolean mSingleLine = false;

    public AutoFitText(Context context) {
        this(context, null);
    }

    public AutoFitText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Store density of display
        mScaledDensityFactor = context.getResources().getDisplayMetrics().scaledDensity;

        // Prepare test text view instance
        this.mTestView = new TextView(context);

        // Initialize test paint object from current text view object paint
        this.mTestPaint = new Paint();
        this.mTestPaint.set(this.getPaint());

        // The first layout gives the view its size. Calling onSizeChanged with old sizes of 0
        // passes its both-changed check whenever width and height are non-zero. The listener then
        // removes itself, so this runs only once.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
    }

    /**
     * Update the text line height, so that all lines will be rescaled to match in available area.
     */
    private void refitText(String text, int textWidth, int textHeight) {
        // Bounds of the search in pixels; the fitted size always stays between them.
        final int minTextSizePx = 10;
        final int maxTextSizePx = 400;

        this.setMaxWidth(textWidth);

        // Get padding
        int paddingH = this.getPaddingLeft() + this.getPaddingRight();
        int paddingV = this.getPaddingTop() + this.getPaddingBottom();

        // Get padding for text view used for measuring
        this.mTestView.setLayoutParams(new ViewGroup.LayoutParams(textWidth - paddingH, textHeight - paddingV));
        this.mTestView.setMaxWidth(textWidth - paddingH);

        float currentTextSizePx;
        if (mSingleLine) {
            // 1) Binary search for text width that fits into available size
            currentTextSizePx = minTextSizePx;
            float smallestWrong = maxTextSizePx;
            // Stops once the range is at most 0.5 px. Example: from 10 and 400 the first test is
            // 205 px; if that is too wide, 205 becomes the upper bound and the next test is 107.5
            // px. About ten steps are needed.
            while (smallestWrong - currentTextSizePx > 0.5f) {
                // find middle value
                float testPx = (currentTextSizePx + smallestWrong) / 2;
                // setTextSize in sp multiplies by scaledDensity, so dividing first makes the
                // hidden view render at exactly testPx pixels.
                this.mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, testPx / mScaledDensityFactor);
                this.mTestView.setText(text);
                // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the text's
                // natural, unwrapped width.
                this.mTestView.measure(0, 0);
                // The comparison is strict: a size that fills the content width exactly counts as
                // too big.
                if (this.mTestView.getMeasuredWidth() < textWidth - paddingH) {
                    currentTextSizePx = testPx;
                } else {
                    smallestWrong = testPx;
                }
            }

            // 2) Check, if font fits into available height.
            this.mTestView.measure(0, 0);
            if (this.mTestView.getMeasuredHeight() > textHeight - paddingV) {
                float smallestCorrect = minTextSizePx;
                // Searches between the minimum and the width-fit size for the largest size whose
                // height fits; the lower bound becomes the answer.
                while (currentTextSizePx - smallestCorrect > 0.5f) {
                    // find middle value
                    float testPx = (currentTextSizePx + smallestCorrect) / 2;
                    this.mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, testPx / mScaledDensityFactor);
                    this.mTestView.setText(text);
                    this.mTestView.measure(0, 0);
                    if (this.mTestView.getMeasuredHeight() < textHeight - paddingV) {
                        smallestCorrect = testPx;

                    } else {
                        currentTextSizePx = testPx;

                    }
                }
                currentTextSizePx = smallestCorrect;
            }
        } else {
            // 1) Binary search for text height that fits into available size
            currentTextSizePx = minTextSizePx;
            float smallestWrong = maxTextSizePx;

            // In multi-line mode the hidden view wraps at its max width, so only the measured
            // height decides the size.
            while (smallestWrong - currentTextSizePx > 0.5f) {
                // find middle value
                float testPx = (currentTextSizePx + smallestWrong) / 2;
                this.mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, testPx / mScaledDensityFactor);
                this.mTestView.setText(text);
                this.mTestView.measure(0, 0);
                if (this.mTestView.getMeasuredHeight() < textHeight - paddingV) {
                    currentTextSizePx = testPx;

                } else {
                    smallestWrong = testPx;
                }
            }

            mTestPaint.setTextSize(currentTextSizePx);

            List<String> list = new ArrayList<>();
            Collections.addAll(list, text.split(" "));


            for (String line : list) {
                if (mTestPaint.measureText(line) >= textWidth - paddingH) {
                    List<String> textsplit = new ArrayList<>();

                }


            }


        }
        // Applies the fitted pixel size through sp, with the same conversion used during the
        // search.
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSizePx / mScaledDensityFactor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Both dimensions must change; a change in width alone or height alone does not refit.
        if (w != oldw && h != oldh) {
            refitText(this.getText().toString(), w, h);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
    }

    /**
     * Any value other than 1 throws UnsupportedOperationException; a value of 1 switches to
     * single-line fitting.
     */
    @Override
    public void setMaxLines(int maxlines) {
        if (maxlines != 1) {
            throw new UnsupportedOperationException("MaxLines != 1 are not implemented in AutoFitText yet, use TextView instead");
        }
        this.setSingleLine(true);
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        mSingleLine = singleLine;
        super.setSingleLine(singleLine);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        int height = this.getHeight();
        int width = this.getWidth();
        // Before layout the size is 0, so the fit is left to the layout listener; empty text is
        // also skipped, and the new text is fitted before the superclass stores it.
        if (width > 0 && height > 0 && !text.equals("")) {
            refitText(text.toString(), width, height);
        }
        super.setText(text, type);
    }

}
