/*
 * Immutable state the view model emits: two subtitle texts and the update button and progress bar
 * visibility.
 */
package app.lorbetia

import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable

data class LorbetiaViewState(
    val subtitle1TW: TextWrapper,
    val subtitle2TW: TextWrapper,
    val isUpdateButtonVisible: Boolean,
    val isDownloadingProgressBarVisible: Boolean,
) : Serializable
