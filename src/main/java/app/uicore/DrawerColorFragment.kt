/*
 * Recolors the status bar, the navigation bar and the view backgrounds a subclass supplies from a
 * ColorConfig, and blends the bars toward the SpecialTheme colors while a host drawer slides.
 * onStart registers a drawer listener whose slide callback stores the offset and recolors at once;
 * onStop cancels running animators, resets the offset and unregisters the listener. When the
 * binding is created, the fragment builds its toolbar controller through the subclass, runs an
 * initial color pass, then syncs coupon and banner state from ixreRenBundle. Every color pass goes
 * through animateStatusAndNavBars, which replaces the animators of the previous pass.
 */
package app.uicore

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.main2.DrawerHost
import app.main2.MainFlowHost
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.SpecialTheme
import com.welteza.app.model.textWrapper.TextWrapper
import app.toolbar2.ActivityTitleToolbar
import app.toolbar2.DrawerToolbar
import app.toolbar2.SimpleTitleToolbar
import app.toolbar2.TitleToolbar
import com.welteza.app.ui.mainFlow.MainActivity
import app.ui.toolbar.ToolbarController

abstract class DrawerColorFragment<T : ViewBinding> : BaseFragment<T>() {

    /**
     * Animators from the latest color pass, kept so the next pass or onStop can cancel them; null
     * when no pass is pending.
     */
    private var colorAnimators: List<ValueAnimator>? = null
    /**
     * Set in onBindingCreated only when an activity is attached; cleared in onDestroyView so it
     * does not outlive the view.
     */
    var statusBarController: ToolbarController? = null
    /**
     * Lets only the first binding of this instance, and only one without saved state, take the
     * jump-then-animate path; later bindings apply colors at once.
     */
    private var firstLoad = true

    /**
     * Last drawer slide fraction; a value in (0, 1] switches the bars to blended models. Reset to
     * 0 in onStop, so a stopped fragment goes back to plain bar colors.
     */
    private var slideOffset = 0f

    /**
     * A single instance, so removeDrawerListener in onStop gets the same object that onStart
     * added.
     */
    private val drawerListener = DrawerListener()

    abstract fun createNavigationController(activity: FragmentActivity, binding: T): ToolbarController

    abstract val ixreRenBundle: IxreRenBundle

    abstract fun getViewBackgrounds(colorConfig: ColorConfig, binding: T): List<ColorChanger.Model.ViewBackground>

    /**
     * Only bit 0x1 is tested. ANIM_FLAG_COLOR_ONLY is 2, and 2 and 1 = 0, so drawer slides apply
     * colors at once. Flags 0 apply colors at once.
     */
    fun animateColors(flags: Int = ANIM_FLAG_ALL_ANIMATE) {
        // Example: flags 1 gives 1 and 1 = 1, so 250 ms; flags 2 gives 2 and 1 = 0, so 0 ms.
        animateStatusAndNavBars(if (flags and ANIM_FLAG_ALL_ANIMATE != 0) ANIMATION_DURATION else 0L)
    }

    /**
     * The default config needs requireActivity, so it must not be read before the fragment is
     * attached; after the first read it is cached for the fragment's lifetime.
     */
    private val colorConfigLazy = lazy {
        ColorConfig.createDefault(requireActivity())
    }

    fun getDefaultColorConfig(): ColorConfig = colorConfigLazy.value

    private inner class DrawerListener : SimpleDrawerListener() {
        /**
         * The offset is stored before recoloring because animateStatusAndNavBars reads the field
         * to choose between blended and plain models.
         */
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            this@DrawerColorFragment.slideOffset = slideOffset
            animateColors(ANIM_FLAG_COLOR_ONLY)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        statusBarController = null
    }

    /**
     * Final, so subclasses cannot skip the listener registration that onStop undoes.
     */
    final override fun onStart() {
        super.onStart()

        val drawerLayout = (activity as? DrawerHost)?.drawerLayout
        drawerLayout?.addDrawerListener(drawerListener)
    }

    override fun onStop() {
        super.onStop()

        // Cancelling first stops any running animation from writing colors while the offset is
        // being reset.
        cancelColorAnimations()
        slideOffset = 0f
        val drawerLayout = (activity as? DrawerHost)?.drawerLayout
        drawerLayout?.removeDrawerListener(drawerListener)
    }

    private fun cancelColorAnimations() {
        colorAnimators?.forEach { it.cancel() }
        colorAnimators = null
    }

    /**
     * Open, so a screen can override the bundle's default; updateCouponState reads it to expand or
     * collapse the coupon controller.
     */
    open fun isCouponAllowed2(): Boolean = ixreRenBundle.isCouponAllowed

