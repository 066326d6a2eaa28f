/*
 * Binds the edit-profile screen's views into an EditActivity and wires its click handlers, then
 * undoes both in unbind. The constructor looks up each view under source by id. It assigns the
 * views the activity keeps as fields, and gives the clickable ones a debouncing listener that
 * calls a no-argument method on the target. Each view that gets a listener is also kept in a
 * private field here, so unbind can detach it later. unbind may run only once, and it leaves every
 * bound target field and every view reference in this object null.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The constructor writes the activity's bound fields directly, so those fields cannot be private
 * in EditActivity.
 */
public class EditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is also how a repeated unbind is detected.
     */
    private EditActivity target;
    /**
     * Views from here down have click listeners and are kept only so unbind can clear them; views
     * bound purely as target fields are not stored here.
     */
    private View avatarView;
    private View headwearAvatarView;
    private View noHeadwearAvatarView;
    private View backView;
    private View heightView;
    private View sexView;
    private View nickNameView;
    private View weightView;
    private View birthdayView;
    private View constellationView;
    private View cityView;
    private View signatureView;
    private View labelView;
    private View phoneView;
    private View photoView;
    private View videoView;

    /**
     * target is final because every anonymous listener below captures it. If an id is missing from
     * the layout, findRequiredView throws IllegalStateException with the description string in its
     * message, so binding fails at once rather than leaving a null field.
     */
    public EditActivity_ViewBinding(final EditActivity target, View source) {
        this.target = target;
        // The description names both the field and the method, so an error for this id points at
        // both bindings that depend on it.
        View view = Utils.findRequiredView(source, R.id.iv_avatar_edit, "field 'ivAvatar' and method 'clickAvatar'");
        // castView rejects a view of the wrong type with an error naming ivAvatar, instead of a
        // bare ClassCastException later in the activity.
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar_edit, "field 'ivAvatar'", ImageView.class);
        this.avatarView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // is handled, so a fast double tap calls clickAvatar once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAvatar();
            }
        });
        // The headwear animation view also forwards to clickAvatar, so tapping this avatar form
        // reaches the same handler as the plain one.
        view = Utils.findRequiredView(source, R.id.iv_avatar_headwear_edit, "field 'iv_avatar_headwear_edit' and method 'clickAvatar'");
        target.iv_avatar_headwear_edit = Utils.castView(view, R.id.iv_avatar_headwear_edit, "field 'iv_avatar_headwear_edit'", SVGAImageView.class);
        this.headwearAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAvatar();
            }
        });
        // The rounded avatar is the third view routed to clickAvatar; each of the three has its
        // own listener instance and its own field for unbind.
        view = Utils.findRequiredView(source, R.id.iv_avatar_edit_nohear, "field 'iv_avatar_edit_nohear' and method 'clickAvatar'");
        target.iv_avatar_edit_nohear = Utils.castView(view, R.id.iv_avatar_edit_nohear, "field 'iv_avatar_edit_nohear'", RoundedImageView.class);
        this.noHeadwearAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAvatar();
            }
        });
        // The views bound from here to the signature-audio fields get no listener, so no view
        // field is kept for them and unbind only nulls them on the target.
        target.have_wear_layout = Utils.findRequiredViewAsType(source, R.id.have_wear_layout, "field 'have_wear_layout'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_edit, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex_edit, "field 'tvSex'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height_edit, "field 'tvHeight'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight_edit, "field 'tvWeight'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday_edit, "field 'tvBirthday'", TextView.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation_edit, "field 'tvConstellation'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city_edit, "field 'tvCity'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature_value_edit, "field 'tvSignature'", TextView.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.tfl_label_edit, "field 'labelLayout'", TagFlowLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_edit, "field 'tvPhone'", TextView.class);
        target.rl_signaudio_txt = Utils.findRequiredViewAsType(source, R.id.rl_signaudio_txt, "field 'rl_signaudio_txt'", TextView.class);
        target.rl_signaudio_length = Utils.findRequiredViewAsType(source, R.id.rl_signaudio_length, "field 'rl_signaudio_length'", TextView.class);
        target.voice_anim_img = Utils.findRequiredViewAsType(source, R.id.voice_anim_img, "field 'voice_anim_img'", ImageView.class);
        target.rl_signaudio_content = Utils.findRequiredViewAsType(source, R.id.rl_signaudio_content, "field 'rl_signaudio_content'", RelativeLayout.class);
        // This id comes from com.luck.picture.lib.R rather than the app's R. The view becomes no
        // target field and is stored only for unbind.
        view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // From here on each view gets only a listener and no target field; each listener calls the
        // method named in its description string.
        view = Utils.findRequiredView(source, R.id.rl_nick_name_edit, "method 'clickNickName'");
        this.nickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNickName();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sex_edit, "method 'clickSex'");
        this.sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSex();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_height_edit, "method 'clickHeight'");
        this.heightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickHeight();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weight_edit, "method 'clickWeight'");
        this.weightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWeight();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_birthday_edit, "method 'clickBirthday'");
        this.birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBirthday();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_constellation_edit, "method 'clickConstellation'");
        this.constellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickConstellation();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_city_edit, "method 'clickCity'");
        this.cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCity();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_signature_edit, "method 'clickSignature'");
        this.signatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSignature();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_label_edit, "method 'clickLabel'");
        this.labelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLabel();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone_edit, "method 'clickPhone'");
        this.phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_photo_edit, "method 'clickPhoto'");
        this.photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_video_edit, "method 'clickVideo'");
        this.videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVideo();
            }
        });
    }

    @Override
    public void unbind() {
        EditActivity target = this.target;
        if (target == null) {
            // A second unbind lands here because the first one set this.target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivAvatar = null;
            target.iv_avatar_headwear_edit = null;
            target.iv_avatar_edit_nohear = null;
            target.have_wear_layout = null;
            target.tvName = null;
            target.tvSex = null;
            target.tvHeight = null;
            target.tvWeight = null;
            target.tvBirthday = null;
            target.tvConstellation = null;
            target.tvCity = null;
            target.tvSignature = null;
            target.labelLayout = null;
            target.tvPhone = null;
            target.rl_signaudio_txt = null;
            target.rl_signaudio_length = null;
            target.voice_anim_img = null;
            target.rl_signaudio_content = null;
            // Listeners are removed before the references are dropped because each anonymous
            // listener holds the activity. Without this, a view that outlives the activity would
            // keep it reachable.
            this.avatarView.setOnClickListener(null);
            this.avatarView = null;
            this.headwearAvatarView.setOnClickListener(null);
            this.headwearAvatarView = null;
            this.noHeadwearAvatarView.setOnClickListener(null);
            this.noHeadwearAvatarView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.nickNameView.setOnClickListener(null);
            this.nickNameView = null;
            this.sexView.setOnClickListener(null);
            this.sexView = null;
            this.heightView.setOnClickListener(null);
            this.heightView = null;
            this.weightView.setOnClickListener(null);
            this.weightView = null;
            this.birthdayView.setOnClickListener(null);
            this.birthdayView = null;
            this.constellationView.setOnClickListener(null);
            this.constellationView = null;
            this.cityView.setOnClickListener(null);
            this.cityView = null;
            this.signatureView.setOnClickListener(null);
            this.signatureView = null;
            this.labelView.setOnClickListener(null);
            this.labelView = null;
            this.phoneView.setOnClickListener(null);
            this.phoneView = null;
            this.photoView.setOnClickListener(null);
            this.photoView = null;
            this.videoView.setOnClickListener(null);
            this.videoView = null;
        }
    }
}
