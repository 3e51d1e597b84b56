package styleables

import com.welteza.app.bet.R

/** The attribute arrays that the input wrappers and StepsView read by index. */
object Styleables {
    val editTextWrapper: IntArray = R.styleable.EditTextWrapper
    val phoneEditTextWrapper: IntArray = R.styleable.PhoneEditTextWrapper
    val stepsView: IntArray = R.styleable.StepsView
}
