/*
 * Shows and updates a popup anchored to the activity's root view, driven by a view state observed
 * with the activity as lifecycle owner. Each state either creates the popup (inflating the layout
 * and building an AnchoredPopup), re-shows it when rootIsVisible is true, or dismisses it and
 * drops the binding and cached values. The same pass then starts or cancels a delayed auto-close
 * job and pushes texts, fades, progress and Lottie settings into the current binding. Fields such
 * as lastAnimationRes and lastProgress remember what was last applied, so repeated states skip
 * redundant work. Dismissal resets them and asks the repository to refresh.
 */
package lansavo.component

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.NavCmd
import databinding.ComponentFastBetBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.contract.AppLogger
import app.popup.AnchoredPopup
import app.util.resolveThemeAttributeResourceId
import app.util.setClickableIfChanged
import app.util.setOnClickAction
import app.util.setTopMargin
import app.util.setVisibleOrGone
import app.util.setWrappedText

class LansaVoComponent(
    private val logger: AppLogger,
    private val activity: AppCompatActivity,
    private val viewModel: LansaVoComponentViewModel,
) {

    /**
     * Last requested visibility per view for setAlphaAnimated. A view not yet in the map counts as
     * hidden, so a first call with false does not animate.
     */
    private val visibilityMap = HashMap<View, Boolean>()
    private var binding: ComponentFastBetBinding? = null

    private var popup: AnchoredPopup? = null

    /**
     * Destination read by the popup's click action. When it is null, a click only dismisses.
     */
    private var navCmd: NavCmd? = null

    private var lastAnimationRes: Int? = null

    private var lastProgress: Float? = null

    /**
     * Holds the last needAutoClose value. It starts as null, so the first state always passes the
     * comparison below.
     */
    private var lastVisible: Boolean? = null
    private var autoCloseJob: Job? = null

    init {
        viewModel.viewState.observe(activity) { state ->
            val oldPopup = popup
            // A null rootIsVisible is treated like false.
            if (state.rootIsVisible == true) {
                if (oldPopup == null) {
                    oldPopup?.dismiss()
                    popup = null

                    val popupView = LayoutInflater.from(activity).inflate(R.layout.component_fast_bet, null)
                    val popupBinding = ComponentFastBetBinding.bind(popupView)
                    binding = popupBinding

                    popupBinding.innerLayout.setOnClickAction(NoOpViewHandler)
                    // Dismisses whichever popup is current at click time, which runs
                    // onDismissAction.
                    popupBinding.closeButton.setOnClickAction { popup?.dismiss() }

                    val builder = AnchoredPopup.Builder(popupView).apply {
                        dismissOnClick = true
                        autoDismiss = false
                        onClickAction = { navCmd?.let { viewModel.lansaVoRepository.navigate(it) } }
                        // Clearing the Lottie caches here forces the next popup to reload its
                        // animation and max progress, even if the state is unchanged.
                        onDismissAction = {
                            popup = null
                            lastAnimationRes = null
                            lastProgress = null
                            viewModel.lansaVoRepository.refresh()
                        }
                    }

                    val newPopup = AnchoredPopup(builder)
                    popup = newPopup
                    val rootView = activity.window.decorView.rootView
                    // Showing is posted to the root view's queue, so the binding updates further
                    // down in this callback run before the popup appears.
                    rootView.post { newPopup.show(rootView) }

                } else if (!oldPopup.popupWindow.isShowing) {
                    val rootView = activity.window.decorView.rootView
                    rootView.post { oldPopup.show(rootView) }
                }

            } else {

                // Only a popup that is still showing is dismissed. Either way, the binding and
                // fade memory are dropped below.
                if (oldPopup?.popupWindow?.isShowing == true) {
                    oldPopup.dismiss()
                }
                // With binding null, the update block below is skipped. Clearing visibilityMap
                // makes every view count as hidden again.
                binding = null
                visibilityMap.clear()

                lastAnimationRes = null
                lastProgress = null
            }

            // Only a change in needAutoClose restarts the timer. For example, true, true, true
            // keeps the first 3000 ms job, while true then false cancels it.
            if (lastVisible != state.needAutoClose) {
                lastVisible = state.needAutoClose
                autoCloseJob?.cancel()
                if (state.needAutoClose) {
                    autoCloseJob = activity.lifecycleScope.launch {
                        // runCatching also swallows the cancellation raised when the job is
                        // cancelled during the delay.
                        runCatching {
                            delay(durationAutoClose)
                            popup?.dismiss()
                        }
                    }
                }
            }

            binding?.let { bind ->
                val context = bind.innerLayout.context ?: return@let
                navCmd = state.rootClickNavCmd

                bind.innerLayout.setClickableIfChanged(state.rootClickable)
                bind.innerLayout.setTopMargin(context.resources.getDimensionPixelSize(state.popupMarginTopResId))

                bind.loading.setAlphaAnimated(state.loadingIsVisible)
                bind.progressBar.setAlphaAnimated(state.progressIsVisible)
                // The icon shows only alongside the progress bar and above 3. Progress 3 keeps it
                // hidden, while 4 fades it in.
                bind.lightningImageView.setAlphaAnimated(state.progressIsVisible && state.progress > 3)

                bind.titleTextView.setWrappedText(state.titleText)
                bind.messageTextView.setWrappedText(state.messageText)

                bind.closeButton.setClickableIfChanged(state.closeButtonIsVisible)
                bind.closeButton.setVisibleOrGone(state.closeButtonIsVisible)

                bind.progressBar?.apply {
                    // The progress is set without animation, and only when it differs from the
                    // bar's current value.
                    if (state.progress != progress) {
                        setProgressCompat(state.progress, false)
                    }
                }

                bind.lottie.apply {

                    // A changed resource cancels the current animation and rewinds it to 0 before
                    // loading. If it resolves to null, no new animation is set.
                    val animationRes = this.context.resolveThemeAttributeResourceId(state.lottieAttrId)
                    if (lastAnimationRes != animationRes) {
                        lastAnimationRes = animationRes
                        cancelAnimation()
                        progress = 0f
                        animationRes?.let { setAnimation(it) }
                    }

                    if (lastProgress != state.lottieMaxProgress) {
                        lastProgress = state.lottieMaxProgress
                        setMaxProgress(state.lottieMaxProgress)
                    }

                    val isVisible = state.lottieIsVisible
                    val isAnimated = setAlphaAnimated(isVisible)
                    // Playback starts only on a hidden-to-visible change, 200 ms after the fade
                    // begins. Staying visible does not restart it.
                    if (isAnimated && isVisible) {
                        activity.lifecycleScope.launch {
                            runCatching {
                                delay(200L)
                                playAnimation()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * @return true if the visibility actually changed
     */
    private fun View.setAlphaAnimated(visible: Boolean): Boolean {
        // Returns early when the target equals the stored one, so repeated states do not restart
        // fades. Views are faded by alpha only, with no change to their visibility flag.
        if (visible == (visibilityMap[this] ?: false)) return false else visibilityMap[this] = visible

        animate()
            .alpha(if (visible) 1.0f else 0.0f)
            .setDuration(action_duration)
            .start()

        return true
    }

    companion object {
        /**
         * Durations in milliseconds: fade 150, auto-close 3000.
         */
        private const val action_duration = 150L
        private const val durationAutoClose: Long = 3000
    }

    /**
     * Gives the inner layout a click handler that does nothing.
     */
    private object NoOpViewHandler : (View) -> Unit {
        override fun invoke(view: View) {
        }
    }
}
