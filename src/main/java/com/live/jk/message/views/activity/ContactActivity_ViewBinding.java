/*
 * Butter Knife binding for ContactActivity. The constructor finds four required views by id and
 * stores them in the activity's fields, then routes clicks on the back view through a debouncing
 * listener to back(). unbind() clears those fields and detaches the click listener, and it may run
 * only once.
 */
package com.live.jk.message.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ContactActivity_ViewBinding implements Unbinder {

    private ContactActivity target;
    private View backView;

    public ContactActivity_ViewBinding(final ContactActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type, so a layout change shows up at bind time.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_contact, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_contact, "field 'indicator'", MagicIndicator.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etInput'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search_broadcaster_main, "field 'llSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });

    }

    @Override
    public void unbind() {
        ContactActivity target = this.target;
        // A second unbind() throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.viewPager = null;
        target.indicator = null;
        target.etInput = null;
        target.llSearch = null;

        // Removing the listener also drops the anonymous listener's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;

    }

}
