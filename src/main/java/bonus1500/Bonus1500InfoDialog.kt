/*
 * Bottom sheet that shows a bonus attempt's title and message plus a bonus amount text, and closes
 * from its button. createBinding inflates the layout and builds FourTextBinding by hand.
 * onBindingCreated then fills the views from the "attempt" and "bonus_text" arguments.
 */
package bonus1500

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.balance.PlaceholderViewModel
import app.ui.binding.FourTextBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setTextResId
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.Bonus1500Attempts
import org.koin.androidx.viewmodel.ext.android.viewModel

class Bonus1500InfoDialog : BaseBottomSheetDialog<FourTextBinding>() {
    /**
     * Injected by Koin and handed to the base dialog through getViewModel.
     */
    private val viewModel: PlaceholderViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FourTextBinding {
        val root = inflater.inflate(
            R.layout.dialog_bonus_1500_info,
            container,
            false
        )

        // Required views are checked in order; the first missing one is reported
        var missingViewId = R.id.bonus_value_text_view
        // missingViewId is set before each lookup, so if, for example, the lottie view is absent,
        // the exception names R.id.lottie.
        val firstText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.bonus_value_text_view)
        if (firstText != null) {
            // The root is cast to ConstraintLayout only after the first view is found, and a
            // different root type throws ClassCastException.
            val layout = root as ConstraintLayout
            missingViewId = R.id.excellent_button
            val secondText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.excellent_button)
            if (secondText != null) {
                missingViewId = R.id.lottie
                // The Lottie view must exist, but it is not passed into FourTextBinding.
                if ((ViewBindings.findChildViewById(root, R.id.lottie) as LottieAnimationView?) != null) {
                    missingViewId = R.id.message_text_view
                    val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.message_text_view)
                    if (thirdText != null) {
                        missingViewId = R.id.title_text_view
                        val fourthText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.title_text_view)
                        if (fourthText != null) {
                            // The binding maps firstText to the bonus value, secondText to the
                            // button, thirdText to the message and fourthText to the title.
                            return FourTextBinding(
                                firstText,
                                secondText,
                                thirdText,
                                fourthText,
                                layout
                            )
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onBindingCreated(binding: FourTextBinding, savedInstanceState: Bundle?): Unit = with(binding) {
        secondText.setOnClickAction { dismissAllowingStateLoss() }

        // A missing arguments bundle passes null, and a missing "attempt" key passes
        // DEFAULT_ATTEMPT, which is 0.
        val attempt = Bonus1500Attempts.getByNumber(
            arguments?.getInt(
                "attempt",
                DEFAULT_ATTEMPT
            )
        )
        // When no attempt matches, the title and message keep their inflated text.
        if (attempt != null) {
            fourthText.setTextResId(attempt.titleResId)
            thirdText.setTextResId(attempt.messageResId)
        }
        // Without a "bonus_text" argument, the default bonus string resource is shown.
        val bonusString = arguments?.getString("bonus_text", null) ?: getStringRes(R.string.bonus_1500_dialog_bonus_text)
        firstText.setTextIfChanged(bonusString)
    }

    companion object {
        const val DEFAULT_ATTEMPT = 0
    }
}
