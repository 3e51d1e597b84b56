package app.form.validation

import androidx.core.widget.NestedScrollView

interface InputWidget {

    /***
     * Draws error to the user
     * the reason this accepts not from 'error' field is to trigger custom widgets that use it.
     * and dont rely on them correctly mirroring error to the customer.
     */
    fun validate(error: String?): Boolean
    /***
     * Focus will be invoked when the user is scrolling to the first error node.
     * You can override FocusAction with focusStrategy. For example, you can focus to selection view.
     *
     * @param scrollView - can be used to scroll - for example in built in widget to focus to selection view after click.
     * But most likely you will simply call it to avoid unnecessary scrolling
     */
    fun focus(
        withKeyboard: Boolean,
        scrollView: NestedScrollView?,
        focusStrategy: FocusAction = FocusAction.UseWidgetLogic
    )
    fun addTextListener(onChanged: (String) -> Unit)
    /**
     * applyState compares this with the state's error and skips validate when they match.
     */
    fun getError(): String?
    fun getId(): Int
    /**
     * applyState compares this with the state's value and calls setText only when they differ.
     */
    fun getText(): String
    fun setText(text: String)
    fun setEnabled(enabled: Boolean)

}
