/*
 * Exposes the single AmountView.ViewState the amount view renders.
 */
package lansavo

import com.welteza.app.uiCore.widget.AmountView

interface LansaVoState {

    val viewState: AmountView.ViewState

}
