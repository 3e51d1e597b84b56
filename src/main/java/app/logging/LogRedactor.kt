/*
 * Redacts logged HTTP requests and responses and returns new copies with the other fields
 * unchanged. Session query values in the request URL are replaced. Both bodies pass through regex
 * redactors for a fixed key list plus the entry's own hiddenJsonFields. Each key becomes six
 * patterns, one per JSON spacing and value layout. Each match is split at its first colon, and the
 * key part goes to filterKey to build the replacement.
 */
package app.logging

import app.logging.HttpLogEntry.Request
import app.logging.HttpLogEntry.Response

object LogRedactor {
    /**
     * 15 keys, so 90 redactors built once; patterns need the whole quoted key, ignoring case, so
     * pass does not cover passw and each spelling is listed.
     */
    val sensitiveKeys = createRedactors(
        listOf(
            "pwd", "pass", "sess", "passw", "passre", "passwr", "session",

            "h_app_id", "new_passw", "capcha_code", "capcha_token",
            "new_password",

            "g_hash_token", "h_hash_token", "device_token"
        )
    )

    /**
     * Matches up to the next & or the end; e.g. ?a=1&session=abc&b=2 becomes
     * ?a=1&session=filtered&b=2.
     */
    val sessionPattern = "session=[^&]*".toRegex()

    fun redactRequest(request: Request): Request {
        val url = request.url
        var filteredUrl = url
        // Hide the session value in the query string
        sessionPattern.findAll(url)
            .forEach { result ->
                result.value.split("=")
                    .let { pairs ->
                        val key = pairs.firstOrNull()
                        val value = pairs.getOrNull(1)
                        if (key == null || value == null) return@let
                        val newKey = "$key=filtered"
                        // replace swaps every occurrence of the matched text, and an empty value,
                        // as in session=&, is still rewritten.
                        filteredUrl = filteredUrl.replace(result.value, newKey)
                    }
            }

        val redactors = createRedactors(request.hiddenJsonFields)
        val allRedactors = sensitiveKeys + redactors
        var filteredRequest = request.body
        // Redactors run in list order, each on the body already changed by the ones before.
        allRedactors.forEach { redactor ->
            redactor.pattern.findAll(filteredRequest)
                .forEach { result ->
                    result.value.split(":")
                        .let { pairs ->
                            val key = pairs.firstOrNull()
                            val value = pairs.getOrNull(1)
                            if (key == null || value == null) return@let
                            // The key keeps its quotes and case: "Pwd":"abc" becomes
                            // "Pwd":"filtered", and with a hidden field pin, "pin":12,"x" becomes
                            // "pin":"filtered","x" as the comma pattern also takes the next
                            // field's quote.
                            filteredRequest = filteredRequest.replace(
                                result.value,
                                redactor.filterKey(key)
                            )
                        }
                }
        }
        return Request(
            url = filteredUrl,
            body = filteredRequest,
            method = request.method,
            contentType = request.contentType,
            xTokenHeader = request.xTokenHeader,
            contentLength = request.contentLength,
            hiddenJsonFields = request.hiddenJsonFields
        )
    }

    /**
     * Applies the same body redaction as redactRequest, but to the response body; there is no URL
     * to filter.
     */
    fun redactResponse(response: Response): Response {
        val redactors = createRedactors(response.hiddenJsonFields)
        val allRedactors = sensitiveKeys + redactors

        var filteredResponse = response.body
        allRedactors.forEach { redactor ->
            redactor.pattern.findAll(filteredResponse)
                .forEach { result ->
                    result.value.split(":")
                        .let { pairs ->
                            val key = pairs.firstOrNull()
                            val value = pairs.getOrNull(1)
                            if (key == null || value == null) return@let
                            filteredResponse = filteredResponse.replace(
                                result.value,
                                redactor.filterKey(key)
                            )
                        }
                }
        }
        return Response(
            code = response.code,
            time = response.time,
            body = filteredResponse,
            message = response.message,
            contentLength = response.contentLength,
            gzippedLength = response.gzippedLength,
            hiddenJsonFields = response.hiddenJsonFields
        )
    }

    // One redactor per JSON layout variant for every key
    fun createRedactors(list: List<String>): ArrayList<Redactor> {
        val allRedactors = ArrayList<Redactor>()
        list.forEach { key ->
            val redactors = listOf(
                JsonStringFieldRedactor(key),
                JsonSpacedStringFieldRedactor(key),
                JsonFieldCommaRedactor(key),
                JsonSpacedFieldCommaRedactor(key),
                JsonFieldEndRedactor(key),
                JsonSpacedFieldEndRedactor(key),
            )
            allRedactors.addAll(redactors)
        }
        return allRedactors
    }

    /**
     * pattern finds a whole key-value pair; filterKey receives the key text before the first
     * colon, quotes included, and returns the replacement.
     */
    interface Redactor {
        val pattern: Regex
        fun filterKey(jsonKey: String): String
    }
}
