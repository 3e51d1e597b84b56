/*
 * Koin definition for HeaderTabInfoViewModel, built from the Android application and one call-time
 * parameter.
 */
package app.di

import headertab.HeaderTabInfoViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HeaderTabInfoViewModelDefinition : Function2<Scope, ParametersHolder, HeaderTabInfoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HeaderTabInfoViewModel {
        // params.get() picks a passed value matching the second constructor parameter's type,
        // throwing if none matches.
        return HeaderTabInfoViewModel(scope.androidApplication(), params.get())
    }

    companion object {
        @JvmField
        val INSTANCE = HeaderTabInfoViewModelDefinition()
    }
}
