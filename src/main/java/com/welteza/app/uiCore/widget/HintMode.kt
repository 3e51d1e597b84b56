package com.welteza.app.uiCore.widget

/** Where an input wrapper shows its hint: inside the edit text, or in its own text view above. */
enum class HintMode {
    EditTextHint,
    HintTextView
}
