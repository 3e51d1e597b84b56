/*
 * Exposes timeline queries on top of BaseApiImpl. Both calls go through makeSimpleRequest, which
 * hands a string to a continuation, and that continuation performs the Retrofit call and the
 * parsing; GetTimelineContinuation uses the string as its session token.
 */
package api.impl

import app.httpdata.HttpDataStorage
import api3.BaseApiV1Config
import api3.Labeled
import error401handler.api.Error401Handler
import api.TimelineApi
import model.Timeline

class TimelineApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val timelineRetrofitApi: TimelineApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    /**
     * force is passed through unchanged to BetRadarIdsContinuation.
     */
    suspend fun getMatchSummary(force: Boolean): List<Long> {
        return makeSimpleRequest(BetRadarIdsContinuation(this, force))
    }

    suspend fun getTimeline(
        page: Int,
        id: Long,
    ): Timeline {

        // page is never sent to the server; GetTimelineContinuation only copies it into each
        // item's sportId.
        return makeSimpleRequest(
            GetTimelineContinuation(
                api = this,
                matchId = id,
                page = page
            )
        )
    }

}
