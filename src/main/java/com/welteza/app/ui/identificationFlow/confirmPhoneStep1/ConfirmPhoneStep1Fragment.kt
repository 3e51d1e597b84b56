/*
 * Runs the first step of phone confirmation: it shows text and a loading button whose state comes
 * from ConfirmPhoneStep1ViewModel. Binding creation checks that five child views exist but keeps
 * only the root, the description view and the send button. The state observer then pushes the
 * button model and HTML-formatted text into the binding on each update. A tap on the send button
 * goes to SendCodeClickListener, which is given this fragment. The toolbar shows only a title, and
 * a back press runs AuthFinishNavCmd and is consumed.
 */
package com.welteza.app.ui.identificationFlow.confirmPhoneStep1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.uicore.BaseFragment
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import confirmphone.step1.ConfirmPhoneStep1ViewModel
import confirmphone.step1.SendCodeClickListener
import app.ui.binding.LoadingButtonScrollBinding
import scope.FragmentScopeProvider
import app.support.chat.ToolbarActivityModel
import app.util.fromHtml
import app.util.sendModelToActivity
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.viewmodel2.ScopedViewModels

class ConfirmPhoneStep1Fragment : BaseFragment<LoadingButtonScrollBinding>() {

    override fun getRootComponent(): app.uicore.BaseViewModel = viewModel
    val viewModel: ConfirmPhoneStep1ViewModel by createViewModelLazy(
        ConfirmPhoneStep1ViewModel::class,
        { viewModelStore },
        factoryProducer = {
            ScopedViewModels.createFactory(
                this,
                ConfirmPhoneStep1ViewModel::class,
                null,
                FragmentScopeProvider.getScope(this)
            )
        }
    )
    override fun getScreen(): Screen =
        OtherScreens.CONFIRM_PHONE_STEP_1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoadingButtonScrollBinding {
        // Inflates the layout and reports the first required child view that is missing
        val view = inflater.inflate(R.layout.fragment_confirm_phone_step_1, container, false)
        // missingId is moved to the next required id just before that view is checked, so on
        // failure it names the first missing view. For example, if content and
        // description_text_view exist but lottie_animation_view does not, the error reports
        // lottie_animation_view.
        var missingId = com.appsflyer.R.id.content
        // The content and lottie views are only checked for existence; they are not stored in the
        // binding.
        if (ViewBindings.findChildViewById(view, com.appsflyer.R.id.content) as ConstraintLayout? != null) {
            missingId = R.id.description_text_view
            val descriptionTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_text_view)
            if (descriptionTextView != null) {
                missingId = R.id.lottie_animation_view
                if (ViewBindings.findChildViewById(view, R.id.lottie_animation_view) as LottieAnimationView? != null) {
                    // The root is cast to NestedScrollView before the remaining checks, so a
                    // different root type throws a ClassCastException rather than the missing-view
                    // error.
                    val root = view as NestedScrollView
                    val sendButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.send_button)
                    if (sendButton != null) {
                        // title_text_view is also required to exist, although the binding is built
                        // without it.
                        if (ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView? != null) {
                            return LoadingButtonScrollBinding(root, descriptionTextView, sendButton)
                        }
                        missingId = R.id.title_text_view
                    } else {
                        missingId = R.id.send_button
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindComponents() {
        super.bindComponents()

        // A null state is skipped, and so is any update that arrives while the binding is null
        // because no view exists.
        viewModel.state?.observe(viewLifecycleOwner, Observer { state ->
            if (state == null) return@Observer
            with(binding ?: return@Observer) {
                // The button's look is driven entirely by the model in the current state.
                LoadingButton.applyModel(sendButton, state.buttonModel)
                // The text is parsed as HTML and only written when it differs from what is shown.
                titleText.setTextIfChanged(state.descriptionText.unwrap().fromHtml())
            }
        })
    }

    override fun onBindingCreated(binding: LoadingButtonScrollBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(this, ToolbarActivityModel(
            titleTW = R.string.identification.toTextWrapper(),
            rightAction = ToolbarActivityModel.ToolbarRightAction.NoneAction
        ))

        // Each tap is delegated to SendCodeClickListener, which receives this fragment.
        binding.sendButton.setOnClickAction(SendCodeClickListener(this))
    }

    /**
     * Returning true marks the back press as handled once AuthFinishNavCmd has run.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    companion object {

        /**
         * As a const val, the value 0 is inlined wherever index is read.
         */
        const val index = 0
    }
}
