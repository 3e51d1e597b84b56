/*
 * Koin definition building a fresh MainNavViewModel per call; scope and parameters go unread.
 */
package app.di

import mainnav.MainNavViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MainNavViewModelDefinition : Function2<Scope, ParametersHolder, MainNavViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MainNavViewModel {
        return MainNavViewModel()
    }

    companion object {
        /**
         * Static field on the outer class, readable from Java without Companion.
         */
        @JvmField
        val INSTANCE = MainNavViewModelDefinition()
    }
}
