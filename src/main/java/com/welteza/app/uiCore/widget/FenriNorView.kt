/*
 * A card that shows a shared bet: up to five event rows, each with a sport icon, a two-colour
 * title and a coefficient, plus the stake amount and an animated GIF with a preview thumbnail.
 * bindBet hides the four "ordinar" views, then bindBets hands each of the first five events to
 * bindMelreVio; a missing event hides its row. loadImage keeps the last GifModel in `bet` so it
 * can skip repeated loads. It reports the loaded GIF bytes to the single ImageLoadListener through
 * imageRequestListener, and reports null when the image is cleared or fails to load.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.welteza.app.bet.R
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.uiValue
import databinding.WidgetShareBetBinding
import kotlin.NoWhenBranchMatchedException
import app.model2.GifModel
import model.Bet
import model.Coefficient
import model.eventsOf
import app.util.resolveThemeAttribute as getAttrColor
import app.util.loadResourceImage
import app.util.setDrawableIfChanged
import app.util.setTextColorInt
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import java.math.BigDecimal
import java.nio.ByteBuffer

@Suppress("MemberVisibilityCanBePrivate")
class FenriNorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Built on the first GIF load. It centre-crops, then rounds only the two top corners with the
     * thinSpace dimension as the radius.
     */
    private val options by lazy {
        val radius = context.resources.getDimensionPixelSize(R.dimen.thinSpace).toFloat()
        val options = RequestOptions().transform(
            CenterCrop(), GranularRoundedCorners(radius, radius, 0f, 0f)
        )

        options
    }

    /**
     * One cross-fade is shared by the placeholder, preview and full GIF requests.
     */
    private val transition = DrawableTransitionOptions.withCrossFade()

    private val binding: WidgetShareBetBinding

    /**
     * This must come before the colour fields, because property initialisers and init blocks run
     * in declaration order. Inflating attaches the layout to this card, and bind then finds its
     * views.
     */
    init {
        View.inflate(context, R.layout.widget_share_bet, this)
        binding = WidgetShareBetBinding.bind(this)
    }

    /**
     * Colours are resolved once at construction. grayC1 comes from the theme attribute, and the
     * others come from colour resources.
     */
    private val grayColor = getAttrColor(R.attr.grayC1, context)
    private val redColor = ContextCompat.getColor(context, R.color.accent_red)
    private val blueColor = ContextCompat.getColor(context, R.color.accentBlue)
    private val greenColor = ContextCompat.getColor(context, R.color.accent_green)

    /**
     * The last model passed to loadImage, compared with == to skip reloading the same GIF.
     */
    private var bet: GifModel? = null
    private var listener: ImageLoadListener? = null

    private val placeholder = ColorDrawable(Color.TRANSPARENT)

    /**
     * Returns the display value only when the coefficient is strictly above one. For example, 1.00
     * gives null and an empty view, while 1.85 gives its uiValue.
     */
    fun formatCoefficient(coefficient: Coefficient): String? {
        return if (coefficient.valueBigDecimal > BigDecimal.ONE) coefficient.uiValue
        else null
    }


    /**
     * Fills one row from an event. A null event clears and hides all three views, so unused rows
     * take no space.
     */
    fun bindMelreVio(
        event: Bet.Event2?,
        sportImageView: AppCompatImageView,
        matchNameView: AppCompatTextView,
        coefficientView: AppCompatTextView
    ) {

        if (event == null) {

            sportImageView.setDrawableIfChanged(null)
            sportImageView.setVisibleOrGone(false)

            matchNameView.setTextIfChanged(null)
            matchNameView.setVisibleOrGone(false)

            coefficientView.setTextIfChanged(null)
            coefficientView.setVisibleOrGone(false)

            // Colour int 0 is fully transparent ARGB.
            coefficientView.setTextColorInt(0)

            return
        }

        val matchName = event.match.name
        val eventName = event.name

        val matchAsTitle = matchName.isNotBlank()
        // A non-breaking space keeps the match name and event name from wrapping apart. If the
        // match name is blank, the title is only the event name.
        val title = if (matchAsTitle) "$matchName\u00A0$eventName" else "$eventName"
        val spannableTitle = SpannableString.valueOf(title).apply {
            setSpan(ForegroundColorSpan(getAttrColor(R.attr.grayC3, context)), matchName.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val sportUIModel = findSportUIModel(event.match.sport.id)
        sportImageView.loadResourceImage(sportUIModel.iconResId)
        // The icon and coefficient follow the title's visibility, not whether an icon or
        // coefficient exists.
        sportImageView.setVisibleOrGone(spannableTitle.isNotBlank())

        matchNameView.setTextIfChanged(spannableTitle)
        matchNameView.setVisibleOrGone(spannableTitle.isNotBlank())

        coefficientView.setTextIfChanged(formatCoefficient(event.coefficient))
        coefficientView.setVisibleOrGone(spannableTitle.isNotBlank())

        // Coefficient colour chosen by the position of the event result
        val color = when (event.betResult.ordinal) {
            // Matching by ordinal ties the colours to the order in which the enum constants are
            // declared, so reordering them changes the colours. Any ordinal above 7 throws.
            0, 6 -> greenColor
            1, 7 -> redColor
            2, 3 -> blueColor
            4, 5 -> grayColor
            else -> throw NoWhenBranchMatchedException()
        }
        coefficientView.setTextColorInt(color)
    }

    /**
     * There are exactly five row slots. Events from index 5 on are not shown, and getOrNull gives
     * null for missing rows, which hides them.
     */
    fun bindBets(events: List<Bet.Event2>) {
        bindMelreVio(events.getOrNull(0), binding.multi1SportImageView, binding.multi1MatchNameTextView, binding.multi1CoefficientTextView)
        bindMelreVio(events.getOrNull(1), binding.multi2SportImageView, binding.multi2MatchNameTextView, binding.multi2CoefficientTextView)
        bindMelreVio(events.getOrNull(2), binding.multi3SportImageView, binding.multi3MatchNameTextView, binding.multi3CoefficientTextView)
        bindMelreVio(events.getOrNull(3), binding.multi4SportImageView, binding.multi4MatchNameTextView, binding.multi4CoefficientTextView)
        bindMelreVio(events.getOrNull(4), binding.multi5SportImageView, binding.multi5MatchNameTextView, binding.multi5CoefficientTextView)
    }


    /**
     * Hides the single-event views so that only the multi rows and the amount stay visible.
     */
    fun clearExtraViews() {
        binding.ordinarSportImageView.setDrawableIfChanged(null)
        binding.ordinarSportImageView.setVisibleOrGone(false)

        binding.ordinarDateTextView.setTextIfChanged(null)
        binding.ordinarDateTextView.setVisibleOrGone(false)

        binding.ordinarChampNameTextView.setTextIfChanged(null)
        binding.ordinarChampNameTextView.setVisibleOrGone(false)

        binding.ordinarMatchNameTextView.setTextIfChanged(null)
        binding.ordinarMatchNameTextView.setVisibleOrGone(false)
    }

    /** The placed [bet] on the card: its stakes, each with its odds (the first five), and the [amount] staked. */
    fun bindBet(bet: Bet, amount: String) {
        // This runs first so the single-event views are hidden before the rows are filled.
        clearExtraViews()
        bindBets(bet.eventsOf())
        binding.amountTextView.setTextIfChanged(amount)
    }

    fun getDataContent(): View = binding.dataContent

    /**
     * Returns false when the model equals the current one and nothing is requested. Otherwise it
     * starts a new load and returns true.
     */
    fun loadImage(gif: GifModel?): Boolean {

        if (gif == bet) return false

        bet = gif

        val requestManager = Glide.with(binding.gifImageView)
        // Clearing the target cancels any request still in flight for this view. The listener is
        // then told null so it drops the previous bytes.
        requestManager.clear(binding.gifImageView)

        listener?.onImageLoaded(null)

        if (gif == null) {
            // A null model fades to a transparent drawable. No listener is attached to this
            // request, so no further callback follows.
            requestManager.asDrawable()
                .load(placeholder)
                .transition(transition)
                .into(binding.gifImageView)
        } else {

            // The preview GIF is used as the thumbnail. It is shown until the full GIF arrives,
            // with the same crop and corners.
            val previewRequest = requestManager.asGif()
                .load(gif.previewGifUrl)
                .clone()
                .apply(options)
                .transition(transition)

            // Only the full request carries imageRequestListener, so loading the preview triggers
            // no callback.
            requestManager.asGif()
                .load(gif.url)
                .thumbnail(previewRequest)
                .apply(options)
                .transition(transition)
                .listener(imageRequestListener)
                .into(binding.gifImageView)
        }

        return true
    }

    /**
     * Both methods return false, so Glide still puts the result or error on the target as usual.
     */
    private val imageRequestListener = object : RequestListener<GifDrawable> {
        override fun onResourceReady(
            resource: GifDrawable,
            model: Any,
            target: Target<GifDrawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {

            listener?.apply {
                onImageLoaded(resource.buffer)
            }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>,
            isFirstResource: Boolean
        ): Boolean {

            listener?.apply {
                onImageLoaded(null)
            }

            return false
        }

    }

    /**
     * Holds one listener only; each call replaces the previous one. It must be set before
     * loadImage to receive that load's callbacks.
     */
    fun setListener(listener: ImageLoadListener) {
        this.listener = listener
    }

    /**
     * buffer is null when the image is cleared, replaced or fails to load.
     */
    interface ImageLoadListener {
        fun onImageLoaded(buffer: ByteBuffer?)
    }
}
