/*
 * Supplies SmsAuthViewModel by delegating straight to LoginViewModelDefinition with the same scope
 * and parameters, so both share one construction path.
 */
package app.di

import app.smsauth.SmsAuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SmsAuthViewModelDefinition : Function2<Scope, ParametersHolder, SmsAuthViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SmsAuthViewModel {
        return LoginViewModelDefinition(scope, params)
    }
}
