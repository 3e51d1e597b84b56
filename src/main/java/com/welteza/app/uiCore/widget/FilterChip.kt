/*
 * Shows a chip with a text label and up to two icons, driven by a FilterChip.Model. The
 * constructor inflates the layout, looks up the three child views and wraps them in a
 * ViewTextIconsBinding. setModelIfChanged then compares each new model with the last one it
 * stored, pushes only the differing state into those views, and reports whether a counted change
 * happened.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.TextWrapper
import app.util.setDrawableIfChanged
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.util.setWrappedText
import app.ui.binding.ViewTextIconsBinding

/**
 * Chip с двумя опциональными иконками (слева и справа) и текстом.
 */
class FilterChip : ConstraintLayout {

    private val binding: ViewTextIconsBinding
    /**
     * Last model applied. It starts as null, so a first setModelIfChanged(null) returns false and
     * leaves the inflated layout as it is.
     */
    private var model: Model? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.widget_filter_chip, this)

        // Each lookup throws with the missing id's resource name, so a layout without one of these
        // views fails at construction instead of on the first update.
        val chipLabelView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.label_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.label_text_view))
        val chipLeftImageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.left_image_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.left_image_view))
        val chipRightImageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.right_image_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.right_image_view))
        binding = ViewTextIconsBinding(
            this,
            chipLeftImageView,
            chipRightImageView,
            chipLabelView,
        )

        setBackgroundResource(R.drawable.background_filter_chip)
    }

    /**
     * Data-class equality decides whether setModelIfChanged does any work. A null icon id and an
     * icon id of 0 both mean no icon.
     */
    data class Model(
        val labelTW: TextWrapper,
        val selected: Boolean,
        @DrawableRes
        val leftImageResId: Int?,
        @DrawableRes
        val rightImageResId: Int?,
    )

    /**
     * @param newModel - может быть null, тогда текст и иконки сбрасываются
     */
    fun setModelIfChanged(newModel: Model?): Boolean {
        if (newModel == model) return false
        /**
         * Stored before the views change, so passing the same model again is skipped even if a
         * view was altered elsewhere in between.
         */
        model = newModel

        val changedQty: Int = with(binding) {
            if (newModel == null) {
                var changedQty = 0
                // Selection and drawable changes are applied but not counted, so only label and
                // visibility changes affect the return value.
                root.setSelectedIfChanged(false)
                titleView.setTextIfChanged(null).apply { if (this) changedQty++ }
                iconViewOne.setVisibleOrGone(false).apply { if (this) changedQty++ }
                iconViewOne.setDrawableIfChanged(null)
                rightImageView.setVisibleOrGone(false).apply { if (this) changedQty++ }
                rightImageView.setDrawableIfChanged(null)
                changedQty
            } else {
                var changedQty = 0
                root.setSelectedIfChanged(newModel.selected)
                titleView.setWrappedText(newModel.labelTW).apply { if (this) changedQty++ }
                iconViewOne.apply {
                    // 0 is handled like null. For example, leftImageResId = 0 hides iconViewOne
                    // and drops its drawable instead of loading resource 0.
                    if (newModel.leftImageResId == null || newModel.leftImageResId == 0) {
                        setVisibleOrGone(false).apply { if (this) changedQty++ }
                        setDrawableIfChanged(null)
                    } else {
                        setVisibleOrGone(true).apply { if (this) changedQty++ }
                        setImageResource(newModel.leftImageResId)
                    }
                }
                rightImageView.apply {
                    if (newModel.rightImageResId == null || newModel.rightImageResId == 0) {
                        setVisibleOrGone(false).apply { if (this) changedQty++ }
                        setDrawableIfChanged(null)
                    } else {
                        setVisibleOrGone(true).apply { if (this) changedQty++ }
                        setImageResource(newModel.rightImageResId)
                    }
                }
                changedQty
            }
        }

        /**
         * True when at least one counted change happened. For example, going from no right icon to
         * one counts 1 and returns true.
         */
        return changedQty > 0
    }

    /**
     * Returns the live view. Changes made through it are not recorded in model, so a later equal
     * model won't undo them.
     */
    fun getRightImageView(): ImageView {
        return binding.rightImageView
    }
}
