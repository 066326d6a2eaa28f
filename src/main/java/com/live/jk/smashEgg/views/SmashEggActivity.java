/*
 * Screen for smashing eggs with hammers. On each resume the presenter reloads the egg detail and
 * calls back into showEggHome, which caches the hammer count (eggNum), config and unit price and
 * redraws the counter and buttons. Each smash button checks eggNum against its batch size and
 * either asks the presenter to smash or offers the shared purchase fragment, whose listener calls
 * buyHammer for the current room. The result callbacks reload the detail and clear the smashing
 * flag. An automatic mode smashes one at a time through AutoSmashTask on the handler.
 */
package com.live.jk.smashEgg.views;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.smashEgg.entity.EggHomeBean;
import com.live.jk.smashEgg.entity.GiftBean;
import com.live.jk.smashEgg.entity.GiftRecordBean;
import com.live.jk.widget.PurchaseHammerDialog;

import java.util.List;

import unnamed.CommonDialog;
import unnamed.EggPlayDialog;
import unnamed.EggRecordDialog;
import unnamed.HammerPurchaseFragment;
import unnamed.LogUtils;
import unnamed.SmashEggPresenterImpl;
import unnamed.SmashEggView;
import unnamed.ToastUtil;

public class SmashEggActivity extends BaseActivity implements SmashEggView {

    @BindView(R.id.smash_egg)
    LinearLayout linSmashEgg;
    @BindView(R.id.egg_count)
    TextView tvEggCount;

    @BindView(R.id.tv_smash_egg)
    TextView txtSmashEgg;

    private int eggConfig = 0;
    private int eggNum = 0;
    private int eggCoin = 0;
    /**
     * Static, so it is shared by every instance of this activity and outlives a recreated one. It
     * is set before each manual smash request and cleared only in onGiftSent and onGiftFailed;
     * until one of those runs, the main button does nothing.
     */
    private static boolean smashing;
    private boolean autoSmashing = false;

    private List<GiftRecordBean> records;
    EggRecordDialog menuPopup;
    private HammerPurchaseFragment purchaseDialog;
    /**
     * Created on the activity's thread, so AutoSmashTask runs there and can update views directly.
     */
    private Handler handler = new Handler();
    /**
     * Delay before the first automatic smash and between each later one.
     */
    private int autoIntervalMs = 4000;
    AutoSmashTask autoSmashTask = new AutoSmashTask();
    @Override
    public boolean isOrientation() {
        return false;
    }


    @Override
    public int setLayoutRes() {
        return R.layout.activity_smash_egg;
    }



    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    @OnClick(R.id.imgPurchaseEgg)
    void imgPurchaseEgg() {
        // show dialog for user enter number of smash eggs:
        purchaseDialog.setListener(new PurchaseHammerDialog.PurchaseListener() {
            @Override
            public void purchase(int count) {
                ((SmashEggPresenterImpl) presenter).buyHammer(count, RoomBaseNew.getInstance().getRoomId());
            }
        });

        Bundle bundle = new Bundle();
        // The fragment reads the unit price from the "eggCoin" argument. Every purchase path
        // reuses the same fragment instance and tag, and each call replaces its listener.
        bundle.putInt("eggCoin", eggCoin);
        purchaseDialog.setArguments(bundle);
        purchaseDialog.show(getSupportFragmentManager(), "11");
    }

    @OnClick(R.id.lin_introduce)
    void linIntroduce() {

        EggPlayDialog eggPlayDialog = new EggPlayDialog();
        eggPlayDialog.show(getSupportFragmentManager(), "22");

    }

    @OnClick(R.id.smashMenu)
    void eggRecord() {
    }

    @OnClick(R.id.lin_setting)
    void linSet() {
    }

    @OnClick(R.id.smashMenu)
    void menu() {
        menuPopup = new EggRecordDialog();
        menuPopup.updateRecords(records);

        menuPopup.setListener(new EggRecordDialog.RecordListener() {
        });

    }


    @Override
    public void init() {
        super.init();
        // Finishes the activity when the user touches outside its window.
        setFinishOnTouchOutside(true);
        // Created once here and reused by every purchase path, so it has to exist before any
        // click.
        purchaseDialog = new HammerPurchaseFragment();
        txtSmashEgg.setOnClickListener(this::onSmashButtonClick);
    }

