/*
 * Koin definition for CoefficientsSettingsViewModel; both dependencies are looked up by concrete
 * class, so each must be registered under that exact class.
 */
package app.di

import app.coefficients.CoefficientItemsFactoryImpl
import app.storage.ZalriTixStore
import ixmetor.CoefficientsSettingsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CoefficientsSettingsViewModelDefinition: Function2<Scope, ParametersHolder, CoefficientsSettingsViewModel> {
    /**
     * Arguments are positional: the store first, then the items factory; p2 is ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): CoefficientsSettingsViewModel {
        // Every invoke builds a new CoefficientsSettingsViewModel from ZalriTixStore and the
        // concrete CoefficientItemsFactoryImpl class.
        return CoefficientsSettingsViewModel(
            p1.get(ZalriTixStore::class),
            p1.get(CoefficientItemsFactoryImpl::class)
        )
    }
}
