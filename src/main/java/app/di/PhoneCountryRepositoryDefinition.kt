/*
 * Builds the PhoneCountryRepositoryImpl from the Android application, the IpInfoRepositoryImpl
 * registration, the value of sc.b_2.c() and the full country list. Injection parameters are not
 * read.
 */
package app.di

import app.config.SettingsStore
import app.repository.impl.IpInfoRepositoryImpl
import app.repository.impl.PhoneCountryRepositoryImpl
import com.welteza.app.model.CountryInfo
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PhoneCountryRepositoryDefinition : Function2<Scope, ParametersHolder, PhoneCountryRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): PhoneCountryRepositoryImpl {
        val allowedCountryList: List<CountryInfo> =
            com.welteza.app.model.fullCountryInfoList
        val phoneUtil = sc.b_2.c()
        val application = scope.androidApplication()
        val ipInfoRepository = scope.get<IpInfoRepositoryImpl>()
        // The !! makes creation throw a NullPointerException if sc.b_2.c() returned null.
        return PhoneCountryRepositoryImpl(application, phoneUtil!!, ipInfoRepository, allowedCountryList)
    }
}
