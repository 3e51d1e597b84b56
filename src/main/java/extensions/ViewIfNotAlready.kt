package extensions

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.util.setEditTextWithCursorAtEnd
import androidx.core.view.isVisible

// Each setter touches the view only when the value differs (a missing view is left alone), and
// returns whether it changed anything. An edit field's cursor goes to the end of its new text.

fun View?.setVisibleIfNotAlready(visible: Boolean): Boolean {
    if (this == null || isVisible == visible) return false
    isVisible = visible
    return true
}

fun View?.setActivatedIfNotAlready(activated: Boolean): Boolean {
    if (this == null || isActivated == activated) return false
    isActivated = activated
    return true
}

fun View?.setEnabledIfNotAlready(enabled: Boolean): Boolean {
    if (this == null || isEnabled == enabled) return false
    isEnabled = enabled
    return true
}

fun View?.setClickableIfNotAlready(clickable: Boolean): Boolean {
    if (this == null || isClickable == clickable) return false
    isClickable = clickable
    return true
}

fun TextView?.setTextIfNotAlready(text: CharSequence?): Boolean {
    if (this == null || this.text.toString() == (text ?: "").toString()) return false
    if (this is EditText) setEditTextWithCursorAtEnd(text) else this.text = text
    return true
}
