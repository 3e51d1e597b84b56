/*
 * Lets a list item expose the sport it belongs to; SportItem implements it.
 */
package app.settings.items

import model.Sport

interface HasSport {

    val sport: Sport
}
