/*
 * Requests the goods of the "effect" category from the mall endpoint when the presenter starts.
 * The result is cast to GoodGetGoodsBean and passed to GoodsEffectFragment.showGoods, with no
 * handling added beyond the base observer's.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.entity.GoodGetGoodsBean;
import com.live.jk.mine.views.fragment.GoodsEffectFragment;
import com.live.jk.net.ApiFactory;

public class GoodsEffectPresenter extends BasePresenter<GoodsEffectFragment> implements GoodsEffectContract {

    public GoodsEffectPresenter(GoodsEffectFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadGoodsEffect();
    }

    public void loadGoodsEffect() {
        // The second argument selects the category. A response of any other type would fail the
        // cast in success.
        ApiFactory.getInstance().getGoodGetGoods("mall", "effect", new BaseEntityObserver() {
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
