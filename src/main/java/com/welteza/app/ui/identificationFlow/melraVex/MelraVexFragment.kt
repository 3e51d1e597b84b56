/*
 * Shows the identification-failed screen, whose content comes from a MelraVexBundle taken from the
 * fragment arguments. createBinding inflates the layout and checks that thirteen child views
 * exist, then builds the binding from five of them plus the root. onBindingCreated sends a toolbar
 * with a title and a support image action. It shows the try-again button only when the bundle
 * carries an identMethod, and takes the title and message resource ids from the bundle's
 * melraVexState. The choose-other-method button always gets a ChooseIdentClickHandler. A back
 * press runs AuthFinishNavCmd and is reported as handled.
 */
package com.welteza.app.ui.identificationFlow.melraVex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.MelraVexBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import databinding.FragmentIdentFailedBinding
import melravex.ChooseIdentClickHandler
import melravex.MelraVexFragmentArgs
import melravex.MelraVexViewModel
import melravex.IdentMethodClickHandler
import scope.FragmentScopeProvider
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.sendModelToActivity
import app.util.setOnClickAction
import app.util.setTextResId
import app.util.setVisibleOrGone

class MelraVexFragment : BaseFragment<FragmentIdentFailedBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The arguments are parsed only on first access. Here that is in onBindingCreated, when the
     * fragment's arguments are already attached, and the parsed bundle is reused after that.
     */
    private val bundle: MelraVexBundle by lazy {
        MelraVexFragmentArgs.fromBundle(safeArguments).melraVexBundle
    }

    /**
     * ownerProducer is the fragment, so the view model is kept in this fragment's ViewModelStore.
     * Its Koin factory uses the scope FragmentScopeProvider gives for this fragment. Creation
     * waits until viewModel is first read.
     */
    private val viewModel: MelraVexViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(
            MelraVexViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                getViewModelFactory(
                    ownerProducer(),
                    MelraVexViewModel::class,
                    qualifier = null,
                    scope = FragmentScopeProvider.getScope(this)
                )
            }
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentIdentFailedBinding {
        val view = inflater.inflate(R.layout.fragment_ident_failed, parent, false)

        // Every required child view must be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Dividers, chevrons, icons, button labels and the animation are only checked for
        // presence. If any is absent, inflation throws, and the message names its resource.
        ViewBindings.findChildViewById<View>(view, R.id.bottom_divider)
            ?: missingView(R.id.bottom_divider)
        val chooseOtherMethodButton =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.choose_other_method_button)
                ?: missingView(R.id.choose_other_method_button)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.choose_other_method_button_chevron_image_view)
            ?: missingView(R.id.choose_other_method_button_chevron_image_view)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.choose_other_method_button_image_view)
            ?: missingView(R.id.choose_other_method_button_image_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.choose_other_method_button_text_view)
            ?: missingView(R.id.choose_other_method_button_text_view)
        ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottie_animation_view)
            ?: missingView(R.id.lottie_animation_view)
        val messageTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.message_text_view)
                ?: missingView(R.id.message_text_view)
        // The cast needs a ConstraintLayout as the layout root; any other root throws
        // ClassCastException.
        val root = view as ConstraintLayout
        val titleTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
                ?: missingView(R.id.title_text_view)
        val tryAgainButton =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.try_again_button)
                ?: missingView(R.id.try_again_button)
        ViewBindings.findChildViewById<View>(view, R.id.try_again_button_bottom_divider)
            ?: missingView(R.id.try_again_button_bottom_divider)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.try_again_button_chevron_image_view)
            ?: missingView(R.id.try_again_button_chevron_image_view)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.try_again_button_image_view)
            ?: missingView(R.id.try_again_button_image_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.try_again_button_text_view)
            ?: missingView(R.id.try_again_button_text_view)

        // The binding keeps only the root and the four views that onBindingCreated touches: both
        // buttons and the title and message texts.
        return FragmentIdentFailedBinding(root, chooseOtherMethodButton, messageTextView, titleTextView, tryAgainButton)
    }

    /**
     * Back runs AuthFinishNavCmd rather than the FinishNavCmd that the success screen uses, then
     * returns true to report the press as handled.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun getScreen(): Screen = OtherScreens.IDENTIFICATION_FAILED

    override fun onBindingCreated(binding: FragmentIdentFailedBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Named arguments set both the toolbar title and the support image shown as the right-hand
        // action.
        sendModelToActivity(
            this,
            ToolbarActivityModel(
                titleTW = R.string.identification.toTextWrapper(),
                rightAction = ToolbarActivityModel.ToolbarRightAction.Image.SUPPORT
            )
        )

        // This first read of bundle triggers the lazy parse. Both values below come from that
        // single parsed instance.
        val identMethod = bundle.identMethod
        val melraVexUiEntity = bundle.melraVexState

        // Try again is offered only when the failed method is known
        binding.tryAgainButton.setVisibleOrGone(identMethod != null)
        // identMethod is a local val, so it is smart-cast to non-null here. When it is null, the
        // button stays gone and no click action is attached, so a hidden button never holds a
        // stale handler.
        if (identMethod != null) {
            binding.tryAgainButton.setOnClickAction(IdentMethodClickHandler(identMethod, this))
        }

        // Unlike the success screen, whose texts come from the layout, this screen takes its title
        // and message from the bundle's melraVexState.
        binding.titleTextView.setTextResId(melraVexUiEntity.titleResId)
        binding.messageTextView.setTextResId(melraVexUiEntity.messageResId)
        // This button is wired whether or not identMethod is present, so it is the one action the
        // bundle cannot hide.
        binding.chooseOtherMethodButton.setOnClickAction(ChooseIdentClickHandler(this))
    }
}
