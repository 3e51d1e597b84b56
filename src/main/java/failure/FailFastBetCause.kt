package failure

import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

/**
 * Why a fast bet was not placed, with the title and message its popup shows.
 */
enum class FailFastBetCause(
    val titleText: TextWrapper,
    val messageText: TextWrapper,
) {
    ACCOUNT_PROBLEMS(R.string.fast_bet_failed.toTextWrapper(), R.string.fast_bet_failed_account.toTextWrapper()),
    DISABLED(R.string.fast_bet_failed.toTextWrapper(), R.string.fast_bet_failed_disabled.toTextWrapper()),
    UNACCEPTABLE_ERROR(R.string.fast_bet_failed.toTextWrapper(), R.string.fast_bet_failed_unacceptable.toTextWrapper()),
    INSUFFICIENT_FUNDS(R.string.fast_bet_failed.toTextWrapper(), R.string.fast_bet_failed_funds.toTextWrapper()),
}
