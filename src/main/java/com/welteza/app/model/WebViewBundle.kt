/*
 * Holds a web screen's title, empty by default, with content that may be null.
 */
package com.welteza.app.model

import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper

import java.io.Serializable

data class WebViewBundle(
    val title: TextWrapper = EmptyTextWrapper,
    val webContent: WebContent?
) : Serializable
