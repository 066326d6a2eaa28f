/*
 * Gives BaseActivity the activity_login_onekey layout and a LoginOneKeyPresenter built around this
 * activity.
 */
package com.live.jk.login.views.activity

import com.live.jk.R
import com.live.jk.baselibrary.baseUI.BaseActivity
import unnamed.LoginOneKeyPresenter

class LoginOneKeyActivity : BaseActivity<LoginOneKeyPresenter>() {

    /**
     * Each call builds a new presenter, since createPresenter caches nothing.
     */
    override fun initPresenter() = createPresenter()

    override fun setLayoutRes() = R.layout.activity_login_onekey

    fun createPresenter(): LoginOneKeyPresenter {
        return LoginOneKeyPresenter(this)
    }

}