    private void onSmashButtonClick(View view) {
        // While a manual smash is still waiting for its result, the tap is only logged.
        if (smashing) {
            // ignore.
            ToastUtil.logInfo("\u7838\u86cb\u8fdb\u884c\u4e2d..");
            return;
        }
        if (autoSmashing) {
            autoSmashing = false;
            // reset button text:
            txtSmashEgg.setText("\u81ea\u52a8\u7838\u86cbx" + eggNum);
            // Removes the pending tick so no further smash is requested after stopping.
            handler.removeCallbacks(autoSmashTask);
        } else {
            // check for balance to change button text.

            if (eggNum == 0) {
                // Only a count of exactly 0 opens the purchase prompt; any other count starts auto
                // mode.
                CommonDialog dialog = new CommonDialog(this);
                dialog.setContent("\u9524\u5b50\u6570\u91cf\u4e0d\u8db3\uff0c\u8bf7\u8d2d\u4e70\u9524\u5b50");
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // show dialog for user enter number of smash eggs:
                        purchaseDialog.setListener(new PurchaseHammerDialog.PurchaseListener() {
                            @Override
                            public void purchase(int count) {
                                ((SmashEggPresenterImpl) presenter).buyHammer(count, RoomBaseNew.getInstance().getRoomId());
                            }
                        });

                        Bundle bundle = new Bundle();
                        bundle.putInt("eggCoin", eggCoin);
                        purchaseDialog.setArguments(bundle);

                        purchaseDialog.show(getSupportFragmentManager(), "11");
                    }
                });
                dialog.show();
                return;
            }
            txtSmashEgg.setText("\u505c\u6b62\u7838\u86cb");
            // start automatic smashing:
            autoSmashing = true;
            // The first automatic smash happens after one full interval, not on the tap itself.
            handler.postDelayed(autoSmashTask, autoIntervalMs);
        }
    }


    @Override
    public void onResume() {
        // Reloads on every resume, so counts bought or spent elsewhere are current when the screen
        // comes back.
        super.onResume();
        // load eggs:
        ((SmashEggPresenterImpl) presenter).loadEggDetail();
        ((SmashEggPresenterImpl) presenter).onSmashResult(1);

    }


    public SmashEggPresenterImpl createPresenter() {
        return new SmashEggPresenterImpl(this);
    }

    public void showEggHome(EggHomeBean bean) {
        // bean.getUser() and bean.getEgg() must be non-null and the egg coin must be an integer
        // string, or these lines throw.
        eggConfig = bean.getUser().getEgg_config();
        eggNum = bean.getUser().getEgg_num();
        eggCoin = Integer.parseInt(bean.getEgg().getCoin());
        tvEggCount.setText("" + eggNum);
        // While auto mode runs, the button keeps its stop label and only the counter shows the new
        // count.
        if (!autoSmashing) {
            txtSmashEgg.setText("\u81ea\u52a8\u7838\u86cbx" + eggNum);
        }

        // A count of zero or below switches the smash area to the disabled background.
        if (eggNum <= 0) {
            linSmashEgg.setBackgroundResource(R.drawable.smash_bg_disenable);
        } else {
            linSmashEgg.setBackgroundResource(R.drawable.smash_bg_enable);
        }

    }

    @OnClick(R.id.smashOne)
    void smashOne() {
        LogUtils.log("smashOne");
        // Each smash button needs at least its batch size: 1 here, 10 for smashTen and 100 for
        // smashHundred. With 9 hammers, smashTen opens the prompt.
        if (eggNum < 1) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setContent("\u9524\u5b50\u6570\u91cf\u4e0d\u8db3\uff0c\u8bf7\u8d2d\u4e70\u9524\u5b50");
            dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    // show dialog for user enter number of smash eggs:
                    purchaseDialog.setListener(new PurchaseHammerDialog.PurchaseListener() {
                        @Override
                        public void purchase(int count) {
                            // Only this purchase path sets autoSmashing. Afterwards showEggHome
                            // stops rewriting the button label, and the next tap on that button
                            // takes the stop branch; no AutoSmashTask is posted here.
                            autoSmashing = true;
                            ((SmashEggPresenterImpl) presenter).buyHammer(count, RoomBaseNew.getInstance().getRoomId());
                        }
                    });

                    Bundle bundle = new Bundle();
                    bundle.putInt("eggCoin", eggCoin);
                    purchaseDialog.setArguments(bundle);

                    purchaseDialog.show(getSupportFragmentManager(), "11");
                }
            });
            dialog.show();
            return;
        }
        // Set before the request, so taps on the main button are turned away until a result
        // callback clears it.
        smashing = true;
        ((SmashEggPresenterImpl) presenter).smashEgg(1);

    }

    @OnClick(R.id.smashTen)
    void smashTen() {
        LogUtils.log("smashTen");
        if (eggNum < 10) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setContent("\u9524\u5b50\u6570\u91cf\u4e0d\u8db3\uff0c\u8bf7\u8d2d\u4e70\u9524\u5b50");
            dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    // show dialog for user enter number of smash eggs:
                    purchaseDialog.setListener(new PurchaseHammerDialog.PurchaseListener() {
                        @Override
                        public void purchase(int count) {
                            ((SmashEggPresenterImpl) presenter).buyHammer(count, RoomBaseNew.getInstance().getRoomId());
                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putInt("eggCoin", eggCoin);
                    purchaseDialog.setArguments(bundle);

                    purchaseDialog.show(getSupportFragmentManager(), "11");
                }
            });
            dialog.show();
            return;
        }
        smashing = true;
        ((SmashEggPresenterImpl) presenter).smashEgg(10);
    }

    @OnClick(R.id.smashHundred)
    void smashHundred() {
        LogUtils.log("smashHundred");
        if (eggNum < 100) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setContent("\u9524\u5b50\u6570\u91cf\u4e0d\u8db3\uff0c\u8bf7\u8d2d\u4e70\u9524\u5b50");
            dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    // show dialog for user enter number of smash eggs:
                    purchaseDialog.setListener(new PurchaseHammerDialog.PurchaseListener() {
                        @Override
                        public void purchase(int count) {
                            ((SmashEggPresenterImpl) presenter).buyHammer(count, RoomBaseNew.getInstance().getRoomId());
                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putInt("eggCoin", eggCoin);
                    purchaseDialog.setArguments(bundle);
                    purchaseDialog.show(getSupportFragmentManager(), "11");
                }
            });
            dialog.show();

            return;
        }
        smashing = true;

        // request smash 100 eggs:
        ((SmashEggPresenterImpl) presenter).smashEgg(100);

    }

    public void onPurchaseSuccess() {
        // Reloading refreshes eggNum, so the smash buttons then check against the new count.
        ToastUtil.logInfo("\u8d2d\u4e70\u6210\u529f");
        ((SmashEggPresenterImpl) presenter).loadEggDetail();
    }

    public void onGiftListReady(GiftBean dataBean) {
    }


    public void onGiftSent(GiftBean dataBean) {
        ((SmashEggPresenterImpl) presenter).loadEggDetail();
        // Cleared on both success and failure. The reload requested just before updates eggNum
        // later, through showEggHome.
        smashing = false;
    }

    public void onGiftFailed(GiftBean dataBean) {
        ((SmashEggPresenterImpl) presenter).loadEggDetail();
        smashing = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loop while hidden but leaves autoSmashing true. After resume the label still
        // reads as stop, and the next tap on the button ends auto mode instead of restarting it.
        handler.removeCallbacks(autoSmashTask);
    }

    /**
     * One automatic tick: it requests a single smash and reschedules itself while the cached
     * eggNum is above 0. It does not set smashing. eggNum is read right after the request is sent,
     * so it still holds the count from the last showEggHome. With eggNum 1, the tick that first
     * sees 0 after a refresh still sends its request before it stops.
     */
    class AutoSmashTask implements Runnable {

        @Override
        public void run() {
            // start auto smashing
            ((SmashEggPresenterImpl) presenter).smashEgg(1);

            if (eggNum > 0) {
                // continue
                handler.postDelayed(this, autoIntervalMs);
            } else {
                // stop auto:
                autoSmashing = false;
                handler.removeCallbacks(this);
                // Writes the idle label with a fixed 0.
                txtSmashEgg.setText("\u81ea\u52a8\u7838\u86cbX0");
            }
        }
    }


    @Override
    public void onDestroy() {
        // Removed before super.onDestroy so no tick runs against a destroyed activity.
        handler.removeCallbacks(autoSmashTask);
        super.onDestroy();
        LogUtils.log("onDestroy");

    }
}
