package model

import java.io.Serializable

/**
 * Only the rules (PDF) link may be null; the page (HTML) link is always required.
 */
data class BonusInfoResult(
    val id: Int,
    val rulesUrl: String?,
    val pageUrl: String,
) : Serializable
