package com.welteza.app.model

import java.io.Serializable

data class CountryInfo(
    val flagSymbol: String,
    val commonName: String,
    val countryCode: String,
    val nativeName: String?,
    val regionCode: String,
    private val cityCodes: List<String>,
) : Serializable {
    /**
     * Never empty; e.g. countryCode "+7" with cityCodes ["495"] gives ["+7", "+7495"].
     */
    val phonePrefixList: List<String>

    init {
        // The bare country code first, then the country code joined with each city code
        phonePrefixList = cityCodes.map { countryCode + it }.let { list ->
            listOf(countryCode) + list
        }
    }
}
