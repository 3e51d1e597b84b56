/*
 * Click handler that passes an error state's QR text to copyLabeledResourceText, labelled with the
 * error-code string resource, and does nothing when that text is blank.
 */
package adapters

import android.view.View
import app.error3.ErrorViewState
import app.util.copyLabeledResourceText
import app.util.getItemContext
import com.welteza.app.bet.R

class CopyErrorCodeClickListener(
    private val item: ErrorViewState,
    private val holder: TimelineQrHolder
) : (
    (View) -> Unit
) {
    override fun invoke(view: View) {
        val errorCode = item.qrText

        if (errorCode.isNotBlank()) {
            holder.getItemContext().copyLabeledResourceText(R.string.error_code, errorCode)
        }
    }

}
