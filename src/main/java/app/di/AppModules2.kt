/*
 * Builds the app's Koin module list, where CoreModule and FeatureModule are turned into modules
 * and appended after DataModules. Each declaration binds a lookup type to a definition as a
 * singleton. Both module objects are plain (Module) -> Unit functions, so their bodies run when
 * module() builds each module, not when a dependency is requested. A single's key is the type in
 * angle brackets, so a component must be fetched by that type rather than by its definition's
 * return type. By Koin's default, each single is created on its first request and then reused.
 */
package app.di

import app.analytics.AnalyticsListener
import app.analytics.ErrorFormatter
import app.analytics3.AdminReport
import app.analytics3.CompositeReport
import app.analytics3.ErrorReporter
import app.analytics3.FirebaseReport
import app.analytics3.LiveService
import app.analytics3.LocalEventsReport
import app.analytics3.OneSignalReport
import app.contract.ActivityProvider
import app.contract.ActualContextProvider
import app.contract.AppCoroutineScope
import app.contract.AppLogger
import app.contract.BitmapDrawableProvider
import app.contract.EventsLogActions
import app.contract.FavouriteMatchesListener
import app.contract.HeaderStateProvider
import app.contract.MatchesView
import app.contract.MessagePipeline
import app.contract.NavCmdPipelineAlias
import app.contract.NavCmdSink
import app.contract.PushFilter
import app.contract.RemoteMessageFilter
import app.contract.ScreenSizer
import app.contract.StakeExecutor
import app.contract.StringMapper
import app.image.ParserHub
import app.impl.ActivityTracker
import app.impl.BannerFilter
import app.impl.BitmapDrawableCache
import app.impl.CacheIdStore
import app.impl.CoefficientsChangesStore
import app.impl.ContextProvider
import app.impl.ErrorMessageDispatcher
import app.impl.EventTrigger
import app.impl.EventsImpl
import app.impl.FileLogger
import app.impl.FileLoggerStub
import app.impl.LiveVideosLoggerImpl
import app.impl.MainResolverSourceAdmin
import app.impl.MainResolverSourceLive
import app.impl.NavCmdPipeline
import app.impl.PopupSizeProvider
import app.impl.SelectedOutcomeHolder
import app.impl.SportsSorter
import app.push.RemoteMessageHandler
import com.welteza.app.BaseApplication
import com.welteza.app.model.CustomLinkify
import com.welteza.app.model.DeviceUUIDProvider
import com.welteza.app.model.RemoteSettingsRefresher
import com.welteza.app.model.ShareTechInfoExecutor
import com.welteza.app.other.ApkDownloadController
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holding the list in an object means it is built once, on first access, and every later read
 * returns the same Module instances.
 */
object AppModules2 {

    /**
     * Assigned exactly once in the init block below, so it is fixed after the object is
     * initialised.
     */
    val modules: List<Module>

    init {
        // Module + Module yields a two-element List<Module>, with CoreModule placed before
        // FeatureModule.
        val coreModules = module(moduleDeclaration = CoreModule) +
                module(moduleDeclaration = FeatureModule)
        // Concatenation keeps the DataModules entries in front, so the final order is data, then
        // core, then feature declarations.
        modules = DataModules + coreModules
    }

