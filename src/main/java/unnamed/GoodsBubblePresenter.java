/*
 * Requests the goods of the "bubble" category from the mall endpoint when the presenter starts.
 * The result is cast to GoodGetGoodsBean and passed to GoodsBubbleFragment.showGoods, with no
 * handling added beyond the base observer's.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.entity.GoodGetGoodsBean;
import com.live.jk.mine.views.fragment.GoodsBubbleFragment;
import com.live.jk.net.ApiFactory;

public class GoodsBubblePresenter extends BasePresenter<GoodsBubbleFragment> implements GoodsBubbleContract {

    public GoodsBubblePresenter(GoodsBubbleFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadGoodsBubbles();
    }

    public void loadGoodsBubbles() {
        // The second argument selects the category. A response of any other type would fail the
        // cast in success.
        ApiFactory.getInstance().getGoodGetGoods("mall", "bubble", new BaseEntityObserver() {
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
