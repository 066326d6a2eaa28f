/*
 * Requests the goods of the "headwear" category from the mall endpoint when the presenter starts.
 * The result is cast to GoodGetGoodsBean and passed to GoodsDressUpFragment.showGoods, with no
 * handling added beyond the base observer's.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.entity.GoodGetGoodsBean;
import com.live.jk.mine.views.fragment.GoodsDressUpFragment;
import com.live.jk.net.ApiFactory;

public class GoodsDressUpPresenter extends BasePresenter<GoodsDressUpFragment> implements GoodsDressUpContract {

    public GoodsDressUpPresenter(GoodsDressUpFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadGoodsHeadwear();
    }

    public void loadGoodsHeadwear() {
        // The second argument selects the category. A response of any other type would fail the
        // cast in success.
        ApiFactory.getInstance().getGoodGetGoods("mall", "headwear", new BaseEntityObserver() {
            @Override
            public void success(Object t) {
                handleGoods((GoodGetGoodsBean) t);
            }

            protected void handleGoods(GoodGetGoodsBean bean) {
                view.showGoods(bean);
            }
        });
    }

}
