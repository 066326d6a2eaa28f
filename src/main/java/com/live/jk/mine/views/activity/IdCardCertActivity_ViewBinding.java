/*
 * Connects IdCardCertActivity to its layout. The constructor looks up each view by id, assigns the
 * nine ImageView fields, and attaches debouncing click listeners that call clickFront, clickBack,
 * clickInHand, back and clickSave on the activity. The five clickable views are also kept in this
 * object, so unbind can detach their listeners after clearing the activity's fields. unbind may
 * run only once per binding.
 */
package com.live.jk.mine.views.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

public class IdCardCertActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    private IdCardCertActivity target;

    /**
     * These are held only so unbind can remove their click listeners; the back and save buttons
     * have no matching field on the activity.
     */
    private View viewIdCardFront;
    private View viewIdCardBack;
    private View viewIdCardInHand;
    private View viewBack;
    private View viewSave;

    public IdCardCertActivity_ViewBinding(final IdCardCertActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, so a missing id produces a
        // readable error; findRequiredView fails rather than returning null.
        view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront' and method 'clickFront'");
        // castView checks that the view found just above is an ImageView before assigning it to
        // the field.
        target.ivIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
        viewIdCardFront = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first has been
        // handled, so a double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFront();
            }
        });
        // The background and camera-icon views are not clickable, so a typed lookup is all they
        // need.
        target.ivIdCardFrontBg = Utils.findRequiredViewAsType(source, R.id.iv_id_card_front_bg, "field 'ivIdCardFrontBg'", ImageView.class);
        target.ivTakePhotoFront = Utils.findRequiredViewAsType(source, R.id.iv_take_photo_front, "field 'ivTakePhotoFront'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_id_card_back, "field 'ivIdCardBack' and method 'clickBack'");
        target.ivIdCardBack = Utils.castView(view, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
        viewIdCardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
        target.ivIdCardBackBg = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back_bg, "field 'ivIdCardBackBg'", ImageView.class);
        target.ivTakePhotoBack = Utils.findRequiredViewAsType(source, R.id.iv_take_photo_back, "field 'ivTakePhotoBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_id_card_in_hand, "field 'ivIdCardInHand' and method 'clickInHand'");
        target.ivIdCardInHand = Utils.castView(view, R.id.iv_id_card_in_hand, "field 'ivIdCardInHand'", ImageView.class);
        viewIdCardInHand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickInHand();
            }
        });
        target.ivIdCardInHandBg = Utils.findRequiredViewAsType(source, R.id.iv_id_card_in_hand_bg, "field 'ivIdCardInHandBg'", ImageView.class);
        target.ivTakePhotoInHand = Utils.findRequiredViewAsType(source, R.id.iv_take_photo_in_hand, "field 'ivTakePhotoInHand'", ImageView.class);
        // The back button has no field on the activity; it is looked up only to attach its
        // listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_id_card_cert, "method 'clickSave'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSave();
            }
        });
    }

    @Override
    public void unbind() {
        IdCardCertActivity target = this.target;
        // The first call sets target to null, so any later call reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivIdCardFront = null;
        target.ivIdCardFrontBg = null;
        target.ivTakePhotoFront = null;
        target.ivIdCardBack = null;
        target.ivIdCardBackBg = null;
        target.ivTakePhotoBack = null;
        target.ivIdCardInHand = null;
        target.ivIdCardInHandBg = null;
        target.ivTakePhotoInHand = null;

        // Listeners are removed from the stored views so they stop referring to the activity.
        viewIdCardFront.setOnClickListener(null);
        viewIdCardFront = null;
        viewIdCardBack.setOnClickListener(null);
        viewIdCardBack = null;
        viewIdCardInHand.setOnClickListener(null);
        viewIdCardInHand = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
