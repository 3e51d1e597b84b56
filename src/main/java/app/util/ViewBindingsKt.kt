/*
 * Helpers that push one value into an Android view and return early when the view is null. Most of
 * them also skip the write when the view already holds the value, so repeated calls with the same
 * state cause no extra redraw or layout pass. Most helpers exist twice: a form that takes the view
 * as a parameter, and, near the end, a receiver form that forwards to it unchanged. Some state
 * lives on the view itself through tags: the plain tag holds the last QR text, and id-keyed tags
 * hold the last background resource and the running tint animator. QR images are drawn with ZXing,
 * other images are loaded with Glide, and a Boolean result reports whether a change was applied or
 * started.
 */
package app.util

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.content.res.ColorStateList

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.zxing.WriterException
import com.welteza.app.bet.R
import com.welteza.app.model.CropType
import com.welteza.app.model.textWrapper.TextWrapper

//------------------------------------------------------------------------------------------------
// Binding - общие функции для анимации
//------------------------------------------------------------------------------------------------

fun setAnimationProgress(view: LottieAnimationView?, progress: Float) {
    // Lottie progress is a fraction of the animation from 0f to 1f. An equal value returns before
    // the setter, so the frame is not set again.
    view ?: return
    val currentProgress = view.progress
    if (currentProgress == progress) return

    view.progress = progress
}

/**
 * Returns true only when the value differed and was written. A null bar or an unchanged value
 * gives false.
 */
fun setProgressAnimated(
    progressBar: ProgressBar?,
    progress: Int,
    animated: Boolean
): Boolean {
    progressBar ?: return false
    val previousProgress = progressBar.progress
    if (previousProgress == progress) return false

    // The two-argument setProgress that can animate exists from API 24 (N). Below that the value
    // is set directly and animated has no effect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        progressBar.setProgress(progress, animated)
    } else {
        progressBar.progress = progress
    }

    return true
}

/**
 * Draws qrCode as a QR bitmap that fills the view's layout size, with foregroundColor for set
 * modules and backgroundColor for the rest. The text is kept in the view's plain tag, so any other
 * use of that tag on this view is overwritten.
 */
fun AppCompatImageView.setQrCodeImage(
    qrCode: String,
    backgroundColor: Int,
    foregroundColor: Int
) {
    // The safe cast gives null for an absent or non-String tag, and null never equals qrCode, so
    // the first call always goes on.
    if (tag as? String == qrCode) return

    val params = layoutParams
    // The size comes from the layout params. A width or height of 0 or less (including match-parent
    // or wrap-content) returns before the tag is set, so a later call can still draw once a size is known.
    val width = params?.width ?: return
    val height = params.height
    if (width <= 0 || height <= 0) return

    // The tag is set before encoding, so if encoding throws, a later call with the same text
    // returns at the check above and the view keeps its previous image.
    tag = qrCode
    val bitmap = try {
        // The MARGIN hint of 0 asks for no quiet-zone border, so the code itself fills the whole
        // area. The matrix is at least width by height, so every x and y in the loops below lies
        // inside it.
        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(
            qrCode,
            com.google.zxing.BarcodeFormat.QR_CODE,
            width,
            height,
            mapOf(com.google.zxing.EncodeHintType.MARGIN to 0)
        )

        // Each pixel is written separately, so a 300 by 300 view costs 90,000 setPixel calls on
        // the calling thread.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            for (x in 0 until width) {
                for (y in 0 until height) {
                    val color = if (matrix.get(x, y)) foregroundColor else backgroundColor
                    it.setPixel(x, y, color)
                }
            }
        }
    } catch (e: WriterException) {
        // A WriterException, for example for text too large for a QR code, leaves the image as it
        // was.
        return
    }

    setImageBitmap(bitmap)
}

/**
 * Float equality is exact, so a rotation that differs only by rounding is still written.
 */
fun setRotationIfChanged(view: View?, rotation: Float) {
    view ?: return

    val previousRotation = view.rotation
    if (previousRotation == rotation) return

    view.rotation = rotation
}

/**
 * Asks a ViewPropertyAnimator to turn the view to rotation degrees over durationMillis. A
 * ViewPropertyAnimator starts on its own on the next frame, so start() is not needed. Returns true
 * only when an animation was requested. The check reads the current rotation, so during a running
 * animation toward the same target a new animation is still issued.
 */
