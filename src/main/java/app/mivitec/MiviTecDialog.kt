/*
 * Shows a bottom sheet for a placed Bet read from its fragment arguments, with a view model built
 * from that bet. The view model's state fills three label/value rows and switches the notification
 * opt-in controls. The sheet cannot be cancelled, so it closes only through the view model's
 * onCloseClick. Touching the sheet stops the view model's countdown. Checking the notifications
 * switch asks the view model to enable notifications.
 */
package app.mivitec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.bet.R
import com.welteza.app.model.Global
import com.welteza.app.model.IS_QA
import com.welteza.app.model.Screen
import com.welteza.app.model.SubscriptionClickType
import com.welteza.app.model.UITheme
import com.welteza.app.model.navCmd.NotificationsSettingsNavCmd
import com.welteza.app.model.navCmd.FenriNorNavCmd
import app.analytics2.SubscriptionClickEvent
import app.ui.bottomsheet.HistoryBottomSheet
import app.uicore.BaseViewModel
import app.util.AndroidUtils
import app.util.requireSerializableArgument
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import databinding.DialogBetSuccessBinding
import kotlinx.coroutines.launch
import model.Bet
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** @see R.layout.dialog_bet_success */
class MiviTecDialog : HistoryBottomSheet<DialogBetSuccessBinding>() {

    /**
     * False when there is no arguments bundle, and getBoolean also gives false when the key is
     * absent.
     */
    val canShare by lazy {
        arguments?.getBoolean(CAN_SHARE_KEY) ?: false
    }

    /**
     * Lazy, so the argument is read on first use, and that first use is when the view model is
     * created. A missing argument or a value that is not a Bet fails here.
     */
    private val placedBet by lazy {
        requireSerializableArgument(PLACED_BET_KEY) as Bet
    }

    /**
     * The placed bet is passed as the Koin parameter, so it must be in the arguments before the
     * view model is first touched.
     */
    private val viewModel by viewModel<MiviTecViewModel> {
        parametersOf(placedBet)
    }

    override fun getScreen(): Screen = Companion.screen

    override fun getViewModel(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBetSuccessBinding {
        return DialogBetSuccessBinding.inflate(inflater, container, false)
    }

    override fun subscribeObservers() {
        super.subscribeObservers()

        // Null states are skipped, and each text is set only when it differs from the current one.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState ?: return@observe

            binding?.apply {
                closeButton.setTextIfChanged(viewState.closeButtonText)
                line1LabelTextView.setTextIfChanged(viewState.line1.label)
                line1ValueTextView.setTextIfChanged(viewState.line1.value)

                line2LabelTextView.setTextIfChanged(viewState.line2.label)
                line2ValueTextView.setTextIfChanged(viewState.line2.value)

                line3LabelTextView.setTextIfChanged(viewState.line3.label)
                line3ValueTextView.setTextIfChanged(viewState.line3.value)

                val isVisibleNotificationsContent = viewState.isVisibleNotificationsContent
                val isEnabledNotifications = viewState.isEnabledNotifications

                // The row is shown and clickable only while notifications are off. If they are
                // already on, the row stays visible but is disabled.
                notificationsContent.apply {
                    if (isVisibleNotificationsContent) {
                        setEnabledIfChanged(!isEnabledNotifications)
                        setVisibleOrGone(true)
                    } else {
                        setEnabledIfChanged(false)
                        setVisibleOrGone(false)
                    }
                }

                notificationsSwitchCompat.apply {
                    // Reset to unchecked on every state, so checking it works as a one-shot
                    // trigger. The listener ignores the false value this sets.
                    this.isChecked = false
                    // Visible only when the content is shown and notifications are off. The texts
                    // and image below follow the same two flags, and all are hidden when the
                    // content is hidden.
                    setVisibleOrGone(if (isVisibleNotificationsContent) !isEnabledNotifications else false)
                }
                whenNotificationsEnabledTextView.setVisibleOrGone(if (isVisibleNotificationsContent) isEnabledNotifications else false)
                whenNotificationsDisabledTextView.setVisibleOrGone(if (isVisibleNotificationsContent) !isEnabledNotifications else false)
                whenNotificationsEnabledImageView.setVisibleOrGone(if (isVisibleNotificationsContent) isEnabledNotifications else false)
            }
        }
    }

    override fun onBindingCreated(binding: DialogBetSuccessBinding, savedInstanceState: Bundle?) {
        // -1 means the countdown is stopped, so only the first touch stops it. Returning false
        // lets the touch go on to other handlers.
        view?.setOnTouchListener { v, e ->
            if (viewModel.countDownSeconds.value != -1) {
                viewModel.countDownTimer.stopCountDown()
                viewModel.countDownSeconds.value = -1
            }
            false
        }

        // Back and outside taps don't dismiss the sheet.
        isCancelable = false

        // SYSTEM defers to the device theme. Any other value picks a fixed dark or light
        // animation.
        val isDark = when (Global.uiTheme) {
            UITheme.DARK -> true
            UITheme.LIGHT -> false
            UITheme.SYSTEM -> AndroidUtils.isDarkTheme(activity)
        }
        val resId = if (isDark) R.raw.lottie_done_dark else R.raw.lottie_done_light

        binding.lottieAnimationView.run {
            scaleX = 1.0f
            scaleY = 1.0f
            setAnimation(resId)
            // Playback stops at 70% of the animation.
            setMaxProgress(0.7f)
        }

        // Closing normally asks for the feedback dialog, while the share path below closes without
        // it.
        binding.closeButton.setOnClickAction { viewModel.onCloseClick(showFeedbackDialog = true) }
        binding.historyImageView.setOnClickAction { openHistoryAndDismiss() }

        binding.fenriNorTextView.setVisibleOrGone(canShare)
        binding.fenriNorImageView.apply {
            setVisibleOrGone(canShare)
            setOnClickAction {
                FenriNorNavCmd(placedBet = placedBet, fromScreen = screen).execute(activity)
                viewModel.onCloseClick(showFeedbackDialog = false)
            }
        }

        // Tapping the row checks the switch, which runs the same listener as toggling the switch
        // itself.
        binding.notificationsContent.setOnClickAction {
            binding.notificationsSwitchCompat.setChecked(true)
        }

        binding.notificationsSwitchCompat.setOnCheckedChangeListener { v, isChecked ->
            if (isChecked) {
                // Cancels job3 before the enable request, then reports the subscription click to
                // analytics.
                viewModel.job3?.cancel()
                viewModel.wannaEnableNotifications()
                analytics.onReportReady(SubscriptionClickEvent(SubscriptionClickType.SUBSCRIPTION_RESULT))
            }
        }

        // Long-pressing the second value opens notification settings only in QA builds.
        if (IS_QA) {
            binding.line2ValueTextView.setOnLongClickListener {
                viewModel.postNavCommand(NotificationsSettingsNavCmd)
                true
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The notifications storage is reset on every resume.
        viewModel.notificationsStorage.reset()
    }

    companion object {
        val screen = Screen.BET_SUCCESS_DIALOG

        private const val PLACED_BET_KEY = "placed_bet"
        private const val CAN_SHARE_KEY = "can_share"
    }
}
