/*
 * Form state for the link edit screen; when an existing link is given, its name and link are
 * checked against their fields' validation on creation.
 */
package app.link

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import com.welteza.app.bet.R
import com.welteza.app.model.LinkModel

class LinkEditViewState(
    val link: LinkModel?,
    inputModels: List<ValidatedInput2>,
) : FormState(inputModels){

    init {
        link?.let {
            isValidById(R.id.name_edit_text_wrapper, it.name)
            isValidById(R.id.link_edit_text_wrapper, it.link)
        }
    }
}
