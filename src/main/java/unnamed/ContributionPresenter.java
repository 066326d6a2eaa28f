/*
 * Ties a ContributionActivity to BasePresenter under the ICloseListPresenter role and adds no
 * behavior.
 */
package unnamed;

import com.live.jk.home.views.activity.ContributionActivity;

public class ContributionPresenter extends BasePresenter<ContributionActivity> implements ICloseListPresenter {
    public ContributionPresenter(ContributionActivity view) {
        super(view);
    }
}
