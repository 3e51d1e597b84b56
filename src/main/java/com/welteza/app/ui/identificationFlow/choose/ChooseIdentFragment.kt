/*
 * Shows a list of identification options and reacts to a choice made in it. A view model, created
 * through a factory tied to the fragment's scope, publishes list state, and each non-null state
 * replaces the items of a FlexibleItemAdapter. That adapter is shown in a RecyclerView. The
 * adapter is given this fragment, which implements NavCmdEvents, so navigation commands passed to
 * navigate run against it. When the binding is created, the fragment sends the hosting activity a
 * toolbar model with a help image that runs IdentAboutNavCmd, and a back press runs
 * AuthFinishNavCmd instead of the default back handling.
 */
package com.welteza.app.ui.identificationFlow.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.uicore.BaseFragment
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.IdentAboutNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.RecyclerLayoutBinding
import app.identification2.ChooseIdentViewModel
import adapter.FlexibleItemAdapter
import app.profile.header.NavCmdEvents
import scope.FragmentScopeProvider
import app.support.chat.ToolbarActivityModel
import app.util.disableOverScrollBelowApi31
import app.util.sendModelToActivity
import app.viewmodel2.ScopedViewModels

class ChooseIdentFragment : BaseFragment<RecyclerLayoutBinding>(), NavCmdEvents {

    override fun getRootComponent(): app.uicore.BaseViewModel = viewModel
    /**
     * The view model is kept in this fragment's own viewModelStore, so it is created on first
     * access and then reused for the fragment's lifetime.
     */
    val viewModel: ChooseIdentViewModel by createViewModelLazy(
        ChooseIdentViewModel::class,
        { viewModelStore },
        factoryProducer = {
            ScopedViewModels.createFactory(
                this,
                ChooseIdentViewModel::class,
                null,
                FragmentScopeProvider.getScope(this)
            )
        }
    )
    override fun getScreen(): Screen =
        OtherScreens.CHOOSE_IDENTIFICATION

    /**
     * Created once with the fragment rather than with the view, so the same adapter and its items
     * are reattached whenever the view is recreated.
     */
    val adapter: FlexibleItemAdapter = FlexibleItemAdapter(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerLayoutBinding {
        // Inflates the layout and fails fast if a required child view is missing
        val view = inflater.inflate(R.layout.fragment_choose_ident, container, false)
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
        if (list == null) {
            // The resource name is looked up so the message names the view rather than its numeric
            // id.
            val resourceName = view.resources.getResourceName(R.id.list)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout's root must be a ConstraintLayout; any other root makes this cast throw.
        val layout = view as ConstraintLayout
        return RecyclerLayoutBinding(layout, list)
    }

    override fun bindComponents() {
        super.bindComponents()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and a null
        // state leaves the current items untouched.
        viewModel.state?.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                adapter.setItems(state)
            }
        })
    }

    override fun onBindingCreated(binding: RecyclerLayoutBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(this, ToolbarActivityModel(
            titleTW = R.string.identification.toTextWrapper(),
            rightAction = ToolbarActivityModel.ToolbarRightAction.Image(
                onClick = ToolbarActivityModel.ToolbarAction.ExecuteNavCmd(IdentAboutNavCmd),
                imageResId = R.drawable.ic_question
            )
        ))

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = WrappedLinearLayoutManager(context)
        binding.recyclerView.disableOverScrollBelowApi31()
    }

    /**
     * Returns true, so the back press is reported as handled after AuthFinishNavCmd runs.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    /**
     * The form argument is ignored; only the command is executed.
     */
    override fun navigate(form: String?, navCmd: NavCmd) {
        navCmd.execute(this)
    }
}
