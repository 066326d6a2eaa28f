package unnamed;

import com.live.jk.broadcaster.entity.SkillBean;

import java.util.List;

/**
 * View side of the skill page: SkillPresenter hands it the user's skills.
 */
public interface SkillView extends BasePermissionView {

    void addSkills(List<SkillBean> list);
}
