package util

import app.util.booleanToInt

/** 1 for true, 0 for false, as booleanToInt counts it. */
fun Boolean.toInt(): Int = booleanToInt(this)
