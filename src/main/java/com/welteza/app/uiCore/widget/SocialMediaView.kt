/*
 * A card that shows the icon and name of a SocialMedia value. The constructor inflates the layout
 * and binds the icon and label, and it throws with the missing view's id if the container, icon or
 * label is absent. After that, assigning socialMedia pushes the value's image and name resources
 * into those two views.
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
import app.ui.binding.ViewImageTextBinding
import com.welteza.app.bet.R
import com.welteza.app.model.SocialMedia

class SocialMediaView : CardView {
    var socialMedia: SocialMedia? = null
        set(value) {
            // Null is rejected because the !! throws NullPointerException, so the property reads
            // as null only before its first assignment.
            field = value!!
            binding.iconView.setImageResource(value.imageResId)
            binding.textView.setText(value.nameResId)
        }

    private val binding: ViewImageTextBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.cardViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrInt: Int) : super(context, attrs, defStyleAttrInt) {
        View.inflate(context, R.layout.widget_social_media, this)
        // Tracks the id of the child being looked up, so a missing one is named in the exception
        var missingId = com.appsflyer.R.id.content
        // Only the container's presence is checked; the binding keeps just the icon and the label.
        if (ViewBindings.findChildViewById(this, com.appsflyer.R.id.content) as ConstraintLayout? != null) {
            missingId = R.id.image_view
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.image_view)
            if (imageView != null) {
                missingId = R.id.label_text_view
                val textView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.label_text_view)
                if (textView != null) {
                    binding = ViewImageTextBinding(this, imageView, textView)
                    return
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
