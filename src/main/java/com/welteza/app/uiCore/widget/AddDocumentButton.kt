/*
 * Compound button that shows a label from XML and, once a document file is set, a preview of that
 * file. The constructor inflates its layout into itself, looks up three children and wraps them in
 * an ImagePairBinding. setDocumentImage then swaps between an add-photo placeholder and a
 * Glide-loaded image, showing or hiding the other icon.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ImagePairBinding
import com.bumptech.glide.Glide
import com.welteza.app.bet.R
import app.navigation.actions.StyleableIds
import app.util.loadResourceImage
import app.util.setVisibleOrGone
import java.io.File

class AddDocumentButton : ConstraintLayout {

    val binding: ImagePairBinding

    /**
     * Setting this directly skips the image update and makes a later setDocumentImage with the
     * same file return early.
     */
    var document: File? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        inflate(context, R.layout.widget_add_document_button, this)
        // Each lookup searches this view's own children, filled by the inflate above, and throws
        // naming the resource when an id is missing.
        val doneImageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.done_image_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.done_image_view)
            )
        val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.name_text_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.name_text_view)
            )
        val photoImageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.photo_image_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.photo_image_view)
            )
        binding = ImagePairBinding(this, doneImageView, photoImageView, nameTextView)

        if (attrs != null) {
            // Load attributes
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.addDocumentButton)

            // Index 0 of the styleable array is the label; an absent attribute yields null and
            // leaves the text empty.
            nameTextView.text = typedArray.getString(0)

            typedArray.recycle()
        }
    }

    fun setDocumentImage(document: File?) { // it's a setter
        // File equality compares paths, so passing the same path again does nothing even if the
        // file's contents changed.
        if (this.document == document) {
            return
        }

        this.document = document
        if (document == null) {
            binding.leftIcon.setVisibleOrGone(false)
            binding.rightIcon.loadResourceImage(R.mipmap.ic_add_photo)
        } else {
            binding.leftIcon.setVisibleOrGone(true)

            Glide.with(context)
                .asDrawable()
                .load(document)
                .into(binding.rightIcon)
        }
    }
}
