/*
 * Feeds a selector with drawing choices. createTitle gives a localized title, and createItems
 * turns each drawing into a list row labelled from a template. A row is checked when its drawing
 * equals the selected one and enabled only when it equals the current one.
 */
package com.welteza.app.model

import adapter.FlexibleItem
import android.content.Context
import com.welteza.app.bet.R
import model.DriveDrawing
import app.settings.items.ListSimpleItem
import selector.SelectorBundle
import app.util.getStringOrEmpty
import java.io.Serializable

data class DrawingSelectorBundle(
    private val drawings: List<DriveDrawing>,
    private val currentDrawing: DriveDrawing,
    private val selectedDrawing: DriveDrawing,
) : SelectorBundle, Serializable {

    override val id: Int = 15666

    override fun createTitle(context: Context?): String {
        return context.getStringOrEmpty(R.string.select_interval)
    }

    override fun createItems(context: Context?): List<FlexibleItem> {
        val prefix = context.getStringOrEmpty(R.string.drive_drawing_n)
        return drawings.map { drawing ->
            ListSimpleItem(
                payload = drawing,
                label = prefix.replace("[NUMBER]", drawing.number.toString()),
                checked = drawing == selectedDrawing,
                enabled = drawing == currentDrawing
            )
        }
    }

    companion object
}
