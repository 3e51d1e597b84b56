package api.impl

import api.dto.BaseResponse
import app.api.request.IdSessionRequest2

/** Marks a single message as read on the server using the given request. */
internal class ReadMessageLambda(
    private val impl: UserApiImpl
) : suspend (IdSessionRequest2, String) -> BaseResponse<Any> {
    /**
     * The BaseResponse is returned as is, with no default substituted or unwrapping done.
     */
    override suspend fun invoke(request: IdSessionRequest2, token: String) =
        impl.userRetrofitApi.markMessageRead(request, token)
}
