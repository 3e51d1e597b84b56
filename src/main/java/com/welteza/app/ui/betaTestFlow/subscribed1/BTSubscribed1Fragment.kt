/*
 * Shows a beta-test screen from fragment_bt_subscribed_1 that has one click action, a
 * BTSubscribed1ClickAction on binding.labelText. createBinding inflates the layout, checks that
 * four views exist and keeps only the button and the ConstraintLayout root. onBindingCreated then
 * wires the click. The base class reaches the view model through obtainViewModel, and the first
 * call creates it with the needUpdate navigation argument.
 */
package com.welteza.app.ui.betaTestFlow.subscribed1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import ui.betatestflow.BetaTestBaseFragment
import app.pelsario.flow.PelsaRioViewModel
import app.ui.binding.SimpleRowBinding
import app.pelsario.flow.BTSubscribed1ClickAction
import app.pelsario.flow.BTSubscribed1FragmentArgs
import app.pelsario.flow.PelsaRioViewModel as BTSubscribed1ViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import app.viewmodel2.ScopedViewModels.createScopedViewModel as viewModelFactory
import org.koin.core.parameter.parametersOf
import scope.FragmentScopeProvider.getScope as fragmentScope
import app.util.setOnClickAction

class BTSubscribed1Fragment : BetaTestBaseFragment<SimpleRowBinding>() {

    /**
     * Parsed from safeArguments on first read, so the bundle is not read when the fragment is
     * constructed.
     */
    private val args by lazy { BTSubscribed1FragmentArgs.fromBundle(safeArguments) }

    // View model scoped to this fragment, created with the navigation argument as its parameter
    val viewModel by run {
        // Wrapped in a lambda so args.needUpdate is read only when the factory asks for
        // parameters, not while the property is being set up.
        val parameters = { parametersOf(args.needUpdate) }
        val ownerProducer = { this }
        createViewModelLazy(
            BTSubscribed1ViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { viewModelFactory(ownerProducer(), BTSubscribed1ViewModel::class, parameters, fragmentScope(this)) }
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SimpleRowBinding {
        val view = inflater.inflate(R.layout.fragment_bt_subscribed_1, container, false)

        // Reports the first required view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The description, title image and title text views are only checked to exist and their
        // results are dropped, so the binding keeps just the button and the root.
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_text_view) ?: missingView(R.id.description_text_view)
        val greatButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.great_button) ?: missingView(R.id.great_button)
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.title_image_view) ?: missingView(R.id.title_image_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view) ?: missingView(R.id.title_text_view)
        return SimpleRowBinding(greatButton, root)
    }

    override fun getScreen(): Screen =
        Screen.BT_SUBSCRIBED_1

    override fun onBindingCreated(binding: SimpleRowBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Attached once per created binding, after the base class has handled the binding.
        binding.labelText.setOnClickAction(BTSubscribed1ClickAction(this))
    }

    /**
     * Reading viewModel here triggers its lazy creation on the first call.
     */
    override fun obtainViewModel(): PelsaRioViewModel {
        return viewModel
    }
}
