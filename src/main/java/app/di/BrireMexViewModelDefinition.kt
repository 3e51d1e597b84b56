/*
 * Builds a BrireMexViewModel in a Koin scope from one Int parameter and twelve resolved
 * dependencies. Each dependency is requested by its implementation class and cast to the interface
 * the constructor takes. That cast fails at resolution time if the class no longer implements that
 * interface. FlowResetStorage is the one passed as the same type it is requested by.
 * BannersRepository and IdsRepository are import aliases, so the casts check against
 * LoadableRepository and MatchRepository.
 */
package app.di

import app.analytics.AnalyticsListener
import app.analytics3.CompositeReport
import app.contract.MatchesView
import app.impl.SelectedOutcomeHolder
import app.livechat2.FlowResetStorage
import app.livechat2.UiSettingsStorage
import app.main.LiveMatchesListBuilder
import app.main.MainItemsBuilder
import app.briremex.BrireMexViewModel
import app.repository.LoadableRepository as BannersRepository
import app.repository.CouponController
import app.repository.FavouriteMatchesStore
import app.repository.MatchRepository as IdsRepository
import app.repository.BrireMexFilterStore
import app.repository.PagedCounter
import app.repository.UserRepository2
import app.repository.impl.BannersRepositoryImpl
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.BrireMexFilterRepositoryImpl
import app.repository.impl.MainRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.UiSettingsStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** View model definition: builds a [BrireMexViewModel] for the int value passed as first parameter. */
class BrireMexViewModelDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        // Any Number is accepted and narrowed with toInt(), which keeps only the low 32 bits. For
        // example, a Long of 4294967297 arrives as 1.
        val strategy = (DefinitionHelper.getParameter(scope, "\$this\$viewModel", parameters as ParametersHolder,
            "<name for destructuring parameter 0>", Int::class.javaObjectType, 0) as Number).toInt()
        // The parsed strategy is the fourth positional argument, between the user repository and
        // the coupon controller. Moving it would shift every later argument.
        return BrireMexViewModel(scope.get(UiSettingsStore::class) as UiSettingsStorage,
            scope.get(IdsRepositoryImpl::class) as IdsRepository,
            scope.get(UserRepositoryImpl::class) as UserRepository2, strategy,
            scope.get(CouponRepositoryImpl::class) as CouponController,
            scope.get(BannersRepositoryImpl::class) as BannersRepository,
            scope.get(SelectedOutcomeHolder::class) as MatchesView,
            scope.get(LiveMatchesListBuilder::class) as MainItemsBuilder,
            scope.get(FavouriteMatchesRepositoryImpl::class) as FavouriteMatchesStore,
            scope.get(CompositeReport::class) as AnalyticsListener,
            scope.get(MainRepositoryImpl::class) as PagedCounter,
            scope.get(FlowResetStorage::class) as FlowResetStorage,
            scope.get(BrireMexFilterRepositoryImpl::class) as BrireMexFilterStore)
    }

    companion object {
        @JvmField
        val INSTANCE = BrireMexViewModelDefinition()
    }
}
