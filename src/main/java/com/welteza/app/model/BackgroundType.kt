/*
 * Defines the four fixed values a background type can take.
 */
package com.welteza.app.model

enum class BackgroundType { TOP, BOTTOM, MIDDLE, FULL }
