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
        val emptyList = emptyList<Nothing>()
        // Each view model is registered as a factory definition under its own class.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(NotificationsViewModel::class.java), ViewModelDefinition32, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(DefaultMainViewModel::class.java), AppViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // The definition's name does not match the class. IntParamViewModelDefinition returns
        // LineViewModel and needs an Int at parameter index 0 from whoever requests it.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(LineViewModel::class.java), IntParamViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(GuideMatchTypeViewModel::class.java), ScreenViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(FenviViaViewModel::class.java), ScreenViewModelFactory, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(TimeFilterViewModel::class.java), ProfileViewModelDefinition2(), instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(LiveVideosViewModel::class.java), LiveVideosViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(PromotionsViewModel::class.java), promotionsViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // MainNavViewModel, MainWithBottomMenuViewModel, BrireMexViewModel and
        // DefaultMainViewModel are four separate classes, each with its own entry.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(MainNavViewModel::class.java), MainNavViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(LorbetiaViewModel::class.java), StringBooleanViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(PromoCodeViewModel::class.java), ListServiceDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(SearchMatchesViewModel::class.java), SearchMatchesViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(TalleNixViewModel::class.java), TalleNixViewModelDefinition2, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(WebViewViewModel::class.java), WebViewBundleViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // LiveMatchesViewModel and LiveMatchesPageViewModel are separate classes with separate
        // definitions. Keep each class next to its own definition when editing.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(LiveMatchesViewModel::class.java), IntViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(LiveMatchesPageViewModel::class.java), IntViewModelDefinition2, instanceKind, emptyList), moduleBuilder)
        // HistoryViewModel, HistoryTabsViewModel and HistoryDetailsViewModel are three distinct
        // classes from different packages, each registered once with its own definition.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(HistoryViewModel::class.java), historyViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(PlaceholderViewModel::class.java), PlaceholderViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(ProfileTabsViewModel::class.java), ProfileTabViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // LinkEditViewModelDefinition reads a List at parameter index 0 and a String at index 1,
        // so any request for LinkEditViewModel must supply both.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(LinkEditViewModel::class.java), LinkEditViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(BranoRelViewModel::class.java), TitleViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // The four favourite-match view models are distinct classes, each with its own definition.
        // AddToFavouriteMatchesViewModel is registered further down.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(FavouriteMatchesViewModel::class.java), SettingsViewModelDefinition2, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(ElteRelViewModel::class.java), BonusViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(FavouriteMatchesLoadingViewModel::class.java), DraveNorViewModelDefinition2(), instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(FavouriteMatchesPageViewModel::class.java), DraveNorViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(SelectSportViewModel::class.java), SelectSportViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(AppearanceViewModel::class.java), AppearanceViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(CheckPasswordViewModel::class.java), ListViewModelDefinition4, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(MatchViewModel::class.java), MatchViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(HistoryTabsViewModel::class.java), CouponViewModelDefinition(), instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(SecretViewModel::class.java), OrdersViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(BurgerMenuViewModel::class.java), BurgerMenuViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(MainWithBottomMenuViewModel::class.java), MainWithBottomMenuViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(TimelineViewModel::class.java), BetViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(ObroNoViewModel::class.java), ObroNoViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(AddToFavouriteMatchesViewModel::class.java), MultiDependencyViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(MatchTabViewModel::class.java), matchTabViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // LinksViewModel and LinkViewModel differ by one letter and come from different packages.
        // Each must stay paired with the definition of the same name.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(LinksViewModel::class.java), BonusViewModelDefinition2, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(LinkViewModel::class.java), LinkViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(MenuViewModel::class.java), BetScreenViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(BrireMexViewModel::class.java), BrireMexViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(SportGamesTvViewModel::class.java), StringViewModelDefinition2, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(VideoNativeViewModel::class.java), VideoStakesViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // ResultsViewModel and ResultsMatchesViewModel are separate entries with separate
        // definitions.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(ResultsViewModel::class.java), ResultsViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(ResultsMatchesViewModel::class.java), ResultsMatchesViewModelFactory, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(BannersViewModel::class.java), BannerViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(UpdateViewModel::class.java), ScreenViewModelDefinition2, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(HeaderTabInfoViewModel::class.java), HeaderTabInfoViewModelDefinition.INSTANCE, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(HeaderTabTimelineViewModel::class.java), HeaderTabTimelineViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(HeaderTabVideoViewModel::class.java), HeaderTabVideoViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // BonusInfoFlowViewModel and BonusInfoViewModel are different classes; the second is
        // registered near the end with BonusInfoViewModelDefinition.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(BonusInfoFlowViewModel::class.java), bonusInfoFlowViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(HistoryDetailsViewModel::class.java), ViewModelDefinition6, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(ScreensViewModel::class.java), ViewModelDefinition9, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(BalanceViewModel::class.java), BalanceViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(OddinViewModel::class.java), OddinViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(SupportChatViewModel::class.java), SupportChatViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(BonusInfoViewModel::class.java), BonusInfoViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(SettingsViewModel::class.java), SettingsViewModelDefinition, instanceKind, emptyList), moduleBuilder)
        // Each view model class appears exactly once in this list. A new view model needs another
        // line of this form; a definition not listed here is not part of this module.
        cloud.galvenor.mobile_sdk.di.b_2.b(n30.a_2(qualifier, f10.a0_2.a(ProfileViewModel::class.java), ProfileViewModelDefinition, instanceKind, emptyList), moduleBuilder)
    }

    companion object {
        @JvmField
        val INSTANCE = ViewModelModuleBuilder()
    }
}
