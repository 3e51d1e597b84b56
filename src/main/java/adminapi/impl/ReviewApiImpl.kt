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
            userId: String,
            orderId: String,
            reviewTitle: String,
            reviewBody: String,
            comment: String?,
            photoUrl: String?,
            timestamp: Long
    ) {
        // The response is not inspected, so nothing from it reaches the caller.
        makeSimpleRequest {
            reviewRetrofitApi.postReviews(
                    request = NotificationRequest(
                            createdAt = timestamp,
                            userId = userId,
                            orderId = orderId,
                            title = reviewTitle,
                            notification = reviewBody,
                            comment = comment.orEmpty(),
                            photoUrl = photoUrl.orEmpty()
                    ),
                    token = it
            )
        }
    }
}
