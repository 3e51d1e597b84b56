/*
 * Loads a banner's remote image into one image view with Glide. Until the image arrives, or if it
 * fails, the view shows a locally provided preview drawable or a flat theme-coloured drawable.
 */
package app.stake.view

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.widget.AppCompatImageView
import app.contract.BitmapDrawableProvider
import app.util.getColorStateListCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welteza.app.bet.R
import com.welteza.app.model.Banner

class BannerImageBinder(private val imageView: AppCompatImageView) {
    private val transitionOptions = DrawableTransitionOptions.withCrossFade()
    /**
     * The placeholder takes grayC13's default colour.
     */
    private val placeholder = ColorDrawable(
        imageView.context.getColorStateListCompat(R.attr.grayC13).defaultColor
    )

    fun bindBanner(banner: Banner, bitmapDrawableProvider: BitmapDrawableProvider?) {
        // Falls back to the colour placeholder when no provider is given or the provider returns
        // null for the banner's preview path.
        val placehoderDrawable = bitmapDrawableProvider?.getDrawable(
            directory = banner.previewFilePath,
            res = imageView.resources
        ) ?: placeholder

        // The same drawable serves as both placeholder and error image, and the cross-fade options
        // are built once per binder.
        Glide.with(imageView)
            .load(banner.imageUrl)
            .placeholder(placehoderDrawable)
            .error(placehoderDrawable)
            .transition(transitionOptions)
            .transform(CenterCrop())
            .into(imageView)
    }

}