fun animateRotation(
    view: View?,
    rotation: Float,
    durationMillis: Long
): Boolean {
    view ?: return false

    val previousRotation = view.rotation
    if (previousRotation == rotation) return false

    view.animate()
        .setDuration(durationMillis)
        .rotation(rotation)

    return true
}

fun ImageView?.animateRotationQuick(rotation: Float) {
    // The duration is fixed at 250 ms, and the Boolean from animateRotation is dropped.
    animateRotation(
        view = this,
        rotation = rotation,
        durationMillis = 250
    )
}

fun setScaleXy(scaleX: Float, scaleY: Float, view: View?) {
    view ?: return

    // Both axes must already match for the write to be skipped. Otherwise both are set.
    if (view.scaleX == scaleX && view.scaleY == scaleY) return

    view.scaleX = scaleX
    view.scaleY = scaleY
}

/**
 * Unlike animateRotation, this does not compare with the current scale. The animation is
 * requested, and true returned, for any non-null view, even when the scale already matches.
 */
fun animateScale(
    view: View?,
    scaleX: Float,
    scaleY: Float,
    durationMillis: Long
): Boolean {
    view ?: return false

    view.animate()
        .scaleX(scaleX)
        .scaleY(scaleY)
        .setDuration(durationMillis)
        .start()

    return true
}

fun setSelectedIfChanged(view: View?, requiredSelected: Boolean) {
    view ?: return

    val isSelected = view.isSelected
    if (isSelected == requiredSelected) return

    // Only a differing value is written, so state-list drawables are not refreshed for nothing.
    view.isSelected = requiredSelected
}

fun setAnimationSpeed(view: LottieAnimationView?, speed: Float) {
    view ?: return
    val currentSpeed = view.speed
    if (currentSpeed == speed) return

    // An equal speed returns before the setter.
    view.speed = speed
}

//------------------------------------------------------------------------------------------------
// Binding - функции для TextView
//------------------------------------------------------------------------------------------------
fun EditText?.setEditTextWithCursorAtEnd(text: CharSequence?) {
    this ?: return

    // Only the plain string content is compared, so a change in spans alone is not written.
    val notNullText = text?.toString().orEmpty()
    val oldText = this.text.toString()
    val isWillBeChanged = oldText != notNullText
    if (!isWillBeChanged) return

    // The EDITABLE buffer keeps the text editable. The cursor is then moved to the end, so new
    // text "abc" puts it at position 3.
    setText(notNullText, TextView.BufferType.EDITABLE)
    // The length is read back from the view, not from notNullText, so it matches what the view
    // holds after setText even if input filters shortened the text.
    val newPosition = this.text?.toString()?.length ?: 0
    setCursorPosition(newPosition)
}

/**
 * Если [stringResId] равен 0 или null, текст очищается.
 */
fun setTextResId(view: TextView?, stringResId: Int?) {
    view ?: return

    if (stringResId != null && stringResId != 0) {
        // A non-zero resource id is always written, with no comparison against the current text.
        view.setText(stringResId)
        return
    }

    if (view.text == null) return
    // A TextView shows null text as empty.
    view.text = null
}

fun setWrappedText(view: TextView?, wrappedText: TextWrapper?): Boolean {
    view ?: return false

    // A null wrapper becomes null text. The result is forwarded from setTextIfChanged.
    return view.setTextIfChanged(wrappedText?.unwrap())
}

fun TextView?.setTextIfChanged(text: CharSequence?): Boolean {
    this ?: return false

    val currentText = this.text
    // == calls equals on the view's current text, so the write is skipped only when that
    // CharSequence reports equality. A plain string and a styled text with the same characters
    // count as different.
    if (currentText == text) return false

    this.text = text
    return true
}

fun setTextColorStateList(view: TextView?, colorStateList: ColorStateList?): Boolean {
    view ?: return false

    // A null list returns false and leaves the current colors. This differs from setTextResId,
    // which clears on null.
    colorStateList ?: return false

    // Если цвет не изменился -> выходим
    val previousColor = view.textColors
    if (previousColor == colorStateList) return false

    view.setTextColor(colorStateList)
    return true
}

