/*
 * Keeps the process joined to one push room and rejoins it after a failed join or a network drop.
 * joinRoom stores the room id and a fresh callback in pendingJoin, and each callback compares
 * itself with pendingJoin so results from superseded joins are ignored. Failures and network loss
 * post reconnectTask on the main-thread handler after 20 seconds, and the task calls joinRoom
 * again with the stored id unless already connected. disconnect cancels the task and clears
 * pendingJoin before leaving, so a late callback can no longer change connected.
 */
package match;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.chatroom.PushRoomManager;
import app.chatroom.RoomCallback;
import app.matchscore.AbstractNamedItem;

public class MatchPushManager {
	private static MatchPushManager instance;
	private boolean connected;
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * "0" means no room: joinRoom stores it but returns before contacting PushRoomManager.
	 */
	private String roomId = "0";
	private AbstractNamedItem pendingJoin;
	private Runnable reconnectTask = new Runnable() {
		@Override
		public void run() {
			if (isConnected())
				return;

			Log.v("MatchPushManager",  "尝试重连...");
			joinRoom(getRoomId());

		}
	};

	public static MatchPushManager getInstance() {
		if (instance == null) {
			synchronized (MatchPushManager.class) {
				if (instance == null)
					instance = new MatchPushManager();
			}
		}

		return instance;
	}

	public void disconnect() {
		handler.removeCallbacks(reconnectTask);
		pendingJoin = null;
		leaveRoom(getRoomId());
		connected = false;
	}

	public void scheduleReconnect() {
		if (isConnected())
			return;

		// Removing first keeps a single pending copy, so a delayed retry posted by a failure is
		// replaced by one that runs now.
		handler.removeCallbacks(reconnectTask);
		handler.post(reconnectTask);
	}

	public String getRoomId() {
		return roomId;
	}

	public boolean isConnected() {
		return connected;
	}

	public void joinRoom(final String roomId) {
		this.roomId = roomId;
		Log.v("MatchPushManager",  "开始连接房间:" + roomId);

		// The id is saved before this check, so later retries keep targeting it even when this
		// join is skipped; a skipped join leaves connected unchanged.
		if (roomId == null || roomId.equals("0") || !PushRoomManager.getInstance().isRoomEnabled())
			return;

		PushRoomManager.getInstance().joinRoom(roomId, pendingJoin = new AbstractNamedItem(roomId) {
			@Override
			public void onFailed(int failCode) {
				if (MatchPushManager.this.pendingJoin != this)
					return;
				connected = false;
				// Each failed retry lands here again, so retries repeat every 20 seconds until a
				// join succeeds or disconnect clears pendingJoin.
				handler.postDelayed(reconnectTask, 20 * 1000);
				Log.v("MatchPushManager",  "连接房间(失败):" + roomId);
			}

			@Override
			public void onSuccess() {
				if (MatchPushManager.this.pendingJoin != this)
					return;
				connected = true;
				Log.v("MatchPushManager",  "连接房间(成功):" + roomId);
			}
		});
	}

	public void leaveRoom(final String roomId) {
		if (roomId == null || !PushRoomManager.getInstance().isRoomEnabled())
			return;
		PushRoomManager.getInstance().leaveRoom(roomId.toString(), new RoomCallback() {
			@Override
			public void onFailed(int failCode) {
				Log.v("MatchPushManager",  "退出房间(失败):" + roomId);
			}

			@Override
			public void onSuccess() {
				Log.v("MatchPushManager",  "退出房间(成功):" + roomId);
			}
		});
	}

	public void onNetworkChanged(boolean connected) {
		Log.v("MatchPushManager",  "网络发生改变 当前状态连接:" + connected);
		// Going offline marks the room as dropped and restarts the 20-second delay; coming back
		// online retries at once through scheduleReconnect.
		if (!connected) {
			this.connected = false;
			handler.removeCallbacks(reconnectTask);
			handler.postDelayed(reconnectTask, 20 * 1000);
		} else
			scheduleReconnect();
	}
}
