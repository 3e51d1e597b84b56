/*
 * Forwards each log message to the fragment's logger under the VIDEO_DEBUG_TAG tag.
 */
package app.stake.ui

import mainnav.MessageLogger

class VideoDebugLogger(val fragment: InnerHeaderTabVideoNativeFragment) : MessageLogger {

    override fun log(message: String) {
        fragment.logger.logWithTag(message, "VIDEO_DEBUG_TAG")
    }

}
