/*
 * Binds a top-match list item into its card views and runs the card's slide-and-pulse animation.
 * bind takes the payload copy of the item when one is present and fills the score or comment row
 * by match type, then the team names, the time title and the three stake rows. It also stores the
 * listener and match that the top-layout click handler reads later. Lazily read dimensions feed
 * the score-label width calculation and the divider offset. animatorSet slides the layouts left by
 * favouritesWidth, pulses the root scale, then slides back, and onRecycled and onDetached stop
 * this work so a reused holder starts at rest.
 */
package app.banner

import adapter.FlexibleBindingViewHolder
import adapter.className
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import callbacks2.CouponListener
import callbacks2.ValueListener
import com.welteza.app.bet.R
import com.welteza.app.model.TopMatchBindModel
import com.welteza.app.model.TopMatchUIModel
import com.welteza.app.model.applyOnlySingleBets
import com.welteza.app.model.wasStarted
import app.ui.binding.ItemTopMatchBinding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.items.main.TopMatchItem
import kotlin.math.roundToInt
import model.MatchStatus
import model.MatchType
import app.stake.view.FallbackTimeFormatter
import app.stake.view.StakeRowBinder
import app.util.getItemContext
import app.util.getItemString
import app.util.setAnimationProgress
import app.util.setLayoutWidth
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone

