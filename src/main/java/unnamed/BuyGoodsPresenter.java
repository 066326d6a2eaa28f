/*
 * Fetches the current user's info and hands it to BuyGoodsActivity through openDressUp. start adds
 * nothing beyond the base behaviour, so the request runs only when loadUserInfo is called.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.mine.views.activity.BuyGoodsActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.UserInfoResponse;

public class BuyGoodsPresenter extends BasePresenter<BuyGoodsActivity> implements BuyGoodsContract {
    public BuyGoodsPresenter(BuyGoodsActivity view) {
        super(view);
    }


    @Override
    public void start() {
        super.start();
    }

    public void loadUserInfo() {
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver() {
            @Override
            public void success(Object response) {
                 // The untyped result is cast to UserInfoResponse; any other type would throw
                 // ClassCastException here.
                 handleUserInfo((UserInfoResponse) response);
            }

            protected void handleUserInfo(UserInfoResponse response){
                view.openDressUp(response);
            }
        });
    }

}
