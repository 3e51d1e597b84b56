/*
 * The when takes the first matching type, so a throwable that fits several branches gets the
 * earliest one: HttpException is tested first and BaseNetworkException last. Each branch that
 * builds its own ErrorMessage pairs the ErrorFormatter description with a user text.
 * Order-creation failures map their reason key to a string resource through exhaustive tables.
 * RuUserInfoNullException and the BaseNetworkException cases handled here also set
 * isVisibleSupport.
 */
package app.error

import android.app.Application
import app.analytics.ErrorFormatter
import app.ui.dialogs.ErrorMessageHandler
import com.welteza.app.bet.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.cpsErrorCode
import com.welteza.app.model.exception.CreateIdentOrderException
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.networkext.exceptions.BaseNetworkException
import com.work.ruapicpsv.model.RuUserInfoNullException
import com.work.verificationapi.exception.CreateVerificationOrderException
import com.work.verificationapi.exception.GetVerificationStatusException
import retrofit2.HttpException

/**
 * Maps HTTP, verification, identification and network errors to their own messages
 * and hands everything else to [delegate].
 */
class ReportingErrorMapper(
    val delegate: ErrorMessageHandler,
    errorReport: ErrorFormatter,
    application: Application,
) : BaseErrorMapper(errorReport, application) {

    override fun toErrorMessage(throwable: Throwable): ErrorMessage {
        return when (throwable) {
            is HttpException -> {
                val description = describeThrowable(throwable)
                // Retrofit's message() is the HTTP status message, for example "Not Found" for a
                // 404, and it becomes the user text as is.
                ErrorMessage(description, throwable.message().toTextWrapper())
            }

            is CreateVerificationOrderException -> {
                // This when is used as a value and has no else, so it must cover every reason; a
                // new reason constant won't compile until it gets a string. Only ALREADY_EXISTS
                // has a verification-specific text, and the other reasons share their texts with
                // CreateIdentOrderException.
                val message = when (throwable.key) {
                    CreateVerificationOrderException.VerificationOrderReason.ALREADY_EXISTS -> R.string.err_verification_creating_order_already_exist
                    CreateVerificationOrderException.VerificationOrderReason.FIRST_PAGE_OF_PASS -> R.string.err_identification_pro_creating_order_page_1
                    CreateVerificationOrderException.VerificationOrderReason.REGISTER_PAGE -> R.string.err_identification_pro_creating_order_page_2
                    CreateVerificationOrderException.VerificationOrderReason.PHONE -> R.string.err_identification_pro_creating_order_phone
                    CreateVerificationOrderException.VerificationOrderReason.NAME -> R.string.err_identification_pro_creating_order_name
                    CreateVerificationOrderException.VerificationOrderReason.EMAIL -> R.string.err_identification_pro_creating_order_email
                    CreateVerificationOrderException.VerificationOrderReason.VIDEO_VALUE -> R.string.err_identification_pro_creating_order_ident_value
                    CreateVerificationOrderException.VerificationOrderReason.UNKNOWN -> R.string.err_identification_pro_creating_order_unknown
                }

                // getString resolves the text to a String right away, whereas the status branch
                // below wraps resource ids unresolved.
                val fullMessage = getString(message)
                ErrorMessage(describeThrowable(throwable), fullMessage.toTextWrapper())
            }

            is GetVerificationStatusException -> {
                val text = when (throwable.key) {
                    // For example, a blank localizedMessage with a message of "Order missing"
                    // shows "Order missing"; if both are null or blank, the not-found resource is
                    // used.
                    GetVerificationStatusException.VerificationStatusReason.NOT_FOUND -> {
                        // Prefer the localized message, then the plain one, skipping blank texts
                        (throwable.localizedMessage?.takeIf { it.isNotBlank() }
                            ?: throwable.message?.takeIf { it.isNotBlank() })
                            ?.toTextWrapper()
                            ?: R.string.err_verification_status_order_not_found.toTextWrapper()
                    }

                    // UNKNOWN reuses the order-creation unknown text.
                    GetVerificationStatusException.VerificationStatusReason.UNKNOWN -> {
                        R.string.err_identification_pro_creating_order_unknown.toTextWrapper()
                    }
                }

                val errorDescription = describeThrowable(throwable)
                ErrorMessage(errorDescription, text)
            }

            is CreateIdentOrderException -> {
                // Works like the verification table above, with LOGIN in place of ALREADY_EXISTS.
                val message = when (throwable.key) {
                    CreateIdentOrderException.Key.EMAIL -> R.string.err_identification_pro_creating_order_email
                    CreateIdentOrderException.Key.LOGIN -> R.string.err_identification_pro_creating_order_login
                    CreateIdentOrderException.Key.IDENTIFICATION_VALUE -> R.string.err_identification_pro_creating_order_ident_value
                    CreateIdentOrderException.Key.FIRST_PAGE_OF_PASS -> R.string.err_identification_pro_creating_order_page_1
                    CreateIdentOrderException.Key.REGISTER_PAGE -> R.string.err_identification_pro_creating_order_page_2
                    CreateIdentOrderException.Key.NAME -> R.string.err_identification_pro_creating_order_name
                    CreateIdentOrderException.Key.PHONE -> R.string.err_identification_pro_creating_order_phone
                    CreateIdentOrderException.Key.UNKNOWN -> R.string.err_identification_pro_creating_order_unknown
                }
                val fullMessage = getString(message)
                ErrorMessage(describeThrowable(throwable), fullMessage.toTextWrapper())
            }

            is RuUserInfoNullException -> {
                // Unlike the branches above, this one sets isVisibleSupport to true.
                ErrorMessage(
                    describeThrowable(throwable),
                    R.string.error_message_ru_info_null.toTextWrapper(),
                    isVisibleSupport = true,
                )
            }

            is BaseNetworkException -> {
                // A codeString of "400", or a msg equal to the fixed literal, shows the server's
                // msg verbatim with support visible; codeString is compared as text, so the code
                // must arrive exactly as "400".
                if (throwable.codeString == "400" || throwable.msg == "Паспорт уже есть в системе") {
                    ErrorMessage(
                        describeThrowable(throwable),
                        throwable.msg.toTextWrapper(),
                        isVisibleSupport = true,
                    )
                } else {
                    // Otherwise, if cpsErrorCode yields a code with a messageResId, that resource
                    // supplies the text; a null at either step falls through the elvis to the
                    // delegate.
                    throwable.cpsErrorCode()?.messageResId?.let { messageResId ->
                        ErrorMessage(
                            describeThrowable(throwable),
                            getString(messageResId).toTextWrapper(),
                            isVisibleSupport = true,
                        )
                    } ?: delegate.toErrorMessage(throwable)
                }
            }

            else -> delegate.toErrorMessage(throwable)
        }
    }
}
