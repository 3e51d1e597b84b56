/*
 * Fetches the user's coupons from the myCoupons drive URL and returns the tickets that
 * TicketsParser extracts.
 */
package api.impl

import api.dto.CouponsResponse
import app.match.feed.TicketsParser
import model.MyTicket

internal class SearchMyTicketsContinuation(
    private val api: DriveApiImpl,
    private val page: String
) : suspend (Any, String) -> List<MyTicket> {
    override suspend operator fun invoke(cursor: Any, online: String): List<MyTicket> {
        val url = api.buildDriveUrl("myCoupons")
        // A single call asks for page 1 with size 1000, sending the constructor's page value as
        // the query and the cursor as the session.
        val result = api.driveRetrofitApi.getPagedByUrl(
            url = url,
            page = 1,
            query = page,
            session = cursor as String,
            pageSize = 1000,
            location = api.driveConfig.location,
            requestId = online
        )
        return TicketsParser.parse(result as CouponsResponse).myTickets
    }
}
