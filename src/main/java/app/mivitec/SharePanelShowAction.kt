/*
 * Closes the view model's screen and requests the feedback dialog.
 */
package app.mivitec

class SharePanelShowAction(private val viewModel: MiviTecViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onCloseClick(showFeedbackDialog = true)
    }
}
