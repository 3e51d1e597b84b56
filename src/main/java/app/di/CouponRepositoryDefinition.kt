/*
 * Holds two Koin definitions, and neither reads the parameters it receives.
 * PushMessageHandlerDefinition builds a PushMessageHandler from an events sender and a
 * DeepLinkAnalyzer. CouponRepositoryImplDefinition is an object that implements Function2<Scope,
 * ParametersHolder, CouponRepositoryImpl>, so it can be passed wherever a definition lambda is
 * expected. It assembles CouponRepositoryImpl from thirteen resolved dependencies.
 */
package app.di

import deeplink.DeepLinkAnalyzer
import app.impl.PushMessageHandler
import org.koin.core.definition.Definition
import app.analytics.AnalyticsListener
import app.analytics3.CompositeReport
import app.galrarex.CouponEntryFactory
import app.galrarex.CouponManager
import app.config.ApiSettings
import app.config.SettingsStore
import app.contract.BetCurrencyFormatter
import app.contract.CoefficientsChangesStore
import app.contract.MessagePipeline
import app.error.CouponErrorMapper
import app.impl.CoefficientsChangesStore as CoefficientsChangesStoreImpl
import app.impl.ErrorMessageDispatcher
import app.livechat2.CoefficientStrategyStorage
import app.livechat2.CouponStorage
import app.livechat2.FlagsStorage
import app.mapper.CouponItemMapper
import app.mapper.CouponMapper
import app.ui.dialogs.ErrorMessageHandler
import app.network.ApiScope
import app.repository.UserRepository2
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.CoefficientChangeSettings
import app.storage.CouponItemStorage
import app.storage.FlagsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The events sender is inferred from the constructor parameter type, while the analyzer is
 * requested explicitly as DeepLinkAnalyzer.
 */
val PushMessageHandlerDefinition: Definition<PushMessageHandler> = {
    PushMessageHandler(
        eventsSender = get(),
        deepLinkAnalyzer = get<DeepLinkAnalyzer>()
    )
}

/**
 * Implemented as an object rather than a lambda, so the same single instance serves as the factory
 * each time the container invokes it.
 */
object CouponRepositoryImplDefinition : Function2<Scope, ParametersHolder, CouponRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): CouponRepositoryImpl {
        // Arguments are positional, so they must stay in constructor order. Where a class is
        // passed in parentheses, Koin looks up that concrete class and returns it typed as the
        // interface in angle brackets, so each such class must be registered under its own type.
        // ApiScope and BetCurrencyFormatter are looked up by the type itself.
        return CouponRepositoryImpl(
            scope.get<MessagePipeline>(ErrorMessageDispatcher::class),
            scope.get<ErrorMessageHandler>(CouponErrorMapper::class),
            scope.get<ApiScope>(),
            scope.get<AnalyticsListener>(CompositeReport::class),
            scope.get<CoefficientStrategyStorage>(CoefficientChangeSettings::class),
            scope.get<CouponItemMapper>(CouponEntryFactory::class),
            scope.get<CouponStorage>(CouponItemStorage::class),
            scope.get<UserRepository2>(UserRepositoryImpl::class),
            scope.get<CouponMapper>(CouponManager::class),
            scope.get<BetCurrencyFormatter>(),
            scope.get<FlagsStorage>(FlagsStore::class),
            scope.get<CoefficientsChangesStore>(CoefficientsChangesStoreImpl::class),
            scope.get<ApiSettings>(SettingsStore::class),
        )
    }
}
