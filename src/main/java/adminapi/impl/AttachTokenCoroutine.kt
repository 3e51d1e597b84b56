/*
 * Each invoke makes one setTvAuth call on the owner's actionsRetrofitApi, sending the stored token
 * and subject with the owner's bundle id, and passes its argument as requestId.
 */
package adminapi.impl

import app.request.SessionTokenRequest

class AttachTokenCoroutine(
    private val owner: ActionsApiImpl,
    private val token: String,
    private val subject: String,
) {

    suspend operator fun invoke(session: String) {
        owner.actionsRetrofitApi.setTvAuth(
            body = SessionTokenRequest(
                token = token,
                session = subject,
                bundleId = owner.config.bundleId
            ),
            requestId = session
        )
    }
}
