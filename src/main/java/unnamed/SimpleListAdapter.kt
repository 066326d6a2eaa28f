/*
 * Single-layout list adapter on ListAdapterBase. The constructor registers one ItemDelegate that
 * accepts every item, returns the given layout and forwards binding to convertItem, so subclasses
 * implement only convertItem.
 */
package unnamed

abstract class SimpleListAdapter<T>(data: List<T>, private val layoutResId: Int) : ListAdapterBase<T>(data) {
    init {
        addItemDelegate(object : ItemDelegate<T> {
            public override fun getLayoutId(): Int {
                return getLayoutResId()
            }

            public override fun convert(holder: ViewHolder, t: T, position: Int) {
                convertItem(holder, t, position)
            }

            public override fun isForViewType(item: T, position: Int): Boolean {
                return true
            }
        })
    }

    protected fun getLayoutResId(): Int {
        return layoutResId
    }

    protected abstract fun convertItem(holder: ViewHolder, item: T, position: Int)
}
