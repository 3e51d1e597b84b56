package model

import java.io.Serializable

/**
 * Only the PDF link may be null; the HTML link is always required.
 */
data class BonusInfo(
    val id: Int,
    val pdfUrl: String?,
    val htmlUrl: String,
) : Serializable
