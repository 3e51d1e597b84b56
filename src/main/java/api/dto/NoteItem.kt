/*
 * Gson model for a note with a Long id, its text and an add_date string.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class NoteItem {
    @SerializedName("id")
    val id: Long? = null

    @SerializedName("text")
    val text: String? = null

    @SerializedName("add_date")
    val addDate: String? = null

}
