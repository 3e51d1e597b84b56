/*
 * Marker interface with no members, implemented here by the events log, global log and tech info
 * share commands.
 */
package com.welteza.app.model.navCmd

interface SilenceNavCmd
