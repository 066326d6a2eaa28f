/*
 * Gives a DataFragment a BasePresenter with no added requests or state.
 */
package unnamed;

import com.live.jk.broadcaster.views.fragment.DataFragment;

public class DataPresenter extends BasePresenter<DataFragment> implements IDataPresenter {
    public DataPresenter(DataFragment view) {
        super(view);
    }
}
