/*
 * Builds an email confirmation request from the new email, the code, the session and the owner's
 * settings.
 */
package api.impl

import app.api.request.EmailConfirmRequest

internal class SessionRequestLambda(
    private val owner: EmailApiImpl,
    private val first: String?,
    private val second: String?,
) : (String) -> EmailConfirmRequest {
    /**
     * first goes to emailNew and second to code, and both may be null.
     */
    override operator fun invoke(session: String): EmailConfirmRequest =
        EmailConfirmRequest(
            langId = owner.getProviderCode(),
            emailNew = first,
            code = second,
            session = session,
            platform = owner.baseUrl,
        )
}
