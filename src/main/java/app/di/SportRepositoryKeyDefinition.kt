/*
 * Builds MessagesRepositoryImpl, named here through the SportRepositoryKey import alias, from a
 * logger, the ApiScope, a list mapper and the user repository.
 */
package app.di

import app.galrarex.ReadStatusListMerger
import app.contract.AppLogger
import app.impl.FileLogger
import app.mapper.TripleListMapper
import app.network.ApiScope
import app.repository.UserRepository2
import app.repository.impl.MessagesRepositoryImpl as SportRepositoryKey
import app.repository.impl.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SportRepositoryKeyDefinition : Function2<Scope, ParametersHolder, SportRepositoryKey> {
    override fun invoke(scope: Scope, params: ParametersHolder): SportRepositoryKey {
        // Each interface slot is filled by looking up a concrete class: FileLogger as AppLogger,
        // ReadStatusListMerger as TripleListMapper and UserRepositoryImpl as UserRepository2.
        return SportRepositoryKey(
            scope.get<AppLogger>(FileLogger::class),
            scope.get<ApiScope>(),
            scope.get<TripleListMapper>(ReadStatusListMerger::class),
            scope.get<UserRepository2>(UserRepositoryImpl::class),
        )
    }
}
