/*
 * Subclass adding no behaviour: it forwards the application, phone utility, IP info repository and
 * country list unchanged to CountryInfoProvider's constructor.
 */
package app.repository.impl

import android.app.Application
import app.phone.PhoneUtil
import com.welteza.app.model.CountryInfo

class CountryInfoProviderImpl(
    application: Application,
    phoneUtil: PhoneUtil,
    ipInfoRepository: IpInfoRepositoryImpl,
    countryInfoList: List<CountryInfo>
) : CountryInfoProvider(
    application = application,
    phoneUtil = phoneUtil,
    ipInfoRepository = ipInfoRepository,
    countryInfoList = countryInfoList
)
