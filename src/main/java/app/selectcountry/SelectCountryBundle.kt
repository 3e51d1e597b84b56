/*
 * Serializable argument that carries the countries the picker dialog may show.
 */
package app.selectcountry

import com.welteza.app.model.CountryInfo
import java.io.Serializable

data class SelectCountryBundle(
    val countryInfoList: List<CountryInfo>
) : Serializable
