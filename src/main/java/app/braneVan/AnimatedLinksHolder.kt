/*
 * Binds the balance header: four texts that switch between the shown and hidden balance, four
 * clickable areas sent to a LifecycleListener, and an animation view whose progress reflects the
 * hidden state. previousExpanded remembers the last bound hidden state, so bind can tell a real
 * toggle, which it animates, from a first bind or a rebind, which jumps to the end state.
 * onDetached ends any toggle still playing, and onRecycled clears that memory and stops the shake
 * animator.
 */
package app.braneVan

import android.animation.ValueAnimator
import app.balance.items.BalanceHeaderItem
import app.listeners.LifecycleListener
import app.ui.binding.LottieStatusBinding
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.util.animateAlpha
import app.util.animateLayoutDefault
import app.util.booleanToFloat
import app.util.getItemContext
import app.util.setAnimationProgress
import app.util.setAnimationSpeed
import app.util.setOnClickAction
import app.util.setTextIfChanged
import com.welteza.app.bet.R
import java.util.HashMap

class AnimatedLinksHolder(
    binding: LottieStatusBinding
) : FlexibleBindingViewHolder<BalanceHeaderItem, LottieStatusBinding>(binding) {
    private var actionListener: LifecycleListener? = null
    /**
     * Null means nothing has been bound since creation or recycling; despite its name it stores
     * isBalanceHidden.
     */
    private var previousExpanded: Boolean? = null
    /**
     * Shake for the animation view: translationX runs through 0, -s, s, -s, s, 0, where s is the
     * smallSpace dimension, over 700 ms. It is built once per holder, and this class only cancels
     * it.
     */
    val animator = run {
        val itemSpace = getItemContext().resources.getDimension(R.dimen.smallSpace)
        val animator = ValueAnimator.ofFloat(
            0f,
            -itemSpace,
            itemSpace,
            -itemSpace,
            itemSpace,
            0f,
        ).apply {
            duration = 700L

        }
        // Kind 0 makes the listener write each animated value to animationView.translationX.
        animator.addUpdateListener(TranslationAnimatorListener(0,binding))
        animator
    }

    init {
        binding.statusLayout.setOnClickAction {
            actionListener?.onWithdrawClick()
        }

        binding.footerLayout.setOnClickAction {
            actionListener?.onDepositClick()
        }

        binding.messageText.setOnClickAction {
            actionListener?.onPromoCodeClick()
        }

        binding.animationView.setOnClickAction {
            actionListener?.onBalanceVisibilityChanged()
        }
    }

    override fun bind(item: BalanceHeaderItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
        val viewModel = payloads[item.className] as? BalanceHeaderItem ?: item
        actionListener = listener as? LifecycleListener
        // This counts as a change only when there was an earlier bind. For example, previous null
        // and now true gives false, while previous false and now true gives true.
        val isExpandedChanged = (previousExpanded != null && (viewModel.isBalanceHidden != previousExpanded))

        previousExpanded = viewModel.isBalanceHidden

        binding.apply {
            subtitleText.setTextIfChanged(viewModel.balanceText)

            timeText.setTextIfChanged(viewModel.bonusBalanceText)

            titleText.setTextIfChanged(viewModel.balanceHiddenText)

            amountText.setTextIfChanged(viewModel.bonusBalanceHiddenText)

            subtitleText.animateAlpha((!viewModel.isBalanceHidden).booleanToFloat(),500, isExpandedChanged)

            timeText.animateAlpha((!viewModel.isBalanceHidden).booleanToFloat(),500, isExpandedChanged)

            titleText.animateAlpha(viewModel.isBalanceHidden.booleanToFloat(),500,isExpandedChanged)

            amountText.animateAlpha(viewModel.isBalanceHidden.booleanToFloat(),500,isExpandedChanged)

            animationView.apply {
                if (isExpandedChanged) {
                    // The sign of the speed sets the direction, so a toggle runs toward progress 1
                    // when hidden and back toward 0 when shown, the same end states the else
                    // branch jumps to.
                    setAnimationSpeed(if (viewModel.isBalanceHidden) 5f else -5f)

                    playAnimation()
                    animateLayoutDefault(contentLayout)
                } else {
                    // Without a toggle the view jumps straight to the end state, so a first bind
                    // or a rebind plays no animation.
                    setAnimationProgress(if (viewModel.isBalanceHidden) 1f else 0f)
                }
            }
        }
    }

    override fun onDetached() {
        with(binding.animationView) {
            // An animation still running at detach is stopped and set to its end state.
            if (isAnimating) {
                cancelAnimation()
                // previousExpanded false means the balance is shown, so progress 0; true or null
                // gives 1.
                setAnimationProgress(if (previousExpanded == false) 0f else 1f)
            }
        }

    }

    override fun onRecycled() {
        // Cleared so the next bind on this holder counts as a first bind and does not animate.
        previousExpanded = null
        if (animator.isRunning) {
            animator.cancel()
        }

        binding.animationView.apply {
            // Resets any offset left by a cancelled shake, because cancel leaves the last animated
            // value in place.
            translationX = 0f
        }
    }
}
