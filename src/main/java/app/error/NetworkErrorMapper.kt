/*
 * Turns network failures into user-facing ErrorMessage values and falls back to a wrapped delegate
 * for anything it does not recognise. NetworkErrorCheck.isNetworkError decides whether a throwable
 * is a transport or server-side failure, and Java can call it as a static method. toErrorMessage
 * tries its cases in order: the flag-gated raw server text, three ExoPlayer HttpDataSource
 * exceptions that get a detail suffix, the generic network message, the server's own text for
 * other BaseNetworkException codes, the blocked-user message, and then the delegate.
 */
package app.error

import android.app.Application
import app.analytics.ErrorFormatter
import app.livechat2.FlagsStorage
import app.network.parsing.displayMessage
import app.util.isCancellation
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.welteza.app.bet.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.exception.InternetConnectionException
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.networkext.exceptions.BaseNetworkException
import com.work.networkext.exceptions.UserBlockedException
import java.io.IOException
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URISyntaxException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import javax.net.ssl.SSLException
import app.ui.dialogs.ErrorMessageHandler
import retrofit2.HttpException

class NetworkErrorMapper(
    val delegate: ErrorMessageHandler,
    val flagsStorage: FlagsStorage,
    errorReport: ErrorFormatter,
    application: Application
): BaseErrorMapper(errorReport, application) {

    /**
     * A stateless check; true means the failure is shown with the generic network message rather
     * than a specific one.
     */
    object NetworkErrorCheck {
        @JvmStatic
        fun isNetworkError(throwable: Throwable): Boolean {
            // Cancellations accepted by isCancellation() count as network errors before any type
            // check runs.
            return throwable.isCancellation() || when(throwable) {
                is BaseNetworkException -> {
                    // Server codes count only when they are in 500..599, plus one 400 case with an
                    // exact message; e.g. 503 gives true, while 404, or a 400 with any other text,
                    // gives false.
                    throwable.code.let { code ->
                        if (code == 400 && throwable.msg == "Empty params (No POST Query)") {
                            true
                        } else {
                            code in 500..599
                        }
                    }
                }

                is UnknownHostException,
                is ConnectException,
                is HttpRetryException,
                is MalformedURLException,
                is NoRouteToHostException,
                is PortUnreachableException,
                is ProtocolException,
                is SocketException,
                is SocketTimeoutException,
                is UnknownServiceException,
                is URISyntaxException,
                is HlsPlaylistTracker.PlaylistStuckException,
                is InternetConnectionException,
                is SSLException,
                is IOException,
                is HttpException ->
                    true

                else ->
                    false
            }
        }
    }

    override fun toErrorMessage(throwable: Throwable): ErrorMessage {
        // With the flag set, the raw server message is shown as is
        if (throwable is BaseNetworkException && flagsStorage.isVibrationEnabled()) {
            return ErrorMessage(describeThrowable(throwable), throwable.displayMessage().trim().toTextWrapper())
        }

        return when {
            // These three ExoPlayer exceptions are IOException subclasses, so they must be matched
            // before isNetworkError, which would otherwise turn them into the plain network
            // message; the suffix, e.g. "(HTTP 404)", carries the detail.
            throwable is HttpDataSource.InvalidResponseCodeException -> {
                ErrorMessage(describeThrowable(throwable), MultiTextWrapper(textWrappers = listOf(
                    R.string.err_network_message.toTextWrapper(),
                    "(HTTP ${throwable.responseCode})".toTextWrapper()
                )))
            }

            throwable is HttpDataSource.CleartextNotPermittedException -> {
                ErrorMessage(describeThrowable(throwable), MultiTextWrapper(textWrappers = listOf(
                    R.string.err_network_message.toTextWrapper(),
                    "(Cleartext HTTP traffic)".toTextWrapper()
                )))
            }

            throwable is HttpDataSource.InvalidContentTypeException -> {
                ErrorMessage(describeThrowable(throwable), MultiTextWrapper(textWrappers = listOf(
                    R.string.err_network_message.toTextWrapper(),
                    "(${throwable.contentType})".toTextWrapper()
                )))
            }

            // Any HttpException or IOException lands here whatever its status, as does a
            // BaseNetworkException with a 5xx code.
            NetworkErrorCheck.isNetworkError(throwable) -> ErrorMessage(describeThrowable(throwable), R.string.err_network.toTextWrapper())

            // Remaining BaseNetworkException codes, such as 404 or 401, show the server text, or
            // the generic network message when that text is empty.
            throwable is BaseNetworkException ->
                ErrorMessage(describeThrowable(throwable), if (throwable.msg.isEmpty()) R.string.err_network.toTextWrapper() else throwable.msg.toTextWrapper())

            throwable is UserBlockedException -> ErrorMessage(describeThrowable(throwable), throwable.message.toTextWrapper())

            else -> delegate.toErrorMessage(throwable)
        }
    }
}
