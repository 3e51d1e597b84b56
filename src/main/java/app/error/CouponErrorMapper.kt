/*
 * Maps a CannotAddToCouponException to a fixed server-rejection text paired with the formatted
 * throwable description, and hands every other throwable unchanged to the delegate handler, so
 * this mapper sits in front of another one.
 */
package app.error

import android.app.Application
import app.analytics.ErrorFormatter
import app.ui.dialogs.ErrorMessageHandler
import com.welteza.app.bet.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.api.exception.CannotAddToCouponException

class CouponErrorMapper(
    val delegate: ErrorMessageHandler,
    errorReport: ErrorFormatter,
    application: Application,
) : BaseErrorMapper(errorReport, application) {

    override fun toErrorMessage(throwable: Throwable): ErrorMessage {
        return when (throwable) {
            is CannotAddToCouponException -> {
                // Wraps the resource id itself rather than a string already resolved through
                // getString.
                val text = R.string.err_cannot_add_to_basket_by_server.toTextWrapper()
                val errorDescription = describeThrowable(throwable)
                ErrorMessage(errorDescription, text)
            }

            else -> delegate.toErrorMessage(throwable)
        }
    }
}
