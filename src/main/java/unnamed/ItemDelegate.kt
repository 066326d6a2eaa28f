/*
 * Contract for one row type: its layout, how it binds an item, and which items it handles.
 */
package unnamed

interface ItemDelegate<T> {
    fun getLayoutId(): Int
    fun convert(holder: ViewHolder, t: T, position: Int)
    fun isForViewType(item: T, position: Int): Boolean
}
