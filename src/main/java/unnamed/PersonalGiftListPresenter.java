/*
 * Binds a PersonalGiftListActivity to BasePresenter and adds no requests, fields or lifecycle
 * overrides.
 */
package unnamed;

import com.live.jk.broadcaster.views.activity.PersonalGiftListActivity;

public class PersonalGiftListPresenter extends BasePresenter<PersonalGiftListActivity> implements IPersonalGiftListPresenter {
    public PersonalGiftListPresenter(PersonalGiftListActivity view) {
        super(view);
    }
}
