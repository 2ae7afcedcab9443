/*
 * Reads the item at an index, throwing on a bad index, yet always returns null.
 */
package app.sound.tasks

class ItemAccessor(private val items: List<Any?>):(Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
