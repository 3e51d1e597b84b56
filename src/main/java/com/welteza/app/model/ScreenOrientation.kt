/*
 * Maps a rotation angle in degrees to one of four screen orientations, with hysteresis. getByAngle
 * first checks whether the angle still lies in a widened band around the current orientation and
 * keeps that orientation if so. Otherwise it picks the orientation whose 90-degree sector holds
 * the angle. Angles outside 0..359 fall to PORTRAIT.
 */
package com.welteza.app.model

enum class ScreenOrientation {
    PORTRAIT,
    PORTRAIT_REVERSE,
    LANDSCAPE,
    LANDSCAPE_REVERSE;

    companion object {
        private val logger by lazy { KoinHelper.logger }

        fun getByAngle(angle: Int, curScreenOrientation: ScreenOrientation?): ScreenOrientation {
            // The current orientation is kept while the angle stays within its widened range
            val isClose = when (curScreenOrientation) {
                null -> false
                PORTRAIT -> (279 <= angle && angle < 360) || (0 <= angle && angle < 81 )
                LANDSCAPE -> 190 <= angle && angle < 351
                PORTRAIT_REVERSE -> 100 <= angle && angle < 261
                LANDSCAPE_REVERSE -> 10 <= angle && angle < 171
            }

            val result = if (isClose) {
                curScreenOrientation ?: PORTRAIT
            } else {
                // For example, 300 with current PORTRAIT stays PORTRAIT because 300 is at least
                // 279. With no current orientation, 300 lands in 226..315 and gives LANDSCAPE.
                when (angle) {
                    in 316 until 360, in 0 until 46 -> {
                        PORTRAIT
                    }
                    in 46 until 136 -> {
                        LANDSCAPE_REVERSE
                    }
                    in 136 until 226 -> {
                        PORTRAIT_REVERSE
                    }
                    in 226 until 316 -> {
                        LANDSCAPE
                    }
                    else -> {
                        PORTRAIT
                    }
                }
            }

            return result
        }
    }
}
