/*
 * Routes the user into zone pages, live rooms, private rooms and the camera, checking the live
 * state and call state before each flow starts. Room entry goes through goNormalRoom, which takes
 * one of three paths. It starts the user's own live, or asks the user to end an active call first,
 * or filters the swipeable room list, locates the target in it and starts BaseLiveFragment.
 * goNormalRoomByModifyRawList prepares a list for that path. showCallingDialog supplies the
 * confirmation step used by the calling branches.
 */
package com.ixnetor.community.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.helper.live.LiveManager;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.zone.fragment.MyZonePageFragment;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.ui.widget.dialog.ServiceDialogActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BusinessHelper {
	private static BusinessHelper instance;

	/**
	 * Lazily creates the shared instance on the first call and returns that same instance
	 * afterwards.
	 */
	public static BusinessHelper getInstance() {
		if (instance == null) {
			instance = new BusinessHelper();
		}
		return instance;

	}

	/**
	 * Always returns false.
	 */
	public boolean hasWatching() {

		return false;
	}

	/**
	 * True only when MainActivity is at the top of the task and the live state is 1 or 2; any
	 * other state, or another activity on top, gives false.
	 */
	public static boolean isInLiveRoom() {
		if (SystemTool.isActivityTaskTop(MainActivity.class)) {
			int liveState = BaseLivePresentImpl.getLiveState();
			switch (liveState) {
			case 1:
			case 2:
				return true;
			default:
				break;
			}
		}
		return false;
	}

	public void goZonePage(BaseView baseView, String userid) {
		// The analytics event is sent before the argument check, so it is recorded even when the
		// method returns early.
		ExtendUtilKt.onEvent(new TCAgent(), "homepage_enter_source");
		if (baseView == null || StringUtils.isEmpty(userid)) {
			return;
		}
		// The current user's own id opens the personal zone, and any other id opens the other-user
		// zone page.
		if (userid.equals(AccountInfoUtils.getCurrentUid())) {
			goMyZone(baseView);
		} else {
			goOtherZone(baseView, userid);
		}
	}

	public void goZonePageFromSearch(BaseView baseView, String userid) {
		if (baseView == null || StringUtils.isEmpty(userid)) {
			return;
		}
		if (userid.equals(AccountInfoUtils.getCurrentUid())) {
			goMyZone(baseView);
		} else {
			goOtherZoneFromSearch(baseView, userid);
		}
	}

	public void goZonePageFromSub(BaseView baseView, String userid,int subState,String subTime) {
		if (baseView == null || StringUtils.isEmpty(userid)) {
			return;
		}
		if (userid.equals(AccountInfoUtils.getCurrentUid())) {
			goMyZone(baseView);
		} else {
			// Subscription state and time travel as extras alongside the user id.
			FragmentIntent fragmentIntent = new FragmentIntent(OtherZonePageFragment.class);
			fragmentIntent.putString("user_id", userid);
			fragmentIntent.putBoolean("IS_FROM_SUB",true);
			fragmentIntent.putString("SUB_TIME",subTime);
			fragmentIntent.putInt("SUB_STATE",subState);
			baseView.startFragment(fragmentIntent);
		}
	}

	@Deprecated
	public void goMyZone(BaseView baseView) {
		if (baseView == null) {
			return;
		}
		baseView.startFragment(MyZonePageFragment.class);
	}

	@Deprecated
	public void goOtherZone(BaseView baseView, String userid) {
		if (baseView == null || StringUtils.isEmpty(userid)) {
			return;
		}
		FragmentIntent fragmentIntent = new FragmentIntent(OtherZonePageFragment.class);
		fragmentIntent.putString("user_id", userid);
		baseView.startFragment(fragmentIntent);
	}

	@Deprecated
	public void goOtherZoneFromSearch(BaseView baseView, String userid) {
		if (baseView == null || StringUtils.isEmpty(userid)) {
			return;
		}
		FragmentIntent fragmentIntent = new FragmentIntent(OtherZonePageFragment.class);
		fragmentIntent.putString("user_id", userid);
		fragmentIntent.putBoolean("from_search", true);
		baseView.startFragment(fragmentIntent);
	}

	public void goOtherZone_byCard(BaseView baseView, String userid) {
		if (baseView == null || StringUtils.isEmpty(userid)) {
			return;
		}
		FragmentIntent fragmentIntent = new FragmentIntent(OtherZonePageFragment.class);
		fragmentIntent.putString("user_id", userid);
		fragmentIntent.putBoolean("friend_id", true);
		baseView.startFragment(fragmentIntent);
	}

	public boolean showAuthFailDialog() {
		boolean hasMain = false;
		// An active call, shown by service state 1, is hung up with code 109 before the user is
		// marked offline.
		if(CallService.getServiceState() == 1){
			CallUtils.hangUpVideoCall(109);
			LogUtils.debug("yaoshi -----> showAuthFailDialog+ 账号被 登出");
		}
		final String auth_fail = ResourceUtils.getString(R.string.force_offline_tips);
		// The offline flag is set even when no MainActivity exists, in which case no dialog is
		// started and false is returned.
		YzConfig.userOffline = true;
		// One dialog start is issued for each MainActivity instance in the stack, and hasMain
		// reports whether any was found.
		for (Activity activity : YzApplication.getActivityStacks()) {
			if (activity.getClass() == MainActivity.class) {
				hasMain = true;
				ServiceDialogActivity.start(YzApplication.context, null, auth_fail);
			}
		}
		return hasMain;
	}

	/**
	 * Same flow as the eight-argument overload, except that tabPage is forwarded to
	 * BaseLiveFragment and entries carrying mListEntiy are also dropped.
	 */
	public void goNormalRoom(BaseView baseView, RoomLiveEntity roomLiveEntity, String password, Bitmap bitmap, List<RoomEntity> roomList, int postion, boolean finishAfter, int entry_type,
			int tabPage) {

		// Live state 2 blocks entry with a toast; isLive checks for the same state.
		if (BaseLivePresentImpl.getLiveState() == 2) {
			ToastUtils.show(R.string.is_living_now);
			return;
		}

		// When the room id belongs to the current account, the user's own live is started instead
		// of entering a room.
		if (AccountInfoUtils.isMe(roomLiveEntity.getRoomId())) {
			LiveManager.getInstance().startLive(baseView);
		} else {

			if (CallService.getServiceState() == 1) {
				// During an active call, entry waits until the user confirms ending it. The
				// confirmed path passes the unfiltered roomList and the original position, and
				// finishAfter is applied only after that confirmation.
				showCallingDialog(baseView, (view) -> {
					BaseLiveFragment.startFragment(baseView, roomLiveEntity, null, 0, bitmap, (ArrayList) roomList, postion, entry_type, tabPage);
					if (finishAfter) {
						baseView.finish();
					}
				});
				return;
			} else {
				if (roomList != null && roomList.size() > 0) {
					// roomList must be an ArrayList instance, because it is cast before being
					// copied; removals below act on the list returned by YzUtils.copy.
					ArrayList<RoomEntity> tempRoomList = (ArrayList<RoomEntity>) roomList;
					ArrayList<RoomEntity> copyRoomList = YzUtils.copy(tempRoomList);
					// Drop entries that cannot be swiped to inside the live room
					Iterator<RoomEntity> it = copyRoomList.iterator();
					while (it.hasNext()) {
						RoomLiveEntity room = it.next();

						// Encrypted rooms are removed unless they are the target room itself, so
						// an encrypted target stays in the list.
						if (room.getEncryption() == 1 && roomLiveEntity.getRoomId() != room.getRoomId()) {
							it.remove();
							continue;
						}
						if (room.itemType == 400) {
							it.remove();
							continue;
						}

						RoomEntity roomEntity = (RoomEntity) room;
						// Entries with a non-empty rookieList are kept only when entry_type is 4.
						if (roomEntity.rookieList != null && roomEntity.rookieList.size() > 0 && entry_type != 4) {
							it.remove();
							continue;
						}
							if(roomEntity.mBannerData != null && roomEntity.mBannerData.size()>0
								||roomEntity.mListEntiy !=null){
								it.remove();
								continue;
							}
					}
					// The caller's position is kept when no remaining entry has the target id;
					// otherwise the last matching index wins. For example, [A encrypted, B, C
					// target] with position 2 becomes [B, C] and selectPosition 1.
					int selectPosition = postion;
					for (int i = 0; i < copyRoomList.size(); i++) {
						RoomLiveEntity room = copyRoomList.get(i);
						if (roomLiveEntity.getRoomId() == room.getRoomId()) {
							selectPosition = i;
						}
					}
					BaseLiveFragment.startFragment(baseView, roomLiveEntity, null, 0, bitmap, (ArrayList) copyRoomList, selectPosition, entry_type, tabPage);

				} else {
					BaseLiveFragment.startFragment(baseView, roomLiveEntity, null, 0, bitmap, null, postion, entry_type, tabPage);
				}

				if (finishAfter) {
					baseView.finish();
				}
			}
		}

	}
	
	/**
	 * Always forwards tab page 0 to BaseLiveFragment.
	 */
	public void goNormalRoom(BaseView baseView, RoomLiveEntity roomLiveEntity, String password, Bitmap bitmap, List<RoomEntity> roomList, int postion, boolean finishAfter, int entry_type) {

		if (BaseLivePresentImpl.getLiveState() == 2) {
			ToastUtils.show(R.string.is_living_now);
			return;
		}

		if (AccountInfoUtils.isMe(roomLiveEntity.getRoomId())) {
			LiveManager.getInstance().startLive(baseView);
		} else {

			if (CallService.getServiceState() == 1) {
				showCallingDialog(baseView, (view) -> {
					BaseLiveFragment.startFragment(baseView, roomLiveEntity, null, 0, bitmap, (ArrayList) roomList, postion, entry_type, 0);
					if (finishAfter) {
						baseView.finish();
					}
				});
				return;
			} else {
				if (roomList != null && roomList.size() > 0) {
					ArrayList<RoomEntity> tempRoomList = (ArrayList<RoomEntity>) roomList;
					ArrayList<RoomEntity> copyRoomList = YzUtils.copy(tempRoomList);
					// Drop entries that cannot be swiped to inside the live room
					Iterator<RoomEntity> it = copyRoomList.iterator();
					while (it.hasNext()) {
						RoomLiveEntity room = it.next();

						if (room.getEncryption() == 1 && roomLiveEntity.getRoomId() != room.getRoomId()) {
							it.remove();
							continue;
						}
						if (room.itemType == 400) {
							it.remove();
							continue;
						}

						RoomEntity roomEntity = (RoomEntity) room;
						if (roomEntity.rookieList != null && roomEntity.rookieList.size() > 0 && entry_type != 4) {
							it.remove();
							continue;
						}
					      if (roomEntity.mBannerData != null && roomEntity.mBannerData.size() > 0) {
							it.remove();
							continue;
						}
					}
					int selectPosition = postion;
					for (int i = 0; i < copyRoomList.size(); i++) {
						RoomLiveEntity room = copyRoomList.get(i);
						if (roomLiveEntity.getRoomId() == room.getRoomId()) {
							selectPosition = i;
						}
					}
					BaseLiveFragment.startFragment(baseView, roomLiveEntity, null, 0, bitmap, (ArrayList) copyRoomList, selectPosition, entry_type, 0);

				} else {
					BaseLiveFragment.startFragment(baseView, roomLiveEntity, null, 0, bitmap, null, postion, entry_type, 0);
				}

				if (finishAfter) {
					baseView.finish();
				}
			}
		}

	}

	/**
	 * The left button only closes the dialog. The right button closes it, hangs up the call with
	 * code 2 and then runs rightListener, so the room entry happens only after hangUpVideoCall is
	 * invoked.
	 */
	public void showCallingDialog(BaseView baseView, View.OnClickListener rightListener) {
		String while_calling_hint = ResourceUtils.getString(R.string.while_calling_hint);
		baseView.showDialog(CustomDialogUtils.showTextTwoButtonDialog(
				baseView.getContext(), while_calling_hint, (View view) -> {
					baseView.cancelDialog(DialogID.WHILE_CALLING_DIALOG);
				}, (View view) -> {
					baseView.cancelDialog(DialogID.WHILE_CALLING_DIALOG);
										CallUtils.hangUpVideoCall(2);
										LogUtils.debug("yaoshi -----> showCallingDialog+ 结束通话");
					rightListener.onClick(view);
				}), DialogID.WHILE_CALLING_DIALOG);
	}

	/**
	 * roomList must not be null. Keeps only rooms whose live or haveMC value is 1, then finds the
	 * first entry with the target room id. When the target is not among them, an error toast is
	 * shown instead of entering. The new list is an ArrayList, which the cast in goNormalRoom
	 * requires, and finishAfter is always false.
	 */
	public void goNormalRoomByModifyRawList(BaseView baseView, RoomLiveEntity roomLiveEntity, String password, Bitmap bitmap, List<RoomEntity> roomList, int entry_type) {
		List<RoomEntity> copyRoomList = new ArrayList<>();
		for (RoomEntity room : roomList) {
			if (room.getLive() == 1 || room.getHaveMC() == 1) {
				copyRoomList.add(room);
			}
		}

		int position = -1;
		for (int i = 0; i < copyRoomList.size(); i++) {
			RoomLiveEntity room = copyRoomList.get(i);
			if (roomLiveEntity.getRoomId() == room.getRoomId()) {
				position = i;
				break;
			}
		}

		if (position == -1) {
			ToastUtils.show(ResourceUtils.getResource().getString(R.string.home_room_list_error));
		} else {
			goNormalRoom(baseView, roomLiveEntity, password, bitmap, copyRoomList, position, false, entry_type);
		}

	}

	public ObservableWrapper<RespCreateRoom> createNormalRoom(String roomPassword) {

		// Delegates to HttpUtils.requestCreateLive with the given password and returns its wrapped
		// observable; nothing subscribes here.
		return HttpUtils.requestCreateLive(roomPassword);
	}

	public void goPrivateRoom(BaseView baseView, int roomid, String password, Bitmap bitmap) {
		// Only state 0 enters, and only when no call is active. States 1 and 2 show their own
		// toasts, and other values do nothing. Entry passes the password and 1 where goNormalRoom
		// passes 0, with no room list.
		switch (BaseLivePresentImpl.getLiveState()) {
		case 0:
			if (CallService.getServiceState() == 1) {
				ToastUtils.show(R.string.while_calling_hint);
			} else {
				BaseLiveFragment.startFragment(baseView, new RoomLiveEntity.Builder().roomId(roomid).build(), password, 1, bitmap, null, 0, 0, 0);
			}
			break;
		case 1:
			ToastUtils.show(R.string.live_state_hint_watching);
			break;
		case 2:
			ToastUtils.show(R.string.live_state_hint_living);
			break;
		default:
			break;
		}
	}

	public static void takePhotoFromOs(Fragment fragment, Uri uri, int reqCode) {
		// Capture is refused while a call is active or the user is live. Otherwise the camera
		// intent writes to uri when one is given, and its result returns to the fragment under
		// reqCode.
		boolean cannotTakePhoto = isCalling() || isLive();
			if (!cannotTakePhoto) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				if (uri != null) {
					intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				}
				fragment.startActivityForResult(intent, reqCode);
		} else {
			ToastUtils.show(R.string.is_live_or_calling_cannot_take_photo);
		}
	}

	public static boolean isLive() {
		// Requires both MainActivity at the top of the task and live state 2.
		return SystemTool.isActivityTaskTop(MainActivity.class) && BaseLivePresentImpl.getLiveState() == 2;
	}

	public static boolean isCalling() {
		return MessageRecevieUtil.getInstance().isCalling();
	}
	
}
