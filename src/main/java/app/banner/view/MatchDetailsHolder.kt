/*
 * Binds one match row: team names, an info line, score labels, start time, stake buttons and extra
 * icons, all driven by the match type and the screen the list came from. bind runs top to bottom:
 * it picks the payload item, stores the match and both listeners from one listener object, then
 * fills the views, updates stakes and finally restores scroll. setScoreLabels is called inside the
 * info-text branches, so choosing the info text also decides whether scores show. Click handlers
 * are set once in init and read the match and listeners that the latest bind stored.
 */
package app.banner.view

import adapter.className
import android.view.View
import callbacks2.AnimationResolver
import callbacks2.CouponListener
import callbacks2.ValueListener
import com.welteza.app.bet.R
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.applyOnlySingleBets
import com.welteza.app.model.isOutright
import com.welteza.app.model.wasStarted
import app.ui.binding.MatchStakesItemBinding2
import model.MatchType
import app.settings.items.MatchItem
import kotlin.math.max
import kotlin.math.roundToInt
import app.stake.view.DebouncedClickListener
import app.stake.view.FallbackTimeFormatter
import app.stake.view.MatchItemViewsBinder
import app.util.getItemContext
import app.util.getItemString
import app.util.setLayoutWidth
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone

class MatchDetailsHolder(binding: MatchStakesItemBinding2) : MatchStakesViewHolder<MatchItem, MatchStakesItemBinding2>(binding,
    binding.matchStakesView
) {
    /**
     * Set on every bind by casting the listener argument, so it is null whenever that object does
     * not implement ValueListener.
     */
    var favouriteListener: ValueListener? = null
    var favouriteResolver: AnimationResolver? = null

    /**
     * Lazy so the seven views are wrapped once on first bind; filled at the end of bind from the
     * same item.
     */
    private val itemViews by lazy {
        MatchItemViewsBinder(
            binding.fifthText,
            binding.fifthIcon,
            binding.rightIcon,
            binding.thirdIcon,
            binding.fourthIcon,
            binding.leftIcon,
            binding.secondIcon
        )
    }
    private val dateFormatter by lazy { FallbackTimeFormatter(getItemContext()) }
    /**
     * Resource sizes are read once on first use; setScoreLabels uses both to size the score
     * columns.
     */
    private val horizontalPadding by lazy {
        getItemContext().resources.getDimensionPixelSize(R.dimen.modernScorePaddingHorizontal)
    }
    private val minScoreWidth by lazy {
        getItemContext().resources.getDimensionPixelSize(R.dimen.modernScoreMinWidth)
    }
    private val matchCompletedText by lazy { getItemString(R.string.match_completed) }

    init {
        val favouriteImageView = binding.leftIcon
        val favouriteAddedLottie = binding.animationView

        // click listeners

        // click content
        binding.contentLayout.setOnClickAction {
            // A content click passes the currently bound match to favouriteListener; nothing
            // happens before the first bind or without a listener.
            match?.let { match -> favouriteListener?.onValue(match) }
        }

        // click favourite button
        val favouriteAction = { _: View ->
            when {
                match == null -> AnimationResolver.Presets.NONE
                favouriteResolver == null -> AnimationResolver.Presets.NONE
                else -> favouriteResolver!!.resolve(match!!)
            }
        }
        favouriteImageView.setOnClickListener(DebouncedClickListener(favouriteAction,
            favouriteImageView, favouriteAddedLottie))
    }

    override fun bind(item: MatchItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val newItem = payloads[className(item)] as? MatchItem ?: item
        // Captured before the match is replaced so restoreScroll at the end can tell whether the
        // row now shows a different match.
        val oldMatchId = match?.id
        val match = newItem.match
        // Qualified because the local match shadows the property that the click handlers read.
        this@MatchDetailsHolder.match = match
        // One listener object may serve as ValueListener, AnimationResolver and CouponListener;
        // each cast yields null for roles it does not fill.
        this.favouriteListener = listener as? ValueListener
        this.favouriteResolver = listener as? AnimationResolver

        binding.divider.setVisibleOrGone(newItem.showFavourite)
        // team names
        if (match.isOutright()) {
            binding.thirdText.setTextIfChanged(match.name)
            binding.fourthText.setTextIfChanged(null)
            binding.fourthText.setVisibleOrGone(false)
        } else {
            binding.thirdText.setTextIfChanged(match.team1Name)
            binding.fourthText.setTextIfChanged(match.team2Name)
            binding.fourthText.setVisibleOrGone(true)
        }
        // info text
        val infoText = when (match.type) {
            MatchType.LINE -> {
                setScoreLabels(null)
                match.matchInfo.comment.applyOnlySingleBets(match, getItemContext())
            }
            MatchType.LIVE, MatchType.PREMATCH, MatchType.PREGAME_EXPECTED, MatchType.EARLY_BETS, MatchType.EXTENDED,
            MatchType.OUTRIGHT, MatchType.TOURNAMENT, MatchType.GAME, MatchType.OTHER -> {
                if (match.wasStarted()) {
                    when (newItem.matchesFrom) {
                        MatchesFrom.LIVE_SCREEN,
                        MatchesFrom.FAVOURITES_SCREEN,
                        MatchesFrom.CHAMP_MATCHES_SCREEN -> {
                            setScoreLabels(match.matchInfo.score)
                            val statusText = match.matchInfo.time
                            val hasStatus = statusText.isNotBlank()
                            val singleBetText = match.matchInfo.comment.applyOnlySingleBets(match, getItemContext())
                            val hasSingleBets = singleBetText.isNotBlank()

                            // Joins status and single-bet text with a comma when both exist:
                            // status "T" and text "S" give "T, S"; otherwise whichever is
                            // non-blank, possibly empty.
                            when {
                                hasStatus && hasSingleBets -> "$statusText, $singleBetText"
                                hasStatus -> statusText
                                else -> singleBetText
                            }
                        }
                        // Search results show neither score nor info text for started matches.
                        MatchesFrom.SEARCH_SCREEN -> {
                            setScoreLabels(null)
                            ""
                        }
                    }
                } else {
                    setScoreLabels(null)
                    ""
                }
            }
            // Finished matches always show the score and the fixed completed-match text.
            MatchType.COMPLETED, MatchType.RESULTS, MatchType.ARCHIVE -> {
                setScoreLabels(match.matchInfo.score)
                matchCompletedText
            }
        }

        binding.leftText.also {
            it.setTextIfChanged(infoText)
            // An empty info text hides the line instead of leaving a blank view.
            it.setVisibleOrGone(infoText.isNotBlank())
        }

        // shown only for started live matches outside the live screen
        binding.rightText.setVisibleOrGone(when (match.type) {
            MatchType.LINE -> false
            MatchType.LIVE, MatchType.PREMATCH, MatchType.PREGAME_EXPECTED, MatchType.EARLY_BETS, MatchType.EXTENDED,
            MatchType.OUTRIGHT, MatchType.TOURNAMENT, MatchType.GAME, MatchType.OTHER -> match.wasStarted() && when (newItem.matchesFrom) {
                MatchesFrom.LIVE_SCREEN -> false
                MatchesFrom.FAVOURITES_SCREEN, MatchesFrom.CHAMP_MATCHES_SCREEN, MatchesFrom.SEARCH_SCREEN -> true
            }
            MatchType.COMPLETED, MatchType.RESULTS, MatchType.ARCHIVE -> false
        })
        binding.titleText.setTextIfChanged(dateFormatter.formatTime(match.date))
        val newStakes = newItem.stakes
        // Stake changes travel under a fixed string key, separate from the class-name item key;
        // without it updateStakes receives null.
        val stakeChanges = payloads["MatchItem_stake_changes"] as? StakeChanges
        val couponListener = listener as? CouponListener
        binding.matchStakesView.updateStakes(newStakes, couponListener, stakeChanges)
        itemViews.bind(newItem)
        restoreScroll(oldMatchId)
    }

    /**
     * Null clears and hides both score views; otherwise both get one shared width so the two
     * scores line up.
     */
    fun setScoreLabels(newScore: Pair<String, String>?) {
        when (newScore) {
            null -> {
                binding.firstText.setTextIfChanged(null)
                binding.firstText.setVisibleOrGone(false)
                binding.secondText.setTextIfChanged(null)
                binding.secondText.setVisibleOrGone(false)
            }
            else -> {
                val score = max(minScoreWidth, horizontalPadding * 2 + binding.firstText.paint.measureText(newScore.first).roundToInt())
                val score2 = max(minScoreWidth, horizontalPadding * 2 + binding.secondText.paint.measureText(newScore.second).roundToInt())
                // Example: minScoreWidth 40, padding 8, widths 10.4 and 30.6 give max(40, 26)=40
                // and max(40, 47)=47, so both views get 47.
                val score3 = max(score, score2)

                binding.firstText.setTextIfChanged(newScore.first)
                binding.firstText.setLayoutWidth(score3)
                binding.firstText.setVisibleOrGone(true)
                binding.secondText.setTextIfChanged(newScore.second)
                binding.secondText.setLayoutWidth(score3)
                binding.secondText.setVisibleOrGone(true)
            }
        }
    }
}
