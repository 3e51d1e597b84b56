/*
 * Builds the adapter items and category tag chips for a match screen in three cases: loading,
 * error and loaded match data. successState narrows the category tags to the match's sport and
 * present categories, and keeps the chosen tag only while it is still offered. For live and
 * line-style match types, it emits one CategoryItem per category, followed by that category's
 * stake rows when the category is expanded. For result-style types, it emits header, result and
 * divider items instead. buildStakeItems picks a stake layout from ApiSettings.networkConfig and
 * screen size, and recurses per marketId when a group mixes markets.
 */
package app.match

import adapter.FlexibleItem
import android.app.Application
import app.config.ApiSettings
import app.error3.ErrorViewState
import app.error3.NavAction
import app.error3.toActionList
import app.error3.toNavCmdAction
import app.livechat2.LanguageStorage
import app.match.items.CategoryItem
import app.match.items.CategoryTagItem
import app.match.items.MatchLoadItem
import app.match.items.MatchResultDividerItem
import app.match.items.MatchResultHeaderItem
import app.match.items.MatchResultItem
import app.match.items.MatchTagsLoadItem
import app.match.items.StakeColumnItem
import app.match.items.StakeColumnLastItem
import app.match.items.StakeDefaultItem
import app.match.items.StakeDoubleType1Item
import app.match.items.StakeDoubleType2HeaderItem
import app.match.items.StakeDoubleType2Item
import app.match.items.StakeDoubleType3HeaderItem
import app.match.items.StakeDoubleType3Item
import app.match.items.StakeRowMultipleItem
import app.match.items.StakeRowSingleItem
import app.matchtab.TagsAndItems
import app.settings.items.CrutchVerticalItem
import app.settings.items.ErrorItem
import app.settings.items.SmallOffsetItem
import app.util.capitalizeFirst
import app.util.toErrorState
import com.welteza.app.bet.R
import com.welteza.app.model.CategoryInfo
import com.welteza.app.model.CategoryTag
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.Resource
import com.welteza.app.model.StakeModel
import com.welteza.app.model.UISpace
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.getPreparation1
import com.welteza.app.model.getPreparation2
import com.welteza.app.model.getPreparation3
import com.welteza.app.model.navCmd.CleanNetworkInstancesNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.api.exception.BrokenMatchException
import com.work.networkext.exceptions.BaseNetworkException
import app.ui.dialogs.ErrorMessageHandler
import model.Match
import model.MatchStatus
import model.MatchType
import model.Stake

/**
 * Implements MatchScreenStateFactory and holds no mutable state. Every method except loadingState
 * builds new lists on each call from its arguments, the injected settings and the error handler.
 */
