/*
 * Koin definition that assembles ZalriTixViewModel from scope dependencies; call parameters are
 * not read.
 */
package app.di

import app.quaneza.ZalriTixViewModel
import app.telvolia.DefaultZalriTixProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.UserRepositoryImpl
import app.storage.ZalriTixStore
import app.storage.CoefficientChangeSettings

object ZalriTixViewModelDefinition : Function2<Scope, ParametersHolder, ZalriTixViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ZalriTixViewModel {
        // gameSettings and zalriTix resolve by the types the constructor declares, while the user
        // repository and the content mapper are looked up by their concrete classes.
        return ZalriTixViewModel(
            gameSettings = p1.get(),
            zalriTix = p1.get(),
            userRepository = p1.get<UserRepositoryImpl>(),
            zalriTixContentMapper = p1.get<app.telvolia.DefaultZalriTixProvider>()
        )
    }
}
