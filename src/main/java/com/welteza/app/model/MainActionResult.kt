/*
 * Sealed outcome of a main-screen action. It either sets the external section state alone, or sets
 * it together with a successful main state. Both variants compare, hash and print every field they
 * hold.
 */
package com.welteza.app.model

sealed class MainActionResult {
    /**
     * Carries only the new external section state and leaves the main state untouched.
     */
    class SetVariant1(val externalSectionState: ExternalSectionState) : MainActionResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetVariant1) return false

            if (externalSectionState != other.externalSectionState) return false

            return true
        }

        override fun hashCode(): Int {
            return externalSectionState.hashCode()
        }

        override fun toString(): String {
            return "SetVariant1(externalSectionState=$externalSectionState)"
        }
    }

    /**
     * Carries a replacement successful main state together with the external section state.
     */
    class SetVariant2(
        val mainStateSuccess: MainState.Success,
        val externalSectionState: ExternalSectionState
    ) : MainActionResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetVariant2) return false

            if (mainStateSuccess != other.mainStateSuccess) return false
            if (externalSectionState != other.externalSectionState) return false

            return true
        }

        override fun hashCode(): Int {
            // Main state is hashed first and multiplied by 31 so that swapping which values sit in
            // which field changes the hash.
            var result = mainStateSuccess.hashCode()
            result = 31 * result + externalSectionState.hashCode()
            return result
        }

        override fun toString(): String {
            return "SetVariant2(mainStateSuccess=$mainStateSuccess, externalSectionState=$externalSectionState)"
        }
    }
}
