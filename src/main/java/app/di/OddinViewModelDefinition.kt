/*
 * Constructs OddinViewModel from six scope-resolved dependencies, among them ApiScope and
 * JsCheckerRepositoryImpl. It uses no Application and no caller parameters.
 */
package app.di

import app.analytics.AnalyticsListener
import app.api.ApiScope
import app.error.NetworkErrorMapper
import app.repository.impl.JsCheckerRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.UiSettingsStore
import ixreren.OddinViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OddinViewModelDefinition : Lambda<OddinViewModel>(2), Function2<Scope, ParametersHolder, OddinViewModel> {
    /**
     * Arguments are positional, so their order must track the OddinViewModel constructor. The
     * lookups run in the listed order.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = OddinViewModel(
        scope.get<AnalyticsListener>(),
        scope.get<UiSettingsStore>(),
        scope.get<UserRepositoryImpl>(),
        scope.get<NetworkErrorMapper>(),
        scope.get<JsCheckerRepositoryImpl>(),
        scope.get<ApiScope>(),
    )
}