class TopMatchViewHolder(binding: ItemTopMatchBinding) :
  FlexibleBindingViewHolder<TopMatchItem, ItemTopMatchBinding>(binding) {

  /**
   * Set again on every bind from callbacks; it is null when callbacks is not a ValueListener, and
   * then clicks do nothing.
   */
  private var listener: ValueListener? = null
  /**
   * Last bound model, which the top-layout click handler reads.
   */
  var topMatch: TopMatchUIModel? = null
  var effectActive = false

  override fun bind(item: TopMatchItem, callbacks: Any?, payloads: HashMap<Any?, Any?>) {
    // A payload stored under the item's class name replaces the adapter's item, so partial updates
    // bind the newer data; with no such payload the item itself is used.
    val itemToBind: TopMatchItem = payloads[item.className] as? TopMatchItem ?: item

    listener = callbacks as? ValueListener
    val topMatchItem = itemToBind.topMatchUIModel
    topMatch = topMatchItem

    // The branch is chosen from item's match type, while the branch bodies read itemToBind's
    // model.
    when (item.topMatchUIModel.match.type) {
      // Prematch cards show no score labels, and the bottom title shows the filtered comment,
      // hidden when it is blank.
      MatchType.PREMATCH -> {
        setStakeMarketNames(null)
        val scoreText = topMatchItem.match.matchInfo.comment.applyOnlySingleBets(
          topMatchItem.match,
          getItemContext()
        )
        binding.bottomTitleView.setTextIfChanged(scoreText)
        binding.bottomTitleView.setVisibleOrGone(scoreText.isNotBlank())

        binding.footerBadgeIcon.setVisibleOrGone(topMatchItem.hasVideo)
        binding.badgeIconView.setVisibleOrGone(topMatchItem.match.status != MatchStatus.NORMAL)
        binding.footerIconView.setVisibleOrGone(topMatchItem.hasTimeline)
      }
      MatchType.LIVE -> {
        // A started live match shows the score labels and joins time and comment; a live match
        // that has not started shows the comment only.
        val wasStarted = topMatchItem.match.wasStarted()
        var secondaryText: String

        if (wasStarted) {
          setStakeMarketNames(topMatchItem.match.matchInfo.score)
          val statusText = topMatchItem.match.let { match ->
            val statusText = match.matchInfo.time
            val statusExists = statusText.isNotBlank()
            val scoreText = match.matchInfo.comment.applyOnlySingleBets(
              topMatchItem.match,
              getItemContext()
            )
            val scoreExists = scoreText.isNotBlank()

            // Example: time "45'" and comment "Goal" give "45', Goal"; time alone gives "45'";
            // otherwise the comment is used, and a blank comment hides the view.
            if (statusExists && scoreExists) {
              "$statusText, $scoreText"
            } else if (statusExists) {
              statusText
            } else {
              scoreText
            }
          }

          secondaryText = statusText
        } else {
          setStakeMarketNames(null)
          secondaryText = topMatchItem.match.matchInfo.comment.applyOnlySingleBets(
            topMatchItem.match,
            getItemContext()
          )
        }
        binding.bottomTitleView.setTextIfChanged(secondaryText)
        binding.bottomTitleView.setVisibleOrGone(secondaryText.isNotBlank())

        binding.footerBadgeIcon.setVisibleOrGone(topMatchItem.hasVideo)
        binding.badgeIconView.setVisibleOrGone(topMatchItem.match.status != MatchStatus.NORMAL)
        binding.footerIconView.setVisibleOrGone(topMatchItem.hasTimeline)
      }
      MatchType.OUTRIGHT -> {
        // Outright cards always show the score labels, and a blank comment falls back to the
        // match-completed string; all three badges are hidden.
        setStakeMarketNames(topMatchItem.match.matchInfo.score)
        val scoreText = topMatchItem.match.matchInfo.comment.applyOnlySingleBets(
          topMatchItem.match,
          getItemContext()
        ).ifBlank { completedText }
        binding.bottomTitleView.setTextIfChanged(scoreText)
        binding.bottomTitleView.setVisibleOrGone(scoreText.isNotBlank())

        binding.footerBadgeIcon.setVisibleOrGone(false)
        binding.badgeIconView.setVisibleOrGone(false)
        binding.footerIconView.setVisibleOrGone(false)
      }
      else -> {}
    }

    // The footer divider follows the highlight flag from the chosen item.
    binding.footerDivider.setVisibleOrGone(itemToBind.isHighlighted)

    binding.footerTitleView.setTextIfChanged(topMatchItem.match.team1Name)
    binding.footerSubtitleView.setTextIfChanged(topMatchItem.match.team2Name)

    // INVISIBLE rather than GONE keeps the divider's space when the item is collapsed, so the
    // layout does not shift.
    binding.topDivider.setVisibilityIfChanged(if (itemToBind.isExpanded) View.VISIBLE else View.INVISIBLE)
    // The effect payload picks an animated move over 100 ms instead of an instant jump. The offset
    // is 0 for a favourited match and negativeSpace otherwise, for example -8f when smallSpace is
    // 8 px.
    val effect = payloads["TopMatchItem_effect"] as? Boolean ?: false
    val translation =
      if (topMatchItem.favouriteMatchUIModel.isAdded) 0F else negativeSpace
    if (effect) {
      binding.bottomDivider.animate()
        .translationX(translation)
        .setDuration(100L)
        .start()
    } else {
      binding.bottomDivider.translationX = translation
    }
    //set live match start timer
    val showTimer = if (itemToBind.isLive) {
      // The timer shows only when the item is live and its match is LIVE and started; every other
      // combination hides it.
      when (topMatchItem.match.type) {
        MatchType.PREMATCH -> false
        MatchType.LIVE -> topMatchItem.match.wasStarted()
        MatchType.OUTRIGHT -> false
        else -> false
      }
    } else false
    binding.bottomValueView.setVisibleOrGone(showTimer)
    val date = topMatchItem.match.date
    val title = stakeBarHelper.formatTime(date)
    binding.topTitleView.setTextIfChanged(title)
    val stakeRows = sideViews
    val couponListener = callbacks as? CouponListener
    // The previous model comes from the payload when present and is null otherwise.
    val bindModel = TopMatchBindModel.create(
      true, topMatchItem,
      payloads["TopMatchItem_old_top_match_item"] as? TopMatchUIModel
    )
    // Left and right rows are always active and the center row only when the bind model says so,
    // yet all three rows are bound with the same coupon listener.
    stakeRows.leftItem.active = true
    stakeRows.rightItem.active = true
    stakeRows.centerItem.active = bindModel.isCenterVisible
    stakeRows.leftItem.bind(bindModel.leftData, couponListener)
    stakeRows.rightItem.bind(bindModel.rightData, couponListener)
    stakeRows.centerItem.bind(bindModel.centerData, couponListener)
  }

  /**
   * If the top animation is mid-play, it is cancelled and set to progress 1, so the card rests on
   * its end frame instead of a middle frame.
   */
  override fun onDetached() {
    effectActive = false
    binding.topAnimationView.apply {
      if (isAnimating) {
        cancelAnimation()
        setAnimationProgress(1f)
      }
    }
  }

  /**
   * Cancels the sequence and resets every translation and scale the animators write, then hides
   * the bottom layout that the sequence shows at start, so a recycled holder starts at rest.
   */
  override fun onRecycled() {
    animatorSet.apply {
      if (isRunning) cancel()
    }
    binding.topLayout.translationX = 0f
    binding.bottomLayout.translationX = 0f
    binding.topDivider.translationX = 0f
    binding.root.scaleX = 1f
    binding.root.scaleY = 1f
    binding.bottomLayout.setVisibleOrGone(false)
  }

  /**
   * A null pair hides both score views. Otherwise both get width = max(minWidth, measured first +
   * 2*padding, measured second + 2*padding). Example: minWidth 40, padding 6, first 20.4 → 20+12 =
   * 32, second 35.6 → 36+12 = 48, so both are 48 wide and the two score columns line up.
   */
  private fun setStakeMarketNames(stakeNames: Pair<String, String>?) {
    if (stakeNames == null) {
      binding.bottomSubtitleView.setTextIfChanged(null)
      binding.bottomSubtitleView.setVisibleOrGone(false)
      binding.bottomLabelView.setTextIfChanged(null)
      binding.bottomLabelView.setVisibleOrGone(false)
    } else {
      val expectedWidth = minWidth
      val subtitleViewWidth = binding.bottomSubtitleView.paint.measureText(stakeNames.first)
        .roundToInt() + horizontalPadding * 2
      var width = if (expectedWidth < subtitleViewWidth) {
        subtitleViewWidth
      } else {
        expectedWidth
      }

      val labelViewWidth = binding.bottomLabelView.paint.measureText(stakeNames.second)
        .roundToInt() + horizontalPadding * 2
      if (width < labelViewWidth) {
        width = labelViewWidth
      }

      binding.bottomSubtitleView.setTextIfChanged(stakeNames.first)
      binding.bottomSubtitleView.setLayoutWidth(width)
      binding.bottomSubtitleView.setVisibleOrGone(true)
      binding.bottomLabelView.setTextIfChanged(stakeNames.second)
      binding.bottomLabelView.setLayoutWidth(width)
      binding.bottomLabelView.setVisibleOrGone(true)

    }
  }

  /**
   * Resources are read on first use, which is the first score-label measurement.
   */
  private val horizontalPadding by lazy {
    getItemContext().resources.getDimensionPixelSize(R.dimen.modernScorePaddingHorizontal)
  }

  private val minWidth by lazy { getItemContext().resources.getDimensionPixelSize(R.dimen.modernScoreMinWidth) }

  private val completedText by lazy { getItemString(R.string.match_completed) }

  /**
   * Created at construction, unlike the lazy values around it.
   */
  private val stakeBarHelper = FallbackTimeFormatter(getItemContext())

  private val negativeSpace by lazy {
    getItemContext().resources.getDimensionPixelSize(R.dimen.smallSpace) * -1f
  }

  /**
   * Built once per holder on first bind, grouping the left, right and center view sets for
   * StakeRowBinder.
   */
  private val sideViews: StakeRowBinder by lazy {
    StakeRowBinder(
      getItemContext(),
      StakeRowBinder.StakeRowItem(
        binding.stakeLeftProgressBar,
        binding.stakeLeftNameTextView,
        binding.stakeLeftValueTextView,
        binding.stakeLeftLockImageView,
        binding.stakeLeftValueBackgroundView
      ),
      StakeRowBinder.StakeRowItem(
        binding.stakeRightProgressBar,
        binding.stakeRightNameTextView,
        binding.stakeRightValueTextView,
        binding.stakeRightLockImageView,
        binding.stakeRightValueBackgroundView
      ),
      StakeRowBinder.StakeRowItem(
        binding.stakeCenterProgressBar,
        binding.stakeCenterNameTextView,
        binding.stakeCenterValueTextView,
        binding.stakeCenterLockImageView,
        binding.stakeCenterValueBackgroundView
      )
    )
  }

   /**
    * Must be declared before animatorSet, because Kotlin runs property initializers in declaration
    * order and animatorSet's block reads this value.
    */
   val favouritesWidth = getItemContext().resources.getDimensionPixelSize(R.dimen.top_favourites_width).toFloat()

  init {
    // Clicking the top layout reports the bound match to the listener
    binding.topLayout.setOnClickAction {
      // Copying the mutable properties into locals lets the null checks smart-cast them.
      val currentListener = listener
      val currentTopMatch = topMatch
      if (currentListener != null && currentTopMatch != null) {
        currentListener.onValue(currentTopMatch.match)
      }
    }
  }

  /**
   * Full sequence: slide in 400 ms, then scale up 125 ms, scale down 125 ms, a 450 ms hold, then
   * slide out 400 ms, 1500 ms in all. It is built once per holder and started outside this code.
   */
  val animatorSet = run {
    val endListener = object : Animator.AnimatorListener {

      // Android's Animator calls onAnimationEnd after onAnimationCancel as well, so this flag
      // separates a normal end from a cancel; each start resets it.
      private var canceled = false

      override fun onAnimationRepeat(animation: Animator) = Unit

      override fun onAnimationEnd(animation: Animator) {
        // The top animation plays only after the slide-in finishes normally, and it overlaps the
        // scale pulse.
        if (!canceled) binding.topAnimationView.playAnimation()
      }

      override fun onAnimationCancel(animation: Animator) {
        canceled = true
      }

      override fun onAnimationStart(animation: Animator) {
        canceled = false
      }
    }

    val translationAnimatorIn = ValueAnimator.ofFloat(0F, favouritesWidth).apply {
      duration = 400L
      interpolator = FastOutSlowInInterpolator()
      addUpdateListener {
        // The value is negated so the layouts move left; at a favouritesWidth of 120 they end at
        // -120.
        binding.topLayout.translationX = (-1) * (it.animatedValue as Float)
        binding.bottomLayout.translationX = (-1) * (it.animatedValue as Float)
        binding.topDivider.translationX = (-1) * (it.animatedValue as Float)
      }
      addListener(endListener)
    }

    val translationAnimatorOut = ValueAnimator.ofFloat(favouritesWidth, 0F).apply {
      duration = 400L
      interpolator = FastOutSlowInInterpolator()
      addUpdateListener {
        binding.topLayout.translationX = (-1) * (it.animatedValue as Float)
        binding.bottomLayout.translationX = (-1) * (it.animatedValue as Float)
        binding.topDivider.translationX = (-1) * (it.animatedValue as Float)
      }
    }

    // The bottom layout is visible only while the whole outer sequence runs.
    val setAnimatorListener = object : Animator.AnimatorListener {

      override fun onAnimationRepeat(animation: Animator) = Unit

      override fun onAnimationEnd(animation: Animator) {
        binding.bottomLayout.setVisibleOrGone(false)

      }

      override fun onAnimationCancel(animation: Animator) = Unit

      override fun onAnimationStart(animation: Animator) {
        binding.bottomLayout.setVisibleOrGone(true)
      }

    }

    val scaleAnimatorIn = ValueAnimator.ofFloat(1f, 1.5f)
      .apply {
        duration = 125L
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
          binding.root.scaleX = it.animatedValue as Float
          binding.root.scaleY = it.animatedValue as Float
        }
      }
    val scaleAnimatorOut = ValueAnimator.ofFloat(1.5f, 1f)
      .apply {
        duration = 125L
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
          binding.root.scaleX = it.animatedValue as Float
          binding.root.scaleY = it.animatedValue as Float
        }
      }
    // With no update listener, this animator only acts as a 450 ms pause before the slide back.
    val expandAnimator = ValueAnimator.ofFloat(0f, 1f)
      .apply {
        duration = 450L
      }

    val set = AnimatorSet().apply {
      playSequentially(scaleAnimatorIn, scaleAnimatorOut, expandAnimator)
    }

    // The outer set holds the listener that shows and hides the bottom layout around the whole
    // sequence.
    AnimatorSet().apply {
      playSequentially(translationAnimatorIn, set, translationAnimatorOut)
      addListener(setAnimatorListener)
    }
  }
}
