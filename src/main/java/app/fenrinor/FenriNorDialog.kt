/*
 * Runs a bottom-sheet dialog that shares or saves a bet preview through FenriNorPreviewViewModel.
 * createBinding inflates the layout into a SocialBinding. onBindingCreated then adds animation
 * listeners, fills the social slots with installed apps and sets the click actions.
 * subscribeObservers reacts to the view model's progressLabel and uiState, switching between the
 * share controls and the progress group. The Lottie views feed back into the view model: when
 * secondAnimation ends it writes LOADED_END into loadingState, and when loadingAnimation ends it
 * posts a dismiss command and runs any pending navigation command.
 */
package app.fenrinor

import android.Manifest
import android.animation.Animator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics2.ShareHistoryBetAttemptEvent
import permission.PermissionRequest2
import scope.FragmentScopeProvider
import app.fenrinor.FenriNorPreviewViewModel.ShareAction
import app.ui.binding.SocialBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.AndroidUtils
import app.util.Function0Callback
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setProgressAnimated
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import app.util.setVisibleScaled
import app.viewmodel2.ScopedViewModels
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.socialMediaList
import com.welteza.app.uiCore.widget.SocialMediaOtherView
import com.welteza.app.uiCore.widget.SocialMediaView

class FenriNorDialog : BaseBottomSheetDialog<ViewBinding>() {

    /**
     * The view model is kept in this dialog's own viewModelStore. Its factory takes the fragment's
     * scope from FragmentScopeProvider and hands creation to ScopedViewModels.
     */
    private val viewModelLazy: Lazy<FenriNorPreviewViewModel> = createViewModelLazy(
        FenriNorPreviewViewModel::class,

        storeProducer = { viewModelStore },
        factoryProducer = {
            val scope = FragmentScopeProvider.getScope(this)
            ScopedViewModels.createScopedViewModel(this, FenriNorPreviewViewModel::class, null, scope)
        },
    )

    /**
     * Looks up each required child in a fixed order, with missingId always holding the id being
     * sought. The first null lookup leaves the labelled run early, and the exception below names
     * that id. When every lookup succeeds, the return inside the inline run returns the binding
     * from the whole function.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_share_bet, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.cancel_button
        run findViews@{
            // The local names do not follow the ids: captionView is cancel_button, iconView is
            // close_image_view, footerView is save_button, loadingAnimation is
            // lottie_loaded_animation_view, and secondAnimation is lottie_loading_animation_view.
            val captionView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@findViews
            missingId = R.id.close_image_view
            val iconView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@findViews
            missingId = R.id.lottie_loaded_animation_view
            val loadingAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) ?: return@findViews
            missingId = R.id.lottie_loading_animation_view
            val secondAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) ?: return@findViews
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@findViews
            missingId = R.id.progress_text_view
            val subtitleView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@findViews
            missingId = R.id.save_button
            val footerView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@findViews
            missingId = R.id.save_button_image_view
            val logoView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@findViews
            missingId = R.id.social_media_1_view
            val firstSocialView = ViewBindings.findChildViewById<SocialMediaView>(view, missingId) ?: return@findViews
            missingId = R.id.social_media_2_view
            val secondSocialView = ViewBindings.findChildViewById<SocialMediaView>(view, missingId) ?: return@findViews
            missingId = R.id.social_media_list_barrier
            // The barrier, like the guideline below, is only checked for presence and is not kept
            // in the binding.
            ViewBindings.findChildViewById(view, missingId) as Barrier? ?: return@findViews
            missingId = R.id.social_media_other_view
            val otherSocialView = ViewBindings.findChildViewById<SocialMediaOtherView>(view, missingId) ?: return@findViews
            missingId = R.id.start_guideline
            ViewBindings.findChildViewById(view, missingId) as Guideline? ?: return@findViews
            missingId = R.id.title_text_view
            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@findViews

            // The root must be a ConstraintLayout or the cast throws. The arguments are
            // positional, so their order must match the SocialBinding constructor.
            return SocialBinding(
                view as ConstraintLayout,
                titleView,
                logoView,
                loadingAnimation,
                secondAnimation,
                progressBar,
                subtitleView,
                captionView,
                iconView,
                firstSocialView,
                secondSocialView,
                otherSocialView,
                footerView,
            )
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Gives the base class the same lazily created instance used throughout this dialog.
     */
    override fun getViewModel(): BaseViewModel =
        shareViewModel

    private val shareViewModel: FenriNorPreviewViewModel by viewModelLazy

