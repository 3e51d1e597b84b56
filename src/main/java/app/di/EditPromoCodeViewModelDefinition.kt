/*
 * Koin definition that builds an EditPromoCodeViewModel from one caller-supplied parameter and
 * three dependencies taken from the scope.
 */
package app.di

import app.nav.editpromocode.EditPromoCodeViewModel
import app.error.ReportingErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.PromoCodeRepositoryImpl

object EditPromoCodeViewModelDefinition : Function2<Scope, ParametersHolder, EditPromoCodeViewModel> {
    /**
     * The caller must pass the input models as the first parameter. The repository is looked up by
     * the concrete class PromoCodeRepositoryImpl, so it must be registered under that type.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): EditPromoCodeViewModel {
        // The destructured parameter is read before anything else is resolved
        return EditPromoCodeViewModel(
            inputModels = p2.component1(),
            application = p1.get(),
            errorMessageHandler = p1.get(),
            promoCodeRepository = p1.get<PromoCodeRepositoryImpl>()
        )
    }
}
