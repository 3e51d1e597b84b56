/*
 * Keeps a locally stored verification process in step with the server. submitOrder uploads the
 * order and stores a fresh process with PROCESSING status. loadOrder fetches the current order
 * state and merges it into the stored process. Each operation needs a logged-in user and otherwise
 * throws NotAuthException. The server is queried with the user's phone number with its leading
 * plus stripped.
 */
package app.repository.impl

import app.livechat2.VerificationStorage
import app.network.ApiScope
import app.repository.UserRepository2
import app.repository.VerificationOrderService
import app.util.stripLeadingPlus
import com.welteza.app.model.VerificationOrder
import com.welteza.app.model.VerificationProcess
import com.work.networkext.exceptions.NotAuthException
import com.work.verificationapi.exception.GetVerificationStatusException
import verification3.VerificationOrderState
import verification3.VerificationStatus

class VerificationRepositoryImpl(
    private val apiScope: ApiScope,
    private val userRepository: UserRepository2,
    private val verificationStorage: VerificationStorage,
) : VerificationOrderService {

    /**
     * The server's id, reason and status and the user's login always overwrite the stored values.
     * Contact type, contact value and problemsViewed carry over from the stored process, or start
     * as null and false when nothing is stored.
     */
    override suspend fun loadOrder(): VerificationProcess {
        val user = userRepository.user ?: throw NotAuthException()

        val verificationProcess = verificationStorage.getVerificationProcess()
        // If this throws GetVerificationStatusException, storage has already been cleared and
        // nothing below runs.
        val verificationOrderState = getVerificationOrderState()

        val newVerificationProcess = if (verificationProcess == null) {
            VerificationProcess(
                id = verificationOrderState.id,
                login = user.info.login,
                reason = verificationOrderState.reason,
                status = verificationOrderState.status,
                contactType = null,
                contactValue = null,
                problemsViewed = false,
            )
        } else {
            verificationProcess.copy(
                id = verificationOrderState.id,
                login = user.info.login,
                reason = verificationOrderState.reason,
                status = verificationOrderState.status,
            )
        }

        verificationStorage.setVerificationProcess(newVerificationProcess)

        return newVerificationProcess
    }

    override suspend fun submitOrder(order: VerificationOrder): Pair<String, String> {
        val user = userRepository.user ?: throw NotAuthException()

        // The false form is what gets stored and returned; the true form's serverKey and value are
        // what the upload sends.
        val contact = order.getContact(user, false)
        val contactWithKeys = order.getContact(user, true)

        val verificationApi = apiScope.verificationApiProvider().provide()
        val verificationId = verificationApi.uploadFiles(
            order.getFullName(),
            user.info.phone.stripLeadingPlus(),
            order.email,
            user.info.login,
            order.page1,
            order.page2,
            contactWithKeys.first.serverKey.toString(),
            contactWithKeys.second,
        )

        // Replaces any stored process, so earlier contact choices and problemsViewed are reset.
        val verificationProcess = VerificationProcess(
            id = verificationId,
            login = user.info.login,
            reason = null,
            status = VerificationStatus.PROCESSING,
            contactType = contact.first,
            contactValue = contact.second,
            problemsViewed = false,
        )

        verificationStorage.setVerificationProcess(verificationProcess)

        return Pair(contact.first.storeValue.toString(), contact.second)
    }

    /**
     * Only GetVerificationStatusException clears the stored process before being rethrown; other
     * failures leave storage untouched.
     */
    suspend fun getVerificationOrderState(): VerificationOrderState {
        val user = userRepository.user ?: throw NotAuthException()

        val verificationOrderState: VerificationOrderState

        try {
            val verificationApi = apiScope.verificationApiProvider().provide()
            verificationOrderState = verificationApi.fetchFromCache(user.info.phone.stripLeadingPlus())
        } catch (exception: GetVerificationStatusException) {
            verificationStorage.clearProcess()
            throw exception
        }

        return verificationOrderState
    }
}
