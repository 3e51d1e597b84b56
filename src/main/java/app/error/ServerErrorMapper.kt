/*
 * Maps any BaseNetworkException with a 4xx or 5xx code to the server's own message, with two
 * substitutions, and hands everything else to the delegate, including codes such as 302.
 */
package app.error

import android.app.Application
import app.analytics.ErrorFormatter
import com.welteza.app.bet.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.networkext.exceptions.BaseNetworkException
import app.ui.dialogs.ErrorMessageHandler

class ServerErrorMapper(
    val delegate: ErrorMessageHandler,
    errorReport: ErrorFormatter,
    application: Application
): BaseErrorMapper(errorReport, application) {

    override fun toErrorMessage(throwable: Throwable): ErrorMessage {
        if (throwable is BaseNetworkException) {
            if (throwable.code in 400..599) {
                // A blank message becomes null here, so whitespace-only text such as "  " is
                // treated as missing and yields the generic network message.
                val errorMsg = throwable.msg.takeIf { !it.isBlank() }

                val textWrapper: TextWrapper = when {
                    // One specific server message, compared ignoring case, is replaced with a
                    // fixed longer explanation; the null check must come first so that equals runs
                    // on a non-null errorMsg.
                    errorMsg != null && errorMsg.equals("Ошибка отправки SMS", ignoreCase = true) -> {
                        "На текущий момент возможны трудности при доставке СМС для вашего региона. За более подробной информацией просим Вас обратиться в чат поддержки.".toTextWrapper()
                    }
                    errorMsg == null -> {
                        R.string.err_network.toTextWrapper()
                    }
                    else -> {
                        errorMsg.toTextWrapper()
                    }
                }

                return ErrorMessage(describeThrowable(throwable), textWrapper)
            }
        }

        return delegate.toErrorMessage(throwable)
    }
}
