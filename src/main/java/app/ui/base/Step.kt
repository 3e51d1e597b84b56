package app.ui.base

/** The two steps of the e-mail forms: enter the address, then the code(s) sent to it. */
enum class Step {
    STEP_1,
    STEP_2,
}
