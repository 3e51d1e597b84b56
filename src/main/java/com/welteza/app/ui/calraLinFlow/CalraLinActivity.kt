/*
 * CalraLinActivity hosts a navigation graph whose start destination is taken from the launching
 * intent, and draws a toolbar from models passed to show. onBindingCreated wires the title click,
 * inflates the graph, gives it the requested start destination and passes the intent extras to it
 * as arguments. show skips a model equal to the last one drawn, then updates the progress bar,
 * title and left icon, and shows the right button, the right image or neither. getThemeResId maps
 * UITheme to a dark or light style, and SYSTEM follows the device's dark mode.
 */
package com.welteza.app.ui.calraLinFlow

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.welteza.app.bet.R
import com.welteza.app.bet.databinding.ActivityCalraLinBinding
import com.welteza.app.model.SharedLoginPhone
import com.welteza.app.model.UITheme
import com.welteza.app.uiCore.BaseActivity
import deeplink.DeepLinkHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import deeplink.DeepLinkHandler2
import session.SolbeTorAction
import session.UserSessionViewModel
import app.livechat2.QuickLoginStorage
import app.support.chat.ToolbarActivityModel
import app.support.chat.ToolbarModelListener
import app.uicore.BaseViewModel
import app.uicore.MultiClickListener
import app.util.AndroidUtils
import app.util.loadResourceImage
import app.util.setDrawableIfChanged
import app.util.setOnClickAction
import app.util.setProgressAnimated
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.util.setWrappedText

class CalraLinActivity : BaseActivity<ActivityCalraLinBinding>(), ToolbarModelListener {

    companion object {
        /**
         * getIntExtra returns this value when the extra is missing, and takeIf rejects it, so a
         * missing extra and an id of -1 both fail in the same way.
         */
        const val DEFAULT_VALUE = -1
    }

    /**
     * Holds the last model that show drew so an equal model can be skipped; it is unset until show
     * first passes its binding check.
     */
    private lateinit var lastModel: ToolbarActivityModel

    /**
     * Read first in onBindingCreated, so a null intent, a missing extra or -1 throws
     * IllegalArgumentException while the activity is being set up.
     */
    private val startDestination: Int by lazy {
        intent?.getIntExtra("startDestination", DEFAULT_VALUE)?.takeIf { it != DEFAULT_VALUE } ?: throw IllegalArgumentException("You can't open CalraLinActivity without startDestination")
    }

    private val viewModel by viewModel<UserSessionViewModel>()
    private val phoneStorage by inject<QuickLoginStorage>()
    /**
     * This is a Lazy object, not a delegated property, so callers read .value, and
     * SharedLoginPhone is built on that first read from the injected storage.
     */
    val sharedLoginPhone = lazy { SharedLoginPhone(phoneStorage) }

    override fun createRouter(): DeepLinkHandler {
        return DeepLinkHandler2(this, bottomMenuFeature, router)
    }

    override fun createNavController(): NavController? {
        // If the fragment in the container is not a NavHostFragment, this returns null and
        // onBindingCreated sets no graph.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view)
        return (fragment as? NavHostFragment)?.navController
    }

    override fun createBinding(inflater: LayoutInflater): ActivityCalraLinBinding {
        return ActivityCalraLinBinding.inflate(inflater)
    }

    /**
     * The getter builds a new one-element list each time it is read.
     */
    override val menuItems: List<BaseViewModel> get() {
        return listOf(viewModel)
    }

    override fun needActiveSessionToLoggedOut(): Boolean = true

    override fun setupObservers() {
        super.setupObservers()

        viewModel.userState.observe(this) {
        }
    }

    override fun onBindingCreated(binding: ActivityCalraLinBinding, savedInstanceState: Bundle?) {
        with(binding) {
            titleTextView.setOnClickListener(MultiClickListener(SolbeTorAction(this@CalraLinActivity)))
        }

        // When navController is null the whole graph setup is skipped and no destination is shown.
        navController?.let { navController ->
            val inflater = navController.navInflater
            val navGraph = inflater.inflate(R.navigation.mono_colored_navigation)

            // The layout names no graph, so the graph is set here with the requested start. The
            // intent extras become the start destination's arguments.
            navGraph.setStartDestination(startDestination)
            navController.setGraph(navGraph, intent.extras)
        }
    }