    override fun subscribeObservers() {
        super.subscribeObservers()

        // Null labels are skipped, and updates are ignored unless the binding is a SocialBinding.
        // The percent drives the animated bar and progressText fills the subtitle.
        shareViewModel.progressLabel?.observe(viewLifecycleOwner) { progressLabel ->
            progressLabel ?: return@observe

            (binding as? SocialBinding)?.apply {
                progressBar.setProgressAnimated(progressLabel.percent, animated = true)
                subtitleView.setTextIfChanged(progressLabel.progressText)
            }
        }

        // Maps each state to isCanInteract. It is true only for LOADING, where the share and save
        // controls are live. The other three states disable them and bring up the progress group
        // instead.
        shareViewModel.uiState?.observe(viewLifecycleOwner) { matchTab ->
            matchTab ?: return@observe

            (binding as? SocialBinding)?.apply {
                val isCanInteract = when (matchTab) {
                    // In LOADING both Lottie views are hidden and nothing is played.
                    MatchTab.LOADING -> {
                        setVisibilityIfChanged(View.INVISIBLE, loadingAnimation)
                        setVisibilityIfChanged(View.INVISIBLE, secondAnimation)

                        true
                    }

                    // Shows and plays secondAnimation. When it ends, the listener in
                    // onBindingCreated sets loadingState to LOADED_END.
                    MatchTab.LOADED_START -> {
                        setVisibilityIfChanged(View.INVISIBLE, loadingAnimation)
                        setVisibilityIfChanged(View.VISIBLE, secondAnimation)

                        secondAnimation.playAnimation()

                        false
                    }

                    MatchTab.LOADED_END -> {
                        setVisibilityIfChanged(View.INVISIBLE, loadingAnimation)
                        setVisibilityIfChanged(View.VISIBLE, secondAnimation)

                        // Setting repeatCount to zero stops further loops from being scheduled, so
                        // the running animation can reach its end and fire the LOADED_END
                        // listener.
                        secondAnimation.repeatCount = 0

                        false
                    }

                    // Shows and plays loadingAnimation. Its end listener dismisses the dialog and
                    // runs any pending navigation command.
                    MatchTab.LOADING_STARTED_WITH_DELAY -> {
                        setVisibilityIfChanged(View.VISIBLE, loadingAnimation)

                        loadingAnimation.playAnimation()
                        setVisibilityIfChanged(View.INVISIBLE, secondAnimation)

                        false
                    }
                }

                footerView.setEnabledIfChanged(isCanInteract)
                footerView.setClickableIfChanged(isCanInteract)

                // The cancel button is live only while the share controls are not, so it can be
                // used during progress.
                val progressComponentCanInteract = !isCanInteract
                captionView.setEnabledIfChanged(progressComponentCanInteract)
                captionView.setClickableIfChanged(progressComponentCanInteract)

                firstSocialView.setEnabledIfChanged(isCanInteract)
                firstSocialView.setClickableIfChanged(isCanInteract)

                secondSocialView.setEnabledIfChanged(isCanInteract)
                secondSocialView.setClickableIfChanged(isCanInteract)

                otherSocialView.setEnabledIfChanged(isCanInteract)
                otherSocialView.setClickableIfChanged(isCanInteract)

                // Animates only when more than 300 ms have passed since the view was created. For
                // example, a state arriving 120 ms after creation gives false, so the first layout
                // snaps into place, while a change at 900 ms is animated.
                val fastAnimation = System.currentTimeMillis() - viewCreatedTime > 300

                footerView.setVisibleScaled(isCanInteract, animated = fastAnimation)
                titleView.setVisibleScaled(isCanInteract, animated = fastAnimation)
                firstSocialView.setVisibleScaled(isCanInteract, animated = fastAnimation)
                secondSocialView.setVisibleScaled(isCanInteract, animated = fastAnimation)
                otherSocialView.setVisibleScaled(isCanInteract, animated = fastAnimation)
                logoView.setVisibleScaled(isCanInteract, animated = fastAnimation)

                // The progress group shows under the opposite flag to the share controls, so only
                // one of the two groups is visible after each state.
                progressBar.setVisibleScaled(
                    progressComponentCanInteract,
                    animated = fastAnimation
                )
                captionView.setVisibleScaled(
                    progressComponentCanInteract,
                    animated = fastAnimation
                )
                subtitleView.setVisibleScaled(
                    progressComponentCanInteract,
                    animated = fastAnimation
                )
                // This runs after the per-state visibility set in the when branch above, and both
                // calls act on the same view.
                loadingAnimation.setVisibleScaled(
                    progressComponentCanInteract,
                    animated = fastAnimation
                )
                secondAnimation.setVisibleScaled(
                    progressComponentCanInteract,
                    animated = fastAnimation
                )
            }
        }
    }

