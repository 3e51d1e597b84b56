/*
 * Text view that draws a single bitmap icon beside its text. The icon is configured from XML
 * attributes or replaced through setIcon. The nested Icon builds the scaled bitmap and two tinted
 * paints once, at construction. onDraw then measures the widest text line, places the icon to the
 * left or right of the text, and picks the paint by enabled state. A null icon, or one without a
 * bitmap, leaves only the text drawn.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.welteza.app.bet.R
import imaging.resize

class AppCompatIconTextView : AppCompatTextView {

    enum class IconGravity {
        LEFT,
        RIGHT
    }

    /**
     * Equality and hashing use only the constructor arguments. Two Icons with the same inputs are
     * treated as equal even though each builds its own bitmap and paints.
     */
    class Icon(
        val context: Context,
        @DrawableRes val resourceId: Int,
        val sizePx: Int,
        val tint: ColorStateList?,
        val iconGravity: IconGravity,
        val iconOffsetPx: Int
    ) {
        val bitmap: Bitmap?
        val enabledPaint: Paint
        val disabledPaint: Paint

        init {
            // A size of 0 yields no bitmap, so onDraw draws nothing for this icon.
            this.bitmap = if (0 == sizePx) {
                null
            } else {
                // View.NO_ID, the XML default when no icon attribute is given, also yields a null
                // drawable and therefore no bitmap.
                val drawable = if (resourceId != View.NO_ID) {
                    AppCompatResources.getDrawable(context, resourceId)
                } else null
                val bitmap = if (null != drawable) {
                    if (drawable is BitmapDrawable) {
                        drawable.bitmap
                    } else {
                        // Non-bitmap drawables, such as vectors, are rasterised at their intrinsic
                        // size before scaling.
                        Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        ).also {
                            val canvas = Canvas(it)
                            drawable.setBounds(0, 0, canvas.width, canvas.height)
                            drawable.draw(canvas)
                        }
                    }
                } else null
                // The result is squared to sizePx by sizePx whatever the source's aspect ratio.
                bitmap?.resize(sizePx, sizePx)
            }

            var enabledColor = Color.WHITE
            var disabledColor = Color.WHITE
            tint?.also {
                // A state set holding state_enabled selects the enabled color. The negated
                // attribute selects the color for the not-enabled state. Both fall back to white
                // when there is no tint or no match.
                enabledColor = it.getColorForState(IntArray(1) { android.R.attr.state_enabled }, Color.WHITE)
                disabledColor = it.getColorForState(IntArray(1) { -android.R.attr.state_enabled }, Color.WHITE)
            }
            // SRC_IN keeps the icon's alpha but replaces every visible pixel with the tint color,
            // so the icon renders as a flat silhouette.
            val enabledColorFilter = PorterDuffColorFilter(enabledColor, PorterDuff.Mode.SRC_IN)
            val disabledColorFilter = PorterDuffColorFilter(disabledColor, PorterDuff.Mode.SRC_IN)
            enabledPaint = Paint().apply {
                colorFilter = enabledColorFilter
            }
            disabledPaint = Paint().apply {
                colorFilter = disabledColorFilter
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Icon) return false
            if (context != other.context) return false
            if (resourceId != other.resourceId) return false
            if (sizePx != other.sizePx) return false
            if (tint != other.tint) return false
            if (iconGravity != other.iconGravity) return false
            if (iconOffsetPx != other.iconOffsetPx) return false
            return true
        }

        override fun hashCode(): Int {
            var result = context.hashCode()
            result = 31 * result + resourceId
            result = 31 * result + sizePx
            result = 31 * result + (tint?.hashCode() ?: 0)
            result = 31 * result + iconGravity.hashCode()
            result = 31 * result + iconOffsetPx
            return result
        }

        override fun toString(): String {
            return "Icon(context=$context, resourceId=$resourceId, sizePx=$sizePx, tint=$tint, iconGravity=$iconGravity, iconOffsetPx=$iconOffsetPx)"
        }
    }

    /**
     * While this is null, onDraw skips the icon and setIcon does nothing.
     */
    var icon: Icon? = null

    /**
     * Delegates with defStyleAttr 0, so no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Without attributes no Icon exists, so the view stays plain text until the icon property
        // is assigned.
        if (null != attrs) {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.AppCompatIconTextView,
            ).apply {
                val resourceId = getResourceId(R.styleable.AppCompatIconTextView_icon, View.NO_ID)
                val sizePx = getDimensionPixelSize(R.styleable.AppCompatIconTextView_iconSize, 0)
                val tint = getColorStateList(R.styleable.AppCompatIconTextView_iconTint)
                // Any gravity value other than 1 falls back to LEFT.
                val iconGravity = when (
                    getInt(R.styleable.AppCompatIconTextView_iconGravity, 0)
                ) {
                    0 -> IconGravity.LEFT
                    1 -> IconGravity.RIGHT
                    else -> IconGravity.LEFT
                }
                val iconOffsetPx = getDimensionPixelSize(R.styleable.AppCompatIconTextView_iconOffset, 0)
                // An Icon is created even when no icon attribute is set. In that case its bitmap
                // is null.
                icon = Icon(context, resourceId, sizePx, tint, iconGravity, iconOffsetPx)
            }.recycle()
        } else {
            icon = null
        }
    }

    /**
     * The text is drawn first, so the icon is painted on top of it.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val icon = this.icon ?: return
        val orig = icon.bitmap ?: return

        // Each line is measured separately, and the widest one defines the text block width.
        val text = text?.toString().orEmpty()
        val multilineText = text.split("\n")
        val maxTextWidth = multilineText.fold(0f) { acc, s ->
            val width = paint.measureText(s)
            if (width > acc) {
                width
            } else {
                acc
            }
        }

        // This is half of the width not covered by the widest line. For example, a width of 300
        // with text 200 wide gives 50.
        val availableWidth = (width - maxTextWidth) / 2f
        val availableHeight = height.toFloat()
        // Returns when the text fills or overflows the view, leaving no room for the icon.
        if (availableWidth <= 0f) return

        val iconLeft = when {
            // ещё не хватает, чтоб отобразить левую иконку
            availableWidth < icon.sizePx -> 0f
            // для отображения иконки хватает
            // но ещё нужно отступить слева
            availableWidth < icon.sizePx + icon.iconOffsetPx -> 0f
            else -> {
                // если текста нет, то и иконку следует отобразить по центру
                // (без отступов)
                if (text.isEmpty()) {
                    // With no text, availableWidth is half the view width, so the icon is centred.
                    // For width 300 and size 24: 150 - 12 = 138. sizePx / 2 is integer division,
                    // so odd sizes shift left by half a pixel.
                    availableWidth - icon.sizePx / 2
                } else when (icon.iconGravity) {
                    // With availableWidth 50, size 24 and offset 8, the icon starts at 18 and ends
                    // 8 px before the text.
                    IconGravity.LEFT -> availableWidth - icon.sizePx - icon.iconOffsetPx
                    // Starts offset px past the text's right edge. With the same numbers: 50 + 200
                    // + 8 = 258.
                    IconGravity.RIGHT -> availableWidth + maxTextWidth + icon.iconOffsetPx
                }
            }
        }
        // Centred vertically, or pinned to the top when the icon is taller than the view. For
        // height 48 and size 24, top is 12.
        val iconTop = when {
            availableHeight < icon.sizePx -> 0f
            else -> (availableHeight - icon.sizePx) / 2f
        }
        canvas.save()
        canvas.translate(0f, 0f)
        // The paint is chosen on each draw, so the tint follows the current enabled state.
        canvas.drawBitmap(orig, iconLeft, iconTop, if (isEnabled) {
            icon.enabledPaint
        } else icon.disabledPaint)
        canvas.restore()
    }

    /**
     * Size, tint, gravity and offset are carried over from the current icon. This only works after
     * XML created one, and after a reset to null later calls are ignored.
     */
    fun setIcon(@DrawableRes resourceId: Int) {
        val icon = this.icon ?: return
        // Resource id 0 removes the icon entirely.
        if (resourceId == 0) {
            this.icon = null
            invalidate()
        } else {
            // The same id skips rebuilding the bitmap and redrawing.
            if (icon.resourceId == resourceId) return else {
                this.icon = Icon(
                    icon.context, resourceId, icon.sizePx, icon.tint, icon.iconGravity, icon.iconOffsetPx
                )
                invalidate()
            }
        }
    }
}
