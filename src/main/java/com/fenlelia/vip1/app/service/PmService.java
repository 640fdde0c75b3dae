/*
 * Runs as a background service that logs an IM client in, joins a set of chat rooms and turns
 * pushed room messages into app effects such as stored switches, domain refreshes, notices and
 * event-bus posts. startWork registers receive listeners, takes the client and room id from
 * PushRoomManager, then calls login. Login results arrive in loginListener, which posts handler
 * messages; handleMessage turns these into room joins, delayed re-joins and delayed re-logins.
 * Incoming payloads are handled by static methods, so they depend only on static state such as
 * chatRoomId. onDestroy unregisters listeners, shuts the executor down and drops every pending
 * handler message.
 */
package com.fenlelia.vip1.app.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.anchor.LiveBroadcastMsg;
import com.fenlelia.vip.anchor.LiveGiftFeedback;
import com.fenlelia.vip.anchor.LiveWealthLevel;
import com.fenlelia.vip.anchor.LuckyPkgMsg;
import com.fenlelia.vip.anchor.VipBigGiftGlobalMarquee;
import com.fenlelia.vip.anchor.VipOpenEmperor;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ActivityStack;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.api.bean.MatchTabBean;
import com.fenlelia.vip.common.im.BaseImService;
import com.fenlelia.vip.common.im.ImActiveType;
import com.fenlelia.vip.common.im.ImChatSwitch;
import com.fenlelia.vip.common.im.ImCommand;
import com.fenlelia.vip.common.im.ImHttpApi;
import com.fenlelia.vip.common.im.ImMessageMeta;
import com.fenlelia.vip.common.im.RoomMessageParser;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.service.BaseService;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import app.floatview.NoticeHelper;

import app.data2.AppConfig;

import app.util.JsonUtil;
import app.util.LogWriter;
import app.util.SpUtils;

import app.chatroom.MessageReceiveListener;
import app.chatroom.PairResultCallback;
import app.chatroom.PushRoomManager;
import app.chatroom.RoomCallback;
import app.chatroom.RoomEventListener;
import app.chatroom.RoomPairCallback;
import app.chatroom.RoomTripleListener;
import app.chatroom.StatusListener;

import app.domain2.DomainManager;

import app.format2.ScoreLeagueCache;

import app.common2.GreenLiveManager;

import reload.AppReloader;

import app.threads.BackgroundThreadPool;

import callback2.HandlerResultCallback;


import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import codec.StringDecoder;

import org.json.JSONObject;

import rxhttp.wrapper.utils.GsonUtil;

public class PmService extends BaseService {
	public static final String TAG_SERVICE = StringDecoder.decode("", "");

	public static final String TAG_LOG = StringDecoder.decode("", "");


	private static final String CONFIG_KEY = StringDecoder.decode("", "");
	/**
	 * Static, so every instance shares it and the static status listener can read it. startWork
	 * overwrites it with PushRoomManager's current room id.
	 */
	private static String chatRoomId = StringDecoder.decode("", "");

	/**
	 * Set by startWork and cleared by onDestroy; isRunning exposes it without needing an instance.
	 */
	private static boolean running = false;

	private BaseImService imClient;


	public boolean enabled = true;
	/**
	 * True between a successful login and the next login failure. While it is true, a failed join
	 * of the main room schedules a retry.
	 */
	private boolean loggedIn = false;
	private ThreadPoolExecutor executor = null;

	/**
	 * The constructor without a Looper binds the handler to the thread that constructs the
	 * service, so every what-code in handleMessage runs there.
	 */
	private Handler handler = new Handler(this::handleMessage);

	/**
	 * Used only by fetchTokenAndLogin to obtain a token for an account id.
	 */
	protected ImHttpApi tokenApi = new ImHttpApi();

