/*
 * Shows a paged list of rooms found by keyword and lets the user enter one. The host starts a
 * search with loadRooms(false, …), which stores the keyword and page. Later load-more gestures
 * reach onLoadMore, which advances the page and appends the next response. Tapping a row joins
 * that room through RoomBaseNew; if the user is already in a different room, they must confirm a
 * dialog and leave it first.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.jk.R
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver
import com.live.jk.baselibrary.net.observer.BaseObserver
import com.live.jk.manager.room.RoomBaseNew
import com.live.jk.manager.zego.ZGManager
import com.live.jk.net.ApiFactory
import com.live.jk.net.response.HomeRoomResponse
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class SearchRoomFragment : Fragment(), OnLoadMoreListener {
    /**
     * Built on first use, so a loadRooms call made before onCreateView still has an adapter to
     * fill; it starts with an empty list.
     */
    private val searchRoomAdapter: SearchRoomAdapter by lazy {
        val data: MutableList<HomeRoomResponse> = ArrayList()
        SearchRoomAdapter(R.layout.search_room_item, data)
    }

    lateinit var recyclerView: RecyclerView
    lateinit var smartRefreshLayout: SmartRefreshLayout

    /**
     * Load-more counter. It is incremented before each request, so the first load-more asks for
     * page 2. A failed load-more sets it back, so the next one asks for that page again.
     */
    private var page = 1
    /**
     * Set by every loadRooms call. onLoadMore reuses it, so loadRooms must run first, because
     * keyword!! throws while it is null.
     */
    private var keyword: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_search_user, container, false)
        recyclerView = view.findViewById(R.id.rv_search)
        smartRefreshLayout = view.findViewById(R.id.srl_search)
        smartRefreshLayout.setOnLoadMoreListener(this)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = searchRoomAdapter
        searchRoomAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // No current room, or the tapped room is the current one, leads straight to
                // joinRoom; only a different room goes through the leave dialog.
                if (RoomBaseNew.getInstance().roomId != null) {
                    if (!searchRoomAdapter.data[position].room_id.equals(RoomBaseNew.getInstance().roomId)) {
                        val tappedRoomId = searchRoomAdapter.data[position].room_id
                        val dialog = CommonDialog(context!!)
                        dialog.setContent("是否退出当前房间?")
                        dialog.setConfirmListener(object : CommonDialog.ConfirmListener {
                            override fun confirm() {
                                // Only success is overridden, so the local teardown and the new
                                // join happen only after leaveRoom succeeds.
                                ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().roomId, object : BaseObserver() {
                                    override fun success() {
                                        // Teardown order: restart the heartbeat with "0", stop
                                        // publishing and log out of the Zego room, then clear the
                                        // minimize flag and the stored room id before joining.
                                        HeartbeatManager.stopHeartbeat()
                                        HeartbeatManager.startHeartbeat("0")
                                        ZGManager.getInstance().zegoLiveRoom.stopPublishing()
                                        ZGManager.getInstance().loginOutRoom()
                                        RoomBaseNew.getInstance().setMinimize(false)
                                        RoomBaseNew.getInstance().setRoomId()
                                        // The room id was taken from the tapped row at click time,
                                        // before the network round trip.
                                        RoomBaseNew.getInstance().joinRoom(tappedRoomId)
                                    }
                                })
                            }
                        })
                        dialog.show()
                    } else {
                        RoomBaseNew.getInstance().joinRoom(searchRoomAdapter.data[position].room_id)
                    }
                } else {
                    RoomBaseNew.getInstance().joinRoom(searchRoomAdapter.data[position].room_id)
                }
            }
        })

        // The empty view shows the no_data string whenever the adapter list is empty, including a
        // search that returned nothing.
        val emptyView = layoutInflater.inflate(R.layout.default_empty_view, container, false)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tv_empty)
        tvEmpty.text = resources.getString(R.string.no_data)
        searchRoomAdapter.setEmptyView(emptyView)

        return view
    }

    /**
     * The caller chooses the page. When isLoadMore is false, the list is replaced with the
     * response. When it is true, the response is appended if it is non-null.
     */
    fun loadRooms(isLoadMore: Boolean, page: Int, keyword: String) {
        this.keyword = keyword
        // Only a fresh search resets the counter. On load-more it stays as onLoadMore already
        // advanced it.
        if (!isLoadMore) this.page = page
        ApiFactory.getInstance().getHomeRoomList(page, keyword, object : BaseEntityListObserver<HomeRoomResponse>() {
            override fun success(homeRoomResponses: MutableList<HomeRoomResponse>?, hasMore: Boolean) {
                if (isLoadMore) {
                    if (homeRoomResponses != null) {
                        searchRoomAdapter.addData(homeRoomResponses)
                    }
                } else {
                    // setNewInstance replaces the whole list, so a new keyword drops the previous
                    // search's rows.
                    searchRoomAdapter.setNewInstance(homeRoomResponses)
                }
                // The response can arrive before onCreateView has set the layout, so the check
                // avoids reading an unset lateinit.
                if (this@SearchRoomFragment::smartRefreshLayout.isInitialized) {
                    smartRefreshLayout.finishLoadMore()
                }
            }

            override fun error() {
                // page is the parameter here: a failed request for page 3 sets the counter to 2,
                // and the next onLoadMore asks for 3 again.
                if (isLoadMore) this@SearchRoomFragment.page = page - 1
                if (this@SearchRoomFragment::smartRefreshLayout.isInitialized) {
                    smartRefreshLayout.finishLoadMore()
                }
            }
        })
    }

    /**
     * Advances the counter before the request, for example from 1 to 2 after the first search.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadRooms(true, page, keyword!!)
    }
}
