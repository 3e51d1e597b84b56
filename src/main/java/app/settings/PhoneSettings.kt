/*
 * Bundles additional phone settings with separate country lists for recovery, registration and
 * authorization.
 */
package app.settings

import com.welteza.app.model.CountryInfo
import java.io.Serializable

data class PhoneSettings(
    val additionalPhoneSettings: AdditionalPhoneSettings,
    val recoveryCountryInfoList: List<CountryInfo>,
    val registrationCountryInfoList: List<CountryInfo>,
    val authorizationCountryInfoList: List<CountryInfo>,
) : Serializable
