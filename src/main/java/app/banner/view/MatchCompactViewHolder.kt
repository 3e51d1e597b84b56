/*
 * Fills a compact match row: the main status text, the score and a secondary view depend on the
 * match type and on whether the match has started, and then the stakes, icons and scroll position
 * are updated. On each bind the untyped listener is cast to three optional roles: row tap,
 * favourite toggle and coupon handling. The click handlers are installed once in init and read
 * currentKey and the stored listeners only when a click happens, so they always act on the most
 * recently bound match.
 */
package app.banner.view

import adapter.className
import com.welteza.app.bet.R
import callbacks2.AnimationResolver
import callbacks2.CouponListener
import callbacks2.ValueListener
import model.MatchType as MatchItemType
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.applyOnlySingleBets
import com.welteza.app.model.scoreAsString
import com.welteza.app.model.wasStarted
import app.settings.items.MatchCompactItem
import app.stake.view.DebouncedClickListener
import app.stake.view.FallbackTimeFormatter
import app.stake.view.MatchItemViewsBinder
import app.ui.binding.MatchStakesItemBinding
import app.util.getItemString
import app.util.itemContext
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone

class MatchCompactViewHolder(binding: MatchStakesItemBinding) :
  MatchStakesViewHolder<MatchCompactItem, MatchStakesItemBinding>(binding, binding.stakesView) {

  /**
   * Reassigned on every bind; it stays null when the listener does not implement the interface,
   * and then the click does nothing.
   */
  private var actionListener: ValueListener? = null
  private var favouriteDelegate: AnimationResolver? = null
  /**
   * The formatter and the icon binder are built on first use and reused across rebinds of this
   * holder.
   */
  private val timeFormatterLazy = lazy { FallbackTimeFormatter(itemContext) }
  private val iconsLazy = lazy {
    MatchItemViewsBinder(
      topView = binding.fifthText,
      videoView = binding.sixthIcon,
      linkedView = binding.secondIcon,
      statusView = binding.fourthIcon,
      timelineView = binding.fifthIcon,
      favouriteView = binding.firstIcon,
      statisticsView = binding.thirdIcon
    )
  }
  private val completedTextLazy = lazy { getItemString(R.string.match_completed) }

  init {
    // The lambda runs at click time, so a tap before the first bind finds currentKey null and is
    // ignored.
    setOnClickAction(binding.contentLayout) {
      currentKey?.let { actionListener?.onValue(it) }
    }

    // The lambda returns an animation preset for the debounced listener to play on the icon and
    // animationView; NONE is returned when no match is bound or no resolver was supplied.
    binding.firstIcon.setOnClickListener(DebouncedClickListener({
      val match = currentKey ?: return@DebouncedClickListener AnimationResolver.Presets.NONE
      val delegate = favouriteDelegate ?: return@DebouncedClickListener AnimationResolver.Presets.NONE
      delegate.resolve(match)
    }, binding.firstIcon, binding.animationView))
  }

  override fun bind(item: MatchCompactItem, listener: Any?, payloads: HashMap<Any, Any>) {
    // A payload stored under the item's class name takes precedence over the bound item during
    // partial updates.
    val item = (payloads[item.className()] as? MatchCompactItem) ?: item

    // The previous id is captured before currentKey is overwritten so that restoreScroll can
    // compare the old match with the new one.
    val previousMatchId = currentKey?.id
    val match = item.match
    currentKey = match

    actionListener = listener as? ValueListener
    favouriteDelegate = listener as? AnimationResolver

    binding.divider.setVisibleOrGone(item.showFavourite)

    binding.thirdText.setTextIfChanged(match.name)

    val info = match.matchInfo
    val firstText = binding.firstText
    val secondText = binding.secondText
    val fourthText = binding.fourthText

    val stakeChange = when (match.type) {
      MatchItemType.LINE -> {
        val time = timeFormatterLazy.value.formatTime(match.date)
        val betsInfo = info.comment.applyOnlySingleBets(match, itemContext)
        // A blank bets text leaves only the time; otherwise the time and the bets text go on two
        // separate lines.
        val possiblyTime = if (betsInfo.isBlank()) {
          time
        } else {
          "$time\n$betsInfo"
        }
        firstText.setTextIfChanged(possiblyTime)
        fourthText.setTextIfChanged(null)
        fourthText.setVisibleOrGone(false)
        secondText.setVisibleOrGone(false)
        null
      }

      MatchItemType.LIVE, MatchItemType.PREMATCH, MatchItemType.PREGAME_EXPECTED, MatchItemType.EARLY_BETS, MatchItemType.EXTENDED,
      MatchItemType.OUTRIGHT, MatchItemType.TOURNAMENT, MatchItemType.GAME, MatchItemType.OTHER -> {
        if (!match.wasStarted()) {
          // отличие от upcoming здесь лишь в том, что нет betsInfo
          val time = timeFormatterLazy.value.formatTime(match.date)
          firstText.setTextIfChanged(time)
          fourthText.setTextIfChanged(null)
          fourthText.setVisibleOrGone(false)
          secondText.setVisibleOrGone(false)
          null
        } else {
          // For a started match the score view is shown only when scoreAsString is not blank.
          val score = info.scoreAsString
          fourthText.setTextIfChanged(score)
          fourthText.setVisibleOrGone(score.isBlank().not())

          val matchInfoText = info.time
          val isAdditionalInfoEmpty = matchInfoText.isBlank()
          val additionalInfoText = info.comment.applyOnlySingleBets(match, itemContext)
          val isAdditionalBetsEmpty = additionalInfoText.isBlank()

          // With both texts present the result is "<time>, <bets>"; only bets gives the bets text;
          // only time gives the time; both blank falls back to the formatted match date.
          val text = when {
            isAdditionalInfoEmpty.not() && isAdditionalBetsEmpty.not() -> {
              "$matchInfoText, $additionalInfoText"
            }

            isAdditionalInfoEmpty -> {
              if (isAdditionalBetsEmpty) {
                val time = timeFormatterLazy.value.formatTime(match.date)
                time
              } else {
                additionalInfoText
              }
            }

            else -> {
              matchInfoText
            }
          }
          firstText.setTextIfChanged(text)
          // The secondary view is hidden on the live screen and shown on the other screens.
          secondText.setVisibleOrGone(item.matchesFrom != MatchesFrom.LIVE_SCREEN)
          null
        }
      }

      // Finished types show a fixed localized label in place of a time and keep the score if it
      // has one.
      MatchItemType.COMPLETED, MatchItemType.RESULTS, MatchItemType.ARCHIVE -> {
        val score = info.scoreAsString
        firstText.setTextIfChanged(completedTextLazy.value)
        fourthText.setTextIfChanged(score)
        fourthText.setVisibleOrGone(score.isBlank().not())
        secondText.setVisibleOrGone(false)
        null
      }
    }

    val couponListener = listener as? CouponListener
    val stakeChangeInPayload = payloads["MatchItem_stake_changes"] as? StakeChanges
    // A stake change delivered in the payload under "MatchItem_stake_changes" wins over the value
    // computed by the type switch.
    binding.stakesView.updateStakes(item.stakes, couponListener, stakeChangeInPayload ?: stakeChange)

    iconsLazy.value.bind(item)

    restoreScroll(previousMatchId)
  }
}
