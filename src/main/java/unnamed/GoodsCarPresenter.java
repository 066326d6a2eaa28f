/*
 * Requests the goods of the "car" category from the mall endpoint as soon as the presenter starts.
 * The result is cast to GoodGetGoodsBean and handed unchanged to GoodsCarFragment.showGoods.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.entity.GoodGetGoodsBean;
import com.live.jk.mine.views.fragment.GoodsCarFragment;
import com.live.jk.net.ApiFactory;

public class GoodsCarPresenter extends BasePresenter<GoodsCarFragment> implements GoodsCarContract {

    public GoodsCarPresenter(GoodsCarFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadGoodsCar();
    }

    public void loadGoodsCar() {
        // Only the category string differs from the other goods presenters' requests. Failures are
        // left entirely to the base observer.
        ApiFactory.getInstance().getGoodGetGoods("mall", "car", new BaseEntityObserver() {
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
