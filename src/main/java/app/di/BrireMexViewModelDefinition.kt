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

/** View model definition: builds a [BrireMexViewModel] for the int value passed as first parameter. */
class BrireMexViewModelDefinition : f10.q_2<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as u30.a_2
        // The Int at index 0 is unboxed here; a missing value or a non-numeric type throws rather
        // than falling back to a default.
        val strategy = (DefinitionHelper.getParameter(scope, "\$this\$viewModel", parameters as r30.a_2,
            "<name for destructuring parameter 0>", Int::class.javaObjectType, 0) as Number).toInt()
        // Twelve positional arguments, with the Int fourth, after the user repository. Every
        // dependency is looked up by its implementation class and cast to the interface the
        // constructor expects. Reordering arguments or swapping a key therefore surfaces as a
        // ClassCastException when the view model is created, not at compile time.
        return BrireMexViewModel(scope.b(null, f10.a0_2.a(UiSettingsStore::class.java), null) as UiSettingsStorage,
            scope.b(null, f10.a0_2.a(IdsRepositoryImpl::class.java), null) as IdsRepository,
            scope.b(null, f10.a0_2.a(UserRepositoryImpl::class.java), null) as UserRepository2, strategy,
            scope.b(null, f10.a0_2.a(CouponRepositoryImpl::class.java), null) as CouponController,
            scope.b(null, f10.a0_2.a(BannersRepositoryImpl::class.java), null) as BannersRepository,
            scope.b(null, f10.a0_2.a(SelectedOutcomeHolder::class.java), null) as MatchesView,
            scope.b(null, f10.a0_2.a(LiveMatchesListBuilder::class.java), null) as MainItemsBuilder,
            scope.b(null, f10.a0_2.a(FavouriteMatchesRepositoryImpl::class.java), null) as FavouriteMatchesStore,
            scope.b(null, f10.a0_2.a(CompositeReport::class.java), null) as AnalyticsListener,
            scope.b(null, f10.a0_2.a(MainRepositoryImpl::class.java), null) as PagedCounter,
            scope.b(null, f10.a0_2.a(FlowResetStorage::class.java), null) as FlowResetStorage,
            scope.b(null, f10.a0_2.a(BrireMexFilterRepositoryImpl::class.java), null) as BrireMexFilterStore)
    }

    companion object {
        @JvmField
        val INSTANCE = BrireMexViewModelDefinition()
    }
}
