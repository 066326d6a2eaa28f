/*
 * Binds each service message to a row by writing its title into service_text. convert forwards to
 * the protected bindItem, which sets nothing else.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.jk.R
import com.live.jk.message.entity.message.ServiceMessage

class ServiceMessageAdapter(layoutResId: Int) : BaseQuickAdapter<ServiceMessage, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ServiceMessage) {
        bindItem(holder, item)
    }

    protected fun bindItem(holder: BaseViewHolder, item: ServiceMessage) {
        holder.setText(R.id.service_text, item.title)
    }
}
