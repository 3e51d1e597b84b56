/*
 * Calls the verification endpoints of OrdersRetrofitApi to read an order's state and to send a
 * multipart upload of form fields with up to two page images. Each call makes a fresh UUID, passes
 * it with the request and uses it as the key when logging a failure to httpDataStorage. Failures
 * are converted by toStatusError or toCreateError, logged, then rethrown, so callers get either a
 * typed exception or the original throwable.
 */
package verification

import com.google.gson.Gson
import com.work.verificationapi.exception.CreateVerificationOrderException
import com.work.verificationapi.exception.GetVerificationStatusException
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import mapper.CreateOrderMapper
import mapper.ErrorCodeMapper
import mapper.VerificationStateMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import orders.OrdersRetrofitApi
import retrofit2.HttpException
import app.config5.NetworkConfigApi
import java.io.File
import java.util.UUID
import verification3.VerificationOrderState

class VerificationApiImpl(
    config: NetworkConfigApi.Config,
    httpDataStorage: HttpDataStorage,
    private val verificationRetrofitApi: OrdersRetrofitApi
) : SimpleApi(httpDataStorage), NetworkConfigApi {
    /**
     * Read once from config when the object is built.
     */
    override val url = config.url

    override suspend fun fetchFromCache(requestId: String): VerificationOrderState {
        // A new random id for each call, sent with the request and reused as the log key on
        // failure, so a log entry can be matched to one request.
        val hash = UUID.randomUUID().toString()
        return try {
            // Mapping runs inside the try, so an exception thrown by the mapper is also converted,
            // logged and rethrown.
            verificationRetrofitApi.fetchOrderStatus("verify", requestId, hash)
                .let { VerificationStateMapper.map(it) }
        } catch (e: Throwable) {
            toStatusError(e)
                .also { httpDataStorage.logError(hash, it) }
                .let { throw it }
        }
    }

    // Turns the server's JSON error body into a typed exception; falls back to the original error.
    private fun toStatusError(e: Throwable): Throwable {
        // Exceptions that are already typed and errors that are not HTTP errors pass through as
        // they are. A missing error body, or a JSON body with no "error" object, also returns e
        // through the early returns.
        return if (e is GetVerificationStatusException || e !is HttpException) e else try {
            val error = (e.response()?.errorBody()?.bytes() ?: return e)
                .let { JSONObject(String(it)) }
                .let { if (it.has("error")) it.getJSONObject("error") else return e }
            // Missing fields fall back to the HTTP status code and message. For example,
            // {"error":{"desk":"x"}} on a 500 response still gives NOT_FOUND with message x.
            val code = if (error.has("code")) error.getInt("code") else e.code()
            val desk = if (error.has("desk")) error.getString("desk") else e.message()

            GetVerificationStatusException(
                key = when (code) {
                    500 -> GetVerificationStatusException.VerificationStatusReason.NOT_FOUND
                    else -> GetVerificationStatusException.VerificationStatusReason.UNKNOWN
                },
                message = desk
            )
        } catch (t: Throwable) {
            // Any parse failure, such as a body that is not JSON or a "code" that is not an int,
            // leaves the original exception in place.
            e
        }
    }

    // Turns the server's JSON error body into a typed exception; falls back to the original error.
    private fun toCreateError(error: Throwable): Throwable {
        // Follows the same pass-through rules as toStatusError, but ErrorCodeMapper maps the code
        // together with the optional data list.
        return if (error is CreateVerificationOrderException || error !is HttpException) error else try {
            val obj = (error.response()?.errorBody()?.bytes() ?: return error)
                .let { JSONObject(String(it)) }
                .let { if (it.has("error")) it.getJSONObject("error") else return error }
            val code = if (obj.has("code")) obj.getInt("code") else error.code()
            val desk = if (obj.has("desk")) obj.getString("desk") else error.message()
            // "data" must be a string that holds a JSON array of strings, for example ["a","b"]
            // becomes the list a, b. When the field is absent, data is null.
            val data = if (!obj.has("data")) null else obj.getString("data")
                .let { Gson().fromJson<Array<String>>(it, Array<String>::class.java) }
                .toList()

            CreateVerificationOrderException(ErrorCodeMapper.map(code, data), desk)
        } catch (t: Throwable) {
            error
        }
    }

    /**
     * Returns null for a missing page, so the result can go straight into the multipart call.
     */
    fun createPagePart(file: File?, key: String): MultipartBody.Part? {
        if (file == null) return null

        val mediaType = "image/*".toMediaTypeOrNull()
        val requestFile = file.asRequestBody(mediaType)
        return MultipartBody.Part.createFormData(key, file.path, requestFile)
    }

    override suspend fun uploadFiles(
        batchId: String,
        bookId: String,
        catId: String,
        docId: String,
        page1: File?,
        page2: File?,
        phone: String,
        activatePro: String
    ): String {
        // Made fresh for each upload, passed to submitVerification and used as the error-log key.
        val requestId = UUID.randomUUID().toString()
        return try {
            verificationRetrofitApi.submitVerification(
                batchId.toRequestBody(MultipartBody.FORM),
                bookId.toRequestBody(MultipartBody.FORM),
                catId.toRequestBody(MultipartBody.FORM),
                docId.toRequestBody(MultipartBody.FORM),
                createPagePart(page1, "page1"),
                createPagePart(page2, "page2"),
                requestId,
                phone.toRequestBody(MultipartBody.FORM),
                activatePro.toRequestBody(MultipartBody.FORM)
            )
                .let { CreateOrderMapper.map(it) }
        } catch (e: Throwable) {
            // Converts, logs and rethrows in the same order as fetchFromCache, keyed by this
            // upload's requestId.
            toCreateError(e)
                .also { httpDataStorage.logError(requestId, it) }
                .let { throw it }
        }
    }
}
