package app.di

import app.coefficients.CoefficientItemsFactoryImpl
import app.storage.ZalriTixStore
import ixmetor.CoefficientsSettingsViewModel

object ExchangeViewModelDefinition: Function2<u30.a_2, r30.a_2, CoefficientsSettingsViewModel> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): CoefficientsSettingsViewModel {
        // Every invoke builds a new CoefficientsSettingsViewModel from ZalriTixStore and the
        // concrete CoefficientItemsFactoryImpl class.
        return CoefficientsSettingsViewModel(
            p1.b(null, f10.a0_2.a(ZalriTixStore::class.java), null),
            p1.b(null, f10.a0_2.a(CoefficientItemsFactoryImpl::class.java), null)
        )
    }
}
