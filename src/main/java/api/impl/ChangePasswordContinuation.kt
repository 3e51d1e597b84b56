/*
 * Forwards a password change request and its ids argument to the user Retrofit API and returns
 * that call's response unchanged.
 */
package api.impl

import api.dto.BaseResponse
import app.api.request.PasswordChangeRequest

internal class ChangePasswordContinuation(
    private val impl: UserApiImpl,
) : suspend (PasswordChangeRequest, String) -> BaseResponse<Any> {
    override suspend fun invoke(request: app.api.request.PasswordChangeRequest, idsArgument: String): BaseResponse<Any> {
        return impl.userRetrofitApi.changePassword(request, idsArgument)
    }
}
