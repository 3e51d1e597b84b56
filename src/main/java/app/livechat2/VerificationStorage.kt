/*
 * Holds a VerificationOrder and a VerificationProcess with separate clears. The order getter is
 * non-null, while the process getter may return null.
 */
package app.livechat2

import com.welteza.app.model.VerificationOrder
import com.welteza.app.model.VerificationProcess

interface VerificationStorage {
    fun setVerificationOrder(verificationOrder: VerificationOrder)
    fun setVerificationProcess(verificationProcess: VerificationProcess)
    fun clearOrder()
    fun clearProcess()
    fun getVerificationOrder(): VerificationOrder
    fun getVerificationProcess(): VerificationProcess?
}
