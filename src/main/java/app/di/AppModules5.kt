/*
 * Builds a Koin module of storage, settings and data singletons by calling Koin's low-level module
 * API directly instead of the single DSL; the KoinInternalApi opt-in is what permits calling
 * indexPrimaryType and prepareForCreationAtStart here. Each entry wraps a BeanDefinition in a
 * SingleInstanceFactory, indexes that factory under its primary type, and, when the
 * created-at-start flag is set, queues it for eager creation. All entries share one scope
 * qualifier, one kind and one empty secondary type list, computed once at the top. Koin runs each
 * definition later, when the instance is first needed or at start.
 */
@file:OptIn(KoinInternalApi::class)

package app.di

import android.content.SharedPreferences
import com.google.firebase.firestore.FirebaseFirestore
import app.config.ApiSettings
import app.config.SettingsStore
import kotlin.reflect.KClass
import app.parser.ResponseParser
import app.storage.*
import app.livechat2.*
import app.storage.LanguageStorageImpl as LanguageSettingsStorage
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.annotation.KoinInternalApi

object AppModules5 {
  // Every entry is a singleton in the root scope with no secondary types; it is
  // prepared for eager creation only when the module is created at start.
  @JvmField
  val dataModule: Module = module {
    // Read once and reused by every BeanDefinition below. Together with the primary type and the
    // null qualifier, it forms the key that each indexPrimaryType call stores its factory under.
    val rootScopeQualifier = KoinModuleAccess.rootScopeQualifier()
    // Kind.Singleton matches the SingleInstanceFactory wrapper used for every entry, which builds
    // its instance once and returns that same object on every later resolution in this scope.
    val singleton = Kind.Singleton
    // Because no entry indexes any secondary type, each instance is indexed only under the exact
    // class given as its primary type, so a request for an interface or supertype it implements
    // does not reach these entries.
    val secondaryTypes: List<KClass<*>> = emptyList()
    // Each entry takes two steps: build the factory, then hand it to prepareForCreationAtStart when the module is
    // created at start. A new entry needs both steps. Skipping the second leaves that type out of
    // eager creation even when the flag is set.
    val firebaseFirestoreFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, FirebaseFirestore::class, null, FirestoreDefinition.INSTANCE, singleton, secondaryTypes))
    // Stores the factory in the module's mappings under the key made from primary type, null
    // qualifier and root scope qualifier; two entries with the same primary type in this block
    // would produce the same key.
    indexPrimaryType(firebaseFirestoreFactory)
    // The flag is read once, after the first entry is indexed, and this same Boolean decides every
    // later if-check, so either all entries are queued for eager creation or none are.
    val createdAtStart = KoinModuleAccess.createdAtStart(this)
    if (createdAtStart) {
      // Pass the factory returned just above, not a freshly built one. Each factory is handed over
      // right after it is built, so the calls to prepareForCreationAtStart follow the listing order below.
      prepareForCreationAtStart(firebaseFirestoreFactory)
    }
    // Registered under the concrete HttpDataStorageImpl class, so consumers must request that
    // exact class to receive this singleton; the same holds for the other entries whose primary
    // type ends in Impl, such as CommonStorageImpl and QuickLoginStorageImpl.
    val httpDataStorageImplFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, HttpDataStorageImpl::class, null, HttpDataStorageImplDefinition, singleton, secondaryTypes))
    indexPrimaryType(httpDataStorageImplFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(httpDataStorageImplFactory)
    }
    // Binds the platform SharedPreferences type with no qualifier, so every unqualified get of
    // SharedPreferences in the root scope receives the one instance this definition returns; a
    // second preferences instance could only coexist here under a qualifier.
    // SharedPreferencesProviderDefinition() is evaluated while this block runs, and its result is
    // what Koin later invokes.
    val sharedPreferencesFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, SharedPreferences::class, null, SharedPreferencesProviderDefinition(), singleton, secondaryTypes))
    indexPrimaryType(sharedPreferencesFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(sharedPreferencesFactory)
    }
    val liveChatStateStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, LiveChatStateStorage::class, null, LiveChatStateDefinition, singleton, secondaryTypes))
    indexPrimaryType(liveChatStateStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(liveChatStateStorageFactory)
    }
    val liveChatUsingStateHolderFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, LiveChatUsingStateHolder::class, null, LiveChatUsingStateHolderDefinition, singleton, secondaryTypes))
    indexPrimaryType(liveChatUsingStateHolderFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(liveChatUsingStateHolderFactory)
    }
    val userSessionStoreFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, UserSessionStore::class, null, UserSessionStoreDefinition, singleton, secondaryTypes))
    indexPrimaryType(userSessionStoreFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(userSessionStoreFactory)
    }
    val updateSeenStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, UpdateSeenStorage::class, null, UpdateSeenStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(updateSeenStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(updateSeenStorageFactory)
    }
    val phoneRegistrationErrorStorageImplFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, PhoneRegistrationErrorStorageImpl::class, null, PhoneRegistrationErrorStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(phoneRegistrationErrorStorageImplFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(phoneRegistrationErrorStorageImplFactory)
    }
    val statisticStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, StatisticStorage::class, null, StatisticStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(statisticStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(statisticStorageFactory)
    }
    val sportsIdsSortingStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, SportsIdsSortingStorage::class, null, SportsIdsSortingStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(sportsIdsSortingStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(sportsIdsSortingStorageFactory)
    }
    val searchQueriesStorageImplFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, SearchQueriesStorageImpl::class, null, SearchQueriesStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(searchQueriesStorageImplFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(searchQueriesStorageImplFactory)
    }
    val messagingTokenStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, MessagingTokenStorage::class, null, MessagingTokenStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(messagingTokenStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(messagingTokenStorageFactory)
    }
    // The key is CommonStorageImpl, taken from the class argument, while PreferencesStoreFactory
    // only supplies the instance. Lookups must therefore use CommonStorageImpl whatever the
    // definition is called.
    val commonStorageImplFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, CommonStorageImpl::class, null, PreferencesStoreFactory, singleton, secondaryTypes))
    indexPrimaryType(commonStorageImplFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(commonStorageImplFactory)
    }
    val apiSettingsFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, ApiSettings::class, null, ApiSettingsDefinition, singleton, secondaryTypes))
    indexPrimaryType(apiSettingsFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(apiSettingsFactory)
    }
    // As with SharedPreferences, SettingsStoreDefinition() is an expression evaluated while this
    // block runs, and SelectionStorageDefinition() just below works the same way. SettingsStore is
    // also resolved by ProxyUrlDialogViewModelDefinition, so that view model depends on this entry
    // being loaded.
    val settingsStoreFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, SettingsStore::class, null, SettingsStoreDefinition(), singleton, secondaryTypes))
    indexPrimaryType(settingsStoreFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(settingsStoreFactory)
    }
    val selectionStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, SelectionStorage::class, null, SelectionStorageDefinition(), singleton, secondaryTypes))
    indexPrimaryType(selectionStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(selectionStorageFactory)
    }
    val betProdConfigStorageImplFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, BetProdConfigStorageImpl::class, null, BetProdConfigStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(betProdConfigStorageImplFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(betProdConfigStorageImplFactory)
    }
    val tokenStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, TokenStorage::class, null, TokenStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(tokenStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(tokenStorageFactory)
    }
    // ResponseParser comes from app.parser rather than app.storage, yet it is keyed and cached
    // exactly like the storage entries, so it too is one shared instance for the whole root scope.
    val responseParserFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, ResponseParser::class, null, ResponseParserDefinition.INSTANCE, singleton, secondaryTypes))
    indexPrimaryType(responseParserFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(responseParserFactory)
    }
    val checkPasswordStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, CheckPasswordStorage::class, null, CheckPasswordStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(checkPasswordStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(checkPasswordStorageFactory)
    }
    val localBonusStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, LocalBonusStorage::class, null, LocalBonusStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(localBonusStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(localBonusStorageFactory)
    }
    val blurHashImageCacheFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, BlurHashImageCache::class, null, BlurHashImageCacheDefinition, singleton, secondaryTypes))
    indexPrimaryType(blurHashImageCacheFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(blurHashImageCacheFactory)
    }
    val betaTestStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, BetaTestStorage::class, null, BetaTestStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(betaTestStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(betaTestStorageFactory)
    }
    // The definition here is a lowercase-named value rather than an object, and whatever it holds
    // when this line runs is captured into the BeanDefinition.
    // notificationsStatusStorageDefinition and reservedPreferencesStorageDefinition further down
    // are passed the same way.
    val statusStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, StatusStorage::class, null, statusStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(statusStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(statusStorageFactory)
    }
    val obroNoStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, ObroNoStorage::class, null, ObroNoStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(obroNoStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(obroNoStorageFactory)
    }
    val linkStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, LinkStorage::class, null, LinkStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(linkStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(linkStorageFactory)
    }
    // The local couponItemStorageFactory and the definition CouponItemStorageFactory differ only
    // in the case of the first letter. Kotlin treats them as separate names, so the BeanDefinition
    // receives the definition and not the factory being declared.
    // EnableNotificationsHandlerFactory further down follows the same pattern, so a rename that
    // merges the cases would break both entries.
    val couponItemStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, CouponItemStorage::class, null, CouponItemStorageFactory, singleton, secondaryTypes))
    indexPrimaryType(couponItemStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(couponItemStorageFactory)
    }
    val fapcsPromoStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, FapcsPromoStorage::class, null, FapcsPromoStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(fapcsPromoStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(fapcsPromoStorageFactory)
    }
    val toggleFlowStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, ToggleFlowStorage::class, null, ToggleFlowStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(toggleFlowStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(toggleFlowStorageFactory)
    }
    val notificationsStatusStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, NotificationsStatusStorage::class, null, notificationsStatusStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(notificationsStatusStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(notificationsStatusStorageFactory)
    }
    val flowHolderFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, FlowHolder::class, null, FlowHolderDefinition, singleton, secondaryTypes))
    indexPrimaryType(flowHolderFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(flowHolderFactory)
    }
    // The key is BalanceVisibilityGuideStorage, taken from the class argument. Neither the local
    // name prefsStorageFactory nor PrefsStorageDefinition affects resolution. The BeanDefinition
    // primary type is a KClass<*> parameter, so the compiler does not tie it to what the
    // definition returns, and changing the class argument changes which requests receive this
    // instance.
    val prefsStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, BalanceVisibilityGuideStorage::class, null, PrefsStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(prefsStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(prefsStorageFactory)
    }
    // Likewise, FlowResetStorage is the key and FavouriteGuideStorageDefinition only supplies the
    // instance, so a get of FlowResetStorage returns whatever that definition builds.
    val flowResetStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, FlowResetStorage::class, null, FavouriteGuideStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(flowResetStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(flowResetStorageFactory)
    }
    val configStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, ConfigStorage::class, null, ConfigStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(configStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(configStorageFactory)
    }
    val cachedServerMainStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, CachedServerMainStorage::class, null, CachedServerMainStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(cachedServerMainStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(cachedServerMainStorageFactory)
    }
    val keyRegistryFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, KeyRegistry::class, null, KeyRegistryDefinition, singleton, secondaryTypes))
    indexPrimaryType(keyRegistryFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(keyRegistryFactory)
    }
    val abtsAbGroupStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, AbtsAbGroupStorage::class, null, AbtsAbGroupStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(abtsAbGroupStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(abtsAbGroupStorageFactory)
    }
    val proxyStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, ProxyStorage::class, null, ProxyStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(proxyStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(proxyStorageFactory)
    }
    // ProxySettingsStorage is distinct from the ProxyStorage key just above.
    // ProxyUrlDialogViewModelDefinition resolves this class, so the dialog shares this single
    // instance.
    val proxySettingsStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, ProxySettingsStorage::class, null, ProxySettingsStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(proxySettingsStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(proxySettingsStorageFactory)
    }
    val flagsStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, FlagsStorage::class, null, FlagsStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(flagsStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(flagsStorageFactory)
    }
    // FlagsStorage above and FlagsStore here are separate classes, hence separate keys, each with
    // its own single instance. The UiSettingsStorage and UiSettingsStore pair below works the same
    // way.
    val flagsStoreFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, FlagsStore::class, null, FlagsStoreDefinition, singleton, secondaryTypes))
    indexPrimaryType(flagsStoreFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(flagsStoreFactory)
    }
    val uiSettingsStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, UiSettingsStorage::class, null, UiSettingsStorageDefinition.INSTANCE, singleton, secondaryTypes))
    indexPrimaryType(uiSettingsStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(uiSettingsStorageFactory)
    }
    val uiSettingsStoreFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, UiSettingsStore::class, null, UiSettingsStoreDefinition.INSTANCE, singleton, secondaryTypes))
    indexPrimaryType(uiSettingsStoreFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(uiSettingsStoreFactory)
    }
    val coefficientStrategyStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, CoefficientStrategyStorage::class, null, CoefficientStrategyStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(coefficientStrategyStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(coefficientStrategyStorageFactory)
    }
    val coefficientChangeSettingsFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, CoefficientChangeSettings::class, null, CoefficientChangeSettingsDefinition, singleton, secondaryTypes))
    indexPrimaryType(coefficientChangeSettingsFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(coefficientChangeSettingsFactory)
    }
    val balanceStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, BalanceStorage::class, null, BalanceStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(balanceStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(balanceStorageFactory)
    }
    val zalriTixStoreFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, ZalriTixStore::class, null, ZalriTixStoreDefinition, singleton, secondaryTypes))
    indexPrimaryType(zalriTixStoreFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(zalriTixStoreFactory)
    }
    val languageStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, LanguageStorage::class, null, LanguageStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(languageStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(languageStorageFactory)
    }
    // LanguageSettingsStorage is an import alias for LanguageStorageImpl, so this entry is keyed
    // by LanguageStorageImpl and is separate from the LanguageStorage entry just above. Code
    // asking for LanguageStorage gets the previous instance, and code asking for
    // LanguageStorageImpl gets this one.
    val languageSettingsStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, LanguageSettingsStorage::class, null, LanguageSettingsStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(languageSettingsStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(languageSettingsStorageFactory)
    }
    val enableNotificationsHandlerFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, EnableNotificationsHandler::class, null, EnableNotificationsHandlerFactory, singleton, secondaryTypes))
    indexPrimaryType(enableNotificationsHandlerFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(enableNotificationsHandlerFactory)
    }
    val quickLoginStorageImplFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, QuickLoginStorageImpl::class, null, QuickLoginStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(quickLoginStorageImplFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(quickLoginStorageImplFactory)
    }
    val authInfoStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, AuthInfoStorage::class, null, AuthInfoStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(authInfoStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(authInfoStorageFactory)
    }
    val quickLoginAuthStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, QuickLoginAuthStorage::class, null, QuickLoginAuthStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(quickLoginAuthStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(quickLoginAuthStorageFactory)
    }
    val preferencesStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, PreferencesStorage::class, null, PreferencesStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(preferencesStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(preferencesStorageFactory)
    }
    // This is the last entry; after it, module { } returns the filled Module. Its definitions take
    // effect only once the module is loaded into Koin together with the app's other modules.
    val reservedPreferencesStorageFactory = SingleInstanceFactory(
        BeanDefinition(rootScopeQualifier, ReservedPreferencesStorage::class, null, reservedPreferencesStorageDefinition, singleton, secondaryTypes))
    indexPrimaryType(reservedPreferencesStorageFactory)
    if (createdAtStart) {
      prepareForCreationAtStart(reservedPreferencesStorageFactory)
    }
  }
}
