/*
 * ExoPlayer load-error policy that logs the stack trace of each load failure through the injected
 * logger. Retry timing and fallback selection are otherwise left to the default policy.
 */
package mainnav

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import java.net.SocketTimeoutException

class VideoLoadErrorPolicy(val videoLogger: MessageLogger) : DefaultLoadErrorHandlingPolicy() {

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val exception = loadErrorInfo.exception
        "LoadErrorHandlingPolicy.getRetryDelayMsFor() call, stackTrace: ${exception.stackTraceToString()}"
            .also(videoLogger::log)
        // A socket timeout retries after a fixed 3000 ms, and every other exception uses the
        // default policy's delay.
        val defaultMs = 3000L
        return if (exception is SocketTimeoutException) defaultMs else super.getRetryDelayMsFor(loadErrorInfo)
    }

    /**
     * This override only adds the log line, and the selection itself comes unchanged from the
     * default policy.
     */
    override fun getFallbackSelectionFor(
        fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions,
        loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo
    ): LoadErrorHandlingPolicy.FallbackSelection? {
        val exception = loadErrorInfo.exception
        "LoadErrorHandlingPolicy.getFallbackSelectionFor() call, stackTrace: ${exception.stackTraceToString()}"
            .also(videoLogger::log)
        return super.getFallbackSelectionFor(fallbackOptions, loadErrorInfo)
    }
}
