/*
 * Declares the message-list screen's MVP pair. The presenter observes incoming messages and pages
 * the list through refresh and loadMore. The view receives each page, exposes the list it holds,
 * and navigates to session, notification or gift-record screens.
 */
package com.live.jk.message.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.message.entity.message.Message;

import java.util.List;

import unnamed.MessageFragmentPresenter;

public interface MessageContract {

    interface Presenter extends BasePresenter {

        void observeMessage();

        void refresh();

        void loadMore();
    }

    interface View extends BaseView<MessageFragmentPresenter> {

        void finishRefresh(List<Message> messageList);

        /**
         * isHasMore tells the view whether a further loadMore page can follow.
         */
        void finishLoadMore(List<Message> messageList, boolean isHasMore);

        List<Message> getMessageList();

        void messageListUpdate();

        void toSessionActivity(Message item);

        void toNotificationActivity(Message item);

        void toGiftRecordActivity();
    }
}
