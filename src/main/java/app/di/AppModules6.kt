/*
 * Registers mappers, providers, builders and repository helpers as Koin singletons through two
 * declaration objects, whose invoke bodies run against a fresh Module when module(...) is called
 * at the bottom. Each line keys an entry by the type argument of single and points it at a
 * definition cast to Definition of that same type. That cast is unchecked because of generic
 * erasure, which is what the file-wide suppression silences. Both modules are exposed together as
 * modules, and because single is lazy by default, no instance is built until something first asks
 * for its key.
 */
@file:Suppress("UNCHECKED_CAST")

package app.di

import app.repository.impl.SbaRepositoryImpl
import app.matches.cards.BannerListMapper
import app.banner.items.SportListMapper
import app.banners.DefaultBannerItemsProvider
import app.galrarex.BetRadarIdMapper
import app.galrarex.CategoryResponseParser
import app.galrarex.CouponEntryFactory
import app.galrarex.CouponManager
import app.galrarex.CurrentMatchMapper
import app.galrarex.FavouriteMatchesReducer
import app.galrarex.ImageCache
import app.galrarex.ImageLoader
import app.galrarex.LanguageMapper
import app.galrarex.ItemListMapperImpl
import app.galrarex.ListMapperImpl
import app.galrarex.LiveNotLiveMerger
import app.galrarex.MainMapper
import app.galrarex.ReDataMapper
import app.galrarex.ReadStatusListMerger
import app.galrarex.SplashScreenFileParser
import app.galrarex.TechInfoProvider
import app.galrarex.MatchVideoMapper
import app.zalritix.ZalriTixBuilderImpl
import app.telvolia.DefaultZalriTixProvider
import app.bonus.info.BonusInfoMapper
import app.bonus.list.BonusItemsProvider
import app.championships.ChampionshipsStateFactoryImpl
import app.tallenix.TalleNixPresenter
import app.coefficients.CoefficientItemsFactoryImpl
import app.country.CountrySearchImpl
import app.email.EmailItemsProviderImpl
import app.favourites.FavouriteItemsBuilderImpl
import app.lansavo.items.LansaVoItemsFactory
import alnemex.EmptyStateItemsFactory
import app.main.LiveMatchesListBuilder
import app.matches.DefaultItemsMapper
import app.matches.LiveMatchesMapper
import app.matches.LiveMatchesMapperImpl
import app.match.MatchContentProvider
import app.match.DralaTiaMapperImpl
import app.match.TimelineItemsMapperImpl
import app.menu.MainMenuBuilder
import app.messages.state.DefaultStateItemsProvider
import proxy.ProxyItemsFactory
import app.search.SearchResultsBuilderImpl
import app.search2.NavCmdSearcher
import app.search3.SearchMatchesProvider
import app.config.SettingsStore
import app.sports.SportsFilterImpl
import app.sports.search.SportsListProvider
import app.update3.UpdateBlockProvider
import app.update3.UpdateBlockProviderImpl
import app.usermenu.UserMenuProviderImpl
import app.viewitems.ErrorMapperImpl
import app.viewitems.ItemsProviderImpl
import chat.bubble.DefaultItemMapper
import coupon.DefaultCouponItemMapper
import history.items.DefaultHistoryListMapper
import kotlin.jvm.internal.Lambda
import livechat.items.ChatItemMapperImpl
import linksearch.DeepLinkSearch
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import securitySettings.SecurityItemsProviderImpl
import techinfo.TechInfoMapperImpl

/**
 * Being an object, AppModules6 builds the two Module instances once, when modules is first
 * touched, and hands out that same list afterwards.
 */
