/*
 * Presenter tied to LoginOneKeyActivity, adding no members to BasePresenter or AnnotatedContract.
 */
package unnamed

import com.live.jk.login.views.activity.LoginOneKeyActivity

class LoginOneKeyPresenter(view: LoginOneKeyActivity) : BasePresenter<LoginOneKeyActivity>(view), AnnotatedContract
