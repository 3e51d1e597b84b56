/*
 * Builds a SearchRequest with the stored name as the query and the owner's settings.
 */
package api.impl

import app.api.request.SearchRequest

internal class NamedRequestLambda(
    private val name: String,
    private val owner: MatchApiImpl,
) : (String) -> SearchRequest {
    /**
     * The session argument is not used.
     */
    override operator fun invoke(session: String): SearchRequest =
        SearchRequest(
            query = name,
            platform = owner.baseUrl,
            timeShift = owner.retryCount,
            langId = owner.getProviderCode(),
        )
}
