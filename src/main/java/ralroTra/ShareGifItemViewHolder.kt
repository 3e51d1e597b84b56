/*
 * Binds one GIF thumbnail in the share grid: each bind stores the item's GIF model and listener,
 * loads the preview URL through Glide with a spinning placeholder, rounded center-crop, cross-fade
 * and an error image, then marks the divider selected. A click on the content reports the stored
 * model, so a click before the first bind sends nothing.
 */
package ralroTra

import adapter.FlexibleBindingViewHolder
import adapter.className
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welteza.app.bet.R
import app.ui.binding.ImageConstraintBinding
import events.EventListener
import app.model2.GifModel
import app.cynorix.FenriNorGifItem
import app.util.itemContext
import app.util.setOnClickAction
import app.util.setSelectedIfChanged

class ShareGifItemViewHolder(binding: ImageConstraintBinding)
    : FlexibleBindingViewHolder<FenriNorGifItem, ImageConstraintBinding>(binding) {
    /**
     * Created lazily on first use and reused for every later load in this holder.
     */
    private val transformLazy = lazy {
        RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(itemContext.resources.getDimensionPixelSize(R.dimen.thinSpace))
        )
    }
    private val crossFadeLazy = lazy { DrawableTransitionOptions.withCrossFade() }

    var shareGifModel: GifModel? = null
    var listener: EventListener? = null

    /**
     * One drawable per holder, restarted with its rotation reset to zero on each bind so the
     * placeholder spins while the preview loads.
     */
    private val progressDrawable = lazy {
        CircularProgressDrawable(itemContext).apply {
            setStrokeWidth(5f)
            setCenterRadius(30f)
            setColorSchemeColors(ContextCompat.getColor(itemContext, R.color.baseYellow))
        }
    }

    init {
        binding.content.setOnClickAction {
            shareGifModel?.let { listener?.onEvent(it) }
        }
    }

    override fun bind(item: FenriNorGifItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
        // A same-typed payload under the item's class name takes the item's place.
        val actualItem = payloads.get(item.className) as? FenriNorGifItem ?: item

        shareGifModel = actualItem.gifModel
        this.listener = listener as? EventListener

        val loadingImageModel = actualItem.gifModel.previewGifUrl

        val requestManager = Glide.with(binding.icon)
        // Fallback image shown if the preview fails to load.
        val errorRequest = requestManager.load(R.drawable.ic_share_gif_error)
        progressDrawable.value.apply {
            start()
            setProgressRotation(0f)
        }
        requestManager.load(loadingImageModel)
            .error(errorRequest)
            .apply(transformLazy.value)
            .placeholder(progressDrawable.value)
            .transition(crossFadeLazy.value)
            .into(binding.icon)

        binding.divider.setSelectedIfChanged(actualItem.selected)
    }
}
