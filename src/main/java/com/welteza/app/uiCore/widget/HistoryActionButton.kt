/*
 * A button with an icon, a label and a progress spinner that takes the icon's place. The
 * constructor inflates the layout, binds the four children and applies an optional label and icon
 * read from XML attributes. updateVisibility then swaps icon and spinner, and setEnabled dims the
 * icon and passes the enabled flag to the label and the icon background.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import app.navigation.actions.StyleableIds
import app.util.setEnabledIfChanged
import app.util.setVisibleOrGone
import app.ui.binding.ProgressImageBinding2

class HistoryActionButton : ConstraintLayout {

    private val binding: ProgressImageBinding2

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        inflate(context, R.layout.widget_history_action_button, this)
        // Each missing child throws with its resource name, so a broken layout fails at inflation.
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.image_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_view))
        val imageViewBackgroundView = ViewBindings.findChildViewById<View>(this, R.id.image_view_background_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_view_background_view))
        val labelTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.label_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.label_text_view))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(this, R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progress_bar))
        binding = ProgressImageBinding2(
            this,
            imageView,
            imageViewBackgroundView,
            labelTextView,
            progressBar,
        )

        var label: String? = null
        var iconId: Int? = null
        // Without attrs both stay null: the label text is cleared and the layout's own icon is
        // kept.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.historyActionButtonAttrs)
            // Index 1 holds the label and index 0 the icon resource. An unset icon comes back as
            // -1, which is mapped to null.
            label = typedArray.getString(1)
            iconId = typedArray.getResourceId(0, -1).let {
                if (it == -1) null
                else it
            }
            typedArray.recycle()
        }

        labelTextView.text = label
        if (iconId != null) {
            imageView.setImageResource(iconId)
        }
    }

    /**
     * Exactly one of image and progress bar is visible. Returns true if either visibility flipped,
     * so repeating the current state returns false.
     */
    fun updateVisibility(inProgress: Boolean): Boolean {
        var changedQty = 0
        binding.imageView.setVisibleOrGone(!inProgress).apply { if (this) changedQty++ }
        binding.progressBar.setVisibleOrGone(inProgress).apply { if (this) changedQty++ }

        return changedQty > 0
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled icon is drawn at 0.6 opacity. The label and background receive the enabled
        // flag so their state-based styling follows. The progress bar is left untouched.
        binding.imageView.alpha = if (enabled) 1f else 0.6f
        binding.labelText.setEnabledIfChanged(enabled)
        binding.imageViewBackgroundView.setEnabledIfChanged(enabled)
    }
}
