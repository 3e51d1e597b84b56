/*
 * Koin definition that builds a SportsListProvider from two scope lookups, a SportsSorter used as
 * its ListFilter and a NetworkErrorMapper used as its ErrorMessageHandler; caller parameters are
 * ignored.
 */
package app.di

import app.contract.ListFilter
import app.error.NetworkErrorMapper
import app.ui.dialogs.ErrorMessageHandler
import app.impl.SportsSorter
import app.sports.search.SportsListProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

class SportsListProviderDefinition : Lambda<SportsListProvider>(2), Function2<Scope, ParametersHolder, SportsListProvider> {

    override fun invoke(single: Scope, it: ParametersHolder): SportsListProvider {
        // Both casts are checked only at run time, so a binding change that drops either interface
        // fails when this definition runs, not at compile time.
        return SportsListProvider(
            single.get(SportsSorter::class) as ListFilter,
            single.get(NetworkErrorMapper::class) as ErrorMessageHandler
        )
    }

    companion object {
        @JvmField
        val INSTANCE = SportsListProviderDefinition()
    }
}
