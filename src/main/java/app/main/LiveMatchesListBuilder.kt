/*
 * Builds the flat list of adapter items for the live matches screen, for normal, error,
 * placeholder, favourites-only and not-found states. Each public builder starts with a vertical
 * spacer item, then the filtered live banners; the match and favourites builders then add the
 * favourites strip. getMainItems counts sports, today's matches and matches with video to decide
 * which filter chips show and how the championships are narrowed. It then gathers banner sections
 * and the championship block as weighted groups and sorts them by weight before appending them.
 * The companion helpers are stateless mappers from models to items, and the chip models and
 * navigation action are built once per instance and reused on every call.
 */
package app.main

import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.config.ApiSettings
import app.contract.BannerFilter
import app.error3.ErrorViewState
import app.error3.NavAction
import app.items.main.FilterChipWithActionItem
import app.items.main.MainBannerRectangleItem
import app.items.main.MainBannerRectangleSingleItem
import app.items.main.MainBannerSmallSquareItem
import app.items.main.MainBannerSquareItem
import app.items.main.MainBannersHeaderItem
import app.items.main.MainBannersRectangleItem
import app.items.main.MainBannersSmallSquareItem
import app.items.main.MainBannersSquareItem
import app.items.main.MainFavouriteItem
import app.items.main.MainFavouritesItem
import app.items.main.MainTitledItemsItem
import app.items.main.ResetFilterItem
import app.items.main.TopLoadItemDelegate
import app.items.main.TopMatchItem
import app.items.main.TopMatchOutrightItem
import app.items.main.TopToggleChampionshipItem
import app.briremex.FilterAction
import app.model2.BannerFormat
import app.settings.items.ChampHeaderItem
import app.settings.items.CrutchPointItem
import app.settings.items.CrutchVerticalItem
import app.settings.items.ErrorItem
import app.settings.items.MatchNoFiltersItem
import app.util.DateUtils
import app.util.isOneOf
import app.util.toErrorState
import com.welteza.app.bet.R
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatchUIModel
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.MainBanners
import com.welteza.app.model.BrireMex
import com.welteza.app.model.BrireMexFilter
import com.welteza.app.model.MainSource
import com.welteza.app.model.Resource
import com.welteza.app.model.BetRadarId
import app.match2.MatchVideoId
import com.welteza.app.model.StakeModel
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.Banner
import com.welteza.app.model.TopMatch
import com.welteza.app.model.TopMatchUIModel
import com.welteza.app.model.UISpace
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.forMatch
import com.welteza.app.model.hasTimeline
import com.welteza.app.model.hasVideo
import com.welteza.app.model.isOutright
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.FilterChip
import app.ui.dialogs.ErrorMessageHandler
import java.util.Calendar
import model.Match
import model.MatchType
import model.Sport
import model.Stake

/**
 * Implements MainItemsBuilder. bannersSorting filters the live banners, errorMessageHandler is
 * passed to the error-state conversion, and remoteSettingsGetter supplies the locale config that
 * decides whether match timelines may be shown.
 */
