/*
 * Displays one mic seat in a room. The view inflates layout_mic into itself and labels the seat
 * "NO." followed by the index read from its XML attribute. A seat is shown either with an
 * occupant's avatar and nickname or with an empty placeholder. setAnchor, setMicrophone and
 * setUser accept three different occupant models but apply the same empty/filled switching and
 * record the occupant's id for getUserId, which is null while the seat is empty. The link-mic
 * indicator, mic icon and temporary face overlay are changed through separate calls.
 */
package com.live.jk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.jk.App;
import com.live.jk.R;
import com.live.jk.net.response.EnterRoomResponse;

import unnamed.ImageLoader;
import unnamed.ViewVisibilityUtil;
import unnamed.MicrophoneData;

public class VideoMicLayout extends LinearLayout implements View.OnClickListener {

    private Context context;
    private int index;

    private ImageView avatarView;
    private LinearLayout linkMicLayout;
    private TextView indexText;
    private TextView nameText;
    private LinearLayout emptyLayout;
    private ImageView micIcon;
    private View rootView;
    private String userId;
    private ImageView faceView;

    public VideoMicLayout(Context context) {
        this(context, null);
    }

    public VideoMicLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoMicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initViews must run first, because applyAttributes calls setIndex, which writes to
        // indexText.
        initViews();
        applyAttributes(attrs, defStyleAttr);
    }

    private void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.video_mic_layout, defStyleAttr, 0);
        // Only attributes present in the XML are visited; index 0 is the first attribute of the
        // styleable. If it is absent, index stays 0 and the label keeps the layout's default text.
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            if (attr == 0) {
                setIndex(ta.getInt(attr, 0));
            }
        }
        ta.recycle();
    }

    private void setIndex(int index) {
        this.index = index;
        // For example, an index of 3 shows "NO.3".
        indexText.setText("NO." + index);
    }

    public int getIndex() {
        return index;
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's views directly into this
        // LinearLayout and returns this, so rootView is the layout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_mic, this);
        indexText = rootView.findViewById(R.id.tv_index);
        avatarView = rootView.findViewById(R.id.iv_avatar);
        emptyLayout = rootView.findViewById(R.id.ll_empty);
        // Taps on this area reach onClick, which is empty, so the tap is consumed and nothing else
        // happens.
        rootView.findViewById(R.id.rl_mic).setOnClickListener(this);
        nameText = rootView.findViewById(R.id.tv_name);
        micIcon = rootView.findViewById(R.id.iv_mic);
        linkMicLayout = rootView.findViewById(R.id.ll_lianmai);
        faceView = rootView.findViewById(R.id.iv_face);
    }

    public void showLinkMic() {
        ViewVisibilityUtil.setVisible(linkMicLayout);
    }

    public void showMicClosed() {
        // Only hides the link-mic layout and sets the closed icon; showLinkMic does not restore
        // the icon.
        ViewVisibilityUtil.setInvisible(linkMicLayout);
        micIcon.setImageResource(R.drawable.icon_mic_close);
    }

    public void setAnchor(EnterRoomResponse.AnchorBean anchor) {
        //下麦
        if (anchor == null) {
            ViewVisibilityUtil.setVisible(emptyLayout);
            // Clearing the drawable keeps a previous occupant's avatar from reappearing when the
            // avatar is made visible again.
            avatarView.setImageDrawable(null);
            ViewVisibilityUtil.setGone(avatarView);
            // The filled branch below never sets the mic icon, so the icon stays whatever was last
            // set.
            micIcon.setImageResource(R.drawable.icon_mic_listener_live);
            userId = null;
            nameText.setText("虚位以待");
        } else {
            ViewVisibilityUtil.setVisible(avatarView);
            ViewVisibilityUtil.setGone(emptyLayout);
            ImageLoader.loadImage(context, avatarView, anchor.getUser_avatar());
            // The numeric id is stored as a string so getUserId returns the same type for all
            // three setters.
            userId = String.valueOf(anchor.getUser_id());
            nameText.setText(anchor.getUser_nickname());
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void showFaceTemporarily(String icon) {
        faceView.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(getContext(), faceView, icon);
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        // A previously posted hide is not cancelled. If a second face is shown 2 s after the
        // first, the first runnable hides it after about 1 s.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                faceView.setVisibility(View.GONE);
            }
        }, 3000);
    }

    public void setMicrophone(EnterRoomResponse.MicrophoneBean bean) {
        //下麦
        if (bean == null) {
            ViewVisibilityUtil.setVisible(emptyLayout);
            avatarView.setImageDrawable(null);
            ViewVisibilityUtil.setGone(avatarView);
            micIcon.setImageResource(R.drawable.icon_mic_listener_live);
            userId = null;
            nameText.setText("虚位以待");
        } else {
            ViewVisibilityUtil.setVisible(avatarView);
            ViewVisibilityUtil.setGone(emptyLayout);
            // Loads the avatar with loadImageAlt rather than the loadImage used by the other two
            // setters.
            ImageLoader.loadImageAlt(context, avatarView, bean.getUser_avatar());
            userId = String.valueOf(bean.getUser_id());
            nameText.setText(bean.getUser_nickname());
        }
    }

    public void setUser(MicrophoneData user) {
        //下麦
        if (user == null) {
            ViewVisibilityUtil.setVisible(emptyLayout);
            avatarView.setImageDrawable(null);
            ViewVisibilityUtil.setGone(avatarView);
            micIcon.setImageResource(R.drawable.icon_mic_listener_live);
            userId = null;
            nameText.setText("虚位以待");
        } else {
            ViewVisibilityUtil.setVisible(avatarView);
            ViewVisibilityUtil.setGone(emptyLayout);
            // Uses the application context for loading instead of this view's context.
            ImageLoader.loadImage(App.getAppContext(), avatarView, user.getAvatar());
            userId = user.getUserId();
            nameText.setText(user.getNickname());
        }
    }

    public String getUserId() {
        return userId;
    }
}
