/*
 * Shows contact search results as a full-width drop-down list under an anchor view and loads
 * further pages on demand. showSearchResult takes the first page from the caller, stores the
 * keyword and contact type, and resets the page counter. Reaching the end of the list fires
 * onLoadMore, which requests the next page with that same keyword and type and passes the reply to
 * handleResult. showSearchResult must run before any load-more, because the request reads the
 * stored fields. Tapping a row opens MessageSessionActivity for that contact and closes the popup.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.ContactResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class ContactSearchPopup extends PopupWindow implements OnItemClickListener, OnLoadMoreListener {

    /**
     * Backing list handed to the adapter at construction; onItemClick reads the tapped contact
     * from here by position rather than through the adapter argument.
     */
    private List<ContactResponse> contactList = new ArrayList<>();
    private ContactListAdapter adapter;
    private Context context;
    /**
     * Number of the last page requested, starting at 1 for the results passed to showSearchResult;
     * it rises before each load-more request and falls back when that request fails, so the next
     * attempt asks for the same page.
     */
    private int page = 1;
    private String keyword;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EContactType contactType;

    public ContactSearchPopup(Context context) {
        super(context);

        this.context = context;
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_contact_search, null);
        setContentView(contentView);
        // The background, together with focusable and outside-touchable, lets a tap outside the
        // popup or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // 设置弹窗内容区宽度
        setWidth(DensityUtil.getScreenWidth());

        refreshLayout = contentView.findViewById(R.id.srl);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView = contentView.findViewById(R.id.rv_contact_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ContactListAdapter(contactList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

    }

    /**
     * The list passed in counts as page 1, so the first load-more asks for page 2 with this
     * keyword and type.
     */
    public void showSearchResult(View parent, List<ContactResponse> list, String keyword, EContactType contactType) {
        page = 1;
        this.keyword = keyword;
        this.contactType = contactType;
        adapter.replaceData(list);
        showAsDropDown(parent);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Height runs from the anchor's visible bottom edge to the screen bottom: on a 2000 px
            // tall display with an anchor ending at y = 300, the popup is 1700 px tall. Below API
            // 24 this method sets no height.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // 获取anchor距离底部的高度
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        ApiFactory.getInstance().getContactList(keyword, contactType, page, new BaseEntityListObserver<ContactResponse>() {
            @Override
            public void success(List<ContactResponse> list, boolean hasMore) {
                handleResult(list, hasMore);
            }

            @Override
            public void error() {
                super.error();
                // Undo the increment so a retry requests the same page, then report the failure so
                // the footer stops loading without appending anything.
                page--;
                handleResult(null, true);
            }
        });
    }

    /**
     * A null list means the request failed: only finishLoadMore(false) runs and nothing is
     * appended. Otherwise the list is appended after finishLoadMore(true) while more pages follow,
     * or after finishLoadMoreWithNoMoreData().
     */
    private void handleResult(List<ContactResponse> list, boolean hasMore) {
        if (list == null) {
            refreshLayout.finishLoadMore(false);
        } else {
            if (hasMore) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            adapter.addData(list);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ContactResponse contactResponse = contactList.get(position);
        openChat(contactResponse);
    }

    /**
     * Passes the contact's id, nickname and avatar under the keys as written, starts the chat
     * screen from the context given at construction, then dismisses the popup.
     */
    public void openChat(ContactResponse contactResponse) {
        Intent intent = new Intent(context, MessageSessionActivity.class);
        intent.putExtra("0x001", contactResponse.getUser_id());
        intent.putExtra("0x023", contactResponse.getUser_nickname());
        intent.putExtra("0x024", contactResponse.getUser_avatar());
        context.startActivity(intent);
        dismiss();
    }
}
