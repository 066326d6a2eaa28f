package com.live.jk.platforms.shanyan;

/**
 * Outcome of starting the one-key login SDK.
 */
public interface InitCallback {
    void success();

    void error();
}
