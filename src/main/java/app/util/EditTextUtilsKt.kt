package app.util

import android.widget.EditText

inline fun EditText.setCursorPosition(position: Int) {
    try {
        // Skips setSelection when the caret already sits at position; an out-of-range position
        // throws and is only logged.
        if (selectionEnd != position || selectionStart != position) {
            setSelection(position)
        }
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

inline fun EditText?.setImeActionListener() {
    val editText = this ?: return
    editText.setOnEditorActionListener(EditTextActionListener(editText))
}

fun EditText?.setImeActionCallback(function: () -> Unit) {
    val editText = this ?: return
    editText.setOnEditorActionListener(DoneActionListener(function))
}

/** Locks or unlocks typing: a locked field takes no focus and shows no caret, its text stays. */
fun EditText?.setInputEnabled(enabled: Boolean) {
    this ?: return
    isFocusable = enabled
    isFocusableInTouchMode = enabled
    isCursorVisible = enabled
}
