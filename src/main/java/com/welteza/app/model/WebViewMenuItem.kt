/*
 * Web view menu actions, each with the string resource for its label.
 */
package com.welteza.app.model

import androidx.annotation.StringRes

import com.welteza.app.bet.R

enum class WebViewMenuItem(@StringRes val labelResId: Int) {
    REFRESH_PAGE(R.string.refresh_page),
    OPEN_IN_BROWSER(R.string.open_in_browser)
}
