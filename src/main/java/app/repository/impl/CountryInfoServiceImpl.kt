package app.repository.impl

import app.api.ApiScope
import app.country.CountrySearchImpl
import app.network.impl.LoginApiWrapperImpl

/**
 * The country info service that AppModule registers as a single. No class asks for it, so it only
 * takes what its definition hands in, each parameter of a type that the modules register.
 */
class CountryInfoServiceImpl(
    loginService: LoginApiWrapperImpl,
    countryMapper: CountrySearchImpl,
    betInternetService: ApiScope,
)
