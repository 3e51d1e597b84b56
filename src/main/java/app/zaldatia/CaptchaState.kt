/*
 * Models the three phases of fetching a captcha image and how each phase draws itself onto the
 * same three views. A caller passes the image, status text and refresh button to render on the
 * current state. Each state sets all three views, so nothing from the previous state is left
 * behind.
 */
package app.zaldatia

import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.util.loadBitmap
import app.util.setClickableIfChanged
import app.util.setTextIfChanged
import app.util.setTextResId
import com.welteza.app.bet.R

sealed class CaptchaState {
    abstract fun render(
        captchaImageView: AppCompatImageView,
        captchaStateTextView: AppCompatTextView,
        refreshCaptchaImageView: AppCompatImageView,
    )

    data object Loading : CaptchaState() {
        override fun render(
            captchaImageView: AppCompatImageView,
            captchaStateTextView: AppCompatTextView,
            refreshCaptchaImageView: AppCompatImageView,
        ) {
            // While loading, the image is emptied, a loading message appears, and the refresh
            // button cannot be tapped.
            captchaImageView.loadBitmap(null)
            captchaStateTextView.setTextResId(R.string.recovery_step_2_captcha_loading)
            refreshCaptchaImageView.setClickableIfChanged(false)
        }
    }

    data class Success(val bitmap: Bitmap?) : CaptchaState() {
        override fun render(
            captchaImageView: AppCompatImageView,
            captchaStateTextView: AppCompatTextView,
            refreshCaptchaImageView: AppCompatImageView,
        ) {
            captchaImageView.loadBitmap(bitmap)
            // Null clears the status text once the image arrives, and the bitmap itself may still
            // be null.
            captchaStateTextView.setTextIfChanged(null)
            refreshCaptchaImageView.setClickableIfChanged(true)
        }
    }

    data object Error : CaptchaState() {
        override fun render(
            captchaImageView: AppCompatImageView,
            captchaStateTextView: AppCompatTextView,
            refreshCaptchaImageView: AppCompatImageView,
        ) {
            captchaImageView.loadBitmap(null)
            captchaStateTextView.setTextResId(R.string.recovery_step_2_captcha_error)
            // Unlike Loading, the error state leaves refresh tappable so that a new image can be
            // requested.
            refreshCaptchaImageView.setClickableIfChanged(true)
        }
    }
}
