/*
 * Records each tagged HTTP exchange in HttpDataStorage. intercept acts only when
 * X-INTERNAL-REQUEST-ID is nonblank. It snapshots the request body before calling chain.proceed,
 * then buffers the response body without consuming it, and builds HttpLogEntry.Request and
 * HttpLogEntry.Response records. Storage gets one entry per tagged exchange: with a null response
 * if proceed throws, otherwise with both records. isPrintable and parseHeaderList supply the body
 * sniffing and the header name lists.
 */
package app.http

import app.httpdata.HttpDataStorage
import app.logging.HttpLogEntry
import app.network.parsing.displayMessage
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/**
 * LoggingInterceptor
 *
 * Plain OkHttp interceptor that:
 * - Reads "X-INTERNAL-REQUEST-ID" header from the request; skips logging if missing or blank.
 * - Captures request details and response timing.
 * - Pulls response body safely with content-length awareness.
 * - Persists the resulting HttpLogEntry into HttpDataStorage via saveError().
 */
class LoggingInterceptor(
    private val isDebug: Boolean,
    private val httpDataStorage: HttpDataStorage
) : Interceptor {

    companion object {
        @JvmField
        val UTF_8: Charset = Charset.forName("UTF-8")

        /**
         * Works as a text-or-binary check on the start of a buffer; the buffer itself is not
         * consumed.
         */
        private fun Buffer.isPrintable(): Boolean {
            return try {
                val prefix = Buffer()
                // At most 64 bytes are copied into a separate buffer, so a 10-byte body is copied
                // whole and a 1 MB body only by its first 64 bytes.
                val byteCount = if (this.size < 64L) this.size else 64L
                this.copyTo(prefix, 0, byteCount)

                var remainingCodePoints = 16
                // Checks at most 16 code points; control characters that are also whitespace, such
                // as newline or tab, still count as printable.
                while (remainingCodePoints-- > 0 && !prefix.exhausted()) {
                    val codePoint = prefix.readUtf8CodePoint()
                    if (java.lang.Character.isISOControl(codePoint) &&
                        !java.lang.Character.isWhitespace(codePoint)
                    ) {
                        return false
                    }
                }
                true
            } catch (e: EOFException) {
                false
            }
        }

        /**
         * Splits a comma list and drops blank items, so " a, ,b " gives [a, b]; a null or blank
         * header gives an empty list.
         */
        private fun parseHeaderList(value: String?): List<String> {
            return value
                ?.takeIf { it.isNotBlank() }
                ?.split(",")
                ?.mapNotNull { header -> header.trim().takeIf { it.isNotBlank() } }
                ?: emptyList()
        }

    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // Requests without a nonblank id pass straight through and nothing is stored for them.
        val requestId = request.header("X-INTERNAL-REQUEST-ID")
            ?.takeIf { id -> id.isNotBlank() }
            ?: return chain.proceed(request)
        val requestHeadersToLog = parseHeaderList(request.header("X-INTERNAL-HREQJF"))
        val responseHeadersToLog = parseHeaderList(request.header("X-INTERNAL-HRESPJF"))

        val requestBody: RequestBody? = request.body
        val requestType = requestBody?.contentType()?.toString().orEmpty()
        // An unknown length of -1 becomes an empty string, while 128 becomes "128".
        val requestSize = requestBody?.contentLength()
            ?.takeIf { it >= 0L }
            ?.toString()
            .orEmpty()

        val bodyString = requestBody?.let { body ->
            val contentEncoding = request.header("Content-Encoding")
            // Only a Content-Encoding other than identity or gzip marks the body as encoded; a
            // missing header leaves isEncoded false.
            val isEncoded = contentEncoding?.let {
                !it.equals("identity", ignoreCase = true) && !it.equals("gzip", ignoreCase = true)
            } == true
            if (isEncoded) {
                "encoded body omitted"
            } else {
                try {
                    val buffer = Buffer()
                    // The request body is copied into a local buffer before proceed, so the logged
                    // text is independent of what the network call does later.
                    body.writeTo(buffer)
                    val charset = body.contentType()?.charset(UTF_8) ?: UTF_8
                    if (buffer.isPrintable()) buffer.readString(charset) else "binary byte body omitted"
                } catch (e: IOException) {
                    // A read failure is logged as the exception's message in place of the body.
                    e.displayMessage()
                }
            }
        } ?: ""

        // The timer covers only chain.proceed, so it excludes the response body buffering done
        // further down.
        val t1 = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Throwable) {
            val requestRecord = HttpLogEntry.Request(
                url = request.url.toString(),
                body = bodyString,
                method = request.method,
                hiddenJsonFields = requestHeadersToLog,
                contentType = requestType,
                xTokenHeader = request.header("X-Token").orEmpty(),
                contentLength = requestSize
            )
            httpDataStorage.saveError(HttpLogEntry(requestId, isDebug, requestRecord, null))
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t1)

        val responseBody: ResponseBody? = response.body
        val contentLength = responseBody
            ?.contentLength()
            ?: -1L
        // A length of 1024 gives "1024-byte"; -1 gives "unknown-length".
        val responseSize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"

        // Read response body safely if needed
        val (respBodyString, bodySize) = when {
            // Responses that promise no body, such as replies to HEAD, skip reading entirely.
            !response.promisesBody() || responseBody == null ->
                "has no body" to ""

            response.header("Content-Encoding")?.let { encoding ->
                !encoding.equals("identity", ignoreCase = true) && !encoding.equals("gzip", ignoreCase = true)
            } == true ->
                "encoded body omitted" to ""
            else -> try {
                // request(Long.MAX_VALUE) pulls the whole body into the source's own buffer, and
                // every read below works on clones, so the caller can still read the full body.
                var bodyBuffer = responseBody.source().run {
                    request(Long.MAX_VALUE)
                    buffer
                }
                // For gzip the compressed size is kept and bodyBuffer is swapped for a
                // decompressed copy made from a clone.
                val gzippedLength = if ("gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) {
                    bodyBuffer.size.also {
                        GzipSource(bodyBuffer.clone()).use { gzippedResponseBody ->
                            bodyBuffer = Buffer().apply { writeAll(gzippedResponseBody) }
                        }
                    }
                } else null

                val charset = responseBody.contentType()?.charset(UTF_8) ?: UTF_8
                if (!bodyBuffer.isPrintable()) {
                    "(binary ${bodyBuffer.size} -byte body omitted)" to ""
                } else {
                    // A 1024-byte gzipped body that inflates to 4096 bytes gives "(4096 -byte,
                    // 1024 -gzipped-byte body)".
                    val sized = gzippedLength?.let { "(${bodyBuffer.size} -byte, $it -gzipped-byte body)" }
                        ?: "(${bodyBuffer.size} -byte body)"
                    when {
                        // A declared length of zero is reported as such instead of reading the
                        // buffer.
                        contentLength == 0L -> "responseContentLength == 0" to sized
                        else -> try {
                            bodyBuffer.clone().readString(charset) to sized
                        } catch (e: Throwable) {
                            e.displayMessage() to sized
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any failure while buffering or inflating is logged as the exception's message,
                // with an empty size.
                e.displayMessage() to ""
            }
        }

        val requestRecord = HttpLogEntry.Request(
            url = request.url.toString(),
            body = bodyString,
            method = request.method,
            hiddenJsonFields = requestHeadersToLog,
            contentType = requestType,
            xTokenHeader = request.header("X-Token").orEmpty(),
            contentLength = requestSize
        )

        val responseRecord = HttpLogEntry.Response(
            code = response.code,
            time = tookMs,
            body = respBodyString,
            message = response.message,
            contentLength = responseSize,
            gzippedLength = bodySize,
            hiddenJsonFields = responseHeadersToLog
        )

        // The success path goes through saveError as well, so every tagged exchange ends up in the
        // same store.
        httpDataStorage.saveError(HttpLogEntry(requestId, isDebug, requestRecord, responseRecord))
        return response
    }
}
