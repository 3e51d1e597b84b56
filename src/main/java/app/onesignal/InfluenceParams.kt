/*
 * Holds an influence id together with its ChannelType.
 */
package app.onesignal

import app.model4.ChannelType

class InfluenceParams(
    val influenceId: String,

    val channel: ChannelType
)
