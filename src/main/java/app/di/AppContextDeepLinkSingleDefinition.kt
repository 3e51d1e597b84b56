package app.di

import e30.f_2
import linksearch.DeepLinkSearch

/**
 * DeepLinkSearch takes only f_2.a(scope); parameters are not read.
 */
val AppContextDeepLinkSingleDefinition: Function2<u30.a_2, r30.a_2, DeepLinkSearch>
get() = { scope, it ->
    DeepLinkSearch(f_2.a(scope))
}
