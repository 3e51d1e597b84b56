/*
 * Builds the view model part of the Koin graph: invoke receives a Module and adds one factory
 * entry per view model class. AppModules9 hands INSTANCE to module(), which applies it to the new
 * Module while building appModule. Every entry is built the same way, a BeanDefinition wrapped in
 * a FactoryInstanceFactory and indexed by its primary type. This uses indexPrimaryType directly,
 * which is why KoinInternalApi is opted into for the whole file. The definitions themselves are
 * Scope-and-parameters functions that run only when their class is requested.
 */
@file:OptIn(KoinInternalApi::class)

package app.di

import app.alreVo.AddToFavouriteMatchesViewModel
import app.appearance.AppearanceViewModel
import app.balance.BalanceViewModel
import app.ui.balance.BannersViewModel
import ui.bonusinfo.BonusInfoViewModel
import app.burgermenu.BurgerMenuViewModel
import app.ui.tallenix.TalleNixViewModel
import app.args.nav.CheckPasswordViewModel
import com.welteza.app.ui.bonusInfoFlow.BonusInfoViewModel as BonusInfoFlowViewModel
import com.welteza.app.ui.matchFlow.MatchViewModel
import app.obrono.ObroNoViewModel
import app.elteRel.ElteRelViewModel
import app.ui.favouriteMatches.FavouriteMatchesLoadingViewModel
import app.ui.favouriteMatches.FavouriteMatchesPageViewModel
import app.args.favouritematches.FavouriteMatchesViewModel
import app.guide.GuideMatchTypeViewModel
import fenvivia.FenviViaViewModel
import headertab.HeaderTabInfoViewModel
import headertab.HeaderTabTimelineViewModel
import headertab.HeaderTabVideoViewModel
import app.history.details.HistoryDetailsViewModel
import history2.HistoryTabsViewModel
import history2.HistoryViewModel
import app.filter.LineViewModel
import app.link.LinkEditViewModel
import links.LinkViewModel
import app.nav.links.LinksViewModel
import ui.liveMatches.LiveMatchesPageViewModel
import app.livematches.LiveMatchesViewModel
import mainnav.LiveVideosViewModel
import ui.mainflow.MainWithBottomMenuViewModel
import app.briremex.BrireMexViewModel
import mainnav.MainNavViewModel
import app.main2.DefaultMainViewModel
import app.matchtab.MatchTabViewModel
import app.menu.flow.MenuViewModel
import app.notifications.NotificationsViewModel
import ixreren.OddinViewModel
import app.ui.balance.PlaceholderViewModel
import app.welnovan.mytickets.MyTicketsViewModel as ProfileViewModel
import profiletabs.ProfileTabsViewModel
import app.promocode2.PromoCodeViewModel
import app.promo.PromotionsViewModel
import app.lorbetia.LorbetiaViewModel
import results.ResultsMatchesViewModel
import app.results.ResultsViewModel
import screens.ScreensViewModel
import searchmatches.SearchMatchesViewModel
import app.args.nav.SecretViewModel
import selectSport.SelectSportViewModel
import settings.SettingsViewModel
import app.talranix.SportGamesTvViewModel
import app.support.chat.SupportChatViewModel
import app.evderix.BranoRelViewModel
import app.timefilter.ui.TimeFilterViewModel
import app.args.timeline.TimelineViewModel
import app.ui.balance.UpdateViewModel
import app.stake.ui.VideoNativeViewModel
import app.ui.webview.WebViewFeature as WebViewViewModel
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi
import kotlin.jvm.internal.Lambda

/**
 * Fills the module passed to invoke with 57 view model definitions. The 1 given to Lambda matches
 * the single parameter of the Function1 it implements; the two-parameter definitions pass 2.
 */
class ViewModelModuleBuilder : Lambda<Unit>(1), Function1<Module, Unit> {

