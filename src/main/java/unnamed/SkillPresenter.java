package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.broadcaster.entity.SkillBean;
import com.live.jk.broadcaster.views.fragment.SkillFragment;
import com.live.jk.net.ApiFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the skill of the user whose profile is shown.
 */
public class SkillPresenter extends BasePresenter<SkillFragment> {
    public SkillPresenter(SkillFragment view) {
        super(view);
    }

    /**
     * The server answers one skill; it is handed to the view as a one-item list.
     */
    public void loadSkills(String userId) {
        ApiFactory.getInstance().skillList(userId, new BaseEntityObserver<SkillBean>() {
            @Override
            protected void success(SkillBean skillBean) {
                List<SkillBean> list = new ArrayList<>();
                list.add(skillBean);
                view.addSkills(list);
            }
        });
    }
}
