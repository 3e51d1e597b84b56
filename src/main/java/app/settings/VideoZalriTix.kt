/*
 * Wraps a single availability condition in a serializable data class.
 */
package app.settings

import com.welteza.app.model.AvailabilityCondition
import java.io.Serializable

data class VideoZalriTix(
    val conditions: AvailabilityCondition
) : Serializable
