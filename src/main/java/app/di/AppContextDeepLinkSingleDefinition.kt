package app.di

import e30.f_2
import linksearch.DeepLinkSearch
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * DeepLinkSearch takes only f_2.a(scope); parameters are not read.
 */
val AppContextDeepLinkSingleDefinition: Function2<Scope, ParametersHolder, DeepLinkSearch>
get() = { scope, it ->
    DeepLinkSearch(f_2.a(scope))
}
