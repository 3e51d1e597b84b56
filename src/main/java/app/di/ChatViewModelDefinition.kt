/*
 * Creates a new PinCodeViewModel with no dependencies. Neither the scope nor the parameters are
 * used.
 */
package app.di

import app.pincode.PinCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChatViewModelDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): PinCodeViewModel {
        return PinCodeViewModel()
    }
}
