/*
 * Sets the refresh spinner to yellow and takes its background colour from the theme. It is a no-op
 * without an activity.
 */
package app.util

import android.app.Activity
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welteza.app.bet.R

fun SwipeRefreshLayout.applyRefreshColors(
    activity: Activity?
) {
    if (activity == null) return

    setColorSchemeColors(ContextCompat.getColor(context, R.color.baseYellow))

    val attr = TypedValue()
    // The background is set only when the activity theme resolves colorSwipeRefresh, and attr.data
    // is used as the colour.
    if (activity.theme.resolveAttribute(R.attr.colorSwipeRefresh, attr, true))
        setProgressBackgroundColorSchemeColor(attr.data)
}
