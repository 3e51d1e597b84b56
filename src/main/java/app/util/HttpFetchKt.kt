package app.util

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Blocks the calling thread. Any exception, such as an invalid URL or an I/O failure, and any
 * unsuccessful response return null instead of throwing.
 */
fun fetchText(
    url: String,
    headers: List<Pair<String, String>> = emptyList()
): String? = runCatching {
    val requestBuilder = Request.Builder().url(url)

    for ((headerName, headerValue) in headers) {
        requestBuilder.addHeader(headerName, headerValue)
    }

    val response = OkHttpClient().newCall(requestBuilder.build()).execute()
    response.use { if (it.isSuccessful) it.body?.string() else null }
}.getOrElse {
    null
}
