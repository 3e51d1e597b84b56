/*
 * An empty open class that other classes can extend.
 */
package app.io

open class PlaceholderClass
