/*
 * Displays a sport and championship title and switches between two ChampName children whenever the
 * text changes, so the ViewSwitcher can animate from the old title to the new one. setChampNames
 * formats the text for the visible child and returns if that child already shows it. Otherwise it
 * writes the text into the hidden child and flips to it. addView accepts only ChampName children.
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
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.bet.R
import app.ui.binding.TitleBinding2

class ChampTitle(context: Context, attrs: AttributeSet?) : ViewSwitcher(context, attrs) {

    init {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply { gravity = Gravity.CENTER }
        // Exactly two children are added, which lets currentView and nextView trade places on each
        // showNext.
        addView(ChampName(context, attrs, 0), 0, params)
        addView(ChampName(context, attrs, 0), 1, params)

        if (isInEditMode) {
            setBackgroundColor(Color.BLACK)

            setChampNames("Sport name", "Championship name")
        } else {
            // Both arguments are blank, so formatChampTitle yields "\n" and the shown title is one
            // empty line rather than empty text.
            setChampNames("\n", "\n")
        }
    }

    fun setChampNames(
        sportName: String,
        champName: String,
    ) {
        val currentName = currentView as ChampName
        val newNames = currentName.formatChampTitle(sportName, champName)
        // Comparing against the visible text stops an identical update from flipping children and
        // replaying the switch animation.
        if (currentName.binding.titleText.text == newNames) {
            return
        }

        val nextName = nextView as ChampName
        // The next child formats again using its own width, so its result can differ from the
        // visible child's result.
        nextName.binding.titleText.text = nextName.formatChampTitle(sportName, champName)
        showNext()
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Any other child type throws IllegalArgumentException, including children declared in
        // XML.
        require(child is ChampName) {
            "${ChampTitle::class.java.name} children must be instances of ${ChampName::class.java.name}"
        }
        super.addView(child, index, params)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return ChampTitle::class.java.name
    }

    class ChampName(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        ConstraintLayout(context, attrs, defStyleAttr) {
        val binding: TitleBinding2

        init {
            View.inflate(context, R.layout.widget_champ_title, this)
            binding = TitleBinding2.bind(this)
        }

        /**
         * Example: width 400 px, a championship text measured at 250 px and sport "Football" give
         * "Football.\nCup", and a blank championship gives just "Football". A text measured at 450
         * px, a blank sport, or a width of 0 before layout gives the championship name alone.
         */
        fun formatChampTitle(sportName: String, champName: String): String {
            // Both names only when the championship name fits the width; a blank championship keeps the sport name
            return if (binding.titleText.paint.measureText(champName) < width && sportName.isNotBlank()) {
                if (champName.isNotBlank()) "$sportName.\n$champName" else sportName
            } else {
                champName
            }
        }
    }
}