    /**
     * Each line pairs a view model class with its definition. The class must be that
     * definition's type parameter, for example LineViewModel for LineViewModelDefinition,
     * which extends Lambda<LineViewModel>.
     */
    override fun invoke(moduleBuilder: Module) {
        // Passed as each BeanDefinition's scope qualifier, so all entries belong to the scope it
        // names; the null after each class means no named qualifier, which leaves the class alone
        // as the key.
        val qualifier: Qualifier = KoinModuleAccess.rootScopeQualifier()
        // Kind.Factory together with FactoryInstanceFactory means Koin builds a fresh view model
        // on every request and keeps none, so no state carries over between two requests for the
        // same class.
        val instanceKind = Kind.Factory
        // Used as the secondary types of every entry, so each view model resolves only by its
        // exact class, never by a supertype or interface it implements.
        val emptyList = emptyList<Nothing>()
        // Each view model is registered as a factory definition under its own class.
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, NotificationsViewModel::class, null, NotificationsViewModelDefinition, instanceKind, emptyList)))
        // The key is DefaultMainViewModel even though the definition is named
        // AppViewModelDefinition; lookups go by the class given here, not by the definition's
        // name.
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, DefaultMainViewModel::class, null, AppViewModelDefinition, instanceKind, emptyList)))
        // LineViewModelDefinition needs an Int at parameter index 0 from whoever requests it.
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LineViewModel::class, null, LineViewModelDefinition.INSTANCE, instanceKind, emptyList)))
        // Entries can go in any order: a definition runs only when its class is requested, so the
        // scope lookups inside it are resolved then, not while this list is built.
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, GuideMatchTypeViewModel::class, null, GuideMatchTypeViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, FenviViaViewModel::class, null, FenviViaViewModelFactory, instanceKind, emptyList)))
        // TimeFilterViewModelDefinition is constructed here rather than reached through an
        // INSTANCE, so each invoke of this builder makes a new definition object;
        // FavouriteMatchesLoadingViewModelDefinition and HistoryTabsViewModelDefinition below are
        // made the same way.
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, TimeFilterViewModel::class, null, TimeFilterViewModelDefinition(), instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LiveVideosViewModel::class, null, LiveVideosViewModelDefinition.INSTANCE, instanceKind, emptyList)))
        // promotionsViewModelDefinition is a value rather than a class, as are
        // historyViewModelDefinition, matchTabViewModelDefinition and
        // bonusInfoFlowViewModelDefinition; each only has to be a definition function that returns
        // the class it is keyed by.
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PromotionsViewModel::class, null, promotionsViewModelDefinition, instanceKind, emptyList)))
        // MainNavViewModel, MainWithBottomMenuViewModel, BrireMexViewModel and
        // DefaultMainViewModel are four separate classes, each with its own entry.
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, MainNavViewModel::class, null, MainNavViewModelDefinition.INSTANCE, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LorbetiaViewModel::class, null, LorbetiaViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PromoCodeViewModel::class, null, PromoCodeViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SearchMatchesViewModel::class, null, SearchMatchesViewModelDefinition.INSTANCE, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, TalleNixViewModel::class, null, TalleNixViewModelDefinition2, instanceKind, emptyList)))
        // WebViewViewModel is an import alias for WebViewFeature, so this entry is keyed by
        // WebViewFeature and callers must request that class.
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, WebViewViewModel::class, null, WebViewFeatureDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LiveMatchesViewModel::class, null, LiveMatchesViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LiveMatchesPageViewModel::class, null, LiveMatchesPageViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, HistoryViewModel::class, null, historyViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, PlaceholderViewModel::class, null, PlaceholderViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProfileTabsViewModel::class, null, ProfileTabViewModelDefinition, instanceKind, emptyList)))
        // LinkEditViewModelDefinition reads a List from parameter index 0 and a String from index
        // 1, so whoever requests LinkEditViewModel has to pass both, in that order.
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LinkEditViewModel::class, null, LinkEditViewModelDefinition.INSTANCE, instanceKind, emptyList)))
        // Keyed by BranoRelViewModel; likewise ElteRelViewModel below is keyed to
        // BonusViewModelDefinition and FavouriteMatchesPageViewModel to
        // DraveNorViewModelDefinition.
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, BranoRelViewModel::class, null, TitleViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, FavouriteMatchesViewModel::class, null, SportFavouriteMatchesViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ElteRelViewModel::class, null, BonusViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, FavouriteMatchesLoadingViewModel::class, null, FavouriteMatchesLoadingViewModelDefinition(), instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, FavouriteMatchesPageViewModel::class, null, DraveNorViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SelectSportViewModel::class, null, SelectSportViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AppearanceViewModel::class, null, AppearanceViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, CheckPasswordViewModel::class, null, CheckPasswordViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, MatchViewModel::class, null, MatchViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, HistoryTabsViewModel::class, null, HistoryTabsViewModelDefinition(), instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SecretViewModel::class, null, SecretViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, BurgerMenuViewModel::class, null, BurgerMenuViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, MainWithBottomMenuViewModel::class, null, MainWithBottomMenuViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, TimelineViewModel::class, null, TimelineViewModelDefinition, instanceKind, emptyList)))
        // Definitions referenced as .INSTANCE reuse the single object held in their companion, so
        // every module built by this builder shares that object.
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ObroNoViewModel::class, null, ObroNoViewModelDefinition.INSTANCE, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, AddToFavouriteMatchesViewModel::class, null, AddToFavouriteMatchesViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, MatchTabViewModel::class, null, matchTabViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LinksViewModel::class, null, LinksViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, LinkViewModel::class, null, LinkViewModelDefinition.INSTANCE, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, MenuViewModel::class, null, MenuViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, BrireMexViewModel::class, null, BrireMexViewModelDefinition.INSTANCE, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SportGamesTvViewModel::class, null, SportGamesTvViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, VideoNativeViewModel::class, null, VideoNativeViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ResultsViewModel::class, null, ResultsViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ResultsMatchesViewModel::class, null, ResultsMatchesViewModelFactory, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, BannersViewModel::class, null, BannerViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, UpdateViewModel::class, null, UpdateViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, HeaderTabInfoViewModel::class, null, HeaderTabInfoViewModelDefinition.INSTANCE, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, HeaderTabTimelineViewModel::class, null, HeaderTabTimelineViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, HeaderTabVideoViewModel::class, null, HeaderTabVideoViewModelDefinition, instanceKind, emptyList)))
        // BonusInfoFlowViewModel aliases com.welteza.app.ui.bonusInfoFlow.BonusInfoViewModel, a
        // different class from the ui.bonusinfo BonusInfoViewModel registered below, so the two
        // keys do not collide even though their simple names match.
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, BonusInfoFlowViewModel::class, null, bonusInfoFlowViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, HistoryDetailsViewModel::class, null, HistoryDetailsViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ScreensViewModel::class, null, ScreensViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, BalanceViewModel::class, null, BalanceViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, OddinViewModel::class, null, OddinViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SupportChatViewModel::class, null, SupportChatViewModelDefinition, instanceKind, emptyList)))
        // Removing either BonusInfoViewModel import alias would make the two equal simple names
        // ambiguous in this file, which fails at compile time rather than in Koin.
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, BonusInfoViewModel::class, null, BonusInfoViewModelDefinition, instanceKind, emptyList)))
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, SettingsViewModel::class, null, SettingsViewModelDefinition, instanceKind, emptyList)))
        // ProfileViewModel is the import alias for MyTicketsViewModel, so this entry is keyed by
        // MyTicketsViewModel and resolving it needs that class.
        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier, ProfileViewModel::class, null, ProfileViewModelDefinition, instanceKind, emptyList)))
    }

    /**
     * INSTANCE is the builder AppModules9 passes to module(); because invoke adds entries to
     * whatever Module it receives, running it twice on the same module would index every class
     * under the same keys again.
     */
    companion object {
        @JvmField
        val INSTANCE = ViewModelModuleBuilder()
    }
}
