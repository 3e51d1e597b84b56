/*
 * Declares a suspend track call taking a tracking id and four nullable event fields and returning
 * a nullable string. Its serializable Config holds fixed OS and app-version header values, with
 * equality, hashing and text form written out by hand over those two fields.
 */
package net.torranor

import app.httpdata.TelroRaApi
import java.io.Serializable

interface TrackingApi : TelroRaApi {
    class Config : Serializable {

        val headerOs = "android"
        val headerAppVersion = "105.4"


        /**
         * Both fields are fixed initializers, so any two Config instances compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Config) return false

            if (headerOs != other.headerOs) return false
            if (headerAppVersion != other.headerAppVersion) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the two field hashes with a multiplier of 31, so configs that are equal
            // also hash equally.
            var result = headerOs.hashCode()
            result = 31 * result + headerAppVersion.hashCode()
            return result
        }

        override fun toString(): String {
            return "Config(headerOs=$headerOs, headerAppVersion=$headerAppVersion)"
        }


    }

    suspend fun track(
        trackingId: String,
        eventName: String?,
        eventCategory: String?,
        eventLabel: String?,
        eventValue: String?
    ): String?
}
