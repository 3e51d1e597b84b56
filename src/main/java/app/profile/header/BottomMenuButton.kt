package app.profile.header

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.AnalyticsListener
import com.welteza.app.model.navCmd.IxreRen
import koin.KoinComponent

/**
 * One button of the bottom bar: the entry it stands for, its views, and the command its click runs
 * (through BottomMenuClickListener, which reports the click first).
 */
class BottomMenuButton(
    buttonContainer: View,
    clickNavCmd: IxreRen,
    activity: Activity,
    buttonType: BottomMenuEntry,
    dotView: View?,
    imageView: ImageView,
    textView: TextView,
) : KoinComponent {

    enum class BottomMenuEntry {
        MAIN, LIVE, LINE, HISTORY, SPORT_GAMES_TV, MENU;

        val type: String
            get() = name
    }

    val entry: BottomMenuEntry = buttonType
    val item: BottomMenuEntry = buttonType
    val view: View = buttonContainer
    val label: TextView = textView
    val icon: ImageView = imageView
    val indicator: View? = dotView
    var isVisible: Boolean = true
    var isSelected: Boolean = false
    var indicatorVisible: Boolean = false
    val analyticsListener: Lazy<AnalyticsListener> = lazy(BottomMenuAppReportLazy(this))

    init {
        buttonContainer.setOnClickListener(BottomMenuClickListener(this, clickNavCmd, activity))
    }
}
