/*
 * Exercises the egg-smashing popup opened from the room's game entry, using the owner's account
 * credited with 1200 coin. page waits for a visible fragment of the given kind and returns its
 * view. dialog returns whichever dialog was shown last, so each step reads the popup or purchase
 * dialog on top. The flow tries a smash with no eggs, buys ten normal and ten adventure eggs, and
 * smashes ten at once. It then checks the won gifts' prices, opens the records and flips the award
 * setting, which is read back from the server.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.smashEgg.views.SmashEggAdventrueFragment;
import com.live.jk.smashEgg.views.SmashEggNormalFragment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Smashing eggs from the room's egg entry: no hammers is refused, normal and adventure hammers are bought with coin and ten eggs smashed, the records and award setting. */
@RunWith(RobolectricTestRunner.class)
public class SmashEggTest extends InRoom {

    /** The page of that kind the popup shows, once it shows it. */
    private static View page(BaseActivity room, Class<? extends Fragment> kind) {
        // A one-element array lets the lambda hand out the view it found.
        View[] found = new View[1];
        assertTrue(kind.getSimpleName(), idleUntil(() -> {
            for (Fragment f : room.getFragmentManager().getFragments()) {
                // If several fragments match, the last visible one wins. isVisible needs the
                // fragment added, not hidden and with its view attached.
                if (kind.isInstance(f) && f.isVisible()) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The newest dialog shown. */
    private static Dialog dialog() {
        // A short delay lets a dialog posted by the last tap appear before it is fetched.
        later(10);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theOwnerBuysHammersAndSmashesTenEggs() {
        enterOwnRoom("13800002301", "砸蛋房");
        // 1200 coin pays for 10 normal eggs at 200 and 10 adventure eggs at 1000, leaving 0.
        credit(UserManager.getInstance().getToken(), 1200);
        MultiPlayerAudioLiveActivity room = openDrawn(roomIntent);
        // the room shows the egg entry, as enter_room says the game is open
        tapGame(room, 2);
        View normal = page(room, SmashEggNormalFragment.class);
        assertTrue(idleUntil(() -> text(normal, R.id.tv_egg_number).equals("0个")));
        tap(normal.findViewById(R.id.rb_one_time));
        // Smashing with 0 eggs is refused with a dialog saying there are not enough eggs.
        assertEquals("扭蛋数量不足，请获取扭蛋", text(dialog().findViewById(android.R.id.content), R.id.tv_content));
        dialog().dismiss();

        // normal hammers are bought with coin
        tap(normal.findViewById(R.id.tv_charge_egg));
        View buyNormal = dialog().findViewById(android.R.id.content);
        // a quantity past what a number holds buys nothing
        ((EditText) buyNormal.findViewById(R.id.edt_number)).setText("99999999999");
        tap(buyNormal.findViewById(R.id.btn_purchase));
        // The count stays at 0 because the overflowing quantity bought nothing.
        assertEquals("0个", text(normal, R.id.tv_egg_number));
        ((EditText) buyNormal.findViewById(R.id.edt_number)).setText("10");
        // The total updates as the number is typed: 10 eggs at 20 coin each gives 200.
        assertEquals("200", text(buyNormal, R.id.tv_total_coin));
        tap(buyNormal.findViewById(R.id.btn_purchase));
        assertTrue(idleUntil(() -> text(normal, R.id.tv_egg_number).equals("10个")));
        // 1200 - 200 leaves 1000 coin.
        assertTrue(idleUntil(() -> text(buyNormal, R.id.tv_total_user_coin).equals("1000")));
        dialog().dismiss();

        tap(room.findViewById(R.id.rb_adventure_egg));
        View adventure = page(room, SmashEggAdventrueFragment.class);
        assertTrue(idleUntil(() -> text(adventure, R.id.tv_egg_number).equals("0个")));
        tap(adventure.findViewById(R.id.tv_charge_egg));
        View buy = dialog().findViewById(android.R.id.content);
        ((EditText) buy.findViewById(R.id.edt_number)).setText("10");
        // Adventure eggs cost 100 each, so 10 cost 1000, exactly what remains.
        assertEquals("1000", text(buy, R.id.tv_total_coin));
        tap(buy.findViewById(R.id.btn_purchase));
        assertTrue(idleUntil(() -> text(adventure, R.id.tv_egg_number).equals("10个")));

        tap(adventure.findViewById(R.id.rb_ten_time));
        // The ten-time smash uses up all ten eggs.
        assertTrue(idleUntil(() -> text(adventure, R.id.tv_egg_number).equals("0个")));
        RecyclerView won = dialog().findViewById(R.id.egg_record);
        assertTrue(idleUntil(() -> won.getAdapter() != null && won.getAdapter().getItemCount() > 0));
        // each won gift shows its own coin, as the catalogue prices it
        assertTrue(idleUntil(() -> won.findViewHolderForAdapterPosition(0) != null));
        View gift = won.findViewHolderForAdapterPosition(0).itemView;
        // A name may carry a count after "*", and the part before it picks the expected price; for
        // example, "玫瑰*2" expects 10.
        assertEquals(Map.of("棒棒糖", "1", "玫瑰", "10", "爱心", "66").get(text(gift, R.id.gift_name).split("\\*")[0]), text(gift, R.id.gift_value));
        dialog().dismiss();

        tap(adventure.findViewById(R.id.btn_winning_record));
        RecyclerView records = dialog().findViewById(R.id.record_list);
        assertTrue(laterUntil(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0)); // the list's pull-down loads it
        dialog().dismiss();

        tap(adventure.findViewById(R.id.btn_egg_settings));
        tap(dialog().findViewById(R.id.note_switch));
        // The new setting is read back from the server's egg detail, where egg_config must become
        // 1.
        assertTrue(idleUntil(() -> post("live_room/egg_detail", UserManager.getInstance().getToken(), "")
                .contains("\"egg_config\":1")));
    }
}
