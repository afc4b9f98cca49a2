package app.callbacks

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Updates a TextView's width inside its ConstraintLayout.
 * type 0: sets the width to the view's measured width at its current height.
 * other types: switches the width to wrap content, unconstrained, with no end constraint.
 */
class LayoutWidthUpdater(private val view: TextView, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // The cast throws if the parent is not a ConstraintLayout.
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                // Width is unbounded and height is fixed at the last measured height, so the width
                // fits the content at that height.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(view.measuredHeight, View.MeasureSpec.EXACTLY)
                )
                params.width = view.measuredWidth
                view.layoutParams = params
                view.requestLayout()
            }
            else -> {
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                // -2 is WRAP_CONTENT.
                params.width = -2
                params.constrainedWidth = false
                params.endToEnd = -1
                view.layoutParams = params
                view.requestLayout()
            }
        }
    }
}
