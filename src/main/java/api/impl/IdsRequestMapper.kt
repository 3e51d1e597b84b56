/*
 * Builds a MatchTimeShiftRequest whose first field lists the ids in brackets, so 1, 2 and 3 give
 * "[1,2,3]" and an empty list gives "[]".
 */
package api.impl

import app.api.request.MatchTimeShiftRequest

internal class IdsRequestMapper(
    private val ids: List<Long>,
    private val api: MatchApiImpl
) : (String) -> MatchTimeShiftRequest {
    override fun invoke(session: String): MatchTimeShiftRequest =
        MatchTimeShiftRequest(
            ids.joinToString(",", prefix = "[", postfix = "]", transform = LongToStringMapper),
            api.baseUrl,
            api.retryCount,
            api.getProviderCode()
        )
}
