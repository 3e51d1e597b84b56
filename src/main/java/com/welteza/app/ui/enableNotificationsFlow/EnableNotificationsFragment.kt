/*
 * Prompts the user to enable push notifications and closes itself once they are on. Koin builds
 * the view model in this fragment's scope from the navigation argument from. The permission
 * launcher hands its result to a bound listener, and the button click goes to a listener that
 * holds this fragment. On each resume the view model's storage is checked, and if notifications
 * are enabled an analytics event is sent, followed by a finish command.
 */
package com.welteza.app.ui.enableNotificationsFlow

import app.support.chat.ToolbarActivityModel
import app.analytics2.AppPermissionsEnableEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import com.welteza.app.model.AppPermissionsType
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.FinishNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import databinding.FragmentEnableNotificationsBinding
import app.nav.notifications.EnableNotificationsClickListener
import app.nav.notifications.EnableNotificationsFragmentArgs
import app.nav.notifications.NotificationsViewModel
import params.ParamsFactory
import app.listeners2.BoundPermissionListener
import scope.FragmentScopeProvider
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import androidx.activity.result.contract.ActivityResultContracts
import app.util.sendModelToActivity
import app.util.setOnClickAction
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class EnableNotificationsFragment :
    BaseFragment<FragmentEnableNotificationsBinding>() {
    companion object

    /**
     * requireArguments throws if the fragment was created without arguments. It is not evaluated
     * until the view model factory first asks for from.
     */
    private val args by lazy { EnableNotificationsFragmentArgs.fromBundle(requireArguments()) }

    // The view model receives its parameters built from the navigation arguments
    val viewModel: NotificationsViewModel by createViewModelLazy(
        NotificationsViewModel::class,
        { viewModelStore },
        factoryProducer = {
            KoinViewModelFactory(
                NotificationsViewModel::class,
                FragmentScopeProvider.getScope(this),
                null,
                { ParamsFactory.create(args.from) }
            )
        },
    )

    override fun getRootComponent(): BaseViewModel = viewModel
    override fun getScreen(): Screen = Screen.ENABLE_NOTIFICATIONS

    /**
     * The launcher is registered as a field initializer so it exists before the fragment starts,
     * which the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), BoundPermissionListener(this))

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // This runs on every resume, so it also fires when the screen comes back into view
            // after notifications were enabled. The event is reported before the finish command is
            // posted.
            if(notificationsStorage.isEnabled()){
                appReport.report(
                    AppPermissionsEnableEvent(
                        from = screen,
                        type = AppPermissionsType.PUSH
                    )
                )
                postNavCommand(FinishNavCmd)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEnableNotificationsBinding {
        return FragmentEnableNotificationsBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: FragmentEnableNotificationsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Sets the host toolbar to an empty title with no right-side action.
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = EmptyTextWrapper,
                rightAction = ToolbarActivityModel.ToolbarRightAction.NoneAction
            )
        )

        binding.enableNotificationsButton.setOnClickAction(EnableNotificationsClickListener(this))
    }
}
