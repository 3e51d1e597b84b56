package app.di

import app.repository.impl.IpInfoRepositoryImpl
import app.storage.CommonStorageImpl
import r30.ParametersHolder
import u30.Scope
import app.api.ApiScope

object PairRepositoryDefinition : Function2<Scope, ParametersHolder, IpInfoRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IpInfoRepositoryImpl {
        // The repository takes the API scope and the common storage from p1. p2 is ignored.
        return IpInfoRepositoryImpl(p1.b(null, ApiScope::class, null), p1.b(null, CommonStorageImpl::class, null))
    }
}
