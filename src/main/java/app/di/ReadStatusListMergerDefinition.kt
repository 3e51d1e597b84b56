/*
 * Koin definition creating a new ReadStatusListMerger per invocation; it needs no dependencies, so
 * scope and parameters go unread.
 */
package app.di

import app.galrarex.ReadStatusListMerger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReadStatusListMergerDefinition : Function2<Scope, ParametersHolder, ReadStatusListMerger> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReadStatusListMerger {
        return ReadStatusListMerger()
    }
}
