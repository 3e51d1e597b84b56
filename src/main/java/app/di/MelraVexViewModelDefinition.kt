package app.di

import melravex.MelraVexViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MelraVexViewModelDefinition: Function2<Scope, ParametersHolder, MelraVexViewModel> {
    /**
     * MelraVexViewModel takes no arguments; scope and parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): MelraVexViewModel = with(p1) { MelraVexViewModel() }
}
