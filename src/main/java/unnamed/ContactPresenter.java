/*
 * Runs a contact search for a keyword and category at a page the caller chooses, wrapping the
 * request in a loading indicator and passing the results to the activity.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.message.views.activity.ContactActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.ContactResponse;

import java.util.List;

public class ContactPresenter extends BasePresenter<ContactActivity>
        implements MessageGroupMarker {

    public ContactPresenter(ContactActivity view) {
        super(view);
    }

    /**
     * No page counter is kept here, so the caller tracks paging. Success echoes the keyword and
     * category back with the data so the view can tell which query the results belong to.
     */
    public void loadContacts(final String keyword, final EContactType contactType, int page) {
        ApiFactory.getInstance()
                .getContactList(keyword, contactType, page, new BaseEntityListObserver<ContactResponse>() {
                    @Override
                    public void start() {
                        super.start();

                        view.showLoading();
                    }

                    @Override
                    public void success(List<ContactResponse> data, boolean hasData) {
                        view.showSearchResult(data, keyword, contactType);
                    }

                    @Override
                    public void completed() {
                        super.completed();

                        view.dismissLoading();
                    }
                });
    }
}
