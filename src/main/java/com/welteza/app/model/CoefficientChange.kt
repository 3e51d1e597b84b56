/*
 * Turns a JSON payload of changed coefficients into CoefficientChange values. Gson reads the JSON
 * into the nested HelpClass holders. Each entry's id is copied over, and its old and new strings
 * go through ValueParser.parseAmount. Absent, empty or failing input gives null rather than an
 * empty list.
 */
package com.welteza.app.model

import model.Coefficient
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import app.util2.ValueParser
import java.io.Serializable

/**
 * oldCoefficient is private, but it still takes part in the generated equals, hashCode, toString
 * and copy.
 */
data class CoefficientChange(
    val stakeId: String?,
    val newCoefficient: Coefficient,
    private val oldCoefficient: Coefficient
) : Serializable {

    companion object {
        fun createListFromJson(jsonString: String?): List<CoefficientChange>? {
            return try {
                jsonString ?: return null
                val helpClass = Gson().fromJson(jsonString, HelpClass::class.java) ?: return null
                val changes = helpClass.changedCoefficients

                if (changes.isNullOrEmpty()) {
                    null
                } else {
                    // For example,
                    // {"changed_koefs":[{"id":"7","old_koef":"1.5","new_koef":"1.8"}]} yields one
                    // change with stakeId "7".
                    changes.map {
                        CoefficientChange(
                            stakeId = it.id,
                            newCoefficient = ValueParser.parseAmount(it.newValue),
                            oldCoefficient = ValueParser.parseAmount(it.oldValue)
                        )
                    }
                }
            } catch (e: Throwable) {
                // Catching Throwable turns malformed JSON and any exception from parseAmount into
                // the same null result.
                null
            }
        }
    }

    /**
     * The fields are mutable and nullable with defaults, so Gson fills only the keys present, and
     * a missing key stays null.
     */
    class HelpClass {
        @SerializedName("changed_koefs")
        var changedCoefficients: List<ChangedCoefficient>? = null

        class ChangedCoefficient {
            @SerializedName("id")
            var id: String? = null

            @SerializedName("old_koef")
            var oldValue: String? = null

            @SerializedName("new_koef")
            var newValue: String? = null
        }
    }
}
