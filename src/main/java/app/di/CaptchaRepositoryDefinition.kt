/*
 * Builds CaptchaRepositoryImpl over the scope's ApiScope and ignores the parameters; the import is
 * app.network.ApiScope, not app.api.ApiScope.
 */
package app.di

import app.repository.impl.CaptchaRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.ApiScope

internal class CaptchaRepositoryDefinition: Function2<Scope, ParametersHolder, CaptchaRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CaptchaRepositoryImpl = with(p1) { CaptchaRepositoryImpl(get<ApiScope>()) }
}
