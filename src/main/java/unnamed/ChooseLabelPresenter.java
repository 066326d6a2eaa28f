/*
 * Lets the user pick profile labels. On start it fetches label strings, wraps each one in a
 * ChooseLabelEntity and shows them. submitLabels joins the checked labels into one string and
 * saves it through the profile edit call. The saved string goes back to the view once the server
 * accepts it.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.mine.entity.ChooseLabelEntity;
import com.live.jk.mine.views.activity.ChooseLabelActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.LabelListObserver;

import java.util.ArrayList;
import java.util.List;

public class ChooseLabelPresenter extends BasePresenter<ChooseLabelActivity> implements ChooseLabelContract {
    public ChooseLabelPresenter(ChooseLabelActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadLabels();
    }

    public void loadLabels() {
        ApiFactory.getInstance().getLabelList(new LabelListObserver<String>() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success(List<String> response) {
                // Each string becomes one entity, and the server's order is kept.
                List<ChooseLabelEntity> list = new ArrayList<>();
                for (String str : response) {
                    list.add(new ChooseLabelEntity(str));
                }
                view.showLabels(list);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    public void submitLabels(List<ChooseLabelEntity> chooseLabels) {
        // At least one label must be checked. This also keeps the builder below non-empty, so
        // trimming its last character is defined.
        if (!hasCheckedLabel(chooseLabels)) {
            ToastUtil.logInfo("请先选择形象标签");
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Each checked value gets a trailing "|". For example, with A and C checked the builder
        // holds "A|C|", which is trimmed to "A|C".
        for (int i = 0; i < chooseLabels.size(); i++) {
            ChooseLabelEntity labelEntity = chooseLabels.get(i);
            if (labelEntity.isChecked()) {
                builder.append(labelEntity.getLabelValue()).append("|");
            }
        }
        final String labelValues = builder.substring(0, builder.length() - 1);
        // Only the eighth edit argument is set; all the others are null.
        ApiFactory.getInstance().edit(null, null, null, null, null, null, null, labelValues, null, null, null, null, new BaseObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                view.returnResult(labelValues);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    /**
     * Returns true at the first checked label; an empty list gives false.
     */
    public boolean hasCheckedLabel(List<ChooseLabelEntity> labels) {
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).isChecked()) {
                return true;
            }
        }
        return false;
    }
}
