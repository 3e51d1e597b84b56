package orders

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/** The document-verification server (verification.VerificationApiImpl): order status and order upload. */
interface OrdersRetrofitApi {
    /** The state of the order of the user with this phone; [method] names the kind of order ("verify"). */
    @GET("{method}/orders/{phone}")
    suspend fun fetchOrderStatus(
        @Path("method") method: String,
        @Path("phone") phone: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): VerificationOrderResponse

    /** Creates an order with the form fields and the passport pages; the answer carries the order id. */
    @Multipart
    @POST("verify/orders")
    suspend fun submitVerification(
        @Part("fullName") fullName: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("email") email: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part page1: MultipartBody.Part?,
        @Part page2: MultipartBody.Part?,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Part("contactKey") contactKey: RequestBody,
        @Part("contactValue") contactValue: RequestBody,
    ): VerificationOrderResponse
}
