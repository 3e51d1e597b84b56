/*
 * Builds the state of a match screen by merging repository flows into two LiveData streams, one
 * for the screen content and one for the toolbar. The content flow reads the current match,
 * tracking ids, video ids, the requested header tab, the long that picks chain neighbours, and
 * favourites, and turns them into a single MatchFlowContent. headerTabState is shared:
 * wannaSelectHeaderTab writes the tab the user asked for, and the content flow writes back the tab
 * it could actually show. recentMatches in the holder records every match seen so that a finished
 * match can keep its video, and openMatch clears that list before it switches the match id. Tab
 * taps and next-match navigation report analytics events.
 */
package com.welteza.app.ui.matchFlow

import app.analytics.AnalyticsListener
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.support.chat.FavouritesViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CurrentMatchMetaData
import com.welteza.app.model.Event
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteType
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.MatchChain
import com.welteza.app.model.MatchScreenBundle
import com.welteza.app.model.MatchVideoAvailability
import com.welteza.app.model.MatchVideoIdCheck
import com.welteza.app.model.Screen
import com.welteza.app.model.applyOnlySingleBets
import com.welteza.app.model.baseMatch
import com.welteza.app.model.canSubscribe
import com.welteza.app.model.checkAvailability
import com.welteza.app.model.forMatch
import com.welteza.app.model.getUiBalance
import com.welteza.app.model.hasStatistics
import com.welteza.app.model.hasTimeline
import com.welteza.app.model.isOutright
import com.welteza.app.model.nameOrChampName
import com.welteza.app.model.navCmd.CopyToClipboardCmd
import com.welteza.app.model.navCmd.UiMessageDialogNavCmd
import com.welteza.app.model.scoreAsString
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.toMatchVideoIdCheck
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.model.wasStarted
import com.welteza.app.ui.matchFlow.other.HeaderTab
import app.match2.MatchVideoId
import app.config.ApiSettings
import model.MatchType
import model.Sport
import app.analytics2.ClickMatchStatisticsEvent
import app.analytics2.ClickMatchVideoEvent
import app.analytics2.NextMatchClickEvent
import header.tabs.HeaderTabStatisticsPageItem
import header.tabs.HeaderTabTimelinePageItem
import header.tabs.HeaderTabVideoPageItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.uicore.SingleLiveEvent
import app.match.DralaTiaMapper
import app.repository.FavouriteMatchesStore
import app.repository.MatchDataStore
import app.repository.MatchRepository
import app.repository.ProfileSessionRepository
import app.repository.UserRepository2
import app.livechat2.UiSettingsStorage
import app.contract.ShareMatchProvider
import app.match.toolbar.MatchToolbarViewState
import toolbar.TabStateHelper
import toolbar.formatMatchInfo

/**
 * Plain constructor parameters are used only while the object is built: uiSettings feeds the
 * toolbar flow, categoriesRepository is used in init, favouriteMatchesRepository goes to the
 * superclass and the content flow, and the rest feed the holder. The internal vals stay reachable
 * for the lifetime of the instance.
 */