	// When the queue is nearly full, drops the oldest queued tasks and retries the rejected one.
	public static class QueueTrimRejectHandler implements RejectedExecutionHandler {
		@Override
		public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {

			// Once the pool is shut down nothing is requeued, so the rejected task is dropped
			// without notice.
			if (threadPoolExecutor == null || threadPoolExecutor.isShutdown()) {
				return;
			}
			// Polls at most 100 of the oldest tasks per rejection and stops as soon as the queue
			// holds 3500 or fewer. With the 4000-slot queue built in startWork, a full queue loses
			// 100 tasks and is left at 3900.
			for (int i = 0; i < 100; i++) {
				int queueSize = threadPoolExecutor.getQueue().size();
				if (queueSize > 3500) {
					threadPoolExecutor.getQueue().poll();
				} else {
					break;
				}
			}
			// Above 3000 queued tasks a collection is requested; System.gc is only a hint to the
			// runtime.
			if (threadPoolExecutor.getQueue().size() > 3000) {
				System.gc();
			}
			// Re-submits the rejected task into the slots freed above; if it is rejected again,
			// this handler runs once more.
			threadPoolExecutor.execute(runnable);
		}
	}

	/**
	 * Sends pushed config JSON to onLoginPush; the room id is ignored.
	 */
	private static RoomEventListener chatHandler = (roomId, json) -> onLoginPush(roomId, json);

	/**
	 * Hands each event to the shared background pool, so parsing runs off the delivering thread.
	 */
	private static final RoomTripleListener tripleHandler = (roomId, eventType, payload) -> dispatchAsync(roomId, eventType, payload);

	/**
	 * Registered in startWork; passes the payload to the domain parser.
	 */
	private static final MessageReceiveListener rawHandler = (roomId, json) -> handleRawMessage(roomId, json);

	/**
	 * Moves the payload to the UI thread, because handleUserMessage may show toasts and dialogs.
	 */
	private static RoomPairCallback kickHandler = (roomId, json) -> {
		postUserMessage(roomId, json);
	};

	/**
	 * Registered in startWork; handles commands and active-type switch updates.
	 */
	private static MessageReceiveListener roomInfoHandler = (roomId, json) -> handleRoomUpdate(roomId, json);

	private static MessageReceiveListener liveEventHandler = (roomId, json) -> dispatchLiveEvent(roomId, json);

	static StatusListener onlineStatusListener = new StatusListener() {
		@Override
		public void onStatusChanged(int status) {
			// chatRoomId is read when the status arrives, so the log shows the room id current at
			// that moment.
			String message = StringDecoder.decode("", "") +
					chatRoomId +
					StringDecoder.decode("", "") + status;
			Logger.debugTagged(StringDecoder.decode("", ""), message);
		}

		@Override
		public void onError(int status) {
			String message = StringDecoder.decode("", "") +
					chatRoomId +
					StringDecoder.decode("", "") + status;
			Logger.debugTagged(StringDecoder.decode("", ""), message);
		}
	};

	private static void onLoginPush(String 输入需要一个key, String 输入dominJson) {


		Logger.warnInTag5(TAG_LOG, StringDecoder.decode("", "") + 输入dominJson);
		// Empty payloads are ignored. A payload consumed by handleMatchTab stops here and is never
		// parsed as an AppConfig.
		if (TextUtils.isEmpty(输入dominJson)) return;
		if (handleMatchTab(输入dominJson)) return;
		AppConfig 输出配置完整版 = JsonUtil.parseObject(输入dominJson, AppConfig.class);

		// The config applies only when its version name and channel match this build and its
		// client type is 1. Any mismatch leaves the stored switches untouched.
		if (!输出配置完整版.getVersion().equals(ResourceUtils.getVersionName()))
			return;

		if (!输出配置完整版.getChannel().equals(ResourceUtils.getChannel()))
			return;

		if (输出配置完整版.getClientType().intValue() != 1) {
			return;
		}
		Logger.warnInTag5(TAG_LOG, StringDecoder.decode("", ""));
		SpUtils.put(StringDecoder.decode("", ""), 输出配置完整版.getActiveUserSwitch());
		SpUtils.put(StringDecoder.decode("", ""), 输出配置完整版.getForceLoginSwitch());
		SpUtils.put(StringDecoder.decode("", ""), 输出配置完整版.getShowGiftExchange());

		// Reached only after all three checks pass and the three switches have been written.
		GreenLiveManager.INSTANCE.fetchGreenLiveStatus();
	}

