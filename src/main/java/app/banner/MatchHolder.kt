/*
 * Renders one favourite match as a small card with a sport-coloured icon, names, a live marker and
 * a subtitle. bind keeps the match and the ItemSelectionListener from the payload, so the card
 * click set up in init reports the last bound match.
 */
package app.banner

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.items.main.MainFavouriteItem
import app.stake.view.FallbackTimeFormatter
import app.ui.binding.CardTextBinding
import app.util.getItemContext
import app.util.loadResourceImage
import app.util.setColorFilterIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.isOutright
import com.welteza.app.model.wasStarted
import itemListener.ItemSelectionListener
import java.util.HashMap
import model.Match
import model.MatchType

class MatchHolder(
    binding: CardTextBinding
) : FlexibleBindingViewHolder<MainFavouriteItem, CardTextBinding>(binding) {

    private var listener: ItemSelectionListener? = null
    private var match: Match? = null
    /**
     * The formatter is built on first use, which happens only when a match has no comment to show.
     */
    private val translatorLazy = lazy { FallbackTimeFormatter(getItemContext()) }

    init {

        setOnClickAction(binding.badgeCard) {
            match?.let { listener?.onSelect(it) }
        }
    }

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        val itemBase = item as MainFavouriteItem
        val cleanItem = payloads[className(itemBase)] as? MainFavouriteItem
        val item = cleanItem ?: itemBase

        match = item.match
        listener = payload as? ItemSelectionListener

        val match = item.match
        val sportUiModel = findSportUIModel(match.sport.id)

        binding.icon.setColorFilterIfChanged(sportUiModel.sportColor.base.colorFilter)

        val iconRes = sportUiModel.iconResId
        binding.icon.loadResourceImage(iconRes)

        val isOutright = match.isOutright()
        // For an outright match, the footer holds the match name, the second label is cleared and
        // hidden, and the title shows the championship name. Otherwise the footer and the label
        // carry team 1 and team 2, and the title is cleared and hidden.
        binding.footerText.setTextIfChanged(if (isOutright) match.name else match.team1Name)
        binding.footerLabel.setTextIfChanged(if (isOutright) null else match.team2Name)
        binding.titleText.setTextIfChanged(if (isOutright) match.championship.name else null)
        binding.footerLabel.setVisibleOrGone(!isOutright)
        binding.titleText.setVisibleOrGone(isOutright)

        // The value text is shown only for LIVE matches that have already started; every other
        // type hides it.
        val showValueText = when (match.type) {
            MatchType.LIVE -> match.wasStarted()
            else -> false
        }
        binding.valueText.setVisibleOrGone(showValueText)

        val actualInfo = match.matchInfo.comment
        // A non-blank info comment takes precedence. An empty or whitespace-only comment falls
        // back to the formatted match date.
        val text = if (actualInfo.isNotBlank()) {
            actualInfo
        } else {
            translatorLazy.value.formatTime(match.date)
        }
        binding.subtitleText.setTextIfChanged(text)
    }
}
