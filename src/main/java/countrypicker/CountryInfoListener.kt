/*
 * Callback that receives the CountryInfo the user selected.
 */
package countrypicker

import com.welteza.app.model.CountryInfo

interface CountryInfoListener {

    fun onCountryInfoSelected(countryInfo: CountryInfo)
}
