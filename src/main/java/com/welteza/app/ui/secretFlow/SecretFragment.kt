/*
 * Shows a list of items from SecretViewModel's state in a RecyclerView, under a toolbar that has a
 * share image. The view model's list feeds FlexibleItemAdapter, and item index selections and
 * navigation commands go back to the view model. The toolbar built in createNavigationController
 * is kept in toolbarHolder so that onBindingCreated can attach the share click to its right image.
 */
package com.welteza.app.ui.secretFlow

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import callback.IndexCallback
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.toolbar.ToolbarController
import databinding.SecretBinding
import app.profile.header.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.args.nav.MainNavFragmentArgs as SecretFragmentArgs
import app.args.nav.SecretViewModel
import app.args.nav.ShareTechInfoClickListener
import toolbar7.AbstractToolbar
import app.uicore.DrawerColorFragment
import app.util.setOnClickAction

class SecretFragment : DrawerColorFragment<SecretBinding>(), IndexCallback, NavCmdEvents {
    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle

    /**
     * Parsed from safeArguments on first access, so the first read of ixreRenBundle is what
     * triggers the parse.
     */
    private val args: SecretFragmentArgs by lazy { SecretFragmentArgs.fromBundle(safeArguments) }
    /**
     * Null until createNavigationController runs, so the share action reaches the toolbar image
     * only if that call happens before onBindingCreated.
     */
    private var toolbarHolder: AbstractToolbar? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SecretBinding {
        return SecretBinding.inflate(inflater, parent, false)
    }

    override fun getScreen(): Screen =
        Screen.SECRET
    internal val rootComponent: SecretViewModel by viewModel()
    override fun getRootComponent(): app.uicore.BaseViewModel = rootComponent

    /**
     * One adapter per fragment instance, with the fragment as its callback so index selections
     * arrive in onIndexSelected; it is re-attached to each new list view.
     */
    private val adapter = FlexibleItemAdapter(this)


    override fun bindComponents() {
        super.bindComponents()
        // If state is null nothing is observed, and a null list is skipped so the adapter keeps
        // its previous items.
        rootComponent.state?.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                adapter.setItems(items)
            }
        }
    }

    override fun onBindingCreated(binding: SecretBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.secretList.also {
            it.adapter = adapter
            it.layoutManager = WrappedLinearLayoutManager(context)
        }

        // The receiver is nullable; the action is set even when no toolbar was created
        (toolbarHolder?.rightImage).setOnClickAction(ShareTechInfoClickListener(this))
    }

    override fun onIndexSelected(index: Int) {
        // The selected index is stored as the count, e.g. selecting index 2 calls setCount(2).
        rootComponent.abTestStorage.setCount(index)
    }

    override fun navigate(tag: String?, navCmd: NavCmd) {
        // The tag is ignored and every command goes to the view model.
        rootComponent.postNavCommand(navCmd)
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: SecretBinding
    ): ToolbarController = AbstractToolbar.ToolbarFactory.create(
        titleTW = R.string.tech_information.toTextWrapper(),
        activity = activity,
        rightImageRes = R.drawable.ic_share,
        toolbarContainer = binding.secretToolbarContainer,
        ixreRenBundle = ixreRenBundle
    ).also {
        toolbarHolder = it
    }


    override fun getViewBackgrounds(config: ColorConfig, binding: SecretBinding) = createViewBackgrounds(
        arrayOf<View>(binding.secretToolbarContainer),
        config
    )
}
