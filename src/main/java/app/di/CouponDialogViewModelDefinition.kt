/*
 * Builds the CouponViewModel for the coupon dialog from a CouponDialogBundle read from the first
 * call parameter. The other fourteen constructor arguments come from the Koin scope. Most lookups
 * infer their type from the constructor, but three name a concrete class (UserRepositoryImpl,
 * ContextProvider, CouponErrorMapper), so those exact classes must be registered.
 */
package app.di

import app.analytics3.CompositeReport
import app.config.SettingsStore
import app.coupon.CouponViewModel
import app.error.CouponErrorMapper
import app.impl.ActivityTracker
import app.impl.CoefficientsChangesStore
import app.impl.ContextProvider
import app.impl.NavCmdPipeline
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.ZalriTixStore
import app.storage.CoefficientChangeSettings
import app.storage.UiSettingsStore
import com.welteza.app.model.CouponDialogBundle
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CouponDialogViewModelDefinition : Function2<Scope, ParametersHolder, CouponViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CouponViewModel {
        // Reads parameter 0 as the bundle; a missing or differently typed first parameter makes
        // creation fail before any dependency is resolved.
        val (bundle: CouponDialogBundle) = params
        return CouponViewModel(
            actualActivityProvider = scope.get(),
            userRepository = scope.get<UserRepositoryImpl>(),
            appReport = scope.get(),
            application = scope.get(),
            actualContextProvider = scope.get<ContextProvider>(),
            coeffChangesStorage = scope.get(),
            couponRepository = scope.get(),
            currenciesHelper = scope.get(),
            gameSettings = scope.get(),
            navCmdPipeline = scope.get(),
            remoteSettingsGetter = scope.get(),
            uiSettings = scope.get(),
            couponDialogBundle = bundle,
            zalriTix = scope.get(),
            errorMessageHandler = scope.get<CouponErrorMapper>(),
        )
    }
}
