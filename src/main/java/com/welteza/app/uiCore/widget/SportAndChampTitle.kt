/*
 * Shows one of two title pages, a sport name or a championship name, by switching between them.
 * The constructor adds the championship page at index 0 and the sport page at index 1, and addView
 * rejects any other kind of child. showTitles writes text into both pages first, and then calls
 * showNext only when the requested page is not already current. Because of that, a switch
 * animation plays only on a real change. In the layout editor, placeholder texts are shown on a
 * black background.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.WidgetChampTitleBinding
import bindings.WidgetSportTitleBinding
import com.welteza.app.bet.R

class SportAndChampTitle : ViewSwitcher {

    enum class ActiveTitle {
        SPORT_NAME,
        CHAMP_NAME,
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val lp = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply { gravity = Gravity.CENTER }

        // The fixed indices matter: ViewSwitcher starts on child 0, so the championship page is
        // current until showTitles switches.
        addView(ChampName(context, attrs, 0), 0, lp)
        addView(SportName(context, attrs, 0), 1, lp)

        // Edit mode starts on the sport page, so showNext runs once here; at runtime the
        // championship page is already current and no switch happens.
        if (isInEditMode) {
            setBackgroundColor(Color.BLACK)
            showTitles(ActiveTitle.SPORT_NAME, "Sport name", "Championship name")
        } else {
            // Both names are blank, so the sport prefix is skipped and the championship page shows
            // a bare newline.
            showTitles(ActiveTitle.CHAMP_NAME, "\n", "\n")
        }
    }

    // Функции, чтобы получить правильные вьюхи

    private fun getChampName(): ChampName = currentView as? ChampName ?: (nextView as ChampName)
    /**
     * With exactly two children, whichever page is not current is the next one, so these casts
     * find each page whichever is on screen.
     */
    private fun getSportName(): SportName = currentView as? SportName ?: (nextView as SportName)

    /**
     * state - активный титл, который НАДО ПОКАЗАТЬ.
     * Если он уже активен - из view не будет грузиться анимация смены заголовков
     */
    fun showTitles(state: ActiveTitle, sportName: String, champName: String) {
        val champTitle = getChampName()
        val champBinding = champTitle.binding
        // The width is read at call time, and before the first layout it is 0; a measured width is
        // never below 0, so no prefix is added then.
        var champText = champName
        // If the championship name fits, prefix it with the sport name
        if (champBinding.champNameTextView.paint.measureText(champName) < champTitle.width && !sportName.isBlank()) {
            // Example: sport "Football" and a championship "Cup" that fits give "Football.\nCup";
            // a blank championship gives just "Football".
            champText = if (champName.isBlank()) sportName else "$sportName.\n$champName"
        }
        champBinding.champNameTextView.text = champText

        getSportName().binding.titleTextView.text = sportName

        // showNext toggles between the two pages, so it runs only when the wanted page isn't
        // current, which makes repeated calls with the same state leave the view unchanged.
        when (state) {
            ActiveTitle.SPORT_NAME -> if (currentView !is SportName) showNext()
            ActiveTitle.CHAMP_NAME -> if (currentView !is ChampName) showNext()
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // A failed check throws IllegalArgumentException before the child reaches the switcher.
        require(child is ChampName || child is SportName) {
            "${SportAndChampTitle::class.java.name} children must be instances of " +
                    "${ChampName::class.java.name} or ${SportName::class.java.name}"
        }
        super.addView(child, index, params)
    }


    class ChampName : ConstraintLayout {

        val binding: WidgetChampTitleBinding

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        ) {
            // Inflating with this as root attaches the layout as children, which bind(this) then
            // looks up.
            @Suppress("LeakingThis")
            View.inflate(context, R.layout.widget_champ_title, this)
            binding = WidgetChampTitleBinding.bind(this)
        }
    }

    class SportName : FrameLayout {

        val binding: WidgetSportTitleBinding

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        ) {
            @Suppress("LeakingThis")
            View.inflate(context, R.layout.widget_sport_title, this)
            // The binding is built by hand; if title_text_view is absent, construction fails and
            // the message names the missing resource.
            val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.title_text_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.title_text_view)
                )
            binding = WidgetSportTitleBinding(this, titleTextView)
        }
    }

    /**
     * Reports the switcher's own class name for accessibility instead of the framework's.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return SportAndChampTitle::class.java.name
    }
}
