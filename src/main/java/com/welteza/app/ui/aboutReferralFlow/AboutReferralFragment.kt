/*
 * Shows one referral's details as a recycler list under a toolbar titled with that referral's
 * phone or login. Navigation arguments are parsed lazily, and the referral they carry is passed to
 * the view model as its parameter. The view model's LiveData items feed the adapter once
 * components are bound.
 */
package com.welteza.app.ui.aboutReferralFlow

import app.nav.aboutreferral.AboutReferralFragmentArgs
import app.nav.aboutreferral.AboutReferralViewModel
import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.RecyclerFrameLayoutBinding
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.toolbar2.TitleToolbar
import app.ui.toolbar.ToolbarController

/**
 * @see [AboutReferralViewModel]
 */
class AboutReferralFragment : DrawerColorFragment<RecyclerFrameLayoutBinding>(), NavActionHandler {

    /**
     * Kept lazy so the arguments are read when first needed; the view model factory, the title and
     * the ixreRenBundle getter all share this one parsed instance.
     */
    private val argsLazy = lazy { AboutReferralFragmentArgs.fromBundle(safeArguments) }

    private val adapter = FlexibleItemAdapter(this)

    /**
     * The referral from the arguments becomes the view model's parameter, so the arguments must be
     * present before the view model is first touched.
     */
    private val viewModelLazy = viewModel<AboutReferralViewModel> {
        parametersOf(argsLazy.value.getAboutReferralScreenBundle().referral)
    }

    override val ixreRenBundle: IxreRenBundle
        get() = argsLazy.value.getIxreRenBundle()

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        RecyclerFrameLayoutBinding.inflate(layoutInflater, container, false)

    override fun getRootComponent(): BaseViewModel = viewModelLazy.value

    override fun getScreen(): Screen = OtherScreens.ABOUT_REFERRAL

    override fun bindComponents() {
        super.bindComponents()

        with(viewModelLazy.value) {
            // When items is null nothing is observed; null emissions are skipped, so the adapter
            // keeps its previous list.
            items?.observe(viewLifecycleOwner) { list ->
                if (list != null) adapter.setItems(list)
            }
        }
    }

    override fun onBindingCreated(binding: RecyclerFrameLayoutBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // If the status bar controller is not a TitleToolbar, no title is set.
        statusBarController.let { it as? TitleToolbar }.let { it?.titleTextView }?.setText(argsLazy.value.getAboutReferralScreenBundle().referral.phoneOrLogin)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = WrappedLinearLayoutManager(context)
    }

    /**
     * The toolbar starts with an empty title; onBindingCreated sets the referral's phone or login
     * as the title.
     */
    override fun createNavigationController(activity: FragmentActivity, binding: RecyclerFrameLayoutBinding): ToolbarController =
        createToolbarController(
            titleTW = EmptyTextWrapper,
            activity = activity,
            toolbarContainer = binding.root
        )

    override fun onNavAction(action: NavAction) {
        // On a matching action the view model loads the referral again.
        action.handleNavAction(4100, this) {
            val viewModel = viewModelLazy.value
            viewModel.load()
        }
    }

    /**
     * Only the root view gets a background from the color config.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: RecyclerFrameLayoutBinding) =
        createViewBackgrounds(
            arrayOf<View>(binding.root),
            colorConfig = config
        )
}
