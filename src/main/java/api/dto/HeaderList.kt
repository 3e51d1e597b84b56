/*
 * Maps a reply whose "data" array holds id and header pairs; Gson keeps the array order in a
 * LinkedList, and a missing "data" key leaves items null.
 */
package api.dto

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class HeaderList {

    @SerializedName("data")
    var items: LinkedList<HeaderItem>? = null
        private set

    class HeaderItem {

        @SerializedName("id")
        var id: String? = null
            private set

        @SerializedName("header")
        var header: String? = null
            private set
    }
}
