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

    override suspend fun getIpInfo(): IpInfo = makeSimpleRequest { url ->
        val dto = retrofitApi.lookupGeoIp(url = url)
        val ip = requireNotBlank(dto.ip, "ip")
        IpInfo(
            lastCheckTime = System.currentTimeMillis(),
            ipApi = ip,
            ipApiResponse = GsonHolder.gson.toJson(dto),
            countryId = dto.countryCode.orEmpty(),
        )
    }
}
