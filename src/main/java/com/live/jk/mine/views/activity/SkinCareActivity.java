/*
 * Shows a live camera preview from the ZegoLiveRoom obtained through ZGManager and lets the user
 * change its filter and four beauty parameters while watching. onCreate binds views, starts the
 * preview with beautifying enabled, then registers the activity itself as click listener for
 * fourteen filter icons and as change listener for four seek bars. onClick and onProgressChanged
 * forward each choice straight to the live room. Two toolbar icons toggle which of the filter and
 * beauty panels is visible, and leaving by either the back icon or system back sets RESULT_OK.
 */
package com.live.jk.mine.views.activity;

import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.manager.zego.ZGManager;
import com.zego.zegoliveroom.ZegoLiveRoom;

public class SkinCareActivity extends AppCompatActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Bound by ButterKnife, unlike the filter icons below, which onCreate fetches with
     * findViewById.
     */
    @BindView(R.id.preview)
    TextureView tvPreview;
    ImageView filterNoneView;
    ImageView filterConciseView;
    ImageView filterBlackView;
    ImageView filterOldView;
    ImageView filterGothicView;
    ImageView filterHaloView;
    ImageView filterBlueView;
    ImageView filterDreamView;
    ImageView filterDarknessView;
    ImageView filterSharpeView;
    ImageView filterElegantView;
    ImageView filterRedMineView;
    ImageView filterLimeView;
    ImageView filterRomanticView;
    @BindView(R.id.lin_filter)
    LinearLayout linFilter;
    @BindView(R.id.lin_beauty_set)
    LinearLayout linBeautySet;
    @BindView(R.id.seek_buff)
    SeekBar seekBuff;
    @BindView(R.id.seek_sampling)
    SeekBar seekSampling;
    @BindView(R.id.seek_whiten)
    SeekBar seekWhiten;
    @BindView(R.id.seek_sharpen)
    SeekBar seekSharpen;

    /**
     * Fetched in onCreate before any listener is registered; the filter and seek-bar callbacks
     * depend on it being set.
     */
    ZegoLiveRoom liveRoom;

    @OnClick(R.id.back)
    void cancel() {
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Shows the beauty panel and hides the filter panel, while filter() does the reverse, so after
     * either call at most one of the two panels is visible.
     */
    @OnClick(R.id.img_beauty_set)
    void beautySet() {
        linFilter.setVisibility(View.GONE);
        linBeautySet.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.img_filter)
    void filter() {
        linFilter.setVisibility(View.VISIBLE);
        linBeautySet.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_care);

        liveRoom = ZGManager.getInstance().getZegoLiveRoom();
        // bind must run before setPreviewView below, since tvPreview stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this);

        liveRoom.setPreviewView(tvPreview);
        liveRoom.setPreviewViewMode(1);
        liveRoom.startPreview();
        // combined beauty feature flags
        liveRoom.enableBeautifying(13);
        ZGManager.getInstance().getZegoLiveRoom().enableCamera(true);

        ImmersionBar.with(this).init();

        // These lookups come after setContentView, so each resolves in the inflated layout; an id
        // missing from it would return null and fail at the matching setOnClickListener call.
        filterNoneView = findViewById(R.id.img_filter_none);
        filterConciseView = findViewById(R.id.img_filter_concise);
        filterBlackView = findViewById(R.id.img_filter_black);
        filterOldView = findViewById(R.id.img_filter_old);
        filterGothicView = findViewById(R.id.img_filter_gothic);
        filterHaloView = findViewById(R.id.img_filter_halo);
        filterBlueView = findViewById(R.id.img_filter_blue);
        filterDreamView = findViewById(R.id.img_filter_dream);
        filterDarknessView = findViewById(R.id.img_filter_darkness);
        filterSharpeView = findViewById(R.id.img_filter_sharpe);
        filterElegantView = findViewById(R.id.img_filter_elegant);
        filterRedMineView = findViewById(R.id.img_filter_red_mine);
        filterLimeView = findViewById(R.id.img_filter_lime);
        filterRomanticView = findViewById(R.id.img_filter_romantic);
        filterNoneView.setOnClickListener(this);
        filterConciseView.setOnClickListener(this);
        filterBlackView.setOnClickListener(this);
        filterOldView.setOnClickListener(this);
        filterGothicView.setOnClickListener(this);
        filterHaloView.setOnClickListener(this);
        filterBlueView.setOnClickListener(this);
        filterDreamView.setOnClickListener(this);
        filterDarknessView.setOnClickListener(this);
        filterSharpeView.setOnClickListener(this);
        filterElegantView.setOnClickListener(this);
        filterRedMineView.setOnClickListener(this);
        filterLimeView.setOnClickListener(this);
        filterRomanticView.setOnClickListener(this);

        // The maxima fix each slider's range: whiten 0–10 and sharpen 0–20 are later divided by
        // ten, while sampling and buff 0–16 reach the engine as raw integers. They are set before
        // the listeners attach, so any progress clamp caused by setMax is not forwarded.
        seekWhiten.setMax(10);
        seekSampling.setMax(16);
        seekSharpen.setMax(20);
        seekBuff.setMax(16);

        seekBuff.setOnSeekBarChangeListener(this);
        seekSampling.setOnSeekBarChangeListener(this);
        seekSharpen.setOnSeekBarChangeListener(this);
        seekWhiten.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each of the fourteen filter icons maps to a fixed integer, 0 to 13, that is passed straight
     * to setFilter.
     */
    @Override
    public void onClick(View view) {
        // Icons are matched by id, not by field order: halo is declared sixth but sends 10, while
        // sharpe sends 5. An id not listed here does nothing.
        switch (view.getId()) {
            case R.id.img_filter_none:
                liveRoom.setFilter(0);
                break;
            case R.id.img_filter_concise:
                liveRoom.setFilter(1);
                break;
            case R.id.img_filter_black:
                liveRoom.setFilter(2);
                break;
            case R.id.img_filter_old:
                liveRoom.setFilter(3);
                break;
            case R.id.img_filter_gothic:
                liveRoom.setFilter(4);
                break;
            case R.id.img_filter_sharpe:
                liveRoom.setFilter(5);
                break;
            case R.id.img_filter_elegant:
                liveRoom.setFilter(6);
                break;
            case R.id.img_filter_red_mine:
                liveRoom.setFilter(7);
                break;
            case R.id.img_filter_lime:
                liveRoom.setFilter(8);
                break;
            case R.id.img_filter_romantic:
                liveRoom.setFilter(9);
                break;
            case R.id.img_filter_halo:
                liveRoom.setFilter(10);
                break;
            case R.id.img_filter_blue:
                liveRoom.setFilter(11);
                break;
            case R.id.img_filter_dream:
                liveRoom.setFilter(12);
                break;
            case R.id.img_filter_darkness:
                liveRoom.setFilter(13);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Applies every change, whether from the user or from code, because the fromUser flag b is
        // ignored.
        switch (seekBar.getId()) {
            case R.id.seek_buff:
                // Buff progress 0–16 is passed unchanged as the polish step.
                liveRoom.setPolishStep(i);
                break;
            case R.id.seek_sampling:
                liveRoom.setPolishFactor(i);
                break;
            case R.id.seek_sharpen:
                // Dividing by 10f gives steps of 0.1, so with max 20 the sharpen factor spans 0.0
                // to 2.0; for example, progress 15 sends 1.5.
                liveRoom.setSharpenFactor(i / 10f);
                break;
            case R.id.seek_whiten:
                // With max 10 the whiten factor spans 0.0 to 1.0; progress 7 sends 0.7.
                liveRoom.setWhitenFactor(i / 10f);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
