/*
 * Handles diamond conversion for DiamondToMoneyActivity. start loads the available combos and
 * shows them. convertDiamonds sends the chosen combo id and shows the balance that comes back.
 * Only the conversion shows a loading indicator.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.mine.views.activity.DiamondToMoneyActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.ComboListResponse;
import com.live.jk.net.response.DiamondToMoneyResponse;

public class DiamondToMoneyPresenter extends BasePresenter<DiamondToMoneyActivity> implements DiamondToMoneyContract {
    public DiamondToMoneyPresenter(DiamondToMoneyActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadComboList();
    }

    public void loadComboList() {
        ApiFactory.getInstance().getComboList(new BaseEntityObserver() {
            // These overrides only call the base class, so the combo list loads without a loading
            // indicator.
            @Override
            public void start() {
                super.start();
            }

            @Override
            public void success(Object response) {
                handleCombo((ComboListResponse) response);
            }

            protected void handleCombo(ComboListResponse response) {
                // Only the combo list inside the response is passed on.
                view.showCombos(response.getCombo());
            }

            @Override
            public void completed() {
                super.completed();
            }
        });
    }

    /**
     * The response is cast to DiamondToMoneyResponse and handed to the view whole.
     */
    public void convertDiamonds(String id) {
        ApiFactory.getInstance().diamondToMoney(id, new BaseEntityObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success(Object response) {
                handleResponse((DiamondToMoneyResponse) response);
            }

            protected void handleResponse(DiamondToMoneyResponse response) {
                view.showBalance(response);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
