/*
 * Shows the user's wealth level: a five-column grid of all levels, the current and next level
 * labels, the points still needed, the current level's icon and an animated progress bar. init
 * prepares the font, the grid and its adapter. updateLevel fills everything from one LevelResponse
 * and relies on the adapter and views set up in init.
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
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.LevelAdapter;
import unnamed.RichLevelPresenter;
import unnamed.RichLevelView;

public class RichLevelFragment extends BaseFragment implements RichLevelView {
  private LevelAdapter levelAdapter;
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
  private Typeface numberFont;

  @Override
  public Object initPresenter() {
    return createPresenter();
  }

  @Override
  public void init() {
    super.init();
    // Reads the font from the app's assets on each init and applies it to both level labels.
    numberFont = Typeface.createFromAsset(getContext().getAssets(), "DIN-Medium.otf");
    level_now.setTypeface(numberFont);
    level_next.setTypeface(numberFont);
    // The spacing decoration's column count matches the five grid columns.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5); // 5 columns
    charm_levelList.addItemDecoration(
        new GridSpacingItemDecoration(5, DensityUtil.dp2px(15.0F), true));
    charm_levelList.setLayoutManager(gridLayoutManager);
    levelAdapter = new LevelAdapter(R.layout.level_instruction_item);
    charm_levelList.setAdapter(levelAdapter);
  }

  @Override
  public int setLayoutRes() {
    return R.layout.fragment_rich_level;
  }

  public RichLevelPresenter createPresenter() {
    return new RichLevelPresenter(this);
  }

  public void updateLevel(LevelResponse model) {
    levelAdapter.setList(model.getLevel());
    level_now.setText("LV." + model.getUser().getLevel());
    level_next.setText("LV." + model.getUser().getNext_level());
    // Any fractional part is cut off at the first dot before subtracting, because Long.parseLong
    // rejects decimals. For example, exp "1234.56" with next_exp "2000" gives 2000 - 1234 = 766. A
    // remaining value at or below zero is shown as 0.
    if(model.getUser().getExp().contains(".")){
      String substring = model.getUser().getExp().substring(model.getUser().getExp().indexOf("."));
      String replace = model.getUser().getExp().replace(substring, "");
      long l = Long.parseLong(model.getUser().getNext_exp()) - Long.parseLong(replace);
      if (l <=0){
        l =0;
      }
      next_level_exp.setText("升级到下一个段位还需要" + l + "点财富值");
    }else {
      long l = Long.parseLong(model.getUser().getNext_exp()) - Long.parseLong(model.getUser().getExp());
      if ( l <=0){
        l =0;
      }
      next_level_exp.setText("升级到下一个段位还需要" + l + "点财富值");
    }


    // Loads the icon of each level whose value equals the user's level. If none matches, the icon
    // keeps whatever it showed before.
    for (int i = 0; i < model.getLevel().size(); i++) {
      if (model.getUser().getLevel() == model.getLevel().get(i).getLevel_value()) {
        ImageLoader.loadImage(getContext(), charm_icon, model.getLevel().get(i).getImage());
      }
    }

    // The bar uses the full decimal values: 1234.56 / 2000 gives 0.61728.
    float userExp = Float.parseFloat(model.getUser().getExp());
    float nextExp = Float.parseFloat(model.getUser().getNext_exp());
    float percentage = userExp / nextExp;
    level_progress.setPercentage(percentage );
    // ObjectAnimator drives the view's setPercentage from 0 to the computed value over one second.
    // As a result, the bar refills from empty on every update.
    ObjectAnimator barAnimator = ObjectAnimator.ofFloat(level_progress, "percentage", 0f, percentage);
    barAnimator.setDuration(1000); // 设置动画持续时间
    barAnimator.start();
  }
}
