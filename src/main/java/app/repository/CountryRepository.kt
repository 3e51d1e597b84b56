/*
 * Declares synchronous country lookups: a default entry, the full list, a known-location check,
 * code-to-query matching, and two lookups that return a non-null CountryInfo.
 */
package app.repository

import com.welteza.app.model.CountryInfo

interface CountryRepository {
    fun getDefaultCountry(): CountryInfo
    fun getCountries(): List<CountryInfo>
    fun isLocationKnown(): Boolean
    fun matches(code: String, query: String): Boolean
    fun findCountryByCode(code: String): CountryInfo
    fun findSimilar(country: CountryInfo, code: String): CountryInfo
}
