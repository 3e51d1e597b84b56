/*
 * Koin definition that builds AuthNewViewModel from the first injected parameter, an
 * AuthNewBundle, plus an AuthNewBridgeImpl resolved from the scope.
 */
package app.di

import app.authnew.AuthNewBridgeImpl
import app.authnew.AuthNewViewModel
import com.welteza.app.model.AuthNewBundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthViewModelFactory : (Scope, ParametersHolder) -> AuthNewViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthNewViewModel {
        // Callers must pass the bundle first, or resolution fails.
        val bundle = params.component1<AuthNewBundle>()

        return AuthNewViewModel(bundle, scope.get<AuthNewBridgeImpl>())
    }
}