    override fun onBindingCreated(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        with(viewBinding as SocialBinding) {
            // Drives the state machine forward: when this animation ends, LOADED_END is written to
            // the view model.
            secondAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    shareViewModel.loadingState.value = MatchTab.LOADED_END
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            loadingAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}

                // Queues a dismiss command, then navigates the pending command if there is one.
                override fun onAnimationEnd(animation: Animator) {
                    shareViewModel.run {
                        postNavCommand(DismissDialogNavCmd())
                        pendingNavCmd?.let(navigator::navigate)
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })

            val app = activity?.application

            // Keeps the order of socialMediaList and drops apps that are not installed on the
            // device.
            val allInstalledSocialMedia = socialMediaList.mapNotNull { socialMedia ->
                socialMedia.takeIf { AndroidUtils.isPackageInstalled(app, it.packageName) }
            }

            when {
                // With three installed apps, only entries 0 and 1 get their own slots. With none,
                // both slots are gone and otherSocialView is switched into its share mode with
                // setIsShare(true).
                allInstalledSocialMedia.size >= 2 -> {
                    firstSocialView.setVisibleOrGone(true)
                    firstSocialView.socialMedia = allInstalledSocialMedia[0]

                    secondSocialView.setVisibleOrGone(true)
                    secondSocialView.socialMedia = allInstalledSocialMedia[1]

                    otherSocialView.setIsShare(false)
                }

                allInstalledSocialMedia.size == 1 -> {
                    firstSocialView.setVisibleOrGone(true)
                    firstSocialView.socialMedia = allInstalledSocialMedia[0]

                    secondSocialView.setVisibleOrGone(false)

                    otherSocialView.setIsShare(false)
                }

                else -> {
                    firstSocialView.setVisibleOrGone(false)
                    secondSocialView.setVisibleOrGone(false)

                    otherSocialView.setIsShare(true)
                }
            }

            firstSocialView.setOnClickAction {
                // Reads socialMedia at click time, so a slot without an app does nothing. Each
                // share is reported to analytics before the share call.
                firstSocialView.socialMedia?.run {
                    shareViewModel.run {
                        analytics.onReportReady(ShareHistoryBetAttemptEvent)
                        share(ShareAction.SHARE, packageName, isVideoInsteadGif)
                    }
                }
            }

            secondSocialView.setOnClickAction {
                secondSocialView.socialMedia?.run {
                    shareViewModel.run {
                        analytics.onReportReady(ShareHistoryBetAttemptEvent)
                        share(ShareAction.SHARE, packageName, isVideoInsteadGif)
                    }
                }
            }

            // The generic option passes no package name and asks for no video.
            otherSocialView.setOnClickAction {
                shareViewModel.run {
                    analytics.onReportReady(ShareHistoryBetAttemptEvent)
                    share(ShareAction.SHARE, null, false)
                }
            }

            // Does nothing if the fragment has no activity. Otherwise it runs the SAVE action with
            // no package name.
            footerView.setOnClickAction {
                activity?.let { activity ->
                    val onPermissionsEnable = {
                        shareViewModel.share(
                            actionType = ShareAction.SAVE,
                            packageName = null,
                            isVideo = false
                        )
                    }

                    // On API 30 and later the save runs at once. On lower versions
                    // WRITE_EXTERNAL_STORAGE is requested first, and the save is handed to
                    // PermissionRequest2 as its callback, along with the texts shown when access
                    // is denied.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        onPermissionsEnable()
                    } else {
                        PermissionRequest2().apply {
                            callback = Function0Callback(onPermissionsEnable)

                            title = context.getText(R.string.update_flow_permission_denied_title)
                            message = context.getText(
                                R.string.update_flow_permission_denied_message
                            )
                            deniedMessage = context.getText(
                                R.string.update_flow_permission_denied_to_settings
                            )
                            closeText = context.getText(R.string.close)
                            permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }.request()
                    }
                }
            }

            // The cancel button and the close icon both dismiss the dialog.
            // dismissAllowingStateLoss does not throw if the fragment state was already saved.
            captionView.setOnClickAction {
                dismissAllowingStateLoss()
            }

            iconView.setOnClickAction {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val zero = 0
    }
}
