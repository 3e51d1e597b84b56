/*
 * Creates SearchQueriesStorageImpl over the SharedPreferences binding that the scope provides,
 * ignoring caller parameters.
 */
package app.di

import android.content.SharedPreferences
import app.storage.SearchQueriesStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchQueriesStorageDefinition : Function2<Scope, ParametersHolder, SearchQueriesStorageImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchQueriesStorageImpl {
        return SearchQueriesStorageImpl(p1.get(SharedPreferences::class))
    }
}
