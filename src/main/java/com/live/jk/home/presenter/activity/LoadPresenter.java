/*
 * Searches music by keyword through ApiFactory and forwards each result, or the failure, to the
 * LoadMusicActivity view.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.home.contract.activity.LoadContract;
import com.live.jk.home.entity.MusicBean;
import com.live.jk.home.views.activity.LoadMusicActivity;
import com.live.jk.net.ApiFactory;

import unnamed.BasePresenter;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class LoadPresenter extends BasePresenter<LoadMusicActivity> implements LoadContract.Presenter {

    public LoadPresenter(LoadMusicActivity view) {
        super(view);
    }

    /**
     * Observer is used directly, so there are no start or completed hooks and no loading
     * indicator.
     */
    @Override
    public void autoMusicList(String keyword) {

        // Each emitted MusicBean goes to autoMusicSuccess; any error ends in autoMusicError
        // without the Throwable, so the view cannot tell failure causes apart.
        ApiFactory.getInstance().musicList(keyword,
                new Observer<MusicBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MusicBean value) {
                        view.autoMusicSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.autoMusicError();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
