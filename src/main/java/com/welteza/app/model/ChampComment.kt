package com.welteza.app.model

/** Whether a championship's comment is the country name (true) or the competition code (false). */
const val CHAMP_COMMENT_2_ALLOWED = true
