/*
 * Binds CertStatusActivity to the presenter base and adds no behaviour of its own.
 */
package unnamed;

import com.live.jk.mine.views.activity.CertStatusActivity;

public class CertStatusPresenter extends BasePresenter<CertStatusActivity> implements CertStatusContract {
    public CertStatusPresenter(CertStatusActivity view) {
        super(view);
    }
}
