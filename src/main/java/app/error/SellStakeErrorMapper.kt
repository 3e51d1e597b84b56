/*
 * Wraps another ErrorMessageHandler so that a BaseNetworkException with code 406 shows the
 * err_cannot_sell_stake_code_406 text; every other throwable and code goes to the delegate.
 */
package app.error

import android.app.Application
import app.analytics.ErrorFormatter
import com.welteza.app.bet.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.networkext.exceptions.BaseNetworkException
import app.ui.dialogs.ErrorMessageHandler

class SellStakeErrorMapper(
    val delegate: ErrorMessageHandler,
    errorReport: ErrorFormatter,
    application: Application
): BaseErrorMapper(errorReport, application) {

    override fun toErrorMessage(throwable: Throwable): ErrorMessage {
        if (throwable is BaseNetworkException) {
            when (throwable.code) {
                406 -> {
                    // The resource is resolved to a plain string at mapping time, whereas the live
                    // chat mapper wraps the resource id itself.
                    val errorMessageTextWrapper = getString(R.string.err_cannot_sell_stake_code_406).toTextWrapper()
                    return ErrorMessage(describeThrowable(throwable), errorMessageTextWrapper)
                }
            }
        }

        return delegate.toErrorMessage(throwable)
    }
}
