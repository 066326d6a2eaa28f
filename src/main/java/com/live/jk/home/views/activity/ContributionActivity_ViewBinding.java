/*
 * Binds ContributionActivity's indicator and pager, and sends taps on its back view through a
 * debouncing listener to back(). unbind clears the fields and removes that listener.
 */
package com.live.jk.home.views.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.jk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ContributionActivity_ViewBinding implements Unbinder {

    private ContributionActivity target;

    private View view;

    public ContributionActivity_ViewBinding(ContributionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContributionActivity_ViewBinding(final ContributionActivity target, View source) {
        this.target = target;
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_contribution, "field 'indicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_contribution, "field 'viewPager'", ViewPager.class);
        // The back id comes from the picture library's R class, so it must resolve to the back
        // view in this layout or the required lookup fails.
        view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ContributionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.indicator = null;
        target.viewPager = null;

        // Detaching the listener keeps a late tap from calling back() after the fields are
        // cleared.
        view.setOnClickListener(null);
        view = null;
    }
}
