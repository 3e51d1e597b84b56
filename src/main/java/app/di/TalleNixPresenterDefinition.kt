/*
 * Builds TalleNixPresenter for Koin from two scope lookups, each typed by its constructor
 * parameter; call parameters go unused.
 */
package app.di

import app.tallenix.TalleNixPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TalleNixPresenterDefinition : Function2<Scope, ParametersHolder, TalleNixPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): TalleNixPresenter {
        return TalleNixPresenter(scope.get(), scope.get())
    }
}
