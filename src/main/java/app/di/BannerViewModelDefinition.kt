/*
 * Creates a BannersViewModel from two caller parameters, a Screen at position 0 and a
 * BannerDisplay at position 1. The repository, mapper, sorting and report dependencies come from
 * the Koin scope.
 */
package app.di

import app.analytics3.CompositeReport
import app.impl.BannerFilter
import app.matches.cards.BannerListMapper
import app.repository.impl.BannersRepositoryImpl
import app.ui.balance.BannersViewModel
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BannerViewModelDefinition : Function2<Scope, ParametersHolder, BannersViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BannersViewModel {
        // Destructuring reads parameter 0, so the Screen must come before the BannerDisplay in
        // parametersOf.
        val (screen: Screen) = params
        return BannersViewModel(
            bannerDisplay = params.elementAt(1, BannerDisplay::class),
            appReport = scope.get(),
            bannersContentMapper = scope.get(),
            screen = screen,
            bannersRepository = scope.get<app.repository.impl.BannersRepositoryImpl>(),
            bannersSorting = scope.get<BannerFilter>(),
        )
    }
}
