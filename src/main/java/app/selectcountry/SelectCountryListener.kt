/*
 * Callback that SelectCountryDialogFragment calls on each activity or fragment that implements it.
 */
package app.selectcountry

import com.welteza.app.model.CountryInfo

interface SelectCountryListener {

    fun onCountrySelected(countryInfo: CountryInfo)
}
