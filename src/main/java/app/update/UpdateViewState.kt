/*
 * Serializable snapshot of the update screen: progress, date, size, version and button texts, and
 * button enablement.
 */
package app.update

import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable

data class UpdateViewState(
    val progress: Int,
    val dateText: TextWrapper,
    val sizeText: MultiTextWrapper,
    val versionText: TextWrapper,
    val updateButtonText: TextWrapper,
    val isUpdateButtonEnabled: Boolean,
) : Serializable
