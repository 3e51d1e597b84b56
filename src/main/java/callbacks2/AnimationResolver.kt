/*
 * Decides, for each Match, which of four feedback flags apply. Presets holds fixed combinations:
 * ALL sets every flag, NONE clears them all, and REVERSE_ONLY sets only vibrate.
 */
package callbacks2

import model.Match

interface AnimationResolver {
    data class Result(
        val animate: Boolean,
        val vibrate: Boolean,
        val playLottie: Boolean,
        val reverseSelected: Boolean,
    )

    object Presets {
        val ALL = Result(true, true, true, true)
        val NO_LOTTIE = Result(true, true, false, true)
        val ANIMATE_VIBRATE = Result(true, true, false, false)
        val NONE = Result(animate = false, vibrate = false, playLottie = false, reverseSelected = false)
        val REVERSE_ONLY = Result(animate = false, vibrate = true, playLottie = false, reverseSelected = false)
    }

    fun resolve(match: Match): Result

    companion object {
        val default = 0
    }
}
