/*
 * Exception for failed verification order creation; its key holds a reason from the nested enum
 * that callers can match on, and the message may be null.
 */
package com.work.verificationapi.exception

class CreateVerificationOrderException(val key: VerificationOrderReason, message: String?) :
    Throwable(message) {
    enum class VerificationOrderReason {
        ALREADY_EXISTS,
        FIRST_PAGE_OF_PASS,
        REGISTER_PAGE,
        PHONE,
        NAME,
        EMAIL,
        VIDEO_VALUE,
        UNKNOWN
    }

}
