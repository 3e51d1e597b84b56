package app.repository.impl

import android.app.Application
import app.phone.PhoneUtil

class PhoneCountryRepositoryImpl2(
    application: Application,
    phoneUtil: PhoneUtil,
    ipInfoRepository: IpInfoStorage,
    countryInfoList: @JvmSuppressWildcards List<CountryInfo>,
) : CountryInfoProvider(application, phoneUtil, ipInfoRepository, countryInfoList)
