/*
 * Signs every request whose method permits a body. It reads the body as a JSON object and resends
 * it re-serialized. It also flattens the object's values in sorted key order, appends the secret,
 * and sends the MD5 hex of that text as an X-Token header. formatJsonObject and formatValue call
 * each other to walk nested objects and arrays. Methods without a body, and bodies that are not a
 * JSON object, are sent unchanged and unsigned.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.http.HttpMethod
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest

class SignatureInterceptor(
    private val secret: String
) : Interceptor {

    /**
     * JSON keys are Strings, so this sorts them in ascending string order; a key that is not
     * Comparable compares as equal.
     */
    private class PairKeyComparator : Comparator<Pair<String, Any?>> {
        override fun compare(oa: Pair<String, Any?>, ob: Pair<String, Any?>): Int =
            (oa.first as? Comparable<Any?>)?.compareTo(ob.first as? Any?) ?: 0
    }

    private fun formatJsonObject(jsonObject: JSONObject): String {
        val entries = mutableListOf<Pair<String, Any?>>()
        val keysIterator = jsonObject.keys()
        while (keysIterator.hasNext()) {
            val key = keysIterator.next()
            entries.add(key to jsonObject.get(key))
        }
        val sortedEntries = entries.sortedWith(PairKeyComparator())
        // Only the values are joined, never the keys, so {"b":2,"a":[1,{"c":"x"}]} flattens to
        // "1,x;2".
        return sortedEntries.joinToString(";") { (_, value) ->
            formatValue(value)
        }
    }

    private fun formatValue(value: Any?): String {
        return when (value) {
            is JSONObject -> formatJsonObject(value)
            is JSONArray -> {
                val items = ArrayList<Any?>()
                for (i in 0 until value.length()) {
                    items.add(value.get(i))
                }
                items.joinToString(",") { formatValue(it) }
            }
            else -> value?.toString()?.replace("\\", "") ?: ""
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        if (!HttpMethod.permitsRequestBody(originalRequest.method)) {
            return chain.proceed(originalRequest)
        }

        val bodyString = try {
            val body = originalRequest.body
            if (body != null) {
                Buffer().apply { body.writeTo(this) }.readUtf8()
            } else {
                null
            }
        } catch (e: IOException) {
            // A failed read becomes null and is then treated like an empty body, so the request is
            // signed and sent as {}.
            null
        }

        val payloadJsonObj = if (bodyString.isNullOrBlank()) JSONObject() else try {
            JSONObject(bodyString)
        } catch (e: JSONException) {
            return chain.proceed(originalRequest)
        }

        val requestBuilder = originalRequest.newBuilder()

        // The body sent is the re-serialized object, not the original text, and
        // toRequestBody(null) gives it no content type of its own.
        requestBuilder.method(
            originalRequest.method,
            payloadJsonObj.toString().toRequestBody(null)
        )

        // X-Token is the zero-padded MD5 hex of the sorted, flattened body values joined with the secret
        val stringToHash = formatJsonObject(payloadJsonObj) + ";" + secret
        val bytesOfHashing = stringToHash.toByteArray(Charsets.UTF_8)
        val md5 = MessageDigest.getInstance("MD5").apply {
            reset()
            update(bytesOfHashing)
        }
        var signature = BigInteger(1, md5.digest()).toString(16)
        // BigInteger drops leading zero digits, so a 30-character result gets two zeros in front
        // to restore the 32 hex characters.
        if (signature.length < 32) {
            signature = "0".repeat(32 - signature.length) + signature
        }
        requestBuilder.addHeader("X-Token", signature)

        return chain.proceed(requestBuilder.build())
    }
}
