/*
 * A card that inflates its layout, checks that the content container, icon and label exist, and
 * then offers one switch between a share action and a more-options action. The constructor throws
 * if any of the three views is absent and names the first missing id, so a layout that drops or
 * renames one of them fails when the card is created rather than later.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ItemViewBinding
import com.welteza.app.bet.R
import app.util.setRotationIfChanged
import app.util.setTextResId

class SocialMediaOtherView : CardView {

    private val binding: ItemViewBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.cardViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrInt: Int) : super(context, attrs, defStyleAttrInt) {
        // Inflating with this card as root attaches the layout's views directly to it, so the
        // lookups below search the card's own children.
        View.inflate(context, R.layout.widget_social_media_other, this)
        // Tracks the id of the child being looked up, so a missing one is named in the exception
        var missingId = com.appsflyer.R.id.content
        // The container is only checked for presence; it is not kept in the binding.
        if (ViewBindings.findChildViewById(this, com.appsflyer.R.id.content) as ConstraintLayout? != null) {
            missingId = R.id.image_view
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.image_view)
            if (imageView != null) {
                missingId = R.id.label_text_view
                val textView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.label_text_view)
                if (textView != null) {
                    binding = ItemViewBinding(this, imageView, textView)
                    return
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * True shows the share icon unrotated with the send label; false shows the dots icon turned 90
     * degrees with the more label.
     */
    fun setIsShare(isShare: Boolean) {
        if (isShare) {
            binding.imageView.setImageResource(R.drawable.ic_share)
            binding.imageView.setRotationIfChanged(0f)
            binding.textView.setTextResId(R.string.send)
        } else {
            binding.imageView.setImageResource(R.drawable.ic_dots)
            binding.imageView.setRotationIfChanged(90f)
            binding.textView.setTextResId(R.string.more_2)
        }
    }
}
