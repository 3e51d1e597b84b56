/*
 * When the login row is clicked, copies the bound item's login to the clipboard under the login
 * string label, then shows a long toast saying whether the copy succeeded.
 */
package belsatix

import android.view.View
import android.widget.Toast
import com.welteza.app.bet.R
import app.util.copyLabeledResourceText
import app.util.getItemContext

class LoginCopyClickListener(
    private val holder: LoginViewHolder,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val item = holder.item ?: return
        // A missing item, or a null or blank login, returns with no copy and no toast.
        val login = item.login?.takeIf { it.isNotBlank() } ?: return

        val copied = holder.getItemContext().copyLabeledResourceText(
            resId = R.string.login,
            text = login
        )

        val textRes = if (copied) R.string.settings_base_header_login_copied_to_clipboard
        else R.string.err_clipboard_not_allowed
        Toast.makeText(holder.getItemContext(), textRes, Toast.LENGTH_LONG).show()
    }
}
