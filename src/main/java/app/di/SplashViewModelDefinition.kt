/*
 * Builds SplashViewModel from nine container lookups, with call-time parameters ignored.
 */
package app.di

import app.repository.impl.CategoriesRepositoryImpl
import app.repository.impl.FaPromoCodeRepositoryImpl
import app.repository.impl.SplashRepositoryImpl
import com.welteza.app.ui.splashFlow.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SplashViewModelDefinition : Function2<Scope, ParametersHolder, SplashViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SplashViewModel {
        // Three repositories are fetched by concrete class; the six untyped get() calls resolve by
        // the constructor's parameter types at their positions.
        return SplashViewModel(scope.get(), scope.get<SplashRepositoryImpl>(), scope.get<CategoriesRepositoryImpl>(), scope.get<FaPromoCodeRepositoryImpl>(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
