package api.impl

import app.api.request.TimeLiveRequest

private class SportsRequestLambda(
    private val id: Int,
    private val owner: SportsApiImpl,
) : (String) -> TimeLiveRequest {
    /**
     * The session argument is unused; the constructor id is sent as timeShift and live is always
     * 0.
     */
    override operator fun invoke(session: String): TimeLiveRequest =
        TimeLiveRequest(
            timeShift = id,
            live = if (false) 1 else 0,
            parameter = owner.baseUrl,
            code = owner.getProviderCode(),
        )
}
