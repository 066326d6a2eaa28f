/*
 * Exercises the wallet under Robolectric: balances and their detail pages, recharge and
 * special-offer orders, diamonds exchanged for coin, and withdrawal. walletWithAGift has a friend
 * send a gift and waits until the wallet shows it, so tests built on it start from 1000 coin and
 * 520.00 diamonds. Both payment attempts end in the failure toast. In j44 each step reads balances
 * left by the step before, so the order of its steps matters; the withdrawal screen keeps its
 * typed fields between its two submissions.
 */
package com.live.jk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.jk.R;
import com.live.jk.home.views.activity.SpecialOfferActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.views.activity.DiamondToMoneyActivity;
import com.live.jk.mine.views.activity.DiamondToMoneyRecordActivity;
import com.live.jk.mine.views.activity.DiamondWithdrawActivity;
import com.live.jk.mine.views.activity.PayActivity;
import com.live.jk.mine.views.activity.WalletActivity;
import com.live.jk.mine.views.activity.WalletDetailActivity;
import com.live.jk.mine.views.activity.WithdrawRecordActivity;
import com.live.jk.name_auth.view.NameAuthActivity;
import com.live.jk.single.views.OneToOneEndActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet and its details, recharge, diamonds to coin and withdrawal, special offers. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends MineHost {

    /**
     * After friendSends(4, 1) the diamonds are expected to read 520.00; the wait is needed because
     * the wallet loads its balance after opening.
     */
    private WalletActivity walletWithAGift(String phone) {
        mine(phone);
        friendSends(4, 1);
        WalletActivity wallet = tap(main, R.id.rl_wallet_mine, WalletActivity.class);
        assertTrue(waitFor(() -> text(wallet, R.id.tv_diamonds_wallet).equals("520.00")));
        return wallet;
    }

    @Test
    public void j42WalletShowsCoinAndDiamondsAndTheirDetails() {
        WalletActivity wallet = walletWithAGift("13800000421");
        assertEquals("1000", text(wallet, R.id.tv_money_wallet));
        WalletDetailActivity detail = tap(wallet, R.id.rl_detail_wallet, WalletDetailActivity.class);
        // The diamond tab is page 1 of the ViewPager; its fragment is found by the tag
        // FragmentPagerAdapter gives its pages, android:switcher:<pager id>:<position>.
        press(detail, R.id.rb_diamond_wallet_detail);
        RecyclerView diamonds = detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_wallet_detail + ":1").getView().findViewById(R.id.rv_wallet_detail_child);
        // A single diamond record: the gift received in the helper.
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) diamonds.getAdapter()).getData().size() == 1));

        // re-created by the system, the diamond page still lists the diamonds
        ActivityController<WalletDetailActivity> again = Robolectric.buildActivity(WalletDetailActivity.class, detail.getIntent()).setup();
        // Lets pending work run before recreating, so the first load is not mixed with what
        // follows recreation.
        settle();
        // recreate destroys and rebuilds the activity as a configuration change does; the page
        // fragment is looked up again in the new instance, since the old view belongs to the
        // destroyed one.
        RecyclerView restored = again.recreate().get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_wallet_detail + ":1").getView().findViewById(R.id.rv_wallet_detail_child);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) restored.getAdapter()).getData().size() == 1));
    }

    @Test
    public void j42AnAnchorsCallSummaryOpensTheDiamondDetails() {
        mine("13800000422");
        // the end screen of a call she took as the anchor: its button opens the details on the diamonds
        OneToOneEndActivity end = open(new Intent(main, OneToOneEndActivity.class).putExtra("AUTH_TAG", 1));
        assertEquals("查看钻石明细", text(end, R.id.btn_review));
        WalletDetailActivity detail = tap(end, R.id.btn_review, WalletDetailActivity.class);
        // The details open on page 1, the diamond tab, with its indicator visible.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vp_wallet_detail)).getCurrentItem());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.vi_diamond).getVisibility());
    }

    @Test
    public void j43RechargeOrdersStayUnpaid() {
        mine("13800000431");
        PayActivity pay = tap(main, R.id.cl_money_mine, PayActivity.class);
        RecyclerView combos = pay.findViewById(R.id.rv_amount_pay);
        // Four recharge options are laid out once the list loads; pressing the first ends in the
        // failure toast and the coin stays at 1000.
        assertTrue(waitFor(() -> combos.getChildCount() == 4));
        pressItem(combos, 0);
        assertTrue(waitFor(() -> "交易失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1000", text(pay, R.id.tv_money_pay));
    }

    @Test
    public void j44DiamondsBecomeCoinAndAWithdrawalWaitsForRealName() {
        WalletActivity wallet = walletWithAGift("13800000441");
        DiamondToMoneyActivity exchange = tap(wallet, R.id.rl_diamonds_to_money_wallet, DiamondToMoneyActivity.class);
        BaseQuickAdapter<?, ?> combos = (BaseQuickAdapter<?, ?>) ((RecyclerView) exchange.findViewById(R.id.rv_diamond_to_money)).getAdapter();
        // Two exchange options load; the confirm button sits in the adapter's footer, not in a
        // row.
        assertTrue(waitFor(() -> combos.getData().size() == 2));
        combos.getFooterLayout().findViewById(R.id.iv_confirm_exchange).performClick();
        // Worked numbers: diamonds go from 520.00 to 420.00 and coin from 1000 to 1100, so this
        // exchange trades 100 diamonds for 100 coin.
        assertTrue(waitFor(() -> text(exchange, R.id.tv_diamond_head_diamond_to_money).equals("420.00")));
        assertEquals("1100", text(exchange, R.id.tv_money_head_diamond_to_money));
        DiamondToMoneyRecordActivity exchanges = tap(exchange, R.id.title_right, DiamondToMoneyRecordActivity.class);
        RecyclerView done = exchanges.findViewById(R.id.rv_diamond_to_money_record);
        // The record list gains exactly that one exchange.
        assertTrue(waitFor(() -> done.getAdapter().getItemCount() == 1));

        // The withdraw screen is opened from the wallet, still alive under the exchange screens.
        DiamondWithdrawActivity withdraw = tap(wallet, R.id.tv_withdraw_wallet, DiamondWithdrawActivity.class);
        // Waits for the withdraw config to load before an amount is entered.
        assertTrue(waitFor(() -> withdraw.getConfig() != null));
        type(withdraw, R.id.edt_withdraw, "60");
        press(withdraw, R.id.img_withdraw_confirm);
        // 60 is refused by a toast before any dialog shows.
        assertEquals("提现金额大于所拥有的金额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.edt_withdraw, "10");
        type(withdraw, R.id.edt_alipay_account, "me@example.com");
        type(withdraw, R.id.edt_withdraw_name, "张三");
        press(withdraw, R.id.img_withdraw_confirm);
        // Confirming in the dialog brings up the real-name dialog, whose button starts
        // NameAuthActivity, read from the started intents.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.verfied_sure_btn) != null));
        Dialog realName = ShadowDialog.getLatestDialog();
        realName.findViewById(R.id.verfied_sure_btn).performClick();
        assertEquals(NameAuthActivity.class.getName(), awaitStarted(5_000).getComponent().getClassName());

        // real name given (as the real-name screen does), the withdrawal goes through to the records
        post("live_user/sub_identity", UserManager.getInstance().getToken(), "realname=张三&id_card=110101199001011234");
        // The fields typed earlier are still filled, so pressing confirm again resubmits 10 for
        // the same account and name.
        press(withdraw, R.id.img_withdraw_confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // This time the withdrawal starts the records screen, opened from the intent captured
        // here; it lists the one withdrawal.
        WithdrawRecordActivity records = open(awaitStarted(5_000));
        RecyclerView rows = records.findViewById(R.id.rv_withdraw_record);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1));
    }

    @Test
    public void j45SpecialOfferOrdersStayUnpaid() {
        mine("13800000451");
        SpecialOfferActivity offer = tap(main, R.id.img_special_charge, SpecialOfferActivity.class);
        // The 19 option's label shows the offers have loaded; pressing it switches the bottom text
        // to that option's package.
        assertTrue(waitFor(() -> text(offer, R.id.rb_normal_19_special).equals("19元")));
        press(offer, R.id.rb_normal_19_special);
        assertEquals("car礼包", text(offer, R.id.bottom_special_offer_txt));
        press(offer, R.id.special_offer_sure_btn);
        assertTrue(waitFor(() -> "交易失败".equals(ShadowToast.getTextOfLatestToast())));
    }
}
