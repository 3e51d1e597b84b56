/*
 * Turns a user's Sba scores into a percent label and a progress-bar value. A null info yields
 * empty text and 0.
 */
package app.sba

import com.welteza.app.model.SbaInfo
import com.welteza.app.model.SbaLevelInfo
import java.math.BigDecimal
import java.math.RoundingMode

object SbaProgressFormatter {

    fun formatProgress(sbaInfo: SbaInfo?): Pair<String, Int> {
        if (sbaInfo == null) return Pair("", 0)

        val levelInfo = sbaInfo.curLevelInfo
        val maxScores = levelInfo.endBetsAmount

        // The last level always reads 100, giving "100%" and a bar value of 100.
        val progressWidth =
            if (levelInfo is SbaLevelInfo.NotSynthetic && levelInfo.levelStaticInfo.isLast) {
                // if level is last no relative progress, just set max value
                100.toBigDecimal()
            } else {
                val progressWidth = maxScores.minus(levelInfo.startBetsAmount)
                // Equal start and end amounts would divide by zero, so the zero width is used as
                // the result, giving "0%".
                if (progressWidth.signum() == 0) {
                    progressWidth
                } else {
                    // For example, start 100, end 300 and scores 250 give 150 × 100 / 200 = 75.
                    // Scores past the end are not clamped: 350 gives 125.
                    val userProgressIntoNextLevel = sbaInfo.scores.minus(levelInfo.startBetsAmount)
                    userProgressIntoNextLevel
                        .times(100.toBigDecimal())
                        .divide(progressWidth, RoundingMode.HALF_EVEN)
                        .run {
                            // negative progress becomes zero, values between 99 and 100 become 99
                            when {
                                this < BigDecimal.ZERO -> {
                                    BigDecimal.ZERO
                                }
                                this > 99.toBigDecimal() && this < 100.toBigDecimal() -> {
                                    99.toBigDecimal()
                                }
                                else -> {
                                    this
                                }
                            }
                        }
                }
            }

        val progressValue =
            if (progressWidth.toInt() >= 96 && progressWidth.toInt() <= 99) {
                // values in range 96-99 are capped at 96
                96
            } else {
                progressWidth.toInt()
            }
        // The label uses the uncapped value, so 98 shows "98%" while the bar gets 96.
        val progressPercentText = "${progressWidth.toInt()}%"

        return progressPercentText to progressValue
    }
}
