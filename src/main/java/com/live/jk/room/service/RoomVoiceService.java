/*
 * Background service that follows the audio room's stream list and microphone capture level, and
 * turns room callbacks into playback changes, mic-seat updates and event-bus messages. onCreate
 * registers this object as both the Zego room callback and the sound-level callback, then starts
 * the monitor. onDestroy unregisters both and empties the tracked list. onStreamUpdated relays
 * each update on the event bus. For added streams it starts playback and switches on the matching
 * seat in both mic managers. For removed streams it closes the seat and, if this service was
 * tracking the stream, stops playback and its ripple.
 */
package com.live.jk.room.service;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.live.jk.manager.room.MultiMicManager;
import com.live.jk.manager.room.MultiSpeedMicManager;
import com.live.jk.manager.zego.ZGManager;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusUtil;
import unnamed.MessageEvent;

public class RoomVoiceService extends Service implements IZegoSoundLevelCallback, IZegoRoomCallback {

    /**
     * Returned to every client that binds; LocalBinder declares no members, so binding exposes no
     * methods of this service to the client.
     */
    IBinder binder = new LocalBinder();
    /**
     * IDs of streams this service started playing, in arrival order; an ID added twice is stored
     * twice, and each delete update removes only one entry.
     */
    private List<String> streamIds = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ZGManager.getInstance().getZegoLiveRoom().setZegoRoomCallback(this);
        //监听声音大小
        ZegoSoundLevelMonitor.getInstance().setCallback(this);
        ZegoSoundLevelMonitor.getInstance().start();
    }

    @Override
    public void onStreamUpdated(int updateType, ZegoStreamInfo[] streamList, String roomId) {
        // Posted before the loop, so subscribers get every raw update (event code 147369 with the
        // list and update type), whether it is an add, a delete or another type.
        EventBusUtil.post(new MessageEvent(147369,streamList,updateType));
        for (ZegoStreamInfo streamInfo:streamList){
            // 2001: stream added, 2002: stream deleted
            if (updateType == 2001) {
                ZGManager.getInstance().getZegoLiveRoom().startPlayingStream(streamInfo.streamID, null);
                MultiMicManager.getInstance().startRipple(streamInfo.streamID);
                // Both mic managers get the same ripple and mic-on calls, so the new stream is
                // reflected in whichever seat layout is in use.
                MultiMicManager.getInstance().micOn(streamInfo.streamID);
                MultiSpeedMicManager.getInstance().startRipple(streamInfo.streamID);
                MultiSpeedMicManager.getInstance().micOn(streamInfo.streamID);
                streamIds.add(streamInfo.streamID);
            } else if (updateType == 2002) {
                // The seat is closed even for a stream that was never tracked here; stopping
                // playback and the ripple happens only for IDs found in streamIds.
                MultiMicManager.getInstance().micClose(streamInfo.streamID);
                MultiSpeedMicManager.getInstance().micClose(streamInfo.streamID);
                for (String id:streamIds){
                    if (id.equals(streamInfo.streamID)){
                        ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(streamInfo.streamID);
                        MultiMicManager.getInstance().stopRipple(streamInfo.streamID);
                        MultiSpeedMicManager.getInstance().stopRipple(streamInfo.streamID);
                        // Removing while iterating works only because the loop breaks straight
                        // away; continuing the enhanced for loop after changing the list would
                        // throw ConcurrentModificationException.
                        streamIds.remove(streamInfo.streamID);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

    }

    @Override
    public void onKickOut(int i, String s, String s1) {

    }

    @Override
    public void onDisconnect(int i, String s) {

    }

    @Override
    public void onReconnect(int i, String s) {

    }

    @Override
    public void onTempBroken(int i, String s) {

    }

    @Override
    public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

    }

    public class LocalBinder extends Binder {

    }

    @Override
    public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo zegoSoundLevelInfo) {
        // Only the local capture level is relayed, as event 147370; per-stream levels delivered to
        // onSoundLevelUpdate are not forwarded.
        EventBusUtil.post(new MessageEvent(147370,zegoSoundLevelInfo));
    }

    @Override
    public void onSoundLevelUpdate(ZegoSoundLevelInfo[] zegoSoundLevelInfos) {

    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both callbacks stops the SDK from delivering room and sound-level events to
        // this destroyed instance.
        ZGManager.getInstance().getZegoLiveRoom().setZegoRoomCallback(null);
        ZegoSoundLevelMonitor.getInstance().setCallback(null);
        streamIds.clear();
    }
}
