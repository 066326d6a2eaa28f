package unnamed;

import android.os.Build;
import android.view.View;

public class TooltipUtil {

    /**
     * 设置控件长按提示文本
     *
     * @param view    控件
     * @param tooltip 提示文本
     */
    public static void setTooltip(View view, CharSequence tooltip) {
        // setTooltipText exists only from API 26; earlier versions go through cf.a.
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(tooltip);
        } else {
            // 添加长按提示文本
            cf.a(view, tooltip);
        }
    }
}
