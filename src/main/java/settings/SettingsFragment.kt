/*
 * Shows a settings screen as a list: the Koin-provided SettingsViewModel builds the rows, and this
 * fragment observes them and pushes them into a FlexibleItemAdapter on a RecyclerView-style list.
 * Navigation requested from the list goes back through the view model's nav-command queue. The
 * fragment also handles the logout confirmation dialog: onShow posts it with DIALOG_LOGOUT as its
 * id, and trackEvent reacts when that id comes back.
 */
package settings

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.RegistrationNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.FragmentSettingsBinding
import ixreren.IxreRenFragmentArgs as SettingsFragmentArgs
import app.profile.header.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.callbacks4.ViewLifecycleListener
import app.ui.toolbar.ToolbarController
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment

abstract class SettingsFragment : DrawerColorFragment<FragmentSettingsBinding>(),
    ViewLifecycleListener, NavCmdEvents {

    /**
     * Parsed lazily because requireArguments() throws if it is read before arguments are attached.
     */
    private val navArgs by lazy { SettingsFragmentArgs.fromBundle(requireArguments()) }
    override val ixreRenBundle: IxreRenBundle get() = navArgs.ixreRenBundle

     val viewModel by viewModel<SettingsViewModel>()
    override fun getRootComponent(): BaseViewModel = viewModel

    /**
     * The adapter gets the fragment itself, which implements ViewLifecycleListener and
     * NavCmdEvents.
     */
    private val adapter = FlexibleItemAdapter(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        return FragmentSettingsBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Resets, on every resume, the same storage whose flow feeds viewItems in the view model.
        viewModel.notificationsStorage.reset()
    }

    override fun bindComponents() {
        super.bindComponents()

        // Observing with viewLifecycleOwner ends the observation when the view is destroyed. A
        // null emission is skipped, so the adapter keeps its last list.
        viewModel.viewItems?.observe(viewLifecycleOwner) { viewItems ->
            viewItems ?: return@observe
            adapter.setItems(viewItems)
        }
    }

    override fun onBindingCreated(binding: FragmentSettingsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.settingsList.adapter = adapter
        binding.settingsList.layoutManager = WrappedLinearLayoutManager(context)
    }

    override fun navigate(sender: String?, navCmd: NavCmd) {
        // Does not run the command here; it queues it on the view model.
        viewModel.postNavCommand(navCmd)
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: FragmentSettingsBinding
    ): ToolbarController {
        return createToolbarController(R.string.settings.toTextWrapper(), activity, binding.settingsToolbarContainer)
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: FragmentSettingsBinding
    ): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> {
        // Only the toolbar container gets a background from the colour config.
        return createViewBackgrounds(views = arrayOf<View>(binding.settingsToolbarContainer), colorConfig = config)
    }

    override fun onShow() {
        viewModel.postMessage(
            DialogUIMessage.Builder()
                .withMessage(R.string.settings_base_logout_message)
                .withPositiveActionText(R.string.ok)
                .withNegativeActionText(R.string.cancel)
                .withId(DIALOG_LOGOUT)
                .create()
        )
    }

    override fun onError() {
        RegistrationNavCmd(null, null, false).execute(this)
    }

    override fun onHide() {
        AuthorizeNavCmd().execute(this)
    }

    override fun trackEvent(event: Int, data: Map<String, Any>) {
        super.trackEvent(event, data)

        when (event) {
            DIALOG_LOGOUT -> {
                // Runs when the event id equals DIALOG_LOGOUT; any other event gets only the base
                // handling.
                stakeProcessor.setEnabled(true)
            }
        }
    }

    companion object {

        /**
         * Id shared by the dialog built in onShow and the check in trackEvent.
         */
        private const val DIALOG_LOGOUT = 5298
    }

}
