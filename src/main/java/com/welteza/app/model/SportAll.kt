package com.welteza.app.model

import model.Sport

/**
 * "All sports", the favourites screen's first tab (its icon is ic_sport_all): -20199 is the id
 * that the screens, the favourites builder and analytics read as no single sport.
 */
val sportAll = Sport(-20199, "", null)
