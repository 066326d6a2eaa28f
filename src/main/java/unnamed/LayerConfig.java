/*
 * Plain holder of default values for a layer's timing, animation, placement, size, padding and
 * appearance; all fields are public and mutable, and getDefault returns one shared instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Gravity;

public class LayerConfig {
    /**
     * Shared by every getDefault caller, so assigning one of its fields changes the value all of
     * them read.
     */
    private static final LayerConfig DEFAULT = new LayerConfig();

    public static LayerConfig getDefault() {
        return DEFAULT;
    }

    /** 动画持续时间毫秒 */
    public long enterDuration = 220L;
    public float dimAmount = 0.6F; // 背景透明度
    public dod.a enterAnimation = null; // 自定义进入动画
    public dod.a exitAnimation = null; // 自定义退出动画
    public dod.a changeAnimation = null; // 自定义动画

    /** 动画持续时间毫秒 */
    public long exitDuration = 220L;
    /**
     * autoDismissDelay and hideDelay are separate fields, though both start at 3000 ms.
     */
    public long autoDismissDelay = 3000L; // 自动关闭延时

    public int windowType = -1;  // 窗口类型
    public float scale=1.0F;
    // 弹窗位置
    public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    // 边距
    public int marginLeft = Integer.MIN_VALUE;
    public int marginTop = Integer.MIN_VALUE;
    public int marginRight = Integer.MIN_VALUE;
    public int marginBottom = Integer.MIN_VALUE;
    // 半透明黑色
    public int backgroundColor = ji.b(0xff000000, 127);
    /**
     * showDuration starts at 5000 ms, longer than either delay above.
     */
    public long showDuration = 5000L;

    public CharSequence title = null; // 标题
    public Drawable icon = null;

    // 提示文字
    public String message = null;

    // 是否可取消
    public boolean cancelable = true;

    public int maxLines = 5;
    public float elevation = 2.0F;

    // 阴影比例
    public float shadowRatio = 0.236F;

    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float pivotX = 0.5F;
    public float pivotY = 0.5F;

    public float alpha = 1.0F; // 透明度
    public float zoom = 1.0F; // 缩放

    public long hideDelay = 3000L;
    public float widthRatio = 0.8F;
    public float heightRatio = 1.0F;

    // 偏移量
    public float offset = 0.0F;
    /**
     * width and height, like the four margins and the two axis paddings, start at
     * Integer.MIN_VALUE rather than 0, unlike the per-side paddings below.
     */
    public int width = Integer.MIN_VALUE;
    public int height = Integer.MIN_VALUE;

    public int paddingHorizontal = Integer.MIN_VALUE;

    // 上下边距
    public int paddingVertical = Integer.MIN_VALUE;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
}
