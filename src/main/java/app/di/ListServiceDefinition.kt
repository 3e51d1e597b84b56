package app.di

import e30.androidApplication
import app.repository.impl.PromoCodeSumResolver
import app.error.NetworkErrorMapper
import app.promocode2.PromoCodeViewModel
import r30.ParametersHolder
import u30.Scope

object ListServiceDefinition : Function2<Scope, ParametersHolder, PromoCodeViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PromoCodeViewModel {
        // Expects one call-time parameter, a List at index 0. The application and both helpers
        // come from p1.
        return PromoCodeViewModel(p1.androidApplication(), p2.elementAt(0, List::class), p1.b(null, NetworkErrorMapper::class, null), p1.b(null, PromoCodeSumResolver::class, null))
    }
}
