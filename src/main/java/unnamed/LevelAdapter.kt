/*
 * Binds each level entry to a list row. The entry's image is loaded into the level view through
 * ImageLoader, and level_exp is shown as text. convert only forwards to the protected bindLevel,
 * so a subclass can reuse that binding.
 */
package unnamed

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.jk.R
import com.live.jk.mine.entity.LevelResponse

class LevelAdapter(layoutResId: Int) : BaseQuickAdapter<LevelResponse.LevelBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: LevelResponse.LevelBean) {
        bindLevel(holder, item)
    }

    protected fun bindLevel(holder: BaseViewHolder, item: LevelResponse.LevelBean) {
        val imageView = holder.getView<ImageView>(R.id.level)
        ImageLoader.loadImage(context, imageView, item.image)
        holder.setText(R.id.level_exp, item.level_exp.toString())
    }

}
