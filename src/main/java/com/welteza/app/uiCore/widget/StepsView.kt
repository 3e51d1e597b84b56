/*
 * Draws a progress indicator of up to five steps, shown as CheckedTextViews joined by four line
 * views, all inflated from one layout. The starting flag, step and step count come from styled
 * attributes, or from defaults when none are given. setStep recomputes every step's enabled and
 * checked state and every line's background from the current step and the ready flag. setReadyStep
 * reapplies the stored step with a new flag. setStepsCount only hides or shows steps 4 and 5 and
 * their lines; it does not change the current step.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.welteza.app.bet.R
import steps.StepLineStyle
import styleables.Styleables

class StepsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val step1Text: CheckedTextView
    private val step2Text: CheckedTextView
    private val step3Text: CheckedTextView
    private val step4Text: CheckedTextView
    private val step5Text: CheckedTextView
    private val line12: View
    private val line23: View
    private val line34: View
    private val line45: View

    /**
     * When true, the current step is shown checked and the line after it uses its ready style.
     */
    private var ready: Boolean = false

    private var stepsCount: StepsCount

    /**
     * One-based, from 1 to 5; it is kept even while steps 4 and 5 are hidden.
     */
    private var step: Int = 1

    enum class StepsCount { THREE, FIVE }

    init {
        inflate(context, R.layout.widget_steps_view, this)

        step1Text = findViewById(R.id.step1_text)
        step2Text = findViewById(R.id.step2_text)
        step3Text = findViewById(R.id.step3_text)
        step4Text = findViewById(R.id.step4_text)
        step5Text = findViewById(R.id.step5_text)

        line12 = findViewById(R.id.line_step1_step2)
        line23 = findViewById(R.id.line_step2_step3)
        line34 = findViewById(R.id.line_step3_step4)
        line45 = findViewById(R.id.line_step4_step5)

        val defaultStepsCount = StepsCount.FIVE

        // Without attributes: not ready, step 1, five steps.
        if (attrs == null) {
            ready = false
            step = 1
            stepsCount = defaultStepsCount
        } else {

            val a = context.obtainStyledAttributes(attrs, Styleables.stepsView)

            // Attribute index 0 holds the ready flag.
            ready = a.getBoolean(0, false)

            // Attribute index 2 holds the count: only 0 gives THREE, and the default 1 or any
            // other value gives FIVE.
            val stepCountIndex = a.getInt(2, 1)

            stepsCount =
                when (stepCountIndex) {
                    0 -> StepsCount.THREE
                    else -> defaultStepsCount
                }

            // Attribute index 1 holds the step; it is not range-checked here, so an out-of-range
            // value makes setStep below throw during inflation.
            step = a.getInteger(1, 1)

            a.recycle()
        }

        setStep(step)
        updateStepsVisibility()
    }

    /**
     * A disabled step returns early, so its checked state stays as it was before.
     */
    private fun setStepState(step: CheckedTextView, enabled: Boolean, readyToNext: Boolean) {
        step.isEnabled = enabled

        if (!enabled) return

        step.isChecked = readyToNext
    }

    /**
     * Функция, которая обновляет видимость этапов.
     */
    fun updateStepsVisibility() {
        // Only steps 4 and 5 and the two lines reaching them change; steps 1 to 3 are always
        // visible.
        when (stepsCount) {
            StepsCount.THREE -> {
                line34.visibility = View.GONE
                line45.visibility = View.GONE
                step4Text.visibility = View.GONE
                step5Text.visibility = View.GONE
            }
            StepsCount.FIVE -> {
                line34.visibility = View.VISIBLE
                line45.visibility = View.VISIBLE
                step4Text.visibility = View.VISIBLE
                step5Text.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The parameters shadow the fields, hence the this. prefixes; each int is a style code turned
     * into a drawable by StepLineStyle.
     */
    private fun setLineBackgrounds(line12: Int, line23: Int, line34: Int, line45: Int) {

        this.line12.setBackgroundResource(StepLineStyle.backgroundRes(line12))
        this.line23.setBackgroundResource(StepLineStyle.backgroundRes(line23))
        this.line34.setBackgroundResource(StepLineStyle.backgroundRes(line34))
        this.line45.setBackgroundResource(StepLineStyle.backgroundRes(line45))
    }

    /**
     * Keeps the stored step, so only the current step's check and its adjacent lines change.
     */
    fun setReadyStep(ready: Boolean) {
        this.ready = ready
        setStep(step)
    }

    fun setStep(step: Int) {

        // The check runs before storing, so a rejected value leaves the previous step in place.
        if (step !in (1..5)) throw IllegalArgumentException("The step value must be between 1 and 5, current = $step")

        this.step = step

        // Steps before the current one are enabled and checked, and later ones are disabled. Lines
        // before the current step use code 5 and later ones use code 1. The line entering the
        // current step uses 5 when ready, otherwise 3, and the line leaving it uses 4 when ready,
        // otherwise 2. Example: step 3, not ready, gives codes 5, 3, 2, 1.
        when (step) {
            1 -> {
                setStepState(step1Text, true, ready)
                setStepState(step2Text, false, false)
                setStepState(step3Text, false, false)
                setStepState(step4Text, false, false)
                setStepState(step5Text, false, false)

                setLineBackgrounds(if (ready) 4 else 2, 1, 1, 1)
            }
            2 -> {
                setStepState(step1Text, true, true)
                setStepState(step2Text, true, ready)
                setStepState(step3Text, false, false)
                setStepState(step4Text, false, false)
                setStepState(step5Text, false, false)

                setLineBackgrounds(if (ready) 5 else 3, if (ready) 4 else 2, 1, 1)
            }
            3 -> {
                setStepState(step1Text, true, true)
                setStepState(step2Text, true, true)
                setStepState(step3Text, true, ready)
                setStepState(step4Text, false, false)
                setStepState(step5Text, false, false)

                setLineBackgrounds(5, if (ready) 5 else 3, if (ready) 4 else 2, 1)

            }
            4 -> {

                setStepState(step1Text, true, true)
                setStepState(step2Text, true, true)
                setStepState(step3Text, true, true)
                setStepState(step4Text, true, ready)
                setStepState(step5Text, false, false)

                setLineBackgrounds(5, 5, if (ready) 5 else 3, if (ready) 4 else 2)
            }
            5 -> {
                setStepState(step1Text, true, true)
                setStepState(step2Text, true, true)
                setStepState(step3Text, true, true)
                setStepState(step4Text, true, true)
                setStepState(step5Text, true, ready)

                setLineBackgrounds(5, 5, 5, if (ready) 5 else 3)
            }
        }
    }

    /**
     * setStep is not called, so a current step of 4 or 5 stays set even when switching to THREE
     * hides it.
     */
    fun setStepsCount(stepsCount: StepsCount) {
        this.stepsCount = stepsCount
        updateStepsVisibility()
    }
}
