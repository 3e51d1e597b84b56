/*
 * Shows the selectable server languages in a list and switches the app language when one is
 * chosen. The view model's viewItems fill the adapter. The adapter is given this fragment as its
 * Consumer, and accept takes a ServerLanguage. accept either switches at once or posts a yes/no
 * dialog tagged 707 that carries the chosen language. When trackEvent later sees 707, it reads
 * that language back from the event data and makes the same switch. onNavAction ties a reload of
 * the languages repository to nav action code 4100.
 */
package com.welteza.app.ui.selectLanguageFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import callbacks2.Consumer
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.ServerLanguage
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.FragmentSelectLanguageBinding
import adapter.FlexibleItemAdapter
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixreren.IxreRenFragmentArgs
import app.selectlanguage.SelectLanguageViewModel
import app.ui.toolbar.ToolbarController
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment

class SelectLanguageFragment : DrawerColorFragment<FragmentSelectLanguageBinding>(), NavActionHandler, Consumer {

    /**
     * Parsed lazily, so the arguments bundle is read only when navArgs or ixreRenBundle is first
     * used, not when the fragment is constructed.
     */
    private val navArgs by lazy {
        IxreRenFragmentArgs.fromBundle(safeArguments)
    }

    /**
     * This fragment is handed to the adapter as its Consumer, and accept is where a chosen
     * ServerLanguage is handled.
     */
    private val adapter = FlexibleItemAdapter(this)

    private val viewModel: SelectLanguageViewModel by viewModel()

    override val ixreRenBundle: IxreRenBundle
        get() = navArgs.ixreRenBundle

    override fun getRootComponent(): BaseViewModel =
        viewModel

    override fun getScreen(): Screen =
        Screen.LANGUAGE_SETTINGS

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSelectLanguageBinding {
        return FragmentSelectLanguageBinding.inflate(inflater, container, false)
    }

    override fun bindComponents() {
        super.bindComponents()

        viewModel.viewItems.observe(viewLifecycleOwner, Observer {
            // Null emissions are skipped, so the list keeps the last non-null items it was given.
            if (it != null) adapter.setItems(it)
        })
    }

    override fun onBindingCreated(binding: FragmentSelectLanguageBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // initialPrefetchItemCount sets how many items the layout manager prefetches when this
        // list sits nested inside another scrolling list; here it is 6.
        val linearLayoutManager =
            WrappedLinearLayoutManager(context).apply { initialPrefetchItemCount = 6 }

        binding.selectLanguageList.let {
            it.adapter = adapter
            it.layoutManager = linearLayoutManager
        }
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: FragmentSelectLanguageBinding
    ): ToolbarController {
        return createToolbarController(
            R.string.language_selection.toTextWrapper(),
            activity,
            binding.selectLanguageToolbarContainer
        )
    }

    override fun accept(value: Any?) {
        // Any value that is not a ServerLanguage, null included, is ignored.
        val serverLanguage = value as? ServerLanguage ?: return

        with(viewModel) {
            // Picking the language already in use does nothing: no switch and no dialog.
            if (languageSettings.getLanguage() == serverLanguage.language) return

            // Without coupons the language is switched at once, otherwise the user confirms first
            if (couponRepository.coupon.size == 0) {
                wannaChangeLanguageForce(serverLanguage)
            } else {
                // The id 707 and the language stored under CHANGE_LANGUAGE_DATA_KEY are what
                // trackEvent matches and reads back when the dialog reports its result.
                val uiMessage = DialogUIMessage.Builder()
                    .withMessage(R.string.dialog_change_language_description)
                    .withPositiveActionText(R.string.yes)
                    .withNegativeActionText(R.string.no)
                    .withData(CHANGE_LANGUAGE_DATA_KEY, serverLanguage)
                    .withId(707)
                    .create()
                postMessage(uiMessage)
            }
        }
    }

    override fun trackEvent(eventId: Int, data: Map<String, Any>) {
        super.trackEvent(eventId, data)

        when (eventId) {
            // Language change confirmed in the dialog
            707 -> {
                // If the event data holds no ServerLanguage under the key, the language stays as
                // it is.
                val serverLanguage = data[CHANGE_LANGUAGE_DATA_KEY] as? ServerLanguage
                    ?: return
                viewModel.wannaChangeLanguageForce(serverLanguage)
            }
        }
    }

    override fun getViewBackgrounds(
        config: ColorConfig, binding: FragmentSelectLanguageBinding
    ): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(
            arrayOf(binding.selectLanguageToolbarContainer),
            colorConfig = config
        )
    }

    override fun onNavAction(action: NavAction) {
        // Actions handled under code 4100 run this block, which reloads the languages repository.
        action.handleNavAction(4100, this) {
            viewModel.languagesRepository.reload()
        }
    }

    companion object {
        /**
         * The one key shared by the dialog data written in accept and the lookup in trackEvent.
         */
        private const val CHANGE_LANGUAGE_DATA_KEY = "CHANGE_LANGUAGE_DATA_KEY"
    }

}
