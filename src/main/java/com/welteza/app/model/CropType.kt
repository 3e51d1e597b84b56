/*
 * Declares three crop options: CENTER, CIRCLE and NON.
 */
package com.welteza.app.model

enum class CropType { CENTER, CIRCLE, NON }
