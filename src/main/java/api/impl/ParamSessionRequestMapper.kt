package api.impl

import app.api.request.PasswordResetRequest

/**
 * Builds a PasswordResetRequest per call from the four stored strings, the session, baseUrl and
 * provider code, passing them in the constructor's positional order, so swapping arguments
 * silently mislabels fields.
 */
internal class ParamSessionRequestMapper(
    private val folderId: String,
    private val title: String,
    private val api: UserApiImpl,
    private val parentId: String,
    private val extra: String
) : (String) -> PasswordResetRequest {
    override fun invoke(session: String): PasswordResetRequest =
        PasswordResetRequest(
            folderId,
            title,
            session,
            api.baseUrl,
            parentId,
            api.getProviderCode(),
            extra
        )
}
