/*
 * Renders a one-to-one chat thread in a RecyclerView through BaseDelegateMultiAdapter's view-type
 * delegate. The constructor's delegate compares each message's sender id with UserManager's user
 * id and picks the outgoing layout (0x024) or the incoming one (0x023). convert hands every row to
 * convertSession, which switches on the message type string to show text, call records, images,
 * videos or red packets, then sets the shared date header. Click lambdas set during binding lead
 * to private helpers that start the preview, red-packet, or profile activities, or show an
 * OpenRedPacketPopup. The other user's avatar URL is fixed once at construction.
 */
package unnamed;

import com.live.jk.baselibrary.tui.face.FaceManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.App;
import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.views.activity.MediaPreviewActivity;
import com.live.jk.message.views.activity.RedPecketInfoActivity;
import com.live.jk.message.views.popup.OpenRedPacketPopup;
import com.live.jk.net.response.MessageSessionResponse;

import java.util.List;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.lxj.xpopup.XPopup;

public class ChatMessageAdapter extends BaseDelegateMultiAdapter<MessageSessionResponse, BaseViewHolder> {
    /**
     * Avatar URL drawn beside every incoming row; it is assigned only in the constructor.
     */
    private String otherAvatar;

    /**
     * Registers three layouts by type key: 0x024 for the current user's messages, 0x023 for the
     * other user's, and 0x025 for a gift layout.
     */
    public ChatMessageAdapter(List<MessageSessionResponse> data, String avatar) {
        super(data);
        otherAvatar = avatar;
        BaseMultiTypeDelegate<MessageSessionResponse> delegate = new BaseMultiTypeDelegate<MessageSessionResponse>() {
            @Override
            public int getItemType(List<? extends MessageSessionResponse> data, int position) {
                // The type depends only on the sender: a send_user_id equal to the logged-in
                // user's id gives the outgoing type 0x024, and any other id gives the incoming
                // 0x023. equals is called on the sender id, so that id has to be non-null.
                if (data.get(position).getSend_user_id().equals(UserManager.getInstance().getUserId())) {
                    return 0x024;
                } else {
                    return 0x023;
                }
            }
        };
        // addItemType changes this same delegate object after it is attached, so all three layouts
        // are in place before the first row is bound.
        setMultiTypeDelegate(delegate);
        delegate.addItemType(0x024, R.layout.layout_message_session_me)
                .addItemType(0x023, R.layout.layout_message_session_other)
                .addItemType(0x025, R.layout.layout_message_session_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageSessionResponse item) {
        convertSession(helper, item);
    }

    /**
     * The branch is chosen from the holder's view type, not from the item, so it has to agree with
     * getItemType. A null item returns before any view is touched. After the per-side branch,
     * every row shows or hides the date header by the same rule.
     */
    protected void convertSession(BaseViewHolder holder, MessageSessionResponse item) {
        if (item == null)
            return;
        // Outgoing row: the avatar comes from UserManager rather than otherAvatar. The seven child
        // views are looked up once. Each type case then sets which of them are visible, because a
        // recycled holder may still show the views of the message it bound last.
        if (holder.getItemViewType() == 0x024) {
            ImageLoader.loadImage(getContext(), (ImageView) holder.getView(R.id.iv_avatar_session_me), UserManager.getInstance().getAvatar());
            TextView tvContent = (TextView) holder.getView(R.id.tv_content_session_me);
            ImageView imgContent = (ImageView) holder.getView(R.id.img_content_img);
            FrameLayout videoContent = (FrameLayout) holder.getView(R.id.fra_media);
            ImageView imgPlay = (ImageView) holder.getView(R.id.img_play);
            FrameLayout imgRedPack = (FrameLayout) holder.getView(R.id.fl_red_pack);
            TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
            ImageView imgRedPacket = (ImageView) holder.getView(R.id.iv_red_packet_status);
            if (item.getType() != null) {
                switch (item.getType()) {
                    // Call record: when extra is present and its status is "finish", the text is a
                    // fixed label followed by TimeUtils.formatElapsedSeconds of the call seconds.
                    // Any other status, or a missing extra, shows the raw content. In both cases
                    // the camera icon sits on the end side of the text.
                    case "camera_video":
                        tvContent.setVisibility(View.VISIBLE);
                        if (item.getExtra() != null) {
                            imgContent.setVisibility(View.GONE);
                            videoContent.setVisibility(View.GONE);
                            imgPlay.setVisibility(View.GONE);
                            imgRedPack.setVisibility(View.GONE);
                            if (item.getExtra().getStatus().equals("finish")){
                                FaceManager.handlerEmojiText(tvContent, "通话时长" + TimeUtils.formatElapsedSeconds(item.getExtra().getCallsec()), false);
                            }else{
                                FaceManager.handlerEmojiText(tvContent, item.getContent(), false);
                            }
                        } else {
                            FaceManager.handlerEmojiText(tvContent, item.getContent(), false);
                        }
                        tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_mine_white_camera, 0);
                        break;
                    // Image: the media frame shows a center-cropped load of the content URL with
                    // the play badge hidden, and tapping the frame opens the full-screen image
                    // preview.
                    case "image":
                        tvContent.setVisibility(View.GONE);
                        imgContent.setVisibility(View.VISIBLE);
                        imgPlay.setVisibility(View.GONE);
                        videoContent.setVisibility(View.VISIBLE);
                        ImageLoader.loadCenterCropImage(getContext(), imgContent, item.getContent());
                        videoContent.setOnClickListener(view -> openImagePreview(item, view));
                        break;
                    // Plain text clears any compound drawable a recycled call row left on
                    // tvContent, then renders emoji through FaceManager.
                    case "word":
                        imgContent.setVisibility(View.GONE);
                        videoContent.setVisibility(View.GONE);
                        imgPlay.setVisibility(View.GONE);
                        imgRedPack.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        FaceManager.handlerEmojiText(tvContent, item.getContent(), false);
                        break;
                    // Red packet: bag_status "1" and "2" both use the closed packet image, with
                    // the draw caption and the expired caption respectively. Any other non-null
                    // value uses the open image with an empty caption. A null status leaves the
                    // image and caption unchanged. A tap always opens the details screen for the
                    // packet.
                    case "redbag":
                        tvContent.setVisibility(View.GONE);
                        imgRedPack.setVisibility(View.VISIBLE);
                        if (item.getExtra().getBag_status() != null) {
                            if(item.getExtra().getBag_status().equals("1")){
                                imgRedPacket.setImageResource(R.mipmap.red_packet_n_bg);
                                tvStatus.setText(getContext().getString(R.string.draw_text));
                            }else if(item.getExtra().getBag_status().equals("2")){
                                imgRedPacket.setImageResource(R.mipmap.red_packet_n_bg);
                                tvStatus.setText(getContext().getString(R.string.expired_text));
                            }else{
                                imgRedPacket.setImageResource(R.mipmap.red_packet_p_bg);
                                tvStatus.setText("");
                            }
                        }
                        imgRedPack.setOnClickListener(view -> openRedPacketInfo(item, view));
                        break;
                    // On the outgoing side a gift message is shown as plain text, the same way as
                    // "word".
                    case "gift":
                        imgContent.setVisibility(View.GONE);
                        videoContent.setVisibility(View.GONE);
                        imgPlay.setVisibility(View.GONE);
                        imgRedPack.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        FaceManager.handlerEmojiText(tvContent, item.getContent(), false);
                        break;
                    // Video: the content string is parsed as a Uri and loaded by Glide with the
                    // application context into imgContent, with the play badge over it. Tapping
                    // the frame opens the video preview.
                    case "video":
                        tvContent.setVisibility(View.GONE);
                        imgContent.setVisibility(View.VISIBLE);
                        videoContent.setVisibility(View.VISIBLE);
                        imgPlay.setVisibility(View.VISIBLE);
                        Uri uri = Uri.parse(item.getContent());
                        Glide.with(App.getAppContext()).load(uri).into(imgContent);
                        videoContent.setOnClickListener(view -> openVideoPreview(item, view));
                        break;
                }
            }
        } else if (holder.getItemViewType() == 0x023) {
            // Incoming row: the avatar is otherAvatar, and tapping it opens the sender's profile.
            // The cases mirror the outgoing ones, but here image and video frames get no click
            // handler and red packets use a different status mapping.
            ImageLoader.loadImage(getContext(), (ImageView) holder.getView(R.id.iv_avatar_session_other), otherAvatar);

            ((ImageView) holder.getView(R.id.iv_avatar_session_other)).setOnClickListener(view -> openPersonalProfile(item, view));

            TextView tvContent = (TextView) holder.getView(R.id.tv_content_session_other);
            ImageView imgContent = (ImageView) holder.getView(R.id.img_content_img);
            FrameLayout videoContent = (FrameLayout) holder.getView(R.id.fra_media);
            ImageView imgPlay = (ImageView) holder.getView(R.id.img_play);
            FrameLayout imgRedPack = (FrameLayout) holder.getView(R.id.fl_red_pack);
            TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
            ImageView imgRedPacket = (ImageView) holder.getView(R.id.iv_red_packet_status);
            if (item.getType() != null) {
                switch (item.getType()) {
                    // Chooses the text the same way as the outgoing call row. The end-side camera
                    // icon set here is replaced by the status block below whenever extra carries a
                    // status.
                    case "camera_video":
                        tvContent.setVisibility(View.VISIBLE);
                        if (item.getExtra() != null) {
                            if (item.getExtra().getStatus().equals("finish")){
                                FaceManager.handlerEmojiText(tvContent, "通话时长" + TimeUtils.formatElapsedSeconds(item.getExtra().getCallsec()), false);
                            }else{
                                FaceManager.handlerEmojiText(tvContent, item.getContent(), false);
                            }
                        } else {
                            FaceManager.handlerEmojiText(tvContent, item.getContent(), false);
                        }
                        tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_mine_white_camera, 0);
                        break;
                    case "image":
                        tvContent.setVisibility(View.GONE);
                        imgContent.setVisibility(View.VISIBLE);
                        imgPlay.setVisibility(View.GONE);
                        videoContent.setVisibility(View.VISIBLE);
                        ImageLoader.loadCenterCropImage(getContext(), imgContent, item.getContent());
                        break;
                    case "word":
                        imgContent.setVisibility(View.GONE);
                        videoContent.setVisibility(View.GONE);
                        imgPlay.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        imgRedPack.setVisibility(View.GONE);
                        tvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        FaceManager.handlerEmojiText(tvContent, item.getContent(), false);
                        break;
                    // Incoming red packet: "1" shows the closed image with the draw caption, "0"
                    // shows the open image and leaves the caption as it was, and any other value
                    // shows the closed image with the expired caption. A tap goes to
                    // openRedPacket, which uses the same status to choose between the details
                    // screen and the claim popup.
                    case "redbag":
                        Log.d("convert()", "getBag_status()=" + item.getExtra().getBag_status());
                        tvContent.setVisibility(View.GONE);
                        imgRedPack.setVisibility(View.VISIBLE);
                        if(item.getExtra().getBag_status().equals("1")){
                            imgRedPacket.setImageResource(R.mipmap.red_packet_n_bg);
                            tvStatus.setText(getContext().getString(R.string.draw_text));
                        }else if(item.getExtra().getBag_status().equals("0")){
                            imgRedPacket.setImageResource(R.mipmap.red_packet_p_bg);
                        }else{
                            imgRedPacket.setImageResource(R.mipmap.red_packet_n_bg);
                            tvStatus.setText(getContext().getString(R.string.expired_text));
                        }
                        imgRedPack.setOnClickListener(view -> openRedPacket(item, view));
                        break;
                    case "gift":
                        imgContent.setVisibility(View.GONE);
                        videoContent.setVisibility(View.GONE);
                        imgPlay.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        imgRedPack.setVisibility(View.GONE);
                        tvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        FaceManager.handlerEmojiText(tvContent, item.getContent(), false);
                        break;
                    case "video":
                        tvContent.setVisibility(View.GONE);
                        imgContent.setVisibility(View.VISIBLE);
                        imgPlay.setVisibility(View.VISIBLE);
                        videoContent.setVisibility(View.VISIBLE);
                        Uri uri = Uri.parse(item.getContent());
                        Glide.with(App.getAppContext()).load(uri).into(imgContent);
                        break;
                }
            }

            // Runs for every incoming type that has extra. A non-null status replaces
            // the icon with a start-side one, white text for "finish" and #E56363 otherwise.
            if (item.getExtra() != null && item.getExtra().getStatus() != null) {
                if (item.getExtra().getStatus().equals("finish")){
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_user_white_camera, 0, 0, 0);
                    tvContent.setTextColor(Color.parseColor("#FFFFFF"));
                }else{
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_user_red_camera, 0, 0, 0);
                    tvContent.setTextColor(Color.parseColor("#E56363"));
                }
            }
        }else if (holder.getItemViewType() == 0x025){
            // Gift layout: when the description or the value is empty, the raw content goes into
            // the description and tv_gift_value is not set. Otherwise both fields are filled.
            if (TextUtils.isEmpty(item.getGiftDescription())||TextUtils.isEmpty(item.getGiftValue())){
                holder.setText(R.id.tv_gift_description, item.getContent());
            }else{
                holder.setText(R.id.tv_gift_description, item.getGiftDescription())
                        .setText(R.id.tv_gift_value,item.getGiftValue());
            }
        }

        // Applies to every view type: a date of 0 hides the header, and any other value is
        // formatted by TimeFormatter.formatTimestamp. Both branches set visibility, so a recycled
        // row never keeps its previous header state.
        if(item.getDate()!=0){
            holder.setVisible(R.id.tv_date_session_message, true);
            holder.setText(R.id.tv_date_session_message, TimeFormatter.formatTimestamp(item.getDate()));
        }else{
            holder.setVisible(R.id.tv_date_session_message, false);
        }
    }

    /**
     * Starts MediaPreviewActivity with mediaType 12346 and the content URL as mediaUrl. The image
     * preview below differs only in passing 12345.
     */
    private void openVideoPreview(MessageSessionResponse item, View view) {
        Intent intent = new Intent(getContext(), MediaPreviewActivity.class);
        intent.putExtra("mediaType", 12346);
        intent.putExtra("mediaUrl", item.getContent());
        getContext().startActivity(intent);
    }

    /**
     * Same extras as the video preview, but with mediaType 12345.
     */
    private void openImagePreview(MessageSessionResponse item, View view) {
        Intent intent = new Intent(getContext(), MediaPreviewActivity.class);
        intent.putExtra("mediaType", 12345);
        intent.putExtra("mediaUrl", item.getContent());
        getContext().startActivity(intent);
    }

    /**
     * Opens the details screen keyed by the packet's redbag id. Every outgoing packet uses this,
     * whatever its status.
     */
    private void openRedPacketInfo(MessageSessionResponse item, View view) {
        Intent intent = new Intent(getContext(), RedPecketInfoActivity.class);
        intent.putExtra("red_bag_id", item.getExtra().getRedbag_id());
        getContext().startActivity(intent);
    }

    /**
     * Passes the sender id under the string key "0x001". The receiving activity has to read that
     * same key.
     */
    private void openPersonalProfile(MessageSessionResponse item, View view) {
        Intent intent = new Intent(getContext(), PersonalActivity.class);
        intent.putExtra("0x001", item.getSend_user_id());
        getContext().startActivity(intent);
    }

    /**
     * Incoming packet tap: status "1" goes straight to the details screen. Any other status opens
     * OpenRedPacketPopup, which is destroyed on dismiss, closes on back but not on an outside
     * touch, and can be dragged.
     */
    private void openRedPacket(MessageSessionResponse item, View view) {
        if(item.getExtra().getBag_status().equals("1")){
            Intent intent = new Intent(getContext(), RedPecketInfoActivity.class);
            intent.putExtra("red_bag_id", item.getExtra().getRedbag_id());
            getContext().startActivity(intent);
        }else{
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(Boolean.valueOf(false))
                    .dismissOnBackPressed(Boolean.valueOf(true))
                    .enableDrag(true)
                    .asCustom(new OpenRedPacketPopup(getContext(),item))
                    .show();
        }
    }
}
