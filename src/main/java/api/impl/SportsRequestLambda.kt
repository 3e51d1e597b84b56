/*
 * Builds a TimeLiveRequest for a time value, using the owner's base URL and provider code.
 */
package api.impl

import app.api.request.TimeLiveRequest

internal class SportsRequestLambda(
    private val id: Int,
    private val owner: SportsApiImpl,
) : (String) -> TimeLiveRequest {
    /**
     * id is sent as time, and session is ignored.
     */
    override operator fun invoke(session: String): TimeLiveRequest =
        TimeLiveRequest(
            time = id,
            live = if (false) 1 else 0,
            platform = owner.baseUrl,
            langId = owner.getProviderCode(),
        )
}
