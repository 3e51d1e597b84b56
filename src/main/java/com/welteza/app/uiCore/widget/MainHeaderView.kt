/*
 * A header with an icon and two text views whose texts come from TextWrapper values. The
 * constructor inflates the layout and binds its three children. The icon's visibility then follows
 * whether a click listener is set.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.TextWrapper
import app.util.setVisibleOrGone
import app.util.setWrappedText
import app.ui.binding.IconTextPairBinding

/**
 * ImageView + InfoText + TitleText
 */
class MainHeaderView : ConstraintLayout {

    private val binding: IconTextPairBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.widget_main_header, this)

        // Each lookup throws with the missing id's name, so the layout must provide all three
        // views.
        val iconImageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.chevron_image_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.chevron_image_view))
        val infoTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.info_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.info_text_view))
        val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.title_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title_text_view))
        binding = IconTextPairBinding(
            this,
            iconImageView,
            infoTextView,
            titleTextView,
        )
    }

    fun setInfo(infoTW: TextWrapper) {
        binding.titleText.setWrappedText(infoTW)
    }

    fun setTitle(titleTW: TextWrapper) {
        binding.subtitleText.setWrappedText(titleTW)
    }

    /**
     * super runs first so the view keeps the listener. The icon is then shown for a non-null
     * listener and hidden for null.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)

        binding.icon.setVisibleOrGone(l != null)
    }
}
