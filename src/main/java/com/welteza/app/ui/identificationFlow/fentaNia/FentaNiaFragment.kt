/*
 * Shows the identification-success screen, the value getScreen reports. createBinding inflates the
 * layout by hand and checks that four child views exist, but keeps only the ok button and the
 * root. onBindingCreated then sends the toolbar title to the activity and attaches
 * FentaNiaClickHandler to the ok button. A back press runs FinishNavCmd. The view model is built
 * lazily through a Koin factory tied to this fragment's scope.
 */
package com.welteza.app.ui.identificationFlow.fentaNia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.FinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import databinding.FragmentIdentSuccessfulBinding
import fentaNia.FentaNiaClickHandler
import scope.FragmentScopeProvider
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import app.ui.balance.PlaceholderViewModel
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.sendModelToActivity
import app.util.setOnClickAction

class FentaNiaFragment : BaseFragment<FragmentIdentSuccessfulBinding>() {

    /**
     * ownerProducer returns the fragment itself, so the view model is kept in this fragment's own
     * ViewModelStore. Its factory comes from Koin, using the scope FragmentScopeProvider returns
     * for this fragment. Nothing is built until viewModel is first read, for example through
     * getRootComponent.
     */
    private val viewModel: PlaceholderViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(
            PlaceholderViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                getViewModelFactory(
                    ownerProducer(),
                    PlaceholderViewModel::class,
                    qualifier = null,
                    scope = FragmentScopeProvider.getScope(this)
                )
            }
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentIdentSuccessfulBinding {
        val view = inflater.inflate(R.layout.fragment_ident_successful, parent, false)

        // Every required child view must be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The description, animation and title views are only checked for presence and are not
        // kept. If one is absent, inflation still fails, and the message names its resource.
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_text_view)
            ?: missingView(R.id.description_text_view)
        ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottie_animation_view)
            ?: missingView(R.id.lottie_animation_view)
        val okButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.ok_button)
            ?: missingView(R.id.ok_button)
        // The cast needs the layout's root element to be a ConstraintLayout; any other root throws
        // ClassCastException here.
        val root = view as ConstraintLayout
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
            ?: missingView(R.id.title_text_view)

        return FragmentIdentSuccessfulBinding(okButton, root)
    }

    /**
     * Returning true reports the back press as handled once FinishNavCmd has run.
     */
    override fun handleBack(): Boolean {
        FinishNavCmd.execute(this)
        return true
    }

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun getScreen(): Screen = OtherScreens.IDENTIFICATION_SUCCESS

    override fun onBindingCreated(binding: FragmentIdentSuccessfulBinding, savedInstanceState: Bundle?) {
        // super runs first, so the base setup is done before the toolbar model is sent and the
        // click action is attached.
        super.onBindingCreated(binding, savedInstanceState)
        sendModelToActivity(this, ToolbarActivityModel(R.string.identification.toTextWrapper()))

        binding.okButton.setOnClickAction(FentaNiaClickHandler(this))
    }
}
