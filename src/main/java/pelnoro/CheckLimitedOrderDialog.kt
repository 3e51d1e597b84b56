/*
 * Shows a bottom-sheet dialog that displays the stored full name, date of birth and passport
 * series and number before moving on. createBinding inflates the layout and verifies its required
 * children. onBindingCreated then fills the fields from PassportIdentStorage and wires the two
 * buttons. The view model and the storage both come from the fragment's Koin scope and are
 * resolved lazily, so neither exists until first use. The view model carries the navigation
 * pipeline used for the next step.
 */
@file:OptIn(KoinInternalApi::class)

package pelnoro

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import app.livechat2.PassportIdentStorage
import app.ui.binding.ConstraintTextListBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.setOnClickAction
import app.util.setTextIfChanged
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.IdentInnAndSnilsNavCmd
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class CheckLimitedOrderDialog : BaseBottomSheetDialog<ViewBinding>() {

    /**
     * The dialog is its own ViewModelStoreOwner, so the view model lives in this fragment's store.
     * A Koin factory builds it from this fragment's scope on first access.
     */
    private val viewModel: CheckLimitedOrderViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(
            CheckLimitedOrderViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { KoinViewModelFactory(CheckLimitedOrderViewModel::class, getKoinScope()) }
        )
    }
    /**
     * Fetched from the Koin scope on first use, under a lock, and kept for this dialog instance.
     */
    private val passportOrder: PassportIdentStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(PassportIdentStorage::class)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        // Inflated unattached; when parent is null, no layout parameters come from it.
        val view = inflater.inflate(R.layout.dialog_check_limited_order, parent, false)
        // Every child below is required; the id of the first missing one is reported
        var missingId = R.id.all_is_right_button
        val allIsRightButton: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.all_is_right_button)
        if (allIsRightButton != null) {
            missingId = R.id.date_of_birth_label_text_view
            // The label views, the animation, the subtitle and the title are only checked for
            // presence and are not passed to the binding.
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_of_birth_label_text_view) != null) {
                missingId = R.id.date_of_birth_value_text_view
                val dateOfBirthValueTextView: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_of_birth_value_text_view)
                if (dateOfBirthValueTextView != null) {
                    missingId = R.id.edit_button
                    val editButton: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.edit_button)
                    if (editButton != null) {
                        missingId = R.id.full_name_label_text_view
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.full_name_label_text_view) != null) {
                            missingId = R.id.full_name_value_text_view
                            val fullNameValueTextView: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.full_name_value_text_view)
                            if (fullNameValueTextView != null) {
                                missingId = R.id.lottie_animation_view
                                if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottie_animation_view) != null) {
                                    missingId = R.id.passport_label_text_view
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.passport_label_text_view) != null) {
                                        missingId = R.id.passport_value_text_view
                                        val passportValueTextView: AppCompatTextView? =
                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.passport_value_text_view)
                                        if (passportValueTextView != null) {
                                            // The root cast happens only after the value views are
                                            // found; a root that is not a ConstraintLayout throws
                                            // ClassCastException.
                                            val rootLayout = view as ConstraintLayout
                                            missingId = R.id.subtitle_text_view
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.subtitle_text_view) != null) {
                                                missingId = R.id.title_text_view
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view) != null) {
                                                    // Only the root, the two buttons and the three value
                                                    // views go into the binding, six arguments in all.
                                                    return ConstraintTextListBinding(
                                                        rootLayout,
                                                        allIsRightButton,
                                                        dateOfBirthValueTextView,
                                                        editButton,
                                                        fullNameValueTextView,
                                                        passportValueTextView
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup failed, and missingId names the first absent view,
        // for example title_text_view when everything before it exists.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Reading the delegate here creates the view model on the first call.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onBindingCreated(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        // The cast holds for the binding built by createBinding and, as a statement, smart-casts
        // viewBinding for the block below.
        viewBinding as ConstraintTextListBinding

        with(viewBinding) {
            // The order is read once here, and each field below is filled from that single result.
            val order = passportOrder.getOrder()
            valueText.setTextIfChanged(order.fullName)
            subtitleText.setTextIfChanged(order.dateOfBirth)
            // Series and number are joined by one space, so series AB and number 123 show as "AB
            // 123".
            valueTwoText.setTextIfChanged("${order.passportSeries} ${order.passportNumber}")

            // Edit closes the dialog directly, back to the form, and it still dismisses after the
            // state has been saved.
            titleText.setOnClickAction {
                dismissAllowingStateLoss()
            }

            // All is right: dismissal is requested through the view model before navigating to the
            // next ident step.
            footerText.setOnClickAction {
                viewModel.postNavCommand(DismissDialogNavCmd())
                // Navigation goes straight to the pipeline held by the view model, while the
                // dismissal goes through postNavCommand.
                viewModel.navCmdPipeline.navigate(IdentInnAndSnilsNavCmd)
            }
        }
    }
}
