/*
 * Keeps one process-wide binding to RoomVoiceService for the room being entered, and holds that
 * room's id for other code to read. startService stores the enter-room response and room id, then
 * binds through the application context. The binder only arrives later in onServiceConnected, so
 * mMpSevice is null until then. unBinderService drops the connection and clears the room data,
 * while setmRoomId clears only the id.
 */
package com.live.jk.manager.room;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.live.jk.App;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.room.service.RoomVoiceService;

public class RoomServiceManager {
    private   static RoomServiceManager mSingleton;
    private RoomVoiceService.LocalBinder mMpSevice;
    private  Context mContext;
    private  boolean mIsBound;
    private EnterRoomResponse mEenterRoomResponse;
    private String mRoomId;


    public static RoomServiceManager getInstance(){
        if(mSingleton==null){
            synchronized(RoomServiceManager.class){
                if(mSingleton==null){
                    mSingleton=new RoomServiceManager();
                }
            }
        }
        return mSingleton;
    }


    private ServiceConnection serviceConnection;
    public void  startService(final Context context, final EnterRoomResponse enterRoomResponse){
            mContext=context;
            mEenterRoomResponse=enterRoomResponse;
            mRoomId=enterRoomResponse.getRoom_detail().getRoom_id();
            mIsBound=true;
            ServiceConnection previousConnection=serviceConnection;
            serviceConnection =new ServiceConnection(){

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mMpSevice= (RoomVoiceService.LocalBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
            // The new connection is bound before the previous one is unbound, so with
            // BIND_AUTO_CREATE the service keeps at least one client across the swap and is not
            // torn down between rooms.
            App.getAppContext().bindService(new Intent(App.getAppContext(), RoomVoiceService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            if(previousConnection!=null){
                App.getAppContext().unbindService(previousConnection);
            }

    }


    public void unBinderService(){
        if(serviceConnection!=null){
            boolean isService=App.getAppContext().bindService(new Intent(App.getAppContext(), RoomVoiceService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            if(isService){
                App.getAppContext().unbindService(serviceConnection);
            }
            // Nulling the connection makes a second call do nothing and makes the next
            // startService skip unbinding an old connection.
            serviceConnection=null;
            mEenterRoomResponse=null;
            mRoomId=null;
        }

    }


    public void setmRoomId() {
          this.mRoomId=null;
    }


    public String getRoomId() {
        return mRoomId;
    }
}
