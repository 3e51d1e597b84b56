package api.impl

import api.dto.BaseResponse
import app.api.request.PasswordChangeRequest

internal class ChangePasswordContinuation(
    private val impl: UserApiImpl,
) : IfApiContinuation<api.dto.BaseResponse> {
    override suspend fun invoke(request: app.api.request.PasswordChangeRequest, idsArgument: String): api.dto.BaseResponse {
        // The response is returned as received, with no status check here.
        return impl.userRetrofitApi.changePassword(request, idsArgument)
    }
}
