/*
 * Builds SelectLanguageViewModel from ten positional arguments, all from the container except the
 * Android application.
 */
package app.di

import app.selectlanguage.SelectLanguageViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectLanguageViewModelDefinition : Function2<Scope, ParametersHolder, SelectLanguageViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectLanguageViewModel {
        // The nine untyped get() calls resolve by each constructor parameter's type; the
        // application must stay in the second slot.
        return SelectLanguageViewModel(scope.get(), scope.androidApplication(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
