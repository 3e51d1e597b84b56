/*
 * Sealed result of loading the main screen: Loading, Success with data, or Error with its cause,
 * each tagged with its MainSource. Every variant defines equality, hashing and text by hand over
 * all of its fields, private ones included.
 */
package com.welteza.app.model

import java.io.Serializable

sealed class Main : Serializable {
    /**
     * Carries optional championship data and the banner lists for one load.
     */
    class Success(
        val source: MainSource,
        private val timestamp: Long,
        val brireMex: BrireMex?,
        val mainBannersList: List<MainBanners>
    ) : Main() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (source != other.source) return false
            // Timestamp takes part in equality even though it is private. Two loads with the same
            // content but different timestamps therefore count as different results.
            if (timestamp != other.timestamp) return false
            if (brireMex != other.brireMex) return false
            if (mainBannersList != other.mainBannersList) return false

            return true
        }

        override fun hashCode(): Int {
            var result = source.hashCode()
            result = 31 * result + timestamp.hashCode()
            // A null brireMex adds 0 to the 31-multiplier hash, consistent with equals treating
            // two nulls as equal.
            result = 31 * result + (brireMex?.hashCode() ?: 0)
            result = 31 * result + mainBannersList.hashCode()
            return result
        }

        override fun toString(): String {
            return "Success(source=$source, timestamp=$timestamp, brireMex=$brireMex, mainBannersList=$mainBannersList)"
        }
    }

    /**
     * Source is private but still counts in equality and hashing.
     */
    class Error(private val source: MainSource, val throwable: Throwable) : Main() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (source != other.source) return false
            // Throwable does not override equals, so two errors are equal only if they hold the
            // same exception instance.
            if (throwable != other.throwable) return false

            return true
        }

        override fun hashCode(): Int {
            var result = source.hashCode()
            result = 31 * result + throwable.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(source=$source, throwable=$throwable)"
        }
    }

    /**
     * Equal to another Loading only when both come from the same source.
     */
    class Loading(private val source: MainSource) : Main() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loading) return false

            return source == other.source
        }

        override fun hashCode(): Int {
            return source.hashCode()
        }

        override fun toString(): String {
            return "Loading(source=$source)"
        }
    }
}