object AppModules6 {
    /**
     * Lambda(1) declares arity one to match invoke(Module), letting this object stand in for the
     * Module.() -> Unit declaration that module(...) expects.
     */
    object CoreModuleDefinition : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(module: Module) {
            // Lookup goes by the type argument, not by the definition's name. UpdateBlockProvider
            // here and UpdateBlockProviderImpl on the next line are two separate entries, each
            // with its own definition and its own single instance. If a definition returns some
            // other type, the erased cast still passes here, and the ClassCastException surfaces
            // only where the value is used as the declared type.
            module.single<UpdateBlockProvider>(definition = updateBlockProviderDefinition as Definition<UpdateBlockProvider>)
            module.single<UpdateBlockProviderImpl>(definition = SingleDefinition as Definition<UpdateBlockProviderImpl>)
            module.single<ErrorMapperImpl>(definition = ErrorMapperImplFactory as Definition<ErrorMapperImpl>)
            module.single<MainMenuBuilder>(definition = BannerDefinition as Definition<MainMenuBuilder>)
            module.single<UserMenuProviderImpl>(definition = UserMenuProviderDefinition as Definition<UserMenuProviderImpl>)
            module.single<SbaRepositoryImpl>(definition = SbaRepositoryDefinition as Definition<SbaRepositoryImpl>)
            module.single<ChatItemMapperImpl>(definition = ChatItemMapperDefinition as Definition<ChatItemMapperImpl>)
            module.single<EmptyStateItemsFactory>(definition = EmptyStateItemsFactoryDefinition as Definition<EmptyStateItemsFactory>)
            module.single<BannerListMapper>(definition = BannerListMapperSingleDefinition as Definition<BannerListMapper>)
            module.single<NavCmdSearcher>(definition = NavCmdSearcherDefinition as Definition<NavCmdSearcher>)
            module.single<DeepLinkSearch>(definition = DeepLinkSearchDefinition as Definition<DeepLinkSearch>)
            module.single<ProxyItemsFactory>(definition = ProxyItemsFactoryDefinition as Definition<ProxyItemsFactory>)
            module.single<DefaultBannerItemsProvider>(definition = DefaultBannerItemsProviderDefinition as Definition<DefaultBannerItemsProvider>)
            module.single<TechInfoMapperImpl>(definition = TechInfoMapperDefinition as Definition<TechInfoMapperImpl>)
            module.single<SearchMatchesProvider>(definition = searchMatchesProviderDefinition as Definition<SearchMatchesProvider>)
            module.single<ItemsProviderImpl>(definition = ItemsProviderDefinition as Definition<ItemsProviderImpl>)
            module.single<DefaultItemMapper>(definition = DefaultItemMapperFactory as Definition<DefaultItemMapper>)
            module.single<DefaultHistoryListMapper>(definition = HistoryListMapperDefinition as Definition<DefaultHistoryListMapper>)
            module.single<DefaultStateItemsProvider>(definition = DefaultStateItemsProviderDefinition as Definition<DefaultStateItemsProvider>)
            module.single<DefaultCouponItemMapper>(definition = CouponItemMapperDefinition as Definition<DefaultCouponItemMapper>)
            module.single<DefaultItemsMapper>(definition = itemsMapperDefinition as Definition<DefaultItemsMapper>)
            // LiveMatchesMapper and LiveMatchesMapperImpl are again two keys with two definitions,
            // so a request for the interface never falls through to the Impl entry, or the
            // reverse.
            module.single<LiveMatchesMapper>(definition = ResourceProviderDefinition as Definition<LiveMatchesMapper>)
            module.single<LiveMatchesMapperImpl>(definition = LiveMatchesMapperDefinition as Definition<LiveMatchesMapperImpl>)
            module.single<SearchResultsBuilderImpl>(definition = SearchResultsBuilderDefinition as Definition<SearchResultsBuilderImpl>)
            module.single<MatchVideoMapper>(definition = MatchVideoMapperDefinition as Definition<MatchVideoMapper>)
            module.single<TalleNixPresenter>(definition = TalleNixPresenterDefinition as Definition<TalleNixPresenter>)
            // SportFavouriteMatchesViewModelDefinition looks up this key and casts it to
            // FavouriteItemsBuilder, so every view model it builds shares this one instance.
            module.single<FavouriteItemsBuilderImpl>(definition = FavouriteItemsBuilderImplDefinition as Definition<FavouriteItemsBuilderImpl>)
            // Its definition, LiveMatchesListBuilderDefinition, resolves a filter, the
            // NetworkErrorMapper handler and SettingsStore the first time this key is requested.
            // Later requests reuse the result.
            module.single<LiveMatchesListBuilder>(definition = LiveMatchesListBuilderDefinition as Definition<LiveMatchesListBuilder>)
            // This instance is what SportFavouriteMatchesViewModelDefinition receives as its
            // PostSource.
            module.single<SportListMapper>(definition = DeviceInfoSingleDefinition as Definition<SportListMapper>)
            // Here the definition comes from a call, evaluated once when this block runs, instead
            // of a reference to an existing object. SettingsStoreDefinition() and
            // LanguageMapperDefinition() below work the same way.
            module.single<DralaTiaMapperImpl>(definition = DralaTiaMapperDefinition() as Definition<DralaTiaMapperImpl>)
            module.single<MatchContentProvider>(definition = MatchContentProviderDefinition as Definition<MatchContentProvider>)
            module.single<TimelineItemsMapperImpl>(definition = TimelineItemsMapperDefinition as Definition<TimelineItemsMapperImpl>)
            module.single<ChampionshipsStateFactoryImpl>(definition = ChampionshipsStateFactoryDefinition.INSTANCE as Definition<ChampionshipsStateFactoryImpl>)
            module.single<SportsListProvider>(definition = SportsListProviderDefinition.INSTANCE as Definition<SportsListProvider>)
            module.single<EmailItemsProviderImpl>(definition = EmptyEmailSingleDefinition as Definition<EmailItemsProviderImpl>)
            module.single<SecurityItemsProviderImpl>(definition = SecurityItemsProviderDefinition as Definition<SecurityItemsProviderImpl>)
            // AppViewModelDefinition and LiveMatchesListBuilderDefinition both look up
            // SettingsStore and cast it to ApiSettings, so they share the instance created here.
            module.single<SettingsStore>(definition = SettingsStoreDefinition() as Definition<SettingsStore>)
            module.single<BonusItemsProvider>(definition = BonusItemsProviderDefinition as Definition<BonusItemsProvider>)
            module.single<BonusInfoMapper>(definition = bonusInfoMapperDefinition as Definition<BonusInfoMapper>)
            module.single<DefaultZalriTixProvider>(definition = DefaultZalriTixProviderDefinition as Definition<DefaultZalriTixProvider>)
            module.single<CoefficientItemsFactoryImpl>(definition = CoefficientItemsFactoryDefinition as Definition<CoefficientItemsFactoryImpl>)
            module.single<LansaVoItemsFactory>(definition = LansaVoItemsFactoryDefinition as Definition<LansaVoItemsFactory>)
            module.single<ZalriTixBuilderImpl>(definition = ZalriTixBuilderDefinition as Definition<ZalriTixBuilderImpl>)
            module.single<SportsFilterImpl>(definition = sportsFilterDefinition as Definition<SportsFilterImpl>)
            module.single<CountrySearchImpl>(definition = countrySearchDefinition as Definition<CountrySearchImpl>)
        }
    }
    /**
     * Same shape as CoreModuleDefinition. Its entries go into their own Module, the second element
     * of modules.
     */
    object RepositoryModuleDefinition : Lambda<Unit>(1), Function1<Module, Unit> {
        override fun invoke(module: Module) {
            module.single<MainMapper>(definition = MainMapperDefinition.INSTANCE as Definition<MainMapper>)
            module.single<FavouriteMatchesReducer>(definition = FavouriteMatchesReducerDefinition as Definition<FavouriteMatchesReducer>)
            module.single<ReadStatusListMerger>(definition = ReadStatusListMergerDefinition as Definition<ReadStatusListMerger>)
            module.single<ImageCache>(definition = ImageCacheDefinition as Definition<ImageCache>)
            module.single<LiveNotLiveMerger>(definition = LiveNotLiveMergerDefinition as Definition<LiveNotLiveMerger>)
            module.single<BetRadarIdMapper>(definition = betRadarIdMapperDefinition as Definition<BetRadarIdMapper>)
            module.single<ReDataMapper>(definition = ReDataMapperDefinition as Definition<ReDataMapper>)
            // Unlike the other lines, these two definitions are inline lambdas calling no-argument
            // constructors. Their type is inferred as Definition of the named class, so no cast is
            // needed, and the parameters are ignored.
            module.single<ListMapperImpl>(definition = { ListMapperImpl() })
            module.single<ItemListMapperImpl>(definition = { ItemListMapperImpl() })
            // CounterStorage is written with its full package because it is not imported.
            module.single<app.livechat2.CounterStorage>(definition = CounterStorageDefinition as Definition<app.livechat2.CounterStorage>)
            module.single<CurrentMatchMapper>(definition = CurrentMatchMapperFactory as Definition<CurrentMatchMapper>)
            module.single<ImageLoader>(definition = ImageLoaderDefinition as Definition<ImageLoader>)
            module.single<CouponManager>(definition = GameRepositoryDefinition as Definition<CouponManager>)
            module.single<LanguageMapper>(definition = LanguageMapperDefinition() as Definition<LanguageMapper>)
            module.single<CouponEntryFactory>(definition = CouponEntryFactoryDefinition as Definition<CouponEntryFactory>)
            module.single<SplashScreenFileParser>(definition = SplashScreenFileParserDefinition as Definition<SplashScreenFileParser>)
            module.single<CategoryResponseParser>(definition = CategoryResponseParserDefinition as Definition<CategoryResponseParser>)
            module.single<TechInfoProvider>(definition = TechInfoProviderDefinition.INSTANCE as Definition<TechInfoProvider>)
        }
    }
    /**
     * Module + Module is Koin's operator returning listOf(left, right), which gives a two-element
     * list with the core module first. Lookups are resolved lazily at get time, so a definition in
     * one module may need a key registered in the other regardless of this order.
     */
    val modules: List<Module> = module(moduleDeclaration = CoreModuleDefinition) + module(moduleDeclaration = RepositoryModuleDefinition)
}
