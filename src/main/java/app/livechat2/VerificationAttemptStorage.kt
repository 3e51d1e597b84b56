package app.livechat2

import model.PaymentDirection
import kotlinx.coroutines.flow.StateFlow

interface VerificationAttemptStorage {
    fun setAttempts(attempts: Int)
    fun getAttempts(): Int
    /**
     * The only flow: the locally favoured payment of each direction; the rest is read directly.
     */
    fun getAttemptsFlow(): StateFlow<com.welteza.app.model.LocalFavouritePayment>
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
