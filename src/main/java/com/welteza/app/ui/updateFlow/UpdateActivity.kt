/*
 * Shows an app-update screen that mirrors an UpdateViewModel onto hand-built views. createBinding
 * inflates activity_update and checks every required child view, failing fast with the missing
 * view's resource name. onBindingCreated attaches the click handlers and puts the shared adapter
 * on the list. setupObservers then pushes four view-model streams onto the views: release notes,
 * the main view state, a logo scale and a progress-bar fade. Observers reach views through the
 * nullable binding, so an update that arrives while the binding is null changes nothing.
 */
package com.welteza.app.ui.updateFlow

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ProgressListBinding
import com.welteza.app.bet.R
import com.welteza.app.model.UITheme
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.uiCore.BaseActivity
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.uicore.BaseViewModel
import app.uicore.MultiClickListener
import app.update.CloseClickHandler
import app.update.InstallClickHandler
import app.update.RetryClickHandler
import app.update.ScaleCommand as ScaleState
import app.update.SupportClickHandler
import app.update.UpdateViewModel
import app.update.VisibilityCommand as VisibilityState
import app.util.AndroidUtils
import app.util.animateAlphaDefault
import app.util.animateScale
import app.util.disableOverScrollBelowApi31
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setProgressAnimated
import app.util.setTextIfChanged
import app.util.setVisibleOrGone

class UpdateActivity : BaseActivity<ProgressListBinding>() {

    /**
     * Holds the release-note items. setupObservers fills it and onBindingCreated attaches it to
     * the recycler view, so the same instance backs the list for the activity's lifetime.
     */
    val adapter = FlexibleItemAdapter(null)

    companion object {

        const val ZERO = 0
    }

    override fun createNavController(): NavController? = null

