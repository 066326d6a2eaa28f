/*
 * Shows a list of gift records in a dialog fragment, seeded from a serializable list passed in the
 * arguments under "EGG_RECORD". A SmartRefreshLayout around the RecyclerView calls back into this
 * class: pull-to-refresh resets the page counter to 1 and load-more increments it, and each passes
 * the new number to loadPage. Later results come in through updateRecords, which uses the same
 * counter to decide whether to replace or append. onStart sizes the dialog window to full width
 * and centres it.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.smashEgg.entity.GiftRecordBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class EggRecordDialog extends BaseDialogFragment implements OnLoadMoreListener, OnRefreshListener {
    private RecyclerView recyclerView;
    private ImageView closeIcon;

    private EggRecordAdapter recordAdapter;
    /**
     * Page counter shared by the refresh callbacks and updateRecords. It starts at 0, is reset to
     * 1 by a refresh and increases by one on each load-more.
     */
    private int page;
    private SmartRefreshLayout refreshLayout;

    @Override
    public void onStart() {
        super.onStart();
        // The window is read before the null check on the dialog, so a dialog must exist by
        // onStart.
        Window win = getDialog().getWindow();
        // Set the width and height of the window
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width and wrap-content height let the layout decide how tall the sheet is, and
            // the transparent background leaves only the layout's own drawables visible.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT
            ));
        }
        WindowManager.LayoutParams params = win.getAttributes();
        // Set the position
        params.gravity = Gravity.CENTER;

        win.setAttributes(params);
    }



    public interface RecordListener {
    }

    private RecordListener listener;

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list only when page is exactly 1 and appends otherwise. For example, after a
     * refresh (page 1) the list is replaced, and after one load-more (page 2) it is extended.
     * Before any refresh page is still 0, so results are appended to the seeded list. Calls made
     * before onCreateView has built the adapter are dropped.
     */
    public void updateRecords(List<GiftRecordBean> list) {
        if (recordAdapter != null) {
            if (page == 1) {
                recordAdapter.setNewInstance(list);
            } else {
                recordAdapter.addData(list);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.smash_record, container, false);
        // The caller must set arguments holding a List of GiftRecordBean under "EGG_RECORD".
        // Without arguments, getArguments() returns null and this line throws.
        List<GiftRecordBean> recordBeans = (List<GiftRecordBean>) getArguments().getSerializable("EGG_RECORD");
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        closeIcon = rootView.findViewById(R.id.ic_close);
        closeIcon.setOnClickListener(this::onCloseClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and is filled with the argument list once the refresh listeners
        // are registered.
        recordAdapter = new EggRecordAdapter(R.layout.egg_record_parent_item, new ArrayList<>(), getContext());
        recyclerView.setAdapter(recordAdapter);
        // setOnRefreshListener and setOnLoadMoreListener register this dialog, once as
        // OnRefreshListener and once as OnLoadMoreListener.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        recordAdapter.setNewInstance(recordBeans);
        loadPage(page);
        return rootView;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void loadPage(int page) {


    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before loading, and the load-more indicator is closed straight away
        // rather than after results arrive.
        ++page;
        loadPage(page);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, so the next updateRecords replaces the list.
        page = 1;
        loadPage(page);
        refreshLayout.finishRefresh();
    }


}
