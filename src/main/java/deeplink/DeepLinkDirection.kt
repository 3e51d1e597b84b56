package deeplink

import android.net.Uri
import com.welteza.app.model.navCmd.NavCmd

class DeepLinkDirection(
    val direction: String,
    val handleAction: (deepLinkUri: Uri) -> NavCmd?,
    val directionType: DirectionType
) {
    /**
     * Shorthand that always sets directionType to DirectionType.EXPLICIT.
     */
    constructor(direction: String, handleAction: (deepLinkUri: Uri) -> NavCmd?) : this(direction, handleAction, DirectionType.EXPLICIT)

    /** EXPLICIT: the direction equals the link's direction, ignoring case; REGEX: the direction is a pattern it matches. */
    enum class DirectionType { EXPLICIT, REGEX }
}
