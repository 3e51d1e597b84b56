/*
 * Runs the given action when a TextView's keyboard Done action fires and consumes that event;
 * other action ids return false, so default handling continues.
 */
package app.util

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class DoneActionListener(
    private val action: () -> Unit
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        //it means 'Done', not 'Enter'
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
            true
        } else {
            false
        }
    }
}
