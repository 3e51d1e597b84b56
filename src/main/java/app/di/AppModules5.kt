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

object AppModules5 {
  // Every entry is a singleton in the root scope with no secondary types; it is
  // prepared for eager creation only when the module is created at start.
  @JvmField
  val dataModule: q30.a_2 = w30.a_2.a { module: q30.a_2 ->
    val rootScopeQualifier = t30.b_2.e
    // Every entry below reuses this kind, so changing it here changes the lifetime of all of them
    // at once. If one entry needs a different kind, give that entry its own value instead.
    val singleton = n30.d_2.Singleton
    // This one empty list is passed to every definition below. An entry that needs extra bound
    // types should get its own list rather than an edit to this shared one, which would affect all
    // entries.
    val secondaryTypes: List<KClass<*>> = emptyList()
    // Each entry takes two steps: build the factory, then hand it to module.c when the module is
    // created at start. A new entry needs both steps. Skipping the second leaves that type out of
    // eager creation even when the flag is set.
    val firebaseFirestoreFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, FirebaseFirestore::class, FirestoreDefinition.INSTANCE, singleton, secondaryTypes), module)
    // This is read once, after the first factory is already built, and the same value is reused
    // for every entry. All entries therefore agree on eager creation, and the flag cannot differ
    // part way through the list.
    val createdAtStart = module.a
    if (createdAtStart) {
      // Pass the factory returned just above, not a freshly built one. Each factory is handed over
      // right after it is built, so the calls to module.c follow the listing order below.
      module.c(firebaseFirestoreFactory)
    }
    // This is bound under the concrete class HttpDataStorageImpl with no secondary types, so any
    // lookup must name that class. The same holds for every entry ending in Impl further down.
    val httpDataStorageImplFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, HttpDataStorageImpl::class, HttpDataStorageImplDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(httpDataStorageImplFactory)
    }
    // SharedPreferences shares the root qualifier and singleton kind with every other entry. That
    // gives one binding of this type for the whole module, and every lookup of it here is served
    // by this single entry.
    val sharedPreferencesFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, SharedPreferences::class, SharedPreferencesProviderDefinition(), singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(sharedPreferencesFactory)
    }
    val liveChatStateStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, LiveChatStateStorage::class, LiveChatStateDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(liveChatStateStorageFactory)
    }
    val liveChatUsingStateHolderFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, LiveChatUsingStateHolder::class, DefaultStateDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(liveChatUsingStateHolderFactory)
    }
    val userSessionStoreFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, UserSessionStore::class, SharedPrefsStoreDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(userSessionStoreFactory)
    }
    val updateSeenStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, UpdateSeenStorage::class, PrefsStoreDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(updateSeenStorageFactory)
    }
    val phoneRegistrationErrorStorageImplFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, PhoneRegistrationErrorStorageImpl::class, PrefsStoreDefinition3, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(phoneRegistrationErrorStorageImplFactory)
    }
    val statisticStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, StatisticStorage::class, StatisticStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(statisticStorageFactory)
    }
    val sportsIdsSortingStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, SportsIdsSortingStorage::class, SportsIdsSortingStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(sportsIdsSortingStorageFactory)
    }
    val searchQueriesStorageImplFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, SearchQueriesStorageImpl::class, PrefsStoreDefinition2, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(searchQueriesStorageImplFactory)
    }
    val messagingTokenStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, MessagingTokenStorage::class, MessagingTokenStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(messagingTokenStorageFactory)
    }
    val commonStorageImplFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, CommonStorageImpl::class, PreferencesStoreFactory, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(commonStorageImplFactory)
    }
    // ApiSettings and SettingsStore come from app.config rather than the storage packages, yet
    // they are registered exactly like the storages. Moving them needs no change to this pattern.
    val apiSettingsFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, ApiSettings::class, ConfigSingleDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(apiSettingsFactory)
    }
    val settingsStoreFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, SettingsStore::class, CredentialsStoreDefinition(), singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(settingsStoreFactory)
    }
    val selectionStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, SelectionStorage::class, SessionStoreDefinition(), singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(selectionStorageFactory)
    }
    val betProdConfigStorageImplFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, BetProdConfigStorageImpl::class, SingleDefinition7, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(betProdConfigStorageImplFactory)
    }
    val tokenStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, TokenStorage::class, TokenStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(tokenStorageFactory)
    }
    // ResponseParser comes from the parser package but is still held as one root-scope singleton,
    // like its neighbours.
    val responseParserFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, ResponseParser::class, ResponseParserDefinition.INSTANCE, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(responseParserFactory)
    }
    val checkPasswordStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, CheckPasswordStorage::class, SharedPreferencesSingleDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(checkPasswordStorageFactory)
    }
    val localBonusStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, LocalBonusStorage::class, AppContextBonusSingleDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(localBonusStorageFactory)
    }
    val blurHashImageCacheFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, BlurHashImageCache::class, BlurHashImageCacheDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(blurHashImageCacheFactory)
    }
    val betaTestStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, BetaTestStorage::class, PreferencesStoreDefinition6, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(betaTestStorageFactory)
    }
    val statusStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, StatusStorage::class, statusStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(statusStorageFactory)
    }
    val obroNoStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, ObroNoStorage::class, ObroNoStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(obroNoStorageFactory)
    }
    val linkStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, LinkStorage::class, LinkStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(linkStorageFactory)
    }
    val couponItemStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, CouponItemStorage::class, CouponItemStorageFactory, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(couponItemStorageFactory)
    }
    val fapcsPromoStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, FapcsPromoStorage::class, PreferencesStoreDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(fapcsPromoStorageFactory)
    }
    val toggleFlowStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, ToggleFlowStorage::class, ToggleFlowStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(toggleFlowStorageFactory)
    }
    val notificationsStatusStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, NotificationsStatusStorage::class, notificationsStatusStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(notificationsStatusStorageFactory)
    }
    val flowHolderFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, FlowHolder::class, FlowHolderDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(flowHolderFactory)
    }
    val prefsStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, BalanceVisibilityGuideStorage::class, PrefsStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(prefsStorageFactory)
    }
    val flowResetStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, FlowResetStorage::class, PreferencesProviderDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(flowResetStorageFactory)
    }
    val configStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, ConfigStorage::class, ServiceLookupDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(configStorageFactory)
    }
    val cachedServerMainStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, CachedServerMainStorage::class, CachedServerMainStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(cachedServerMainStorageFactory)
    }
    val keyRegistryFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, KeyRegistry::class, EmptyStoreDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(keyRegistryFactory)
    }
    val abtsAbGroupStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, AbtsAbGroupStorage::class, AbtsAbGroupStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(abtsAbGroupStorageFactory)
    }
    val proxyStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, ProxyStorage::class, ProxyStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(proxyStorageFactory)
    }
    val proxySettingsStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, ProxySettingsStorage::class, ProxySettingsStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(proxySettingsStorageFactory)
    }
    // FlagsStorage and FlagsStore are distinct types, each with its own definition. With no
    // secondary types, registering one does not bind the other.
    val flagsStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, FlagsStorage::class, SingleDefinition8, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(flagsStorageFactory)
    }
    val flagsStoreFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, FlagsStore::class, PreferencesStoreDefinition4, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(flagsStoreFactory)
    }
    // UiSettingsStorage and UiSettingsStore follow the same rule: two separate types, each with
    // its own entry and definition object.
    val uiSettingsStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, UiSettingsStorage::class, UiSettingsStorageDefinition.INSTANCE, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(uiSettingsStorageFactory)
    }
    val uiSettingsStoreFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, UiSettingsStore::class, UiSettingsStoreDefinition.INSTANCE, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(uiSettingsStoreFactory)
    }
    val coefficientStrategyStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, CoefficientStrategyStorage::class, PreferenceStoreSingleDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(coefficientStrategyStorageFactory)
    }
    val coefficientChangeSettingsFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, CoefficientChangeSettings::class, SharedPreferencesWrapperSingleDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(coefficientChangeSettingsFactory)
    }
    val balanceStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, BalanceStorage::class, BalanceStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(balanceStorageFactory)
    }
    val zalriTixStoreFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, ZalriTixStore::class, TokenStoreDefinition2, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(zalriTixStoreFactory)
    }
    val languageStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, LanguageStorage::class, LanguageStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(languageStorageFactory)
    }
    val languageSettingsStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, LanguageSettingsStorage::class, LanguageSettingsStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(languageSettingsStorageFactory)
    }
    val enableNotificationsHandlerFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, EnableNotificationsHandler::class, EnableNotificationsHandlerFactory, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(enableNotificationsHandlerFactory)
    }
    val quickLoginStorageImplFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, QuickLoginStorageImpl::class, ConfigStoreDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(quickLoginStorageImplFactory)
    }
    val authInfoStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, AuthInfoStorage::class, PreferencesStoreDefinition2, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(authInfoStorageFactory)
    }
    val quickLoginAuthStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, QuickLoginAuthStorage::class, QuickLoginAuthStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(quickLoginAuthStorageFactory)
    }
    // PreferencesStorage and ReservedPreferencesStorage are separate entries built by separate
    // definition objects. Neither is bound as the other's type.
    val preferencesStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, PreferencesStorage::class, PreferencesStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(preferencesStorageFactory)
    }
    // This is the last entry. A new one appended below must repeat the build-then-check pair and
    // reuse the shared qualifier, kind and list.
    val reservedPreferencesStorageFactory = cloud.galvenor.mobile_sdk.di.a_2.a(
        n30.a_2(rootScopeQualifier, ReservedPreferencesStorage::class, reservedPreferencesStorageDefinition, singleton, secondaryTypes), module)
    if (createdAtStart) {
      module.c(reservedPreferencesStorageFactory)
    }
  }
}
