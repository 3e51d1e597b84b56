/*
 * Holds one HTTP exchange for logging and formats it as a multi-line message. describe passes the
 * request and any response through LogRedactor, writes a key line from KeyDescriber, then lists
 * indented request and response fields. Blank string fields are skipped and long bodies are cut to
 * a configured length. Formatting failures are rethrown when isDebug is set; otherwise they are
 * printed and turned into null.
 */
package app.logging

import java.net.URL

/**
 * response is null when there is none, and describe then prints no response section; isDebug only
 * decides whether formatting errors propagate.
 */
data class HttpLogEntry(
    val id: String,
    val isDebug: Boolean,
    val request: Request,
    val response: Response?
) {

    /**
     * describe skips contentType, contentLength, xTokenHeader and body when blank;
     * hiddenJsonFields names extra JSON keys to redact from body.
     */
    data class Request(
        val url: String,
        val body: String,
        val method: String,
        val contentType: String,
        val xTokenHeader: String,
        val contentLength: String,
        val hiddenJsonFields: List<String>
    )

    /**
     * time is printed with an ms suffix; hiddenJsonFields adds keys to redact from body on top of
     * LogRedactor's fixed list.
     */
    data class Response(
        val code: Int,
        val time: Long,
        val body: String,
        val message: String,
        val contentLength: String,
        val gzippedLength: String,
        val hiddenJsonFields: List<String>
    )

    // Builds a readable log message with sensitive fields redacted; on failure rethrows in debug, else returns null.
    fun describe(config: FormMessageConfig, error: Throwable?): String? {
        return try {
            // The url, body and header lines below use this redacted copy; the key line redacts the
            // request itself when it prints the full URL.
            val requestRecord = request
                .let { request -> LogRedactor.redactRequest(request) }

            val urlFull = requestRecord.url
            val requestBody = requestRecord.body
            val xTokenHeader = requestRecord.xTokenHeader
            val contentType = requestRecord.contentType
            val contentLength = requestRecord.contentLength

            val responseRecord = response?.let { response ->
                response.let { LogRedactor.redactResponse(it) }
            }

            val builder = StringBuilder()
            // The key line is built from this unredacted entry and ends with the response code and
            // error class name when they exist.
            builder.append(KeyDescriber.describeKey(config, this, error))
            builder.append("\n")

            builder.append("request:").append("\n")
            builder.append("      url: $urlFull").append("\n")
            builder.append("      method: ${requestRecord.method}").append("\n")
            if (contentType.isNotBlank())
                builder.append("      content-type: $contentType").append("\n")
            if (contentLength.isNotBlank())
                builder.append("      content-length: $contentLength").append("\n")

            if (xTokenHeader.isNotBlank())
                builder.append("      x-token: $xTokenHeader").append("\n")
            if (requestBody.isNotBlank()) {
                // Limits below 32, including zero or negative ones, are raised to 32; e.g. a limit
                // of 10 with a 50-character body prints its first 32 characters plus "...".
                val maxRequestBodyLength = config.maxRequestBodyLength.takeIf { it >= 32 } ?: 32

                if (requestBody.length > maxRequestBodyLength) {
                    val substring = requestBody.substring(0, maxRequestBodyLength)
                    builder.append("      body (trimmed): $substring...").append("\n")
                } else {
                    builder.append("      body: $requestBody").append("\n")
                }
            }

            if (responseRecord != null) {
                val responseBody = responseRecord.body
                val gzippedLength = responseRecord.gzippedLength
                val responseLength = responseRecord.contentLength

                builder.append("response:").append("\n")
                builder.append("      code: ${responseRecord.code}").append("\n")
                builder.append("      message: ${responseRecord.message}").append("\n")
                builder.append("      time: ${responseRecord.time} ms").append("\n")
                if (responseLength.isNotBlank())
                    builder.append("      content-length: $responseLength").append("\n")
                if (gzippedLength.isNotBlank())
                    builder.append("      gzipped-length: $gzippedLength").append("\n")
                if (responseBody.isNotBlank()) {
                    val maxResponseBodyLength =
                        config.maxResponseBodyLength.takeIf { it >= 32 } ?: 32

                    if (responseBody.length > maxResponseBodyLength) {
                        val substring = responseBody.substring(0, maxResponseBodyLength)
                        builder.append("      body (trimmed): $substring...").append("\n")
                    } else {
                        builder.append("      body: $responseBody").append("\n")
                    }
                }
            }
            builder.toString()
        } catch (e: Throwable) {
            // Failures inside redaction or key building also land here.
            if (isDebug) throw e
            e.printStackTrace()
            null
        }

    }

    data class FormMessageConfig(
        val isFullUrlForKey: Boolean,
        val maxRequestBodyLength: Int,
        val maxResponseBodyLength: Int
    )

    object KeyDescriber {
        fun describeKey(config: FormMessageConfig, data: HttpLogEntry?, error: Throwable?): String {
            // Without an entry the key shows only the error class name, or "empty" when there is
            // no error either.
            if (data == null) return if (error == null) "key: empty" else "key: ${error.javaClass.simpleName}"
            // Uses only the URL path unless the full URL is requested; falls back to the full URL.
            val urlKey =
                if (config.isFullUrlForKey) LogRedactor.redactRequest(data.request).url else try {
                    URL(data.request.url).path?.takeIf { it.isNotBlank() } ?: LogRedactor.redactRequest(data.request).url
                } catch (e: Throwable) {
                    // java.net.URL throws on strings without a known protocol, such as relative
                    // paths, so those use the redacted full URL.
                    LogRedactor.redactRequest(data.request).url
                }
            val urlKeyBuilder = StringBuilder()
            urlKeyBuilder.append("key: $urlKey")
            // E.g. "key: /api/login 500 IOException".
            data.response?.code?.let { urlKeyBuilder.append(" $it") }
            error?.javaClass?.simpleName?.let { urlKeyBuilder.append(" $it") }
            return urlKeyBuilder.toString()
        }
    }
}
