/*
 * A text view styled as a live chat button. At construction it sets a background drawable, a text
 * appearance taken from the theme, a blue text color state list and equal padding on all sides.
 * The button property holds an LCButton for callers.
 */
package com.welteza.app.ui.livechatFlow

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.welteza.app.bet.R
import com.welteza.app.model.UISpace
import com.welteza.app.model.livechat.LCButton
import app.stake.view.SpaceDimens
import app.util.AndroidUtils
import app.util.setBackgroundResIfChanged
import app.util.setPaddingsIfChanged
import app.util.setTextColorStateList

class LCButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    var button: LCButton? = null

    init {
        setBackgroundResIfChanged(R.drawable.background_lc_button, this)

        // The text appearance is applied only when the theme resolves medium1TextAppearance;
        // otherwise the view keeps its default appearance.
        AndroidUtils.resolveThemeAttributeResourceId(context, R.attr.medium1TextAppearance)
            ?.let { TextViewCompat.setTextAppearance(this, it.toInt()) }

        setTextColorStateList(AndroidUtils.getColorStateList(context, R.color.baseBlue))

        // Horizontal and vertical padding both come from UISpace.SMALL, so all four sides are
        // equal.
        SpaceDimens(context).apply {
            val widthPx = toPixels(UISpace.SMALL)
            val heightPx = toPixels(UISpace.SMALL)

            this@LCButtonView.setPaddingsIfChanged(
                left = widthPx,
                top = heightPx,
                right = widthPx,
                bottom = heightPx,
            )
        }

        // With font padding off, the height depends only on the line height and the padding above.
        includeFontPadding = false
    }
}
