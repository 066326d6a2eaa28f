/*
 * Covers the dress-up shop, my owned dress-up list and the bag. The buy helper picks a goods row
 * and a price row in the shop's headwear page, then confirms in the buy dialog. One test buys
 * twice, so the second purchase meets the recharge offer. Another wears the bought piece and
 * checks the user info and the Mine tab. The last fills the bag by buying and breaking eggs
 * through direct calls.
 */
package com.live.jk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.jk.R;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.views.activity.BagActivity;
import com.live.jk.mine.views.activity.BuyGoodsActivity;
import com.live.jk.mine.views.activity.MineDressUpActivity;
import com.live.jk.mine.views.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dress-up shop, my dress-up, my bag. */
@RunWith(RobolectricTestRunner.class)
public class DressUpTest extends MineHost {

    /** The list of the pager's page (the pages are FragmentPagerAdapter's, tagged by place). */
    private static RecyclerView page(FragmentActivity screen, int pager, int place, int list) {
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, so
        // a page is found without touching the adapter. The page must already exist when this is
        // called.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + place).getView().findViewById(list);
    }

    /** In the shop's headwear page: picks the row's goods, then its price row in the buy dialog, and confirms. */
    private static Dialog buy(BuyGoodsActivity shop, int row, int price) {
        RecyclerView goods = page(shop, R.id.vp_goods_viewpager, 0, R.id.mine_dress_up_recycleview);
        // The headwear page must list two goods before a row is pressed.
        assertTrue(waitFor(() -> goods.getChildCount() == 2));
        pressItem(goods, row);
        ((View) goods.getParent().getParent()).findViewById(R.id.buy_btn_goods).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView prices = dialog.findViewById(R.id.goods_buy_recycleview);
        // A frame lets the dialog lay out its price rows before one is pressed.
        frame();
        pressItem(prices, price);
        dialog.findViewById(R.id.goods_buy_sure).performClick();
        return dialog;
    }

    @Test
    public void j46HeadwearIsBoughtWithCoinAndALowBalanceOffersRecharge() {
        mine("13800000461");
        BuyGoodsActivity shop = tap(main, R.id.goods_mine_btn, BuyGoodsActivity.class);
        // The second goods at its second price succeeds out of the 1000 credited coin; the dialog
        // closes and a toast confirms.
        Dialog bought = buy(shop, 1, 1);
        assertTrue(waitFor(() -> !bought.isShowing()));
        assertEquals("购买成功.", ShadowToast.getTextOfLatestToast());

        // The same purchase a second time shows the GoodsBuyTipDialog instead, and confirming it
        // starts the pay screen.
        buy(shop, 1, 1);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().getClass().getSimpleName().equals("GoodsBuyTipDialog")));
        ShadowDialog.getLatestDialog().findViewById(R.id.goods_buy_sure).performClick();
        assertEquals(PayActivity.class.getName(), awaitStarted(5_000).getComponent().getClassName());
    }

    @Test
    public void j47BoughtHeadwearIsWornAndTheMineTabShowsIt() {
        mine("13800000471");
        BuyGoodsActivity shop = tap(main, R.id.goods_mine_btn, BuyGoodsActivity.class);
        // The first goods at its first price becomes the only item on the owned headwear page.
        Dialog bought = buy(shop, 0, 0);
        assertTrue(waitFor(() -> !bought.isShowing()));
        MineDressUpActivity mine = tap(shop, R.id.mine_goods_buy, MineDressUpActivity.class);
        RecyclerView owned = page(mine, R.id.vp_mine_goods_viewpager, 0, R.id.mine_dress_up_recycleview);
        assertTrue(waitFor(() -> owned.getChildCount() == 1));
        owned.getChildAt(0).findViewById(R.id.btn_head_car_btn).performClick();
        // The effect of the wear button is checked through the user info call, which must report
        // headwear id 1.
        assertTrue(waitFor(() -> post("getUserInfo", UserManager.getInstance().getToken(), "").contains("\"headwear\":{\"headwear_id\":1,")));
        press(mine, R.id.mine_dressup_back);
        // The tab is left and entered again before the worn-headwear layout is awaited.
        press(main, R.id.rl_home_main);
        press(main, R.id.rl_mine_main);
        assertTrue(waitFor(() -> main.findViewById(R.id.have_wear_mine_layout).getVisibility() == View.VISIBLE));
    }

    @Test
    public void j48BagShowsTheGiftsWon() {
        mine("13800000481");
        String token = UserManager.getInstance().getToken();
        // Three eggs are bought and broken by direct calls, so the prizes are in the bag before it
        // is opened.
        post("live_room/buy_egg_num", token, "num=3&mode=1");
        post("live_room/break_up_egg", token, "num=3&mode=1");
        BagActivity bag = tap(main, R.id.rl_bag_mine, BagActivity.class);
        RecyclerView gifts = bag.findViewById(R.id.rv_bag);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) gifts.getAdapter()).getData().size() > 0));
    }
}
