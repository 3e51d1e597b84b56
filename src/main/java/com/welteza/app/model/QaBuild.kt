package com.welteza.app.model

/**
 * True only in QA builds, which show debug actions and use short cache lifetimes; release builds
 * keep it false.
 */
const val IS_QA: Boolean = false
