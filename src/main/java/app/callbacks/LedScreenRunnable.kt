/*
 * Performs one of four marquee UI steps on an LEDScreenActivity, picked by kind when the runnable
 * executes. Kinds 0 and 2 restart the preview animation in the view model's current direction and
 * fade the text in over 80 or 100 ms. Kind 1 hands off to animateMarquee, and any other kind
 * resizes the text view to its natural width.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import com.briletia.flashlight.ui.activity.LEDScreenActivity
import androidx.constraintlayout.widget.ConstraintLayout

class LedScreenRunnable(
    val activity: LEDScreenActivity,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                activity.startPreviewAnimation(activity.getViewModel().direction.value)
                activity.binding.marqueeTextView.animate().alpha(1f).setDuration(80).start()
            }
            1 -> LEDScreenActivity.animateMarquee(activity)
            2 -> {
                activity.startPreviewAnimation(activity.getViewModel().direction.value)
                activity.binding.marqueeTextView.animate().alpha(1f).setDuration(100).start()
            }
            else -> {
                val tv = activity.binding.marqueeTextView
                val p = tv.layoutParams as ConstraintLayout.LayoutParams
                // Drops the width constraint and the end anchor so the parent no longer sets the
                // text view's width.
                p.width = ViewGroup.LayoutParams.WRAP_CONTENT
                p.constrainedWidth = false
                p.endToEnd = ConstraintLayout.LayoutParams.UNSET
                tv.layoutParams = p
                // UNSPECIFIED width measures the text's desired width with no parent limit.
                val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
                tv.measure(w, h)
                // Replaces WRAP_CONTENT with the measured pixel width, for example 2400 px for
                // long text on a 1080 px screen.
                p.width = tv.measuredWidth
                tv.layoutParams = p
                tv.requestLayout()
            }
        }
    }
}
