/*
 * Resizes the LED screen's marquee text view to the width its text needs at its current height,
 * then logs the font size and the new pixel width.
 */
package app.callbacks

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.briletia.flashlight.ui.activity.LEDScreenActivity

class FontSizeUpdater(private val activity: LEDScreenActivity, private val fontSize: Float) : Runnable {
    override fun run() {
        val params = activity.binding.marqueeTextView.layoutParams as ConstraintLayout.LayoutParams
        // An unspecified width lets the text take its full natural width, while the exact height
        // keeps its current measured height, so it should run after a layout pass.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(activity.binding.marqueeTextView.measuredHeight, View.MeasureSpec.EXACTLY)
        activity.binding.marqueeTextView.measure(widthSpec, heightSpec)
        params.width = activity.binding.marqueeTextView.measuredWidth
        val measuredWidth = params.width
        activity.binding.marqueeTextView.layoutParams = params
        activity.binding.marqueeTextView.requestLayout()
        // fontSize is used only in this log message.
        Log.d("LEDScreen", "Font size updated to $fontSize, new width: $measuredWidth px")
    }
}
