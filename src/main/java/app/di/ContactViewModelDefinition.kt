/*
 * Builds ContactTypeViewModel from a resolved mapper and a ContactType, which the caller must pass
 * as the first parameter when requesting the view model.
 */
package app.di

import com.welteza.app.model.ContactType
import contacts.ContactTypeSourceImpl
import contacttype.ContactTypeViewModel
import org.koin.core.definition.Definition

internal val ContactViewModelDefinition: Definition<ContactTypeViewModel> = {

    val (contactType: ContactType) = it

    ContactTypeViewModel(
        mapper = get(),
        selectedContactType = contactType
    )
}
