/*
 * Builds IdentWebViewModel from one caller-supplied IdentWebBundle plus five dependencies from the
 * scope, including navigation, error reporting and settings.
 */
package app.di

import app.impl.NavCmdPipeline
import com.welteza.app.model.IdentWebBundle
import com.welteza.app.ui.identificationFlow.identificationWeb.IdentWebViewModel
import app.config.SettingsStore
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.JsCheckerRepositoryImpl
import app.error.ReportingErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IdentWebViewModelDefinition : Function2<Scope, ParametersHolder, IdentWebViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IdentWebViewModel {
        // The bundle is the only caller-supplied value and must sit at parameter index 0. A
        // missing or differently typed value makes resolution fail.
        val ident: IdentWebBundle = p2.elementAt(0, IdentWebBundle::class)
        // The bundle goes into the fourth constructor slot, between the navigation pipeline and
        // the error mapper.
        return IdentWebViewModel(p1.get(JsCheckerRepositoryImpl::class), p1.get(IdentificationRepositoryImpl::class), p1.get(NavCmdPipeline::class), ident, p1.get(ReportingErrorMapper::class), p1.get(SettingsStore::class))
    }
}
