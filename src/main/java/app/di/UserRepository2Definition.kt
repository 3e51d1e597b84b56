/*
 * Koin definition that answers requests for UserRepository2 by resolving UserRepositoryImpl from
 * the scope, with no qualifier and no parameters.
 */
package app.di

import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRepository2Definition : Function2<Scope, ParametersHolder, UserRepository2> {
	override fun invoke(p1: Scope, p2: ParametersHolder): UserRepository2 = p1.get(UserRepositoryImpl::class, null, null)
}
