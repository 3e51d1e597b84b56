package app.di

import app.storage.ConfirmPhoneSavableStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

/**
 * The only input is scope.androidApplication(); the parameters argument is ignored.
 */
val ConfirmPhoneSavableStorageDefinition: Function2<Scope, ParametersHolder, ConfirmPhoneSavableStorage>
get() = { scope, it ->
    ConfirmPhoneSavableStorage(scope.androidApplication())
}
