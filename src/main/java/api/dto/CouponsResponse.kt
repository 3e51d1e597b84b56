/*
 * Gson model for one page of coupons, with totalPages and currentPage for paging; each Coupon2
 * keeps isWin, number and issuedAt as unparsed strings.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class CouponsResponse {
    @SerializedName("coupons")
    val coupons: List<Coupon2>? = null

    @SerializedName("totalPages")
    val totalPages: Int? = null

    @SerializedName("currentPage")
    val currentPage: Int? = null

    class Coupon2 {
        @SerializedName("isWin")
        val isWin: String? = null

        @SerializedName("number")
        val number: String? = null

        @SerializedName("issuedAt")
        val issuedAt: String? = null

    }

}
