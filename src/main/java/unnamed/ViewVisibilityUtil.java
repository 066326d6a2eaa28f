/*
 * Each method gives every view passed the same visibility, in argument order; a call with no views
 * changes nothing.
 */
package unnamed;

import android.view.View;

public class ViewVisibilityUtil {

    public static void setVisible(View ... views){
        for (View view: views){
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setGone(View ... views){
        for (View view: views){
            view.setVisibility(View.GONE);
        }
    }

    public static void setInvisible(View ... views){
        for (View view: views){
            view.setVisibility(View.INVISIBLE);
        }
    }

}
