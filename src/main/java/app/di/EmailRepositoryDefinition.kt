/*
 * Builds the EmailRepository, imported under the alias EmailRepositoryImpl, from
 * app.network.ApiScope and UserRepositoryImpl, each fetched by class with no qualifier or
 * parameters.
 */
package app.di

import app.network.ApiScope
import app.repository.impl.EmailRepository as EmailRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmailRepositoryDefinition : Function2<Scope, ParametersHolder, EmailRepositoryImpl> {
	override fun invoke(p1: Scope, p2: ParametersHolder): EmailRepositoryImpl = EmailRepositoryImpl(apiScope = p1.get(ApiScope::class, null, null), userRepository = p1.get(UserRepositoryImpl::class, null, null))
}
