/*
 * Immutable snapshot of everything the popup shows for one state: visibility flags, texts,
 * animation attribute and stop point, progress value, top-margin resource and an optional command
 * run when the root is tapped.
 */
package lansavo.component

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.TextWrapper

data class LansaVoComponentViewState(
    val progress: Int,
    val titleText: TextWrapper,
    val messageText: TextWrapper,
    val lottieAttrId: Int?,
    val rootIsVisible: Boolean,
    val needAutoClose: Boolean,
    val rootClickable: Boolean,
    val lottieIsVisible: Boolean,
    val rootClickNavCmd: NavCmd?,
    val lottieMaxProgress: Float,
    val loadingIsVisible: Boolean,
    val progressIsVisible: Boolean,
    val popupMarginTopResId: Int,
    val closeButtonIsVisible: Boolean,
)
