/*
 * Loads championships for a match through the unauthenticated request path: MatchRequestMapper
 * builds the request from match id, live flag and time shift, and ChampionshipsLambda runs the
 * call.
 */
package api.impl

import api.ChampsApi
import api3.BaseApiV1Config
import api3.Labeled
import error401handler.api.Error401Handler
import app.httpdata.HttpDataStorage

class ChampsApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val champsRetrofitApi: ChampsApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    suspend fun loadChamps(matchId: Int, live: Boolean, timeShift: Int) = makeRequestNotAuth(
        MatchRequestMapper(matchId, live, timeShift, this),
        ChampionshipsLambda(this)
    )
}
