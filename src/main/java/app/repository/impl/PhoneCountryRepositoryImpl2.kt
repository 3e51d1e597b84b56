/*
 * Adds no behavior of its own; it passes the application, phone utility, IP-info repository and
 * country list to CountryInfoProvider unchanged.
 */
package app.repository.impl

import android.app.Application
import app.phone.PhoneUtil
import com.welteza.app.model.CountryInfo

class PhoneCountryRepositoryImpl2(
    application: Application,
    phoneUtil: PhoneUtil,
    ipInfoRepository: IpInfoRepositoryImpl,
    countryInfoList: @JvmSuppressWildcards List<CountryInfo>,
) : CountryInfoProvider(application, phoneUtil, ipInfoRepository, countryInfoList)
