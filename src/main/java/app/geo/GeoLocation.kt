package app.geo

import oc.b_2

class GeoLocation {
    @b_2("city")
    private val city: String? = null

    @b_2("asn")
    private val asn: String? = null

    @b_2("continent_code")
    private val continentCode: String? = null

    @b_2("country")
    private val country: String? = null

    @b_2("country_code")
    val countryCode: String? = null

    @b_2("country_code3")
    private val countryCode3: String? = null

    @b_2("ip")
    val ip: String? = null

    @b_2("latitude")
    private val latitude: String? = null

    @b_2("longitude")
    private val longitude: String? = null

    @b_2("organization")
    private val organization: String? = null

    @b_2("postal_code")
    private val postalCode: String? = null

    @b_2("region")
    private val region: String? = null

    @b_2("offset")
    private val offset: String? = null

    @b_2("region_code")
    private val regionCode: String? = null

    @b_2("timezone")
    private val timezone: String? = null
}
