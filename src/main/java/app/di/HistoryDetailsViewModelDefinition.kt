/*
 * Builds a HistoryDetailsViewModel for one history entry that the caller passes as parameter 0.
 * Repositories, an event sender, navigation, reporting and two mappers are wired in from the Koin
 * scope.
 */
package app.di

import app.analytics3.CompositeReport
import chat.bubble.DefaultItemMapper
import app.error.SellStakeErrorMapper
import app.history.details.HistoryDetailsViewModel
import app.impl.EventsImpl
import app.impl.NavCmdPipeline
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.HistoryRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import model.HistoryItem
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HistoryDetailsViewModelDefinition : Function2<Scope, ParametersHolder, HistoryDetailsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HistoryDetailsViewModel {
        // Parameter 0 must be the HistoryItem; destructuring reads no other parameters.
        val (historyItem: HistoryItem) = params
        // Four lookups name a concrete class, so those exact classes must be registered; the rest
        // are resolved by the constructor's declared parameter types.
        return HistoryDetailsViewModel(
            appReport = scope.get(),
            application = scope.get(),
            couponRepository = scope.get<app.repository.impl.CouponRepositoryImpl>(),
            historyItem = historyItem,
            eventsSender = scope.get(),
            historyEventsContentMapper = scope.get<chat.bubble.DefaultItemMapper>(),
            historyRepository = scope.get<app.repository.impl.HistoryRepositoryImpl>(),
            navCmdPipeline = scope.get(),
            userRepository = scope.get(),
            errorMessageHandler = scope.get<SellStakeErrorMapper>(),
        )
    }
}