    override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        activity?.let {
            statusBarController = createNavigationController(it, binding)

            // First creation: jump to initialColorConfig with zero duration, then animate over 250
            // ms to colorConfig2. The second pass cancels the animators of the first.
            if (firstLoad && savedInstanceState == null) {
                firstLoad = false
                animateStatusAndNavBars(0, ixreRenBundle.initialColorConfig)
                animateColors(ANIM_FLAG_ALL_ANIMATE)
            } else {
                // Recreated or restored view: apply colorConfig2 at once with no animation.
                animateColors(0)
            }
        }

        // Runs even when no activity is attached; the safe cast then makes it a no-op.
        updateCouponState()

        val bannerController = (activity as? MainActivity<*>)?.bannerController
        if (bannerController != null) {
            val notAuthButtonsAllowed = ixreRenBundle.isNotAuthButtonsAllowed
            // Redraw the banner only when the flag actually changes
            if (notAuthButtonsAllowed != bannerController.authorized) {
                bannerController.authorized = notAuthButtonsAllowed
                bannerController.updateVisibility()
            }
        }
    }

    /**
     * Open, so a screen can supply its own colors; by default it returns the lazily created
     * default config.
     */
    open val colorConfig2: ColorConfig get() = getDefaultColorConfig()

    /**
     * Returns without effect when there is no binding. The caller's colorConfig wins; otherwise
     * colorConfig2 is used.
     */
    fun animateStatusAndNavBars(duration: Long, colorConfig: ColorConfig? = null) {
        val binding = binding ?: return

        val finalColorConfig = colorConfig ?: colorConfig2

        // Order of the models: the two bar models first, then the subclass's view backgrounds.
        val models = ArrayList<ColorChanger.Model>()

        // While the drawer is being dragged, blend the bars between the drawer theme and the screen colors
        val statusAndNavigationModels = if (slideOffset > 0f && slideOffset <= 1f) {
            listOf<ColorChanger.Model>(
                ColorChanger.Model.StatusBarStatic(
                    slideOffset,
                    SpecialTheme.colorConfig.primaryDarkColor,
                    finalColorConfig.primaryDarkColor
                ),
                ColorChanger.Model.NavigationBarStatic(
                    slideOffset,
                    SpecialTheme.colorConfig.primaryDarkColor,
                    finalColorConfig.primaryDarkColor
                )
            )
        } else {
            listOf<ColorChanger.Model>(
                ColorChanger.Model.StatusBar(finalColorConfig.primaryDarkColor),
                ColorChanger.Model.NavigationBar(finalColorConfig.primaryDarkColor)
            )
        }

        models.addAll(statusAndNavigationModels)
        models.addAll(getViewBackgrounds(finalColorConfig, binding))

        // The new animators are started before the old ones are cancelled, then stored so the next
        // pass or onStop can cancel them.
        val animators = ColorChanger(models, duration).change(this)

        cancelColorAnimations()
        colorAnimators = animators
    }

    /**
     * Builds one ViewBackground per view, all using primaryColor; an empty array gives an empty
     * list. Subclasses can use it to implement getViewBackgrounds.
     */
    fun createViewBackgrounds(
        views: Array<View>,
        colorConfig: ColorConfig
    ): ArrayList<ColorChanger.Model.ViewBackground> {
        val list = ArrayList<ColorChanger.Model.ViewBackground>(views.size)

        views.forEach {
            list.add(ColorChanger.Model.ViewBackground(it, colorConfig.primaryColor))
        }

        return list
    }

    fun createToolbarController(
        titleTW: TextWrapper,
        activity: Activity,
        toolbarContainer: FrameLayout
    ): TitleToolbar {
        val navCmdBundle = ixreRenBundle
        // Branch order matters: an activity that is both a DrawerHost and a MainFlowHost gets the
        // drawer toolbar.
        return when (activity) {
            is DrawerHost -> {
                DrawerToolbar(toolbarContainer, navCmdBundle, titleTW, activity)
            }

            is MainFlowHost -> {
                ActivityTitleToolbar(toolbarContainer, navCmdBundle, titleTW, activity)
            }

            else -> {
                SimpleTitleToolbar(titleTW, activity, toolbarContainer, navCmdBundle)
            }
        }
    }

    /**
     * Does nothing unless the activity is a MainActivity with a non-null hideOrdinarController.
     */
    fun updateCouponState() {
        (activity as? MainActivity<*>)?.hideOrdinarController?.setExpanded(isCouponAllowed2())
    }

    companion object {

        /**
         * Bit flags for animateColors: only bit 1 gives the timed transition.
         */
        private const val ANIM_FLAG_ALL_ANIMATE = 0x000000001

        private const val ANIM_FLAG_COLOR_ONLY = 0x000000002

        /**
         * Duration in milliseconds of the timed color transition.
         */
        private const val ANIMATION_DURATION = 250L
    }
}
