package rotator

import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import net.torranor.TrackingApi
import rotatorapi.RotatorRetrofitApi

/** The rotator client: [track] asks the rotator URL for the API host (login, tokens, country as the caller orders them). */
class RotatorApiImpl(
    httpDataStorage: HttpDataStorage,
    private val config: TrackingApi.Config,
    private val rotatorApi: RotatorRetrofitApi
) : SimpleApi(httpDataStorage), TrackingApi {

    override val url: String? = null

    override suspend fun track(
        trackingId: String,
        eventName: String?,
        eventCategory: String?,
        eventLabel: String?,
        eventValue: String?
    ): String? = makeSimpleRequest { requestId ->
        rotatorApi.getHost(trackingId, requestId, config.headerOs, config.headerAppVersion, eventName, eventCategory, eventLabel, eventValue).string()
    }
}
