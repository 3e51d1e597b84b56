/*
 * Turns a session string into a FilteredOffsetRequest for history queries, combining a history
 * kind, an offset and values read from HistoryApiImpl.
 */
package api.impl

import app.api.request.FilteredOffsetRequest
import model.HistoryRequest

internal class DeliveryRequestMapper(
    private val kind: HistoryRequest,
    private val begins: Int,
    private val api: HistoryApiImpl
) : (Any?) -> FilteredOffsetRequest {

    override operator fun invoke(p1: Any?): FilteredOffsetRequest {
        val session = p1 as String
        // Each HistoryRequest ordinal from 0 to 3 maps to its own fixed filter string, and any
        // other ordinal throws NoWhenBranchMatchedException.
        val kindValue = when (kind.ordinal) {
            0 -> "11111"
            1 -> "00100"
            2 -> "00010"
            3 -> "01000"
            else -> throw NoWhenBranchMatchedException()
        }
        val lang = api.baseUrl
        val int = api.retryCount
        val row = api.getProviderCode()
        return FilteredOffsetRequest(
            filter = kindValue,
            offset = begins,
            session = session,
            platform = lang,
            timeShift = int,
            langId = row,
        )
    }
}
