/*
 * Wraps a non-cancelable, transparent loading dialog whose visibility follows a Boolean live
 * event. show only builds the dialog and stores the owner; it appears when the observer receives
 * true.
 */
package app.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import com.welteza.app.bet.R
import app.uicore.SingleLiveEvent

class LoadingDialog {

    var dialog: AlertDialog? = null
    var lifecycleOwner: LifecycleOwner? = null

    fun show(ctx: Context?, lifecycleOwner: LifecycleOwner?) {
        // A null context or owner changes nothing, so any earlier dialog and owner stay.
        ctx ?: return
        lifecycleOwner ?: return

        dialog = AlertDialog.Builder(ctx)
            .setView(R.layout.dialog_block_load)
            .setCancelable(false)
            .create()

        this.lifecycleOwner = lifecycleOwner

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun observeLoading(liveData: SingleLiveEvent<Boolean>) {
        // Without an earlier successful show there is no owner, and nothing is observed.
        lifecycleOwner?.let {
            liveData.observe(it, LoadingVisibilityObserver(loadingDialog = this))
        }
    }
}
