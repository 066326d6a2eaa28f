/*
 * Wraps one ZegoLiveRoom object as an audio room client that logs in as an audience member,
 * publishes one audio stream and plays the streams of others, either on its own or only on
 * explicit app calls, depending on the two manual flags. After a successful initWithAppId the
 * inner DelegateImpl receives every SDK callback, drops events for other rooms or untracked
 * streams, and forwards the rest to whichever app delegates are set. Shared state is the joined
 * roomId, the publishStreamId (null when nothing is published), the playStreamSet of tracked play
 * streams, the failedPlayStreamSet of streams whose play failed in a restartable way, and the last
 * publish state code. Login, switch, logout, disconnect and unInit each reset parts of that state.
 * setManualPublish must be called before loginRoom to stop the automatic publish there, and
 * setUser should come first because generated stream IDs embed its userId.
 */
package com.zego.zegoaudioroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zego.zegoaudioroom.callback.ZegoBigRoomMessageDelegate;
import com.zego.zegoaudioroom.callback.ZegoCustomCommandDelegate;
import com.zego.zegoaudioroom.callback.ZegoRoomMessageDelegate;
import com.zego.zegoavkit2.ZegoStreamExtraPlayInfo;
import com.zego.zegoavkit2.entities.ZegoStreamRelayCDNInfo;
import com.zego.zegoavkit2.error.ZegoError;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoAVEngineCallback;
import com.zego.zegoliveroom.callback.IZegoAudioPrepCallback;
import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback2;
import com.zego.zegoliveroom.callback.IZegoAudioRouteCallback;
import com.zego.zegoliveroom.callback.IZegoDeviceEventCallback;
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherExCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoNetTypeCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoExtPrepSet;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class ZegoAudioRoom {

	/**
	 * The SDK object every control call is forwarded to; created in the constructor, so it exists
	 * before initWithAppId and is not released by unInit.
	 */
	private ZegoLiveRoom mZegoLiveRoom;

	/**
	 * When false, loginRoom and switchRoom start publishing on their own and the public
	 * startPublish and stopPublish refuse to run; unInit sets it back to false.
	 */
	private boolean manualPublish = false;
	/**
	 * When false, each stream announced by login or a stream-add event is played at once and
	 * stopped on delete; startPlay and stopPlay refuse to run unless it is true.
	 */
	private boolean manualPlay = false;

	/**
	 * Last state code reported by onPublishStateUpdate for the current publish stream; set to -1
	 * on reset and read by restartPublishStream to decide whether republishing is allowed.
	 */
	private int currentPublishStateCode = -1;

	/**
	 * Static, so every instance shares it; set by setUser and embedded in generated publish stream
	 * IDs.
	 */
	private static String currentUserId;
	/**
	 * Room that kick-out, disconnect and stream updates are filtered against; assigned before the
	 * login request so events arriving during login already match.
	 */
	private String roomId;
	/**
	 * Stream this client publishes, or null when none; the null check guards startPublish and
	 * stopPublish, and publish callbacks for any other ID are ignored.
	 */
	private String publishStreamId;

	/**
	 * Streams being played or tracked, keyed by stream ID; only keys in this map get play state
	 * and play quality events forwarded.
	 */
	private HashMap<String, ZegoAudioStreamEx> playStreamSet;
	/**
	 * Streams whose last play state was a nonzero, restartable error; only the keys are read, the
	 * value is always true, and restartPlayStream works only for keys present here.
	 */
	private HashMap<String, Boolean> failedPlayStreamSet;

	/**
	 * Posts work to the main thread; used for login completion and for stream-add notifications
	 * that come from a login result.
	 */
	private Handler mUIHandler = new Handler(Looper.getMainLooper());

	private ZegoAudioRoomDelegate mAudioRoomDelegate;
	private ZegoAudioLiveEventDelegate mAudioLiveEventDelegate;
	private ZegoAudioDeviceEventDelegate mAudioDeviceEventDelegate;

	private ZegoAudioLivePublisherDelegate mAudioLivePublisherDelegate;
	private ZegoAudioLivePublisherExDelegate mAudioLivePublisherExDelegate;

	private ZegoAudioLiveRecordDelegate mAudioLiveRecordDelegate;

	private ZegoAudioLivePlayerDelegate mAudioLivePlayerDelegate;

	private ZegoAudioPrepareDelegate mAudioLivePrepareDelegate;

	private ZegoAudioAVEngineDelegate mAudioAVEngineDelegate;

	private ZegoAudioRouteDelegate mAudioRouteDelegate;

	private ZegoNetTypeDelegate mNetTypeDelegate;

	public static int ERROR_OUT_OF_MAX_PLAY_CHANNEL_COUNT = 268435457;

	/**
	 * Single receiver for all the SDK callback interfaces: most handlers read the app delegate
	 * field into a local once, so the null check and the call see the same reference, then forward
	 * the event, converting entities where needed. Handlers with empty bodies ignore video and
	 * join-live events.
	 */
	class DelegateImpl implements IZegoDeviceEventCallback, IZegoAVEngineCallback, IZegoAudioRecordCallback2,
			                              IZegoLiveEventCallback,
			                              IZegoRoomCallback, IZegoLivePlayerCallback2,
			                              IZegoLivePublisherCallback, IZegoLivePublisherExCallback,
	                                      IZegoAudioPrepCallback, IZegoAudioRouteCallback,
										  IZegoIMCallback, IZegoNetTypeCallback
	{

		private DelegateImpl() {
		}

		@Override
		public void onAVEngineStart() {
			ZegoAudioAVEngineDelegate engineDelegate = mAudioAVEngineDelegate;
			if (null != engineDelegate) {
				engineDelegate.onAVEngineStart();
			}
		}

		@Override
		public void onAVEngineStop() {
			ZegoAudioAVEngineDelegate engineDelegate = mAudioAVEngineDelegate;
			if (null != engineDelegate) {
				engineDelegate.onAVEngineStop();
			}
		}

		@Override
		public void onKickOut(int reason, String roomId, String customReason) {
			// A kick-out for any room other than the joined one is dropped; after the check
			// this.roomId equals the incoming roomId.
			if (!TextUtils.equals(roomId, ZegoAudioRoom.this.roomId)) {
				return;
			}
			ZegoAudioRoomDelegate roomDelegate = mAudioRoomDelegate;
			if (null != roomDelegate) {
				roomDelegate.onKickOut(reason, ZegoAudioRoom.this.roomId, customReason);
			}
		}

		@Override
		public void onCaptureAudioFirstFrame() {
		}

		@Override
		public void onCaptureVideoFirstFrame() {

		}

		@Override
		public void onCaptureVideoSizeChangedTo(int width, int height) {

		}


		@Override
		public void onDisconnect(int errorCode, String roomId) {
			if (!TextUtils.equals(roomId, ZegoAudioRoom.this.roomId)) {
				return;
			}
			// Both stream sets are emptied before the delegate is told, so no play events are
			// forwarded until streams are tracked again; publishStreamId keeps its value.
			playStreamSet.clear();
			failedPlayStreamSet.clear();
			ZegoAudioRoomDelegate roomDelegate = mAudioRoomDelegate;
			if (null != roomDelegate) {
				roomDelegate.onDisconnect(errorCode, ZegoAudioRoom.this.roomId);
			}
		}

		@Override
		public void onReconnect(int errorCode, String roomId) {

		}

		@Override
		public void onTempBroken(int errorCode, String roomId) {

		}

		@Override
		public void onStreamUpdated(int type, ZegoStreamInfo[] streamInfos,  String roomId) {
			if (!TextUtils.equals(roomId, ZegoAudioRoom.this.roomId)) {
				return;
			}
			// 2001: stream added, otherwise deleted
			if (type == 2001) {
				onStreamAdd(streamInfos);
			} else {
				onStreamDelete(streamInfos);
			}
		}

		@Override
		public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamInfos, String roomId) {
			// Unlike the room-scoped handlers this one does not check roomId; each ZegoStreamInfo
			// becomes a new ZegoAudioStream at the same index.
			ZegoAudioRoomDelegate roomDelegate = mAudioRoomDelegate;

			if (null != roomDelegate) {
				ZegoAudioStream[] audioStreams = new ZegoAudioStream[streamInfos.length];
				for (int i = 0; i < streamInfos.length; i++) {
					ZegoAudioStream _audioStream = new ZegoAudioStream();
					_audioStream.setExtraInfo(streamInfos[i].extraInfo);
					_audioStream.setStreamId(streamInfos[i].streamID);
					_audioStream.setUserId(streamInfos[i].userID);
					_audioStream.setUserName(streamInfos[i].userName);
					_audioStream.setStreamNId(streamInfos[i].streamNID);

					audioStreams[i] = _audioStream;
				}
				roomDelegate.onStreamExtraInfoUpdated(audioStreams, roomId);

			}

		}

		@Override
		public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {
			// Forwarded for any room, with the roomID passed through unchanged.
			ZegoAudioRoomDelegate roomDelegate = mAudioRoomDelegate;
			if (null != roomDelegate) {
				roomDelegate.onRecvCustomCommand(userID, userName, content, roomID);
			}
		}

		public void onMixStreamConfigUpdate(int errorCode, String mixStreamID, HashMap<String, Object> exInfo) {

		}

		@Override
		public void onJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {

		}

		@Override
		public void onInviteJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {

		}

		@Override
		public void onRecvEndJoinLiveCommand(String userID, String userName, String roomID) {

		}

		private void onStreamAdd(ZegoStreamInfo[] streamInfos) {
			// Called with sync_call false, so the stream-add notifications run directly on the
			// thread that delivered the SDK callback.
			HandleAddedStream(streamInfos, false);
		}

		private void onStreamDelete(ZegoStreamInfo[] streamInfos) {

			HandleDeletedStream(streamInfos);
		}

		@Override
		public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> exInfo) {
			if (!TextUtils.equals(publishStreamId, streamID)) {
				return;
			}
			// Stored before forwarding, so restartPublishStream sees the code even when no
			// publisher delegate is set.
			currentPublishStateCode = stateCode;
			ZegoAudioLivePublisherDelegate publisherDelegate = mAudioLivePublisherDelegate;
			if (null != publisherDelegate) {
				publisherDelegate.onPublishStateUpdate(stateCode, streamID, exInfo);
			}
		}

		@Override
		public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality zegoPublishStreamQuality) {
			ZegoAudioLivePublisherDelegate publisherDelegate = mAudioLivePublisherDelegate;

			if (!TextUtils.equals(publishStreamId, streamID)){
				return;
			}

			if (null != publisherDelegate) {
				publisherDelegate.onPublishQualityUpdate(streamID, zegoPublishStreamQuality);
			}
		}

		@Override
		public void onRelayCDNStateUpdate(ZegoStreamRelayCDNInfo[] list, String s) {
			// Forwarded without any filtering by stream ID.
			ZegoAudioLivePublisherExDelegate publisherExDelegate = mAudioLivePublisherExDelegate;
			if (null != publisherExDelegate) {
                publisherExDelegate.onRelayCDNStateUpdate(list, s);
            }
		}

		/**
		 * Returns null to the SDK when no publisher delegate is set or the delegate returns null;
		 * otherwise the channel count, sample rate and buffer are set on a new AuxData.
		 */
		public AuxData onAuxCallback(int dataLen) {
            ZegoAudioLivePublisherDelegate publisherDelegate = mAudioLivePublisherDelegate;
            if (null != publisherDelegate) {
                ZegoAuxData zegoAuxData = publisherDelegate.onAuxCallback(dataLen);
                if (null != zegoAuxData) {
                    AuxData auxData = new AuxData();
                    auxData.channelCount = zegoAuxData.channelCount;
                    auxData.sampleRate = zegoAuxData.sampleRate;
                    auxData.dataBuf = zegoAuxData.dataBuf;
                    return auxData;
                }
            }
			return null;
		}

		@Override
		public void onPlayStateUpdate(int stateCode, String streamId) {
			// Events for streams not in playStreamSet, such as streams removed by stopPlay, are
			// dropped.
			if (!playStreamSet.containsKey(streamId)) {
				return;
			}
			// A nonzero code that isAllowedRestartPlay accepts marks the stream as failed; code 0
			// or a non-restartable error clears the mark, so after a not-logged-in error
			// restartPlayStream refuses the stream.
			if (stateCode != 0 && isAllowedRestartPlay(stateCode)) {
				failedPlayStreamSet.put(streamId, true);
			} else {
				if (failedPlayStreamSet.containsKey(streamId)) {
					failedPlayStreamSet.remove(streamId);
				}
			}
			// The delegate gets the stored object, which carries user and extra info when the
			// stream came from a room event, or only the ID and extra play info when startPlay
			// created it and no stream-add has refreshed it yet.
			ZegoAudioStream audioStream = playStreamSet.get(streamId);
			ZegoAudioLivePlayerDelegate playerDelegate = ZegoAudioRoom.this.mAudioLivePlayerDelegate;
			if (null != playerDelegate) {
				playerDelegate.onPlayStateUpdate(stateCode, audioStream);
			}
		}

		@Override
		public void onRecvRemoteVideoFirstFrame(String s) {

		}

		@Override
		public void onRenderRemoteVideoFirstFrame(String s) {

		}

		@Override
		public void onRecvRemoteAudioFirstFrame(String streamId) {
			// Forwarded for any stream ID, tracked or not, as is the mic status update below.
			ZegoAudioLivePlayerDelegate playerDelegate = mAudioLivePlayerDelegate;
			if (null != playerDelegate) {
				playerDelegate.onRecvRemoteAudioFirstFrame(streamId);
			}
		}

		@Override
		public void onRemoteCameraStatusUpdate(String s, int i, int i1) {

		}

		@Override
		public void onRemoteMicStatusUpdate(String streamId, int currentStatus, int reason) {
			ZegoAudioLivePlayerDelegate playerDelegate = mAudioLivePlayerDelegate;
			if (null != playerDelegate) {
				playerDelegate.onRemoteMicStatusUpdate(streamId, currentStatus, reason);
			}
		}

		@Override
		public void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality zegoPlayStreamQuality) {
			// Quality is forwarded only for tracked streams.
			if (playStreamSet.containsKey(streamId)) {
				ZegoAudioLivePlayerDelegate playerDelegate = mAudioLivePlayerDelegate;
				if (null != playerDelegate) {
					playerDelegate.onPlayQualityUpdate(streamId, zegoPlayStreamQuality);
				}
			}
		}

		@Override
		public void onVideoSizeChangedTo(String s, int i, int i1) {

		}

		@Override
		public void onVideoDecoderError(int i, int i1, String s) {

		}

		@Override
		public void onLiveEvent(int eventCode, HashMap<String, String> param) {
			ZegoAudioLiveEventDelegate eventDelegate = mAudioLiveEventDelegate;

			if (null == eventDelegate) {
				return;
			}

			// Codes that ZegoAudioLiveEvent.parse does not map come back null and are dropped.
			ZegoAudioLiveEvent liveEvent = ZegoAudioLiveEvent.parse(eventCode);

			if (null == liveEvent) {
				return;
			}

			eventDelegate.onAudioLiveEvent(liveEvent, param);
		}


		@Override
		public void onDeviceError(String deviceName, int errorCode) {
			ZegoAudioDeviceEventDelegate eventDelegate = mAudioDeviceEventDelegate;


			if (null == eventDelegate) {
				return;
			}

			eventDelegate.onAudioDevice(deviceName, errorCode);
		}

		@Override
		public void onAudioRecordCallback(byte[] bytes, int len, int samplingRate, int channelCount, int bitDepth) {
			ZegoAudioLiveRecordDelegate recordDelegate = mAudioLiveRecordDelegate;
			if (null == recordDelegate) {
				return;
			}

			recordDelegate.onAudioRecord(bytes, len, samplingRate, channelCount, bitDepth);
		}

		@Override
		public void onAudioPrep(ByteBuffer inByteBuffer, int sampleRate, int channelCount, int len, ByteBuffer outBuffer) {
			ZegoAudioPrepareDelegate prepareDelegate = mAudioLivePrepareDelegate;
			if (null == prepareDelegate) {
				return;
			}

			prepareDelegate.onAudioPrepared(inByteBuffer, sampleRate, channelCount, len, outBuffer);
		}

		@Override
		public void onAudioRouteChange(int audioRoute) {
			if (null != mAudioRouteDelegate) {
				mAudioRouteDelegate.onAudioRouteChange(audioRoute);
			}
		}

		@Override
		public void onRecvRoomMessage(String roomId, ZegoRoomMessage[] zegoRoomMessages) {
			// Room messages, user updates, online counts and big-room messages are forwarded
			// without comparing the room ID with the joined room.
			ZegoAudioRoomDelegate roomDelegate = ZegoAudioRoom.this.mAudioRoomDelegate;
			if (null != roomDelegate) {
				roomDelegate.onRecvRoomMessage(roomId, zegoRoomMessages);
			}
		}

		@Override
		public void onUserUpdate(ZegoUserState[] zegoUserStates, int updateType) {
			ZegoAudioRoomDelegate roomDelegate = ZegoAudioRoom.this.mAudioRoomDelegate;
			if (null != roomDelegate) {
				roomDelegate.onUserUpdate(zegoUserStates, updateType);
			}
		}

		@Override
		public void onUpdateOnlineCount(String roomId, int count) {
			ZegoAudioRoomDelegate roomDelegate = ZegoAudioRoom.this.mAudioRoomDelegate;
			if (null != roomDelegate) {
				roomDelegate.onUpdateOnlineCount(roomId, count);
			}
		}

		@Override
		public void onRecvBigRoomMessage(String roomId, ZegoBigRoomMessage[] zegoBigRoomMessages) {
			ZegoAudioRoomDelegate roomDelegate = ZegoAudioRoom.this.mAudioRoomDelegate;
			if (null != roomDelegate) {
				roomDelegate.onRecvBigRoomMessage(roomId, zegoBigRoomMessages);
			}
		}

		@Override
		public void onNetTypeChange(int netType) {
			if (null != ZegoAudioRoom.this.mNetTypeDelegate) {
				ZegoAudioRoom.this.mNetTypeDelegate.onNetTypeChange(netType);
			}
		}
	}

	/**
	 * Created and registered by initWithAppId only when initSDK succeeds, and dropped by unInit.
	 */
	private DelegateImpl delegateImpl;

	public static String version() {
		return ZegoLiveRoom.version();
	}

	public static String version2() {
		return ZegoLiveRoom.version2();
	}

	public static void setUseTestEnv(boolean useTestEnv) {
		ZegoLiveRoom.setTestEnv(useTestEnv);
	}

	/**
	 * Looks up the declared method setAlphaEnv by reflection and invokes it with no target object,
	 * which works only for a static method; any exception is printed and otherwise ignored.
	 */
	private static void setUseAlphaEnv(boolean useAlphaEnv) {
		try {
			Method setUseAlphaEnvMethod = ZegoLiveRoom.class.getDeclaredMethod("setAlphaEnv", boolean.class);
			if (!setUseAlphaEnvMethod.isAccessible()) {
				setUseAlphaEnvMethod.setAccessible(true);
			}
			setUseAlphaEnvMethod.invoke(null, useAlphaEnv);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void setVerbose(boolean bVerbose) {
		ZegoLiveRoom.setVerbose(bVerbose);
	}


	public static void uploadLog() {
		ZegoLiveRoom.uploadLog();
	}

	public static int getMaxPlayChannelCount() {
		return ZegoLiveRoom.getMaxPlayChannelCount();
	}

	public static boolean setUser(String userId, String userName) {
		// Stored before the SDK call and kept even if that call fails, so later generated stream
		// IDs use this userId.
		currentUserId = userId;
		return ZegoLiveRoom.setUser(userId, userName);
	}

	public static void setConfig(String config) {
        ZegoLiveRoom.setConfig(config);
    }

	public static void setAudioDeviceMode(int mode) {
		ZegoLiveRoom.setAudioDeviceMode(mode);
	}

	public static boolean setAudioDevice(int deviceType, String deviceId) {
		return ZegoLiveRoom.setAudioDevice(deviceType, deviceId);
	}

	public ZegoAudioRoom() {
		playStreamSet = new HashMap<String, ZegoAudioStreamEx>();
		failedPlayStreamSet = new HashMap<String, Boolean>();

		// The maps and SDK object exist from here on, but no callbacks are wired until
		// initWithAppId succeeds.
		mZegoLiveRoom = new ZegoLiveRoom();
	}

	public boolean initWithAppId(long appId, byte[] signKey, Context context) {

		// On failure nothing is registered, so no events reach the app delegates until a later
		// successful init.
		boolean result = mZegoLiveRoom.initSDK(appId, signKey, context);

		if (result) {

			// The same DelegateImpl instance is passed to each of the twelve callback setters
			// below.
			delegateImpl = new DelegateImpl();

			mZegoLiveRoom.setZegoRoomCallback(delegateImpl);
			mZegoLiveRoom.setZegoLiveEventCallback(delegateImpl);
			mZegoLiveRoom.setZegoDeviceEventCallback(delegateImpl);
			mZegoLiveRoom.setZegoLivePlayerCallback(delegateImpl);
			mZegoLiveRoom.setZegoLivePublisherCallback(delegateImpl);
			mZegoLiveRoom.setZegoLivePublisherExCallback(delegateImpl);
			mZegoLiveRoom.setZegoAudioRecordCallback(delegateImpl);
			mZegoLiveRoom.setZegoAudioPrepCallback(delegateImpl);
			mZegoLiveRoom.setZegoAVEngineCallback(delegateImpl);
			mZegoLiveRoom.setZegoIMCallback(delegateImpl);

			mZegoLiveRoom.setZegoAudioRouteCallback(delegateImpl);
			mZegoLiveRoom.setZegoNetTypeCallback(delegateImpl);
		}

		return result;
	}

	public void setAudioPrepDelegate(ZegoAudioPrepDelegate2 audioPrepDelegate2, ZegoExtPrepSet zegoExtPrepSet) {
		mZegoLiveRoom.setAudioPrepCallback(audioPrepDelegate2, zegoExtPrepSet);
	}

	public void setAudioPostpDelegate(ZegoAudioPostpDelegate zegoAudioPostpDelegate, ZegoExtPrepSet zegoExtPrepSet) {
		mZegoLiveRoom.setAudioPostpCallback(zegoAudioPostpDelegate, zegoExtPrepSet);
	}

	public void enableAudioPostp(boolean enable, String name) {
		mZegoLiveRoom.enableAudioPostp(enable, name);
	}

	@Deprecated
	public static void enableAudioPrep2(boolean enable, ZegoExtPrepSet set) {
		ZegoLiveRoom.enableAudioPrep2(enable, set);
	}

	@Deprecated
	public void setAudioPrepareDelegate(ZegoAudioPrepareDelegate delegate) {
		// Only stored; onAudioPrep in DelegateImpl forwards to it.
		this.mAudioLivePrepareDelegate = delegate;
	}

	@Deprecated
	public void setAudioPrepDelegate2(ZegoAudioPrepDelegate2 delegate){
		mZegoLiveRoom.setZegoAudioPrepCallback2(delegate);
	}

	public void setAudioRoomDelegate(ZegoAudioRoomDelegate delegate) {
		this.mAudioRoomDelegate = delegate;
	}

	public void setCustomToken(String token) {
		mZegoLiveRoom.setCustomToken(token);
	}

	public boolean loginRoom(String roomId, ZegoLoginAudioRoomCallback callback) {

		// A null or empty roomId is rejected before roomId is overwritten or any SDK call is made.
		if (TextUtils.isEmpty(roomId)) {
			ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] roomId is empty, return.");
			return false;
		}

		this.roomId = roomId;

		long startBlock = System.currentTimeMillis();

		// role 2: audience
		boolean result = mZegoLiveRoom.loginRoom(roomId, 2, new IZegoLoginCompletionCallback() {
			@Override
			public void onLoginCompletion(final int errorCode, ZegoStreamInfo[] streamInfoList) {
				final ZegoLoginAudioRoomCallback _callback = callback;

				if (null != _callback) {
					// Posted before HandleAddedStream posts its notifications, so on the main
					// thread the app sees login completion before the stream-add events.
					mUIHandler.post(new Runnable() {
						@Override
						public void run() {
							_callback.onLoginCompletion(errorCode);
						}
					});
				}

				// Streams already in the room are handled only on success, with sync_call true so
				// their notifications also run on the main thread.
				if (errorCode == 0) {
					HandleAddedStream(streamInfoList, true);
				}

			}
		});

		// The automatic publish starts as soon as the login request is accepted, without waiting
		// for the completion callback, and uses a generated stream ID.
		if (!this.manualPublish && result) {
			_startPublish();
		}

		return result;
	}

	public boolean switchRoom(String roomId, ZegoLoginAudioRoomCallback callback) {

		if (TextUtils.isEmpty(roomId)) {
			ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] switchRoom roomId is empty, return.");
			return false;
		}

		this.roomId = roomId;

		long startBlock = System.currentTimeMillis();

		// role 2: audience
		boolean result = mZegoLiveRoom.switchRoom(roomId,"",2, new IZegoLoginCompletionCallback() {
			@Override
			public void onLoginCompletion(final int errorCode, ZegoStreamInfo[]streamInfoList) {
				final ZegoLoginAudioRoomCallback _callback = callback;

				if (null != _callback) {
					mUIHandler.post(new Runnable() {
						@Override
						public void run() {
							_callback.onLoginCompletion(errorCode);
						}
					});
				}

				if (errorCode == 0) {
					HandleAddedStream(streamInfoList, true);
				}
			}
		});

		// Once the switch request is accepted, the previous room's publish ID, tracked streams and
		// publish state are dropped locally; no stop calls are sent to the SDK here.
		if (result) {
			if (this.publishStreamId != null) {
				this.publishStreamId = null;
			}
			this.playStreamSet.clear();
			this.failedPlayStreamSet.clear();
			currentPublishStateCode = -1;
		}

		// Runs after the reset, so a new stream ID is generated for the new room.
		if (!this.manualPublish && result) {
			_startPublish();
		}


		return result;
	}
	public boolean logoutRoom() {
		// Local state is reset before the SDK logout, whatever that call returns; roomId and the
		// manual flags keep their values.
		if (this.publishStreamId != null) {
			this.publishStreamId = null;
		}
		this.playStreamSet.clear();
		this.failedPlayStreamSet.clear();
		currentPublishStateCode = -1;
		return mZegoLiveRoom.logoutRoom();
	}

	public void setAudioLiveEventDelegate(ZegoAudioLiveEventDelegate delegate) {
		mAudioLiveEventDelegate = delegate;
	}

	public void setAudioDeviceEventDelegate(ZegoAudioDeviceEventDelegate delegate) {
		mAudioDeviceEventDelegate = delegate;
	}

	public void setAudioAVEngineDelegate(ZegoAudioAVEngineDelegate delegate) {
		mAudioAVEngineDelegate = delegate;
	}

	public void pauseAudioModule() {
		mZegoLiveRoom.pauseModule(12);
	}

	public void resumeAudioModule() {
		mZegoLiveRoom.resumeModule(12);
	}

	public void unInit() {

		// Delegates are cleared before unInitSDK, so events delivered during teardown find null
		// delegates and are dropped.
		this.manualPublish = false;

		this.mAudioRoomDelegate = null;
		this.mAudioLiveEventDelegate = null;
		this.mAudioDeviceEventDelegate = null;

		this.mAudioLivePublisherDelegate = null;
		this.mAudioLivePublisherExDelegate = null;

		this.mAudioLivePlayerDelegate = null;
		this.mAudioLiveRecordDelegate = null;

		this.mAudioLivePrepareDelegate = null;

		this.mAudioRouteDelegate = null;

		this.mNetTypeDelegate = null;

		mZegoLiveRoom.unInitSDK();

		this.playStreamSet.clear();
		this.failedPlayStreamSet.clear();

		this.delegateImpl = null;
	}


	public void setAudioPublisherDelegate(ZegoAudioLivePublisherDelegate publisherDelegate) {
		this.mAudioLivePublisherDelegate = publisherDelegate;
	}

	public void setAudioPublisherExDelegate(ZegoAudioLivePublisherExDelegate publisherExDelegate) {
		this.mAudioLivePublisherExDelegate = publisherExDelegate;
	}

	public void setUserStateUpdate(boolean b) {
		// The first argument is fixed to true; only the second comes from the caller.
		mZegoLiveRoom.setRoomConfig(true, b);
	}

	public boolean enableMic(boolean enable) {
		return mZegoLiveRoom.enableMic(enable);
	}

	public boolean enableMicDevice(boolean enable) {
		return mZegoLiveRoom.enableMicDevice(enable);
	}

	public void enableAGC(boolean enable) {
		mZegoLiveRoom.enableAGC(enable);
	}

	public void enableAEC(boolean enable) {
		mZegoLiveRoom.enableAEC(enable);
	}

	public void setAECMode(int mode) {
		mZegoLiveRoom.setAECMode(mode);
	}

	public boolean enableLoopback(boolean enable) {
		return mZegoLiveRoom.enableLoopback(enable);
	}

	public void setLoopbackVolume(int volume) {
		mZegoLiveRoom.setLoopbackVolume(volume);
	}

	public void setCaptureVolume(int volume) {
		mZegoLiveRoom.setCaptureVolume(volume);
	}

	@Deprecated
	public boolean muteAux(boolean bMute) {
		return mZegoLiveRoom.muteAux(bMute);
	}

	@Deprecated
	public void setAuxVolume(int volume) {
		mZegoLiveRoom.setAuxVolume(volume);
	}

	public float getCaptureSoundLevel() {
		return mZegoLiveRoom.getCaptureSoundLevel();
	}

	public void setLatencyMode(int mode) {
		mZegoLiveRoom.setLatencyMode(mode);
	}

	public void setManualPublish(boolean manual) {
		ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] setManualPublish manual: %b", manual);
		this.manualPublish = manual;
	}

	public void setManualPlay(boolean manual) {
		ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] setManualPlay manual: %b", manual);
		this.manualPlay = manual;
	}

	public boolean startPublish() {

		// Refused in automatic mode, where loginRoom already publishes, and while a stream ID is
		// set, so a second publish never replaces the first.
		if (!manualPublish) {
			ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] manual publish is false, can't publish stream");
			return false;
		}

		if (null != publishStreamId) {
			ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] is already publish, can't publish stream");
			return false;
		}

		return _startPublish();
	}

	public boolean startPublish(String streamId) {

		// The ID is checked before the mode, so an empty ID is rejected in either mode; a valid ID
		// is used as given instead of a generated one.
		if (streamId == null || streamId.isEmpty()) {
			ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] streamId is empty, can't publish");
			return false;
		}

		if (!manualPublish) {
			ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] manual publish is false, can't publish stream");
			return false;
		}

		if (null != publishStreamId) {
			ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] is already publish, can't publish stream");
			return false;
		}

		return _startPublish(streamId);
	}

	public boolean startPlay(String streamId) {
		return this.startPlay(streamId, null);
	}

	public boolean startPlay(String streamId, ZegoStreamExtraPlayInfo extraPlayInfo) {
		// Refused unless setManualPlay(true) was called.
		if (!manualPlay) {
			ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] manual play is false, can't stop play stream");
			return false;
		}

		if (streamId == null || streamId.isEmpty()) {
			ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] streamId is empty, can't play");
			return false;
		}

		ZegoAudioStreamEx audioStreamEx = null;

		// The stream is tracked before the SDK call and stays tracked even if that call returns
		// false; an existing entry keeps its room info and only gets the new extra play info.
		if (!playStreamSet.containsKey(streamId)) {
			audioStreamEx = new ZegoAudioStreamEx();

			audioStreamEx.setStreamId(streamId);

			playStreamSet.put(streamId, audioStreamEx);
		} else {
			audioStreamEx = playStreamSet.get(streamId);
		}

		// Stored so restartPlayStream and a later stream-add refresh reuse it; the one-argument
		// overload stores null.
		audioStreamEx.setExtraPlayInfo(extraPlayInfo);

		return mZegoLiveRoom.startPlayingStream(streamId, null, extraPlayInfo);
	}

	public boolean stopPublish() {

		// Refused in automatic mode and when nothing is published.
		if (!manualPublish) {
			ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] manual publish is false, can't stop publish stream");
			return false;
		}

		if (this.publishStreamId == null) {
			ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] streamId is is null, can't stop publish stream");
			return false;
		}

		return _stopPublish();
	}

	public boolean stopPlay(String streamId) {

		if (!manualPlay) {
			ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] manual play is false, can't stop play stream");
			return false;
		}

		if (streamId == null || streamId.isEmpty()) {
			ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] streamId is empty");
			return false;
		}

		// The failed mark is cleared either way, the SDK stop is sent only for tracked streams,
		// and the result is true even for an untracked ID.
		if (this.failedPlayStreamSet.containsKey(streamId)) {
			this.failedPlayStreamSet.remove(streamId);
		}

		if (this.playStreamSet.containsKey(streamId)) {
			this.playStreamSet.remove(streamId);
			mZegoLiveRoom.stopPlayingStream(streamId);
		}

		return true;
	}

	public boolean enableNoiseSuppress(boolean enable) {
		return mZegoLiveRoom.enableNoiseSuppress(enable);
	}

	public boolean setNoiseSuppressMode(int noiseSuppressMode) {
		return mZegoLiveRoom.setNoiseSuppressMode(noiseSuppressMode);
	}

	public boolean enableTransientNoiseSuppress(boolean enable) {
		return mZegoLiveRoom.enableTransientNoiseSuppress(enable);
	}

	public void pauseModule(int module) {
		mZegoLiveRoom.pauseModule(module);
	}

	public void resumeModule(int module) {
		mZegoLiveRoom.resumeModule(module);
	}

	public void setAudioChannelCount(int count) {
		mZegoLiveRoom.setAudioChannelCount(count);
	}

	public boolean sendRoomMessage(int category, int type, String message, ZegoRoomMessageDelegate delegate) {
		return mZegoLiveRoom.sendRoomMessage(category, type, message, delegate);
	}

	public boolean sendBigRoomMessage(int category, int type, String message, ZegoBigRoomMessageDelegate delegate) {
		return mZegoLiveRoom.sendBigRoomMessage(category, type, message, delegate);
	}

	public boolean sendCustomCommand(ZegoUser[] users, String command, ZegoCustomCommandDelegate delegate) {
		return mZegoLiveRoom.sendCustomCommand(users, command, delegate);
	}

	private boolean _startPublish() {
		// Seconds since the epoch; e.g. userId u1 and ts 1234 give s-u1-1234, two publishes by one
		// user in the same second get the same ID, and a null userId is formatted as the text
		// null.
		long ts = (System.currentTimeMillis() / 1000);
		String publishStreamId = String.format("s-%s-%d",currentUserId,ts);
		return _startPublish(publishStreamId);
	}

	private boolean _startPublish(String streamId) {
		// Set before the request so publish state events for this ID are accepted, and left set
		// even when the request returns false.
		this.publishStreamId = streamId;
		// e.g. stream s-u1-1234 gets extra data publish-s-u1-1234; the camera is disabled before
		// every publish.
		String extraData = String.format("publish-%s",this.publishStreamId);
		mZegoLiveRoom.enableCamera(false);
		return mZegoLiveRoom.startPublishing(this.publishStreamId, extraData, 0);
	}

	private boolean _stopPublish() {
	    // The ID is cleared before stopping, so later publish callbacks for the old stream are
	    // ignored; with nothing published it returns false without an SDK call.
	    if (null != this.publishStreamId) {
            this.publishStreamId = null;
            return mZegoLiveRoom.stopPublishing();
        }
        return false;
	}

    /**
     * 添加音频流
     * @param streamInfos 流信息
     * @param sync_call  true表示post到主线程，false表示直接调用代理
     */
	private void HandleAddedStream(ZegoStreamInfo[] streamInfos, boolean sync_call) {
		// Every stream in the array is notified as added, including ones already tracked, whether
		// or not it gets played.
		for (ZegoStreamInfo streamInfo : streamInfos) {

			String streamId = streamInfo.streamID;
			ZegoAudioStreamEx audioStream = createAudioStream(streamInfo);
			// Automatic mode starts each new stream once; a stream already tracked is neither
			// restarted nor given the new info object.
			if (!manualPlay) {
				if (!this.playStreamSet.containsKey(streamId)) {

					this.playStreamSet.put(streamId, audioStream);
					mZegoLiveRoom.startPlayingStream(streamId, null);
				}
			} else {
			    /// 已经添加过的流，更新playStreamSet中的信息，但不调用startPlaying
				if (playStreamSet.containsKey(streamId)) {
					// Untracked streams are not added in manual mode, and the app's extra play
					// info is carried over to the fresh object so restartPlayStream keeps using
					// it.
					ZegoAudioStreamEx oldStreamEx = playStreamSet.get(streamId);
					audioStream.setExtraPlayInfo(oldStreamEx.getExtraPlayInfo());
					playStreamSet.put(streamId, audioStream);
				}
			}

			// The object notified is the freshly built one, which for an already tracked stream in
			// automatic mode is not the one stored in playStreamSet.
			notifyStreamUpdate(ZegoAudioStreamType.ZEGO_AUDIO_STREAM_ADD, audioStream, sync_call);
		}
	}

	private void HandleDeletedStream(ZegoStreamInfo[] streamInfos) {

		for (ZegoStreamInfo streamInfo : streamInfos) {
			String streamId = streamInfo.streamID;
			ZegoAudioStreamEx audioStream = createAudioStream(streamInfo);

			// In manual mode nothing is stopped or removed here; the stream stays tracked until
			// the app calls stopPlay.
			if (!manualPlay) {
			    /// 没有受手动拉流影响的，直接停止
				if (playStreamSet.containsKey(streamId)) {

					mZegoLiveRoom.stopPlayingStream(streamId);
					playStreamSet.remove(streamId);
				}

				if (failedPlayStreamSet.containsKey(streamId)) {
					failedPlayStreamSet.remove(streamId);
				}
			}

			/// 执行删除流时，同步代理
			ZegoAudioRoomDelegate roomDelegate = mAudioRoomDelegate;

			// Deletes are delivered directly on the calling thread, never posted, for every stream
			// in the event, tracked or not.
			if (null != roomDelegate) {
				roomDelegate.onStreamUpdate(ZegoAudioStreamType.ZEGO_AUDIO_STREAM_DELETE, audioStream);
			}

		}

	}

	/**
	 * 通知代理流的事件
	 * @param type 流事件
	 * @param stream 流
	 * @param sync_call  true表示post到主线程，false表示直接调用代理
	 */
	private void notifyStreamUpdate(
			final ZegoAudioStreamType type, final ZegoAudioStream stream, boolean sync_call){
		// Read once here, so a posted notification still reaches the delegate set at post time
		// even if unInit or a setter changes the field before it runs.
		final ZegoAudioRoomDelegate roomDelegate = this.mAudioRoomDelegate;

		if (null != roomDelegate) {
			if (sync_call) {
				mUIHandler.post(new Runnable() {
					@Override
					public void run() {
						if (null != roomDelegate) {
							roomDelegate.onStreamUpdate(type, stream);
						}
					}
				});
			} else {
				roomDelegate.onStreamUpdate(type, stream);
			}

		}
	}

	private ZegoAudioStreamEx createAudioStream(ZegoStreamInfo streamInfo) {
		// Copies the five ZegoStreamInfo fields into a new object on every call.
		ZegoAudioStreamEx audioStream = new ZegoAudioStreamEx(streamInfo.streamID, streamInfo.userID, streamInfo.userName, streamInfo.extraInfo, streamInfo.streamNID);
		return audioStream;
	}

	public void setAudioPlayerDelegate(ZegoAudioLivePlayerDelegate playerDelegate) {
		this.mAudioLivePlayerDelegate = playerDelegate;
	}

	public boolean enableSpeaker(boolean enable) {
		return mZegoLiveRoom.enableSpeaker(enable);
	}

	public boolean setBuiltinSpeakerOn(boolean enable) {
		return mZegoLiveRoom.setBuiltInSpeakerOn(enable);
	}

	public void setPlayVolume(int volume) {
		mZegoLiveRoom.setPlayVolume(volume);
	}

	public boolean setPlayVolume(int volume, String streamId) {
		return mZegoLiveRoom.setPlayVolume(volume, streamId);
	}

	public float getSoundLevelOfStream(String streamId) {
		return mZegoLiveRoom.getSoundLevelOfStream(streamId);
	}

	@Deprecated
	public boolean enableSelectedAudioRecord(int audioRecordMask, int effectMask) {
		return mZegoLiveRoom.enableSelectedAudioRecord(audioRecordMask,effectMask);
	}

	public boolean enableSelectedAudioRecord(ZegoAudioRecordConfig audioRecordConfig) {
		return mZegoLiveRoom.enableSelectedAudioRecord(audioRecordConfig);
	}

	public void setAudioRecordDelegate(ZegoAudioLiveRecordDelegate recordDelegate) {
		this.mAudioLiveRecordDelegate = recordDelegate;
	}

	public void enableDTX(boolean enable) {
		mZegoLiveRoom.enableDTX(enable);
	}

	public void enableVAD(boolean enable) {
		mZegoLiveRoom.enableVAD(enable);
	}

	public boolean setAudioBitrate(int audioBitrate) {
		return mZegoLiveRoom.setAudioBitrate(audioBitrate);
	}

	/**
	 * 重新发起推流，比如流中断后需要重新发起推流
	 * @return true如果可以调可以重新发起推流，false如果不能再发起推流
	 */
	public boolean restartPublishStream() {

		// e.g. after a publish forbid error has been stored, the call returns false without any
		// SDK call.
		if (!isAllowedRestartPublish(currentPublishStateCode)) {
			ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] has publish, can't restartPublishStream currentPublishStateCode: %d", currentPublishStateCode);
			return false;
		}

		ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] restartPublishStream : %s", this.publishStreamId);
		// The old publish is stopped directly, and _startPublish then overwrites publishStreamId.
		// The restarted stream keeps the previous ID when there is one, otherwise a freshly
		// generated ID is used, and manualPublish is not checked.
		mZegoLiveRoom.stopPublishing();
		if (null != this.publishStreamId) {
			return _startPublish(this.publishStreamId);
		}
		return _startPublish();
	}

	/**
	 * 重新开始拉流，比如流中断后需要重新发起拉流
	 * @param streamId 指定拉流的streamId
	 */
	public boolean restartPlayStream(String streamId) {

		// Only streams marked by onPlayStateUpdate are restarted; the mark is not cleared here but
		// by the next state with code 0 or a non-restartable error, by stopPlay, a disconnect or a
		// room switch.
		if (!isStreamPlayFailed(streamId)) {
			ZegoLiveRoom._logPrint("Jni_zegoaudioroom_sdk] streamId : %s not in failedPlayStreamSet, can't restartPlayStream", streamId);
			return false;
		}

		ZegoLiveRoom._logPrint("[Jni_zegoaudioroom_sdk] restartPlayStream : %s", streamId);

		ZegoAudioStreamEx audioStreamEx = playStreamSet.get(streamId);

		if (null != audioStreamEx) {
			// The saved extra play info is passed again so the restart uses the same settings as
			// startPlay.
			return mZegoLiveRoom.startPlayingStream(streamId, null, audioStreamEx.getExtraPlayInfo());
		}

		return mZegoLiveRoom.startPlayingStream(streamId, null);
	}

	public void enableAECWhenHeadsetDetected(boolean enable) {
		mZegoLiveRoom.enableAECWhenHeadsetDetected(enable);
	}

	public void enableAudioTrafficControl(boolean enable) {
		mZegoLiveRoom.enableTrafficControl(4, enable);
	}

	/**
	 * Calls made on the returned object bypass this class's bookkeeping, such as playStreamSet and
	 * publishStreamId.
	 */
	public ZegoLiveRoom getLiveRoomInstance() {
		return this.mZegoLiveRoom;
	}

	/**
	 * 设置音频频率增益
	 * @param bandIndex 设置频率
	 * @param bandGain 音频增益值
	 */
	@Deprecated
	public boolean setAudioEqualizerGain(int bandIndex, float bandGain) {
		return this.mZegoLiveRoom.setAudioEqualizerGain(bandIndex, bandGain);
	}

	/**
	 * 判断拉流失败列表中有没有指定的流
	 * @return 如果有映射，返回true, 反之返回false
	 */
	private boolean isStreamPlayFailed(String streamId) {

		// Null or empty IDs and an empty set short-circuit to false.
		if (TextUtils.isEmpty(streamId) || failedPlayStreamSet.size() == 0) {
			return false;
		} else {
			return failedPlayStreamSet.containsKey(streamId);
		}

	}

	/**
	 * 更新流额外信息
	 * @param extraInfo 额外信息内容
	 * @return true发送成功，false发送失败
	 */
	public boolean updateStreamExtraInfo(String extraInfo) {

		if (TextUtils.isEmpty(extraInfo)) {
			// Null is replaced too, since TextUtils.isEmpty is true for null, so the SDK never
			// receives null.
			extraInfo = "";
		}

		return this.mZegoLiveRoom.updateStreamExtraInfo(extraInfo);
	}

	/**
	 * 判断当前的推流状态码是否允许重新推流
	 * @param stateCode 当前的推流状态码
	 * @return true表示允许重新推流，false表示不允许重新推流
	 */
	private boolean isAllowedRestartPublish(int stateCode) {
		// 推流没有登陆，推流被禁推，推流鉴权失败
		if (ZegoError.isNotLoginError(stateCode) ||
			ZegoError.isPublishForbidError(stateCode) ||
			ZegoError.isPublishDeniedError(stateCode)) {
			// These codes make restartPublishStream refuse; any other stored code lets it go
			// ahead.
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 判断当前的拉流状态码是否允许重新发起拉流
	 * @param errorCode 当前的拉流状态码
	 * @return true表示允许重新拉流，false表示不允许重新拉流
	 */
	private boolean isAllowedRestartPlay(int errorCode) {
		// 拉流没有登陆，拉流被禁拉，拉流鉴权失败, 拉的流不存在
		if (ZegoError.isNotLoginError(errorCode) || ZegoError.isPlayStreamNotExistError(errorCode) ||
			ZegoError.isPlayForbidError(errorCode) || ZegoError.isPlayDeniedError(errorCode)) {
			// Returning false keeps the stream out of failedPlayStreamSet, so restartPlayStream
			// refuses it; e.g. a stream-not-exist error can only be recovered by playing the
			// stream again.
			return false;
		} else {
			return true;
		}
	}
}
