/*
 * Lists skills in a RecyclerView and passes a tap on a row's call button to the host activity.
 * init takes the user id stored under "0x001" in PreferenceStore and asks the presenter for that
 * user's skills. The skills arrive through addSkills and are appended to the adapter. onAttach
 * requires the context to implement OnFragmentInteractionListener and onDetach clears it, so a
 * call request reaches the host only while the fragment is attached.
 */
package com.live.jk.broadcaster.views.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.broadcaster.entity.SkillBean;

import java.util.List;

import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.PreferenceStore;
import unnamed.SkillAdapter;
import unnamed.SkillPresenter;
import unnamed.SkillView;

public class SkillFragment extends BaseFragment implements SkillView {

    @BindView(R.id.rv_skill)
    RecyclerView rvSkill;

    private SkillAdapter adapter;

    private OnFragmentInteractionListener listener;
    private String userId;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }


    public static BaseFragment newInstance(String tag) {
        SkillFragment fragment = new SkillFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        super.init();
        // When nothing is stored, an empty id is passed to loadSkills unchanged.
        userId = PreferenceStore.getInstance().getString("0x001", "");
        ((SkillPresenter) presenter).loadSkills(userId);
        adapter = new SkillAdapter();
        rvSkill.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSkill.setAdapter(adapter);
        adapter.addChildClickViewIds();
        // Only the call button is registered, so onChildClick needs no check of which view was
        // tapped.
        adapter.addChildClickViewIds(R.id.tv_call_viedoe);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onChildClick(adapter1, view, position));
    }


    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        onCallClick();
    }

    private void onCallClick() {
        // The check matters after onDetach, which sets listener to null.
        if (listener != null) {
            listener.onCallRequested();
        }
    }


    @Override
    public void createView(View view) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here makes a wrong host fail as soon as the fragment attaches, rather than at
        // the first tap.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public SkillPresenter createPresenter() {
        return new SkillPresenter(this);
    }

    @Override
    public void addSkills(List<SkillBean> list) {
        // addData appends, so each call adds rows after those already shown.
        adapter.addData(list);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onCallRequested();
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_skill;
    }

}
