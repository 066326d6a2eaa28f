/*
 * Requests the goods of the "wave" category from the mall endpoint when the presenter starts. The
 * result is cast to GoodGetGoodsBean and passed to GoodsLightWaveFragment.showGoods, with no
 * handling added beyond the base observer's.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.entity.GoodGetGoodsBean;
import com.live.jk.mine.views.fragment.GoodsLightWaveFragment;
import com.live.jk.net.ApiFactory;

public class GoodsLightWavePresenter extends BasePresenter<GoodsLightWaveFragment> implements GoodsLightWaveContract {

    public GoodsLightWavePresenter(GoodsLightWaveFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadGoodsWave();
    }

    public void loadGoodsWave() {
        // The second argument selects the category. A response of any other type would fail the
        // cast in success.
        ApiFactory.getInstance().getGoodGetGoods("mall", "wave", new BaseEntityObserver() {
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
