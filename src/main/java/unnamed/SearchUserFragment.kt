/*
 * Lists users found by keyword, pages more in on load-more, and lets the user follow or unfollow
 * each one from its row. The host starts a search through loadUsers. onLoadMore reuses the stored
 * keyword with the next page, and each result either replaces or extends the adapter's list. A tap
 * on one of a row's three registered status views calls the follow or unfollow API; on success
 * that row's status is changed in place and the row is rebound. A tap elsewhere on the row opens
 * the user's profile, and the hosting SearchActivity shows loading around each follow request.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.jk.R
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver
import com.live.jk.baselibrary.net.observer.BaseObserver
import com.live.jk.broadcaster.views.activity.PersonalActivity
import com.live.jk.broadcaster.views.activity.SearchActivity
import com.live.jk.manager.user.EContactType
import com.live.jk.net.ApiFactory
import com.live.jk.net.response.SearchUserResponse
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

open class SearchUserFragment : Fragment(), OnItemChildClickListener, OnItemClickListener, OnLoadMoreListener {
    lateinit var recyclerView: RecyclerView
    lateinit var smartRefreshLayout: SmartRefreshLayout

    private var page = 1
    private var keyword: String? = null

    /**
     * A new adapter is created in every onCreateView. Until then it is unset, which is why
     * loadUsers and onItemChildClick check isInitialized.
     */
    private lateinit var searchUserAdapter: SearchUserAdapter2

    /**
     * The host activity, used only to show and dismiss loading around follow and unfollow
     * requests.
     */
    private var activity: SearchActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_search_user, container, false)

        recyclerView = view.findViewById(R.id.rv_search)
        smartRefreshLayout = view.findViewById(R.id.srl_search)

        val data: MutableList<SearchUserResponse> = ArrayList()
        searchUserAdapter = SearchUserAdapter2(data)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView = view.findViewById(R.id.rv_search)
        smartRefreshLayout = view.findViewById(R.id.srl_search)

        if (this::searchUserAdapter.isInitialized) {
            recyclerView.adapter = searchUserAdapter
            // Registers the three status views, so taps on them reach onItemChildClick rather than
            // onItemClick.
            searchUserAdapter.addChildClickViewIds(R.id.ll_friend_search, R.id.ll_attention_search, R.id.ll_no_attention_search)
            searchUserAdapter.setOnItemChildClickListener(this)
            searchUserAdapter.setOnItemClickListener(this)
        }

        smartRefreshLayout.setOnLoadMoreListener(this)
        // The cast requires SearchActivity as host; any other activity throws ClassCastException
        // here.
        activity = getActivity() as SearchActivity

        val emptyView = layoutInflater.inflate(R.layout.default_empty_view, container, false)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tv_empty)
        tvEmpty.text = resources.getString(R.string.no_data)
        if (this::searchUserAdapter.isInitialized) {
            searchUserAdapter.setEmptyView(emptyView)
        }

        return view
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadUsers(true, page, keyword!!)
    }

    fun loadUsers(isLoadMore: Boolean, page: Int, keyword: String) {
        this.keyword = keyword
        // The counter is set on load-more too; onLoadMore has already made it equal to page.
        this.page = page
        ApiFactory.getInstance().searchUser(keyword, page, object : BaseEntityListObserver<SearchUserResponse>() {
            override fun success(searchUserResponses: MutableList<SearchUserResponse>?, hasMore: Boolean) {
                if (isLoadMore) {
                    if (searchUserResponses != null) {
                        if (this@SearchUserFragment::searchUserAdapter.isInitialized && searchUserAdapter != null) {
                            searchUserAdapter.addData(searchUserResponses)
                        }
                    }
                } else {
                    if (this@SearchUserFragment::searchUserAdapter.isInitialized && searchUserAdapter != null) {
                        searchUserAdapter.setNewInstance(searchUserResponses)
                    }
                }

                // Guards against a response that arrives before the view was created.
                if (this@SearchUserFragment::smartRefreshLayout.isInitialized) {
                    smartRefreshLayout.finishLoadMore()
                }
            }

            override fun error() {
                // Rolls back onLoadMore's advance: a failed page 2 sets the counter to 1, so the
                // next load-more asks for page 2 again.
                if (isLoadMore) this@SearchUserFragment.page = page - 1
                if (this@SearchUserFragment::smartRefreshLayout.isInitialized) {
                    smartRefreshLayout.finishLoadMore()
                }
            }
        })
    }

    /**
     * The friend and attention views unfollow. Any other registered view, which leaves only
     * ll_no_attention_search, follows.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (this::searchUserAdapter.isInitialized) {
            val searchUserResponse = searchUserAdapter.data[position]
            if (view.id == R.id.ll_friend_search || view.id == R.id.ll_attention_search) {
                cancelAttentionUser(searchUserResponse, position)
            } else {
                attentionUser(searchUserResponse, position)
            }
        }
    }

    /**
     * 关注
     */
    private fun attentionUser(response: SearchUserResponse, position: Int) {
        // showLoading runs on start and dismissLoading on completed. Only success touches the row,
        // so a failed request leaves its status unchanged.
        ApiFactory.getInstance().attention(response.user_id, object : BaseObserver() {
            override fun start() {
                super.start()
                activity?.showLoading()
            }

            override fun success() {
                updateStatusAfterAttention(response, position)
            }

            override fun completed() {
                super.completed()
                activity?.dismissLoading()
            }
        })
    }

    /**
     * 取消关注
     */
    private fun cancelAttentionUser(response: SearchUserResponse, position: Int) {
        ApiFactory.getInstance().cancelAttention(response.user_id, object : BaseObserver() {
            override fun start() {
                super.start()
                activity?.showLoading()
            }

            override fun success() {
                updateStatusAfterCancel(response, position)
            }

            override fun completed() {
                super.completed()
                activity?.dismissLoading()
            }
        })
    }

    /**
     * Opens PersonalActivity with the tapped user's id under extra key "0x001". This listener is
     * only set in onCreateView, after the adapter exists.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(context, PersonalActivity::class.java)
        intent.putExtra("0x001", searchUserAdapter.data[position].user_id)
        startActivity(intent)
    }

    /**
     * Mutates the row's own response object, then rebinds that position. CONTACT_FANS_TYPE becomes
     * CONTACT_FRIEND_TYPE, and any other status becomes CONTACT_ATTENTION_TYPE.
     */
    fun updateStatusAfterAttention(response: SearchUserResponse, position: Int) {
        if (EContactType.getContactType(response.status) == EContactType.CONTACT_FANS_TYPE) {
            response.status = EContactType.CONTACT_FRIEND_TYPE.typeKey
        } else {
            response.status = EContactType.CONTACT_ATTENTION_TYPE.typeKey
        }
        searchUserAdapter.notifyItemChanged(position)
    }

    /**
     * Reverse of updateStatusAfterAttention: CONTACT_FRIEND_TYPE drops to CONTACT_FANS_TYPE, and
     * any other status drops to CONTACT_NULL_TYPE. The position is the one captured at click time.
     */
    fun updateStatusAfterCancel(response: SearchUserResponse, position: Int) {
        if (EContactType.getContactType(response.status) == EContactType.CONTACT_FRIEND_TYPE) {
            response.status = EContactType.CONTACT_FANS_TYPE.typeKey
        } else {
            response.status = EContactType.CONTACT_NULL_TYPE.typeKey
        }
        searchUserAdapter.notifyItemChanged(position)
    }
}
