/*
 * Builds a pulsing ripple effect. When constructed with attributes, it reads the ripple count,
 * color, scale, radius, duration and stroke settings. It then adds that many centered circle
 * views, sized to the radius plus stroke, and gives each a repeating scale-up and fade-out
 * animation with a staggered start. All animators go into one AnimatorSet, which
 * startRippleAnimation and stopRippleAnimation start and end, guarded by the playing flag. Each
 * circle is handed this view, whose public paint and strokeWidth are set before any circle is
 * created.
 */
package com.live.jk.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.live.jk.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class RippleAnimationView extends RelativeLayout {

    private int rippleCount, duration, color;
    public float strokeWidth;
    private float rippleScale, rippleRadius;
    /**
     * Guards start and stop so the set is not started twice or ended while idle.
     */
    private boolean playing = false;

    private TypedArray typedArray;
    private int style;
    public Paint paint;
    private AnimatorSet animatorSet;
    private ArrayList<RippleCircleView> rippleViews = new ArrayList<>();

    /**
     * Reads no attributes, so animatorSet stays null and start and stop do nothing.
     */
    public RippleAnimationView(Context context) {
        super(context);
    }

    public RippleAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RippleAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 初始化view
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // In the layout editor nothing is built, leaving animatorSet null just as the one-argument
        // constructor does.
        if (isInEditMode()) return;

        typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleAnimationView);
        style = typedArray.getInt(6, 0);
        color = typedArray.getColor(1, ContextCompat.getColor(context, R.color.rippleColor));

        // Defaults apply when the attribute is absent: 5 ripples, scale 5 and a 2500 ms cycle.
        rippleCount = typedArray.getInt(0, 5);
        rippleScale = typedArray.getFloat(4, 5);
        rippleRadius = typedArray.getDimension(3, getResources().getDimension(R.dimen.rippleRadius));
        duration = typedArray.getInt(2, 2500);

        strokeWidth = typedArray.getDimension(5, getResources().getDimension(R.dimen.rippleStrokeWidth));
        // All reads are done before recycling; the array must not be used after this call.
        typedArray.recycle();

        //计算效果
        int period = duration / rippleCount;

        paint = new Paint();
        paint.setAntiAlias(true);

        // A style value of 0 means filled circles, and the stroke width is zeroed first so the
        // layout size below counts no stroke.
        if (style == 0) {
            strokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(color);

        //设置布局属性
        LayoutParams rippleParams = new LayoutParams((int) (2 * (rippleRadius + strokeWidth)), (int) (2 * (rippleRadius + strokeWidth)));
        // Every circle shares these params: a square of side 2 × (radius + stroke), centered here;
        // radius 30 and stroke 4 give 68 px.
        rippleParams.addRule(CENTER_IN_PARENT, TRUE);
        //创建集合接收动画
        ArrayList<Animator> animatorList = new ArrayList<>();

        //添加RippleCircleView到父视图
        for (int i = 0; i < rippleCount; i++) {
            RippleCircleView rippleCircleView = new RippleCircleView(this, context);
            addView(rippleCircleView, rippleParams);
            rippleViews.add(rippleCircleView);
            //X水平方向动画，第一个参数控制组件的哪个属性变化，第二个控制动画变化
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleCircleView, "ScaleX", 1.0f, rippleScale);
            // Each ripple grows from its own size to rippleScale times while its alpha falls from
            // 1 to 0. RESTART jumps back to the start values each cycle, and the i × period delay
            // applies only before the first run, so the stagger is kept.
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleXAnimator.setStartDelay(i * period);
            scaleXAnimator.setDuration(duration);
            animatorList.add(scaleXAnimator);
            //Y垂直方向动画
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleCircleView, "ScaleY", 1.0f, rippleScale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * period);
            scaleYAnimator.setDuration(duration);
            animatorList.add(scaleYAnimator);
            //透明度
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleCircleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * period);
            alphaAnimator.setDuration(duration);
            animatorList.add(alphaAnimator);
        }
        //add to set
        animatorSet = new AnimatorSet();
        // The interpolator set on the AnimatorSet is passed to every child animator, so each cycle
        // eases in and out.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animatorList);//同时动画

    }

    public void startRippleAnimation() {
        if (animatorSet != null && !playing) {
            animatorSet.start();
            playing = true;
        }
    }

    public void stopRippleAnimation() {
        if (animatorSet != null && playing) {
            // The flag is cleared here so a later startRippleAnimation can run the set again.
            animatorSet.end();
            playing = false;
        }
    }

}
