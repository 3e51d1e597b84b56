/*
 * Koin definition that builds an IpInfoRepositoryImpl from two scope-resolved dependencies, passed
 * by position: the ApiScope first, then the CommonStorageImpl. Parameters are ignored.
 */
package app.di

import app.repository.impl.IpInfoRepositoryImpl
import app.storage.CommonStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.ApiScope

object IpInfoRepositoryDefinition : Function2<Scope, ParametersHolder, IpInfoRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IpInfoRepositoryImpl {
        return IpInfoRepositoryImpl(p1.get(ApiScope::class), p1.get(CommonStorageImpl::class))
    }
}
