/*
 * Lets the user manage server-side pictures in a three-column grid with a limit of eight: add from
 * the gallery, delete, reorder by dragging, and submit the order. init converts the list passed in
 * the intent into ServerLocalMedia entries and gives that list to the adapter. Network work goes
 * through UploadPicturePresenter, for which this activity acts as the view. Every way out runs the
 * overridden finish, which returns the current list to the caller.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.entity.MediaHelper;
import com.live.jk.mine.entity.ServerLocalMedia;
import com.live.jk.net.response.FileResponse;
import com.live.jk.net.response.UploadVideoImgResponse;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.ItemTouchHelper;
import unnamed.MediaDragCallback;
import unnamed.OnItemLongClickListener;
import unnamed.PictureClickListener;
import unnamed.UploadPictureGridAdapter;
import unnamed.ImagePicker;
import unnamed.SelectionListener;
import unnamed.ToastUtil;
import unnamed.UploadPicturePresenter;
import unnamed.UploadPictureView;

public class UploadPictureActivity extends BaseActivity implements UploadPictureGridAdapter.OnPictureActionListener, UploadPictureView, OnResultCallbackListener<LocalMedia> {

    @BindView(R.id.rv_upload_picture)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete_text)
    TextView tvDelete;
    /**
     * Passed to the adapter in init and changed by addMedia and removeMedia, each of which
     * notifies the adapter afterwards; finish reads it to build the result.
     */
    private List<ServerLocalMedia> selectedMedia = new ArrayList<>();
    private UploadPictureGridAdapter adapter;
    /**
     * The same limit feeds the adapter, the gallery picker in onAddClicked and the drag rule in
     * init.
     */
    private int maxCount = 8;
    private SelectionListener dragListener = new SelectionListener() {
        @Override
        public void setBottomBarVisible(boolean selected) {

        }

        @Override
        public void setOverBottomBar(boolean selected) {

        }
    };

    @Override
    public void init() {
        super.init();

        // Read under the same extra key that finish writes, so the list round-trips to the caller.
        // A missing or empty extra leaves the grid empty.
        List<FileResponse> intentMediaList = (List<FileResponse>) getIntent().getSerializableExtra("0x017");

        if (intentMediaList != null && intentMediaList.size() > 0) {
            for (FileResponse response : intentMediaList) {
                ServerLocalMedia media = new ServerLocalMedia(response.getId(), response.getUrl(), response.getStatus());
                media.setPath(response.getUrl());
                selectedMedia.add(media);
            }
        }

        GridLayoutManager manager = new GridLayoutManager(UploadPictureActivity.this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new UploadPictureGridAdapter(UploadPictureActivity.this, this, selectedMedia);
        adapter.setMaxSize(maxCount);
        adapter.setMediaList(selectedMedia);
        recyclerView.setAdapter(adapter);
        PictureClickListener clickListener = new PictureClickListener(UploadPictureActivity.this, adapter);
        adapter.setOnItemClickListener(clickListener);
        MediaDragCallback callback = new MediaDragCallback(adapter, dragListener, tvDelete);
        ItemTouchHelper dragHelper = new ItemTouchHelper(callback);
        // With all 8 cells filled, positions 0–6 can be dragged but position 7 cannot, and with
        // fewer items any long-pressed cell starts a drag. setPendingScale(false) runs first on
        // every long press.
        adapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View originView) {
                callback.setPendingScale(false);
                if (adapter.getMediaList().size() != maxCount) {
                    dragHelper.startDrag(viewHolder);
                } else {
                    // when the list is full, the last cell cannot be dragged
                    if (viewHolder.getLayoutPosition() != maxCount - 1) {
                        dragHelper.startDrag(viewHolder);
                    }
                }
            }
        });
        dragHelper.attachToRecyclerView(recyclerView);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * Submits selectedMedia in its current order through the presenter; onCommitSuccess then
     * closes the screen.
     */
    @OnClick(R.id.btn_commit_upload_picture)
    void commit() {
        ((UploadPicturePresenter) presenter).rankVideoImages(selectedMedia);
    }

    @Override
    public void onAddClicked() {
        // Picked items arrive in onResult because this activity is passed as the result callback.
        ImagePicker.openGalleryWithCallback(UploadPictureActivity.this, PictureMimeType.ofImage(), maxCount, this);
    }

    /**
     * Tapping a picture asks the presenter to delete it by its server id, passing the grid
     * position along with it.
     */
    @Override
    public void onMediaClicked(int position, ServerLocalMedia media) {
        ((UploadPicturePresenter) presenter).deleteVideoImage(position, media.getServerId());
    }

    @Override
    public UploadPicturePresenter initPresenter() {
        return new UploadPicturePresenter(this);
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_upload_picture;
    }

    /**
     * Hands all picked items to the presenter; the grid changes only when addMedia is later
     * called.
     */
    @Override
    public void onResult(List<LocalMedia> result) {
        ((UploadPicturePresenter) presenter).uploadMedia(result);
    }

    @Override
    public void onCancel() {
    }

    /**
     * Expects a non-empty result and adds only its first item, tagged with the id from response
     * and the given message. notifyDataSetChanged then redraws the whole grid.
     */
    public void addMedia(List<LocalMedia> result, UploadVideoImgResponse response, String message) {
        selectedMedia.add(MediaHelper.getServerLocalMedia(result.get(0), response.getId(), message, "C"));
        adapter.notifyDataSetChanged();
    }

    public void removeMedia(int position) {
        // Ignores -1 and any index past the end. notifyItemRangeChanged rebinds the cells from the
        // removed position onward so their positions stay current; removing index 2 of 5 rebinds
        // from index 2.
        if (position != -1 && position < selectedMedia.size()) {
            selectedMedia.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, selectedMedia.size());
        }
    }

    /**
     * This finish call goes to the override below, so the success path also returns the list.
     */
    public void onCommitSuccess() {
        ToastUtil.logInfo("照片信息提交成功");
        finish();
    }

    /**
     * Every exit path builds the result the same way, whether by back, commit or system back. The
     * caller always receives the current list under EDIT_UPLOAD_PICTURE_RESULT_CODE.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        List<FileResponse> mediaList = new ArrayList<>();
        for (ServerLocalMedia media : selectedMedia) {
            FileResponse fileResponse = new FileResponse();
            fileResponse.setId(media.getServerId());
            fileResponse.setUrl(media.getServerUrl());
            fileResponse.setStatus(media.getServerStatus());
            mediaList.add(fileResponse);
        }

        // The cast selects putExtra's Serializable overload. ArrayList is Serializable, so the
        // caller can read the list back with getSerializableExtra.
        intent.putExtra("0x017", (Serializable) mediaList);
        setResult(ExtraConstant.EDIT_UPLOAD_PICTURE_RESULT_CODE, intent);
        super.finish();
    }
}
