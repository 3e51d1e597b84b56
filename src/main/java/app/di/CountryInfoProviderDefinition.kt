/*
 * Builds the country info provider from the application, the value from b_2.c(), the IP info
 * repository and the full country list. That value is forced non-null, so a null there makes
 * creation throw.
 */
package app.di

import app.config.SettingsStore
import app.repository.impl.CountryInfoProviderImpl
import app.repository.impl.IpInfoRepositoryImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import sc.b_2

internal val countryInfoProviderDefinition: Definition<CountryInfoProviderImpl> = {
    val countries = com.welteza.app.model.fullCountryInfoList
    val phoneUtil = b_2.c()
    CountryInfoProviderImpl(androidApplication(), phoneUtil!!, get<IpInfoRepositoryImpl>(), countries)
}
