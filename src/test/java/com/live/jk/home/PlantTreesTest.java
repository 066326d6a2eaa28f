package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.manager.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Planting trees from the room's tree entry: watering without manure asks to buy water, water is bought and ten manure spread for gifts, which the manure log lists. */
@RunWith(RobolectricTestRunner.class)
public class PlantTreesTest extends InRoom {

    /** The newest dialog shown. */
    private static Dialog dialog() {
        later(10);
        return ShadowDialog.getLatestDialog();
    }

    /** The text of that view in the newest dialog, "" while it shows none. */
    private static String dialogText(int id) {
        TextView t = dialog().findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    @Test
    public void theOwnerBuysWaterAndWatersTheTree() {
        enterOwnRoom("13800002401", "种树房");
        credit(UserManager.getInstance().getToken(), 100);
        MultiPlayerAudioLiveActivity room = openDrawn(roomIntent);
        // the room shows the tree entry, as enter_room says the game is open
        tapGame(room, 1);
        View tree = dialog().findViewById(android.R.id.content);
        TextView manure = tree.findViewById(R.id.tv_noun_count);
        assertTrue(idleUntil(() -> manure.getText().toString().equals("0")));

        tap(tree.findViewById(R.id.btn_start_water));
        assertTrue(idleUntil(() -> dialogText(R.id.tv_message).equals("肥料数量不足，是否进行兑换")));
        tap(dialog().findViewById(R.id.tv_ok));
        Dialog buy = dialog();
        tap(buy.findViewById(R.id.ll_ten_contain));
        assertEquals("100金币", ((TextView) buy.findViewById(R.id.tv_buy_water)).getText().toString());
        tap(buy.findViewById(R.id.tv_buy_water));
        tap(dialog().findViewById(R.id.tv_ok));
        assertTrue(idleUntil(() -> manure.getText().toString().equals("10")));

        tap(tree.findViewById(R.id.btn_watering_ten));
        tap(tree.findViewById(R.id.btn_start_water));
        assertTrue(idleUntil(() -> manure.getText().toString().equals("0")));
        // the tree's animation, then the gifts won
        assertTrue(laterUntil(() -> dialog().findViewById(R.id.egg_record) != null));
        RecyclerView won = dialog().findViewById(R.id.egg_record);
        assertTrue(won.getAdapter().getItemCount() > 0);
        dialog().dismiss();

        // the manure log lists each spread with its gifts
        tap(tree.findViewById(R.id.btn_tree_record));
        RecyclerView log = list(dialog().findViewById(android.R.id.content));
        assertTrue(laterUntil(() -> log.getChildCount() > 0));
        assertTrue(((RecyclerView) log.getChildAt(0).findViewById(R.id.rv_gift)).getAdapter().getItemCount() > 0);
        assertNotEquals("JSON数据解析失败", ShadowToast.getTextOfLatestToast());
    }

    /** The first list inside the view. */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