fun setTextColorInt(view: TextView?, color: Int?): Boolean {
    view ?: return false

    if (color == null) return false

    // Если цвет не изменился -> выходим
    val previousColor = view.currentTextColor
    // currentTextColor is the color picked for the view's present state, so an Int equal to it is
    // skipped even when other states use other colors. When it is written, setTextColor(Int)
    // replaces the whole list with this one color.
    if (previousColor == color) return false

    view.setTextColor(color)
    return true
}

fun setImageTintColor(view: ImageView?, requiredColor: Int?) {
    view ?: return

    if (requiredColor == null) {
        // A null color removes the filter, but only when one is set.
        if (view.colorFilter != null) {
            view.clearColorFilter()
        }
        return
    }
    // setColorFilter(Int) tints the image in SRC_ATOP mode. It runs on every call with a color,
    // without comparing to the current filter.
    view.setColorFilter(requiredColor)
}

//------------------------------------------------------------------------------------------------
// Binding - Visibility
//------------------------------------------------------------------------------------------------

fun setTypefaceIfChanged(view: AppCompatTextView?, value: Typeface?) {
    view ?: return

    val currentTypeface = view.typeface
    // Typefaces are compared with equals before the setter runs.
    if (currentTypeface == value) return
    view.typeface = value
}

/**
 * visibility takes View.VISIBLE, INVISIBLE or GONE. Returns true only when the value was changed.
 */
fun setVisibilityIfChanged(visibility: Int, view: View?): Boolean {
    view ?: return false

    val currentStateVisibility = view.visibility
    if (currentStateVisibility == visibility) return false

    view.visibility = visibility
    return true
}

fun setVisibleOrGone(view: View?, shouldBeVisible: Boolean): Boolean {
    // GONE is used instead of INVISIBLE, so the hidden view also gives up its layout space.
    return setVisibilityIfChanged(
        visibility = if (shouldBeVisible) View.VISIBLE else View.GONE,
        view = view
    )
}

/**
 * Only alpha and scale change; visibility is never touched, so a view "hidden" here keeps its
 * place in the layout. Both values go to 1 or both to 0, over a fixed 250 ms when animated.
 */
fun setVisibleScaled(view: View?, shouldBeVisible: Boolean, animated: Boolean) {
    view ?: return

    val scaleValue = if (shouldBeVisible) 1F else 0F
    val alphaValue = if (shouldBeVisible) 1F else 0F

    if (animated) {
        view.animate()
            .alpha(alphaValue)
            .scaleX(scaleValue)
            .scaleY(scaleValue)
            .setDuration(250)
            .start()
    } else {
        view.alpha = alphaValue
        view.scaleX = scaleValue
        view.scaleY = scaleValue
    }
}

/**
 * Like setVisibleScaled, but it changes alpha only and leaves scale and visibility as they are.
 */
fun setVisibleFaded(view: View?, shouldBeVisible: Boolean, animated: Boolean) {
    view ?: return

    val alphaValue = if (shouldBeVisible) 1F else 0F

    if (animated) {
        view.animate()
            .alpha(alphaValue)
            .setDuration(250)
            .start()
    } else {
        view.alpha = alphaValue
    }
}

//------------------------------------------------------------------------------------------------
// Binding - общие
//------------------------------------------------------------------------------------------------

fun setLayoutWidth(width: Int, view: View?) {
    view ?: return
    // A view that has no layout params yet is skipped.
    val params = view.layoutParams ?: return
    if (params.width == width) return

    params.width = width
    // Changing the params object alone does not relayout the view. Assigning it back through
    // layoutParams requests a new layout. width can be a pixel size or MATCH_PARENT or
    // WRAP_CONTENT.
    view.layoutParams = params
}

fun setLayoutSize(view: View?, width: Int, height: Int) {
    view ?: return

    val params = view.layoutParams ?: return
    // Both width and height must already match for the call to skip. Otherwise both are written,
    // with a single relayout.
    if (params.width == width && params.height == height) return

    params.width = width
    params.height = height
    view.layoutParams = params
}

fun setActivatedIfChanged(view: View?, shouldBeActivated: Boolean) {
    view ?: return

    // Only a real change is written, so the activated drawable state is refreshed only then.
    if (view.isActivated == shouldBeActivated) return

    view.isActivated = shouldBeActivated
}

fun setAlphaIfChanged(view: View?, newAlpha: Float) {
    view ?: return

    val oldAlpha = view.alpha
    // An equal alpha returns before the setter.
    if (oldAlpha == newAlpha) return

    view.alpha = newAlpha
}

