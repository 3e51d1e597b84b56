/*
 * Builds TransactionsRepositoryImpl from the ApiScope, the user repository and an item list
 * mapper, all resolved from the scope.
 */
package app.di

import app.galrarex.ItemListMapperImpl
import app.mapper.ItemListMapper
import app.network.ApiScope
import app.repository.UserRepository2
import app.repository.impl.TransactionsRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TransactionsRepositoryDefinition : Function2<Scope, ParametersHolder, TransactionsRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionsRepositoryImpl {
        // UserRepositoryImpl is passed as UserRepository2 and ItemListMapperImpl as
        // ItemListMapper, each looked up by its concrete class rather than by the interface.
        return TransactionsRepositoryImpl(
            scope.get<ApiScope>(),
            scope.get<UserRepository2>(UserRepositoryImpl::class),
            scope.get<ItemListMapper>(ItemListMapperImpl::class),
        )
    }
}
