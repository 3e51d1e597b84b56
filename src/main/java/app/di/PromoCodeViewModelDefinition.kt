/*
 * Creates PromoCodeViewModel from the Android application, a List the caller passes as injection
 * parameter 0, and the NetworkErrorMapper and PromoCodeSumResolver registrations.
 */
package app.di

import org.koin.android.ext.koin.androidApplication
import app.repository.impl.PromoCodeSumResolver
import app.error.NetworkErrorMapper
import app.promocode2.PromoCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PromoCodeViewModelDefinition : Function2<Scope, ParametersHolder, PromoCodeViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PromoCodeViewModel {
        // elementAt throws if no parameter is passed or the first one is not a List.
        return PromoCodeViewModel(p1.androidApplication(), p2.elementAt(0, List::class), p1.get(NetworkErrorMapper::class), p1.get(PromoCodeSumResolver::class))
    }
}
