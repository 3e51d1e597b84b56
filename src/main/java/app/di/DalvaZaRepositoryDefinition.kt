/*
 * Builds DalvaZaRepositoryImpl from the ApiScope and a list mapper, both resolved from the Koin
 * scope without parameters.
 */
package app.di

import app.galrarex.ListMapperImpl
import app.mapper.ListMapper
import app.network.ApiScope
import app.repository.impl.DalvaZaRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DalvaZaRepositoryDefinition : Function2<Scope, ParametersHolder, DalvaZaRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): DalvaZaRepositoryImpl {
        // The mapper is looked up under the ListMapperImpl class and handed over as its ListMapper
        // interface, while ApiScope is resolved by its own type.
        return DalvaZaRepositoryImpl(scope.get<ApiScope>(), scope.get<ListMapper>(ListMapperImpl::class))
    }
}
