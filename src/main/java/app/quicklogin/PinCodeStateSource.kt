/*
 * Read-only view of PIN state, for the screen to render.
 */
package app.quicklogin

import com.welteza.app.widget.PinCodeView

interface PinCodeStateSource {

    fun isNormal(): Boolean

    fun buildState(): PinCodeView.ViewState
}