	private static void dispatchIm(final String 接收到的聊天室id, final String 接收到的事件类型, final String 接收到的payload) {

		RoomMessageParser.parseAndDispatch(接收到的聊天室id, 接收到的事件类型, 接收到的payload);

	}

	private static void dispatchAsync(final String 接收到的聊天室id, final String 接收到的事件类型, final String 接收到的payload) {

		// Returns at once; RoomMessageParser runs later on a pool thread, so callers cannot assume
		// it has finished.
		BackgroundThreadPool.getInstance().execute(() -> dispatchIm(接收到的聊天室id, 接收到的事件类型, 接收到的payload));

	}

	private static void handleRawMessage(String 接收到的聊天室id_value, String 输入dominJson) {
		try {
			Logger.debugTagged(TAG_LOG, StringDecoder.decode("", "")
					+ 输入dominJson);
			if (TextUtils.isEmpty(输入dominJson)) return;
			System.out.println(StringDecoder.decode("", "") + 输入dominJson);
			// Any parse exception is caught and logged, so a bad payload does not propagate back
			// into the listener that delivered it.
			DomainManager.parseDomainResponse(输入dominJson);
		} catch (Exception e) {
			Logger.debugTagged(TAG_LOG, StringDecoder.decode("", "")
					+ e.getMessage());
			e.printStackTrace();
		}
	}

	private static void handleUserMessage(String json) {
		String 打印 = StringDecoder.decode("", "");
		Logger.debugTagged(TAG_LOG, 打印 + json);
		try {
			UserInfo user = UserSession.getUserInfo();
			// Nothing is shown when no user is signed in, or when the payload is empty or fails to
			// parse.
			if (user == null) return;
			if (TextUtils.isEmpty(json)) {
				return;
			}
			ImMessageMeta 消息IMmsg = JsonUtil.parseObject(json, ImMessageMeta.class);
			if (消息IMmsg == null) return;
			// Only messages whose getTimestamp value equals the current user's uid are handled; a
			// message carrying 1001 is dropped for uid 1002.
			if (消息IMmsg.getTimestamp() != user.getUid().longValue()) return;

			// Type 1 shows a task toast built from the text and subtype; every other type goes to
			// the level-up dialog.
			if (消息IMmsg.getType().intValue() == 1) {
				Logger.debugTagged(TAG_LOG, StringDecoder.decode("", ""));
				NoticeHelper.getInstance().showTaskCompleteToast(消息IMmsg.getText(), "" + 消息IMmsg.getSubType());
			} else {
				// The dialog needs a top activity and is skipped when that activity's simple class
				// name equals the name decoded here.
				Activity activity = ActivityStack.getTopActivity();
				if (activity == null) {
					return;
				} else if (activity.getClass().getSimpleName().equals(StringDecoder.decode("", ""))) {
					return;
				}
				NoticeHelper.getInstance().showLevelUpDialog(消息IMmsg);
			}

		} catch (Exception e) {
			Logger.debugTagged(TAG_LOG, StringDecoder.decode("", "") + e.getMessage());
			e.printStackTrace();
		}
	}

	private static void postUserMessage(String roomId, final String json) {
		ResourceUtils.runOnUiThread(() -> {
			handleUserMessage(json);
		});
	}