    /**
     * Used as the moduleDeclaration function, invoke receives the Module being built and registers
     * app-wide singletons on it.
     */
    object CoreModule : (Module) -> Unit {
        override fun invoke(module: Module) {
            // with makes the module the receiver, so the bare single calls register into it.
            with(module) {
                // region single
                single<ApkDownloadController>(definition = ApkDownloadControllerDefinition)
                single<BaseApplication>(definition = ApplicationDefinition)
                single<ActivityTracker>(definition = ActivityTrackerDefinition.INSTANCE)
                single<ActivityProvider>(definition = ActivityProviderDefinition)
                // ContextProvider and ActualContextProvider are separate keys with separate
                // definitions, and whether they resolve to the same object depends on those
                // definitions.
                single<ContextProvider>(definition = contextProviderDefinition)
                single<ActualContextProvider>(definition = ContextProviderDefinition)
                single<RemoteSettingsRefresher>(definition = RemoteSettingsRefresherDefinition)
                single<MatchesView>(definition = MatchesViewFactory)
                single<SelectedOutcomeHolder>(definition = SelectedOutcomeHolderDefinition)
                single<PushFilter>(definition = AuthServiceDefinition)
                single<LiveVideosLoggerImpl>(definition = TokenSingleDefinition)
                // JalvedorDefinition is constructed at this point, so each module build creates a
                // new definition instance, while StakeExecutor itself stays a single per
                // container.
                single<StakeExecutor>(definition = JalvedorDefinition())
                single<AppCoroutineScope>(definition = AppCoroutineScopeDefinition)
                single<EventsLogActions>(definition = EventsLogActionsDefinition)
                single<RemoteMessageFilter>(definition = PushMessageHandlerDefinition)
                single<ParserHub>(definition = ParserHubDefinition.INSTANCE)
                single<HeaderStateProvider>(definition = HeaderStateProviderDefinition.INSTANCE)
                single<FavouriteMatchesListener>(definition = FavouriteMatchesListenerDefinition)
                single<EventsImpl>(definition = EventsDefinition)
                single<EventTrigger>(definition = eventTriggerDefinition)
                single<ScreenSizer>(definition = screenSizerDefinition)
                single<PopupSizeProvider>(definition = PopupSizeProviderDefinition)
                single<BitmapDrawableProvider>(definition = BitmapDrawableProviderFactory)
                single<BitmapDrawableCache>(definition = BitmapDrawableCacheDefinition)
                single<ErrorMessageDispatcher>(definition = ErrorMessageDispatcherDefinition)
                single<MessagePipeline>(definition = MessagePipelineDefinition)
                single<SportsSorter>(definition = SportsSorterSingleDefinition)
                single<BannerFilter>(definition = ConfigDefinition)
                // NavCmdPipeline, NavCmdSink and NavCmdPipelineAlias are registered as three
                // separate keys, each with its own definition, all giving the FileLoggerStub single.
                single<NavCmdPipeline>(definition = SessionDefinition)
                single<NavCmdSink>(definition = NavCmdSinkDefinition)
                single<NavCmdPipelineAlias>(definition = SettingsDefinition)
                single<FileLoggerStub>(definition = CfSingleDefinition)
                single<CoefficientsChangesStore>(definition = CoefficientsChangesStoreDefinition)
                single<RemoteMessageHandler>(definition = RemoteMessageHandlerDefinition)
                single<DeviceUUIDProvider>(definition = DeviceUuidSingleDefinition)
                // Like JalvedorDefinition, AppLoggerDefinition is instantiated during module
                // building rather than referenced as an existing object.
                single<AppLogger>(definition = AppLoggerDefinition())
                single<FileLogger>(definition = FileLoggerDefinition)
                single<CustomLinkify>(definition = CustomLinkifyDefinition)
                single<StringMapper>(definition = StringMapperDefinition)
                single<CacheIdStore>(definition = CacheIdStoreDefinition.INSTANCE)
                single<MainResolverSourceAdmin>(definition = MainResolverSourceAdminDefinition)
                single<MainResolverSourceLive>(definition = MainResolverSourceLiveDefinition)
                //  endregion
            }
        }
    }

    /**
     * Registers the analytics and reporting singletons, and like CoreModule its body runs while
     * module() builds the Module.
     */
    object FeatureModule : (Module) -> Unit {
        override fun invoke(module: Module) {
            with(module) {
                // region single
                single<CompositeReport>(definition = compositeReportDefinition)
                single<OneSignalReport>(definition = EventTrackerDefinition)
                single<AnalyticsListener>(definition = LoginFlowDefinition)
                single<ErrorFormatter>(definition = ErrorFormatterDefinition)
                single<ErrorReporter>(definition = ErrorReporterDefinition)
                single<AdminReport>(definition = AdminReportDefinition)
                single<LiveService>(definition = LiveServiceSingleDefinition)
                single<LocalEventsReport>(definition = LocalEventsReportDefinition)
                single<FirebaseReport>(definition = FirebaseReportDefinition)
                single<ShareTechInfoExecutor>(definition = ShareTechInfoExecutorDefinition)
                //  endregion
            }
        }
    }
}
