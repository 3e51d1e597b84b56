/*
 * Calls the user API's returnInout endpoint and reports the outcome as a Boolean.
 */
package api.impl

import app.api.request.IdSessionRequest

class CancelTransactionFetcher(
    private val owner: UserApiImpl
) : suspend (IdSessionRequest, String) -> Boolean {

    override suspend fun invoke(request: IdSessionRequest, session: String): Boolean {
        val mapper = owner.userRetrofitApi.returnInout(request, session)
        // The comparison ignores case, and null data or a null response yields false.
        return mapper.data?.response?.lowercase() == "success"
    }

}
