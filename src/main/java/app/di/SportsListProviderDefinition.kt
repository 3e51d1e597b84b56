package app.di

import app.contract.ListFilter
import app.error.NetworkErrorMapper
import app.ui.dialogs.ErrorMessageHandler
import app.impl.SportsSorter
import app.sports.search.SportsListProvider

/**
 * Creates a SportsListProvider from two dependencies, in constructor order. The sorter is passed
 * as ListFilter and the network mapper as ErrorMessageHandler.
 */
class SportsListProviderDefinition : f10.q_2<SportsListProvider>(2), Function2<u30.a_2, r30.a_2, SportsListProvider> {

    override fun invoke(single: u30.a_2, it: r30.a_2): SportsListProvider {
        return SportsListProvider(
            single.b(null, f10.a0_2.a(SportsSorter::class.java), null) as ListFilter,
            single.b(null, f10.a0_2.a(NetworkErrorMapper::class.java), null) as ErrorMessageHandler
        )
    }

    companion object {
        @JvmField
        val INSTANCE = SportsListProviderDefinition()
    }
}
