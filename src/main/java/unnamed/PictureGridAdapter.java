/*
 * Backs a RecyclerView grid of picked media followed by one add tile. getItemCount adds that extra
 * position while the list is shorter than maxSelectNum, and isAddItem marks the position equal to
 * the list size. bindItem shows the add icon there. For media items it picks the cropped,
 * compressed or original path, loads it with Glide (or shows an audio placeholder) and wires
 * delete, click and long-click handlers. Deletion edits the held list in place and notifies the
 * removed position and the ones after it.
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
import com.live.jk.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Selected media tiles plus one trailing add tile, until the list holds at least maxSelectNum
 * items.
 */
public class PictureGridAdapter extends RecyclerView.Adapter<PictureGridAdapter.MediaViewHolder> {

    /**
     * Starts empty. setMediaList swaps in the caller's list object itself, so later deletions here
     * change that same list.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Cap used by getItemCount to decide whether the add tile is shown.
     */
    private int maxSelectNum = 9;
    private OnAddClickListener addClickListener;
    private OnPictureItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public PictureGridAdapter(Context context, OnAddClickListener addClickListener) {
        inflater = LayoutInflater.from(context);
        this.addClickListener = addClickListener;
    }

    /**
     * Sends no notification, so the add tile follows a new cap only once the adapter's count is
     * recomputed.
     */
    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    /**
     * Appends to the held list without notifying; the caller must refresh the adapter.
     */
    public void addMedia(List<LocalMedia> newMedia) {
        mediaList.addAll(newMedia);
    }

    /**
     * Returns the live list when present, not a copy.
     */
    public List<LocalMedia> getMediaList() {
        return mediaList == null ? new ArrayList<>() : mediaList;
    }

    public void setOnAddClickListener(OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    @Override
    public int getItemCount() {
        LogUtils.log("selectMax" + maxSelectNum);
        LogUtils.log("listSize" + mediaList.size());
        // The add tile is hidden once size reaches maxSelectNum. With max 9, three items give
        // 4 positions and nine give 9. A list longer than the max gets no tile either.
        return mediaList.size() >= maxSelectNum ? mediaList.size() : mediaList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isAddItem(position) ? 1 : 2; // 1: Add button, 2: Media item
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * Both view types inflate the same layout. The add tile and media tile differ only in what
     * bindItem sets on the recycled holder.
     */
    public MediaViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        return new MediaViewHolder(view);
    }

    private boolean isAddItem(int position) {
        // One past the last media index. That position exists only when getItemCount added the
        // tile; for example, with three items, position 3 is the add tile.
        return position == mediaList.size();
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final MediaViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            holder.imageView.setImageResource(R.drawable.ic_add_image);
            holder.imageView.setOnClickListener(this::handleAddClick);
            // INVISIBLE hides the delete icon but keeps its space in the tile.
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            // Captures the holder rather than the position, so the position is read at click time,
            // after any earlier removals.
            holder.deleteView.setOnClickListener(v -> onDeleteClick(holder, v));
            LocalMedia media = mediaList.get(position);

            // A missing item or empty path cancels any Glide request still bound to this recycled
            // view and blanks it. It then returns before click listeners are attached.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                Glide.with(holder.itemView.getContext()).clear(holder.imageView);
                holder.imageView.setImageDrawable(null);
                holder.durationView.setVisibility(View.GONE);
                return;
            }

            int chooseModel = media.getChooseModel();
            String path;

            // Path choice: cut but not compressed uses the cut path; compressed, whether cut or
            // not, uses the compress path; anything else uses the original. For example, isCut
            // true and isCompressed true takes the second branch.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }

            Log.i("PictureSelector", "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i("PictureSelector", "裁剪地址::" + media.getCutPath());
            }

            if (media.isCompressed()) {
                Log.i("PictureSelector", "压缩地址::" + media.getCompressPath());
                // Integer division by 1024 rounds down: a 1500-byte file logs as 1k.
                Log.i("PictureSelector", "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }

            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i("PictureSelector", "Android Q特有地址::" + media.getAndroidQToPath());
            }

            if (media.isOriginal()) {
                Log.i("PictureSelector", "是否开启原图功能::" + true);
                Log.i("PictureSelector", "开启原图功能后地址::" + media.getOriginalPath());
            }

            long duration = media.getDuration();
            // Video mime types show the duration badge. The audio branch below forces it visible
            // regardless.
            holder.durationView.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);

            // Audio gets the audio icon beside the duration; every other type gets the video icon,
            // with visibility left as set from the mime type.
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.durationView.setText(DateUtils.formatDurationTime(duration));

            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                Glide.with(holder.itemView.getContext())
                        .load(path.startsWith("content://") && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imageView);
            }

            // Handle picture item click
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
            }

            // Handle picture item long click
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> onItemLongClick(holder, v));
            }
        }
    }

    private void handleAddClick(View view) {
        addClickListener.onAddClick();
    }

    private void onDeleteClick(MediaViewHolder holder, View view) {
        // NO_POSITION appears while the holder is being removed or laid out. Such clicks, and
        // stale positions past the list end, are ignored.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && mediaList.size() > position) {
            // The cap stays as set, so the add tile reappears once the list drops below it.
            mediaList.remove(position);
            notifyItemRemoved(position);
            // Rebinds from the removed position onward. For example, with five items, deleting
            // position 1 leaves four and rebinds positions 1 to 4: the three shifted items and the
            // add tile now at 4.
            notifyItemRangeChanged(position, mediaList.size());
        }
    }

    private void onItemClick(MediaViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // Passes the position read at click time to the registered listener.
        itemClickListener.onItemClick(position, view);
    }

    private boolean onItemLongClick(MediaViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        itemLongClickListener.onItemLongClick(holder,position, view);
        // Returning true consumes the long press, so the item's click listener does not also fire.
        return true;
    }

    public void setOnItemClickListener(OnPictureItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * Looks up the tile's image, delete icon and duration label once per inflated view, for reuse
     * by bindItem.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView deleteView;
        TextView durationView;

        public MediaViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.iv_del);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
    }
}
