package app.ui.fastbetinfo

import androidx.annotation.StringRes
import com.welteza.app.bet.R

/**
 * What the fast-bet info dialog offers: INFO only explains fast bets; CONFIG (shown when a fast
 * bet is tried while fast bets are off) turns them on and lets the default stake be changed first.
 */
enum class LansaVoInfoDialogType(
    @StringRes val actionButtonTextResId: Int,
    val cancelButtonIsVisible: Boolean,
    val defaultStakeButtonIsVisible: Boolean,
) {
    INFO(R.string.ok, false, false),
    CONFIG(R.string.fast_bet_turn_on, true, true),
}
