package app.di

import app.error.NetworkErrorMapper
import app.search.SearchResultsBuilderImpl

object SearchResultsBuilderDefinition: Function2<u30.a_2, r30.a_2, SearchResultsBuilderImpl> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): SearchResultsBuilderImpl {
        // NetworkErrorMapper is the builder's only constructor argument.
        return SearchResultsBuilderImpl(p1.b(null, f10.a0_2.a(NetworkErrorMapper::class.java), null))
    }
}