    override fun getThemeResId(uiTheme: UITheme): Int {
        return when (uiTheme) {
            UITheme.DARK -> R.style.CalraLinTheme_Dark
            UITheme.LIGHT -> R.style.CalraLinTheme_Light
            // Dark mode is checked each time this is called, so the result follows the device
            // setting at that moment.
            UITheme.SYSTEM -> {
                if (AndroidUtils.isDarkTheme(this)) {
                    R.style.CalraLinTheme_Dark
                } else {
                    R.style.CalraLinTheme_Light
                }
            }
        }
    }

    override fun show(model: ToolbarActivityModel) {
        // With no binding the model is not stored, so an equal model sent later is still drawn.
        val binding: ActivityCalraLinBinding = this.binding ?: return
        // Comparison uses equals: sending an equal model twice updates the views only once.
        if (::lastModel.isInitialized && lastModel == model) return
        lastModel = model

        binding.apply {
            progressBar.setProgressAnimated(model.progress, true)

            titleTextView.setWrappedText(model.titleTW)

            leftImageView.apply {
                loadResourceImage(model.leftAction.imageResId)
                // The left click runs a lambda for ExecuteAction or runs a nav command against
                // this activity for ExecuteNavCmd; any other onClick type does nothing.
                setOnClickAction {
                    (model.leftAction.onClick as? ToolbarActivityModel.ToolbarAction.ExecuteAction)?.action?.invoke()
                    (model.leftAction.onClick as? ToolbarActivityModel.ToolbarAction.ExecuteNavCmd)?.navCmd?.execute(this@CalraLinActivity)
                }
            }

            val rightAction = model.rightAction
            val rightImageView = rightImageView
            val rightButton = rightButton
            // Each branch sets both the button and the image, so nothing from the previous model's
            // right action stays visible or clickable.
            when (rightAction) {
                is ToolbarActivityModel.ToolbarRightAction.Button -> {
                    rightButton.apply {
                        setWrappedText(rightAction.textWrapper)
                        setVisibleOrGone(true)
                        // The button gets its text and visibility here, but its listener is
                        // cleared and none is set.
                        setOnClickListener(null)
                    }
                    rightImageView.apply {
                        setDrawableIfChanged(null)
                        setOnClickListener(null)
                        setVisibleOrGone(false)
                    }
                }
                is ToolbarActivityModel.ToolbarRightAction.Image -> {
                    rightButton.apply {
                        setTextIfChanged(null)
                        setVisibleOrGone(false)
                        setOnClickListener(null)
                    }
                    rightImageView.apply {
                        loadResourceImage(rightAction.imageResId)
                        // Dispatch is the same as for the left icon: ExecuteAction invokes its
                        // lambda, ExecuteNavCmd executes with this activity.
                        setOnClickAction {
                            (rightAction.onClick as? ToolbarActivityModel.ToolbarAction.ExecuteAction)?.action?.invoke()
                            (rightAction.onClick as? ToolbarActivityModel.ToolbarAction.ExecuteNavCmd)?.navCmd?.execute(this@CalraLinActivity)
                        }
                        setVisibleOrGone(true)
                    }
                }
                is ToolbarActivityModel.ToolbarRightAction.NoneAction -> {
                    // NoneAction hides and clears both views the same way the other branches hide
                    // the unused one.
                    rightButton.apply {
                        setTextIfChanged(null)
                        setVisibleOrGone(false)
                        setOnClickListener(null)
                    }
                    rightImageView.apply {
                        setDrawableIfChanged(null)
                        setOnClickListener(null)
                        setVisibleOrGone(false)
                    }
                }
            }
        }
    }
}
