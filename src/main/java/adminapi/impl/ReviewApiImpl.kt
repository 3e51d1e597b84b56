/*
 * Sends one user review to the server as a NotificationRequest inside the inherited
 * makeSimpleRequest, forwarding its request id; nothing from the response is returned to the
 * caller.
 */
package adminapi.impl

import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.network.api.ReviewsApi
import app.request.NotificationRequest

class ReviewApiImpl(
        httpDataStorage: HttpDataStorage,
        val reviewRetrofitApi: ReviewsApi
) : SimpleApi(httpDataStorage) {

    suspend fun sendReview(
            subject: String,
            name: String,
            phone: String?,
            login: String,
            text: String,
            email: String?,
            id: Long
    ) {
        makeSimpleRequest {
            reviewRetrofitApi.postReviews(
                    request = NotificationRequest(
                            tts = id,
                            body = text,
                            name = name,
                            type = subject,
                            login = login,
                            email = email.orEmpty(),
                            phone = phone.orEmpty()
                    ),
                    requestId = it
            )
        }
    }
}
