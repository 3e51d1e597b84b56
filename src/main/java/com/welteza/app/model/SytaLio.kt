/*
 * Holds all drawings with winners plus the current and the selected one, as serializable data.
 */
package com.welteza.app.model

import model.DriveDrawingWithWinners
import java.io.Serializable

data class SytaLio(
    val drawingWithWinners: List<DriveDrawingWithWinners>,
    val currentDrawingWithWinners: DriveDrawingWithWinners,
    val selectedDrawingWithWinners: DriveDrawingWithWinners,
) : Serializable
