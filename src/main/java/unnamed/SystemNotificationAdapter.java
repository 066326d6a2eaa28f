/*
 * Binds system notifications into a single layout made of emoji-rendered text, an optional "more"
 * link and a date header. convertNotification first hides the link and clears its click handler,
 * then shows it again for the link types that carry a URL. An "outside" link goes to
 * openInBrowser, which starts a browser chooser, and an "h5" link goes to openInWebview, which
 * starts WebviewActivity.
 */
package unnamed;

import com.live.jk.baselibrary.tui.face.FaceManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.web.WebviewActivity;
import com.live.jk.net.response.MessageNotificationResponse;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SystemNotificationAdapter extends BaseQuickAdapter<MessageNotificationResponse, BaseViewHolder> {

    public SystemNotificationAdapter(List<MessageNotificationResponse> data) {
        super(R.layout.layout_message_notification_system,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNotificationResponse item) {
        convertNotification(helper,item);
    }

    protected void convertNotification(BaseViewHolder holder, MessageNotificationResponse item) {
        // A null item leaves the row as it was.
        if (item == null)
            return;
        FaceManager.handlerEmojiText((TextView) holder.getView(R.id.tv_content_session_other), item.getMessage_content(),false);
        TextView tv_more = holder.getView(R.id.tv_more);
        // The "outside" and "h5" link types each need a non-empty URL. Any other link type hides
        // tv_more and clears its click handler.
        holder.setGone(R.id.tv_more,true);
        tv_more.setOnClickListener(null);
        if("outside".equals(item.getLink_type()) && !TextUtils.isEmpty(item.getMessage_url())){
            holder.setVisible(R.id.tv_more,true);
            tv_more.setOnClickListener(view -> openInBrowser(item, view));
        }
        if("h5".equals(item.getLink_type()) && !TextUtils.isEmpty(item.getMessage_url())){
            holder.setVisible(R.id.tv_more,true);
            tv_more.setOnClickListener(view -> openInWebview(item, view));
        }
        // A date of 0 collapses the header with setGone, and any other value is formatted by
        // TimeFormatter.
        if(item.getDate()!=0){
            holder.setVisible(R.id.tv_date_session_message, true);
            holder.setText(R.id.tv_date_session_message, TimeFormatter.formatTimestamp(item.getDate()));
        }else{
            holder.setGone(R.id.tv_date_session_message,true);
        }
    }

    /**
     * Builds an ACTION_VIEW intent for the URL and starts the chooser only when some activity can
     * handle it. Otherwise it logs a message through ToastUtil instead of letting startActivity
     * throw ActivityNotFoundException.
     */
    private void openInBrowser(MessageNotificationResponse item, View view) {
        Intent intent= new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(item.getMessage_url());
        intent.setData(content_url);
        if (intent.resolveActivity(getContext().getPackageManager()) !=null) {
            intent.resolveActivity(getContext().getPackageManager());
            getContext(). startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtil.logInfo("链接错误或无浏览器");
        }
    }

    /**
     * Hands the URL to WebviewActivity under BANNER_URL, together with BANNER_TYPE "1".
     */
    private void openInWebview(MessageNotificationResponse item, View view) {
        Intent intent = new Intent(getContext(), WebviewActivity.class);
        intent.putExtra("BANNER_URL", item.getMessage_url());
        intent.putExtra("BANNER_TYPE", "1");
        getContext(). startActivity(intent);
    }
}
