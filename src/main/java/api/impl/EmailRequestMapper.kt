/*
 * Builds the EmailChangeRequest that EmailChangeContinuation sends, from the new email and the old
 * and new codes given at construction plus a session passed at call time.
 */
package api.impl

import app.api.request.EmailChangeRequest

internal class EmailRequestMapper(
    private val emailNew: String?,
    private val codeOld: String?,
    private val codeNew: String?,
    private val api: EmailApiImpl
) : (Any?) -> EmailChangeRequest {
    override operator fun invoke(p1: Any?): EmailChangeRequest {
        // p1 must be a non-null String.
        val session = p1 as String
        val lang = api.getProviderCode()
        val row = api.baseUrl
        return EmailChangeRequest(
            emailNew = emailNew,
            codeOld = codeOld,
            codeNew = codeNew,
            session = session,
            platform = row,
            langId = lang,
        )
    }
}
