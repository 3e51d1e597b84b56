/*
 * Koin definition that builds CachedServerMainStorage from Koin's Android Application.
 * androidApplication() throws if Koin was started without an Android context.
 */
package app.di

import app.storage.CachedServerMainStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object CachedServerMainStorageDefinition: Function2<Scope, ParametersHolder, CachedServerMainStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CachedServerMainStorage {
        return CachedServerMainStorage(p1.androidApplication())
    }
}
