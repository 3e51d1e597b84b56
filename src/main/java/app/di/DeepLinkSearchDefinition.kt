package app.di

import linksearch.DeepLinkSearch
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

/**
 * DeepLinkSearch takes only scope.androidApplication(); parameters are not read.
 */
val DeepLinkSearchDefinition: Function2<Scope, ParametersHolder, DeepLinkSearch>
get() = { scope, it ->
    DeepLinkSearch(scope.androidApplication())
}
