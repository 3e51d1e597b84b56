/*
 * Shows the screen that confirms a successful phone verification, with a support action in the
 * toolbar and an OK button. It inflates its layout and checks that the description, animation, OK
 * button and title views exist before building the binding, though only the OK button and the root
 * are kept in it. A placeholder view model serves as the root component. Back runs FinishNavCmd,
 * and the OK button hands its clicks to ConfirmPhoneSuccessClickHandler.
 */
package com.welteza.app.ui.identificationFlow.confirmPhoneSuccses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.FinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.identification3.ConfirmPhoneSuccessClickHandler
import app.ui.binding.ConstraintTitleBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseFragment
import app.util.sendModelToActivity
import app.util.setOnClickAction
import app.ui.balance.PlaceholderViewModel

class ConfirmPhoneSuccessFragment : BaseFragment<ConstraintTitleBinding>() {

    //screen
    override fun getScreen(): Screen =
        OtherScreens.CONFIRM_PHONE_SUCCESS

    //viewModel
    override fun getRootComponent(): app.uicore.BaseViewModel = viewModel
    /**
     * Created lazily by Koin with no parameters; getRootComponent hands it to the base fragment.
     */
    val viewModel: PlaceholderViewModel by viewModel()

    /**
     * Back is reported as handled after FinishNavCmd runs, so no default back navigation follows.
     */
    override fun handleBack(): Boolean {
        FinishNavCmd.execute(this)
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintTitleBinding {
        val view = inflater.inflate(R.layout.fragment_confirm_phone_success, container, false)
        // id tracks the lookup in progress for the error message. The title check runs after the
        // root cast, and id switches to title_text_view only when that check fails, so a missing
        // title is still reported under its own name.
        var id = R.id.description_text_view
        if (ViewBindings.findChildViewById(view, R.id.description_text_view) as AppCompatTextView? != null) {
            id = R.id.lottie_animation_view
            if (ViewBindings.findChildViewById(view, R.id.lottie_animation_view) as LottieAnimationView? != null) {
                id = R.id.ok_button
                val okButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.ok_button)
                if (okButton != null) {
                    // A root that is not a ConstraintLayout fails here with a cast error, once the
                    // first three views have been found.
                    val root = view as ConstraintLayout
                    if (ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView? != null) {
                        return ConstraintTitleBinding(okButton, root)
                    }
                    id = R.id.title_text_view
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingCreated(binding: ConstraintTitleBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Unlike the code-entry step, this toolbar shows the support image action on the right.
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = R.string.identification.toTextWrapper(),
                rightAction = ToolbarActivityModel.ToolbarRightAction.Image.SUPPORT,
            )
        )

        binding.okButton.setOnClickAction(
            ConfirmPhoneSuccessClickHandler(this)
        )
    }
}
