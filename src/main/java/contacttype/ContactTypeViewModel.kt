/*
 * Builds the dialog's option items once, when the view model is created, from the selected contact
 * type.
 */
package contacttype

import adapter.FlexibleItem
import androidx.lifecycle.MutableLiveData
import app.uicore.BaseViewModel
import com.welteza.app.model.ContactType
import contacts.ContactTypeSource

class ContactTypeViewModel(
    mapper: ContactTypeSource,
    selectedContactType: ContactType,
) : BaseViewModel() {
    val options = MutableLiveData<List<FlexibleItem>>()

    init {
        val items = mapper.createItems(selectedContactType)
        // postValue sets the value asynchronously on the main thread, so options is not yet set
        // right after construction.
        options.postValue(items)
    }
}
