/*
 * Adds no behaviour of its own, passing the application, phone util, IP info repository and
 * country list to CountryInfoProvider unchanged.
 */
package app.repository.impl

import android.app.Application
import app.phone.PhoneUtil
import com.welteza.app.model.CountryInfo

class PhoneCountryRepositoryImpl(
    application: Application,
    phoneUtil: PhoneUtil,
    ipInfoRepository: IpInfoRepositoryImpl,
    countryInfoList: List<CountryInfo>
) : CountryInfoProvider(application, phoneUtil, ipInfoRepository, countryInfoList)
