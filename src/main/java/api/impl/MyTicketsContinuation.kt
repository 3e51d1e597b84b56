package api.impl

import app.match.feed.TicketsParser

internal class MyTicketsContinuation(
    private val driveApiImpl: DriveApiImpl,
    private val page: Int,
    private val count: Int,
) : suspend (String, String) -> TicketsData {
    /**
     * Page and count are fixed at construction. The raw response string is handed to
     * TicketsParser.
     */
    override suspend fun invoke(useridfortest: String, lang: String): TicketsData {
        val url = driveApiImpl.buildDriveUrl("myCoupons")
        val dataStr = driveApiImpl.driveRetrofitApi.getPagedBySession(
            url, page, useridfortest, count, driveApiImpl.driveConfig.isDebug, lang
        )
        return TicketsParser.parse(dataStr)
    }
}
