package app.di

import app.storage.CachedServerMainStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CachedServerMainStorageDefinition: Function2<Scope, ParametersHolder, CachedServerMainStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CachedServerMainStorage {
        // A new instance per invoke, built from a value derived from p1.
        return CachedServerMainStorage(e30.f_2.a(p1))
    }
}
