package app.di

import app.storage.ConfirmPhoneSavableStorage
import e30.f_2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The only input is f_2.a(scope); the parameters argument is ignored.
 */
val AppContextConfirmPhoneSingleDefinition: Function2<Scope, ParametersHolder, ConfirmPhoneSavableStorage>
get() = { scope, it ->
    ConfirmPhoneSavableStorage(f_2.a(scope))
}
