/*
 * Mirrors a check box into the view model's snapshot flag. The bottom sheet is collapsed only when
 * that flag actually changes.
 */
package app.fenrinor

import android.widget.CompoundButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity

class ShareCheckListener(
    private val activity: FenriNorActivity,
    private val behavior: BottomSheetBehavior<*>
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val snapshotEnabled = activity.fenriNorViewModel.snapshotEnabled
        // A callback carrying the value the flag already holds changes nothing, so the sheet is
        // not collapsed again.
        val changed = if (isChecked == snapshotEnabled.value) {
            false
        } else {
            snapshotEnabled.value = isChecked
            true
        }
        if (changed) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
