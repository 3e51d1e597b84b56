/*
 * Exception for a failed verification status lookup, carrying a reason key of NOT_FOUND or
 * UNKNOWN.
 */
package com.work.verificationapi.exception

class GetVerificationStatusException(val key: VerificationStatusReason, message: String?) :
    Throwable(message) {

    enum class VerificationStatusReason { NOT_FOUND, UNKNOWN }
}
