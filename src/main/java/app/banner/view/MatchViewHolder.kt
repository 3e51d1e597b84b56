/*
 * Fills a full match card with the match name, score, a status line, the start time, stakes and
 * icons. Row taps and favourite taps are wired once in init, and the listeners they use are
 * refreshed on each bind from casts of the untyped listener. The status line depends on the match
 * type. Visibility of homeScoreText comes from two steps: the first decides whether the match
 * counts as started, and the second checks which screen is showing it.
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
import app.settings.items.MatchClassicItem
import app.stake.view.DebouncedClickListener
import app.stake.view.FallbackTimeFormatter
import app.stake.view.MatchItemViewsBinder
import app.ui.binding.MatchCardBinding
import app.util.getItemString
import app.util.itemContext
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone

class MatchViewHolder(binding: MatchCardBinding) :
  MatchStakesViewHolder<MatchClassicItem, MatchCardBinding>(binding, binding.stakesView) {

  /**
   * Both listeners are null whenever the bound listener lacks that interface, which turns the
   * matching click into a no-op.
   */
  private var actionListener: ValueListener? = null
  private var favouriteDelegate: AnimationResolver? = null
  private val timeFormatterLazy = lazy { FallbackTimeFormatter(itemContext) }
  private val iconsLazy = lazy {
    MatchItemViewsBinder(
      topView = binding.oddsText,
      videoView = binding.arrowImage,
      linkedView = binding.awayLogoImage,
      statusView = binding.rightBadgeImage,
      timelineView = binding.marketIconImage,
      favouriteView = binding.homeLogoImage,
      statisticsView = binding.leftBadgeImage
    )
  }
  private val completedTextLazy = lazy { getItemString(R.string.match_completed) }

  init {
    setOnClickAction(binding.contentLayout) {
      currentKey?.let { actionListener?.onValue(it) }
    }

    // The debounced handler receives NONE when nothing is bound or no resolver exists; otherwise
    // the resolver chooses the animation for the current match.
    binding.homeLogoImage.setOnClickListener(DebouncedClickListener({
      val match = currentKey ?: return@DebouncedClickListener AnimationResolver.Presets.NONE
      val delegate = favouriteDelegate ?: return@DebouncedClickListener AnimationResolver.Presets.NONE
      delegate.resolve(match)
    }, binding.homeLogoImage, binding.animationView))
  }

  override fun bind(item: MatchClassicItem, listener: Any?, payloads: HashMap<Any, Any>) {
    // A payload item stored under the class name replaces the bound item for partial rebinds.
    val item = (payloads[item.className()] as? MatchClassicItem) ?: item

    // The old id is read before currentKey changes, for restoreScroll at the end.
    val previousMatchId = currentKey?.id
    val match = item.match
    currentKey = match

    actionListener = listener as? ValueListener
    favouriteDelegate = listener as? AnimationResolver

    binding.separatorView.setVisibleOrGone(item.showFavourite)

    val scoreAwayName = match.name
    binding.awayScoreText.setTextIfChanged(scoreAwayName)

    val info = match.matchInfo
    val score = info.scoreAsString
    binding.timeText.setTextIfChanged(score)
    val isScoreEmpty = score.isBlank()
    // The score view depends only on whether the score is blank, whatever the match type.
    binding.timeText.setVisibleOrGone(isScoreEmpty.not())

    when (match.type) {
      MatchItemType.LINE,
      MatchItemType.LIVE, MatchItemType.PREMATCH, MatchItemType.PREGAME_EXPECTED, MatchItemType.EARLY_BETS, MatchItemType.EXTENDED,
      MatchItemType.OUTRIGHT, MatchItemType.TOURNAMENT, MatchItemType.GAME, MatchItemType.OTHER -> {
        val matchInfoText = info.time
        val isAdditionalInfoEmpty = matchInfoText.isBlank()
        val additionalInfoText = info.comment.applyOnlySingleBets(match, itemContext)
        val isAdditionalBetsEmpty = additionalInfoText.isBlank()

        // Unlike the compact row, having both texts blank gives an empty string here rather than
        // the formatted date.
        val text = when {
          isAdditionalInfoEmpty.not() && isAdditionalBetsEmpty.not() -> {
            "$matchInfoText, $additionalInfoText"
          }

          isAdditionalInfoEmpty -> {
            additionalInfoText
          }

          else -> {
            matchInfoText
          }
        }

        binding.homeNameText.apply {
          setTextIfChanged(text)
          // The line stays visible while a score exists, even with empty text; it is hidden only
          // when both the text and the score are blank.
          setVisibleOrGone(text.isBlank().not() || isScoreEmpty.not())
        }
      }

      MatchItemType.COMPLETED, MatchItemType.RESULTS, MatchItemType.ARCHIVE -> {
        binding.homeNameText.apply {
          setTextIfChanged(completedTextLazy.value)
          setVisibleOrGone(true)
        }
      }
    }

    // Yields true only for the non-LINE, non-finished types whose match has started; the lambda
    // parameter named score holds this flag.
    when (match.type) {
      MatchItemType.LINE -> false
      MatchItemType.LIVE, MatchItemType.PREMATCH, MatchItemType.PREGAME_EXPECTED, MatchItemType.EARLY_BETS, MatchItemType.EXTENDED,
      MatchItemType.OUTRIGHT, MatchItemType.TOURNAMENT, MatchItemType.GAME, MatchItemType.OTHER -> match.wasStarted()
      MatchItemType.COMPLETED, MatchItemType.RESULTS, MatchItemType.ARCHIVE -> false
    }.let { score ->
      if (score.not()) {
        // если не начался матч - всегда ничего не показываем
        false
      } else when(item.matchesFrom) {
        MatchesFrom.LIVE_SCREEN -> false
        MatchesFrom.SEARCH_SCREEN,
        MatchesFrom.FAVOURITES_SCREEN,
        MatchesFrom.CHAMP_MATCHES_SCREEN -> true
      }
    }.let { binding.homeScoreText.setVisibleOrGone(it) }

    // The start time is written for every match type, including finished ones.
    val formattedTime = timeFormatterLazy.value.formatTime(match.date)
    binding.titleText.setTextIfChanged(formattedTime)

    val couponListener = listener as? CouponListener
    val stakeChange = payloads["MatchItem_stake_changes"] as? StakeChanges
    // The stake change comes only from the payload and is null on a full bind.
    binding.stakesView.updateStakes(item.stakes, couponListener, stakeChange)

    iconsLazy.value.bind(item)

    restoreScroll(previousMatchId)
  }
}
