package com.welteza.app.model

/** A point in float coordinates, as TouchListener measures touches. */
data class PointFloat(val x: Float, val y: Float)
