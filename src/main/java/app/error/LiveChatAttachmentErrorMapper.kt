/*
 * Decorates another ErrorMessageHandler so that a Retrofit HTTP 413 gets its own live chat
 * attachment message resource; every other throwable, including other HTTP codes, is passed
 * unchanged to the delegate.
 */
package app.error

import android.app.Application
import app.analytics.ErrorFormatter
import com.welteza.app.bet.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.dialogs.ErrorMessageHandler
import retrofit2.HttpException

class LiveChatAttachmentErrorMapper(
    val delegate: ErrorMessageHandler,
    errorReport: ErrorFormatter,
    application: Application
): BaseErrorMapper(errorReport, application) {

    override fun toErrorMessage(throwable: Throwable): ErrorMessage {
        if (throwable is HttpException) {
            when (throwable.code()) {
                413 -> return ErrorMessage(
                    describeThrowable(throwable),
                    R.string.err_livechat_attachment_http_code_413.toTextWrapper()
                )
            }
        }

        // Reached for non-HTTP errors and for any status other than 413, e.g. 500.
        return delegate.toErrorMessage(throwable)
    }
}
