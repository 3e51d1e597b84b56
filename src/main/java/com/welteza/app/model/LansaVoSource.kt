package com.welteza.app.model

import androidx.annotation.DimenRes
import com.welteza.app.bet.R

/**
 * Ties each source to a dimension resource id for a popup's top margin.
 */
enum class LansaVoSource(@DimenRes val popupMarginTopResId: Int) {
    OTHER(R.dimen.zeroSpace),
    VIDEO_FULLSCREEN(R.dimen.normalSpace)
}
