/*
 * Adds a put extension on JSONObject that takes any value and converts Float to Double before
 * storing it.
 */
package app.common2

import org.json.JSONObject

fun JSONObject.put(key: String, value: Any?) {
  if (value == null) {
    this.put(key, null)
  } else if (value is Int) {
    this.put(key, value)
  } else if (value is Long) {
    this.put(key, value)
  } else if (value is Double) {
    this.put(key, value)
  } else if (value is Float) {
    // A Float is stored as a Double.
    this.put(key, value.toDouble())
  } else if (value is Boolean) {
    this.put(key, value)
  } else {
    // Other types go to JSONObject's Object overload.
    this.put(key, value)
  }
}
