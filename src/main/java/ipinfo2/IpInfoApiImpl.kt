/*
 * Looks up IP details through the geo IP API inside makeSimpleRequest and returns them as an
 * IpInfo.
 */
package ipinfo2

import app.geoip.GeoIpApi
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.ipinfo.IpInfo
import app.json.GsonHolder
import app.network.parsing.requireNotBlank
import ipinfo.IpInfoApi

class IpInfoApiImpl(
    config: IpInfoApi.Config,
    httpDataStorage: HttpDataStorage,
    val retrofitApi: GeoIpApi,
) : SimpleApi(httpDataStorage), IpInfoApi {

    override val url: String = config.url

    override suspend fun fetchIpInfo(): IpInfo = makeSimpleRequest { requestId ->
        val dto = retrofitApi.lookupGeoIp(requestId)
        val ip = dto.ip.requireNotBlank("ip")
        // The timestamp is the local clock at lookup time, sourceJson holds the whole response
        // serialized again with Gson, and a missing country code becomes an empty string.
        IpInfo(
            ip = ip,
            timestamp = System.currentTimeMillis(),
            sourceJson = GsonHolder.gson.toJson(dto),
            countryCode = dto.countryCode.orEmpty(),
        )
    }
}