class LiveMatchesListBuilder (
    private val bannersSorting: BannerFilter,
    private val errorMessageHandler: ErrorMessageHandler,
    private val remoteSettingsGetter: ApiSettings,
): MainItemsBuilder {
    companion object {
        /**
         * Wraps one outcome stake for display together with its coupon state from couponWrapper.
         * canLansaVo is true only while couponWrapper has no progress items.
         */
        private fun createStakeModel(stake: Stake, match: Match, couponWrapper: CouponWrapper): StakeModel {
            return StakeModel(
                stake = stake,
                match = match,
                canLansaVo = couponWrapper.progressItems.isEmpty(),
                couponItemState = couponWrapper.createCouponItemState(stake, match),
            )
        }

        /**
         * Maps one top match to its UI model. Each market group (main, totals, handicaps, double
         * chances) is built only when the match carries it and is null otherwise, and every stake
         * inside goes through createStakeModel against the same coupon. hasVideo comes from the
         * video id map. hasTimeline needs both the isTimelineEnabled flag and a timeline found for
         * the match in betRadarIds, so a disabled setting hides the timeline even when an id
         * exists.
         */
        private fun toTopMatchUiModel(
            match: TopMatch,
            betRadarIds: Map<Long, BetRadarId>,
            couponWrapper: CouponWrapper,
            matchVideoIds: Map<Long, MatchVideoId>,
            isTimelineEnabled: Boolean,
            favouriteUIModel: FavouriteMatchUIModel,
        ): TopMatchUIModel {
            return TopMatchUIModel(
                match = match.match,
                mainMG = match.mainMG?.let {
                    // In the main group each of the 1, X and 2 outcomes is optional and stays null
                    // when absent; for example, a market without a draw can leave outcomeX null.
                    // In the totals, handicaps and double-chance groups every outcome is required.
                    TopMatchUIModel.MainMG(
                        hasDraw = it.hasDraw,
                        outcome1 = it.outcome1?.let {
                            createStakeModel(
                                stake = it,
                                match = match.match,
                                couponWrapper = couponWrapper,
                            )
                        },
                        outcomeX = it.outcomeX?.let {
                            createStakeModel(
                                stake = it,
                                match = match.match,
                                couponWrapper = couponWrapper,
                            )
                        },
                        outcome2 = it.outcome2?.let {
                            createStakeModel(
                                stake = it,
                                match = match.match,
                                couponWrapper = couponWrapper,
                            )
                        },
                    )
                },
                hasVideo = matchVideoIds.hasVideo(match.match),
                totalsMG = match.totalsMG?.let {
                    // Totals, handicaps and double chances always yield a model for each of their
                    // outcomes when the group exists, because those outcomes are non-null on the
                    // source groups.
                    TopMatchUIModel.TotalsMG(
                        outcome1 = createStakeModel(
                            stake = it.outcome1,
                            match = match.match,
                            couponWrapper = couponWrapper,
                        ),
                        outcome2 = createStakeModel(
                            stake = it.outcome2,
                            match = match.match,
                            couponWrapper = couponWrapper,
                        ),
                    )
                },
                hasTimeline = isTimelineEnabled && match.match
                    .hasTimeline(ids = betRadarIds),
                handicapsMG = match.handicapsMG?.let {
                    TopMatchUIModel.HandicapsMG(
                        outcome1 = createStakeModel(
                            stake = it.outcome1,
                            match = match.match,
                            couponWrapper = couponWrapper,
                        ),
                        outcome2 = createStakeModel(
                            stake = it.outcome2,
                            match = match.match,
                            couponWrapper = couponWrapper,
                        ),
                    )
                },
                doubleChancesMG = match.doubleChancesMG?.let {
                    TopMatchUIModel.DoubleChancesMG(
                        outcome1X = createStakeModel(
                            stake = it.outcome1X,
                            match = match.match,
                            couponWrapper = couponWrapper,
                        ),
                        outcome12 = createStakeModel(
                            stake = it.outcome12,
                            match = match.match,
                            couponWrapper = couponWrapper,
                        ),
                        outcomeX2 = createStakeModel(
                            stake = it.outcomeX2,
                            match = match.match,
                            couponWrapper = couponWrapper,
                        ),
                    )
                },
                favouriteMatchUIModel = favouriteUIModel,
            )
        }

        /**
         * Returns the horizontal favourites strip, or null so that the caller adds nothing. Null
         * comes back while favourites are loading or failed, and also when no entry survives the
         * state filter below.
         */
        private fun buildFavouritesItem(favouriteMatches: FavouriteMatches): MainFavouritesItem? {
            val favouriteItems = when (favouriteMatches) {
                is FavouriteMatches.Error -> return null
                is FavouriteMatches.Loading -> return null
                is FavouriteMatches.Success -> {
                    favouriteMatches.entries
                        .mapNotNull {
                            when (it.state) {
                                // Entries that are real, being added or being updated are shown.
                                // Entries being deleted are dropped, so they leave the strip
                                // before the delete finishes.
                                FavouriteMatches.State.REAL,
                                FavouriteMatches.State.ADDING,
                                FavouriteMatches.State.UPDATING,
                                -> MainFavouriteItem(match = it.data.match)
                                FavouriteMatches.State.DELETING,
                                -> null
                            }
                        }
                }
            }

            // With no visible favourites no empty strip is emitted; for example, a Success holding
            // only DELETING entries returns null.
            return if (favouriteItems.isEmpty()) {
                null
            } else {
                // size counts matches only. For example, 3 entries with one DELETING
                // give a count of 2 and 3 list items, including the leading point item.
                MainFavouritesItem(
                    size = favouriteItems.size,
                    items = arrayListOf<FlexibleItem>().apply {
                        // The point item always comes before the favourite matches, so the list
                        // has one element more than size.
                        this += CrutchPointItem
                        this += favouriteItems
                    },
                )
            }
        }

        /**
         * Chooses the banner container by the section's view format. The when is an expression
         * over the enum, so a new BannerFormat value will not compile until it is handled here.
         * Square and small-square sections always become carousels keyed by the section id.
         */
        private fun toBannersItem(
            banners: MainBanners,
        ): ViewBindingItem<*> {
            return when (banners.viewFormat) {
                BannerFormat.SQUARE -> {
                    MainBannersSquareItem(
                        id = banners.id,
                        items = ArrayList(banners.list.map { banner -> MainBannerSquareItem(banner = banner) }),
                    )
                }
                BannerFormat.RECTANGLE -> {
                    // A rectangle section with exactly one banner becomes a single standalone item
                    // instead of a one-element carousel; two or more banners use the carousel.
                    if (banners.list.size == 1) {
                        MainBannerRectangleSingleItem(
                            banner = banners.list.first(),
                        )
                    } else {
                        MainBannersRectangleItem(
                            id = banners.id,
                            items = ArrayList(banners.list.map { banner -> MainBannerRectangleItem(banner = banner) }),
                        )
                    }
                }
                BannerFormat.SMALL_SQUARE -> {
                    MainBannersSmallSquareItem(
                        id = banners.id,
                        items = ArrayList(banners.list.map { banner -> MainBannerSmallSquareItem(banner = banner) }),
                    )
                }
            }
        }
    }

    /**
     * While data loads, the screen shows only the top loading delegate.
     */
    override fun getPlaceholderItems(): List<FlexibleItem> = listOf(
        TopLoadItemDelegate,
    )

    /**
     * These four prebuilt chip models cover the selected and unselected look of the today and
     * with-video filters. getMainItems picks one of each pair per call instead of building new
     * models.
     */
    private val todaySelectedChip = FilterChip.Model(
        labelTW = R.string.today.toTextWrapper(),
        selected = true,
        leftImageResId = R.drawable.ic_filter_today_selected,
        rightImageResId = null,
    )

    private val todayChip = FilterChip.Model(
        labelTW = R.string.today.toTextWrapper(),
        selected = false,
        leftImageResId = R.drawable.ic_filter_today_not_selected,
        rightImageResId = null,
    )

    private val videoSelectedChip = FilterChip.Model(
        labelTW = R.string.with_videos.toTextWrapper(),
        selected = true,
        leftImageResId = R.drawable.ic_filter_video_selected,
        rightImageResId = null,
    )

    private val videoChip = FilterChip.Model(
        labelTW = R.string.with_videos.toTextWrapper(),
        selected = false,
        leftImageResId = R.drawable.ic_filter_video_not_selected,
        rightImageResId = null,
    )

    /**
     * One shared navigation action that opens the live matches screen with a back button. It is
     * used by the not-found item and by the error items, which gain a go-to-live button.
     */
    private val liveNavCmd = NavAction.ByNavCmd(
        navCmd = LiveMatchesNavCmd(
            toolbarConfig = ToolbarConfig(backButtonVisible = true),
        ),
    )

    /**
     * Returns the live banner block, or null so that callers add nothing. Banners are first
     * filtered by bannersSorting for the LIVE display, and the number left decides the container.
     */
    private fun buildLiveBannersItem(
        banners: Resource<*>,
    ): ViewBindingItem<*>? {
        // The caller must pass a resource whose data is a list of Banner. The cast is unchecked at
        // runtime because of generic erasure, so it does not itself verify the element type.
        @Suppress("UNCHECKED_CAST")
        val filteredBanners = bannersSorting.filterBanners(
            resource = banners as Resource<List<Banner>>,
            display = BannerDisplay.LIVE,
        )
        // Zero banners give null, one banner gives the single rectangle item, and two or more give
        // a rectangle carousel with the fixed id top_banners.
        return if (filteredBanners.isEmpty()) {
            null
        } else if (filteredBanners.size == 1) {
            MainBannerRectangleSingleItem(
                banner = filteredBanners.first(),
            )
        } else {
            MainBannersRectangleItem(
                id = "top_banners",
                items = ArrayList(filteredBanners.map { banner -> MainBannerRectangleItem(banner = banner) }),
            )
        }
    }

    /**
     * Builds the error screen: a spacer, any live banners, then one full-screen error item made
     * from the throwable. When the result is an ErrorItem, a go-to-live button is put into the
     * first hidden button slot.
     */
    override fun getErrorItems(
        banners: Resource<*>,
        throwable: Throwable,
    ): ArrayList<FlexibleItem> {
        return arrayListOf<FlexibleItem>().apply {
            // The vertical spacer leads every list these builders return, so the first content
            // item always has the same top offset.
            add(CrutchVerticalItem)

            buildLiveBannersItem(
                banners = banners,
            )?.let(::add)

            // toErrorState may return an ErrorItem or some other item; only an ErrorItem gets the
            // extra button below.
            val errorState = toErrorState(
                titleTextRes = 4100,
                throwable = throwable,
                isFullscreenItem = true,
                errorMessageHandler = errorMessageHandler,
            )

            if (errorState is ErrorItem) {
                val state = errorState.errorViewState

                // Puts a "go to live" action on the first free button
                val errorStateNew = when {
                    // Primary slot free: the primary button becomes go-to-live, and the secondary
                    // button is kept as it was.
                    !state.primaryButtonIsVisible -> {
                        ErrorItem(
                            errorViewState = state.copy(
                                primaryButtonText = R.string.go_to_live.toTextWrapper(),
                                primaryButtonAction = liveNavCmd,
                                primaryButtonIsVisible = true,
                            ),
                            fullScreen = errorState.fullScreen,
                        )
                    }
                    // The primary button is in use but the secondary is free, so go-to-live goes
                    // into the secondary slot and the primary stays untouched.
                    !state.secondaryButtonIsVisible -> {
                        ErrorItem(
                            errorViewState = state.copy(
                                secondaryButtonText = R.string.go_to_live.toTextWrapper(),
                                secondaryButtonAction = liveNavCmd,
                                secondaryButtonIsVisible = true,
                            ),
                            fullScreen = errorState.fullScreen,
                        )
                    }
                    else -> {
                        // When both buttons are already visible, the error item is added unchanged
                        // and no go-to-live button appears.
                        errorState
                    }
                }

                add(errorStateNew)
            } else {
                // Items other than ErrorItem are added exactly as toErrorState returned them.
                add(errorState)
            }
        }
    }

    /**
     * Builds the full live list. A fixed head (spacer, live banners, favourites strip) is followed
     * by weighted groups: one per non-empty banner section, and one for the championships block
     * when brireMex has championships. Filter visibility comes from counts over all of brireMex
     * before any filtering. brireMexFilter only says what the user asked for, and a flag takes
     * effect only when its chip is visible.
     */
    override fun getMainItems(
        couponWrapper: CouponWrapper,
        favouriteMatches: FavouriteMatches,
        brireMex: BrireMex,
        brireMexFilter: BrireMexFilter,
        source: MainSource,
        banners: Resource<*>,
        selectedSport: Sport?,
        mainBannersList: List<MainBanners>,
        betRadarIds: Map<Long, BetRadarId>,
        matchVideoIds: Map<Long, MatchVideoId>,
        expandedChampionships: Set<Long>,
    ): ArrayList<FlexibleItem> {
        return arrayListOf<FlexibleItem>().apply {
            // The head items are added before the weighted groups and are never sorted with them.
            this += CrutchVerticalItem

            buildLiveBannersItem(
                banners = banners,
            )?.let(::add)

            buildFavouritesItem(favouriteMatches = favouriteMatches)?.let(::add)

            // One instant is read per call, so the counting pass and the today filter compare
            // every match against the same day.
            val today = Calendar.getInstance()

            // Distinct sport ids across all championships; only their count and membership are
            // used to decide the sport chip.
            val sports = hashSetOf<Int>()
            var matchesToday = 0
            var matchesWithVideo = 0

            brireMex.list.forEach { topChampionship ->
                sports += topChampionship.sport.id

                topChampionship.matches.forEach { topMatch ->
                    if (topMatch.match.type.isOneOf(MatchType.LINE, MatchType.RESULTS)) {
                        // Only LINE and RESULTS matches are date-checked, so other match types
                        // never count toward today's total.
                        if (DateUtils.isSameDay(topMatch.match.date, today.timeInMillis)) {
                            matchesToday += 1
                        }
                    }

                    // Every match, of any type, counts toward the video total when the video id
                    // map has an entry for it.
                    if (matchVideoIds.hasVideo(topMatch.match)) {
                        matchesWithVideo += 1
                    }
                }
            }

            val isSportFilterVisible: Boolean
            val selectedSportIdForFilter: Sport?

            when {
                // One or zero sports hide the sport chip, and any selected sport is then ignored.
                // With two or more sports the selection is kept only if one of the championships
                // has that sport. For example, selecting tennis when only football and hockey are
                // listed shows the chip unselected and filters nothing.
                sports.size <= 1 -> {
                    isSportFilterVisible = false
                    selectedSportIdForFilter = null
                }
                selectedSport != null && sports.contains(selectedSport.id) -> {
                    isSportFilterVisible = true
                    selectedSportIdForFilter = selectedSport
                }
                else -> {
                    isSportFilterVisible = true
                    selectedSportIdForFilter = null
                }
            }

            // A stored today or video preference is ignored when no match could satisfy it,
            // because its chip would be hidden.
            val isTodayFilterVisible = matchesToday > 0
            val onlyToday = isTodayFilterVisible && brireMexFilter.onlyToday

            val isOnlyWithVideoFilterVisible = matchesWithVideo > 0
            val onlyWithVideo = isOnlyWithVideoFilterVisible && brireMexFilter.onlyWithVideo

            val isFiltersVisible = isSportFilterVisible || isTodayFilterVisible || isOnlyWithVideoFilterVisible
            // Counts active filters, one each for a chosen sport, today and video. For example, a
            // chosen sport plus today gives 2, which later shows the reset chip; today alone gives
            // 1.
            val filtersCount = 0 +
                (if (isSportFilterVisible && selectedSportIdForFilter != null) 1 else 0) +
                (if (isTodayFilterVisible && onlyToday) 1 else 0) +
                (if (isOnlyWithVideoFilterVisible && onlyWithVideo) 1 else 0)

            // Each group pairs an optional weight with its items. Banner sections and the
            // championships block are collected here and ordered together by weight at the end.
            val itemsAndWeightList = mutableListOf<Pair<Int?, MutableList<FlexibleItem>>>()

            // Sections with no banners produce no group at all, not even their header.
            mainBannersList.forEach { topMatchBanner ->
                if (topMatchBanner.list.isNotEmpty()) {
                    val items = mutableListOf<FlexibleItem>().apply {
                        // A header is added when the section has a link, even with a blank title.
                        // Without a link, a header is added only for a non-blank title; a section
                        // with neither shows only its banners.
                        if (topMatchBanner.link != null) {
                            this += MainBannersHeaderItem(
                                id = topMatchBanner.id,
                                link = topMatchBanner.link,
                                text = topMatchBanner.title,
                            )
                        } else {
                            if (!topMatchBanner.title.isBlank()) {
                                this += MainBannersHeaderItem(
                                    id = topMatchBanner.id,
                                    link = null,
                                    text = topMatchBanner.title,
                                )
                            }
                        }

                        this += toBannersItem(banners = topMatchBanner)
                    }

                    itemsAndWeightList += topMatchBanner.weight to items
                }
            }

            // The source decides the block title and the isBet flag below. The when covers both
            // MainSource values, so a new value will not compile until it is handled.
            val isLiveSource = when (source) {
                MainSource.LIVE -> true
                MainSource.ADMIN -> false
            }

            if (brireMex.list.isNotEmpty()) {
                // The championships are narrowed to the chosen sport only when one is selected and
                // the chip is visible.
                val topChampionshipsWithSelectedSport = if (isSportFilterVisible && selectedSportIdForFilter != null) {
                    brireMex.list.filter { topChampionship ->
                        topChampionship.sport.id == selectedSportIdForFilter.id
                    }
                } else {
                    brireMex.list
                }

                // selectedSportIdForFilter is non-null only when some championship has that sport,
                // so this list is empty only when brireMex.list is.
                if (topChampionshipsWithSelectedSport.isNotEmpty()) {
                    val items = mutableListOf<FlexibleItem>().apply {
                        var filteredTopMatches = topChampionshipsWithSelectedSport

                        // Any active filter triggers a per-match pass. With only the sport filter
                        // active, the pass keeps every match, and its only effect is to drop
                        // championships that have no matches.
                        if (filtersCount != 0) {
                            val topChampionshipsWithDateFilter = filteredTopMatches.mapNotNull { topChampionship ->
                                val topMatches = topChampionship.matches.filter { topMatch ->
                                    var isIncludeTopMatch = true
                                    // The today filter drops LINE and RESULTS matches on other
                                    // days and keeps every other match type whatever its date.
                                    if (isTodayFilterVisible && onlyToday && topMatch.match.type.isOneOf(MatchType.LINE, MatchType.RESULTS)) {
                                        val isMatchToday = DateUtils.isSameDay(topMatch.match.date, today.timeInMillis)
                                        if (!isMatchToday) {
                                            isIncludeTopMatch = false
                                        }
                                    }

                                    // The video filter drops any match without an entry in the
                                    // video id map. Both filters must pass for a match to stay.
                                    if (isOnlyWithVideoFilterVisible && onlyWithVideo && !matchVideoIds.hasVideo(topMatch.match)) {
                                        isIncludeTopMatch = false
                                    }

                                    isIncludeTopMatch
                                }
                                // A championship left with no matches is removed, so no header
                                // without matches is produced.
                                if (topMatches.isEmpty()) {
                                    null
                                } else {
                                    topChampionship.copy(matches = topMatches)
                                }
                            }
                            filteredTopMatches = topChampionshipsWithDateFilter
                        }

                        // The chip row shows whenever at least one chip is visible, even if the
                        // filters then remove every match.
                        if (isFiltersVisible) {
                            val filtersItems = mutableListOf<FlexibleItem>()

                            // The point item always opens the chip row, ahead of the reset chip
                            // and the filter chips.
                            filtersItems += CrutchPointItem

                            // The reset chip appears only when two or more filters are active
                            if (filtersCount >= 2) {
                                filtersItems += ResetFilterItem
                            }

                            // A chosen sport shows as a selected chip with the sport's icon and a
                            // close mark. With no choice the chip shows a generic sport-type label
                            // with a drop-down arrow. Both send the SPORT action.
                            if (isSportFilterVisible) {
                                if (selectedSportIdForFilter != null) {
                                    val filterItem = FilterChipWithActionItem(
                                        model = FilterChip.Model(
                                            labelTW = selectedSportIdForFilter.name.toTextWrapper(),
                                            selected = true,
                                            leftImageResId = selectedSportIdForFilter.id.findSportUIModel().iconResId,
                                            rightImageResId = R.drawable.ic_close_2,
                                        ),
                                        action = FilterAction.SPORT,
                                    )
                                    filtersItems += filterItem
                                } else {
                                    val filterItem = FilterChipWithActionItem(
                                        model = FilterChip.Model(
                                            labelTW = R.string.sport_type.toTextWrapper(),
                                            selected = false,
                                            leftImageResId = null,
                                            rightImageResId = R.drawable.ic_arrow_drop_down_2,
                                        ),
                                        action = FilterAction.SPORT,
                                    )
                                    filtersItems += filterItem
                                }
                            }

                            if (isTodayFilterVisible) {
                                // The shared selected or unselected model is chosen from the
                                // effective flag, not from the raw brireMexFilter value.
                                val chipUi = if (onlyToday) todaySelectedChip else todayChip
                                val filterItem = FilterChipWithActionItem(
                                    model = chipUi,
                                    action = FilterAction.TODAY_FILTER,
                                )
                                filtersItems += filterItem
                            }

                            if (isOnlyWithVideoFilterVisible) {
                                val chipUi = if (onlyWithVideo) videoSelectedChip else videoChip
                                val filterItem = FilterChipWithActionItem(
                                    model = chipUi,
                                    action = FilterAction.VIDEO_FILTER,
                                )
                                filtersItems += filterItem
                            }

                            // The chip row is wrapped in a titled item whose title is the live
                            // string for the LIVE source, or the title from brireMex otherwise.
                            this += MainTitledItemsItem(
                                titleTW = if (isLiveSource) {
                                    R.string.live.toTextWrapper()
                                } else {
                                    brireMex.title.toTextWrapper()
                                },
                                list = ArrayList(filtersItems),
                            )
                        }

                        // When the filters remove every championship, a single no-matches item
                        // replaces the list, under the chip row.
                        if (filteredTopMatches.isEmpty()) {
                            this += MatchNoFiltersItem
                        } else {
                            // Read once per call and passed to every match, so the timeline flag
                            // is the same for the whole list.
                            val isTimelineVisible = remoteSettingsGetter.localeConfig.timelineSettings.isAvailable()
                            filteredTopMatches.forEachIndexed { index, topChampionship ->
                                val isEven = index == 0
                                val championshipMatches = topChampionship.matches
                                val isBet = !isLiveSource

                                // Builds a favourite state for every match of this championship,
                                // so the lookups below always find an entry. The map is rebuilt
                                // for each championship.
                                val favouriteUiModelList = hashMapOf<Long, FavouriteMatchUIModel>().apply {
                                    when (favouriteMatches) {
                                        is FavouriteMatches.Error,
                                        is FavouriteMatches.Loading,
                                        -> {
                                            // Without loaded favourites every match shows as not
                                            // added but still clickable.
                                            championshipMatches.forEach { topMatch ->
                                                this[topMatch.match.id] = FavouriteMatchUIModel(
                                                    id = topMatch.match.id,
                                                    isAdded = false,
                                                    isClickable = true,
                                                )
                                            }
                                        }
                                        is FavouriteMatches.Success -> {
                                            championshipMatches.forEach { topMatch ->
                                                val favouriteEntry = favouriteMatches.entries.forMatch(topMatch.match)

                                                // A match with no favourite entry is not added and
                                                // can be tapped to add it.
                                                val favouriteUiModel = if (favouriteEntry == null) {
                                                    FavouriteMatchUIModel(
                                                        id = topMatch.match.id,
                                                        isAdded = false,
                                                        isClickable = true,
                                                    )
                                                } else {
                                                    // Real, adding and updating entries show as added,
                                                    // and deleting ones as not added. Only REAL entries
                                                    // are clickable, so taps are blocked while an add,
                                                    // update or delete is pending.
                                                    FavouriteMatchUIModel(
                                                        id = topMatch.match.id,
                                                        isAdded = when (favouriteEntry.state) {
                                                            FavouriteMatches.State.REAL,
                                                            FavouriteMatches.State.ADDING,
                                                            FavouriteMatches.State.UPDATING,
                                                            -> true
                                                            FavouriteMatches.State.DELETING,
                                                            -> false
                                                        },
                                                        isClickable = favouriteEntry.state == FavouriteMatches.State.REAL,
                                                    )
                                                }
                                                this[topMatch.match.id] = favouriteUiModel
                                            }
                                        }
                                    }
                                }

                                // Each championship contributes its header followed by its match
                                // items, in the same order as the filtered list.
                                this += arrayListOf<FlexibleItem>().apply {
                                    // isChampExpanded is always true here; folding is done through
                                    // the match count and the toggle item, not through the header.
                                    this += ChampHeaderItem(
                                        sport = topChampionship.sport,
                                        uiSpace = if (isEven) UISpace.SMALL else UISpace.KSENIA_SPECIAL,
                                        isChampExpanded = true,
                                        championship = topChampionship.championship,
                                    )

                                    // Expandable matches (hide logic): if more than 4 matches in championship, show first 4 + "show all" toggle.
                                    if (championshipMatches.size > 4) {
                                        if (expandedChampionships.contains(topChampionship.championship.id)) {
                                            // Show ALL matches (expanded state)
                                            championshipMatches.forEachIndexed { matchIndex, topMatch ->
                                                val isMatchEven = matchIndex == 0

                                                // Outright matches use their own item type; all
                                                // others go through toTopMatchUiModel with the
                                                // shared coupon, video and timeline data.
                                                if (topMatch.match.isOutright()) {
                                                    this += TopMatchOutrightItem(
                                                        match = topMatch.match,
                                                        isFirst = matchVideoIds.hasVideo(topMatch.match),
                                                        isLast = isTimelineVisible && topMatch.match.hasTimeline(ids = betRadarIds),
                                                        isHighlighted = isMatchEven,
                                                        isSelected = isBet,
                                                        favouriteMatchUIModel = favouriteUiModelList[topMatch.match.id]!!,
                                                        isFavourite = matchIndex != championshipMatches.lastIndex,
                                                    )
                                                } else {
                                                    // The !! lookups cannot fail, because the map above
                                                    // holds an entry for every match of this
                                                    // championship.
                                                    this += TopMatchItem(
                                                        topMatchUIModel = favouriteUiModelList[topMatch.match.id]!!.let { favouriteUIModel ->
                                                            toTopMatchUiModel(
                                                                match = topMatch,
                                                                betRadarIds = betRadarIds,
                                                                couponWrapper = couponWrapper,
                                                                matchVideoIds = matchVideoIds,
                                                                isTimelineEnabled = isTimelineVisible,
                                                                favouriteUIModel = favouriteUIModel,
                                                            )
                                                        },
                                                        isHighlighted = isMatchEven,
                                                        isLive = isBet,
                                                        isExpanded = matchIndex != championshipMatches.lastIndex,
                                                    )
                                                }
                                            }
                                            // Collapse toggle as last item
                                            this += TopToggleChampionshipItem(
                                                championshipId = topChampionship.championship.id,
                                                enabled = true,
                                            )
                                        } else {
                                            // Collapsed state: first 4 matches + "show more" toggle
                                            championshipMatches.subList(0, 4).forEachIndexed { matchIndex, topMatch ->
                                                val isMatchEven = matchIndex == 0
                                                // False only for index 3, the last of the four rows
                                                // shown while folded, so the row before the toggle
                                                // is marked like the final row of a full list.
                                                val isMatchCutEndDividerVisible = matchIndex != 3

                                                if (topMatch.match.isOutright()) {
                                                    this += TopMatchOutrightItem(
                                                        match = topMatch.match,
                                                        isFirst = matchVideoIds.hasVideo(topMatch.match),
                                                        isLast = isTimelineVisible && topMatch.match.hasTimeline(ids = betRadarIds),
                                                        isHighlighted = isMatchEven,
                                                        isSelected = isBet,
                                                        favouriteMatchUIModel = favouriteUiModelList[topMatch.match.id]!!,
                                                        isFavourite = isMatchCutEndDividerVisible,
                                                    )
                                                } else {
                                                    this += TopMatchItem(
                                                        topMatchUIModel = favouriteUiModelList[topMatch.match.id]!!.let { favouriteUIModel ->
                                                            toTopMatchUiModel(
                                                                match = topMatch,
                                                                betRadarIds = betRadarIds,
                                                                couponWrapper = couponWrapper,
                                                                matchVideoIds = matchVideoIds,
                                                                isTimelineEnabled = isTimelineVisible,
                                                                favouriteUIModel = favouriteUIModel,
                                                            )
                                                        },
                                                        isHighlighted = isMatchEven,
                                                        isLive = isBet,
                                                        isExpanded = isMatchCutEndDividerVisible,
                                                    )
                                                }
                                            }
                                            // Show more toggle as last item
                                            this += TopToggleChampionshipItem(
                                                championshipId = topChampionship.championship.id,
                                                enabled = false,
                                            )
                                        }
                                    } else {
                                        // <= 4 matches: show all (no toggle)
                                        championshipMatches.forEachIndexed { matchIndex, topMatch ->
                                            val isMatchEven = matchIndex == 0

                                            if (topMatch.match.isOutright()) {
                                                this += TopMatchOutrightItem(
                                                    match = topMatch.match,
                                                    isFirst = matchVideoIds.hasVideo(topMatch.match),
                                                    isLast = isTimelineVisible && topMatch.match.hasTimeline(ids = betRadarIds),
                                                    isHighlighted = isMatchEven,
                                                    isSelected = isBet,
                                                    favouriteMatchUIModel = favouriteUiModelList[topMatch.match.id]!!,
                                                    isFavourite = true,
                                                )
                                            } else {
                                                this += TopMatchItem(
                                                    topMatchUIModel = favouriteUiModelList[topMatch.match.id]!!.let { favouriteUIModel ->
                                                        toTopMatchUiModel(
                                                            match = topMatch,
                                                            betRadarIds = betRadarIds,
                                                            couponWrapper = couponWrapper,
                                                            matchVideoIds = matchVideoIds,
                                                            isTimelineEnabled = isTimelineVisible,
                                                            favouriteUIModel = favouriteUIModel,
                                                        )
                                                    },
                                                    isHighlighted = isMatchEven,
                                                    isLive = isBet,
                                                    isExpanded = true,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The championships block becomes one group under the brireMex weight, and it
                    // is sorted together with the banner sections.
                    itemsAndWeightList += brireMex.weight to items
                }
            }

            // Groups are ordered by ascending weight, and a null weight sorts before any number.
            // sortWith on a MutableList is stable, so equal weights keep insertion order, with
            // banner sections before the championships block.
            if (itemsAndWeightList.size > 1) {
                itemsAndWeightList.sortWith(compareBy { it.first })
            }

            // The weights are discarded here; only the items of each group are appended, in sorted
            // order.
            itemsAndWeightList.forEach { (_, stickyItems) ->
                this += stickyItems
            }
        }
    }

    /**
     * Builds the list without matches: the spacer, the live banners, the favourites strip, then
     * every banner section ordered by weight. Unlike getMainItems, sections with empty banner
     * lists are not skipped.
     */
    override fun getFavouriteItems(
        banners: Resource<*>,
        mainBannersList: List<MainBanners>,
        favouriteMatches: FavouriteMatches,
    ): ArrayList<FlexibleItem> {
        return arrayListOf<FlexibleItem>().apply {
            this += CrutchVerticalItem

            buildLiveBannersItem(
                banners = banners,
            )?.let(::add)

            buildFavouritesItem(favouriteMatches = favouriteMatches)?.let(::add)

            // sortedBy is stable and returns a new list, so mainBannersList itself is not
            // reordered.
            mainBannersList.sortedBy { it.weight }.forEach { topMatchBanner ->
                if (topMatchBanner.link != null) {
                    this += MainBannersHeaderItem(
                        id = topMatchBanner.id,
                        link = topMatchBanner.link,
                        text = topMatchBanner.title,
                    )
                } else {
                    // The header rules are the same as in getMainItems: a link always gives a
                    // header, and without a link only a non-blank title does.
                    if (!topMatchBanner.title.isBlank()) {
                        this += MainBannersHeaderItem(
                            id = topMatchBanner.id,
                            link = null,
                            text = topMatchBanner.title,
                        )
                    }
                }

                // Always appended, even for an empty section; toBannersItem then builds a
                // container with no banners, except for the rectangle format, where it still
                // builds a carousel.
                this += toBannersItem(banners = topMatchBanner)
            }
        }
    }

    /**
     * Builds the not-found screen: the spacer, any live banners, then a fixed full-screen error
     * item that does not depend on any throwable.
     */
    override fun getResourceItems(
        banners: Resource<*>,
    ): ArrayList<FlexibleItem> {
        return arrayListOf<FlexibleItem>().apply {
            this += CrutchVerticalItem

            buildLiveBannersItem(
                banners = banners,
            )?.let(::add)

            // Only the primary button is visible, and it opens live matches through the shared
            // liveNavCmd; the secondary and tertiary slots have no action and stay hidden.
            this += ErrorItem(
                errorViewState = ErrorViewState(
                    title = R.string.error_not_found_title.toTextWrapper(),
                    qrText = "",
                    message = R.string.error_not_found_message.toTextWrapper(),
                    primaryButtonText = R.string.go_to_live.toTextWrapper(),
                    secondaryButtonText = EmptyTextWrapper,
                    tertiaryButtonText = EmptyTextWrapper,
                    primaryButtonAction = liveNavCmd,
                    secondaryButtonAction = null,
                    tertiaryButtonAction = null,
                    lottieAttrRes = R.attr.lottieNotFound,
                    primaryButtonIsVisible = true,
                    secondaryButtonIsVisible = false,
                    tertiaryButtonIsVisible = false,
                ),
                fullScreen = true,
            )
        }
    }
}
