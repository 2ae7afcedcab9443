/*
 * Defines an empty callback, visible only inside this file.
 */
package app.alert

private val NoOpAction: () -> Unit = {}
