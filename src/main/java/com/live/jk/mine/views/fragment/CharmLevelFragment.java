/*
 * Shows a user's charm level: a five-column grid of all levels, the current and next level labels,
 * the points still needed, the level icon and an animated progress bar. init sets up the font and
 * the grid once. showLevel fills everything from a LevelResponse and can be called again with new
 * data.
 */
package com.live.jk.mine.views.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.mine.entity.LevelResponse;
import com.live.jk.widget.BarPercentView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import unnamed.BaseFragment;
import unnamed.CharmLevelPresenter;
import unnamed.CharmLevelView;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.LevelAdapter;

public class CharmLevelFragment extends BaseFragment implements CharmLevelView {

    @BindView(R.id.charm_levelList)
    RecyclerView charm_levelList;
    @BindView(R.id.level_now)
    TextView level_now;
    @BindView(R.id.level_next)
    TextView level_next;
    @BindView(R.id.next_level_exp)
    TextView next_level_exp;
    @BindView(R.id.level_progress)
    BarPercentView level_progress;
    @BindView(R.id.charm_icon)
    ImageView charm_icon;

    private LevelAdapter levelAdapter;
    private Typeface numberTypeface;


    @Override
    public Object initPresenter() {
        return newPresenter();
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_charm_level;
    }

    public CharmLevelPresenter newPresenter() {
        return new CharmLevelPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // The font is loaded from the app's assets and applied only to the two level labels.
        numberTypeface = Typeface.createFromAsset(getContext().getAssets(), "DIN-Medium.otf");
        level_now.setTypeface(numberTypeface);
        level_next.setTypeface(numberTypeface);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        // Sets five columns with 15 dp spacing; the true flag adds spacing at the outer edges as
        // well.
        charm_levelList.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtil.dp2px(15), true));
        charm_levelList.setLayoutManager(manager);
        levelAdapter = new LevelAdapter(R.layout.level_instruction_item);
        charm_levelList.setAdapter(levelAdapter);
    }

    public void showLevel(LevelResponse levelResponse) {
        levelAdapter.setList(levelResponse.getLevel());
        level_now.setText("LV." + levelResponse.getUser().getLevel());
        level_next.setText("LV." + levelResponse.getUser().getNext_level());
        // Exp may carry a fractional part, and Long.parseLong rejects a dot, so the part from the
        // dot onward is removed first. Example: exp "120.5" gives exp_float ".5" and exp 120, and
        // with next_exp "200" the text shows 80.
        if(levelResponse.getUser().getExp().contains(".")){
            String exp_float = levelResponse.getUser().getExp().substring(levelResponse.getUser().getExp().indexOf("."));
            long exp = Long.parseLong(levelResponse.getUser().getExp().replace(exp_float,""));
            long next = Long.parseLong(levelResponse.getUser().getNext_exp())-exp;
            // When exp is at or above next_exp the difference would be negative, so it is shown as
            // 0.
            if(next<=0){
                next = 0;
            }
            next_level_exp.setText("升级到下一个段位还需要" + next + "点魅力值");
        }else {
            long exp = Long.parseLong(levelResponse.getUser().getNext_exp())-Long.parseLong(levelResponse.getUser().getExp());
            if(exp<=0){
                exp = 0;
            }
            next_level_exp.setText("升级到下一个段位还需要"+exp+"点魅力值");
        }
        // Loads the icon of the level whose level_value equals the user's level. If several match,
        // the last load wins. If none match, the icon keeps what it showed before.
        for (int i=0;i<levelResponse.getLevel().size();i++){
            if(levelResponse.getUser().getLevel()==levelResponse.getLevel().get(i).getLevel_value()){
                ImageLoader.loadImage(getContext(),charm_icon,levelResponse.getLevel().get(i).getImage());
            }
        }
        // Progress is the plain ratio of the full fractional exp to next_exp, for example 120.5 /
        // 200 = 0.6025. It is not clamped, so exp above next_exp gives a value over 1.
        float per = (Float.parseFloat(levelResponse.getUser().getExp())) / Float.parseFloat(levelResponse.getUser().getNext_exp());
        level_progress.setPercentage(per);
        // Animates the bar's "percentage" property from 0 to per over one second through its
        // setPercentage setter. The direct call just above has already set the final value.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(level_progress, "percentage", 0F, per);
        //设置动画执行的时间
        mAnimator.setDuration(1000);
        //开始执行动画
        mAnimator.start();
    }


}
