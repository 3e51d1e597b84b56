/*
 * Holds the edit form state for one stored link, or for none, and on submit validates the fields,
 * saves a link model built from their text, and dismisses the dialog.
 */
package app.link

import android.app.Application
import app.form.validation.ValidatedInput2
import app.livechat2.LinkStorage
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.LinkModel
import com.welteza.app.model.navCmd.DismissDialogNavCmd

class LinkEditViewModel(
    application: Application,
    linkId: String?,
    inputModels: List<ValidatedInput2>,
    private val linksStorage: LinkStorage
): BaseInputViewModel<LinkEditViewState>(application) {
    private val state = LinkEditViewState(
        link = linksStorage.getLink(linkId),
        inputModels = inputModels
    )

    init {
        postState()
    }

    override fun getState(): LinkEditViewState = state

    fun submit() {
        if (!validateAndFocus()) return
        val editedItem = state.link
        linksStorage.saveLink(
            LinkModel(
                id = editedItem?.id ?: "temp_id",
                name = state.getTextById(R.id.name_edit_text_wrapper),
                link = state.getTextById(R.id.link_edit_text_wrapper),
                createAtMs = System.currentTimeMillis()
            )
        )
        postNavCommand(DismissDialogNavCmd())
    }

}
