/*
 * Gson-mapped result of an IP geolocation lookup, covering city, region, country codes,
 * coordinates, timezone, network owner and the IP itself. Every field is a nullable string that
 * stays null when its key is missing from the JSON.
 */
package app.geo

import com.google.gson.annotations.SerializedName

class GeoLocation {
    @SerializedName("city")
    private val city: String? = null

    @SerializedName("asn")
    private val asn: String? = null

    @SerializedName("continent_code")
    private val continentCode: String? = null

    @SerializedName("country")
    private val country: String? = null

    /**
     * countryCode and ip are the only fields readable from outside the class; every other field is
     * private.
     */
    @SerializedName("country_code")
    val countryCode: String? = null

    @SerializedName("country_code3")
    private val countryCode3: String? = null

    @SerializedName("ip")
    val ip: String? = null

    @SerializedName("latitude")
    private val latitude: String? = null

    @SerializedName("longitude")
    private val longitude: String? = null

    @SerializedName("organization")
    private val organization: String? = null

    @SerializedName("postal_code")
    private val postalCode: String? = null

    @SerializedName("region")
    private val region: String? = null

    @SerializedName("offset")
    private val offset: String? = null

    @SerializedName("region_code")
    private val regionCode: String? = null

    @SerializedName("timezone")
    private val timezone: String? = null
}
