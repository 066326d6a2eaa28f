/*
 * Backs a RecyclerView grid of media for upload, with one trailing add tile while the list holds
 * fewer than maxSize entries. getItemCount and getItemViewType decide the tiles: type 1 is the add
 * tile and type 2 a media tile, and both share one layout and MediaViewHolder. bindMedia draws the
 * add icon, or a media thumbnail with a review-status label. The add tile and each delete icon
 * report to the OnPictureActionListener, while item taps and long presses go to optional listeners
 * set after construction.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.live.jk.R;
import com.live.jk.mine.entity.ServerLocalMedia;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadPictureGridAdapter extends RecyclerView.Adapter {
    /**
     * 列表数据
     */
    private List<ServerLocalMedia> mediaList = new ArrayList<>();
    /**
     * inflater
     */
    private LayoutInflater inflater;
    /**
     * 最大图片数
     */
    private int maxSize = 8;

    /**
     * Required for add and delete taps, since onAddClick and onMediaClick call it without a null
     * check.
     */
    private OnPictureActionListener pictureActionListener;
    public UploadPictureGridAdapter(Context context, OnPictureActionListener pictureActionListener, List<ServerLocalMedia> list) {
        inflater = LayoutInflater.from(context);
        this.pictureActionListener = pictureActionListener;
        // The list is kept by reference, so later changes the caller makes to it show up on the
        // next rebind.
        setMediaList(list);
    }

    /**
     * 设置最大图片显示数
     *
     * @param maxSize
     */
    public void setMaxSize(int maxSize) {
        // Changes only the item count, and with it the add tile; this setter does not notify, so a
        // refresh is needed.
        this.maxSize = maxSize;
    }

    /**
     * 设置列表
     *
     * @param list
     */
    public void setMediaList(List<ServerLocalMedia> list) {
        this.mediaList = list;
    }

    /**
     * 获取列表
     *
     * @return
     */
    public List<ServerLocalMedia> getMediaList() {
        // Returns a fresh empty list when the field is null, so callers such as the preview
        // listener can call size on it.
        return mediaList == null ? new ArrayList<>() : mediaList;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add tile: with 3 media and the default maxSize of 8 there are 4
        // items, while at 8 media the count stays 8 and no add tile shows.
        return mediaList.size() < maxSize ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? 1 : 2;
    }

    public MediaViewHolder createMediaHolder(ViewGroup parent, int viewType) {
        View view;
        // Both view types inflate the same layout, so bindMedia must reconfigure every view for
        // each tile.
        view = inflater.inflate(R.layout.layout_custom_gv_filter_image, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMediaHolder(parent, viewType);
    }

    /**
     * 是否是添加位置
     *
     * @param position
     * @return
     */
    private boolean isAddPosition(int position) {
        int size = mediaList.size();
        // Both arms of the conditional give size, so the add position is the index just past the
        // last media item, for example 3 when three items are held.
        return position == (size == 0 ? 0 : size);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindMedia((UploadPictureGridAdapter.MediaViewHolder) holder, position);
    }

    public void bindMedia(UploadPictureGridAdapter.MediaViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            holder.thumbnail.setImageResource(R.drawable.ic_add_image);
            // The add tile reuses the thumbnail as its button; INVISIBLE hides delete but still
            // reserves its space.
            holder.thumbnail.setOnClickListener(view -> onAddClick(view));
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            // onMediaClick re-reads the index from the holder at tap time, so the right entry is
            // reported even after items move.
            holder.deleteButton.setOnClickListener(view -> onMediaClick(holder,position, view));
            ServerLocalMedia media = mediaList.get(position);
            // Returning here skips the image, status and click setup, so the view is cleared first.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                // Clearing cancels any pending Glide load into this thumbnail, so a late result
                // for the previous item cannot land here.
                Glide.with(holder.itemView.getContext()).clear(holder.thumbnail);
                holder.thumbnail.setImageDrawable(null);
                holder.durationText.setVisibility(View.GONE);
                // Listeners are removed too, because a recycled holder may still carry ones set
                // for an earlier item.
                holder.itemView.setOnClickListener(null);
                holder.itemView.setOnLongClickListener(null);
                return;
            }
            int mimeType = media.getChooseModel();
            String path = "";
            // A compressed file wins whenever present, a cut file is used only when not
            // compressed, and otherwise the original; for example cut true and compressed false
            // gives the cut path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            Log.i("PictureSelector", "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i("PictureSelector", "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i("PictureSelector", "压缩地址::" + media.getCompressPath());
                // Size is logged in whole kilobytes through integer division, so a 2047-byte file
                // shows as 1k.
                Log.i("PictureSelector", "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }

            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i("PictureSelector", "Android Q特有地址::" + media.getAndroidQToPath());
            }

            if (media.isOriginal()) {
                Log.i("PictureSelector", "是否开启原图功能::" + true);
                Log.i("PictureSelector", "开启原图功能后地址::" + media.getOriginalPath());
            }
            // The label shows only for video or image mime types; the status text below is still
            // set when it is hidden.
            holder.durationText.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) || PictureMimeType.isHasImage(media.getMimeType()) ? View.VISIBLE : View.GONE);

            // Status Y, C and N pick the passed, in-review and failed styles; any other value,
            // null included, falls to the last branch, since equals is called on the constant.
            if ("Y".equals(media.getServerStatus())){
                //状态审核通过
                holder.durationText.setBackgroundResource(R.drawable.bg_edit_pic_status_success);
                holder.durationText.setText("已通过");
            }else if ("C".equals(media.getServerStatus())){
                //审核中
                holder.durationText.setBackgroundResource(R.drawable.bg_edit_pic_status_underway);
                holder.durationText.setText("审核中");
            }else if ("N".equals(media.getServerStatus())){
                //审核失败
                holder.durationText.setBackgroundResource(R.drawable.bg_edit_pic_status_failed);
                holder.durationText.setText("未通过");
            }else {
                //其他
                holder.durationText.setBackgroundResource(R.drawable.bg_edit_pic_status_underway);
                holder.durationText.setText("其他");
            }
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.thumbnail.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext())
                        .load(path.startsWith("content://") && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .apply(options)
                        .into(holder.thumbnail);
            }
            // itemView 的点击事件
            if (onItemClickListener != null) {
                // Item taps are wired only if a listener was set before this bind; one set later
                // applies from each row's next bind.
                holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
            }

            // itemView 的长按事件
            if (onItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> onItemLongClick(holder, v));
            }
        }
    }

    /**
     * 添加点击事件
     */
    private void onAddClick(View view) {
        pictureActionListener.onAddClicked();
    }

    /**
     * 删除
     *
     * @param holder
     */
    private void onMediaClick(MediaViewHolder holder,int position, View view) {
        // The index is read at tap time and checked against NO_POSITION and the list size, so a
        // tap on a stale holder is ignored.
        int index = holder.getAdapterPosition();
        if (index != RecyclerView.NO_POSITION && mediaList.size() > index) {
            pictureActionListener.onMediaClicked(index, mediaList.get(index));
        }
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail, deleteButton;
        TextView durationText;

        public MediaViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.fiv);
            deleteButton = view.findViewById(R.id.iv_del);
            durationText = view.findViewById(R.id.tv_duration);
        }
    }

    private OnPictureItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private void onItemClick(UploadPictureGridAdapter.MediaViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        onItemClickListener.onItemClick(position, v);
    }

    private boolean onItemLongClick(UploadPictureGridAdapter.MediaViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        onItemLongClickListener.onItemLongClick(holder, position, v);
        // Returning true marks the long press as consumed, so no click follows it.
        return true;
    }

    public void setOnItemClickListener(OnPictureItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * 点击添加图片跳转
     */
    public interface OnPictureActionListener {
        void onAddClicked();
        void onMediaClicked(int position, ServerLocalMedia media);
    }
}
