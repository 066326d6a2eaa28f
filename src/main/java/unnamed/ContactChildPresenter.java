/*
 * Keeps one paged contact list in step with the server for a single contact category, and lets the
 * user follow or unfollow a listed contact. refresh restarts at page one and replaces the view's
 * list, while loadMore appends the next page. Both requests read the category set through
 * setContactType and the page counter inherited from the base presenter. The follow and unfollow
 * calls hand the contact and its row position back to the view so it can update that row.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.message.views.fragment.ContactChildFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.ContactResponse;

import java.util.List;

public class ContactChildPresenter extends BasePresenter<ContactChildFragment>
        implements MessageTypeMarker {

    /**
     * Category sent with every list request; it is only set through setContactType, so that call
     * must come before refresh or loadMore.
     */
    private EContactType contactType;

    public ContactChildPresenter(ContactChildFragment view) {
        super(view);
    }

    public void setContactType(EContactType contactType) {
        this.contactType = contactType;
    }

    public void refresh() {
        // Resetting to page one means the result replaces the list, so a failed request shows an
        // empty state through showContacts(null) rather than leaving stale rows.
        this.page = 1;

        // The keyword argument is null, so this always fetches the unfiltered list for the
        // category.
        ApiFactory.getInstance()
                .getContactList(null, this.contactType, this.page, new BaseEntityListObserver<ContactResponse>() {
                    @Override
                    public void success(List<ContactResponse> data, boolean hasData) {
                        view.showContacts(data);
                    }

                    @Override
                    public void error() {
                        super.error();

                        view.showContacts(null);
                    }
                });
    }

    public void loadMore() {
        // The counter moves forward before the request is sent; from page 3 this requests page 4.
        this.page++;

        ApiFactory.getInstance()
                .getContactList(null, this.contactType, this.page, new BaseEntityListObserver<ContactResponse>() {
                    @Override
                    public void success(List<ContactResponse> data, boolean hasData) {
                        view.showMoreContacts(data, hasData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls the counter back after a failure, so from page 3 a failed request
                        // for page 4 returns it to 3 and the next loadMore asks for page 4 again.
                        --page;

                        view.showMoreContacts(null, true);
                    }
                });
    }

    /**
     * The loading indicator opens in start and closes in completed, and followContact runs only on
     * success, receiving the same contact and position the caller passed in.
     */
    public void attentionUser(final ContactResponse contact, final int position) {
        ApiFactory.getInstance()
                .attention(contact.getUser_id(), new BaseObserver() {
                    @Override
                    public void start() {
                        super.start();

                        view.showLoading();
                    }

                    @Override
                    public void success() {
                        view.followContact(contact, position);
                    }

                    @Override
                    public void completed() {
                        super.completed();

                        view.dismissLoading();
                    }
                });
    }

    /**
     * Same pattern as attentionUser, except that success calls unfollowContact instead.
     */
    public void cancelAttentionUser(final ContactResponse contact, final int position) {
        ApiFactory.getInstance()
                .cancelAttention(contact.getUser_id(), new BaseObserver() {
                    @Override
                    public void start() {
                        super.start();

                        view.showLoading();
                    }

                    @Override
                    public void success() {
                        view.unfollowContact(contact, position);
                    }

                    @Override
                    public void completed() {
                        super.completed();

                        view.dismissLoading();
                    }
                });
    }
}
