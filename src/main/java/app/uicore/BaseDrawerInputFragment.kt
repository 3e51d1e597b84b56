/*
 * Base for drawer-hosted form screens that recolours the status bar, navigation bar and
 * subclass-chosen views, and blends the bar colours while the drawer slides. onStart registers
 * drawerListener on the host's drawer layout, and onStop removes it, cancels running animators and
 * resets the slide offset. On each binding it either jumps to the screen colours or animates to
 * them from the initial colours, then syncs the host's coupon selector and banner auth state from
 * getIxreRenBundle3(). animateColors is the single place that builds colour models and replaces
 * the tracked animators.
 */
package app.uicore

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.form.validation.FormState
import app.main2.DrawerHost
import app.main2.MainFlowHost
import app.toolbar2.ActivityTitleToolbar
import app.toolbar2.DrawerToolbar
import app.toolbar2.SimpleTitleToolbar
import app.toolbar2.TitleToolbar
import app.ui.toolbar.ToolbarController
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.SpecialTheme
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * It is base fragment for drawer business tasks:
 *
 * 1) has access [VM] object - "interface" between ui and viewModel
 * 2) has access to [VB] object - "interface" for fragment layout
 */
abstract class BaseDrawerInputFragment<VB : ViewBinding, VM : FormState> : BaseInputFragmentV2<VB, VM>() {

    /**
     * Supplies the initial colours, the coupon and auth-button flags, and the bundle given to each
     * toolbar; it is called again on every use rather than cached here.
     */
    abstract fun getIxreRenBundle3(): IxreRenBundle

    /**
     * Called on each binding creation while attached; the returned controller is not kept by this
     * class.
     */
    protected abstract fun createToolbarController(activity: FragmentActivity, binding: VB): ToolbarController

    /**
     * Stores the latest drawer offset for animateColors and repaints with duration 0 on every
     * slide event, so the colours follow the drawer without animating.
     */
    private val drawerListener = object : SimpleDrawerListener() {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            this.slideOffset = slideOffset
            animateColors(0)
        }
    }

    /**
     * Built on first access from the attached activity (requireActivity throws when detached);
     * animateColors falls back to it when no config is passed.
     */
    val colorConfig: ColorConfig by lazy {
        ColorConfig.createDefault(requireActivity())
    }

    /**
     * cleared after the first change of colors
     */
    private var firstBind = true

    /**
     * Runs on every animateColors call, including each drawer slide event; its models are added
     * after the two bar models.
     */
    protected abstract fun createColorChangers(colorConfig: ColorConfig, binding: VB): List<ColorChanger.Model.ViewBackground>

    override fun onDestroyView() {
        super.onDestroyView()
    }

    final override fun onStart() {
        super.onStart()
        val activity = this.activity
        (activity as? DrawerHost)?.drawerLayout?.addDrawerListener(drawerListener)
    }

    final override fun onStop() {
        super.onStop()
        this.cancelAnimations()
        // Resetting to 0 makes the next animateColors use the plain animated bar models instead of
        // blending against a drawer that may have closed.
        this.drawerListener.slideOffset = 0f
        val activity = this.activity
        (activity as? DrawerHost)?.drawerLayout?.removeDrawerListener(this.drawerListener)
    }

    override fun onBindingCreated(binding: VB, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        val activity = this.activity
        if (activity != null) {
            //0) create toolbar controller
            this.createToolbarController(activity, binding)
            //0) change colors (first - instantly to initial colors, then animated)
            if (firstBind && (savedInstanceState == null)) {
                firstBind = false
                // First paints the initial colours instantly, then animates over the default 250
                // ms to colorConfig; the second call cancels the first call's animators. This
                // happens only on a fresh first view.
                animateColors(0, this.getIxreRenBundle3().initialColorConfig)
                animateColors()
            } else {
                //change colors instantly if screen recreated
                animateColors(0)
            }
        }
        //1) ordinar/coupon selector
        (this.activity as? MainActivity<*>)?.hideOrdinarController?.run { setExpanded(getIxreRenBundle3().isCouponAllowed) }
        //2) auth buttons
        (this.activity as? MainActivity<*>)?.bannerController?.apply {
            // The banner is updated only when the flag differs, so repeated bindings with the same
            // value skip updateVisibility.
            val authorized_required = getIxreRenBundle3().isNotAuthButtonsAllowed
            if (authorized_required != this.authorized) {
                this.authorized = authorized_required
                this.updateVisibility()
            }
        }
    }

    //-------------------------------------------------------------------------------------------------------------------------------------------
    //region Colors animation
    //-------------------------------------------------------------------------------------------------------------------------------------------

    protected fun animateColors(animator_duration: Long = 250, colorConfig: ColorConfig? = null) {
        // Without a binding there are no views to recolour.
        val binding = this.binding ?: return
        //set status and navBar color
        val config = (colorConfig ?: this.colorConfig)
        val newAnimators = mutableListOf<ColorChanger.Model>().apply {
            val slideOffset = drawerListener.slideOffset
            // Offsets in (0, 1] mean the drawer is at least partly open: at 0.4 both bars get a
            // static colour blended by 0.4 between SpecialTheme's dark colour and the config's,
            // while at 0 they animate to the config's dark colour.
            if (slideOffset > 0f && slideOffset <= 1f) {
                addAll(listOf(
                        ColorChanger.Model.StatusBarStatic(slideOffset, SpecialTheme.colorConfig.primaryDarkColor, config.primaryDarkColor),
                        ColorChanger.Model.NavigationBarStatic(slideOffset, SpecialTheme.colorConfig.primaryDarkColor, config.primaryDarkColor))
                )
            } else {
                addAll(listOf(ColorChanger.Model.StatusBar(config.primaryDarkColor), ColorChanger.Model.NavigationBar(config.primaryDarkColor)))
            }
        }.apply { addAll(this@BaseDrawerInputFragment.createColorChangers(config, binding)) }.let { builder -> ColorChanger(builder, animator_duration) }.change(this)
        // The new models are applied before the previous animators are cancelled. Only the latest
        // run's animators are tracked.
        cancelAnimations()
        animators = newAnimators
    }

    /**
     * Gives each view a background model in the config's primary colour; an empty array yields an
     * empty list.
     */
    protected fun createViewBackgrounds(views: Array<View>, config: ColorConfig): ArrayList<ColorChanger.Model.ViewBackground> {
        return ArrayList<ColorChanger.Model.ViewBackground>(views.size).apply {
            views.forEach { add(ColorChanger.Model.ViewBackground(it, config.primaryColor)) }
        }
    }

    private var animators: List<ValueAnimator>? = null

    private fun cancelAnimations() {
        // The elvis return fires only when animators is null, because forEach yields Unit.
        // Otherwise every animator is cancelled and the field is cleared.
        animators?.forEach { it.cancel() } ?: return
        animators = null
    }

    /**
     * [createToolbarPresenter] - create TitleToolbar with parameters according current activity
     */
    protected fun createToolbarPresenter(titleTW: TextWrapper, activity: Activity, toolbarContainer: FrameLayout): TitleToolbar {
        val cmdBundle: IxreRenBundle = this.getIxreRenBundle3()
        // DrawerHost is checked first, so an activity implementing both hosts gets a
        // DrawerToolbar.
        return when (activity) {
            is DrawerHost -> DrawerToolbar(toolbarContainer, cmdBundle, titleTW, activity)
            is MainFlowHost -> ActivityTitleToolbar(toolbarContainer, cmdBundle, titleTW, activity)
            else -> SimpleTitleToolbar(titleTW, activity, toolbarContainer, cmdBundle)
        }
    }

    //endregion

}
