/*
 * Loads one page of the user's tickets from the drive service; page and count are fixed at
 * construction, while the user id and language arrive with each call.
 */
package api.impl

import app.match.feed.TicketsParser
import model.MyTicketsWithPagination

internal class MyTicketsContinuation(
    private val driveApiImpl: DriveApiImpl,
    private val page: Int,
    private val count: Int,
) : suspend (String, String) -> MyTicketsWithPagination {
    override suspend fun invoke(useridfortest: String, lang: String): MyTicketsWithPagination {
        val url = driveApiImpl.buildDriveUrl("myCoupons")
        val dataStr = driveApiImpl.driveRetrofitApi.getPagedBySession(
            url, page, useridfortest, count, driveApiImpl.driveConfig.location, lang
        )
        // The raw response string is turned into tickets with pagination data by TicketsParser.
        return TicketsParser.parse(dataStr)
    }
}
