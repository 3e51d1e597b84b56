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

/**
 * Fills the module passed to invoke with 57 view model definitions. The 1 given to f10.q_2 matches
 * the single parameter of the Function1 it implements; the two-parameter definitions pass 2.
 */
class ViewModelModuleBuilder : f10.q_2<Unit>(1), Function1<q30.a_2, Unit> {

    /**
     * Each line pairs a view model class with its definition. The class must be that
     * definition's type parameter, for example LineViewModel for IntParamViewModelDefinition,
     * which extends f10.q_2<LineViewModel>.
     */
    override fun invoke(moduleBuilder: q30.a_2) {
        // These locals are built once and shared by every entry below. Changing the qualifier,
        // kind or list here changes all registrations together.
        val qualifier: s30.b_2 = t30.b_2.e
        // Every entry uses this one kind. Definitions such as LinkEditViewModelDefinition build a
        // new object on each invoke and hold no fields, so a single shared INSTANCE can back an
        // entry.
        val instanceKind = n30.d_2.Factory
        // The same empty list goes into every entry; no registration passes anything in this
        // position.
        val emptyList = r00.y_2.a
        // Each view model is registered as a factory definition under its own class.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, NotificationsViewModel::class, ViewModelDefinition32, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, DefaultMainViewModel::class, AppViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // The definition's name does not match the class. IntParamViewModelDefinition returns
        // LineViewModel and needs an Int at parameter index 0 from whoever requests it.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, LineViewModel::class, IntParamViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, GuideMatchTypeViewModel::class, ScreenViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, FenviViaViewModel::class, ScreenViewModelFactory, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, TimeFilterViewModel::class, ProfileViewModelDefinition2(), instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, LiveVideosViewModel::class, LiveVideosViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, PromotionsViewModel::class, promotionsViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // MainNavViewModel, MainWithBottomMenuViewModel, BrireMexViewModel and
        // DefaultMainViewModel are four separate classes, each with its own entry.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, MainNavViewModel::class, MainNavViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, LorbetiaViewModel::class, StringBooleanViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, PromoCodeViewModel::class, ListServiceDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, SearchMatchesViewModel::class, SearchMatchesViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, TalleNixViewModel::class, TalleNixViewModelDefinition2, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, WebViewViewModel::class, WebViewBundleViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // LiveMatchesViewModel and LiveMatchesPageViewModel are separate classes with separate
        // definitions. Keep each class next to its own definition when editing.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, LiveMatchesViewModel::class, IntViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, LiveMatchesPageViewModel::class, IntViewModelDefinition2, instanceKind, emptyList), moduleBuilder)
        // HistoryViewModel, HistoryTabsViewModel and HistoryDetailsViewModel are three distinct
        // classes from different packages, each registered once with its own definition.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, HistoryViewModel::class, historyViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, PlaceholderViewModel::class, PlaceholderViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, ProfileTabsViewModel::class, ProfileTabViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // LinkEditViewModelDefinition reads a List at parameter index 0 and a String at index 1,
        // so any request for LinkEditViewModel must supply both.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, LinkEditViewModel::class, LinkEditViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, BranoRelViewModel::class, TitleViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // The four favourite-match view models are distinct classes, each with its own definition.
        // AddToFavouriteMatchesViewModel is registered further down.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, FavouriteMatchesViewModel::class, SettingsViewModelDefinition2, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, ElteRelViewModel::class, BonusViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, FavouriteMatchesLoadingViewModel::class, DraveNorViewModelDefinition2(), instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, FavouriteMatchesPageViewModel::class, DraveNorViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, SelectSportViewModel::class, SelectSportViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, AppearanceViewModel::class, AppearanceViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, CheckPasswordViewModel::class, ListViewModelDefinition4, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, MatchViewModel::class, MatchViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, HistoryTabsViewModel::class, CouponViewModelDefinition(), instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, SecretViewModel::class, OrdersViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, BurgerMenuViewModel::class, BurgerMenuViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, MainWithBottomMenuViewModel::class, MainWithBottomMenuViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, TimelineViewModel::class, BetViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, ObroNoViewModel::class, ObroNoViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, AddToFavouriteMatchesViewModel::class, MultiDependencyViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, MatchTabViewModel::class, matchTabViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // LinksViewModel and LinkViewModel differ by one letter and come from different packages.
        // Each must stay paired with the definition of the same name.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, LinksViewModel::class, BonusViewModelDefinition2, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, LinkViewModel::class, LinkViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, MenuViewModel::class, BetScreenViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, BrireMexViewModel::class, BrireMexViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, SportGamesTvViewModel::class, StringViewModelDefinition2, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, VideoNativeViewModel::class, VideoStakesViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // ResultsViewModel and ResultsMatchesViewModel are separate entries with separate
        // definitions.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, ResultsViewModel::class, ResultsViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, ResultsMatchesViewModel::class, ResultsMatchesViewModelFactory, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, BannersViewModel::class, BannerViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, UpdateViewModel::class, ScreenViewModelDefinition2, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, HeaderTabInfoViewModel::class, HeaderTabInfoViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, HeaderTabTimelineViewModel::class, HeaderTabTimelineViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, HeaderTabVideoViewModel::class, HeaderTabVideoViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // BonusInfoFlowViewModel and BonusInfoViewModel are different classes; the second is
        // registered near the end with BonusInfoViewModelDefinition.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, BonusInfoFlowViewModel::class, bonusInfoFlowViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, HistoryDetailsViewModel::class, ViewModelDefinition6, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, ScreensViewModel::class, ViewModelDefinition9, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, BalanceViewModel::class, BalanceViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, OddinViewModel::class, OddinViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, SupportChatViewModel::class, SupportChatViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, BonusInfoViewModel::class, BonusInfoViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, SettingsViewModel::class, SettingsViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // Each view model class appears exactly once in this list. A new view model needs another
        // line of this form; a definition not listed here is not part of this module.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, ProfileViewModel::class, ProfileViewModelDefinition, instanceKind, emptyList), moduleBuilder)
    }

    companion object {
        @JvmField
        val INSTANCE = ViewModelModuleBuilder()
    }
}
