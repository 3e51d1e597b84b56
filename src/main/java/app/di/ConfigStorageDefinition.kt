/*
 * Aliases ConfigStorage to the CachedServerMainStorage definition, so both types receive what that
 * definition yields; p2 is ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.livechat2.ConfigStorage
import app.storage.CachedServerMainStorage

object ConfigStorageDefinition : Function2<Scope, ParametersHolder, ConfigStorage> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ConfigStorage {
        // ConfigStorage requests are answered with the scope's CachedServerMainStorage binding.
        return p1.get<CachedServerMainStorage>()
    }
}
