/*
 * Retrofit GET call fetching a GeoLocation, sent with a request-ID header.
 */
package app.geoip

import app.geo.GeoLocation
import retrofit2.http.GET
import retrofit2.http.Header

interface GeoIpApi {

    @GET("geoip")
    suspend fun lookupGeoIp(
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): GeoLocation
}
