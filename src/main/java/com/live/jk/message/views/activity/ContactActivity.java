/*
 * Contact screen with three tabs (friends, following, fans), each a ContactChildFragment in a
 * ViewPager linked to a MagicIndicator. init() builds the tabs and wires the search box, then
 * jumps to the tab passed in the "0x003" extra. Pressing send or Enter in the search box hands the
 * trimmed text and the current tab's contact type to ContactPresenter.loadContacts(). The
 * presenter later calls showSearchResult(), which shows the results in ContactSearchPopup,
 * anchored under the search bar.
 */
package com.live.jk.message.views.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.indicator.Navigator;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.message.views.fragment.ContactChildFragment;
import com.live.jk.net.response.ContactResponse;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.BaseFragment;
import unnamed.ContactPresenter;
import unnamed.ContactSearchPopup;
import unnamed.ContentPagerAdapter;
import unnamed.NotificationGroupMarker;
import com.blankj.utilcode.util.KeyboardUtils;
import unnamed.ToastUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ContactActivity extends BaseActivity implements NotificationGroupMarker {
    @BindView(R.id.vp_contact)
    ViewPager viewPager;
    @BindView(R.id.indicator_contact)
    MagicIndicator indicator;
    @BindView(R.id.et_search)
    EditText etInput;
    @BindView(R.id.ll_search_broadcaster_main)
    LinearLayout llSearch;

    private ContactSearchPopup searchPopup;//查询小弹窗
    /**
     * Read from the "0x003" extra in init() and applied as the last step there.
     */
    private int initialTab;//初始Tab

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_contact;
    }

    public ContactPresenter createPresenter() {
        return new ContactPresenter(this);
    }

    @Override
    public void init() {
        super.init();

        // If the extra is missing, the value is 0, which opens the friends tab.
        initialTab = getIntent().getIntExtra("0x003", 0);

        // The title order here must match the fragment order below, and the index-to-type mapping
        // in the search listener, or labels and searches will point at the wrong list.
        indicator.setNavigator(new Navigator(this, new String[]{"好友", "关注", "粉丝"}, viewPager));
        ViewPagerHelper.bind(indicator, viewPager);

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new ContactChildFragment(EContactType.CONTACT_FRIEND));//联系人->好友
        fragments.add(new ContactChildFragment(EContactType.CONTACT_ATTENTION));//联系人->关注
        fragments.add(new ContactChildFragment(EContactType.CONTACT_FANS));//联系人->粉丝
        // With a limit of 3, all three fragments stay alive, so switching tabs does not rebuild
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), fragments));

        /**
         * 热搜的编辑监听
         */
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Key events and the send action are handled here; any other null event is left to
                // the default editor behaviour.
                if (event == null && actionId != EditorInfo.IME_ACTION_SEND) return false;

                // The guard above means event can be null here only when actionId is SEND. The
                // SEND test runs first, so getKeyCode() is never called on a null event.
                if (actionId == EditorInfo.IME_ACTION_SEND || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Acts on key release (or a send action without a key event) only, so one Enter
                    // press runs a single search; the key-down event is still consumed.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        KeyboardUtils.hideSoftInput(ContactActivity.this);//隐藏软键盘

                        String content = etInput.getText().toString().trim();
                        // Blank input shows a toast and returns false, leaving the event
                        // unconsumed, and no search is sent.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.logInfo("请输入搜索内容");
                            return false;
                        }

                        // The current page picks the type. For example, page 1 gives
                        // CONTACT_ATTENTION, and any index from 2 up gives CONTACT_FANS.
                        int index = viewPager.getCurrentItem();
                        EContactType type;
                        if (index == 0) {
                            type = EContactType.CONTACT_FRIEND;
                        } else if (index == 1) {
                            type = EContactType.CONTACT_ATTENTION;
                        } else {
                            type = EContactType.CONTACT_FANS;
                        }

                        ((ContactPresenter) presenter).loadContacts(content, type, 1);
                    }
                    return true;
                }
                return false;
            }
        });

        searchPopup = new ContactSearchPopup(this);//查询小弹窗

        // The jump happens without animation. ViewPager clamps an index outside the range of the
        // three pages to the nearest valid page.
        viewPager.setCurrentItem(initialTab, false);
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    /**
     * 显示热搜结果
     */
    public void showSearchResult(List<ContactResponse> datas, String keywords, EContactType type) {
        // A null or empty result shows only a toast; the popup opens only when there is at least
        // one contact.
        if(datas == null || datas.size() == 0) {
            ToastUtil.logInfo("没有搜索到联系人信息");
        } else {
            searchPopup.showSearchResult(llSearch, datas, keywords, type);
        }
    }

}
