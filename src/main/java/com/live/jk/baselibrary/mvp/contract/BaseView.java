package com.live.jk.baselibrary.mvp.contract;

/**
 * What every view of the older contracts (*.contract.*Contract.View) is; P is its presenter.
 */
public interface BaseView<P> {
}