	private static void handleRoomUpdate(String ss, String string2) {

		Logger.warnInTag1(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ValueUtils.nullToEmpty(string2));

		if (TextUtils.isEmpty(string2)) return;
		try {
			// A payload that parses as ImCommand is treated only as a command. The ImActiveType
			// parse is tried only when this result is null.
			ImCommand imMessage = JsonUtil.parseObject(string2, ImCommand.class);

			if (imMessage != null) {
				handleCommand(imMessage);
			} else {
				ImActiveType activeType = JsonUtil.parseObject(string2, ImActiveType.class);

				if (activeType != null) {

					// If neither value changed, nothing is stored or posted.
					if (activeType.getActiveType().equals(ImChatSwitch.getInstance().getActiveType()) && activeType.getGrayActiveType().equals(ImChatSwitch.getInstance().getGrayActiveType())) {
						return;
					}

					// isChange tracks only the active type, so a change in the gray type alone
					// posts false. Example: stored active A, gray B; incoming active A, gray C
					// gives isChange false, and gray is set to C.
					boolean isChange = false;
					if (!activeType.getActiveType().equals(ImChatSwitch.getInstance().getActiveType())) {
						isChange = true;
					}

					ImChatSwitch.getInstance().setActiveType(activeType.getActiveType());
					ImChatSwitch.getInstance().setGrayActiveType(activeType.getGrayActiveType());

					// A gray type equal to a non-empty active type is overwritten with the value
					// decoded here, so the two are not left equal.
					if (!TextUtils.isEmpty(ImChatSwitch.getInstance().getActiveType()) && ImChatSwitch.getInstance().getActiveType().equals(ImChatSwitch.getInstance().getGrayActiveType())) {
						ImChatSwitch.getInstance().setGrayActiveType(StringDecoder.decode("", ""));
					}

					// The enabled flag and the posted value are the same isChange, so subscribers
					// receive the state that was just set.
					ImChatSwitch.getInstance().setEnabled(isChange);

					// 通知更新开关
					LiveEventBus.get(StringDecoder.decode("", "")).post(isChange);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void dispatchLiveEvent(String s, String s1) {

		LogWriter.noopLog(s, s1);

		if (TextUtils.isEmpty(s1)) return;

		try {
			JSONObject object = new JSONObject(s1);
			String nullToEmpty = StringDecoder.decode("", "");

			// optInt yields 0 when the key is missing or not numeric, and 0 matches no branch, so
			// such payloads post nothing.
			int code = object.optInt(nullToEmpty);

			String nullToEmpty1 = StringDecoder.decode("", "");

			String data = object.optString(nullToEmpty1);

			// Codes 1 to 9 each pick a payload class and a bus channel. Codes 6 and 7 both decode
			// LiveBroadcastMsg and codes 8 and 9 both decode LuckyPkgMsg, each posted on the
			// channel named in its own branch. Any other code is ignored.
			if (1 == code) {

				LiveEventBus.get(StringDecoder.decode("", ""), AnchorInfo.class)
						.post(GsonUtil.fromJson(data, AnchorInfo.class));

			} else if (2 == code) {

				LiveEventBus.get(StringDecoder.decode("", ""), VipOpenEmperor.class)
						.post(GsonUtil.fromJson(data, VipOpenEmperor.class));

			} else if (3 == code) {

				LiveEventBus.get(StringDecoder.decode("", ""), VipBigGiftGlobalMarquee.class)
						.post(GsonUtil.fromJson(data, VipBigGiftGlobalMarquee.class));

			} else if (4 == code) {

				LiveEventBus.get(StringDecoder.decode("", ""), LiveWealthLevel.class)
						.post(GsonUtil.fromJson(data, LiveWealthLevel.class));

			} else if (5 == code) {

				LiveEventBus.get(StringDecoder.decode("", ""), LiveGiftFeedback.class)
						.post(GsonUtil.fromJson(data, LiveGiftFeedback.class));

			} else if (6 == code) {

				LiveEventBus.get(StringDecoder.decode("", ""), LiveBroadcastMsg.class)
						.post(GsonUtil.fromJson(data, LiveBroadcastMsg.class));

			} else if (7 == code) {

				LiveEventBus.get(StringDecoder.decode("", ""), LiveBroadcastMsg.class)
						.post(GsonUtil.fromJson(data, LiveBroadcastMsg.class));

			} else if (8 == code) {

				LiveEventBus.get(StringDecoder.decode("", ""), LuckyPkgMsg.class)
						.post(GsonUtil.fromJson(data, LuckyPkgMsg.class));

			} else if (9 == code) {

				LiveEventBus.get(StringDecoder.decode("", ""), LuckyPkgMsg.class)
						.post(GsonUtil.fromJson(data, LuckyPkgMsg.class));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private synchronized void observeChatRoom() {
		imClient.observeChatRoomOnlineStatus(String.valueOf(chatRoomId), onlineStatusListener);
	}

	private synchronized void observeUserStatus() {

		imClient.observeUserOnlineStatus(null);
	}


	/**
	 * Unregisters the push listener first, so the next successful login, which registers it again,
	 * starts from an unregistered state.
	 */
	private void resetAndRelogin() {
		PushRoomManager.getInstance().unregisterRyListener();
		login();
	}

	/**
	 * The parameter time becomes msg.what, which handleMessage switches on; code travels in arg1.
	 */
	private void sendMessage(int time, int code) {

		if (handler != null) {
			Message message = new Message();
			message.what = time;
			message.arg1 = code;
			handler.sendMessage(message);
		}
	}

	/**
	 * Same as sendMessage, but delivered after i milliseconds; callers pass 60000 for one-minute
	 * retries.
	 */
	private void sendMessageDelayed(int time, int code, long i) {

		try {
			if (handler != null) {
				Message message = new Message();
				message.what = time;
				message.arg1 = code;
				handler.sendMessageDelayed(message, i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("MissingPermission")
	private void scheduleJob() {

		JobScheduler tm = (JobScheduler) getSystemService(StringDecoder.decode("", ""));
		if (tm == null)
			return;
		// Cancels every job this app has scheduled.
		tm.cancelAll();
		JobInfo.Builder builder = new JobInfo.Builder(1024, new ComponentName(
				getPackageName(), ScheduleService.class.getName()));
		builder.setPeriodic(15000L);
		builder.setPersisted(true);
		builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
	}


	private void login() {

		observeUserStatus();

		String cachedAccId = imClient.getDeviceId();
		String cachedToken = imClient.getDeviceToken();

		String dbUserId = ResourceUtils.getUserId();

		// For the RongYunIM type only the callback is set; no login call is made here.
		if (imClient.getType() == BaseImService.RongYunIM) {

			imClient.setLoginCallback(loginListener);

		} else {
			// Three cases. A cached account and token log in directly. A cached account without a
			// token fetches one with type 1. Otherwise a token is fetched with type 0 for the
			// stored user id, or for the device id when that is empty. A cached token with an
			// empty account id falls to the last case.
			if (cachedAccId != null && !cachedAccId.isEmpty() && cachedToken != null && !cachedToken.isEmpty()) {
				// 直接使用缓存登陆
				Logger.debugTagged(TAG_LOG, imClient.getIMName() + StringDecoder.decode("", "") + cachedAccId);
				imClient.login(cachedAccId, cachedToken, loginListener);

			} else if (cachedAccId != null && !cachedAccId.isEmpty() && TextUtils.isEmpty(cachedToken)) {
				// 已经分配accId，但是没有token，重新走token计算
				fetchTokenAndLogin(cachedAccId, 1, loginListener);

			} else {
				if (TextUtils.isEmpty(dbUserId)) {
					dbUserId = ResourceUtils.getDeviceId();
				}
				fetchTokenAndLogin(dbUserId, 0, loginListener);
			}
		}
	}

	private PairResultCallback loginListener = new PairResultCallback() {
		@Override
		public void onFailed(int code) {
			Logger.debugTagged(StringDecoder.decode("", ""), imClient.getIMName() + StringDecoder.decode("", "") + code);
			// Code 302 clears the client's token before the failure goes to the handler as what 2.
			if (code == 302 && imClient != null) {
				imClient.clearToken();
			}
			// handleJoinResult decides from this code whether to log in again a minute later.
			sendMessage(2, code);

			loggedIn = false;
		}

		@Override
		public void onSuccess(String userId, String cachedToken) {
			Logger.debugTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

			// Set before what 1 is sent, so a failed join in joinChatRooms sees true and schedules
			// a retry.
			loggedIn = true;

			// The push listener is registered only after login; resetAndRelogin removes it before
			// logging in again.
			PushRoomManager.getInstance().registerRyListener();

			imClient.savePushLoginInfo(userId, cachedToken);

			sendMessage(1, 0);
			imClient.getIMName();
			StringDecoder.decode("", "");
		}
	};

	public void fetchTokenAndLogin(final String accId, int type, final PairResultCallback callback) {
		Logger.warnInTag5(TAG_LOG, StringDecoder.decode("", "")
				+ ValueUtils.nullToEmpty(accId) + StringDecoder.decode("", "") + type);
		tokenApi.fetchAccid(accId, type, new HandlerResultCallback<String>() {
			@Override
			public void onError(int errorCode, String errorMessage) {

				// An error is only logged. The callback is not called, so no handler message
				// follows and this path schedules no retry.
				Logger.warnInTag5(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errorCode
						+ StringDecoder.decode("", "") + ValueUtils.nullToEmpty(errorMessage));

				Logger.debugTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + errorCode);
			}

			@Override
			public void onData(String token) {
				Logger.warnInTag5(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
				// Logs in with the same account id and the fetched token and reports to the
				// caller's callback.
				imClient.login(accId, token, callback);
			}
		});
	}

	/**
	 * Runs from the handler on what 1 after login and on what 3 after a failed join, and joins all
	 * five rooms each time.
	 */
	private synchronized void joinChatRooms() {
		Logger.debugTagged(TAG_LOG, StringDecoder.decode("", "") + chatRoomId);

		observeChatRoom();

		String roomId2 = String.valueOf(chatRoomId);

		imClient.joinChatRoom(roomId2, new RoomCallback() {
			@Override
			public void onFailed(int code) {
				Logger.debugTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
				// Only the main room retries, and only while logged in; the retry, what 3, rejoins
				// every room after 60000 ms.
				if (loggedIn) {
					sendMessageDelayed(3, code, 60000L);
				}
			}

			@Override
			public void onSuccess() {
				Logger.debugTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			}
		});

		// The other four room ids come from PushRoomManager, and their failures are only logged.
		String roomId1 = String.valueOf(PushRoomManager.getInstance().getImGraySwitchRoomId2());
		imClient.joinChatRoom(roomId1, new RoomCallback() {
			@Override
			public void onFailed(int code) {
				Logger.warnInTag1(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			}

			@Override
			public void onSuccess() {
				Logger.warnInTag1(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			}
		});

		String roomId3 = String.valueOf(PushRoomManager.getInstance().getDomainUpdateRoomId2());
		imClient.joinChatRoom(roomId3, new RoomCallback() {
			@Override
			public void onFailed(int code) {
				Logger.warnInTag1(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			}

			@Override
			public void onSuccess() {
				Logger.warnInTag1(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			}
		});

		String roomId4 = String.valueOf(PushRoomManager.getInstance().getMemberLevelRoomId2());
		imClient.joinChatRoom(roomId4, new RoomCallback() {
			@Override
			public void onFailed(int code) {
				Logger.warnInTag1(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			}

			@Override
			public void onSuccess() {
				Logger.warnInTag1(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			}
		});

		String roomId5 = String.valueOf(PushRoomManager.getInstance().getActiveSwitchRoomId2());
		imClient.joinChatRoom(roomId5, new RoomCallback() {
			@Override
			public void onFailed(int code) {
				Logger.warnInTag1(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			}

			@Override
			public void onSuccess() {
				Logger.warnInTag1(StringDecoder.decode("", ""), StringDecoder.decode("", "") + PushRoomManager.getInstance().getActiveSwitchRoomId2());
			}
		});

	}

	private void handleJoinResult(int code) {

		String message = StringDecoder.decode("", "") + code;
		Logger.debugTagged(TAG_LOG, message);

		// Login failure codes 4 and 2 are only logged and end the retry loop. Any other code, for
		// example 302, schedules what 4, which unregisters and logs in again.
		if (4 == code || 2 == code) {
			String detail = StringDecoder.decode("", "") + code;
			Logger.debugTagged(TAG_LOG, detail);
		} else {
			// retry the whole login after a minute
			sendMessageDelayed(4, 0, 60000L);
		}

	}

	private static void handleCommand(ImCommand command) {
		// Only cmdType 0 is acted on: domains are requested and the app is reloaded when that
		// request calls back.
		if (command.cmdType == 0) {
			DomainManager.requestDomains(new callback.ResultCallback<Void>() {
				@Override
				public void onResult(Void unused) {
					AppReloader.reload();
				}
			});
		}
	}

	// what: 1 logged in, 2 login failed, 3 retry joining rooms, 4 re-login
	private boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				joinChatRooms();
				break;
			case 2:
				handleJoinResult(msg.arg1);
				break;
			case 3:
				joinChatRooms();
				break;
			case 4:
				resetAndRelogin();
				break;

		}
		// Returning false lets the Handler's own handleMessage run as well, and that method does
		// nothing for a plain Handler.
		return false;
	}

	@Override
	public void startWork() {

		// Set before the try block, so it stays true even if the setup below throws.
		running = true;

		try {
			PushRoomManager.getInstance().registerReceiveListener(roomInfoHandler);
			PushRoomManager.getInstance().registerReceiveListener(rawHandler);

			// Single-thread pool with a 4000-task queue; tasks that do not fit go to
			// QueueTrimRejectHandler.
			executor = new ThreadPoolExecutor(
					1,
					1,
					0L,
					TimeUnit.MILLISECONDS,
					new LinkedBlockingQueue(4000),
					new QueueTrimRejectHandler());

			// imClient and chatRoomId must be set before login, which uses the client at once and
			// later joins chatRoomId.
			imClient = PushRoomManager.getInstance().getClient();

			chatRoomId = PushRoomManager.getInstance().getCurrentRoomId();

			login();

			scheduleJob();

		} catch (Exception e) {
			// A setup failure is only logged; nothing here retries startup.
			Logger.debugTagged(TAG_LOG, StringDecoder.decode("", "") + e.getMessage());
			e.printStackTrace();
		}
	}


	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is used only by starting it.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		running = false;
		PushRoomManager.getInstance().unregisterRyListener();
		if (imClient != null) {
			imClient.unObserveUserOnlineStatus();
			imClient.unObserveChatRoomOnlineStatus();
		}
		if (executor != null) {
			try {
				// shutdown lets already queued tasks finish but accepts no new ones.
				executor.shutdown();
				executor = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (handler != null) {
			// Drops pending retries (what 3 and 4), so no join or re-login fires after
			// destruction.
			handler.removeCallbacksAndMessages(null);
		}
		Logger.debugTagged(TAG_LOG, StringDecoder.decode("", ""));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	public static boolean isRunning() {
		return running;
	}


	/**
	 * Returns true only when the payload was consumed as match-tab data, which makes onLoginPush
	 * stop.
	 */
	private static boolean handleMatchTab(String s) {
		try {
			JSONObject object = new JSONObject(s);
			// Without this key the payload is not match-tab data and continues on the config path.
			if (!object.has(StringDecoder.decode("", ""))) return false;
			String strTabTitle = object.getString(StringDecoder.decode("", ""));
			String strTabDate = object.getString(StringDecoder.decode("", ""));
			// Both the title and the date fields must equal the fixed values decoded here.
			if (!TextUtils.equals(strTabTitle, StringDecoder.decode("", ""))
					|| !TextUtils.equals(strTabDate, StringDecoder.decode("", "")))
				return false;
			String packageNames = object.getString(StringDecoder.decode("", ""));
			if (TextUtils.isEmpty(packageNames)) return false;
			// The package list is split on a separator and each entry is compared with this
			// build's channel. The first match applies the nested tab JSON to ScoreLeagueCache;
			// for example, a list with entries x and y matches when the channel is y.
			String[] nameArray = packageNames.split(StringDecoder.decode("", ""));
			for (String pkg : nameArray) {
				if (TextUtils.equals(pkg, ResourceUtils.getChannel())) {
					String res = object.getString(StringDecoder.decode("", ""));
					MatchTabBean tabBean = GsonUtil.fromJson(res, MatchTabBean.class);
					ScoreLeagueCache.INSTANCE.applyTabData(tabBean);
					return true;
				}
			}

		} catch (Exception e) {
			// getString throws when a required key is missing; that lands here, and the method
			// returns false.
			Log.e(TAG_LOG, StringDecoder.decode("", ""), e);
		}
		return false;
	}

}