fun animateAlpha(view: View?, alpha: Float, duration: Long, alwaysAnimated: Boolean): Boolean {
    view ?: return false
    // With alwaysAnimated false, an alpha equal to the current one returns false. With true, the
    // animation runs even toward the current value. Any other case returns true after starting.
    if (!alwaysAnimated && view.alpha == alpha) {
        return false
    }

    view.animate()
        .alpha(alpha)
        .setDuration(duration)
        .start()

    return true
}

/**
 * The defaults are 250 ms and alwaysAnimated true, so the receiver form animates on every call.
 * Its Boolean result is dropped.
 */
fun View?.animateAlphaDefault(alpha: Float, duration: Long = 250, alwaysAnimated: Boolean = true) {
    val view = this
    animateAlpha(view, alpha, duration, alwaysAnimated)
}

fun playAnimationIfVisible(animResId: Int, view: View?) {
    view ?: return
    // Only a VISIBLE view is animated. INVISIBLE and GONE views return without loading the
    // animation.
    if (view.visibility == View.VISIBLE) {
        view.startAnimation(AnimationUtils.loadAnimation(view.context, animResId) ?: return)
    }
}

fun setBackgroundResIfChanged(resId: Int, view: View?) {
    view ?: return

    // A view does not report which resource its background came from, so the last id is stored
    // under R.id.current_background_res_id and compared with it. A background set by other code
    // does not update that tag.
    val previousResId = view.getTag(R.id.current_background_res_id)
    if (previousResId == resId) return

    view.setTag(R.id.current_background_res_id, resId)
    view.setBackgroundResource(resId)
}

/**
 * Sets or clears the background tint, optionally animating from the old color. Returns true
 * whenever the tint was written or an animation was started. Returns false for a null view or an
 * unchanged tint.
 */
fun setBackgroundTintAnimated(
    view: View?,
    tint: ColorStateList?,
    animated: Boolean = false,
    duration: Long = 250
): Boolean {
    view ?: return false
    // An earlier tint animation still running would overwrite the tint set now.
    (view.getTag(R.id.background_tint_animator) as? ValueAnimator)?.cancel()

    // A null tint clears the tint, but only when one is set. It is never animated.
    if (tint == null) {
        if (view.backgroundTintList == null) return false
        view.backgroundTintList = null
    } else {
        val previousTint = view.backgroundTintList
        if (previousTint == tint) return false
        if (!animated) {
            view.backgroundTintList = tint
        } else {
            // Если их нет, этот момент учесть.
            // Иначе - значит нужно анимировать начиная с дефолтного значения.
            if (previousTint == null) {
                view.backgroundTintList = tint
            } else {
                // Не знаю как анимировать StateList. Пока что учитываем стэйт включенности,
                // а остальные да подавляет.
                val enabledState = mutableSetOf<Int>().apply {
                    add(
                        if (view.isEnabled) android.R.attr.state_enabled else -android.R.attr.state_enabled
                    )
                }.toIntArray()
                // baseBlack is used only when the new list has no entry matching this state.
                val defValue = ContextCompat.getColor(view.context, R.color.baseBlack)
                val newColor = tint.getColorForState(enabledState, defValue)
                // The old color falls back to newColor. An old list with no matching entry
                // therefore gives an animation with no visible change.
                val oldColor =
                    previousTint?.getColorForState(enabledState, newColor) ?: newColor

                // ArgbEvaluator blends the alpha, red, green and blue channels separately. Plain
                // Int interpolation would mix the packed bits and pass through unrelated colors.
                ValueAnimator.ofInt(oldColor, newColor).apply {
                    this.duration = duration
                    setEvaluator(ArgbEvaluator())
                    // A factor of 2 slows the change toward the end more sharply than the default
                    // factor of 1.
                    interpolator = DecelerateInterpolator(2f)
                    // Each frame installs a single-color list, so once the animation ends the tint
                    // no longer varies by state. The caller's list is never installed on this
                    // path.
                    addUpdateListener { view.backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int) }
                    // The animator is stored on the view so the next call can cancel it at the top
                    // before touching the tint.
                    view.setTag(R.id.background_tint_animator, this)
                    start()
                }
            }
        }
    }

    return true
}

