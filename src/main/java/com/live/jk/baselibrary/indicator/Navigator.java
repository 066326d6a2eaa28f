/*
 * Builds a CommonNavigator whose adapter is a TabTitleAdapter, given the supplied titles and
 * pager.
 */
package com.live.jk.baselibrary.indicator;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import unnamed.TabTitleAdapter;

public class Navigator extends CommonNavigator {
    public Navigator(Context context, String[] stringArray, ViewPager pager) {
        super(context);
        // The ArrayList copy can be resized, unlike the fixed-size view that Arrays.asList returns
        // over stringArray.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(stringArray));
        setAdapter(new TabTitleAdapter(list,pager));

    }
}
