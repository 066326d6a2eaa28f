/*
 * Wires a BroadcasterCertificationActivity to its inflated layout. The constructor looks up
 * thirteen display views by id and stores them straight into the activity's fields. It then finds
 * fifteen tappable views and gives each a debouncing click listener that forwards to one handler
 * method on the activity. unbind undoes both steps: it nulls the activity's fields, detaches every
 * listener and drops the kept views. A second call to unbind throws, so the owner must call it
 * only once.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BroadcasterCertificationActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled and whose handlers are called; it is set back to null by
     * unbind, and that null is the marker checked against a second unbind.
     */
    private BroadcasterCertificationActivity target;

    /**
     * Each of these keeps a view that received a click listener, so unbind can detach exactly
     * those listeners; they are held here and not on the activity.
     */
    private View backView;
    private View nameView;
    private View phoneView;
    private View sexView;
    private View heightView;
    private View weightView;
    private View birthdayView;
    private View constellationView;
    private View cityView;
    private View signatureView;
    private View labelView;
    private View cardView;
    private View videoView;
    private View photoView;
    private View commitView;

    /**
     * source is the root that every id is searched under; findRequiredViewAsType fails at once if
     * an id is missing or has the wrong class, and the quoted description names the field in that
     * error, so a layout change that drops or retypes one of these ids breaks construction rather
     * than leaving a null field.
     */
    public BroadcasterCertificationActivity_ViewBinding(final BroadcasterCertificationActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each of the fifteen click targets in turn before it is
        // stored in its own field.
        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_broadcaster_certification, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_broadcaster_certification, "field 'tvPhone'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_gender_broadcaster_certification, "field 'tvSex'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height_broadcaster_certification, "field 'tvHeight'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight_broadcaster_certification, "field 'tvWeight'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday_broadcaster_certification, "field 'tvBirthday'", TextView.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation_broadcaster_certification, "field 'tvConstellation'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city_broadcaster_certification, "field 'tvCity'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature_broadcaster_certification, "field 'tvSignature'", TextView.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.tfl_label_broadcaster_certification, "field 'labelLayout'", TagFlowLayout.class);
        target.tvIdCardTip = Utils.findRequiredViewAsType(source, R.id.tv_id_card_tip_broadcaster_certification, "field 'tvIdCardTip'", TextView.class);
        target.tvVideoTip = Utils.findRequiredViewAsType(source, R.id.tv_video_tip_broadcaster_certification, "field 'tvVideoTip'", TextView.class);
        target.tvPhotoTip = Utils.findRequiredViewAsType(source, R.id.tv_photo_tip_broadcaster_certification, "field 'tvPhotoTip'", TextView.class);
        // The back button's id comes from the picture library's R class and not the app's, so the
        // layout must include a view carrying that library id or construction fails.
        view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
        backView = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread
        // re-enables clicks, so a fast double tap calls back() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // Listeners go on the rl_ row containers and not on the TextViews bound above, so a tap
        // anywhere in a row reaches the handler, while the activity writes its values into the
        // matching TextView.
        view = Utils.findRequiredView(source, R.id.rl_name_broadcaster_certification, "method 'clickName'");
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickName();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone_broadcaster_certification, "method 'clickPhone'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gender_broadcaster_certification, "method 'clickSex'");
        sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSex();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_height_broadcaster_certification, "method 'clickHeight'");
        heightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickHeight();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weight_broadcaster_certification, "method 'clickWeight'");
        weightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWeight();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_birthday_broadcaster_certification, "method 'clickBirthday'");
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBirthday();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_constellation_broadcaster_certification, "method 'clickConstellation'");
        constellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickConstellation();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_city_broadcaster_certification, "method 'clickCity'");
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCity();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_signature_broadcaster_certification, "method 'clickSignature'");
        signatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSignature();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_label_broadcaster_certification, "method 'clickLabel'");
        labelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLabel();
            }
        });
        // The ID card, video and photo rows each have a handler here, and the activity shows their
        // state in the separate tip TextViews bound earlier.
        view = Utils.findRequiredView(source, R.id.rl_id_card_broadcaster_certification, "method 'clickCard'");
        cardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_video_broadcaster_certification, "method 'clickVideo'");
        videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_photo_broadcaster_certification, "method 'clickPhoto'");
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPhoto();
            }
        });
        // The submit button follows the same pattern, so it is also debounced against repeated
        // taps.
        view = Utils.findRequiredView(source, R.id.btn_commit_broadcaster_certification, "method 'commit'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
    }

    /**
     * Releases everything the constructor set up; after this the activity's bound fields are null,
     * so any later code on the activity that reads them must expect that.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the activity after this.target is null.
        BroadcasterCertificationActivity target = this.target;
        // A repeat call finds target already null and throws instead of failing later on the
        // nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPhone = null;
        target.tvSex = null;
        target.tvHeight = null;
        target.tvWeight = null;
        target.tvBirthday = null;
        target.tvConstellation = null;
        target.tvCity = null;
        target.tvSignature = null;
        target.labelLayout = null;
        target.tvIdCardTip = null;
        target.tvVideoTip = null;
        target.tvPhotoTip = null;

        // Removing each listener breaks the link from the view tree to the anonymous listeners,
        // which capture the activity, before the view references are dropped.
        backView.setOnClickListener(null);
        backView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        heightView.setOnClickListener(null);
        heightView = null;
        weightView.setOnClickListener(null);
        weightView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        constellationView.setOnClickListener(null);
        constellationView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        signatureView.setOnClickListener(null);
        signatureView = null;
        labelView.setOnClickListener(null);
        labelView = null;
        cardView.setOnClickListener(null);
        cardView = null;
        videoView.setOnClickListener(null);
        videoView = null;
        photoView.setOnClickListener(null);
        photoView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
