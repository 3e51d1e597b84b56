package mapper

import com.work.verificationapi.exception.CreateVerificationOrderException.VerificationOrderReason

/**
 * The reason an order was refused: 409 when the user has one already, else the first form field
 * that [data] names as wrong.
 */
object ErrorCodeMapper {
    fun map(code: Int, data: List<String>?): VerificationOrderReason = when {
        code == 409 -> VerificationOrderReason.ALREADY_EXISTS
        data.isNullOrEmpty() -> VerificationOrderReason.UNKNOWN
        "page1" in data -> VerificationOrderReason.FIRST_PAGE_OF_PASS
        "page2" in data -> VerificationOrderReason.REGISTER_PAGE
        "phone" in data -> VerificationOrderReason.PHONE
        "fullName" in data -> VerificationOrderReason.NAME
        "email" in data -> VerificationOrderReason.EMAIL
        "contactValue" in data -> VerificationOrderReason.VIDEO_VALUE
        else -> VerificationOrderReason.UNKNOWN
    }
}
