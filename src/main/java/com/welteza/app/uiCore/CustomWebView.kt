package com.welteza.app.uiCore

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web view that the app's layouts and bindings name; it behaves as a plain WebView. */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