class MatchViewModel(
    uiSettings: UiSettingsStorage,
    application: Application,
    matchContentMapper: DralaTiaMapper,
    remoteSettingsGetter: ApiSettings,
    categoriesRepository: ProfileSessionRepository,
    favouriteMatchesRepository: FavouriteMatchesStore,
    internal val matchRepository: MatchDataStore,
    internal val appReport: AnalyticsListener,
    internal val idsRepository: MatchRepository,
    internal val userRepository: UserRepository2,
    internal val matchScreenBundle: MatchScreenBundle,
    internal val shareMatchDelegate: ShareMatchProvider
) : FavouritesViewModel(FavouritesObserver.createRarely(), favouriteMatchesRepository) {

    companion object {
        val SCREEN = Screen.MATCH
    }

    /**
     * Reads the current value of bonusBalance on each access and converts it to Long. The content
     * flow receives the same value as its fifth input and uses it to look up neighbours in the
     * match chain.
     */
    val matchDuration get() = matchRepository.bonusBalance.value.toLong()

    /**
     * Seeded from the match present at construction, or null if there is none. The content flow
     * updates it only while a match exists, so the last sport is kept after the match becomes
     * null.
     */
    private val preferableMatchMutable =
        MutableLiveData(matchRepository.balance.value.match?.preferableMatch?.sport)
    val preferableMatch: LiveData<Sport?> = preferableMatchMutable

    /**
     * Posted when the user reselects the current tab, and after a delay when a tab is chosen while
     * tab selection is disabled.
     */
    private val singleEventMutable = SingleLiveEvent<Event>()

    val singleEvent: LiveData<Event> = singleEventMutable

    /**
     * Starts on INFO. wannaSelectHeaderTab writes it with the requested tab, and the content flow
     * writes it with the tab that was really shown.
     */
    internal val headerTabState = MutableStateFlow(HeaderTab.INFO)

    private val tabStateHelper = TabStateHelper()

    /**
     * Read only in wannaSelectHeaderTab. When it is false, selecting a new tab also fires
     * singleEvent after a delay.
     */
    internal val isTabSelectionEnabled = MutableStateFlow(true)

    /**
     * Holds the mapper, settings, share delegate, icons, default content, description helper and
     * the recentMatches list that the content flow reads and appends to.
     */
    private val tabStateMapper = MatchScreenHolder(
        application = application,
        matchScreenBundle = matchScreenBundle,
        matchContentMapper = matchContentMapper,
        shareMatchDelegate = shareMatchDelegate,
        remoteSettingsGetter = remoteSettingsGetter
    )

    /**
     * Uses the array form of combine, so each input is reached by position and cast. The order of
     * the six flows must match indices 0 to 5, and a reorder fails at run time with a
     * ClassCastException. A timeout of 0 stops collection as soon as the LiveData has no active
     * observer.
     */
    val matchViewState = combine(
        matchRepository.balance,
        idsRepository.getFavoritesFlow(),
        idsRepository.getLiveFlow(),
        headerTabState,
        matchRepository.bonusBalance,
        favouriteMatchesRepository.favourites
    ) { values ->
        val headerTab = values[3] as HeaderTab
        val currentMatchMetaData = values[0] as CurrentMatchMetaData
        val currentMatch = currentMatchMetaData.match
        if (currentMatch != null) {
            // postValue delivers on the main thread, so observers of preferableMatch see the new
            // sport after this pass has run.
            preferableMatchMutable.postValue(currentMatch.preferableMatch.sport)
        }
        // Unchecked casts; they hold only while getFavoritesFlow and getLiveFlow emit maps keyed
        // by Long.
        val betRadarIds = values[1] as Map<Long, BetRadarId>
        val matchVideoIds = values[2] as Map<Long, MatchVideoId>
        val matchDuration = values[4] as Long
        val favouriteMatches = values[5] as FavouriteMatches

        // Each side arrow is shown only when the chain returns a neighbour for this value. For
        // example, a null right neighbour hides the right arrow.
        val leftNeighbor = matchScreenBundle.matchChain.getLeftNeighbor(matchDuration)
        val rightNeighbor = matchScreenBundle.matchChain.getRightNeighbor(matchDuration)
        val dralaTia = currentMatchMetaData.dralaTia
        // Tabs come from dralaTia in both branches, so the page list is filled even when no match
        // is loaded.
        val tabs = tabStateMapper.matchContentMapper.map(dralaTia)
        // With no match there is nothing to describe, so only INFO is enabled, the video, timeline
        // and statistics controls are hidden, and the texts are empty.
        val content = if (currentMatch == null) {
            MatchFlowContent(
                actions = MatchFlowContent.Actions(
                    isInfoEnabled = true,
                    isVideoVisible = false,
                    isVideoEnabled = false,
                    isTimelineVisible = false,
                    isLeftMatchVisible = leftNeighbor != null,
                    isRightMatchVisible = rightNeighbor != null,
                    isTimelineEnabled = false,
                    isStatisticsVisible = false,
                    isStatisticsEnabled = false,
                ),
                infoText = "",
                timeText = "",
                matchType = MatchType.RESULTS,
                pageItems = tabs,
                favourite = tabStateMapper.defaultFavouriteState,
                baseContent = tabStateMapper.defaultBaseContent,
                isShareVisible = false,
                isTimeVisible = false,
                isTimeBadgeVisible = false
            )
        } else {
            val baseMatch = currentMatch.baseMatch
            val preferableMatch = currentMatch.preferableMatch
            // One entry is appended on every emission that has a match, so repeats pile up until
            // openMatch clears the list. Repeats are harmless because the lookups below only ask
            // whether a matching entry exists. The entry carries the match's current type, so a
            // RESULTS entry never satisfies the LINE or LIVE lookup.
            tabStateMapper.recentMatches.add(
                MatchScreenHolder.RecentEntry(
                    matchId = baseMatch.id,
                    timestamp = System.currentTimeMillis(),
                    matchType = baseMatch.type
                )
            )
            val type = baseMatch.type

            val linkMatchId = baseMatch.id
            val recentEntryApp = baseMatch.sport

            val iconModel: Pair<MatchVideoAvailability, MatchVideoIdCheck>
            val isLiveTimelineExists: Boolean
            val isLiveStatisticsExists: Boolean

            // For line and live matches the video check comes from the match itself. The timeline
            // needs both the remote flag and a matching id in betRadarIds, and statistics depend
            // only on the endpoint flag.
            when (type) {
                MatchType.LINE, MatchType.LIVE -> {
                    iconModel = baseMatch.toMatchVideoIdCheck().let { entry ->
                        matchVideoIds.checkAvailability(entry) to entry
                    }
                    val remoteSettings = tabStateMapper.remoteSettingsGetter
                    isLiveTimelineExists = remoteSettings.localeConfig.timelineSettings.isAvailable() &&
                        baseMatch.hasTimeline(betRadarIds)
                    isLiveStatisticsExists =
                        baseMatch.hasStatistics(remoteSettings.analyticsConfig.hasStatisticsEndPoint)
                }

                // RESULTS, and the feed's other kinds like it
                else -> {
                    // A live entry wins over a line entry. For example, a match opened as LINE,
                    // then LIVE, then as a result is checked with type LIVE. A match never seen as
                    // line or live gets NOT, which hides the video button and makes the VIDEO tab
                    // fall back.
                    iconModel = run {
                        // A finished match gets a video check whichever tab is requested, and
                        // keeps its video only if it was opened before as line or live.
                        val lineEntry = tabStateMapper.recentMatches.findLast {
                            it.matchId == linkMatchId && it.matchType == MatchType.LINE
                        }
                        val liveEntry = tabStateMapper.recentMatches.findLast {
                            it.matchId == linkMatchId && it.matchType == MatchType.LIVE
                        }
                        when {
                            liveEntry != null -> {
                                MatchVideoIdCheck(
                                    baseMatch.id,
                                    recentEntryApp.id,
                                    baseMatch.date,
                                    MatchType.LIVE
                                ).let { entry ->
                                    matchVideoIds.checkAvailability(entry) to entry
                                }
                            }

                            lineEntry != null -> {
                                MatchVideoIdCheck(
                                    baseMatch.id,
                                    recentEntryApp.id,
                                    baseMatch.date,
                                    MatchType.LINE
                                ).let { entry ->
                                    matchVideoIds.checkAvailability(entry) to entry
                                }
                            }

                            else -> {
                                MatchVideoAvailability.NOT to baseMatch.toMatchVideoIdCheck()
                            }
                        }
                    }
                    // Finished matches never show a timeline or statistics, so those tabs always
                    // fall back to the default content.
                    isLiveTimelineExists = false
                    isLiveStatisticsExists = false
                }
            }

            val application = tabStateMapper.application
            val liveScore: String
            val description: String
            val hasDeepLink: Boolean

            // Builds the info text, the live time text, and whether the time and its badge are
            // shown. For LINE, a start time "T" and info "I" give "T. I", and a blank info leaves
            // just "T".
            when (type) {
                MatchType.LINE -> {
                    var text = tabStateMapper.descriptionHelper.formatTime(baseMatch.date)
                    val info = formatMatchInfo(
                        preferableMatch.matchInfo.comment.applyOnlySingleBets(preferableMatch, application)
                    )
                    if (info.isNotBlank()) {
                        text = "$text. $info"
                    }
                    description = text
                    liveScore = ""
                    hasDeepLink = false
                }

                MatchType.LIVE -> {
                    // For a started live match, a non-blank status time becomes the time text and
                    // turns on the time view and badge. When the status is blank, the formatted
                    // start time is used as a prefix ending in ". ".
                    if (baseMatch.wasStarted()) {
                        val statusText = baseMatch.matchInfo.time
                        hasDeepLink = statusText.isNotBlank()
                        liveScore = if (hasDeepLink) statusText else ""
                        val prefix = if (hasDeepLink) {
                            ""
                        } else {
                            "${tabStateMapper.descriptionHelper.formatTime(baseMatch.date)}. "
                        }
                        val preferableInfo = preferableMatch.matchInfo
                        // When the preferable match is the base match itself, the score is left
                        // out of the text. Otherwise a non-blank score is inserted: prefix "T. "
                        // and score "2:1" give "T. 2:1 " followed by the info.
                        description = if (preferableMatch.id == linkMatchId) {
                            prefix + formatMatchInfo(
                                preferableInfo.comment.applyOnlySingleBets(preferableMatch, application)
                            )
                        } else {
                            val scoreAsString = preferableInfo.scoreAsString
                            (if (scoreAsString.isNotBlank()) "$prefix$scoreAsString " else prefix) +
                                formatMatchInfo(
                                    preferableInfo.comment.applyOnlySingleBets(preferableMatch, application)
                                )
                        }
                    } else {
                        // A live match that has not started is described exactly like a LINE
                        // match, with its start time and optional info.
                        var text = tabStateMapper.descriptionHelper.formatTime(baseMatch.date)
                        val info = formatMatchInfo(
                            preferableMatch.matchInfo.comment.applyOnlySingleBets(preferableMatch, application)
                        )
                        if (info.isNotBlank()) {
                            text = "$text. $info"
                        }
                        description = text
                        liveScore = ""
                        hasDeepLink = false
                    }
                }

                // RESULTS, and the feed's other kinds like it
                else -> {
                    // Results show only the formatted start time, with no live time and no badge.
                    description = tabStateMapper.descriptionHelper.formatTime(baseMatch.date)
                    liveScore = ""
                    hasDeepLink = false
                }
            }

            // Error and Loading count as having no favourites, so the icon falls to the
            // not-favourite case until the list loads.
            val favouriteEntries = when (favouriteMatches) {
                is FavouriteMatches.Error, is FavouriteMatches.Loading -> emptyList()
                is FavouriteMatches.Success -> favouriteMatches.entries
            }
            val favEntry = favouriteEntries.forMatch(preferableMatch)

            // With no entry, a line or live match shows the subscribe icon when canSubscribe
            // accepts betRadarIds, and the add-to-favourites icon otherwise. Both are enabled.
            val favouriteState = if (favEntry == null) {
                when (preferableMatch.type) {
                    MatchType.LINE, MatchType.LIVE -> MatchFlowContent.FavouriteState(
                        if (preferableMatch.canSubscribe(betRadarIds)) {
                            tabStateMapper.subscribeIcon
                        } else {
                            tabStateMapper.addToFavouritesIcon
                        },
                        true
                    )

                    // RESULTS, and the feed's other kinds like it
                    else -> tabStateMapper.defaultFavouriteState
                }
            } else {
                when (preferableMatch.type) {
                    MatchType.LINE, MatchType.LIVE -> MatchFlowContent.FavouriteState(
                        when (favEntry.state) {
                            // An entry being deleted is shown as if it were absent, so the add or
                            // subscribe icon appears before the removal finishes.
                            FavouriteMatches.State.DELETING -> if (preferableMatch.canSubscribe(betRadarIds)) {
                                tabStateMapper.subscribeIcon
                            } else {
                                tabStateMapper.addToFavouritesIcon
                            }

                            else -> when (favEntry.type) {
                                FavouriteType.FAVOURITE -> tabStateMapper.favouriteIcon
                                FavouriteType.LITE -> tabStateMapper.liteIcon
                                FavouriteType.FULL -> tabStateMapper.fullIcon
                            }
                        },
                        true
                    )

                    // For a finished match there is no add or subscribe icon; a removing or
                    // missing entry falls back to the default state.
                    // RESULTS, and the feed's other kinds like it
                    else -> when (favEntry.state) {
                        FavouriteMatches.State.DELETING -> tabStateMapper.defaultFavouriteState
                        else -> MatchFlowContent.FavouriteState(
                            when (favEntry.type) {
                                FavouriteType.FAVOURITE -> tabStateMapper.favouriteIcon
                                FavouriteType.LITE -> tabStateMapper.liteIcon
                                FavouriteType.FULL -> tabStateMapper.fullIcon
                            },
                            true
                        )
                    }
                }
            }

            // Each non-INFO tab falls back to defaultBaseContent when it can't be shown. For
            // example, requesting VIDEO with availability NOT yields the default content, and the
            // fallback step after this branch then moves headerTabState to that content's tab.
            val tabBaseContent = when (headerTab) {
                HeaderTab.INFO -> tabStateMapper.defaultBaseContent
                HeaderTab.VIDEO -> {
                    val availability = iconModel.first
                    when (availability) {
                        MatchVideoAvailability.NOT -> tabStateMapper.defaultBaseContent
                        else -> MatchFlowContent.BaseContent(
                            false,
                            HeaderTabVideoPageItem(
                                sportId = recentEntryApp.id,
                                check = iconModel.second,
                                isOnNow = availability == MatchVideoAvailability.IS_ON_NOW,
                                matchName = baseMatch.name,
                            ),
                            headerTab
                        )
                    }
                }

                HeaderTab.TIMELINE -> {
                    when {
                        // The timeline page is built only when both the remote flag and the
                        // betRadarIds check passed above. The first BaseContent argument is false
                        // here.
                        isLiveTimelineExists -> MatchFlowContent.BaseContent(
                            false,
                            HeaderTabTimelinePageItem(
                                sportId = recentEntryApp.id,
                                betRadarId = baseMatch.betRadarId
                            ),
                            headerTab
                        )

                        else -> tabStateMapper.defaultBaseContent
                    }
                }

                HeaderTab.STATISTICS -> {
                    val availability = isLiveStatisticsExists
                    when {
                        // Statistics passes hasEventCentreUFC both as the first BaseContent
                        // argument and into the page item. Video and timeline pass false.
                        availability -> MatchFlowContent.BaseContent(
                            baseMatch.hasEventCentreUFC,
                            HeaderTabStatisticsPageItem(
                                matchId = baseMatch.id,
                                sportId = recentEntryApp.id,
                                betRadarId = baseMatch.betRadarId,
                                hasEventCentreUFC = baseMatch.hasEventCentreUFC
                            ),
                            headerTab
                        )

                        else -> tabStateMapper.defaultBaseContent
                    }
                }
            }

            // The enabled flags are keyed on the tab actually shown, not the one requested.
            // Because the tab switch above covers all four HeaderTab values, exactly one of the
            // four enabled flags is true.
            val shownTab = tabBaseContent.headerTab
            MatchFlowContent(
                actions = MatchFlowContent.Actions(
                    isInfoEnabled = shownTab == HeaderTab.INFO,
                    isVideoVisible = iconModel.first != MatchVideoAvailability.NOT,
                    isVideoEnabled = shownTab == HeaderTab.VIDEO,
                    isTimelineVisible = isLiveTimelineExists,
                    isLeftMatchVisible = leftNeighbor != null,
                    isRightMatchVisible = rightNeighbor != null,
                    isTimelineEnabled = shownTab == HeaderTab.TIMELINE,
                    isStatisticsVisible = isLiveStatisticsExists,
                    isStatisticsEnabled = shownTab == HeaderTab.STATISTICS,
                ),
                infoText = description,
                timeText = liveScore,
                matchType = baseMatch.type,
                pageItems = tabs,
                favourite = favouriteState,
                baseContent = tabBaseContent,
                isShareVisible = tabStateMapper.shareMatchDelegate.isEnabled(),
                isTimeVisible = hasDeepLink,
                isTimeBadgeVisible = hasDeepLink
            )
        }
        // Falls back to the tab that can actually be shown
        val selectedTab = content.baseContent.headerTab
        // Writing the shown tab back makes combine run again with that tab as input. StateFlow
        // ignores a write of an equal value, so the write happens only when the requested tab
        // could not be shown.
        if (headerTab != selectedTab) {
            headerTabState.value = selectedTab
        }
        content
    }.asLiveData(timeoutInMs = 0L)

    /**
     * Uses the destructured four-argument combine, so each input keeps its own type without casts.
     * Its collection also stops as soon as the LiveData has no active observer.
     */
    val toolbarViewState = combine(
        headerTabState,
        userRepository.userState,
        matchRepository.balance,
        uiSettings.compactModeFlow()
    ) { headerTabState, user, currentMatchMetaData, showBalance ->
        val match = currentMatchMetaData.match

        when {
            match == null -> MatchToolbarViewState.EMPTY
            else -> {
                // Both selection kinds resolve to the base match, so a linked selection shows the
                // base match's names and score.
                val baseMatch = when (match) {
                    is CurrentMatchMetaData.MatchSelection.Base -> match.match
                    is CurrentMatchMetaData.MatchSelection.Linked -> match.baseMatch
                }
                // Alpha is fixed on every tab except INFO. The balance shows only when a user
                // exists, formatted by getUiBalance with the compact-mode flag.
                MatchToolbarViewState(
                    isAlphaFixed = headerTabState != HeaderTab.INFO,
                    balanceViewState = when (user) {
                        null -> MatchToolbarViewState.BalanceViewState.EMPTY
                        else -> MatchToolbarViewState.BalanceViewState(
                            balanceValue = user.getUiBalance(showBalance),
                            isBalanceVisible = true
                        )
                    },
                    namesAndScoreViewState = when {
                        // An outright has no opponents, so its name or championship name goes in
                        // the first slot and the second name is empty.
                        baseMatch.isOutright() -> MatchToolbarViewState.NamesAndScoreViewState(
                            score = baseMatch.matchInfo.score,
                            team1Name = baseMatch.nameOrChampName,
                            team2Name = ""
                        )
                        else -> MatchToolbarViewState.NamesAndScoreViewState(
                            score = baseMatch.matchInfo.score,
                            team1Name = baseMatch.team1Name,
                            team2Name = baseMatch.team2Name
                        )
                    }
                )
            }
        }
    }.asLiveData(timeoutInMs = 0L)

    /**
     * Runs once when the view model is created, before any flow is observed.
     */
    init {
        categoriesRepository.clearProfile()
    }

    /**
     * Reports the navigation with the screen this one was opened from, then clears recentMatches
     * so the video history is rebuilt for the new match, and then switches the repository to the
     * new match id.
     */
    fun openMatch(matchItem: MatchChain.Item) {
        val command = NextMatchClickEvent(
            matchItem,
            matchScreenBundle.fromScreen
        )
        appReport.onReportReady(command)
        tabStateMapper.recentMatches.clear()
        matchRepository.setMatchId(matchItem.matchId)
    }

    fun showCopyDialog(content: String) {
        // Blank text opens no dialog.
        if (content.isBlank()) {
            return
        }
        // The positive action carries a copy-to-clipboard command with the same text plus two
        // string-resource texts. The negative action only closes the dialog.
        postNavCommand(
            UiMessageDialogNavCmd(
                DialogUIMessage.Builder()
                    .withPositiveActionText(R.string.copy)
                    .withNegativeActionText(R.string.close)
                    .withMessage(content)
                    .withPositiveActionNavCmd(
                        CopyToClipboardCmd(
                            content.toTextWrapper(),
                            R.string.information.toTextWrapper(),
                            R.string.copied.toTextWrapper()
                        )
                    )
                    .create()
            )
        )
    }

    fun wannaSelectHeaderTab(headerTab: HeaderTab) {
        // Reselecting the current tab changes no state and reports nothing. It only fires
        // singleEvent.
        if (headerTabState.value == headerTab) {
            singleEventMutable.postValue(Event)
            return
        }
        // The state is set before the analytics are reported, so the content flow sees the new tab
        // even when no match exists to report.
        headerTabState.value = headerTab
        when (headerTab) {
            HeaderTab.INFO -> null
            // VIDEO and STATISTICS report a click event with the current base match's sport, id
            // and name, and only if a match is loaded. INFO and TIMELINE report nothing.
            HeaderTab.VIDEO -> {
                matchRepository.balance.value.match?.baseMatch?.also { match ->

                    appReport.onReportReady(
                        ClickMatchVideoEvent(
                            match.sport,
                            match.id,
                            match.name
                        )
                    )
                }
            }
            HeaderTab.TIMELINE -> null
            HeaderTab.STATISTICS -> {
                matchRepository.balance.value.match?.baseMatch?.also { match ->
                    appReport.onReportReady(
                        ClickMatchStatisticsEvent(
                            match.sport,
                            match.id,
                            match.name
                        )
                    )
                }
            }
        }

        // While tab selection is disabled, singleEvent fires 555 ms after the change. runCatching
        // also catches the cancellation that delay throws when the scope ends, in which case the
        // event is skipped.
        if (isTabSelectionEnabled.value.not()) {
            launch {
                runCatching {
                    delay(555L)
                    singleEventMutable.postValue(Event)
                }
            }
        }
    }

    fun copyMatchId() {
        // Nothing happens when no match is loaded. The betRadarId is shown as text, and a blank
        // result is dropped by showCopyDialog.
        matchRepository.balance.value.match?.baseMatch?.also { match ->
            showCopyDialog(match.betRadarId.toString())
        }
    }
}
