/*
 * Binds a top-match outright row, filling text, icons and dividers from a match item and sending
 * clicks on the content layout to a listener with the bound match. Each bind takes the item, or a
 * newer copy from payloads, and stores the listener and match that the click handler reads. It
 * then picks the value text and icon visibility by match type. The middle divider moves to an
 * offset that depends on favourite state, animated only when the payloads carry an effect flag.
 * Recycling clears the content layout's horizontal shift.
 */
package app.banner

import android.view.View
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.items.main.TopMatchOutrightItem
import app.ui.binding.ItemTopMatchOutrightBinding
import callbacks2.ValueListener
import com.welteza.app.bet.R
import com.welteza.app.model.applyOnlySingleBets
import com.welteza.app.model.wasStarted
import app.stake.view.FallbackTimeFormatter
import app.util.getItemContext
import app.util.getItemString
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import app.util.setOnClickAction
import model.Match
import model.MatchStatus
import model.MatchType

class TopMatchOutrightViewHolder(binding: ItemTopMatchOutrightBinding) : FlexibleBindingViewHolder<TopMatchOutrightItem, ItemTopMatchOutrightBinding>(binding) {

    var listener: ValueListener? = null
    var match: Match? = null
    var animating = false

    private val matchCompletedText by lazy { getItemString(R.string.match_completed) }

    private val timeFormatter = FallbackTimeFormatter(getItemContext())

    // Negative offset used to shift the middle divider when the match is not in favourites
    private val smallSpaceOffset by lazy { getItemContext().resources.getDimensionPixelSize(R.dimen.smallSpace) * -1f }

    init {
        // Reads match and listener at click time, so it uses the latest bind and does nothing
        // while either is null.
        setOnClickAction(binding.contentLayout) {
            match?.let { listener?.onValue(it) }
        }
    }

    override fun bind(item: TopMatchOutrightItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        // A payload entry under the item's class name replaces the bound item; otherwise the bound
        // item is used.
        val newItem = payloads[item.className] as? TopMatchOutrightItem ?: item

        // A payload that is not a ValueListener sets the listener to null, so clicks then do
        // nothing.
        listener = payload as? ValueListener
        match = newItem.match

        // The last item shows the end icon and the first shows the extra icon, for outright and
        // other types only.
        val canShowMarker = newItem.isLast
        val canShowExtraMarker = newItem.isFirst
        val match = newItem.match
        // Any other type leaves the value text and icons as a previous bind set them.
        when (item.match.type) {
            MatchType.OUTRIGHT -> {
                val matchInfoText = match.matchInfo.comment.applyOnlySingleBets(match, getItemContext())
                binding.valueText.setTextIfChanged(matchInfoText)
                binding.valueText.setVisibleOrGone(matchInfoText.isNotBlank())
                binding.extraIcon.setVisibleOrGone(canShowExtraMarker)
                binding.startIcon.setVisibleOrGone(match.status != MatchStatus.NORMAL)
                binding.endIcon.setVisibleOrGone(canShowMarker)
            }
            MatchType.OTHER -> {
                // For a started match with time "45'" and comment "Live", the text is "45', Live".
                // A blank time gives the comment alone, and a blank comment gives the time alone.
                val matchInfoText = if (match.wasStarted()) {
                    val matchTitle = match.matchInfo.time
                    val safeMatchTitle = matchTitle.isNotBlank()

                    val matchInfo = match.matchInfo.comment.applyOnlySingleBets(match, getItemContext())
                    val safeMatchInfo = matchInfo.isNotBlank()

                    if (safeMatchTitle && safeMatchInfo) {
                        "$matchTitle, $matchInfo"
                    } else if (!safeMatchTitle) {
                        matchInfo
                    } else {
                        matchTitle
                    }
                } else {
                    match.matchInfo.comment.applyOnlySingleBets(match, getItemContext())
                }

                binding.valueText.setTextIfChanged(matchInfoText)
                binding.valueText.setVisibleOrGone(matchInfoText.isNotBlank())
                binding.extraIcon.setVisibleOrGone(canShowExtraMarker)
                binding.startIcon.setVisibleOrGone(match.status != MatchStatus.NORMAL)
                binding.endIcon.setVisibleOrGone(canShowMarker)
            }
            MatchType.TOURNAMENT -> {
                var safeText = match.matchInfo.comment.applyOnlySingleBets(match, getItemContext())
                // A blank comment falls back to the completed text, so tournament rows always show
                // value text.
                if (safeText.isBlank()) {
                    safeText = matchCompletedText
                }
                binding.valueText.setTextIfChanged(safeText)
                binding.valueText.setVisibleOrGone(safeText.isNotBlank())
                binding.extraIcon.setVisibleOrGone(false)
                binding.startIcon.setVisibleOrGone(false)
                binding.endIcon.setVisibleOrGone(false)
            }
            else -> {}
        }

        binding.bottomDivider.setVisibleOrGone(newItem.isHighlighted)

        binding.captionText.setTextIfChanged(match.name)
        binding.titleText.setTextIfChanged(match.championship.name)

        // INVISIBLE keeps the divider's space, so the row layout does not shift when favourite
        // state changes.
        binding.topDivider.setVisibilityIfChanged(if (newItem.isFavourite) View.VISIBLE else View.INVISIBLE)

        // A missing or non-Boolean effect flag means the divider snaps into place instead of
        // animating over 100 ms.
        val needAnimate = payloads["TopMatchOutrightItem_effect"] as? Boolean ?: false
        val middleDividerTarget = if (newItem.favouriteMatchUIModel.isAdded) 0f else smallSpaceOffset
        if (needAnimate) {
            binding.middleDivider.animate().translationX(middleDividerTarget).setDuration(100).start()
        } else {
            binding.middleDivider.translationX = middleDividerTarget
        }

        // Detail text shows only for a selected match of type OTHER that has started.
        val detailed = if (newItem.isSelected) {
            when (match.type) {
                MatchType.OUTRIGHT -> false
                MatchType.OTHER -> match.wasStarted()
                MatchType.TOURNAMENT -> false
                else -> false
            }
        } else {
            false
        }
        binding.detailText.setVisibleOrGone(detailed)

        binding.subtitleText.setTextIfChanged(timeFormatter.formatTime(match.date))
    }

    override fun onDetached() {
        animating = false
    }

    /**
     * A reused holder starts with its content layout unshifted.
     */
    override fun onRecycled() {
        binding.contentLayout.translationX = 0f
    }

}
