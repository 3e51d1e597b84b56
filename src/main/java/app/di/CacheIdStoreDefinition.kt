/*
 * Koin definition that creates CacheIdStore objects, exposed through one shared INSTANCE held in
 * the companion.
 */
package app.di

import app.impl.CacheIdStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

class CacheIdStoreDefinition : Lambda<CacheIdStore>(2), Function2<Scope, ParametersHolder, CacheIdStore> {

    /**
     * Takes no dependencies; every invoke returns a new, separate CacheIdStore.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CacheIdStore {
        return CacheIdStore()
    }

    companion object {
        @JvmField
        val INSTANCE = CacheIdStoreDefinition()
    }
}
