/*
 * Display strings and visibility for one placed bet, where a label id of 0 means no label.
 */
package com.welteza.app.model

class PlacedBetUIBundle(
    val toPayVisible: Boolean,
    val toPayValueText: String,
    val toPayLabelResId: Int,
    val amountValueText: String,
)
