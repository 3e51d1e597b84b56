package app.di

import lansavo.component.LansaVoComponentViewModel
import app.repository.StakeScreen
import app.repository.impl.LansaVoRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LansaVoComponentViewModelDefinition : Function2<Scope, ParametersHolder, LansaVoComponentViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): LansaVoComponentViewModel {
        // Gets LansaVoRepositoryImpl by its class and hands it over as a StakeScreen.
        return LansaVoComponentViewModel(scope.get<StakeScreen>(LansaVoRepositoryImpl::class))
    }
}
