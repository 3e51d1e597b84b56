/*
 * Shows a web page whose toolbar carries an update button, two subtitles and a download progress
 * bar. The view model is built from the URL and sendUpdateSeen in the navigation arguments, and
 * its view state drives those toolbar views. The host activity's type decides which toolbar
 * controller is built. The update-button click, the title multi-click and the view-state binding
 * act only when that controller is a BaseToolbar. A click on the update button reads the session
 * update config at that moment and either downloads or installs an APK, opens a link, or starts a
 * store update.
 */
package com.welteza.app.ui.lorbetia

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.lorbetia.LorbetiaFragmentArgs
import app.lorbetia.LorbetiaViewModel
import app.main2.DrawerHost
import app.main2.MainFlowHost
import app.ui.binding.WebProgressBinding
import app.ui.toolbar.ToolbarController
import app.uicore.MultiClickListener
import app.settings.UpdateSettings as UpdateState
import app.webview.WebViewBaseFragment
import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.InstallApkNavCmd
import com.welteza.app.model.navCmd.StoreUpdateNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import ui.toolbar2.ActivityToolbar
import ui.toolbar2.BaseToolbar
import ui.toolbar2.DrawerToolbar
import ui.toolbar2.FragmentToolbar
import app.ui.balance.AbstractWebViewModel
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LorbetiaFragment : WebViewBaseFragment() {

    /**
     * Parsed from safeArguments on first use. Both the view model factory and ixreRenBundle read
     * it, so whichever is touched first triggers the parse.
     */
    private val args: LorbetiaFragmentArgs by lazy {
        LorbetiaFragmentArgs.fromBundle(safeArguments)
    }
    /**
     * The URL and sendUpdateSeen flag are passed to the view model's constructor through Koin
     * parameters.
     */
    override val viewModel: LorbetiaViewModel by viewModel {
        parametersOf(args.url, args.sendUpdateSeen)
    }

    /**
     * Read through args on every access. createNavigationController passes it to whichever toolbar
     * it builds.
     */
    override val ixreRenBundle: IxreRenBundle get() = args.ixreRenBundle

    override fun getTitleWrapper(): TextWrapper = EmptyTextWrapper

    override fun getScreen(): Screen = Screen.LORBETIA

    override fun onBindingCreated(binding: WebProgressBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Null when the controller from createNavigationController is not a BaseToolbar.
        // setOnClickAction is then called on a null receiver.
        val baseToolbar = statusBarController as? BaseToolbar
        (baseToolbar?.updateButton).setOnClickAction {
            // The config is read at click time, not at bind time, so a config that arrives after
            // binding still decides the action.
            when (val updateState = viewModel.remoteSettingsGetter.sessionConfig) {
                is UpdateState.ApkSettings -> when (updateState.distributionSource.ordinal) {
                    // The first source downloads the APK inside the app, the second opens the link
                    0 -> {
                        val controller = viewModel.apkDownloadController
                        // Completed installs the downloaded file. NotExist or Error starts a
                        // download. Any other status does nothing on tap.
                        when (val status = controller.status.value) {
                            is ApkDownloadStatus.Completed -> viewModel.navigate(InstallApkNavCmd(status.file))
                            is ApkDownloadStatus.NotExist, is ApkDownloadStatus.Error -> controller.startDownload()
                            else -> Unit
                        }
                    }

                    1 -> viewModel.navigate(ExternalLinkNavCmd(updateState.latestWebUrl))
                    else -> Unit
                }

                is UpdateState.StoreSettings -> viewModel.navigate(StoreUpdateNavCmd(updateState))
                else -> Unit
            }
        }

        // The tap counting belongs to MultiClickListener; this only supplies deleteApk as its
        // action.
        baseToolbar?.titleView?.setOnClickListener(MultiClickListener {
            viewModel.deleteApk()
        })
    }

    override fun bindComponents() {
        super.bindComponents()

        // Nothing is observed if viewState itself is null, and null emissions are skipped.
        viewModel.viewState?.observe(viewLifecycleOwner) { viewState ->
            if (viewState == null) return@observe

            val baseToolbar = statusBarController as? BaseToolbar
            if (baseToolbar != null) {
                // Unwrapped once so the same string sets the subtitle text and the visibility of
                // both subtitle2View and subtitleImageView. For example, "" or "  " hides both
                // views.
                val subtitle2Value = viewState.subtitle2TW.unwrap()
                baseToolbar.updateButton.setVisibleOrGone(viewState.isUpdateButtonVisible)
                baseToolbar.subtitle1View.setTextIfChanged(viewState.subtitle1TW.unwrap())
                baseToolbar.subtitle2View.apply {
                    setTextIfChanged(subtitle2Value)
                    setVisibleOrGone(subtitle2Value.isNotBlank())
                }
                baseToolbar.subtitleImageView.setVisibleOrGone(subtitle2Value.isNotBlank())
                baseToolbar.progressBar.setVisibleOrGone(viewState.isDownloadingProgressBarVisible)
            }
        }
    }

    /**
     * Checks run in order, so an activity that is both a DrawerHost and a MainFlowHost gets a
     * DrawerToolbar. Any other activity gets a FragmentToolbar.
     */
    override fun createNavigationController(
        activity: FragmentActivity,
        binding: WebProgressBinding
    ): ToolbarController {
        val toolbarContainer = binding.toolbarContainer
        val toolbarIxreRenBundle = ixreRenBundle
        return when (activity) {
            is DrawerHost -> {
                DrawerToolbar(toolbarContainer, toolbarIxreRenBundle, activity)
            }

            is MainFlowHost -> {
                ActivityToolbar(
                    toolbarContainer,
                    toolbarIxreRenBundle,
                    activity
                )
            }

            else -> {
                FragmentToolbar(activity, toolbarContainer, toolbarIxreRenBundle)
            }
        }
    }

    override fun trackEvent(eventId: Int, data: Map<String, Any>) {
        // The event is always passed on first; the Lorbetia button click also opens the configured
        // external link, if one is set.
        super.trackEvent(eventId, data)
        if (eventId == EVENT_CLICKED_LORBETIA_BUTTON) {
            // This uses siteUrl, not the latestWebUrl that the update button opens. It is non-null
            // only under ApkSettings, so other configs only track the event.
            val externalLink = (viewModel.remoteSettingsGetter.sessionConfig as? UpdateState.ApkSettings)?.siteUrl
            if (externalLink != null) {
                viewModel.navigate(ExternalLinkNavCmd(externalLink))
            }
        }
    }

    companion object {
        /**
         * The event id that trackEvent compares against to decide whether to open siteUrl.
         */
        const val EVENT_CLICKED_LORBETIA_BUTTON = 9444
    }
}
