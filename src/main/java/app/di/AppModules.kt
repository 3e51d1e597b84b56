/*
 * Assembles the app's Koin module list by joining four modules with +. Each entry binds a login or
 * pin-code type to a definition function, so the container can build it on request.
 */
package app.di

import app.impl.UserLoginInteractor
import app.livechat2.QuickLoginStorage
import app.pincode.PinCodeViewModel
import app.pincode2.SavePinCodeStep2ViewModel
import app.repository.impl.LoginRepositoryImpl
import app.storage.LoginStorage
import org.koin.dsl.module

object AppModules {

    val modules = module {
        single<UserLoginInteractor>(definition = UserLoginInteractorDefinition)
    } + module {
        single<LoginRepositoryImpl>(definition = LoginRepositoryDefinition)
        single<LoginStorage>(definition = loginStorageDefinition)
    } + module {
        // factory builds a new view model on every request, while the single entries keep one
        // instance for the container's lifetime.
        factory<PinCodeViewModel>(definition = ChatViewModelDefinition)
        factory<SavePinCodeStep2ViewModel>(definition = SavePinCodeStep2ViewModelDefinition)
    } + module {
        // Uses the same definition as LoginStorage, but as a separate single, so QuickLoginStorage
        // gets its own instance.
        single<QuickLoginStorage>(definition = loginStorageDefinition)
    }
}
