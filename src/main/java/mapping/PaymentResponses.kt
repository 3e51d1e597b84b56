package mapping

import app.profile.dto.FeeResponse
import app.profile.dto.RequestResult
import app.util.toFloat
import app.verification3.PaymentRequestInfo

/** The fee of the first channel in the answer; a missing or unparsable fee gives 0. */
fun FeeResponse.toFloat(): Float = channels?.firstOrNull()?.fee.orEmpty().toFloat()

/** The id of the payment request and the page that the app opens for it. */
fun RequestResult.toRequestResult() = PaymentRequestInfo(requestId.orEmpty(), url)
