/*
 * Provides a serializable test SelectorBundle singleton with a fixed title and five list items.
 */
package com.welteza.app.model

import adapter.FlexibleItem
import android.content.Context
import app.settings.items.ListSimpleItem
import java.io.Serializable
import selector.SelectorBundle

object FakeSelectorBundle : SelectorBundle, Serializable {
    override val id: Int = Int.MIN_VALUE

    override fun createTitle(context: Context?) = "Select (test)"

    override fun createItems(context: Context?): List<FlexibleItem> {
        // Payloads run from 0 to 4 with labels "Test item 1" to "Test item 5"; only index 3,
        // labelled "Test item 4", starts checked.
        return (0 until 5).map { index ->
            ListSimpleItem(
                payload = index,
                label = "Test item ${index + 1}",
                checked = index == 3,
                iconRes = 0,
            )
        }
    }
}
