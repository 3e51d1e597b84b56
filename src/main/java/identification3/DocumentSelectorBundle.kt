/*
 * Describes the document selector dialog: one list row per DocumentType in declaration order, with
 * only the selected type checked, plus a title from string resources. As a Serializable data
 * class, it can be carried inside SelectorDialogNavCmd and compares by selectedDocument.
 */
package identification3

import adapter.FlexibleItem
import android.content.Context
import com.welteza.app.bet.R
import app.settings.items.ListSimpleItem
import java.io.Serializable
import selector.SelectorBundle
import app.util.getStringOrEmpty

data class DocumentSelectorBundle(
    val selectedDocument: DocumentType
) : SelectorBundle, Serializable {

    companion object {

        private const val BUNDLE_ID = 12304
    }

    override val id: Int = BUNDLE_ID

    override fun createItems(context: Context?): List<FlexibleItem> {
        return DocumentType
            .values()
            .map { documentType ->
                ListSimpleItem(
                    payload = documentType,
                    label = documentType.textWrapper.unwrap(),
                    checked = documentType == selectedDocument,
                )
            }
    }

    override fun createTitle(context: Context?): String {
        return context.getStringOrEmpty(R.string.document)
    }

    override fun toString(): String {
        return "GosusligiFullDocumentSelectorBundle(selectedDocument=$selectedDocument)"
    }
}
