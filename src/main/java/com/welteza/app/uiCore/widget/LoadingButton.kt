/*
 * A button with a background, text, an optional left icon and a progress bar that replaces text
 * and icon while loading. The constructor reads XML attributes into local start values and into
 * fixed fields (text color, tints, icon size and spacing) that later serve as fallbacks. It then
 * sizes the icon and applies a first LoadingButtonModel without animation. updateModel is the
 * single path for every later state: it sets enabled and clickable flags, text, colors and icon
 * padding, and counts the changes. It animates fades, the progress bar's scale and the progress
 * tint only when animation was requested and, for fades and scale, when something counted changed.
 */
package com.welteza.app.uiCore.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper
import app.navigation.actions.StyleableIds
import app.util.animateAlphaDefault
import app.util.setAlphaIfChanged
import app.util.setBackgroundResIfChanged
import app.util.setBackgroundTintAnimated
import app.util.setClickableIfChanged
import app.util.setDrawableIfChanged
import app.util.setEnabledIfChanged
import app.util.setHorizontalPadding
import app.util.setImageTintColor
import app.util.setScaleXy
import app.util.setTextColorStateList
import app.util.setVisibleOrGone
import app.util.setWrappedText
import app.popup.LoadingButtonModel

class LoadingButton : ConstraintLayout {