fun AppCompatCheckBox?.setCheckBoxChecked(checked: Boolean) {
    val checkBox = this ?: return
    // Setting isChecked notifies the checked-change listener. Skipping an equal value keeps
    // listeners from firing for nothing.
    if (checkBox.isChecked == checked) {
        return
    }

    checkBox.isChecked = checked
}

fun AppCompatRadioButton?.setRadioChecked(checked: Boolean) {
    val checkBox = this ?: return
    // Same as for the checkbox: an equal state returns before the listener can fire.
    if (checkBox.isChecked == checked) {
        return
    }

    checkBox.isChecked = checked
}

fun setClickableIfChanged(view: View?, newValue: Boolean): Boolean {
    view ?: return false
    val currentValue = view.isClickable
    // Returns true only when clickability actually changed.
    if (currentValue == newValue) return false

    view.isClickable = newValue
    return true
}

fun setColorFilterIfChanged(view: AppCompatImageView?, colorFilter: ColorFilter?) {
    view ?: return
    val currentColorFilter = view.colorFilter
    // Filters are compared with equals, so a new but equal-looking filter object may still be
    // written.
    if (currentColorFilter == colorFilter) return

    view.colorFilter = colorFilter
}

fun setEnabledIfChanged(view: View?, newValue: Boolean): Boolean {
    view ?: return false

    val isEnabled = view.isEnabled
    // Returns true only when the enabled state actually changed.
    if (isEnabled == newValue) return false

    view.isEnabled = newValue
    return true
}

fun setLayoutHeight(height: Int, view: View?): Boolean {
    view ?: return false
    val params = view.layoutParams ?: return false
    // Height follows the same rules as setLayoutWidth, but reports whether it wrote.
    if (params.height == height) return false

    params.height = height
    view.layoutParams = params
    return true
}

/**
 * Sets the start and end margins to the same value. A null margin or params that are not
 * MarginLayoutParams change nothing.
 */
fun setHorizontalMargins(view: ViewGroup?, requiredMargin: Int?) {
    view ?: return
    if (requiredMargin != null) {
        val params = (view.layoutParams as? MarginLayoutParams) ?: return
        var needToUpdateParams = false

        if (params.marginStart != requiredMargin) {
            params.marginStart = requiredMargin
            needToUpdateParams = true
        }

        if (params.marginEnd != requiredMargin) {
            params.marginEnd = requiredMargin
            needToUpdateParams = true
        }

        // The params are assigned once, even when both sides changed, so only one layout request
        // is made.
        if (needToUpdateParams) {
            view.layoutParams = params
        }
    }
}

