/*
 * Shows up to ten stake cells in one horizontal row, fills them from a list of stake models, and
 * shares the row's spare width among them. The constructor inflates the layout, checks that every
 * required child exists, and wraps each of the ten MatchStakeView children in a StakeItem, whose
 * fields hold the model and listener that its click handlers read. updateStakes works in two
 * passes: it first binds or resets each cell by position, then takes the sizes the cells report
 * and gives each one extra width. StakeItemsLayout keeps the cell list, the root and a lazily read
 * screen width used when the row has no width yet.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import model.Stake
import callbacks2.CouponListener
import com.welteza.app.bet.R
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel
import app.ui.binding.StakeRowBinding
import app.uicore.LongClickHelper
import app.util.AndroidUtils
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import app.util.setVisibleOrGone

class MatchStakesView : NestedScrollableHost {

    val binding: StakeRowBinding
    val stakeItemsLayout: StakeItemsLayout

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.widget_match_stakes, this)

        // Every child lookup throws a NullPointerException naming the missing resource, so a
        // layout without any of these IDs fails at construction rather than later.
        val stake0View = findViewById<MatchStakeView>(R.id.stake_0_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.stake_0_view))
        val stake1View = findViewById<MatchStakeView>(R.id.stake_1_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.stake_1_view))
        val stake2View = findViewById<MatchStakeView>(R.id.stake_2_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.stake_2_view))
        val stake3View = findViewById<MatchStakeView>(R.id.stake_3_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.stake_3_view))
        val stake4View = findViewById<MatchStakeView>(R.id.stake_4_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.stake_4_view))
        val stake5View = findViewById<MatchStakeView>(R.id.stake_5_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.stake_5_view))
        val stake6View = findViewById<MatchStakeView>(R.id.stake_6_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.stake_6_view))
        val stake7View = findViewById<MatchStakeView>(R.id.stake_7_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.stake_7_view))
        val stake8View = findViewById<MatchStakeView>(R.id.stake_8_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.stake_8_view))
        val stake9View = findViewById<MatchStakeView>(R.id.stake_9_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.stake_9_view))
        // This lookup only confirms that the container exists; its result is not kept.
        findViewById<LinearLayout>(R.id.stakes_container_content)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.stakes_container_content))
        val stakesContainerHorizontalScrollView = findViewById<HorizontalScrollView>(R.id.stakes_container_horizontal_scroll_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.stakes_container_horizontal_scroll_view))

        binding = StakeRowBinding(
            this,
            stake0View,
            stake1View,
            stake2View,
            stake3View,
            stake4View,
            stake5View,
            stake6View,
            stake7View,
            stake8View,
            stake9View,
            stakesContainerHorizontalScrollView,
        )
        // List order defines position: item i always displays stakes[i], so the cells must stay in
        // ID order.
        stakeItemsLayout = StakeItemsLayout(
            root = this,
            stakeItems = listOf(
                StakeItem(stake0View),
                StakeItem(stake1View),
                StakeItem(stake2View),
                StakeItem(stake3View),
                StakeItem(stake4View),
                StakeItem(stake5View),
                StakeItem(stake6View),
                StakeItem(stake7View),
                StakeItem(stake8View),
                StakeItem(stake9View),
            )
        )
    }

    /**
     * Returns the scroll view held by the binding, the same instance found in the constructor.
     */
    fun getScrollView(): HorizontalScrollView {
        return binding.stakesContainerHorizontalScrollView
    }

    /**
     * Binds the first ten models to the cells by index and resets the rest; models past the tenth
     * are not shown, and with more than ten no cell is flagged last. An empty list resets every
     * cell, hides the whole row and skips the size pass.
     */
    fun updateStakes(stakes: List<StakeModel>, listener: CouponListener?, stakeChanges: StakeChanges?) {
        val rootView = stakeItemsLayout.root
        val stakeItems = stakeItemsLayout.stakeItems

        // update stakes
        if (stakes.isEmpty()) {
            stakeItems.forEach(StakeItem::reset)
            rootView.setVisibleOrGone(false)
            return
        } else {
            stakeItems.forEachIndexed { index, item ->
                val nextStakeModel = stakes.getOrNull(index + 1)
                val stakeModel = stakes.getOrNull(index)
                val prevStakeModel = stakes.getOrNull(index - 1)

                if (stakeModel == null) {
                    item.reset()
                } else {
                    val isLast = stakes.lastIndex == index
                    val isFirst = index == 0
                    // A side gets a border when there is no neighbour there or the neighbour has
                    // another normalized market. For markets [1, 3, 2] the first two form one
                    // group: cell 0 has only a left border, cell 1 only a right border, and cell 2
                    // has both.
                    val isBorderRight = nextStakeModel == null ||
                            StakeItemsLayout.normalizeStakeValue(nextStakeModel.stake) != StakeItemsLayout.normalizeStakeValue(stakeModel.stake)
                    val isBorderLeft = prevStakeModel == null ||
                            StakeItemsLayout.normalizeStakeValue(prevStakeModel.stake) != StakeItemsLayout.normalizeStakeValue(stakeModel.stake)
                    // The group holds every model in the list whose normalized market matches,
                    // this one included, not only the adjacent ones.
                    val groupStakeModels = stakes.filter { StakeItemsLayout.normalizeStakeValue(it.stake) == StakeItemsLayout.normalizeStakeValue(stakeModel.stake) }

                    item.stakeModel = stakeModel
                    item.listener = listener
                    item.stakeView.setVisibleOrGone(true)
                    // Uses the first change with the same apid; no match, or null changes, gives
                    // NOTHING.
                    val changeDirection = stakeChanges?.changes
                        ?.firstOrNull { it.apid == stakeModel.stake.apid }
                        ?.changeDirection
                        ?: ChangeDirection.NOTHING
                    item.stakeView.updateStake(isLast, isFirst, stakeModel, isBorderRight, isBorderLeft, changeDirection, groupStakeModels)

                    // The touch helper listens only when both flags are true; otherwise its
                    // actions are switched off for this cell.
                    val isQuickBetEnabled = stakeModel.canLansaVo && stakeModel.clickable
                    item.touchHelper.setListening(isQuickBetEnabled)
                }
            }
            rootView.setVisibleOrGone(true)
        }

        // update stake sizes

        val possibleCalculatedSizeToStakeViewList: List<Pair<MatchStakeView.CalculatedSizes.Normal, StakeItem>> = stakeItems.mapNotNull {
            // Only cells that report Normal sizes take part in sharing width; reset cells report
            // Empty and are left out.
            when (val calculated = it.stakeView.calculatedSizes) {
                is MatchStakeView.CalculatedSizes.Normal -> Pair(calculated, it)
                is MatchStakeView.CalculatedSizes.Empty -> null
            }
        }

        // if no stakes -> set 0 and return
        if (possibleCalculatedSizeToStakeViewList.isEmpty()) {
            stakeItems.forEach {
                it.stakeView.applyCalculatedSizes(0)
            }
            return
        }

        // if sum of name spans is not less than whole width -> set 0 and return
        val fullSize = rootView.width.takeIf { it != 0 } ?: stakeItemsLayout.screenWidth.value
        val sumOfNameSpans = possibleCalculatedSizeToStakeViewList.sumOf { it.first.nameSpan }
        // When the names already fill the width there is nothing to share, and every cell gets an
        // extra width of 0.
        if (sumOfNameSpans >= fullSize) {
            stakeItems.forEach {
                it.stakeView.applyCalculatedSizes(0)
            }
            return
        }

        // calculate sizes and set them
        val currentCalculatedSizes = possibleCalculatedSizeToStakeViewList
            .map { it.first.nameWidth }
            .toIntArray()

        // fill empty width evenly, on a tie the last smallest size grows first
        repeat(fullSize - sumOfNameSpans) {
            // Each pass gives one pixel to the smallest current size, and searching the indices
            // from the end makes the last of several equal sizes win. Example: with 80 spare
            // pixels and name widths 50 and 60, cell 0 takes 10 to reach 60, then the two
            // alternate starting with cell 1 and end at 95 and 95, so the extras applied are 45
            // and 35.
            val minValueIndex = currentCalculatedSizes.indices.reversed().minByOrNull { currentCalculatedSizes[it] } ?: return@repeat

            currentCalculatedSizes[minValueIndex]++
        }

        // finally, apply calculated sizes
        possibleCalculatedSizeToStakeViewList.forEachIndexed { index, pair ->
            pair.second.stakeView.applyCalculatedSizes((currentCalculatedSizes[index] - pair.first.nameWidth).coerceAtLeast(0))
        }
    }

    /**
     * Wraps one cell together with the state its handlers read; updateStakes writes stakeModel and
     * listener, and reset clears them so that later taps do nothing.
     */
    class StakeItem(val stakeView: MatchStakeView) {
        var stakeModel: StakeModel? = null
        var listener: CouponListener? = null

        /**
         * The first action passes the current model to onStake and the second calls onClear; both
         * read the fields when they run, not when they are created.
         */
        val touchHelper = LongClickHelper(
            stakeView.binding.valueBackgroundView,
            {
                stakeModel?.let { listener?.onStake(it) }
            },
            {
                listener?.onClear()
            }
        )

        init {
            // A click sends the current model's couponItemState to onCouponItem, but only while a
            // model is set.
            stakeView.binding.valueBackgroundView.setOnClickAction {
                stakeModel?.let { listener?.onCouponItem(it.couponItemState) }
            }
        }

        /**
         * Returns the cell to a blank, hidden state: texts cleared, background unselected and
         * unclickable, sizes marked Empty with no extra width, and the touch helper stopped.
         */
        fun reset() {
            stakeModel = null
            listener = null

            stakeView.apply {
                setVisibleOrGone(false)
                binding.apply {
                    progressBar.setVisibleOrGone(false)

                    nameTextView.setTextIfChanged(null)
                    valueTextView.setTextIfChanged(null)
                    valueTextView.setEnabledIfChanged(false)
                    valueTextView.setSelectedIfChanged(false)

                    valueBackgroundView.setSelectedIfChanged(false)
                    valueBackgroundView.setClickableIfChanged(false)
                }

                // Empty keeps this cell out of the width sharing in updateStakes.
                calculatedSizes = MatchStakeView.CalculatedSizes.Empty
                applyCalculatedSizes(0)
            }

            touchHelper.setListening(false)
        }
    }

    class StakeItemsLayout(
        val root: View,
        val stakeItems: List<StakeItem>,
    ) {
        /**
         * Read once on first use and reused after that.
         */
        val screenWidth = lazy { AndroidUtils.getScreenSize(root.context).x }

        companion object {
            // market "3" is grouped together with market "1"
            fun normalizeStakeValue(value: Stake): String {
                return if (value.marketId == "3") "1" else value.marketId
            }
        }
    }
}
