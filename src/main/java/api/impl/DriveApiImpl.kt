/*
 * Client for the drive endpoints that builds each URL from the drive config and sends requests
 * through helpers inherited from BaseApiImpl. Ticket listing, item lookup and drive info hand
 * their work to continuation and mapper objects that receive this instance. The results and count
 * calls pass lambdas straight to the Retrofit API.
 */
package api.impl

import api.DynamicUrlApi
import api3.BaseApiV1Config
import api3.BaseApiV1DriveConfig
import api3.Labeled
import error401handler.api.Error401Handler
import app.match.feed.FallbackComparator
import app.match.feed.PriorityComparator
import app.httpdata.HttpDataStorage
import app.listeners2.NavToStringHelper
import model.Drive
import model.DriveDrawing
import model.DriveDrawingWithWinners
import model.Winner
import app.network.parsing.isTruthy

class DriveApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    internal val driveConfig: BaseApiV1DriveConfig,
    val driveRetrofitApi: DynamicUrlApi,
) : BaseApiImpl(
    config = config,
    provider = provider,
    httpDataStorage = httpDataStorage,
    error401Handler = error401Handler
) {
    /**
     * Joins the config URL, passed through a helper first, with the config path and the method
     * name; every endpoint here builds its URL this way.
     */
    private fun buildPath(method: String) =
        NavToStringHelper.buildPath(io.sentry.e_2.a(driveConfig.url), driveConfig.path, method)

    /**
     * Exposes the private buildPath to other code in the module.
     */
    internal fun buildDriveUrl(method: String) = buildPath(method)

    /**
     * Passes the offset and a fixed 20 to MyTicketsContinuation, and maps the result with
     * MyTicketsRequestMapper.
     */
    suspend fun getMyTickets(offset: Int) =
        makeRequestAuth(false, MyTicketsRequestMapper, MyTicketsContinuation(this, offset, 20))

    /**
     * The lambda's first argument goes out as the session and its second as requestId. The
     * response is mapped inside the lambda, so the outer mapper returns it unchanged.
     */
    suspend fun getDrive() = makeRequestNotAuth({ it }, { provider, location ->
        val canProvideComments = driveRetrofitApi.getByLangId(
            url = buildPath("results"),
            langId = getProviderCode(),
            session = provider,
            location = driveConfig.location,
            requestId = location
        )
        // A null week list gives a Drive with no drawings. Rounds count from 1, so the third week
        // becomes round 3.
        Drive(canProvideComments.weeks?.mapIndexed { index, week ->
            val round = index + 1
            // With two priority results and three others, indexInCommonList is 1 and 2, then 3 to
            // 5. Position keeps the server value, or 0 if it is missing.
            DriveDrawingWithWinners(
                drawing = DriveDrawing(
                    round,
                    week.isoWeekNumber ?: 0
                ),
                // Priority results come first, the rest after them; positions run on across both groups
                winners = week.results.orEmpty().filter { it.isPriority.isTruthy() }.sortedWith(PriorityComparator())
                    .plus(week.results.orEmpty().filterNot { it.isPriority.isTruthy() }.sortedWith(FallbackComparator()))
                    .mapIndexed { i, winner ->
                        Winner(
                            position = winner.position ?: 0,
                            indexInCommonList = i + 1,
                            prize = winner.prizeName ?: "",
                            couponsNumber = winner.number ?: "",
                            isMine = winner.isMine.isTruthy()
                        )
                    },
                hasResults = week.hasResults.isTruthy(),
                translationUrl = week.translationUrl.orEmpty(),
                translationStartDate = week.translationStartUnix ?: 0L
            )
        } ?: emptyList(), canProvideComments.currentIsoWeekNumber)
    })

    suspend fun getMyTicketsCount() = makeRequestAuth(
        false,
        { it },
        { provider, location -> driveRetrofitApi.getCountBySession(buildPath("myCouponsCount"), provider, driveConfig.location, location) })

    suspend fun getDriveItem(id: String) =
        makeRequestAuth(false, { it }, SearchMyTicketsContinuation(this, id))

    suspend fun getDriveInfo() =
        makeRequestAuth(false, DriveSessionRequestMapper(this), DriveActivateContinuation(this))

}
