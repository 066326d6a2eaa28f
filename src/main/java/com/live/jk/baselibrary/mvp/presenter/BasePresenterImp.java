package com.live.jk.baselibrary.mvp.presenter;

/**
 * The older presenters' base: the app's presenter base (the view it holds, start) under the
 * older contracts' type.
 */
public abstract class BasePresenterImp<V> extends unnamed.BasePresenter<V> implements BasePresenter {

    public BasePresenterImp(V view) {
        super(view);
    }
}
