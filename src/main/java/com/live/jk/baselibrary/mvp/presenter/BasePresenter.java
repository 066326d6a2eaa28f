package com.live.jk.baselibrary.mvp.presenter;

/**
 * What every presenter of the older contracts (*.contract.*Contract.Presenter) is.
 */
public interface BasePresenter {
}
