package app.livechat2

import model.PaymentDirection
import r10.t0_2

interface VerificationAttemptStorage {
    fun setAttempts(attempts: Int)
    fun getAttempts(): Int
    /**
     * Only attempts has a flow; retry count, timestamp and code length are read directly.
     */
    fun getAttemptsFlow(): t0_2<Int>
    fun setRetryCount(retryCount: Int)
    fun getRetryCount(): Int
    fun setTimestamp(timestamp: Long)
    fun getTimestamp(): Long
    fun setCodeLength(length: Int)
    fun getCodeLength(): Int
    fun saveState(type: String, paymentDirection: PaymentDirection)
    fun getMaxAttempts(): Int
    fun getResendCount(): Int
    fun resetAttempts()
    fun resetRetryCount()
}