    private val textView: TextView
    private val progressBar: ProgressBar
    private val backgroundView: View
    private val iconView: ImageView
    /**
     * Text color resource from XML, or baseBlack. Each update passes it to resolveColorStateList
     * alongside the model's own color resource.
     */
    private val textColorRes: Int
    /**
     * Null when the attribute is absent. Like indeterminateTintRes, it is passed on every update
     * with the model's resource to resolveColorStateList.
     */
    private val tintColorRes: Int?
    private val indeterminateTintRes: Int?
    private val iconSize: Int
    /**
     * iconSize sets the icon's square layout size. iconSize plus iconSpacing gives the text
     * padding used while the icon shows.
     */
    private val iconSpacing: Int
    /**
     * The running progress-tint animation, kept so the next updateModel can cancel it before
     * setting a new tint.
     */
    private var progressTintAnimator: ValueAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.widget_loading_button, this)

        // Start values for the first model. They are used only in this constructor and keep these
        // defaults when attrs is null.
        var text: String? = null

        var backgroundRes = R.drawable.background_button_yellow

        var enabled = true
        var isLoading = false
        var leftIconDrawable: Drawable? = null
        var leftIconVisible = false
        var leftIconColor = ContextCompat.getColor(context, R.color.baseBlack)
        var clickable = true

        // Every val field is assigned in both branches, as Kotlin requires before the constructor
        // ends.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.loadingButtonAttrs)
            text = typedArray.getString(10)

            textColorRes = typedArray.getResourceId(11, R.color.baseBlack)

            backgroundRes = typedArray.getResourceId(0, R.drawable.background_button_yellow)
            // -1 is the unset marker here. Missing ids become null, and missing sizes fall back to
            // R.dimen.iconSizeNormal and R.dimen.thinSpace.
            tintColorRes = typedArray.getResourceId(1, -1).let { if (it == -1) null else it }

            enabled = typedArray.getBoolean(2, true)
            isLoading = typedArray.getBoolean(3, false)

            leftIconDrawable = typedArray.getResourceId(6, -1).let {
                if (it == -1) null
                else ContextCompat.getDrawable(context, it)
            }
            leftIconColor = typedArray.getColor(7, ContextCompat.getColor(context, R.color.baseBlack))
            iconSize = typedArray.getDimensionPixelSize(5, -1).let {
                if (it == -1) resources.getDimensionPixelSize(R.dimen.iconSizeNormal)
                else it
            }
            iconSpacing = typedArray.getDimensionPixelSize(4, -1).let {
                if (it == -1) resources.getDimensionPixelSize(R.dimen.thinSpace)
                else it
            }
            leftIconVisible = typedArray.getBoolean(8, false)
            clickable = typedArray.getBoolean(12, true)
            indeterminateTintRes = typedArray.getResourceId(9, -1).let {
                if (it == -1) null
                else it
            }

            typedArray.recycle()
        } else {
            textColorRes = R.color.baseBlack
            tintColorRes = null
            indeterminateTintRes = null
            iconSize = resources.getDimensionPixelSize(R.dimen.iconSizeNormal)
            iconSpacing = resources.getDimensionPixelSize(R.dimen.thinSpace)
        }

        // These lookups have no null check, so the layout must contain all four ids.
        textView = findViewById(R.id.text_view)
        progressBar = findViewById(R.id.progress_bar)
        backgroundView = findViewById(R.id.background_view)
        iconView = findViewById(R.id.left_icon_image_view)

        setBackgroundResIfChanged(backgroundRes, backgroundView)

        // Layout params are reassigned only when width or height differs, because assigning them
        // requests a new layout pass.
        iconView.layoutParams?.apply {
            var changed = false
            if (width != iconSize) {
                width = iconSize
                changed = true
            }
            if (height != iconSize) {
                height = iconSize
                changed = true
            }
            if (changed) {
                iconView.layoutParams = this
            }
        }

        iconView.setImageTintColor(leftIconColor)
        iconView.setDrawableIfChanged(leftIconDrawable)

        // animate = false so the initial state appears without transitions.
        updateModel(
            model = LoadingButtonModel(
                enabled = enabled,
                isLoading = isLoading,
                textWrapper = text.toTextWrapper(),
                viewClickable = clickable,
                leftIconIsVisible = leftIconVisible,
                textColorAnyResId = textColorRes,
                backgroundTintAnyResId = tintColorRes,
                progressBarColorAnyResId = indeterminateTintRes,
            ),
            animate = false,
        )
    }

    /**
     * Returns true if any counted property changed. The enabled look is off while loading: for
     * example, enabled = true with isLoading = true shows the disabled style.
     */
    fun updateModel(model: LoadingButtonModel, animate: Boolean = true): Boolean {
        var changedQty = 0
        val enabledVisualState = model.enabled && !model.isLoading

        this.setEnabledIfChanged(enabledVisualState).apply { if (this) changedQty++ }
        textView.setEnabledIfChanged(enabledVisualState).apply { if (this) changedQty++ }
        backgroundView.setEnabledIfChanged(enabledVisualState).apply { if (this) changedQty++ }

        // Clicks require all three conditions: viewClickable, enabled and not loading.
        val viewClickable = model.viewClickable && model.enabled && !model.isLoading

        this.setClickableIfChanged(viewClickable).apply { if (this) changedQty++ }
        backgroundView.setClickableIfChanged(viewClickable).apply { if (this) changedQty++ }

        textView.setWrappedText(model.textWrapper).apply { if (this) changedQty++ }

        val context = context
        // Passes the model's resource, the field read from XML and a default color resource to
        // LoadingButtonModel.resolveColorStateList.
        textView.setTextColorStateList(
            LoadingButtonModel.resolveColorStateList(
                context = context,
                colorResId = model.textColorAnyResId,
                secondaryColorResId = textColorRes,
                fallbackColor = R.color.baseBlack,
            ),
        ).apply {
            if (this) changedQty++
        }

        backgroundView.setBackgroundTintAnimated(
            tint = LoadingButtonModel.resolveColorStateList(
                context = context,
                colorResId = model.backgroundTintAnyResId,
                secondaryColorResId = tintColorRes,
                fallbackColor = R.color.baseYellow,
            ),
            animated = animate,
        ).apply {
            if (this) changedQty++
        }

        val color = LoadingButtonModel.resolveColorStateList(
            context = context,
            colorResId = model.progressBarColorAnyResId,
            secondaryColorResId = indeterminateTintRes,
            fallbackColor = R.color.baseYellow,
        )
        // Cancelled first, because later frames of a running animation would otherwise overwrite
        // the tint set below.
        progressTintAnimator?.cancel()
        progressTintAnimator = null
        // A null color clears the tint, and an equal list changes nothing. Otherwise the tint is
        // set at once when not animating or when there is no tint to fade from, and faded in all
        // other cases.
        val progressBarTintChanged = when {
            color == null -> {
                if (progressBar.indeterminateTintList == null) {
                    false
                } else {
                    progressBar.indeterminateTintList = null
                    true
                }
            }
            progressBar.indeterminateTintList == color -> false
            else -> {
                if (!animate || progressBar.indeterminateTintList == null) {
                    progressBar.indeterminateTintList = color
                } else {
                    // плавно меняем цвет для текущего состояния enabled
                    val state = if (progressBar.isEnabled) {
                        android.R.attr.state_enabled
                    } else {
                        -android.R.attr.state_enabled
                    }
                    // Colors are taken for the progress bar's current enabled state. The target
                    // falls back to baseBlack and the start falls back to the target, so a missing
                    // start color gives no visible fade.
                    val toColor = color.getColorForState(intArrayOf(state), ContextCompat.getColor(context, R.color.baseBlack))
                    val fromColor = progressBar.indeterminateTintList
                        ?.getColorForState(intArrayOf(state), toColor) ?: toColor
                    // ArgbEvaluator blends each color channel over 250 ms, and every frame
                    // installs a single-color list.
                    val animator = ValueAnimator.ofInt(fromColor, toColor)
                    animator.duration = 250L
                    animator.setEvaluator(ArgbEvaluator())
                    animator.interpolator = DecelerateInterpolator(2f)
                    animator.addUpdateListener {
                        progressBar.indeterminateTintList = ColorStateList.valueOf(it.animatedValue as Int)
                    }
                    progressTintAnimator = animator
                    animator.start()
                }
                true
            }
        }
        if (progressBarTintChanged) {
            changedQty++
        }

        // For example, iconSize 24 and iconSpacing 8 give padding 32 while the icon shows, and 0
        // when it is hidden.
        val leftIconSpace = if (model.leftIconIsVisible) iconSize + iconSpacing else 0
        iconView.setVisibleOrGone(model.leftIconIsVisible).apply { if (this) changedQty++ }
        textView.setHorizontalPadding(leftIconSpace).apply { if (this) changedQty++ }

        // Fades run only when something counted changed. An update that changes nothing snaps
        // straight to the final alphas.
        val reallyAnimate = animate && changedQty > 0

        // Text and icon fade out while loading and back in afterwards.
        animateAlpha(textView, !model.isLoading, reallyAnimate)
        animateAlpha(iconView, !model.isLoading, reallyAnimate)

        // While loading, the progress bar shows at full alpha and scale. Otherwise it shrinks to 0
        // and turns fully transparent.
        val (alpha, scale) = if (model.isLoading) 1f to 1f else 0f to 0f
        if (!reallyAnimate) {
            progressBar.setAlphaIfChanged(alpha)
            setScaleXy(scale, scale, progressBar)
        } else if (progressBar.alpha != alpha || progressBar.scaleX != scale || progressBar.scaleY != scale) {
            progressBar.animate()
                .alpha(alpha)
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(250)
                .start()
        }

        // The background stays at 0.42 opacity when disabled or loading, and at full opacity
        // otherwise.
        val disabledAlpha = 0.42f
        animateAlpha(
            view = backgroundView,
            visible = model.enabled && !model.isLoading,
            animated = reallyAnimate,
            alpha = disabledAlpha,
        )

        return changedQty > 0
    }

    /**
     * Listeners go to backgroundView, whose clickable flag updateModel manages, instead of to this
     * layout.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        backgroundView.setOnClickListener(l)
    }

    /** The name the screens use for updateModel with its default animation. */
    fun applyModel(model: LoadingButtonModel): Boolean = updateModel(model)

    companion object {
        const val defaultValue = 0

        /** The static call form of applyModel; a missing button is skipped. */
        @JvmStatic
        fun applyModel(button: LoadingButton?, model: LoadingButtonModel) {
            button?.updateModel(model)
        }

        @JvmStatic
        fun animateAlpha(view: View, visible: Boolean, animated: Boolean, alpha: Float = 0f) {
            val alphaValue = if (visible) 1f else alpha
            if (!animated) {
                view.setAlphaIfChanged(alphaValue)
            } else {
                view.animateAlphaDefault(alpha = alphaValue)
            }
        }
    }
}