    override fun createBinding(inflater: LayoutInflater): ProgressListBinding {
        // Inflated with no parent and not attached. The caller receives the root through the
        // returned binding.
        val view = inflater.inflate(R.layout.activity_update, null, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.app_update_label_text_view
        run {
            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.app_update_label_text_view) ?: return@run
            missingId = R.id.back_button
            val iconImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.back_button) ?: return@run
            missingId = R.id.content_bottom_shadow_view
            val divider = ViewBindings.findChildViewById<View>(view, R.id.content_bottom_shadow_view) ?: return@run
            missingId = R.id.content_recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.content_recycler_view) ?: return@run
            missingId = R.id.content_top_shadow_view
            val separator = ViewBindings.findChildViewById<View>(view, R.id.content_top_shadow_view) ?: return@run
            missingId = R.id.date_label_text_view
            // Some views are only checked for presence. Their results are discarded because the
            // binding has no field for them.
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_label_text_view) ?: return@run
            missingId = R.id.date_value_text_view
            val labelText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_value_text_view) ?: return@run
            missingId = R.id.divider_1_view
            ViewBindings.findChildViewById<View>(view, R.id.divider_1_view) ?: return@run
            missingId = R.id.divider_2_view
            ViewBindings.findChildViewById<View>(view, R.id.divider_2_view) ?: return@run
            missingId = R.id.logo_and_progress_frame_layout
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.logo_and_progress_frame_layout) ?: return@run
            missingId = R.id.logo_image_view
            val actionIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.logo_image_view) ?: return@run
            missingId = R.id.new_version_label_text_view
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.new_version_label_text_view) ?: return@run
            missingId = R.id.new_version_value_text_view
            val valueText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.new_version_value_text_view) ?: return@run
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) ?: return@run
            // The root is cast rather than looked up, so the layout's top-level element must be a
            // ConstraintLayout.
            val root = view as ConstraintLayout
            missingId = R.id.size_label_text_view
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.size_label_text_view) ?: return@run
            missingId = R.id.size_value_text_view
            val captionText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.size_value_text_view) ?: return@run
            missingId = R.id.support_button
            val badgeIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.support_button) ?: return@run
            missingId = R.id.update_button
            val footerText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.update_button) ?: return@run
            missingId = R.id.whats_new_icon_view
            val bottomDivider = ViewBindings.findChildViewById<View>(view, R.id.whats_new_icon_view) ?: return@run
            missingId = R.id.whats_new_label_text_view
            val endText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.whats_new_label_text_view) ?: return@run
            // Reached only when every lookup succeeded. This return exits createBinding itself,
            // not just the run block, so the throw below is skipped.
            return ProgressListBinding(
                root, titleText, iconImage, divider, recyclerView, separator, labelText, actionIcon,
                valueText, progressBar, captionText, badgeIcon, footerText, bottomDivider, endText
            )
        }
        // Only reached after an early return@run. getResourceName turns the last attempted id into
        // its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun trackEvent(code: Int, data: Map<String, Any>) {
        when (code) {
            // Only this event code is handled. It opens the tracking config's latest web URL as an
            // external link, and does nothing when that URL is null. All other codes are ignored.
            9444 -> {
                val viewModel = getViewModel()
                val link = viewModel.remoteSettingsGetter.trackingConfig.latestWebUrl
                if (link != null) {
                    viewModel.navigate(ExternalLinkNavCmd(link))
                }
            }
            else -> {}
        }
    }

    /**
     * Koin resolves the view model lazily on the first getViewModel call and reuses it afterwards.
     */
    private val viewModelLazy = viewModel<UpdateViewModel>()
    fun getViewModel(): UpdateViewModel = viewModelLazy.value
    /**
     * Exposes the update view model as the single entry the base class reads from menuItems.
     */
    override val menuItems: List<BaseViewModel> get() = listOf(getViewModel())

    override fun setupObservers() {
        // The base setup runs before this screen adds its own observers.
        super.setupObservers()
        getViewModel().updateDescriptions2.observe(this) { description ->
            description?.let {
                adapter.setItems(it)
                // The notes list, its icon, its label and both shadow views share one visibility
                // rule. All five are gone when there are no notes and shown otherwise.
                binding?.bottomDivider.setVisibleOrGone(it.isNotEmpty())
                binding?.recyclerView.setVisibleOrGone(it.isNotEmpty())
                binding?.separator.setVisibleOrGone(it.isNotEmpty())
                binding?.endText.setVisibleOrGone(it.isNotEmpty())
                binding?.divider.setVisibleOrGone(it.isNotEmpty())
            }
        }
        getViewModel().viewState?.observe(this) { viewState ->
            viewState?.let {
                binding?.run {
                    // Progress is animated toward the new value instead of jumping to it.
                    progressBar.setProgressAnimated(viewState.progress, true)
                    // The ...IfChanged helpers receive the unwrapped texts and the enabled flag,
                    // so repeated states reach the same helpers.
                    footerText.setTextIfChanged(viewState.updateButtonText.unwrap())
                    footerText.setEnabledIfChanged(viewState.isUpdateButtonEnabled)
                    labelText.setTextIfChanged(viewState.dateText.unwrap())
                    captionText.setTextIfChanged(viewState.sizeText.unwrap())
                    valueText.setTextIfChanged(viewState.versionText.unwrap())
                }
            }
        }
        getViewModel().scaleState?.observe(this) { scaleState ->
            scaleState?.let {
                when (scaleState) {
                    // MAKE_NOT_SCALED restores the logo to full size. Every other scale state
                    // shrinks it to 60 percent. Both changes take 250 ms.
                    ScaleState.MAKE_NOT_SCALED -> binding?.actionIcon.animateScale(1f, 1f, 250L)
                    else -> binding?.actionIcon.animateScale(0.6f, 0.6f, 250L)
                }
            }
        }
        getViewModel().visibilityState?.observe(this) { visibilityState ->
            visibilityState?.let {
                when (visibilityState) {
                    // MAKE_HIDE fades the progress bar to alpha 0. Any other state fades it back
                    // to fully opaque.
                    VisibilityState.MAKE_HIDE -> {
                        binding?.progressBar.animateAlphaDefault(0f)
                    }

                    else -> {
                        binding?.progressBar.animateAlphaDefault(1.0f)
                    }
                }
            }
        }
    }

    override fun onBindingCreated(binding: ProgressListBinding, savedInstanceState: Bundle?) {
        // Each handler receives this activity. The title's retry handler is wrapped in
        // MultiClickListener instead of going through setOnClickAction.
        binding.footerText.setOnClickAction(InstallClickHandler(this))
        binding.titleText.setOnClickListener(MultiClickListener(RetryClickHandler(this)))
        binding.badgeIcon.setOnClickAction(SupportClickHandler(this))
        binding.iconImage.setOnClickAction(CloseClickHandler(this))
        // The adapter and the wrapped linear layout manager are set here, after which the
        // observers can fill the list.
        binding.recyclerView.disableOverScrollBelowApi31()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = WrappedLinearLayoutManager(this)
    }

    override fun getThemeResId(uiTheme: UITheme): Int {
        // The when covers LIGHT, DARK and SYSTEM, so it needs no else branch.
        return when (uiTheme) {
            UITheme.LIGHT -> R.style.UpdateTheme_Light
            UITheme.DARK -> R.style.UpdateTheme_Dark
            UITheme.SYSTEM -> {
                // SYSTEM resolves at call time from AndroidUtils.isDarkTheme, picking the dark
                // update theme when it returns true and the light one otherwise.
                if (AndroidUtils.isDarkTheme(this)) {
                    R.style.UpdateTheme_Dark
                } else {
                    R.style.UpdateTheme_Light
                }
            }
        }
    }
}
