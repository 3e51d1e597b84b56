package viewext

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.applySelected(selected: Boolean) {
    if (isSelected != selected) isSelected = selected
}

/** Sets the text of a text view (a row's root is typed as View) when it differs. */
fun View.applyText(text: CharSequence?) {
    if (this is TextView && this.text?.toString() != text?.toString()) this.text = text
}

/** Shows the drawable, or none for null. */
fun ImageView.applyImage(@DrawableRes drawableRes: Int?) {
    if (drawableRes == null) setImageDrawable(null) else setImageResource(drawableRes)
}

/** Turns the view to the given angle in a short animation. */
fun View.rotateTo(degrees: Float) {
    animate().rotation(degrees).start()
}
