/*
 * Manages a two-column grid of the user's uploaded videos, capped by maxCount. It rebuilds the
 * list from the FileResponse entries passed under "0x018". Add, delete and commit actions go to
 * UploadVideoPresenter, which calls back addUploadedMedia and removeMedia to change selectedMedia.
 * selectedMedia is handed to the adapter, and the activity notifies the adapter after each change.
 * A long press starts a drag through ItemTouchHelper and MediaDragCallback. Each call to finish
 * converts the current list back to FileResponse entries for the caller.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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

import unnamed.ImagePicker;
import unnamed.MediaDragCallback;
import unnamed.OnItemLongClickListener;
import unnamed.PictureClickListener;
import unnamed.UploadPictureGridAdapter;
import unnamed.UploadVideoContract;
import unnamed.SelectionListener;
import unnamed.ToastUtil;
import unnamed.UploadVideoPresenter;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Serves as the adapter's action listener, the presenter's view contract and the gallery picker's
 * result callback, so grid taps, presenter results and picker results all arrive on this instance.
 */
public class UploadVideoActivity extends BaseActivity implements
        UploadPictureGridAdapter.OnPictureActionListener, UploadVideoContract, OnResultCallbackListener<LocalMedia> {

    @BindView(R.id.rv_upload_video)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete_text)
    TextView tvDelete;
    private UploadPictureGridAdapter mediaAdapter;

    /**
     * Backing list for the grid and the single source for both commit and the result built in
     * finish. Its indices are the adapter positions that removeMedia works with.
     */
    private List<ServerLocalMedia> selectedMedia = new ArrayList<>();
    /**
     * The same cap goes to the adapter, to the gallery picker and to the long-press rule, so
     * changing it here changes all three.
     */
    private int maxCount = 9;
    /**
     * Given to MediaDragCallback. Both callbacks are empty, so drag state changes leave the rest
     * of this screen as it is.
     */
    private SelectionListener selectionListener = new SelectionListener() {
        @Override
        public void setBottomBarVisible(boolean scale) {
        }

        @Override
        public void setOverBottomBar(boolean delete) {
        }
    };

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    /**
     * initPresenter returns this object, and commit, onMediaClicked and onResult cast presenter to
     * UploadVideoPresenter, so the type built here must match those casts.
     */
    public UploadVideoPresenter createPresenter() {
        return new UploadVideoPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_upload_video;
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public void init() {
        super.init();
        // Reads the caller's list under the same key that finish writes back. The cast is
        // unchecked, so an extra holding another element type fails only when the loop reads an
        // entry.
        List<FileResponse> files = (List<FileResponse>) getIntent().getSerializableExtra("0x018");
        // A missing or empty extra leaves the grid empty.
        if (files != null && files.size() > 0) {
            for (FileResponse response : files) {
                // Each server entry keeps its id, URL and status. The URL also serves as the local
                // path, and the MIME type is set to MP4.
                ServerLocalMedia media = new ServerLocalMedia(response.getId(), response.getUrl(), response.getStatus());
                media.setMimeType(PictureMimeType.ofMP4());
                media.setPath(response.getUrl());
                selectedMedia.add(media);
            }
        }
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mediaAdapter = new UploadPictureGridAdapter(this, this, selectedMedia);
        mediaAdapter.setMaxSize(maxCount);
        mediaAdapter.setMediaList(selectedMedia);
        recyclerView.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(new PictureClickListener(this, mediaAdapter));
        // Built once and shared by the long-press listener and itemDragHelper, so the drag that
        // starts on a long press uses this callback.
        final MediaDragCallback dragCallback = new MediaDragCallback(mediaAdapter, selectionListener, tvDelete);
        final ItemTouchHelper itemDragHelper = new ItemTouchHelper(dragCallback);
        mediaAdapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View childView) {
                // Resets the callback's pending-scale flag before every new drag.
                dragCallback.setPendingScale(false);
                int size = mediaAdapter.getMediaList().size();
                // With 3 of 9 items, any item can be dragged. With 9 of 9, the item at layout
                // position 8 stays put while positions 0 to 7 can still be dragged.
                if (size != maxCount) {
                    itemDragHelper.startDrag(holder);
                } else {
                    // when the list is full, the last item cannot be dragged
                    if (holder.getLayoutPosition() != size - 1) {
                        itemDragHelper.startDrag(holder);
                    }
                }
            }
        });
        // Connects the helper to this RecyclerView, which the startDrag calls above depend on.
        itemDragHelper.attachToRecyclerView(recyclerView);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_commit_upload_video)
    void commit() {
        ((UploadVideoPresenter) presenter).rankVideoImages(selectedMedia);
    }

    @Override
    public void onAddClicked() {
        // Opens the gallery for video only, with maxCount as the selection limit. The picked files
        // come back in onResult, or the user cancels and onCancel runs.
        ImagePicker.openGalleryWithCallback(this, PictureMimeType.ofVideo(), maxCount, this);
    }

    @Override
    public void onMediaClicked(int position, ServerLocalMedia media) {
        ((UploadVideoPresenter) presenter).deleteVideoImage(position, media.getServerId());
    }

    @Override
    public void onResult(List<LocalMedia> medias) {
        ((UploadVideoPresenter) presenter).uploadMedia(medias);
    }

    @Override
    public void onCancel() {
    }

    /**
     * Appends one entry built from the first picked file, the id in response and the given URL,
     * with status "C". Only medias.get(0) is read, so an empty list throws
     * IndexOutOfBoundsException.
     */
    public void addUploadedMedia(List<LocalMedia> medias, UploadVideoImgResponse response, String url) {
        selectedMedia.add(MediaHelper.getServerLocalMedia(medias.get(0), response.getId(),
                url, "C"));
        // The new item is appended at the end, and the whole adapter is refreshed.
        mediaAdapter.notifyDataSetChanged();
    }

    public void removeMedia(int position) {
        // -1 means no position and is ignored, as is any index at or beyond the list size.
        if (position != -1) {
            if (position < selectedMedia.size()) {
                selectedMedia.remove(position);
                // Plays the remove animation, then rebinds from position onward so later items
                // show their new indices. Example: removing index 2 of 5 leaves 4 items and
                // rebinds from index 2.
                mediaAdapter.notifyItemRemoved(position);
                mediaAdapter.notifyItemRangeChanged(position, selectedMedia.size());
            }
        }
    }

    public void onUploadSuccess() {
        // Shows a toast and closes. Closing goes through the finish override, so the caller still
        // receives the current list.
        ToastUtil.logInfo("视频信息提交成功");
        finish();
    }

    /**
     * Runs on back, on success and on any other close, so the caller always receives the current
     * list. Each entry carries only server id, URL and status. The result code must match what the
     * caller checks.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        List<FileResponse> fileResponses = new ArrayList<>();
        for (ServerLocalMedia media : selectedMedia) {
            FileResponse response = new FileResponse();
            response.setId(media.getServerId());
            response.setUrl(media.getServerUrl());
            response.setStatus(media.getServerStatus());
            fileResponses.add(response);
        }
        // Uses the same key that init reads, so the returned list has the shape the screen accepts
        // on its next launch.
        intent.putExtra("0x018", (Serializable) fileResponses);
        setResult(ExtraConstant.EDIT_UPLOAD_VIDEO_RESULT_CODE, intent);
        super.finish();
    }
}
