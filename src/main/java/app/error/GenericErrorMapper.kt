/*
 * Turns any throwable into an ErrorMessage and never delegates, so it can end a chain of mappers.
 * Each result pairs the formatted description with a text from the first matching rule: the auth
 * and broken-match texts first, then a localized title tagged by ErrorDescriptions, then the
 * throwable's own message.
 */
package app.error

import android.app.Application
import app.analytics.ErrorFormatter
import com.google.gson.JsonSyntaxException
import com.welteza.app.bet.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.api.exception.BrokenMatchException
import com.work.networkext.exceptions.NoResponseDataException
import com.work.networkext.exceptions.NoResponseFieldException
import com.work.networkext.exceptions.NotAuthException
import com.work.networkext.exceptions.NotOkStatusException
import org.json.JSONException

class GenericErrorMapper(
    errorReport: ErrorFormatter,
    application: Application
) : BaseErrorMapper(errorReport, application) {

    override fun toErrorMessage(throwable: Throwable): ErrorMessage {
        val errorDescription = describeThrowable(throwable)
        // Branch order decides the text: a throwable recognised by both describe functions gets
        // the internal-error title, because the runtime check runs before the network check.
        val text = when {
            throwable is NotAuthException -> getString(R.string.err_not_authorized)

            throwable is BrokenMatchException -> throwable.message
                ?: throwable.localizedMessage
                ?: throwable::class.java.simpleName

            // For example, an IllegalStateException yields the internal-error title followed by "
            // (ISE)"; both calls pass the same throwable and return the same tag.
            ErrorDescriptions.describeRuntimeError(throwable) != null -> {
                val additionalInfo = ErrorDescriptions.describeRuntimeError(throwable)
                val string = getString(R.string.err_internal_app_error_title)
                "$string ($additionalInfo)"
            }

            ErrorDescriptions.describeNetworkError(throwable) != null -> {
                val additionalInfo = ErrorDescriptions.describeNetworkError(throwable)
                val string = getString(R.string.err_network)
                "$string ($additionalInfo)"
            }

            else -> {
                // Last resort: message, then localizedMessage, then the class's simple name, so
                // the text is never null; an IOException without a message shows "IOException".
                throwable.message ?: throwable.localizedMessage
                ?: throwable::class.java.simpleName
            }
        }

        return ErrorMessage(errorDescription, text.toTextWrapper())
    }

    object ErrorDescriptions {

        fun describeNetworkError(throwable: Throwable): String? = when {
            throwable is NoResponseDataException -> "no data"
            throwable is JSONException -> "json"
            throwable is JsonSyntaxException -> "json syntax"
            // Quotes the missing field name, so a fieldName of id produces: no "id".
            throwable is NoResponseFieldException -> "no ${"\""}${throwable.fieldName}${"\""}"
            throwable is NotOkStatusException -> "${throwable.expected}->${throwable.status}"

            else -> null
        }

        /**
         * Specific subclasses come before RuntimeException, which tags any other unchecked
         * exception, such as IllegalArgumentException, as "RE"; checked exceptions give null.
         */
        fun describeRuntimeError(throwable: Throwable): String? {
            return when (throwable) {
                is NullPointerException -> "NPE"
                is IllegalStateException -> "ISE"
                is NumberFormatException -> "NFE"
                is ClassCastException -> "CCE"

                is RuntimeException -> "RE"
                else -> null
            }
        }
    }
}