class MatchContentProvider(
    private val application: Application,
    private val languageSettings: LanguageStorage,
    private val errorMessageHandler: ErrorMessageHandler,
    private val remoteSettingsGetter: ApiSettings,
) : MatchScreenStateFactory {

    /**
     * Holds one tag placeholder and three load placeholders, with item ids 1, 2 and 3 so the
     * adapter can tell them apart. It is built once and returned as the same instance by every
     * loadingState call.
     */
    private val initialState = TagsAndItems(
        tags = listOf(MatchTagsLoadItem),
        items = listOf(
            MatchLoadItem(itemId = 1),
            MatchLoadItem(itemId = 2),
            MatchLoadItem(itemId = 3),
        ),
    )

    override fun loadingState(): TagsAndItems {
        return initialState
    }

    /**
     * Turns a failure into a single non-fullscreen ErrorItem with no tags. Branches are tried in
     * order, so a BrokenMatchException gets its own refresh layout before the BaseNetworkException
     * check is reached. Both custom layouts put the handler's error uuid into the QR text. They
     * also attach a primary action list that runs NavAction.ById(4100) and then the
     * clean-network-instances command.
     */
    override fun errorState(throwable: Throwable): TagsAndItems {
        val errorMessageItem = when (throwable) {
            is BrokenMatchException -> {
                ErrorItem(
                    errorViewState = ErrorViewState(
                        title = R.string.err_failed_to_load.toTextWrapper(),
                        message = R.string.err_network_message.toTextWrapper(),
                        qrText = "https://sentry.company.example/organizations/company/issues/?query=" +
                            errorMessageHandler.getErrorMessage(throwable).uuid,
                        primaryButtonText = R.string.refresh.toTextWrapper(),
                        primaryButtonAction = listOf(
                            NavAction.ById(4100),
                            CleanNetworkInstancesNavCmd().toNavCmdAction(),
                        ).toActionList(),
                        lottieAttrRes = R.attr.lottieStopWatch,
                        secondaryButtonIsVisible = false, primaryButtonIsVisible = true,
                    ),
                    fullScreen = false,
                )
            }

            is BaseNetworkException -> {
                // Only HTTP 404 gets the not-found title with a refresh button. Any other network
                // code, for example 500, goes through the same generic toErrorState path as
                // unknown throwables.
                if (throwable.code == 404) {
                    ErrorItem(
                        errorViewState = ErrorViewState(
                            title = R.string.error_not_found_title.toTextWrapper(),
                            message = R.string.err_network_message.toTextWrapper(),
                            qrText = "https://sentry.company.example/organizations/company/issues/?query=" +
                                errorMessageHandler.getErrorMessage(throwable).uuid,
                            primaryButtonText = R.string.refresh.toTextWrapper(),
                            primaryButtonAction = listOf(
                                NavAction.ById(4100),
                                CleanNetworkInstancesNavCmd().toNavCmdAction(),
                            ).toActionList(),
                            lottieAttrRes = R.attr.lottieStopWatch,
                            secondaryButtonIsVisible = false, primaryButtonIsVisible = true,
                        ),
                        fullScreen = false,
                    )
                } else {
                    toErrorState(
                        titleTextRes = 4100,
                        throwable = throwable,
                        isFullscreenItem = false,
                        errorMessageHandler = errorMessageHandler,
                    )
                }
            }

            else -> {
                toErrorState(
                    titleTextRes = 4100,
                    throwable = throwable,
                    isFullscreenItem = false,
                    errorMessageHandler = errorMessageHandler,
                )
            }
        }

        // The tag list is empty, so no tag chips are shown above the error.
        return TagsAndItems(
            tags = listOf(),
            items = listOf(errorMessageItem)
        )
    }

    /**
     * Combines match data, tag data, coupon state and UI state (expanded category ids and the
     * chosen tag) into tags plus items. Result-style match types return from inside the when.
     * Every other type falls through to the final return, which uses the same tag mapping.
     */
    override fun successState(
        success: CurrentMatchData.Success,
        categoryTags: Resource<List<CategoryTag>>,
        couponWrapper: CouponWrapper,
        categoriesInfo: Set<CategoryInfo>,
        expandedCategories: Set<Int>,
        chosenTag: CategoryTag?
    ): TagsAndItems {
        val tagsData = categoryTags.data
        // Tags are kept only when tag data has loaded and the match has categories. A tag survives
        // if it matches the match's sport and lists at least one category id present in the match.
        // If one or no tags remain, the list is emptied: for example, five tags filtered down to
        // one give an empty list, so no chip row is shown.
        val allCategoryTags = if (tagsData != null && success.categories.isNotEmpty()) {
            tagsData
                .filter { it.sportId == success.match.preferableMatch.sport.id }
                .filter { tag ->
                    success.categories.any { tag.categoryIdList.contains(it.info.categoryId) }
                }
                .distinct()
                .takeIf { it.size > 1 }
                ?: listOf()
        } else {
            listOf()
        }
        // the chosen tag is kept only while a tag with the same name is still available
        val chosenCategoryTag = chosenTag?.let { chosen -> allCategoryTags.firstOrNull { tag -> tag.name == chosen.name } }

        // Scopes to success.match, so preferableMatch below refers to the match's preferableMatch.
        val items: List<FlexibleItem> = with(success.match) {
            // Every MatchType listed is handled explicitly, and the two branches split betting
            // markets from result display.
            when (preferableMatch.type) {
                MatchType.LIVE, MatchType.LINE, MatchType.PREMATCH, MatchType.PREGAME_EXPECTED, MatchType.EARLY_BETS,
                MatchType.EXTENDED, MatchType.OUTRIGHT, MatchType.TOURNAMENT, MatchType.GAME, MatchType.OTHER -> {
                    val categories = success.categories

                    // With no categories, a single status message replaces the stakes. SUSPENDED
                    // and NORMAL share the suspended title.
                    if (categories.isEmpty()) {
                        when (preferableMatch.status) {
                            MatchStatus.FINISHED -> createMessageItem(R.string.match_status_finished_title)
                            MatchStatus.SUSPENDED,
                            MatchStatus.NORMAL -> createMessageItem(R.string.match_status_suspended_title)

                            MatchStatus.TIMEOUT -> createMessageItem(R.string.match_status_timeout_title)

                            MatchStatus.PLANNED -> createMessageItem(R.string.match_status_planned_title)

                            MatchStatus.CLOSED -> createMessageItem(R.string.match_status_closed_title)
                        }
                    } else {
                        // When a tag is chosen, only categories whose categoryId is in the tag's
                        // list are shown. If that filter leaves nothing, takeIf yields null and
                        // all categories are shown. For example, a tag listing ids [7] on a match
                        // with categories 3 and 4 shows both 3 and 4.
                        val categoriesFiltered =
                            chosenCategoryTag?.let { categoryTag ->
                                categories
                                    .filter { categoryTag.categoryIdList.contains(it.info.categoryId) }
                                    .takeIf { it.isNotEmpty() }
                            } ?: categories

                        mutableListOf<FlexibleItem>().apply {
                            // CrutchVerticalItem always comes first, ahead of every category
                            // header.
                            add(
                                element = CrutchVerticalItem
                            )
                            categoriesFiltered
                                .forEachIndexed { index, entry ->
                                    val isOpen = expandedCategories.contains(entry.info.id)

                                    val category = entry.info
                                    val categoryInfo = categoriesInfo.find { it.id == category.categoryId }
                                    // categoriesInfo may have no entry for this categoryId, in
                                    // which case getLanguageText is called on a null description.
                                    val categoryText =
                                        categoryInfo?.description.getLanguageText(languageSettings.getLanguage())
                                    add(
                                        element = CategoryItem(
                                            category = category,
                                            expanded = isOpen,
                                            subtitle = categoryText,
                                        )
                                    )

                                    // Stakes are built only for expanded categories. category.id
                                    // is passed as marketGroup, so ids 1 and 101 trigger the
                                    // special grouping in buildStakeItems.
                                    if (isOpen) {
                                        addAll(
                                            buildStakeItems(
                                                match = preferableMatch,
                                                stakes = entry.stakes,
                                                level = 0,
                                                marketGroup = category.id,
                                                couponWrapper = couponWrapper,
                                            )
                                        )
                                    }
                                }
                        }
                    }
                }
                // Results are split into a main section and an other section. Each non-empty
                // section adds a header, one item per entry and a divider. The dividers get ids 1
                // and 2 so that both can appear in the same list.
                MatchType.RESULTS, MatchType.COMPLETED, MatchType.ARCHIVE -> {
                    val matchResult = success.matchResult
                    val resultItems = mutableListOf<FlexibleItem>()

                    val mainItems = matchResult.entries.filter { it.isMain }
                    val notMainItems = matchResult.entries.filter { !it.isMain }

                    if (mainItems.isNotEmpty()) {
                        // The main section always uses NORMAL spacing because it is always first.
                        resultItems += MatchResultHeaderItem(R.string.match_results_block_is_main, UISpace.NORMAL)
                        mainItems.forEach { item ->
                            resultItems += MatchResultItem(item.text)
                        }
                        resultItems += MatchResultDividerItem(1)
                    }

                    if (notMainItems.isNotEmpty()) {
                        // The other section uses NORMAL spacing only when it is first, that is
                        // when there are no main entries; otherwise it uses MEDIUM.
                        val headerUiSpace = if (mainItems.isEmpty()) UISpace.NORMAL else UISpace.MEDIUM
                        resultItems += MatchResultHeaderItem(R.string.match_results_block_not_is_main, headerUiSpace)
                        notMainItems.forEach { item ->
                            resultItems += MatchResultItem(item.text)
                        }
                        resultItems += MatchResultDividerItem(2)
                    }

                    // Returns from successState directly, with result items in place of stake
                    // items but the same tag selection as the final return.
                    return TagsAndItems(allCategoryTags.map { CategoryTagItem(it == chosenCategoryTag, it) }, resultItems)
                }
            }
        }

        // Tag selection compares each tag by equality with the available tag chosen above by name.
        return TagsAndItems(allCategoryTags.map { CategoryTagItem(it == chosenCategoryTag, it) }, items)
    }

    /**
     * Helpers that need no instance state; buildStakeItems calls them as fallbacks.
     */
    companion object {
        /**
         * Emits one StakeDefaultItem per stake, each with name and value backgrounds rounded by
         * position. The name background drawable goes in the columnIndex slot and the value
         * drawable in the columnCount slot. A single stake gets all corners rounded. Three stakes
         * get top-rounded, plain and bottom-rounded backgrounds in that order. SmallOffsetItem is
         * appended only when the caller asks for it.
         */
        private fun createStakeItems(
            match: Match,
            stakes: List<Stake>,
            addOffsetToBottom: Boolean,
            couponWrapper: CouponWrapper,
        ): List<FlexibleItem> {
            val items = mutableListOf<FlexibleItem>()

            stakes.forEachIndexed { index, stake ->
                val lastIndex = stakes.lastIndex
                // The size check must come before the index check: for one stake, index 0 is both
                // first and last, and only the combined tl_bl drawable rounds both corners.
                val nameBackground = if (stakes.size == 1) {
                    R.drawable.background_stake_name_tl_bl
                } else {
                    when (index) {
                        0 -> R.drawable.background_stake_name_tl
                        lastIndex -> R.drawable.background_stake_name_bl
                        else -> R.drawable.background_stake_name
                    }
                }
                val valueBackground = if (stakes.size == 1) {
                    R.drawable.background_stake_value_tr_br
                } else {
                    when (index) {
                        0 -> R.drawable.background_stake_value_tr
                        lastIndex -> R.drawable.background_stake_value_br
                        else -> R.drawable.background_stake_value
                    }
                }
                // The third StakeModel argument is true only when the coupon has no progress
                // items. It is the same flag every other StakeModel in this file receives as
                // canLansaVo.
                items += StakeDefaultItem(
                    stakeModel = StakeModel(
                        stake,
                        match,
                        couponWrapper.progressItems.isEmpty(),
                        couponWrapper.createCouponItemState(stake, match)
                    ),
                    columnIndex = nameBackground,
                    columnCount = valueBackground,
                )
            }

            if (addOffsetToBottom) {
                items += SmallOffsetItem
            }

            return items
        }

        /**
         * Builds a status message item with the given title, a shared message text and a blank QR
         * text. Both buttons are hidden and have no actions, so the item is informational only.
         */
        private fun createMessageItem(
            resId: Int
        ): List<FlexibleItem> {
            return mutableListOf<FlexibleItem>().apply {
                add(
                    element = ErrorItem(
                        errorViewState = ErrorViewState(
                            title = resId.toTextWrapper(),
                            qrText = "",
                            message = R.string.match_status_any_message.toTextWrapper(),
                            primaryButtonText = EmptyTextWrapper,
                            secondaryButtonText = EmptyTextWrapper,
                            lottieAttrRes = R.attr.lottieStopWatch,
                            primaryButtonAction = null,
                            secondaryButtonAction = null,
                            secondaryButtonIsVisible = false,
                            primaryButtonIsVisible = false,
                        ),
                        fullScreen = false,
                    )
                )
            }
        }
    }

    /**
     * Turns one category's stakes into rows by trying layouts in a fixed order; the first matching
     * branch wins. The order is: special markets 1 and 3, then fewer than three stakes, then three
     * stakes of one market, then the configured column grid, then the two two-column tables, then
     * a per-market split, then the single-market table, and finally the default list. Empty input
     * returns an empty list with no offsets. Level 0 adds a leading SmallOffsetItem, and every
     * path that reaches the end adds a trailing one. Early returns drop everything already added.
     */
    private fun buildStakeItems(
        match: Match,
        stakes: List<Stake>,
        level: Int,
        marketGroup: Int,
        couponWrapper: CouponWrapper,
    ): List<FlexibleItem> {

        if (stakes.isEmpty()) {
            return listOf()
        }

        return mutableListOf<FlexibleItem>().apply {
            if (level == 0) {
                add(SmallOffsetItem)
            }

            // The remote layout config is read on every call, so config changes apply to the next
            // build.
            val layout = remoteSettingsGetter.networkConfig
            // Holds the set of distinct marketIds in this group. Its size separates single-market
            // groups from mixed ones below.
            val marketGroups = stakes.mapTo(mutableSetOf()) { it.marketId }
            // Categories 1 and 101 pull stakes with marketId "1" or "3" into one highlighted row
            // labelled with marketId "1". The remaining stakes are grouped by marketId and laid
            // out separately.
            if (marketGroup == 1 || marketGroup == 101) {
                val stakes131 = mutableListOf<Stake>()
                val others = mutableListOf<Stake>()
                stakes.forEach {
                    if (it.marketId == "1" || it.marketId == "3") {
                        stakes131.add(it)
                    } else {
                        others.add(it)
                    }
                }
                // add 1 and 3
                when {
                    // One matching stake gives a single highlighted row. More than one gives a
                    // multi-stake row. Zero adds nothing, not even the offset.
                    stakes131.size == 1 -> {
                        val stake = stakes131[0]
                        add(
                            StakeRowSingleItem(
                                marketId = "1",
                                index = marketGroup,
                                isHighlighted = true,
                                stakeModel = StakeModel(
                                    stake = stake,
                                    match = match,
                                    canLansaVo = couponWrapper.progressItems.isEmpty(),
                                    couponItemState = couponWrapper.createCouponItemState(stake, match)
                                )
                            )
                        )
                        add(SmallOffsetItem)
                    }
                    stakes131.size > 1 -> {
                        add(
                            StakeRowMultipleItem(
                                stakes = stakes131.mapTo(ArrayList()) { stake ->
                                    StakeModel(
                                        stake = stake,
                                        match = match,
                                        canLansaVo = couponWrapper.progressItems.isEmpty(),
                                        couponItemState = couponWrapper.createCouponItemState(stake, match)
                                    )
                                },
                                marketId = "1",
                                index = marketGroup,
                                isHighlighted = true
                            )
                        )
                        add(SmallOffsetItem)
                    }
                }

                // add others
                if (others.isNotEmpty()) {
                    // Each market group is built with marketGroup -1, so the 1/101 branch cannot
                    // match again. level + 1 suppresses the leading offset in each sub-list.
                    val items = others
                        .groupBy { it.marketId }
                        .map { buildStakeItems(match, it.value, level + 1, -1, couponWrapper) }

                    items.forEach { addAll(it) }
                }
            } else if (stakes.size < 3) {
                // A group with one or two stakes always becomes a single non-highlighted row,
                // whatever its marketIds. This means every later branch sees at least three
                // stakes. A two-stake row takes its marketId from the first stake.
                if (stakes.size == 1) {
                    val stake = stakes[0]
                    add(
                        element = StakeRowSingleItem(
                            marketId = stake.marketId,
                            index = marketGroup,
                            isHighlighted = false,
                            stakeModel = StakeModel(
                                stake = stake,
                                match = match,
                                canLansaVo = couponWrapper.progressItems.isEmpty(),
                                couponItemState = couponWrapper.createCouponItemState(stake, match)
                            )
                        )
                    )
                } else {
                    add(
                        element = StakeRowMultipleItem(
                            stakes = stakes.mapTo(ArrayList()) { stake ->
                                StakeModel(
                                    stake = stake,
                                    match = match,
                                    canLansaVo = couponWrapper.progressItems.isEmpty(),
                                    couponItemState = couponWrapper.createCouponItemState(stake, match)
                                )
                            },
                            marketId = stakes[0].marketId,
                            index = marketGroup,
                            isHighlighted = false
                        )
                    )
                }
            } else if (marketGroups.size == 1 && stakes.size == 3) {
                // Exactly three stakes of one market also fit in one multi-stake row.
                add(
                    element = StakeRowMultipleItem(
                        stakes = stakes.mapTo(ArrayList()) { stake ->
                            StakeModel(
                                stake = stake,
                                match = match,
                                canLansaVo = couponWrapper.progressItems.isEmpty(),
                                couponItemState = couponWrapper.createCouponItemState(stake, match)
                            )
                        },
                        marketId = stakes[0].marketId,
                        index = marketGroup,
                        isHighlighted = false
                    )
                )
            } else if (layout.column.containsAll(marketGroups)) {
                // when every stake but the last has ':' in its name, the last one is shown below the grid
                val bottomStake: Stake?
                val stakesForSplit = run {
                    // The split needs at least two stakes, every stake except the last containing
                    // ':' in its name, and the last stake not containing ':'. For example, "1:0",
                    // "0:1" and "Other" give a grid of two stakes with "Other" below it. "1:0",
                    // "0:1" and "2:1" keep all three in the grid.
                    var isOk = stakes.size >= 2
                    if (isOk) {
                        for (i in 0..stakes.size - 2) {
                            isOk = isOk && stakes[i].name.value.contains(":")
                        }
                        isOk = isOk && !stakes[stakes.size - 1].name.value.contains(":")
                    }

                    if (isOk) {
                        bottomStake = stakes.lastOrNull()
                        stakes.take(stakes.size - 1)
                    } else {
                        bottomStake = null
                        stakes
                    }
                }

                // Starts at 3 columns on small screens or 4 otherwise. It then takes the minimum
                // of the per-market limits that fall within 1..6, caps the result at 3 on small
                // screens, and falls back to the default if the result is outside 1..6. Finally it
                // caps the count at the number of stakes in the grid. For example, a large screen
                // with limit 2 for one market and 5 stakes gives 2. The grid has at least two
                // stakes here, so the count is at least 1.
                val column4 =
                    if (application.resources.getBoolean(R.bool.isSmallScreen)) {
                        3
                    } else {
                        4
                    }.let { columnAllowed ->
                        marketGroups.fold(columnAllowed) { columnChosen, marketGroup ->
                            val columnForMarketGroupMax =
                                layout.columnCountForMarketId[marketGroup] ?: columnAllowed
                            if (columnForMarketGroupMax in 1..6) {
                                minOf(columnChosen, columnForMarketGroupMax)
                            } else {
                                columnChosen
                            }
                        }
                    }.let { columnChosen ->
                        if (application.resources.getBoolean(R.bool.isSmallScreen)) {
                            minOf(3, columnChosen)
                        } else {
                            columnChosen
                        }
                    }.let { columnChosen ->
                        if (columnChosen in 1..6) {
                            columnChosen
                        } else if (application.resources.getBoolean(R.bool.isSmallScreen)) {
                            3
                        } else {
                            4
                        }
                    }.coerceAtMost(stakesForSplit.size)

                // The row count is the stake count divided by the column count, rounded up, and
                // the last row is padded with nulls. For example, 5 stakes in 2 columns give 3
                // rows, the last being [fifth stake, null]. Every row therefore has exactly the
                // column count of cells.
                val rows = (stakesForSplit.size / column4).let {
                    if (stakesForSplit.size % column4 == 0) {
                        it
                    } else {
                        it + 1
                    }
                }.let { rows ->
                    val columns = (0..column4 - 1).toList()
                    (0..rows - 1).map { row ->
                        columns.map { column ->
                            stakesForSplit.getOrNull(row * column4 + column)
                        }
                    }
                }
                // Corners are rounded on the outer edges of the grid only. A one-row grid rounds
                // its ends, or only its top corners when a bottom stake follows. In taller grids,
                // the first row rounds its top corners and the last row rounds its bottom corners
                // unless a bottom stake sits below. Because rows are padded, row.size == 1 means a
                // single column.
                rows.forEachIndexed { indexRow, row ->
                    row.forEachIndexed { indexColumn, stake ->
                        val valueBackground = if (rows.size == 1) {
                            if (row.size == 1) {
                                if (bottomStake == null) {
                                    R.drawable.background_stake_value_tl_tr_bl_br
                                } else {
                                    R.drawable.background_stake_value_tl_tr
                                }
                            } else {
                                when (indexColumn) {
                                    0 -> {
                                        if (bottomStake == null) {
                                            R.drawable.background_stake_value_tl_bl
                                        } else {
                                            R.drawable.background_stake_value_tl
                                        }
                                    }

                                    row.lastIndex -> {
                                        if (bottomStake == null) {
                                            R.drawable.background_stake_value_tr_br
                                        } else {
                                            R.drawable.background_stake_value_tr
                                        }
                                    }

                                    else -> R.drawable.background_stake_value
                                }
                            }
                        } else {
                            when (indexRow) {
                                0 -> {
                                    when (indexColumn) {
                                        0 -> R.drawable.background_stake_value_tl
                                        row.lastIndex -> R.drawable.background_stake_value_tr
                                        else -> R.drawable.background_stake_value
                                    }
                                }

                                rows.lastIndex -> {
                                    if (bottomStake == null) {
                                        when (indexColumn) {
                                            0 -> R.drawable.background_stake_value_bl
                                            row.lastIndex -> R.drawable.background_stake_value_br
                                            else -> R.drawable.background_stake_value
                                        }
                                    } else {
                                        R.drawable.background_stake_value
                                    }
                                }

                                else -> R.drawable.background_stake_value
                            }
                        }

                        // Padding cells get a null stakeModel. The row index goes in startIndex,
                        // the column index in endIndex, and the chosen background drawable in
                        // cellIndex.
                        add(
                            element = StakeColumnItem(
                                stakeModel = stake?.let {
                                    StakeModel(
                                        stake = stake,
                                        match = match,
                                        canLansaVo = couponWrapper.progressItems.isEmpty(),
                                        couponItemState = couponWrapper.createCouponItemState(stake, match)
                                    )
                                },
                                startIndex = indexRow,
                                endIndex = indexColumn,
                                columnCount = column4,
                                cellIndex = valueBackground,
                            )
                        )
                    }
                }
                // The bottom stake is added after the grid as a full-width item. This is why the
                // grid's bottom corners stay square when it exists.
                if (bottomStake != null) {
                    add(StakeColumnLastItem(StakeModel(bottomStake, match, couponWrapper.progressItems.isEmpty(), couponWrapper.createCouponItemState(bottomStake, match))))
                }
            } else if (layout.lineTwoRate.containsAll(marketGroups)) {
                // Groups stakes by marketGroupId into rows. Column names come from the first two
                // stakes of rows that have at least two stakes; each such row overwrites the
                // names, so the last one decides.
                val rows =
                    stakes
                        .groupBy { it.marketGroupId }
                        .toList()
                        .filter { it.second.isNotEmpty() }
                var name1: String? = null
                var name2: String? = null

                rows
                    .filter { it.second.isNotEmpty() }
                    .forEach { row ->
                        if (row.second.size >= 2) {
                            name1 = row.second[0].name.getPreparation1()
                            name2 = row.second[1].name.getPreparation1()
                        }
                    }

                // Blank names count as missing. Without both names, the group falls back to the
                // plain list with its own bottom offset and returns early.
                if (name1?.isBlank() == true) {
                    name1 = null
                }
                if (name2?.isBlank() == true) {
                    name2 = null
                }

                if (name1 == null || name2 == null) {
                    val items = createStakeItems(match, stakes, true, couponWrapper)
                    return items
                }

                // Each row shows the stake matching name1 on the left and the one matching name2
                // on the right; either can be null. The row's group label comes from the first
                // stake's totalOrHandicapValue, or the second's if the first is missing.
                // Backgrounds are rounded by row position, as in createStakeItems.
                rows
                    .filter { it.second.isNotEmpty() }
                    .forEachIndexed { index, model ->
                        val nameBackground = if (rows.size == 1) {
                            R.drawable.background_stake_name_tl_bl
                        } else {
                            when (index) {
                                0 -> R.drawable.background_stake_name_tl
                                rows.lastIndex -> R.drawable.background_stake_name_bl
                                else -> R.drawable.background_stake_name
                            }
                        }
                        val valueBackground = if (rows.size == 1) {
                            R.drawable.background_stake_value_tr_br
                        } else {
                            when (index) {
                                0 -> R.drawable.background_stake_value_tr
                                rows.lastIndex -> R.drawable.background_stake_value_br
                                else -> R.drawable.background_stake_value
                            }
                        }
                        val stake1 = model.second.firstOrNull { it.name.getPreparation1() == name1 }
                        val stake2 = model.second.firstOrNull { it.name.getPreparation1() == name2 }
                        add(
                            element = StakeDoubleType1Item(
                                groupId = stake1?.name?.totalOrHandicapValue ?: stake2?.name?.totalOrHandicapValue,
                                firstStake = stake1?.let {
                                    StakeModel(
                                        stake = it,
                                        match = match,
                                        canLansaVo = couponWrapper.progressItems.isEmpty(),
                                        couponItemState = couponWrapper.createCouponItemState(it, match)
                                    )
                                },
                                secondStake = stake2?.let {
                                    StakeModel(
                                        stake = stake2,
                                        match = match,
                                        canLansaVo = couponWrapper.progressItems.isEmpty(),
                                        couponItemState = couponWrapper.createCouponItemState(stake2, match)
                                    )
                                },
                                firstIndex = nameBackground,
                                secondIndex = valueBackground,
                            )
                        )
                    }
            } else if (run {
                    // This layout applies when the lowercased first-preparation names reduce to
                    // exactly two values and both are listed in lineTwoRateWithHeader.
                    val prepared = stakes.map { it.name.getPreparation1().lowercase() }.distinct()
                    prepared.size == 2 && layout.lineTwoRateWithHeader.containsAll(prepared)
                }
            ) {
                // Rows are keyed by the second-preparation name, which becomes each row's groupId.
                val rows = stakes
                    .groupBy { it.name.getPreparation2() }
                    .toList()
                    .filter { it.second.isNotEmpty() }
                if (rows.isEmpty()) {
                    val items = createStakeItems(match, stakes, true, couponWrapper)
                    return items
                }

                // This repeats the branch condition, so here it always yields the two names with
                // their first letters capitalized, in the order they first appear in stakes.
                val (name1, name2) = run {
                    val prepared =
                        stakes
                            .map { it.name.getPreparation1().lowercase() }
                            .distinct()
                    if (prepared.size == 2 && layout.lineTwoRateWithHeader.containsAll(prepared)) {
                        prepared[0].capitalizeFirst() to prepared[1].capitalizeFirst()
                    } else {
                        "" to ""
                    }
                }

                // The header sits above the rows, so no row rounds its top corners; only the last
                // row rounds its bottom corners.
                add(StakeDoubleType2HeaderItem(name1, name2))
                rows
                    .filter { it.second.isNotEmpty() }
                    .forEachIndexed { index, model ->
                        val stake1 = model.second.firstOrNull { it.name.getPreparation1().equals(name1, ignoreCase = true) }
                        val stake2 = model.second.firstOrNull { it.name.getPreparation1().equals(name2, ignoreCase = true) }
                        val nameBackground =
                            if (index == rows.lastIndex) {
                                R.drawable.background_stake_name_bl
                            } else {
                                R.drawable.background_stake_name
                            }
                        val valueBackground =
                            if (index == rows.lastIndex) {
                                R.drawable.background_stake_value_br
                            } else {
                                R.drawable.background_stake_value
                            }
                        add(
                            StakeDoubleType2Item(
                                groupId = model.first,
                                firstStake = stake1?.let {
                                    StakeModel(
                                        stake = it,
                                        match = match,
                                        canLansaVo = couponWrapper.progressItems.isEmpty(),
                                        couponItemState = couponWrapper.createCouponItemState(it, match)
                                    )
                                },
                                secondStake = stake2?.let {
                                    StakeModel(
                                        stake = stake2,
                                        match = match,
                                        canLansaVo = couponWrapper.progressItems.isEmpty(),
                                        couponItemState = couponWrapper.createCouponItemState(stake2, match)
                                    )
                                },
                                firstIndex = nameBackground,
                                secondIndex = valueBackground,
                            )
                        )
                    }
            } else if (marketGroups.size > 1) {
                // A group mixing markets is split per marketId and each part is built with level +
                // 1. Each part ends with its own offset, followed by this call's trailing offset.
                val items = stakes
                    .groupBy { it.marketId }
                    .map { buildStakeItems(match, it.value, level + 1, marketGroup, couponWrapper) }

                items.forEach { addAll(it) }
            } else if (marketGroups.size == 1 && layout.lineTwoRateWithoutNamesProvider.containsAll(marketGroups)) {
                // For a single configured market, rows are grouped by marketGroupId. An empty
                // grouping returns an empty list with no offsets.
                val rows =
                    stakes
                        .groupBy { it.marketGroupId }
                        .toList()
                        .filter { it.second.isNotEmpty() }
                if (rows.isEmpty()) {
                    return listOf()
                }
                // Every row's first stake must share one non-blank third-preparation name, and
                // every row's second stake must share another. Otherwise, the group falls back to
                // the plain list with a bottom offset.
                val name1s = rows
                    .mapNotNull { it.second.getOrNull(0)?.name?.getPreparation3() }
                    .filter { it.isNotBlank() }
                    .distinct()
                val name2s = rows
                    .mapNotNull { it.second.getOrNull(1)?.name?.getPreparation3() }
                    .filter { it.isNotBlank() }
                    .distinct()
                if (name1s.size != 1 || name2s.size != 1) {
                    val items = createStakeItems(match, stakes, true, couponWrapper)
                    return items
                }
                val name1 = name1s.first()
                val name2 = name2s.first()

                add(StakeDoubleType3HeaderItem(name1, name2))
                // Cells are matched by those two names, so a row missing one of them shows an
                // empty cell. Only the last row rounds its bottom corners, below the header.
                rows.forEachIndexed { index, (rowName, rowStakes) ->
                    val columnStakes1 = rowStakes.firstOrNull { it.name.getPreparation3() == name1 }
                    val columnStakes2 = rowStakes.firstOrNull { it.name.getPreparation3() == name2 }
                    val nameBackgroundRes = if (index == rows.lastIndex) {
                        R.drawable.background_stake_value_bl
                    } else {
                        R.drawable.background_stake_value
                    }
                    val valueBackgroundRes = if (index == rows.lastIndex) {
                        R.drawable.background_stake_value_br
                    } else {
                        R.drawable.background_stake_value
                    }
                    add(
                        StakeDoubleType3Item(
                            firstStakeModel = columnStakes1?.let {
                                StakeModel(
                                    stake = it,
                                    match = match,
                                    canLansaVo = couponWrapper.progressItems.isEmpty(),
                                    couponItemState = couponWrapper.createCouponItemState(it, match),
                                )
                            },
                            secondStakeModel = columnStakes2?.let {
                                StakeModel(
                                    stake = it,
                                    match = match,
                                    canLansaVo = couponWrapper.progressItems.isEmpty(),
                                    couponItemState = couponWrapper.createCouponItemState(it, match),
                                )
                            },
                            index = nameBackgroundRes,
                            subIndex = valueBackgroundRes,
                        )
                    )
                }
            } else {
                // Plain list without its own offset, because the trailing SmallOffsetItem is added
                // right after.
                val items = createStakeItems(match, stakes, false, couponWrapper)
                addAll(items)
            }

            // Every path that reaches here ends with one offset, including each recursive
            // sub-list.
            add(SmallOffsetItem)
        }
    }
}