fun AppCompatImageView?.loadBitmap(bitmap: Bitmap?) {
    this ?: return

    // Glide.with(this) ties the request to the view's host lifecycle. The in-memory bitmap is not
    // written to the disk cache, and it fades in over the previous image.
    Glide.with(this)
        .load(bitmap)
        .apply(com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView?.setDrawableIfChanged(newDrawable: Drawable?) {
    val imageView = this ?: return

    val currentDrawable = imageView.drawable
    // Drawables are compared with equals, which for most drawables means the same object.
    if (currentDrawable == newDrawable) return

    imageView.setImageDrawable(newDrawable)
}

fun ImageView?.loadResourceImage(resourceId: Int?) {
    val imageView = this ?: return

    // A null or 0 id sets the drawable directly without using Glide.
    if (resourceId == null || resourceId == 0) {
        imageView.setImageDrawable(null)
        return
    }

    val context = imageView.context
    Glide.with(context)
        .load(resourceId)
        .into(imageView)
}

/**
 * Shows the image at path, or defaultResource when path is null or blank, cropped as cropType
 * says. It returns false only for a null view, or when there is nothing to show and the view is
 * already empty. Any Glide request makes it return true, even when it loads the same image again.
 */
fun handleAvatar(
    imageView: AppCompatImageView?,
    path: String?,
    cropType: CropType,
    defaultResource: Int
): Boolean {
    imageView ?: return false

    if (path.isNullOrBlank()) {
        if (defaultResource == 0) {
            if (imageView.drawable == null) return false
            imageView.setImageDrawable(null)
            return true
        }

        val request = Glide.with(imageView)
            .load(defaultResource)
        // This when is an expression, so it must cover every CropType. Adding a CropType needs a
        // branch here and in the one below.
        val croppedRequest = when (cropType) {
            CropType.NON -> request
            CropType.CENTER -> request.centerCrop()
            CropType.CIRCLE -> request.circleCrop()
        }
        croppedRequest
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    } else {
        val request = Glide.with(imageView)
            .load(path)
        val croppedRequest = when (cropType) {
            CropType.NON -> request
            CropType.CENTER -> request.centerCrop()
            CropType.CIRCLE -> request.circleCrop()
        }
        // Without a default, a transparent placeholder makes the previous image disappear while
        // the new one loads.
        val requestWithDefault = if (defaultResource == 0) {
            croppedRequest.placeholder(ColorDrawable(Color.TRANSPARENT))
        } else {
            croppedRequest.placeholder(defaultResource)
        }
        requestWithDefault
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    return true
}

fun setMarginsIfChanged(
    view: View?,
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
): Boolean {
    view ?: return false

    // With no side given, nothing is read or written.
    if (left == null && top == null && right == null && bottom == null) {
        return false
    }

    // Views whose params are not MarginLayoutParams return false. Left and right are absolute
    // margins, not start and end.
    val params = (view.layoutParams as? MarginLayoutParams) ?: return false

    // Если все поля заданы и совпадают с текущими -> выходим
    if (left != null && params.leftMargin == left &&
        top != null && params.topMargin == top &&
        right != null && params.rightMargin == right &&
        bottom != null && params.bottomMargin == bottom
    ) {
        return false
    }

    // A null side keeps its current margin. The early exit above applies only when all four sides
    // are given. For example, a call with only left = 8 on a view whose left margin is already 8
    // still reassigns the params and returns true.
    params.leftMargin = left ?: params.leftMargin
    params.rightMargin = right ?: params.rightMargin
    params.topMargin = top ?: params.topMargin
    params.bottomMargin = bottom ?: params.bottomMargin

    view.layoutParams = params

    return true
}

fun setMarginsDefault(
    view: View?,
    left: Int? = null,
    top: Int? = null,
    right: Int? = null
) {
    // bottom is always null here, so the bottom margin is never changed.
    setMarginsIfChanged(
        view = view,
        left = left,
        top = top,
        right = right,
        bottom = null
    )
}

fun setBottomMargin(
    view: View?,
    requiredMargin: Int?
): Boolean {
    // A null margin, or params that are not MarginLayoutParams, return false. An equal margin also
    // returns false.
    view ?: return false
    if (requiredMargin != null) {
        val params = (view.layoutParams as? MarginLayoutParams) ?: return false

        if (params.bottomMargin == requiredMargin) {
            return false
        }

        params.bottomMargin = requiredMargin
        view.layoutParams = params
        return true
    }
    return false
}

fun setMarginEnd(
    view: View?,
    requiredMargin: Int?
): Boolean {
    // Same as setBottomMargin, but for the relative end margin, which depends on layout direction.
    view ?: return false
    if (requiredMargin != null) {
        val params = (view.layoutParams as? MarginLayoutParams) ?: return false

        if (params.marginEnd == requiredMargin) {
            return false
        }

        params.marginEnd = requiredMargin
        view.layoutParams = params
        return true
    }
    return false
}

fun setMarginStart(
    view: View?,
    requiredMargin: Int?
): Boolean {
    // Same as setMarginEnd, but for the relative start margin.
    view ?: return false
    if (requiredMargin != null) {
        val params = (view.layoutParams as? MarginLayoutParams) ?: return false

        if (params.marginStart == requiredMargin) {
            return false
        }

        params.marginStart = requiredMargin
        view.layoutParams = params
        return true
    }
    return false
}

fun setTopMargin(
    view: View?,
    requiredMargin: Int?
): Boolean {
    // Same as setBottomMargin, but for the top margin.
    view ?: return false
    if (requiredMargin != null) {
        val params = (view.layoutParams as? MarginLayoutParams) ?: return false

        if (params.topMargin == requiredMargin) {
            return false
        }

        params.topMargin = requiredMargin
        view.layoutParams = params
        return true
    }
    return false
}

fun setPaddingsIfChanged(
    view: View?,
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
): Boolean {
    view ?: return false

    // With no side given, the padding is left alone.
    if (left == null && top == null && right == null && bottom == null) {
        return false
    }

    // Если все поля заданы и совпадают с текущими -> выходим
    if (left != null && view.paddingLeft == left &&
        top != null && view.paddingTop == top &&
        right != null && view.paddingRight == right &&
        bottom != null && view.paddingBottom == bottom
    ) {
        return false
    }

    // A null side keeps its current padding. As with margins, the early exit needs all four sides,
    // so a partial call always writes and returns true. setPadding uses absolute left and right.
    view.setPadding(
        left ?: view.paddingLeft,
        top ?: view.paddingTop,
        right ?: view.paddingRight,
        bottom ?: view.paddingBottom
    )

    return true
}

fun setHorizontalPadding(
    view: TextView?,
    left: Int? = null,
    right: Int? = null
): Boolean {
    // Top and bottom are passed as null, so only the horizontal padding can change.
    return setPaddingsIfChanged(
        view = view,
        left = left,
        top = null,
        right = right,
        bottom = null
    )
}

//------------------------------------------------------------------------------------------------
// The same bindings in the receiver form that most callers use
//------------------------------------------------------------------------------------------------

@JvmName("setAnimationProgressExt")
fun LottieAnimationView?.setAnimationProgress(progress: Float): Unit = setAnimationProgress(view = this, progress = progress)

/**
 * Each receiver form has its own JVM name. An extension compiles to a static method whose first
 * argument is the receiver, which for several of these would give the same JVM signature as the
 * parameter form.
 */
@JvmName("setProgressAnimatedExt")
fun ProgressBar?.setProgressAnimated(progress: Int, animated: Boolean): Boolean = setProgressAnimated(progressBar = this, progress = progress, animated = animated)

@JvmName("setRotationIfChangedExt")
fun View?.setRotationIfChanged(rotation: Float): Unit = setRotationIfChanged(view = this, rotation = rotation)

@JvmName("animateRotationExt")
fun View?.animateRotation(rotation: Float, durationMillis: Long): Boolean = animateRotation(view = this, rotation = rotation, durationMillis = durationMillis)

@JvmName("setScaleXyExt")
fun View?.setScaleXy(scaleX: Float, scaleY: Float): Unit = setScaleXy(scaleX = scaleX, scaleY = scaleY, view = this)

@JvmName("animateScaleExt")
fun View?.animateScale(scaleX: Float, scaleY: Float, durationMillis: Long): Boolean = animateScale(view = this, scaleX = scaleX, scaleY = scaleY, durationMillis = durationMillis)

@JvmName("setSelectedIfChangedExt")
fun View?.setSelectedIfChanged(requiredSelected: Boolean): Unit = setSelectedIfChanged(view = this, requiredSelected = requiredSelected)

@JvmName("setAnimationSpeedExt")
fun LottieAnimationView?.setAnimationSpeed(speed: Float): Unit = setAnimationSpeed(view = this, speed = speed)

@JvmName("setTextResIdExt")
fun TextView?.setTextResId(stringResId: Int?): Unit = setTextResId(view = this, stringResId = stringResId)

@JvmName("setWrappedTextExt")
fun TextView?.setWrappedText(wrappedText: TextWrapper?): Boolean = setWrappedText(view = this, wrappedText = wrappedText)

@JvmName("setTextColorStateListExt")
fun TextView?.setTextColorStateList(colorStateList: ColorStateList?): Boolean = setTextColorStateList(view = this, colorStateList = colorStateList)

@JvmName("setTextColorIntExt")
fun TextView?.setTextColorInt(color: Int?): Boolean = setTextColorInt(view = this, color = color)

@JvmName("setImageTintColorExt")
fun ImageView?.setImageTintColor(requiredColor: Int?): Unit = setImageTintColor(view = this, requiredColor = requiredColor)

@JvmName("setTypefaceIfChangedExt")
fun AppCompatTextView?.setTypefaceIfChanged(value: Typeface?): Unit = setTypefaceIfChanged(view = this, value = value)

@JvmName("setVisibilityIfChangedExt")
fun View?.setVisibilityIfChanged(visibility: Int): Boolean = setVisibilityIfChanged(visibility = visibility, view = this)

@JvmName("setVisibleOrGoneExt")
fun View?.setVisibleOrGone(shouldBeVisible: Boolean): Boolean = setVisibleOrGone(view = this, shouldBeVisible = shouldBeVisible)

@JvmName("setVisibleScaledExt")
fun View?.setVisibleScaled(shouldBeVisible: Boolean, animated: Boolean): Unit = setVisibleScaled(view = this, shouldBeVisible = shouldBeVisible, animated = animated)

@JvmName("setLayoutWidthExt")
fun View?.setLayoutWidth(width: Int): Unit = setLayoutWidth(width = width, view = this)

@JvmName("setLayoutSizeExt")
fun View?.setLayoutSize(width: Int, height: Int): Unit = setLayoutSize(view = this, width = width, height = height)

@JvmName("setActivatedIfChangedExt")
fun View?.setActivatedIfChanged(shouldBeActivated: Boolean): Unit = setActivatedIfChanged(view = this, shouldBeActivated = shouldBeActivated)

@JvmName("setAlphaIfChangedExt")
fun View?.setAlphaIfChanged(newAlpha: Float): Unit = setAlphaIfChanged(view = this, newAlpha = newAlpha)

@JvmName("animateAlphaExt")
fun View?.animateAlpha(alpha: Float, duration: Long, alwaysAnimated: Boolean): Boolean = animateAlpha(view = this, alpha = alpha, duration = duration, alwaysAnimated = alwaysAnimated)

@JvmName("setBackgroundResIfChangedExt")
fun View?.setBackgroundResIfChanged(resId: Int): Unit = setBackgroundResIfChanged(resId = resId, view = this)

/**
 * The receiver form repeats the defaults of the parameter form: not animated, 250 ms.
 */
@JvmName("setBackgroundTintAnimatedExt")
fun View?.setBackgroundTintAnimated(tint: ColorStateList?, animated: Boolean = false, duration: Long = 250): Boolean = setBackgroundTintAnimated(view = this, tint = tint, animated = animated, duration = duration)

@JvmName("setClickableIfChangedExt")
fun View?.setClickableIfChanged(newValue: Boolean): Boolean = setClickableIfChanged(view = this, newValue = newValue)

@JvmName("setColorFilterIfChangedExt")
fun AppCompatImageView?.setColorFilterIfChanged(colorFilter: ColorFilter?): Unit = setColorFilterIfChanged(view = this, colorFilter = colorFilter)

@JvmName("setEnabledIfChangedExt")
fun View?.setEnabledIfChanged(newValue: Boolean): Boolean = setEnabledIfChanged(view = this, newValue = newValue)

@JvmName("setHorizontalMarginsExt")
fun ViewGroup?.setHorizontalMargins(requiredMargin: Int?): Unit = setHorizontalMargins(view = this, requiredMargin = requiredMargin)

/**
 * Same partial-update rules as the parameter form. An all-null call returns false.
 */
@JvmName("setMarginsIfChangedExt")
fun View?.setMarginsIfChanged(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null): Boolean = setMarginsIfChanged(view = this, left = left, top = top, right = right, bottom = bottom)

@JvmName("setMarginsDefaultExt")
fun View?.setMarginsDefault(left: Int? = null, top: Int? = null, right: Int? = null): Unit = setMarginsDefault(view = this, left = left, top = top, right = right)

@JvmName("setBottomMarginExt")
fun View?.setBottomMargin(requiredMargin: Int?): Boolean = setBottomMargin(view = this, requiredMargin = requiredMargin)

@JvmName("setMarginEndExt")
fun View?.setMarginEnd(requiredMargin: Int?): Boolean = setMarginEnd(view = this, requiredMargin = requiredMargin)

@JvmName("setMarginStartExt")
fun View?.setMarginStart(requiredMargin: Int?): Boolean = setMarginStart(view = this, requiredMargin = requiredMargin)

@JvmName("setTopMarginExt")
fun View?.setTopMargin(requiredMargin: Int?): Boolean = setTopMargin(view = this, requiredMargin = requiredMargin)

/**
 * Same partial-update rules as the parameter form: null sides keep their padding.
 */
@JvmName("setPaddingsIfChangedExt")
fun View?.setPaddingsIfChanged(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null): Boolean = setPaddingsIfChanged(view = this, left = left, top = top, right = right, bottom = bottom)

@JvmName("setHorizontalPaddingExt")
fun TextView?.setHorizontalPadding(left: Int? = null, right: Int? = null): Boolean = setHorizontalPadding(view = this, left = left, right = right)


/** Loads url into the image (or only the default image without a url), as handleAvatar does. */
fun AppCompatImageView?.loadImage(url: String?, cropType: CropType, defaultImageResId: Int?): Boolean =
    handleAvatar(this, url, cropType, defaultImageResId ?: 0)
