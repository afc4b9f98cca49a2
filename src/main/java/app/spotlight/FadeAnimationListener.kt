/*
 * Drives a spotlight fade by writing the ValueAnimator's current value as the alpha of the
 * controller's overlay and tooltip on every frame.
 */
package app.spotlight

import android.animation.ValueAnimator

class FadeAnimationListener(
    val controller: SpotlightController,
    val animationType: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        when (animationType) {
            0 -> {
                // Every animationType takes this same path. The animator must emit Float values or
                // this cast throws, and a null overlay or tooltip is skipped.
                val alpha = animation.animatedValue as Float

                controller.overlay?.alpha = alpha
                controller.tooltip?.alpha = alpha

            }

            else -> {
                val alpha = animation.animatedValue as Float
                controller.overlay?.alpha = alpha
                controller.tooltip?.alpha = alpha
            }
        }
    }
}
