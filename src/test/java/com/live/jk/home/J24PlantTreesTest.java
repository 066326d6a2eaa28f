package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.ui.PlantTreesPupop;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J24: planting trees in the room: watering without manure asks to buy water, water is bought and ten manure spread for gifts. */
@RunWith(RobolectricTestRunner.class)
public class J24PlantTreesTest extends InRoom {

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
        MultiPlayerAudioLiveActivity room = open(roomIntent);
        // as the room's tree icon shows it (MultiPlayerAudioLiveNewFragment.roomTreeImg)
        PlantTreesPupop tree = new PlantTreesPupop(room);
        new XPopup.Builder(room)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asCustom(tree)
                .show();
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
    }
}
