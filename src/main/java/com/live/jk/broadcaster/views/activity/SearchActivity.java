/*
 * Search screen where typed or tapped terms are sent to a user tab and a room tab, and past terms
 * are kept as a history. The history is read from PreferenceStore under "SEARCH_HISTORY" into an
 * in-memory list, shown as tags in the flow layout, and written back after each new search or tag
 * tap. Pressing Enter or tapping a tag hides the history panel, shows the tab indicator and pager,
 * and asks both fragments for page 1 of results. Follow and unfollow clicks on user rows go to the
 * presenter, which reports back through followUser or unfollowUser to update the row's status.
 */
package com.live.jk.broadcaster.views.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.broadcaster.views.widget.AutoFlowLayout;
import com.live.jk.broadcaster.views.widget.FlowAdapter;
import com.live.jk.manager.user.EContactType;
import com.live.jk.net.response.SearchUserResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.FragmentListPagerAdapter;
import unnamed.SearchUserAdapter2;
import unnamed.ISearchView;
import unnamed.SearchPresenter;
import unnamed.SearchRoomFragment;
import unnamed.SearchUserFragment;
import unnamed.PreferenceStore;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements OnItemChildClickListener, OnItemClickListener, ISearchView, OnLoadMoreListener {


    @BindView(R.id.et_search)
    EditText etInput;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.history_list)
    RecyclerView recyHistoryList;
    @BindView(R.id.rel_search_history)
    RelativeLayout relSearchHistory;
    @BindView(R.id.aut_flow)
    AutoFlowLayout autoFlowLayout;
    /**
     * Backing list of the user adapter; click handlers index into it by the adapter position, so
     * it must stay in step with what the adapter shows.
     */
    private List<SearchUserResponse> users = new ArrayList<>();
    private SearchUserAdapter2 userAdpater;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    /**
     * In-memory history with the newest term at index 0; the flow layout and its tap handler both
     * index into this same list.
     */
    private List<String> searchHistory;
    private SearchUserFragment userFragment;
    private SearchRoomFragment roomFragment;

    @Override
    public SearchPresenter initPresenter() {
        // Delegates to createPresenter, which hands this activity to the presenter as its view.
        return createPresenter();
    }


    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }


    @Override
    public int setLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    public void init() {
        super.init();
        ImmersionBar.with(this)
                .init();
        // Results stay hidden until the first search; only the history panel shows at start.
        viewPager.setVisibility(View.GONE);

        searchHistory = PreferenceStore.getInstance().getList("SEARCH_HISTORY");
        // A missing stored list becomes an empty one, so later add, clear and size calls need no
        // null checks.
        if (null == searchHistory) {
            searchHistory = new ArrayList<>();
        }
        if (searchHistory.size() <= 0) {
            relSearchHistory.setVisibility(View.GONE);
        }
        roomFragment = new SearchRoomFragment();
        userFragment = new SearchUserFragment();
        userAdpater = new SearchUserAdapter2(users);
        // Order sets the tab order: index 0 is users and index 1 is rooms, matching the titles
        // array below.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(userFragment);
        fragments.add(roomFragment);
        etInput.setOnKeyListener(new View.OnKeyListener()

        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press runs one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    viewPager.setVisibility(View.VISIBLE);
                    if (!etInput.getText().toString().isEmpty()) {
                        if (searchHistory.size() > 0) {
                            for (int i = 0; i < searchHistory.size(); i++) {
                                // The contains check makes the trimmed term go in at most once,
                                // however many times the loop runs; a term already in the list is
                                // not moved.
                                if (!searchHistory.contains(etInput.getText().toString().trim())) {
                                    searchHistory.add(0, etInput.getText().toString().trim());
                                }
                            }
                        } else {
                            searchHistory.add(0, etInput.getText().toString());
                        }
                        // With at most one insert per search, dropping one tail entry holds the
                        // list at 10; for example 10 stored terms plus a new one gives 11, and the
                        // oldest is removed.
                        if (searchHistory.size() > 10) {
                            searchHistory.remove(searchHistory.size() - 1);
                        }
                        PreferenceStore.getInstance().putItemList("SEARCH_HISTORY", searchHistory);
                    }
                    relSearchHistory.setVisibility(View.GONE);
                    indicator.setVisibility(View.VISIBLE);
                    // Both tabs are reloaded from the first page with the raw, untrimmed text,
                    // even when the text is empty.
                    userFragment.loadUsers(false, 1, etInput.getText().toString());
                    roomFragment.loadRooms(false, 1, etInput.getText().toString());
                    hideSoftKeyBoard(v);
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal Enter handling.
                return false;
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field returns to the history view and rebuilds the tags from
                // storage, so terms saved by earlier searches show up.
                if (s.length() == 0) {
                    relSearchHistory.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    indicator.setVisibility(View.GONE);
                    List<String> searchHistory = PreferenceStore.getInstance().getList("SEARCH_HISTORY");
                    // The list object is refilled in place rather than replaced, because the
                    // flow-layout tap handler keeps reading this same list.
                    SearchActivity.this.searchHistory.clear();
                    // the stored history is absent after it has been cleared
                    if (searchHistory != null) {
                        SearchActivity.this.searchHistory.addAll(searchHistory);
                    }
                    autoFlowLayout.clearViews();
                    showHistory(SearchActivity.this.searchHistory);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Rows get clicks on the three follow-state buttons; onItemChildClick tells them apart by
        // view id.
        userAdpater.addChildClickViewIds(R.id.ll_friend_search, R.id.ll_attention_search, R.id.ll_no_attention_search);
        userAdpater.setOnItemChildClickListener(this);
        userAdpater.setOnItemClickListener(this);
        // A limit equal to the page count (2) keeps both fragments retained while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        final String[] titles = {"用户","房间"};
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count comes from the fragment list, so titles needs one entry per fragment
                // or getTitleView would index past it.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colours are the same, so the selected tab is shown only by
                // the line indicator.
                colorTransitionPagerTitleView.setTextColor(Color.parseColor("#434343"));
                colorTransitionPagerTitleView.setText(titles[i]);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#434343"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#434343"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(i);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#F1A19D"));
                return indicator;
            }
        });
        ViewPagerHelper.bind(indicator, viewPager);
        indicator.setNavigator(commonNavigator);
        showHistory(searchHistory);
        autoFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener()

        {
            @Override
            public void onItemClick(int pos, View view) {
                // pos indexes searchHistory, which works because showHistory builds one tag per
                // entry of that list in order.
                String ss = searchHistory.get(pos);
                etInput.setText(ss);
                // Lists of two or fewer entries keep their order; with more, the tapped term
                // trades places with the newest, e.g. tapping index 3 of five swaps entries 0 and
                // 3.
                if (searchHistory.size() > 2) {
                    Collections.swap(searchHistory, 0, pos);
                }
                PreferenceStore.getInstance().putItemList("SEARCH_HISTORY", searchHistory);
                viewPager.setVisibility(View.VISIBLE);
                relSearchHistory.setVisibility(View.GONE);
                indicator.setVisibility(View.VISIBLE);
                userFragment.loadUsers(false, 1, ss);
                roomFragment.loadRooms(false, 1, ss);
            }
        });

    }

    /**
     * Builds one inflated tag view per string on demand; the adapter reads tags by index, so the
     * list must not shrink while shown.
     */
    private void showHistory(final List<String> tags) {
        autoFlowLayout.setAdapter(new FlowAdapter<String>(tags) {
            @Override
            public View getView(int index) {
                View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.auto_history_item, null);
                TextView textView = view.findViewById(R.id.tv_attr_tag);
                textView.setText(tags.get(index));
                return view;
            }
        });
    }


    @OnClick(R.id.clear_history)
    void clearHistory() {
        // The stored copy is removed asynchronously while the in-memory list and tags clear at
        // once; the history panel itself stays visible.
        PreferenceStore.removeKeyAsync(mContext, "SEARCH_HISTORY");
        searchHistory.clear();
        autoFlowLayout.clearViews();
    }

    @OnClick(R.id.tv_cancel_search)
    void cancel() {
        finish();
    }

    @Override
    public boolean isMarginStatusBar() {
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Paging is left to the presenter; this screen passes no page number or term.
        presenter.searchUsers();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The row object comes from users, so position must match that list.
        SearchUserResponse user = users.get(position);
        switch (view.getId()) {
            // Both "followed" and "friend" buttons mean the user is already followed, so either
            // one unfollows; any other registered id, the not-followed button, follows.
            case R.id.ll_attention_search:
            case R.id.ll_friend_search:
                presenter.unfollowUser(user, position);
                break;
            default:
                presenter.followUser(user, position);
                break;
        }
    }

    /**
     * 关注主播成功
     */
    public void followUser(SearchUserResponse user, int position) {
        // A fan followed back becomes a friend; anyone else becomes simply followed.
        if (EContactType.getContactType(user.getStatus()) == EContactType.CONTACT_FANS_TYPE) {
            user.setStatus(EContactType.CONTACT_FRIEND_TYPE.getTypeKey());
        } else {
            user.setStatus(EContactType.CONTACT_ATTENTION_TYPE.getTypeKey());
        }
        // Rebuilds the adapter over users if missing, so the refresh call below cannot hit null.
        if (null == userAdpater) {
            userAdpater = new SearchUserAdapter2(users);
        }
        userAdpater.notifyItemChanged(position);
    }

    /**
     * 取消关注主播
     */
    public void unfollowUser(SearchUserResponse user, int position) {
        // Unfollowing a friend leaves them as a fan; anyone else drops to no relation.
        if (EContactType.getContactType(user.getStatus()) == EContactType.CONTACT_FRIEND_TYPE) {
            user.setStatus(EContactType.CONTACT_FANS_TYPE.getTypeKey());
        } else {
            user.setStatus(EContactType.CONTACT_NULL_TYPE.getTypeKey());
        }
        if (null == userAdpater) {
            userAdpater = new SearchUserAdapter2(users);
        }
        userAdpater.notifyItemChanged(position);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Opens the profile of the tapped user, passing its user id and "room_go_this" set to the
        // string "false".
        Intent intent = new Intent(this, PersonalActivity.class).putExtra("0x001", users.get(position).getUser_id()).putExtra("room_go_this", "false");
        startActivity(intent);
    }

    public void showUsers(List<SearchUserResponse> data, boolean isLoadMore) {
    }
}
