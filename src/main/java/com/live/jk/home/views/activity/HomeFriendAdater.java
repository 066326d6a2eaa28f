/*
 * Binds one friend room per row: an ID label on a randomly picked background, the room name, the
 * online count and the owner's avatar, plus a horizontal nested list of the room's seats.
 * HomeFriendActivity feeds rows through setList and addData and registers the item click listener.
 */
package com.live.jk.home.views.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.SecretFriendResponse;
import com.live.jk.home.views.adapter.SecretFriendSeatAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;

public class HomeFriendAdater extends BaseQuickAdapter<SecretFriendResponse, BaseViewHolder> {

    public HomeFriendAdater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SecretFriendResponse secretFriendResponse) {

        // Positional format, e.g. room id 1024 gives "ID:1024".
        String assignID = String.format("ID:%1$s", secretFriendResponse.getRoom_id());
        int[] drawableIds = {R.drawable.friend_id_bg_01, R.drawable.friend_id_bg_02, R.drawable.friend_id_bg_03};
        // A new index from 0 to 2 is drawn on every bind, so a row's background can change when it
        // scrolls back into view.
        int i = new Random().nextInt(drawableIds.length);
        baseViewHolder.setText(R.id.friend_id, assignID);
        baseViewHolder.getView(R.id.friend_id).setBackground(getContext().getResources().getDrawable(drawableIds[i]));
        baseViewHolder.setText(R.id.friend_name, secretFriendResponse.getRoom_name());
        baseViewHolder.setText(R.id.friend_usercount, String.valueOf(secretFriendResponse.getRoom_online_count()));
        ImageLoader.loadCenterCropImage(getContext(), (ImageView) baseViewHolder.getView(R.id.friend_avatar), secretFriendResponse.getUser().getUser_avatar());
        RecyclerView pic_RecyclerView = baseViewHolder.findView(R.id.friend_recycle);
        // A new seat adapter and layout manager are built on every bind rather than reused with
        // the recycled row.
        SecretFriendSeatAdapter secretFriendSeatAdapter = new SecretFriendSeatAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        List<AuthorHost> mList = null;
        mList = new ArrayList<>();
        secretFriendSeatAdapter.setList(secretFriendResponse.getSeat_data(), "");

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pic_RecyclerView.setLayoutManager(linearLayoutManager);
        pic_RecyclerView.setAdapter(secretFriendSeatAdapter);
        // forward touches on the seat list to the item so item clicks still fire
        pic_RecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch(View v, MotionEvent event) {
                // The value returned by the row's own onTouchEvent decides whether the nested list
                // reports the event as consumed.
                return baseViewHolder.itemView.onTouchEvent(event);
            }
        });
    }

    /**
     * Holds a position and an author string; being an inner class, each instance keeps a reference
     * to its enclosing adapter.
     */
    public class AuthorHost {
        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        private int position;
        private String author;

        public AuthorHost(int position, String author) {
            this.position = position;
            this.author = author;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }
    }
}
