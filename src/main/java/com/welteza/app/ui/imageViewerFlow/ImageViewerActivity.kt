/*
 * Shows one image full-screen in a zoomable view, with a back button that closes the screen. The
 * binding is built by hand: the layout is inflated and each required child is looked up in turn.
 * The image comes from intent extras. A File under "imageFile" is shown through a file URI, and a
 * URL under "imageUrl" is loaded with Glide, with ImageLoadListener getting the binding. If both
 * extras are set, both paths run.
 */
package com.welteza.app.ui.imageViewerFlow

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.welteza.app.bet.R
import com.welteza.app.model.UITheme
import com.welteza.app.uiCore.BaseActivity
import com.welteza.app.uiCore.widget.TouchImageView
import app.ui.binding.ZoomImageBinding
import imageViewer.ImageLoadListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.uicore.BaseViewModel
import app.util.setOnClickAction
import viewmodel.ImageViewerViewModel
import java.io.File

class ImageViewerActivity : BaseActivity<ZoomImageBinding>() {
    override fun createNavController(): NavController? = null

    override fun createBinding(inflater: LayoutInflater): ZoomImageBinding {
        val view = inflater.inflate(R.layout.activity_image_viewer, null, false)
        // Id of the first required view that could not be found
        var missingId = R.id.back_button
        // Lookups run in the order back button, image view, top background, and missingId is moved
        // forward before each one, so the error names the first view that is absent.
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.back_button)
        if (icon != null) {
            missingId = R.id.image_view
            val zoomImage = ViewBindings.findChildViewById<TouchImageView>(view, R.id.image_view)
            if (zoomImage != null) {
                // The cast requires the layout root to be a ConstraintLayout; any other root
                // throws ClassCastException.
                val root = view as ConstraintLayout
                // The top background is only checked for presence and is not stored in the
                // binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.top_background_view) != null) {
                    return ZoomImageBinding(root, icon, zoomImage)
                }
                missingId = R.id.top_background_view
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private val viewModel: ImageViewerViewModel by viewModel()
    override val menuItems: List<BaseViewModel> get() {
        return listOf(viewModel)
    }

    private val imageUrl by lazy {
        intent?.getStringExtra("imageUrl")
    }

    private val imageFile by lazy {
        // API 33 and later use the typed overload; older versions use the untyped call, where as?
        // gives null for a missing or non-File extra.
        if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("imageFile", File::class.java)
        } else {
            intent?.getSerializableExtra("imageFile") as? File
        }
    }

    override fun onBindingCreated(binding: ZoomImageBinding, savedInstanceState: Bundle?) {
        binding.icon.setOnClickAction { finish() }

        imageFile?.let { imageFile ->
            val uri: Uri = Uri.fromFile(imageFile)
            binding.zoomImage.setImageURI(uri)
        }

        imageUrl?.let {
            Glide.with(this).load(it)
                .addListener(ImageLoadListener(binding))
                .submit()
        }
    }

    /**
     * The same theme is returned whatever uiTheme is passed.
     */
    override fun getThemeResId(uiTheme: UITheme): Int = R.style.ImageViewerTheme
}
