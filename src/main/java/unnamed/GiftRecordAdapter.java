/*
 * Lists received gift records. convert casts each item to MessageGiftResponse, and bindGiftRecord
 * loads the sender's avatar and the gift logo, then fills in the name, formatted time and count.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.net.response.MessageGiftResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GiftRecordAdapter
		extends BaseQuickAdapter {

	@Override
	protected void convert(BaseViewHolder baseViewHolder, Object messageGiftResponse) {
		bindGiftRecord(baseViewHolder, (MessageGiftResponse) messageGiftResponse);
	}

	public GiftRecordAdapter(List<MessageGiftResponse> data) {
		super(R.layout.layout_item_gift_record, data);
	}

	protected void bindGiftRecord(BaseViewHolder holder, MessageGiftResponse response){
		RoundedImageView userAvatar = holder.getView(R.id.iv_avatar_gift_record);
		ImageLoader.loadImage(getContext(),userAvatar,response.getUser_avatar());
		ImageView giftLogo = holder.getView(R.id.iv_gift_gift_record);
		ImageLoader.loadImage(getContext(),giftLogo,response.getGift_logo());
		// setText returns the holder, so the three texts can be chained. create_time goes through
		// TimeFormatter.formatMonthDayTime, and the count gets an x prefix, so a gift_number of 3
		// shows "x3".
		holder.setText(R.id.tv_name_gift_record,response.getUser_nickname())
				.setText(R.id.tv_date_gift_record, TimeFormatter.formatMonthDayTime(response.getCreate_time()))
				.setText(R.id.tv_count_gift_record,"x"+response.getGift_number());
	}

}
