/*
 * Converts a Retrofit HttpException into a BaseNetworkException with a code, a server code string,
 * a description and the raw body. The error body is parsed as JSON in one of two layouts: a
 * top-level "error" that is either an object or a string, or flat
 * err_code/originalCode/err_desc/originalDesc fields. A blank body or any parsing failure falls
 * back to the HTTP status and message. HttpExceptionMapper exposes the same conversion as a plain
 * function.
 */
package app.network.errors

import com.work.networkext.exceptions.BaseNetworkException
import org.json.JSONObject
import retrofit2.HttpException

fun HttpException.toNetworkException(): BaseNetworkException {
    // bytes() consumes the OkHttp error body stream, so the body is read only here and the
    // resulting string is reused below.
    val rawBody = response()?.errorBody()?.bytes()?.let { String(it, Charsets.UTF_8) }

    if (rawBody.isNullOrBlank()) {
        return BaseNetworkException(code(), msg = message())
    }

    // A body that is not JSON, or a getInt/getString on a value of the wrong type, throws here and
    // ends in getOrElse, which drops rawBody.
    return runCatching {
        val json = JSONObject(rawBody)

        var code = this.code()
        var server: String? = code.toString()
        var description: String = this.message()

        when {
            json.has("error") -> {
                val err = json.optJSONObject("error")

                // A string "error", e.g. {"error":"bad token"}, only sets the description; the
                // code stays the HTTP status.
                if (err == null) {
                    val errStr = json.optString("error")

                    if (!errStr.isNullOrBlank()) {
                        description = errStr
                        server = code.toString()
                    }
                } else {
                    if (err.has("err_code")) {
                        code = err.getInt("err_code")
                        server = code.toString()
                    }
                    if (err.has("err_desc")) {
                        description = err.getString("err_desc")
                    }
                }
            }

            else -> {
                var codeFromServer = code

                if (json.has("err_code")) {
                    val codeFromServerString = json.getString("err_code")
                    // A non-numeric err_code becomes 0, and without originalCode that 0 replaces
                    // the HTTP status. Example: {"err_code":"x"} gives code 0 and server "0".
                    codeFromServer = codeFromServerString.toIntOrNull() ?: 0

                    server = codeFromServer.toString()
                }

                // An unparsable originalCode keeps the HTTP status code
                if (json.has("originalCode")) {
                    val orig = json.getString("originalCode")
                    server = orig
                    orig.toIntOrNull()?.let { code = it }
                } else {
                    code = codeFromServer
                }

                if (json.has("err_desc")) description = json.getString("err_desc")
                // Because it is assigned last, originalDesc overrides err_desc when both are
                // present.
                if (json.has("originalDesc")) description = json.getString("originalDesc")
            }
        }

        BaseNetworkException(code, server, description, rawBody)
    }
        .getOrElse { BaseNetworkException(code(), msg = message()) }
}

object HttpExceptionMapper {
    fun toNetworkException(exception: HttpException) = exception.toNetworkException()
}
