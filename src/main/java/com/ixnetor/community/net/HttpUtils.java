/*
 * Builds and submits the app's server requests. Each public static method gathers its fields into
 * a YzNetParams, adds the shared device and session fields, and hands the params to YzNetUtils
 * together with an endpoint from HttpUrls and the class to parse the reply into; the caller
 * subscribes to the returned ObservableWrapper. Most methods start from getBasicParam, which runs
 * addBasic for device, package and signature fields and then adds the stored uid and token only
 * when both are present. Login, registration and some logging calls start from an empty
 * YzNetParams plus addBasic instead, so the stored uid and token are not added by getBasicParam.
 * Because addBasic calls getShell, every request built through it fails if the running package
 * name is not one getShell lists; requestBanks is the one call that bypasses YzNetUtils and uses
 * OkHttp directly.
 */
package com.ixnetor.community.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.MD5Utils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.AnchorTrailerBean;
import com.ixnetor.community.entity.ListEntiy;
import com.ixnetor.community.entity.biz.ForgetPwdRequest;
import com.ixnetor.community.entity.biz.GetReconmmendAnchorList;
import com.ixnetor.community.entity.biz.RespSendText;
import com.ixnetor.community.entity.biz.RespStreamingStarted;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.biz.ShareEntity;
import com.ixnetor.community.entity.biz.ThirdUserInfoBean;
import com.ixnetor.community.entity.biz.UnBindingThirdEntity;
import com.ixnetor.community.entity.hotdata.RespMotoringList;
import com.ixnetor.community.entity.im.msgpush.LoopBroadcastBean;
import com.ixnetor.community.entity.net.AWWBean;
import com.ixnetor.community.entity.net.AccountChangeBean;
import com.ixnetor.community.entity.net.AdvertisePicEntity;
import com.ixnetor.community.entity.net.AppStateBean;
import com.ixnetor.community.entity.net.AvailableServerBean;
import com.ixnetor.community.entity.net.BagGiftList;
import com.ixnetor.community.entity.net.DrawPrizeIssueBean;
import com.ixnetor.community.entity.net.DrawPrizeNotifyBean;
import com.ixnetor.community.entity.net.DrawPrizeStoreBean;
import com.ixnetor.community.entity.net.EditInfoBean;
import com.ixnetor.community.entity.net.FamilyZoneEntity;
import com.ixnetor.community.entity.net.GiftNewsBean;
import com.ixnetor.community.entity.net.GuardDataListEntity;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.entity.net.HotDataChecking;
import com.ixnetor.community.entity.net.ImIpAndPort;
import com.ixnetor.community.entity.net.MyOnLineRankEntity;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.NewUserGuideRoom;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;
import com.ixnetor.community.entity.net.OtherZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.PayTaobaoBean;
import com.ixnetor.community.entity.net.QueryOrderBean;
import com.ixnetor.community.entity.net.RechargeHotData;
import com.ixnetor.community.entity.net.RecommendRookieBean;
import com.ixnetor.community.entity.net.ResShareInviteEntity;
import com.ixnetor.community.entity.net.ResgiterEntity;
import com.ixnetor.community.entity.net.RespAddFriendVerifyInfoBean;
import com.ixnetor.community.entity.net.RespCallConsumeBean;
import com.ixnetor.community.entity.net.RespCancelDefriend;
import com.ixnetor.community.entity.net.RespFamilyMemberWeekRankListBean;
import com.ixnetor.community.entity.net.RespFindHomePageVersionData;
import com.ixnetor.community.entity.net.RespFriend;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.entity.net.RespGetActiveHongbao;
import com.ixnetor.community.entity.net.RespGetHongbaoDetail;
import com.ixnetor.community.entity.net.RespGetSmsCode;
import com.ixnetor.community.entity.net.RespGettingRedPacket;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.entity.net.RespLiveConfig;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.entity.net.RespLuckDrawListEntity;
import com.ixnetor.community.entity.net.RespLuckDrawWinAwardEntity;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.RespPreOrderBean;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.entity.net.RespRegister;
import com.ixnetor.community.entity.net.RespRegisterPlat;
import com.ixnetor.community.entity.net.RespRoomActivities;
import com.ixnetor.community.entity.net.RespRoomHongbaoDetail;
import com.ixnetor.community.entity.net.RespSendHongbao;
import com.ixnetor.community.entity.net.RespSendPropBean;
import com.ixnetor.community.entity.net.RespSet;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.entity.net.RespSyncContact;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.RespSyncOthers;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.RespYouthModelRoom;
import com.ixnetor.community.entity.net.RespZhaiyouApplyGiftIdBean;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.entity.net.RoomFamilyMemberEntity;
import com.ixnetor.community.entity.net.TaskEntity;
import com.ixnetor.community.entity.net.ThirdAccountBindBean;
import com.ixnetor.community.entity.net.UploadImgEntity;
import com.ixnetor.community.entity.net.VerifyBean;
import com.ixnetor.community.entity.net.VerifyMobileBindBean;
import com.ixnetor.community.entity.net.VerifyMobileCodeBean;
import com.ixnetor.community.entity.net.VersionUpdateRequest;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;
import com.ixnetor.community.entity.net.ZoneGiftListEntity;
import com.ixnetor.community.entity.net.ZoneHonorNameEntity;
import com.ixnetor.community.entity.net.ZoneUpLoadPicEntity;
import com.ixnetor.community.entity.net.familygroup.RespApplyQuitFamilyEntity;
import com.ixnetor.community.entity.net.familygroup.RespFamilyAgreementEntity;
import com.ixnetor.community.entity.net.familygroup.RespFamilyConfig;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupApplication;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupList;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupMember;
import com.ixnetor.community.entity.net.familygroup.RespRemoveFamilyGroupMember;
import com.ixnetor.community.entity.net.familygroup.RespSearchFamilyGroup;
import com.ixnetor.community.entity.net.familygroup.RespSearchFamilyGroupMember;
import com.ixnetor.community.entity.net.invite.RespDirectInviteRankOneLevelBean;
import com.ixnetor.community.entity.net.invite.RespDirectInviteRankSecondLevelBean;
import com.ixnetor.community.entity.net.invite.RespInvitationIntegralRank;
import com.ixnetor.community.entity.net.invite.RespInviteAnchorIncomeList;
import com.ixnetor.community.entity.net.invite.RespInviteApprenticeIncomeList;
import com.ixnetor.community.entity.net.invite.RespInviteIncomeBillBean;
import com.ixnetor.community.entity.net.invite.RespTreasurePageBean;
import com.ixnetor.community.entity.net.invite.RespUserIncomeBean;
import com.ixnetor.community.entity.net.invite.RespUserInviteBean;
import com.ixnetor.community.entity.net.invite.RespIxneTorLevelBean;
import com.ixnetor.community.entity.net.pay.PayOrderBean;
import com.ixnetor.community.entity.net.pay.RechargeOrderQueryRequest;
import com.ixnetor.community.entity.net.pk.RespPkEndTime;
import com.ixnetor.community.entity.net.pk.RespPkInvite;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;
import com.ixnetor.community.entity.net.pk.RespReplyPk;
import com.ixnetor.community.entity.net.pk.RespStartPk;
import com.ixnetor.community.entity.net.room.RespHongbaoConfig;
import com.ixnetor.community.entity.net.room.RespHongbaoDetailList;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespLeaveRoom;
import com.ixnetor.community.entity.net.room.RespLiveManager;
import com.ixnetor.community.entity.net.room.RespRedPacket;
import com.ixnetor.community.entity.net.room.RespRoomHideUserInfo;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.entity.net.room.RespRoomViewerListEntity;
import com.ixnetor.community.entity.net.room.RespSendBagGift;
import com.ixnetor.community.entity.net.room.RespSendDiamondHongbao;
import com.ixnetor.community.entity.net.room.RespSendGift;
import com.ixnetor.community.entity.net.room.UpdateConfigBean;
import com.ixnetor.community.entity.net.room.WishListBean;
import com.ixnetor.community.entity.net.sign.NewStarSignBean;
import com.ixnetor.community.entity.net.sign.SignCard;
import com.ixnetor.community.entity.net.sign.SignCardClickBean;
import com.ixnetor.community.entity.net.startlive_userverify.RespApproveTypeBean;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.entity.net.startlive_userverify.RespZhimaVerify;
import com.ixnetor.community.entity.net.startlive_userverify.RespZhimaVerifyResult;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntity;
import com.ixnetor.community.entity.ranklist.FamilyRankListBean;
import com.ixnetor.community.entity.ranklist.HeatRankListBean;
import com.ixnetor.community.entity.ranklist.LiveSportBean;
import com.ixnetor.community.entity.ranklist.OnLineRankListBean;
import com.ixnetor.community.entity.ranklist.RankListAreaBean;
import com.ixnetor.community.entity.ranklist.RankListShareBean;
import com.ixnetor.community.entity.ranklist.ShareSpreadDialogBean;
import com.ixnetor.community.entity.ranklist.WeekStarRankListBean;
import com.ixnetor.community.entity.zone.AchievementListBean;
import com.ixnetor.community.entity.zone.LevelPrivilegesBean;
import com.ixnetor.community.entity.zone.MyNameListBean;
import com.ixnetor.community.entity.zone.NickNameBean;
import com.ixnetor.community.entity.zone.SwitchEntity;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.entity.zone.ZoneInfoEditAlbumNewBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.pay.PayType;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.util.ObfuseTableBase64;

import java.io.File;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Holds no state of its own: each method reads the stored uid, token, city code and device values
 * when it is called, so the params reflect the session at build time.
 */
public class HttpUtils {

    /**
     * @description: 普通次数上传
     **/
    public static ObservableWrapper<BaseBean> requestNormalLog(Context context) {
        // Starts from an empty YzNetParams instead of getBasicParam, so no token is sent; the
        // stored uid is added on its own whenever it is non-empty, even without a token.
        YzNetParams yzNetParams = new YzNetParams();
        String currentUid = AccountInfoUtils.getCurrentUid();
        if (StringUtils.isNotEmpty(currentUid)) {
            yzNetParams.put("uid", currentUid);
        }
        yzNetParams.put("model", Build.MODEL);
        yzNetParams.put("version", AccountInfoUtils.getAppversion());
        // The network type is converted to a readable string by SystemTool.transNetWorkToString,
        // whereas requestCreateLive sends the raw getNetWorkType value.
        yzNetParams.put("net", SystemTool.transNetWorkToString(SystemTool.getNetWorkType(context)));//网络类型
        yzNetParams.put("osversion", SystemTool.getSystemVersion());
        // Resolution is width, an asterisk, then height, so a 1080 by 2340 screen is sent as
        // "1080*2340".
        yzNetParams.put("resolution", ScreenUtils.getScreenWidth(context) + "*" + ScreenUtils.getScreenHeight(context));
        // The shared device and signature fields are added last; this call reaches getShell, which
        // throws for a package it does not list, before any request is submitted.
        addBasic(yzNetParams);
        return YzNetUtils.submitRequest(HttpUrls.URL_NORMAL_LOG, yzNetParams, BaseBean.class);
    }

    /**
     * @description: 获取公会相关配置
     **/
    public static ObservableWrapper<RespFamilyConfig> respFamilyConfig() {
        // Only the shared fields and the stored session go out; the family configuration needs no
        // further input.
        YzNetParams basicParam = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_FAMILY_CONFIG, basicParam, RespFamilyConfig.class);
    }

    /**
     * 统计房间分享
     *
     * @param roomid 房间id
     */
    public static ObservableWrapper<BaseBean> statRoomShareData(int roomid) {
        YzNetParams params = getBasicParam();
        // Concatenating with an empty string sends the room id as text rather than as an int.
        params.add("roomid", roomid + "");
        return YzNetUtils.submitRequest(HttpUrls.URL_ROOM_DATA_SHARE, params, BaseBean.class);
    }

    public static ObservableWrapper<RespLiveConfig> requestGetLiveConfig(String sdk) {
        // The sdk string is forwarded unchanged; no default is filled in when it is empty.
        YzNetParams params = getBasicParam();
        params.add("sdk", sdk);
        return YzNetUtils.submitRequest(HttpUrls.URL_LIVE_CONFIG, params, RespLiveConfig.class);
    }

    /**
     * 获取家族群列表
     */
    public static ObservableWrapper<RespFamilyGroupList> requestFamilyGroupList(String page, int size) {
        // page arrives as a string and size as an int; both are added as given without range
        // checks.
        YzNetParams params = getBasicParam();
        params.add("page", page);
        params.add("size", size);
        return YzNetUtils.submitRequest(HttpUrls.URL_QUEST_FAMILY_GROUP_LIST, params, RespFamilyGroupList.class);
    }

    public static ObservableWrapper<BaseBean> getPushReachClickStatics(String pushId,int type){
        // pushId and type are forwarded unchanged; the reply is only a BaseBean, so the caller
        // gets no data beyond the status.
        YzNetParams params = getBasicParam();
        params.add("pushid",pushId);
        params.add("type",type);
        return YzNetUtils.submitRequest(HttpUrls.URL_PUSH_REACH_STATISTICS,params,BaseBean.class);
    }


    //单聊 礼物
    public static ObservableWrapper<RespGiftList> requestSingleChatGiftList(String md5) {
        // The caller's md5 string is sent as is; the reply is parsed as RespGiftList, the same
        // type the other gift-list requests use.
        YzNetParams params = getBasicParam();
        params.add("md5", md5);
        return YzNetUtils.submitRequest(HttpUrls.URL_REQUEST_SINGLE_CHAT_GIFT_LIST, params, RespGiftList.class);
    }

    //单聊直播 礼物
    public static ObservableWrapper<RespGiftList> requestSingleLiveGiftList(String md5) {
        // Same field as requestSingleChatGiftList; only the endpoint differs.
        YzNetParams params = getBasicParam();
        params.add("md5", md5);
        return YzNetUtils.submitRequest(HttpUrls.URL_REQUEST_SINGLE_LIVE_GIFT_LIST, params, RespGiftList.class);
    }

    /** 普通房间 礼物 */
    public static ObservableWrapper<RespGiftList> requestResource(String md5) {
        YzNetParams params = getBasicParam();
        params.add("md5", md5);
        //兼容热更修复
        int chaeckFlag = SharedPrefUtils.readInt("chaeckFlag");
        if(chaeckFlag == 1){
            // The check endpoint is shared by several requests and is told which data set to
            // return through this key field; requestHomepageHouseByType2 and requestAppState use
            // other key values on the same URL.
            params.add("key", "miren_giftData");
            return YzNetUtils.submitRequest(HttpUrls.URL_CHECK, params, RespGiftList.class);
        }else{
            // Default route: the gift-resource endpoint with the md5 and shared fields, and no key
            // field.
            return YzNetUtils.submitRequest(HttpUrls.URL_UPDATE_GIFT_RESOURCE,params,RespGiftList.class);

        }
    }

    //背包礼物
    public static ObservableWrapper<BagGiftList> requestBagLiveGiftList() {
        // Only the shared fields and stored session identify whose bag is fetched; no other user
        // id is sent.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_REQUEST_BAG_LIVE_GIFT_LIST, params
                , BagGiftList.class);
    }

    //加入家族
    public static ObservableWrapper<BaseBean> requestJoinFamily(String familyid) {
        // familyid is sent as the caller's string with no validation.
        YzNetParams params = getBasicParam();
        params.add("familyid", familyid);
        return YzNetUtils.submitRequest(HttpUrls.URL_REQUEST_JOIN_FAMILY_GROUP, params, BaseBean.class);
    }

    //转让族长接口
    public static ObservableWrapper<BaseBean> requestFamilyTransferProcess(String familyid, int type, int applyid) {
        // type and applyid are ints and familyid a string; all three are forwarded unchanged and
        // none is checked here.
        YzNetParams params = getBasicParam();
        params.add("type", type);
        params.add("familyid", familyid);
        params.add("applyid", applyid);
        return YzNetUtils.submitRequest(HttpUrls.URL_FAMILY_TRANSFER_PROCESS, params, BaseBean.class);
    }

    //转让族长 发送短信提醒
    public static ObservableWrapper<BaseBean> requestTransferTips(String member) {
        // The member string is the only extra field; the reply is a plain BaseBean.
        YzNetParams params = getBasicParam();
        params.add("member", member);
        return YzNetUtils.submitRequest(HttpUrls.URL_TRANSFER_TIPS, params, BaseBean.class);
    }

    //获取家族成员列表
    public static ObservableWrapper<RespFamilyGroupMember> requestFamilyGroupMemberList(String familyId, int page) {
        // Paging is by page number only; unlike requestFamilyGroupList no size is sent.
        YzNetParams params = getBasicParam();
        params.add("familyid", familyId);
        params.add("page", page);
        return YzNetUtils.submitRequest(HttpUrls.URL_REQUEST_FAMILY_GROUP_MEMBER_LIST, params, RespFamilyGroupMember.class);
    }

    //搜索家族成员
    public static ObservableWrapper<RespSearchFamilyGroupMember> requestSearchFamilyGroupMember(String familyId, int page, String keyword) {
        // The search keyword travels in the member field, the same field name that
        // requestTransferTips and requestRemoveFamilyGroupMember use for a member identifier.
        YzNetParams params = getBasicParam();
        params.add("familyid", familyId);
        params.add("member", keyword);
        params.add("page", page);
        return YzNetUtils.submitRequest(HttpUrls.URL_SEARCH_FAMILY_GROUP_MEMBER, params, RespSearchFamilyGroupMember.class);
    }

    //踢家族成员
    public static ObservableWrapper<RespRemoveFamilyGroupMember> requestRemoveFamilyGroupMember(String member) {
        // The reply is parsed as RespRemoveFamilyGroupMember rather than BaseBean, so the caller
        // receives the server's typed result.
        YzNetParams params = getBasicParam();
        params.add("member", member);
        return YzNetUtils.submitRequest(HttpUrls.URL_REQUEST_REMOVE_MEMBER, params, RespRemoveFamilyGroupMember.class);
    }

    //芝麻信用授权回调
    public static ObservableWrapper<RespZhimaVerifyResult> requestZhimaVerifyStateCheck(String bizNo, String idnumber, String name, String phone) {
        // Field names differ from the parameter names: bizNo is sent as buzzId and idnumber as id.
        YzNetParams params = getBasicParam();
        params.add("buzzId", bizNo);
        params.add("id", idnumber);
        params.add("name", name);
        params.add("phone", phone);
        return YzNetUtils.submitRequest(HttpUrls.URL_ZHIMA_AUTH_CHECK, params, RespZhimaVerifyResult.class);
    }


    //创建直播间
    public static ObservableWrapper<RespCreateRoom> requestCreateLive(String introduce) {
        // The city code comes from AccountInfoUtils at call time and the network type is read
        // through the application context, so no Activity context is needed to call this.
        YzNetParams params = getBasicParam();
        params.add("cityCode", AccountInfoUtils.getCurrentCityCode());
        // Sends the raw value returned by SystemTool.getNetWorkType, not the string form that
        // requestNormalLog builds.
        params.add("network", SystemTool.getNetWorkType(YzApplication.context));
        params.add("introduce", introduce);
        return YzNetUtils.submitRequest(HttpUrls.URL_CREATE_LIVE, params, RespCreateRoom.class);
    }

    //实名认证发送验证码
    public static ObservableWrapper<BaseBean> requestLiveApprovePhoneVerificationCode(String phone) {
        // Uses submitBaseRequest, which takes no response class; the caller receives a BaseBean.
        YzNetParams params = getBasicParam();
        params.add("phone", phone);
        return YzNetUtils.submitBaseRequest(HttpUrls.URL_REAL_NAME_APPROVE_PHONE_VERIFICATION_CODE, params);
    }


    //请求活动红包详细
    public static ObservableWrapper<RespRoomHongbaoDetail> requestActiveHongbaoDetail(int roomid, int bagid) {
        YzNetParams params = getBasicParam();
        params.add("roomId", roomid);
        params.add("bagid", bagid);
        return YzNetUtils.submitRequest(HttpUrls.URL_ACTIVE_HONGBAO_DETAIL, params, RespRoomHongbaoDetail.class);
    }

    //请求房内红包列表
    public static ObservableWrapper<RespHongbaoList> requestHongbaoList(int roomid) {
        // The room id goes out in lower case as roomid, unlike requestActiveHongbaoDetail which
        // uses roomId.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomid);
        return YzNetUtils.submitRequest(HttpUrls.URL_HONGBAO_LIST, params, RespHongbaoList.class);
    }

    /**
     * 实名认证提交验证信息
     *
     * @param realName
     * @param idCard
     * @param phone
     * @param yzAuthCode 短信验证码
     * @return
     */
    public static ObservableWrapper<BaseBean> requestSubmitLiveApproveVerifyInfo(String realName,
                                                                                 String idCard,
                                                                                 String phone,
                                                                                 String yzAuthCode) {
        // The four strings are forwarded unchanged; yzAuthCode is sent under the lower-case name
        // yzauthcode.
        YzNetParams params = getBasicParam();
        params.add("realname", realName);
        params.add("idcard", idCard);
        params.add("phone", phone);
        params.add("yzauthcode", yzAuthCode);
        return YzNetUtils.submitRequest(HttpUrls.URL_REAL_NAME_APPROVE_SUBMIT_VERIFY_INFO,
                params, BaseBean.class);
    }

    /**
     * @param authcode 授权码
     * @param name
     * @param phone
     * @param idnumber
     * @return
     */
    public static ObservableWrapper<BaseBean> requestAliLoginState(String authcode, String name, String phone, String idnumber) {
        // idnumber is sent under id, the same field name requestZhimaVerifyStateCheck uses for the
        // identity number.
        YzNetParams params = getBasicParam();
        params.add("authcode", authcode);
        params.add("name", name);
        params.add("phone", phone);
        params.add("id", idnumber);
        // Submitted through submitBaseRequest, so no response class is given and the reply is a
        // BaseBean.
        return YzNetUtils.submitBaseRequest(HttpUrls.URL_ALI_VERIFY, params);
    }

    /**
     * 实名认证,上传图片
     *
     * @param filePathStr 照片路径
     * @param phone
     * @param realname
     * @param code
     * @return
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestUpLoadRealNameApprovePhoto(String[] filePathStr,
                                                                                                               String phone, String realname, String code) {
        // The code argument is sent under idnumber, alongside phone and realname.
        YzNetParams params = getBasicParam();
        params.add("phone", phone);
        params.add("realname", realname);
        params.add("idnumber", code);
        // The field-name array names the upload parts idone, idtwo and idthree for the paths in
        // filePathStr; the result is a Progress wrapper, so the caller can follow upload progress
        // as well as the final BaseBean.
        return YzNetUtils.uploadFile(HttpUrls.URL_UPLOAD_REAL_NAME_PHOTO, params, filePathStr, new
                String[]{"idone", "idtwo", "idthree"}, BaseBean.class);
    }

    //芝麻叶子第三方认证
    public static ObservableWrapper<RespZhimaVerify> requestZhimaVerifyUrl(String callbackUrl, String name, String phone, String idnumber) {
        // callbackUrl travels as returnUrl and idnumber as id; all four values are forwarded
        // without checks.
        YzNetParams params = getBasicParam();
        params.add("id", idnumber);
        params.add("name", name);
        params.add("phone", phone);
        params.add("returnUrl", callbackUrl);
        return YzNetUtils.submitRequest(HttpUrls.URL_ZHIMA_URL, params, RespZhimaVerify.class);
    }

    //获取酷燃排行
    public static ObservableWrapper<RankListShareBean> getShareRankList(String roomid, int page) {
        // roomid is taken as a string here, while most room requests take an int.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomid);
        params.add("page", page);
        return YzNetUtils.submitRequest(HttpUrls.URL_SHARE_RANK_LIST, params, RankListShareBean.class);
    }

    //第三方认证方式
    public static ObservableWrapper<RespApproveTypeBean> requestThirdApproveType() {
        // The only field besides the shared ones is the current city code, read from
        // AccountInfoUtils at call time.
        YzNetParams params = getBasicParam();
        params.add("citycode", AccountInfoUtils.getCurrentCityCode());
        return YzNetUtils.submitRequest(HttpUrls.URL_REAL_NAME_APPROVE_THIRD_TYPE, params, RespApproveTypeBean.class);
    }

    /**
     * 重连房间
     *
     * @param roomid
     * @return
     */
    public static ObservableWrapper<RespJoinRoom> requestReconnectRoom(int roomid, int livingType, String vdoId) {
        // Sends the same roomid, livingType and vdoid trio as joining and leaving, but without a
        // join type or subtype.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomid);
        params.add("livingType", livingType);
        params.add("vdoid", vdoId);
        return YzNetUtils.submitRequest(HttpUrls.URL_RECONNECT_ROOM, params, RespJoinRoom.class);
    }

    /**
     * 进房
     *
     * @param roomid
     * @param type     进房方式
     * @param subtype
     * @return
     */
    public static ObservableWrapper<RespJoinRoom> requestJoinRoom(int roomid, int livingType, String vdoId, int type, int subtype) {
        // This block only produces a toast in debug builds and does not change what is sent.
        if (CommonConfig.DEBUG_MODE) {
            String stringOfType = null;
            // Join types 1 to 9 each map to a label; for example type 3 shows the nearby label,
            // while any other value such as 0 or 10 leaves stringOfType null so no toast appears.
            switch (type) {
                case 1:
                    stringOfType = "来自热门";
                    break;
                case 2:
                    stringOfType = "来自最新";
                    break;
                case 3:
                    stringOfType = "来自附近";
                    break;
                case 4:
                    stringOfType = "来自新秀";
                    break;
                case 5:
                    stringOfType = "来自关注";
                    break;
                case 6:
                    stringOfType = "来自家族链接";
                    break;
                case 7:
                    stringOfType = "来自滑动";
                    break;
                case 8:
                    stringOfType = "来自搜索";
                    break;
                case 9:
                    stringOfType = "来自直播间热力值";
                    break;
            }
            if (stringOfType != null) {
                ToastUtils.debugApp(stringOfType);
            }
        }
        // The params are built after the debug block, so the toast shows before the request
        // exists; type is sent as jointype and subtype under its own name.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomid);
        params.add("jointype", type);
        params.add("livingType", livingType);
        params.add("vdoid", vdoId);
        params.add("subtype", subtype);
        return YzNetUtils.submitRequest(HttpUrls.URL_JOIN_ROOM, params, RespJoinRoom.class);
    }

    /**
     * 退房
     */
    public static ObservableWrapper<RespLeaveRoom> requestExitRoom(int roomid, int livingType, String vdoId) {
        // Mirrors the reconnect fields exactly; the reply is parsed as RespLeaveRoom.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomid);
        params.add("livingType", livingType);
        params.add("vdoid", vdoId);
        return YzNetUtils.submitRequest(HttpUrls.URL_EXIT_ROOM, params, RespLeaveRoom.class);
    }

    //房内信息
    public static ObservableWrapper<RespRoomViewerListEntity> requestRoomOnlineMember(int roomId, int count) {
        // count is forwarded unchanged; this method does not limit it.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomId);
        params.add("count", count);
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_ALL_VIEWER, params, RespRoomViewerListEntity.class);
    }

    /**
     * 获取房间用户信息
     */
    public static ObservableWrapper<RespRoomUserInfo> getRoomUserInfo(long roomId, long fid) {
        YzNetParams params = getBasicParam();
        // The stored uid is parsed with Long.parseLong and added as a number; if it is empty or
        // not numeric, parseLong throws NumberFormatException before any request is created.
        params.add("uid", Long.parseLong(AccountInfoUtils.getCurrentUid()));
        params.add("fid", fid);
        params.add("roomid", roomId);
        return YzNetUtils.submitRequest(HttpUrls.GET_ROOM_USERINFO, params, RespRoomUserInfo.class);
    }

    /**
     * 获取房间隐身用户信息
     */
    public static ObservableWrapper<RespRoomHideUserInfo> getRoomHideUserInfo(long roomId, long fid) {
        // Same uid handling as getRoomUserInfo: the stored uid must be a numeric string or
        // parseLong throws.
        YzNetParams params = getBasicParam();
        params.add("uid", Long.parseLong(AccountInfoUtils.getCurrentUid()));
        params.add("fid", fid);
        params.add("roomid", roomId);
        return YzNetUtils.submitRequest(HttpUrls.GET_ROOM_HIDE_HIDE_INFO, params, RespRoomHideUserInfo.class);
    }

    /**
     * 取消管理员
     */
    public static ObservableWrapper<BaseBean> requestCancalManager(int roomid, List<Integer>
            toUid) {
        // Joins the ids with commas and no trailing comma: [12, 34, 56] becomes "12,34,56", [7]
        // becomes "7", and an empty list gives "".
        StringBuilder toUidStringBuilder = new StringBuilder();
        int toType = 0;
        for (int i = 0; i < toUid.size(); i++) {
            toUidStringBuilder.append(toUid.get(i));
            // The comma is appended only while i is below size minus one, so the last id is never
            // followed by a separator.
            if (i < toUid.size() - 1) {
                toUidStringBuilder.append(",");
            }
        }
        // More than one id sets toType to 1; a single id and an empty list both leave it at 0, so
        // an empty list goes out as a single-user request with an empty toUid.
        if (toUid.size() > 1) {
            toType = 1;
        }
        YzNetParams params = getBasicParam();
        params.add("roomid", roomid);
        params.add("toType", toType);//0代表单个用户，1代表多用户
        params.add("toUid", toUidStringBuilder.toString());
        return YzNetUtils.submitRequest(HttpUrls.URL_CANCEL_MANAGER, params, BaseBean.class);
    }

    /**
     * 获取房间管理员列表
     */
    public static ObservableWrapper<RespLiveManager> requestRoomManagerList(int roomid) {
        // The room id goes out as roomId with a capital I, while setting and cancelling a manager
        // use lower-case roomid.
        YzNetParams params = getBasicParam();
        params.add("roomId", roomid);
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_MANAGER_LIST, params, RespLiveManager.class);
    }

    /**
     * 设置管理员
     */
    public static ObservableWrapper<BaseBean> requestSetRoomManager(int roomid, int toUid) {
        // Takes one int id, unlike requestCancalManager which accepts a list and joins it.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomid);
        params.add("toUid", toUid);
        return YzNetUtils.submitRequest(HttpUrls.URL_SET_ROOM_MANAGER, params, BaseBean.class);
    }

    /**
     * 请求踢人
     */
    public static ObservableWrapper<BaseBean> requestKitUser(int roomid, int toUid) {
        // Uses the same roomid and toUid fields as setting a manager; only the endpoint differs.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomid);
        params.add("toUid", toUid);
        return YzNetUtils.submitRequest(HttpUrls.URL_KICK_USER, params, BaseBean.class);
    }

    /**
     * @description: 发送消息(包含弹幕和公聊)
     **/
    public static ObservableWrapper<RespSendText> requestSendMsg(int roomid, int danmu,
            String message) {
        // danmu is an int forwarded unchanged and message is sent as given.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomid);
        params.add("danmu", danmu);
        params.add("message", message);
        return YzNetUtils.submitRequest(HttpUrls.URL_SEND_MSG, params, RespSendText.class);
    }

    /**
     * 发起pk邀请
     */
    public static ObservableWrapper<RespPkInvite> requestPkInvite(String pkid, int type,
                                                                  int status, int renew) {
        // All four values are forwarded unchanged; pkid is a string here as in the other PK calls.
        YzNetParams params = getBasicParam();
        params.add("pkid", pkid);
        params.add("type", type);
        params.add("status", status);
        params.add("renew", renew);
        return YzNetUtils.submitRequest(HttpUrls.URL_PK_INVITE, params, RespPkInvite.class);
    }

    /**
     * pk设置
     */
    public static ObservableWrapper<BaseBean> requestPkSetting(int type) {
        // Sends only the type int on top of the shared fields.
        YzNetParams params = getBasicParam();
        params.add("type", type);
        return YzNetUtils.submitRequest(HttpUrls.URL_PK_SETTING, params, BaseBean.class);
    }

    public static ObservableWrapper<RespStartPk> requestStartPk(String pkid,
            String matchId) {
        // type is fixed at 1, so callers cannot start a PK with another type through this method.
        YzNetParams params = getBasicParam();
        params.add("pkid", pkid);
        params.add("matchid", matchId);
        params.add("type", 1);
        return YzNetUtils.submitRequest(HttpUrls.URL_PK_START, params, RespStartPk.class);
    }

    public static ObservableWrapper<BaseBean> requestStartMatching(int type) {
        // Starting and cancelling matching send the same single type field to different endpoints.
        YzNetParams params = getBasicParam();
        params.add("type", type);
        return YzNetUtils.submitRequest(HttpUrls.URL_PK_START_MATCHING, params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestCancelMatching(int type) {
        // Same field as requestStartMatching; only the endpoint differs.
        YzNetParams params = getBasicParam();
        params.add("type", type);
        return YzNetUtils.submitRequest(HttpUrls.URL_PK_CANCEL_MATCHING, params, BaseBean.class);
    }

    /**
     * 回复pk邀请
     */
    public static ObservableWrapper<RespReplyPk> requestPkReply(String pkid, int type, int
            status, String matchid, boolean refuseflag, boolean oncemore) {
        // Booleans are sent as 1 or 0: refuseflag true with oncemore false sends refuseflag=1 and
        // oncemore=0.
        YzNetParams params = getBasicParam();
        params.add("pkid", pkid);
        params.add("type", type);
        params.add("refuseflag", refuseflag ? 1 : 0);
        params.add("matchid", matchid);
        params.add("oncemore", oncemore ? 1 : 0);
        params.add("status", status);
        return YzNetUtils.submitRequest(HttpUrls.URL_PK_REPLY, params, RespReplyPk.class);
    }

    public static ObservableWrapper<RespPkRoomInfo> requestPkRoomInfo(String roomid) {
        // The room id is a string here, and the reply is parsed as RespPkRoomInfo.
        YzNetParams basicParam = getBasicParam();
        basicParam.add("roomid", roomid);
        return YzNetUtils.submitRequest(HttpUrls.URL_PK_ROOM_INFO, basicParam, RespPkRoomInfo
                .class);
    }

    public static ObservableWrapper<RespSendText> requestSendBarrage(int roomId, String
            barrage, int diamond) {
        // The diamond argument is sent under type and the text under msg, unlike requestSendMsg
        // which uses danmu and message.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomId);
        params.add("type", diamond);
        params.add("msg", barrage);
        return YzNetUtils.submitRequest(HttpUrls.URL_SEND_BARRAGE, params, RespSendText.class);
    }

    public static ObservableWrapper<BaseBean> requestGag(int roomId, int toUid) {
        // Uses the same roomid and toUid pair as kicking a user; only the endpoint differs.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomId);
        params.add("toUid", toUid);
        return YzNetUtils.submitRequest(HttpUrls.URL_GAG, params, BaseBean.class);
    }

    /**
     * 主播由状态改变
     */
    public static ObservableWrapper<BaseBean> requestChangLiveState(int roomid, int state) {
        // state is forwarded unchanged next to the room id.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomid);
        params.add("state", state);
        return YzNetUtils.submitRequest(HttpUrls.URL_ANCHOR_STATE_CHANGE, params, BaseBean.class);
    }

    /**
     * @description: 1v1视频通话上报
     **/
    public static ObservableWrapper<RespCallConsumeBean> requestCallConsume_v2() {
        YzNetParams param = getBasicParam();
        // The order id is read from the CallHelper singleton at call time, so the call flow must
        // have set it before this report is built.
        param.add("orderid", CallHelper.getInstance().getPreId());
        // This overload passes 5000 as an extra argument between the params and the response
        // class; its handling belongs to YzNetUtils.
        return YzNetUtils.submitRequest(HttpUrls.URL_CALL_CONSUME_V2, param, 5000, RespCallConsumeBean.class);
    }

    /**
     * 领取活动红包
     */
    public static ObservableWrapper<RespGetActiveHongbao> requestActiveHongbao
            (int roomId, int bagId) {
        // Sends the same roomId and bagid fields as requestActiveHongbaoDetail, to the claim
        // endpoint.
        YzNetParams params = getBasicParam();
        params.add("roomId", roomId);
        params.add("bagid", bagId);
        return YzNetUtils.submitRequest(HttpUrls.URL_ACTIVE_HONGBAO, params, RespGetActiveHongbao
                .class);
    }

    //地区列表
    public static ObservableWrapper<RankListAreaBean> getAreaList() {
        // Only the shared fields go out; the reply is a RankListAreaBean.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_AREA_LIST, params, RankListAreaBean.class);
    }


    /**
     * 通知服务器直播成功
     */
    public static ObservableWrapper<RespStreamingStarted> requestLiveSuccess(int roomid, int livingType, String vdoId) {
        // Same three room fields as joining and reconnecting, sent once streaming has started.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomid);
        params.add("livingType", livingType);
        params.add("vdoid", vdoId);
        return YzNetUtils.submitRequest(HttpUrls.URL_LIVE_STARTED, params, RespStreamingStarted
                .class);
    }

    //获取分享人数
    public static ObservableWrapper<ShareSpreadDialogBean> getShareSpreadNum(int roomId) {
        // The room id is an int here, while getShareRankList takes it as a string.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomId);
        return YzNetUtils.submitRequest(HttpUrls.URL_SHARE_SPREAD_NUM, params, ShareSpreadDialogBean
                .class);
    }

    //获取家族成员列表
    public static ObservableWrapper<RoomFamilyMemberEntity> getFamilyList(int roomId) {
        // The reply is parsed as RoomFamilyMemberEntity, a different type from
        // requestFamilyGroupMemberList.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomId);
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_FAMILY_LIST, params,
                RoomFamilyMemberEntity.class);
    }

    /**
     * 发送礼物
     */
    public static ObservableWrapper<RespSendGift> requestSendGift(long uid, int gid, int giftCount, String preid, String decodeString) {
        // The receiver uid travels as fid, the count and gift id are turned into strings, preid
        // goes under md5 and decodeString under canvasdata.
        YzNetParams params = getBasicParam();
        params.put("fid", uid + "");
        params.put("num", giftCount + "");
        params.put("gid", gid + "");
        params.put("md5", preid);
        params.put("canvasdata", decodeString);
        return YzNetUtils.submitRequest(HttpUrls.URL_SEND_GIFT, params, RespSendGift.class);
    }

    //发送背包礼物
    public static ObservableWrapper<RespSendBagGift> requestSendBagGift(long fid, int gid, int num,
                                                                        int propType) {
        // propType is put as an int, while fid, num and gid are turned into strings first.
        YzNetParams params = getBasicParam();
        params.put("fid", fid + "");
        params.put("num", num + "");
        params.put("gid", gid + "");
        params.put("proptype", propType);
        return YzNetUtils.submitRequest(HttpUrls.URL_SEND_BAG_GIFT, params, RespSendBagGift.class);
    }

    /**
     * IM送礼
     */
    public static ObservableWrapper<RespSendGift> requestSendGift_IM(long uid, int gid, String preid) {
        // Gifts sent in IM go to toUid and carry no count; preid again fills the md5 field.
        YzNetParams params = getBasicParam();
        params.add("toUid", uid);
        params.add("gid", gid);
        params.add("md5", preid);
        return YzNetUtils.submitRequest(HttpUrls.URL_SEND_GIFT_IM, params, RespSendGift.class);
    }

    /**
     * 单聊直播送礼
     */
    public static ObservableWrapper<RespSendGift> requestSendGiftSingleLive(int gid, String md5, String preid) {
        // Both preid and md5 are sent under their own names, unlike requestSendGift where preid
        // fills md5.
        YzNetParams params = getBasicParam();
        params.add("gid", gid);
        params.add("preid", preid);
        params.add("md5", md5);
        return YzNetUtils.submitRequest(HttpUrls.URL_SEND_GIFT_SINGLE_LIVE, params, RespSendGift.class);
    }

    /**
     * @param friendUid 申请的用户
     * @param result    处理结果
     * @param markname  备注
     * @param group     分组名称
     */
    public static ObservableWrapper<BaseBean> handleRequestOfAddFriend(String friendUid,
                                                                       String result,
                                                                       String markname,
                                                                       String group) {
        // friendUid is sent as fid and markname as remark; all four strings are forwarded
        // unchanged.
        YzNetParams params = getBasicParam();
        params.add("fid", friendUid);
        params.add("result", result);
        params.add("remark", markname);
        params.add("group", group);
        return YzNetUtils.submitRequest(HttpUrls.URL_HANDLE_FRIEND_APPLY, params, BaseBean.class);
    }


    /**
     * 发送验证码给好友
     */
    public static ObservableWrapper<BaseBean> requestSendSms(String sender, String rec) {
        // The argument order is easy to mix up: rec is sent as phone and sender as name.
        YzNetParams params = getBasicParam();
        params.put("phone", rec);
        params.put("name", sender);
        return YzNetUtils.submitRequest(HttpUrls.URL_SEND_SMS, params, BaseBean.class);
    }

    /**
     * 分享记录
     * roomid 房间号
     */
    public static ObservableWrapper<BaseBean> requestShareLog(String shareMode, String
            modeType, String roomid, int shareType) {
        // Built without getBasicParam: the uid is put directly and no token is sent.
        YzNetParams params = new YzNetParams();
        params.put("uid", AccountInfoUtils.getCurrentUid());
        // shareMode goes under modetype and modeType under mode.
        params.put("modetype", shareMode);
        params.put("mode", modeType);
        params.put("roomid", roomid);
        // shareType is sent under stype.
        params.put("stype", shareType);
        params.put("mode", modeType);
        addBasic(params);
        // version comes from SystemTool.getAppVersionName and is added after addBasic, in addition
        // to addBasic's appversion field.
        params.put("version", SystemTool.getAppVersionName(YzApplication.context));
        return YzNetUtils.submitRequest(HttpUrls.URL_SHARE_LOG, params, BaseBean.class);
    }


    /**
     * 需要礼物才能添加为好友时发起送礼请求
     */
    public static ObservableWrapper<RespAddFriendVerifyInfoBean> sendRequesNeedGiftOfAddFriend
    (String fid, String gid, String reason) {
        YzNetParams params = getBasicParam();
        // The current uid is added from AccountInfoUtils together with fid, gid and reason.
        params.add("uid", AccountInfoUtils.getCurrentUid());
        params.add("fid", fid);
        params.add("gid", gid);
        params.add("reason", reason);
        return YzNetUtils.submitRequest(HttpUrls.URL_SEND_FRIEND_NEED_GIFT_REQUEST, params,
                RespAddFriendVerifyInfoBean.class);
    }

    /**
     * 联系人状态上传
     *
     * @param phone
     */
    public static ObservableWrapper<BaseBean> requestFriendUpSms(String phone, int state) {
        // The state int is turned into a string with String.valueOf before being added.
        YzNetParams params = getBasicParam();
        params.add("phone", phone);
        params.add("state", String.valueOf(state));
        return YzNetUtils.submitRequest(HttpUrls.URL_FRIEND_UPSMS, params, BaseBean.class);
    }


    /**
     * 检查升级
     */
    public static ObservableWrapper<VersionUpdateRequest> versionUpdate() {
        // No version field is added here; addBasic's appversion is the only version information
        // this request carries.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_CHECK_UPDATE, params, VersionUpdateRequest
                .class);
    }

    /**
     * 设置
     */
    public static ObservableWrapper<RespSet> getSetFriends() {
        // Shared fields only; the reply is parsed as RespSet.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_SET_URL, params, RespSet.class);
    }

    /**
     * 修改备注名
     *
     * @param fid
     * @param markName
     * @return
     */
    public static ObservableWrapper<BaseBean> modifyRemarkName(String fid,
    String markName) {
        // markName is sent under the lower-case name markname.
        YzNetParams params = getBasicParam();
        params.add("fid", fid);
        params.add("markname", markName);
        return YzNetUtils.submitRequest(HttpUrls.URL_MODIFY_MARKNAME, params, BaseBean.class);
    }

    /**
     * 获取好友列表
     */
    public static ObservableWrapper<RespFriend> getFriends() {
        YzNetParams params = getBasicParam();
        // This and several account calls use the overload with a leading 1; what that value
        // selects is decided inside YzNetUtils.
        return YzNetUtils.submitRequest(1, HttpUrls.URL_GET_FRIENDS_URL, params, RespFriend.class);
    }

    //喜欢房间
    public static ObservableWrapper<BaseBean> followRoom(int roomId) {
        // Same endpoint as likeRoom, but takes an int id and goes through submitBaseRequest
        // instead of submitRequest.
        YzNetParams params = getBasicParam();
        params.add("roomId", roomId);
        return YzNetUtils.submitBaseRequest(HttpUrls.URL_LIKE_ROOM, params);
    }

    //取消喜欢房间
    public static ObservableWrapper<BaseBean> cancelFollow(int roomId) {
        // Same endpoint as unlikeRoom, with an int id and submitBaseRequest.
        YzNetParams params = getBasicParam();
        params.add("roomId", roomId);
        return YzNetUtils.submitBaseRequest(HttpUrls.URL_UNLIKE_ROOM, params);
    }

    public static ObservableWrapper<RespSyncOthers> syncOtherUserInfo(String fid) {
        // fid is the only extra field; requestSyncUserInfo2 sends the same request.
        YzNetParams params = getBasicParam();
        params.put("fid", fid);
        return YzNetUtils.submitRequest(HttpUrls.URL_SYNC_USER_INFO, params, RespSyncOthers.class);
    }


    public static ObservableWrapper<BaseBean> requestReferrerRecharge() {
        YzNetParams params = getBasicParam();
        // The referrer id and order id come from the PayType.PayObject singleton's pay entity, so
        // a payment must have filled it in; a null entity would throw NullPointerException here.
        params.put("userid", PayType.PayObject.getObject().getPayEntity().getReferrerId());
        params.put("orderid", PayType.PayObject.getObject().getPayEntity().getOrderid());
        return YzNetUtils.submitRequest(HttpUrls.URL_REFERRER_RECHARGE, params, BaseBean.class);
    }

    public static ObservableWrapper<RespSyncOthers> requestSyncUserInfo2(String fid) {
        // Same endpoint, field and reply type as syncOtherUserInfo.
        YzNetParams params = getBasicParam();
        params.put("fid", fid);
        return YzNetUtils.submitRequest(HttpUrls.URL_SYNC_USER_INFO, params, RespSyncOthers.class);
    }

    /**
     * 发送红包
     */
    public static ObservableWrapper<RespSendHongbao> requestSendHongbao(String fid, float diamond,
                                                                        String hongbaoPwd,
                                                                        String hongbaoMsg) {
        // The float amount is formatted with UnitUtils.formatFloat and sent as num; pwd and msg
        // are forwarded unchanged.
        YzNetParams params = getBasicParam();
        params.put("fid", fid);
        params.put("num", UnitUtils.formatFloat(diamond));
        params.put("pwd", hongbaoPwd);
        params.put("msg", hongbaoMsg);
        return YzNetUtils.submitRequest(HttpUrls.URL_SEND_HONGBAO, params, RespSendHongbao.class);
    }

    public static ObservableWrapper<RespSyncMe> syncMyInfo(String uid, String token) {
        // uid and token come from the caller rather than only from the stored pair that
        // getBasicParam reads.
        YzNetParams params = getBasicParam();
        params.put("uid", uid);
        params.put("token", token);
        return YzNetUtils.submitRequest(HttpUrls.URL_SYNC_MY_INFO, params, RespSyncMe.class);
    }

    /**
     * 领取红包
     */
    public static ObservableWrapper<RespGettingRedPacket> requestGetHongBao(String bonusid, String
            pwd) {
        // bonusid and pwd are forwarded unchanged; the reply is a RespGettingRedPacket.
        YzNetParams params = getBasicParam();
        params.add("bonusid", bonusid);
        params.add("pwd", pwd);
        return YzNetUtils.submitRequest(HttpUrls.URL_RECEIVE_HONGBAO, params,
                RespGettingRedPacket.class);
    }

    /**
     * 获取红包
     */
    public static ObservableWrapper<RespGetHongbaoDetail> requestHongbaoDetail(String bonusId) {
        YzNetParams params = getBasicParam();
        // Concatenating with an empty string turns a null bonusId into the text "null" instead of
        // throwing.
        params.put("bonusid", bonusId + "");
        return YzNetUtils.submitRequest(HttpUrls.URL_HONGBAO_DETAIL, params,
                RespGetHongbaoDetail.class);
    }


    public static ObservableWrapper<RespLogin> login_v2(String account, String
            pwd, String token) {
        // Login starts from empty params plus addBasic, so getBasicParam's stored uid and token
        // are not attached; a token is added only when the caller passes a non-empty one.
        YzNetParams params = new YzNetParams();
        addBasic(params);
        params.add("phone", account);
        params.add("password", pwd);
        if (StringUtils.isNotEmpty(token)) {
            params.add("token", token);
        }
        return YzNetUtils.submitRequest(1, HttpUrls.URL_USER_LOGIN_V2, params, RespLogin.class);
    }

    /**
     * 获取该用户的绑定信息
     *
     * @return
     */
    public static ObservableWrapper<ThirdAccountBindBean> getBindThirdAccountInfo() {
        // Same endpoint and reply type as requestThirdAccountBindInfo.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_THIRD_BIND_INFO, params, ThirdAccountBindBean.class);
    }

    // 新注册请求验证码
    public static ObservableWrapper<RespGetSmsCode> requestSmsCode2(String phone) {
        // The phone number is sent under mobileno.
        YzNetParams params = getBasicParam();
        params.add("mobileno", phone);
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_MSG_CODE2, params, RespGetSmsCode.class);
    }


    /**
     * 创建账号
     */
    public static ObservableWrapper<RespRegisterPlat> requestRegisterPlatform(String nickName,
                                                                              String phone, String
                                                                                      pwd, String
                                                                                      code) {
        // phone becomes mobileno, code becomes verifycode and nickName is sent as ssid.
        YzNetParams params = getBasicParam();
        params.add("mobileno", phone);
        params.add("pwd", pwd);
        params.add("verifycode", code);
        params.add("ssid", nickName);
        return YzNetUtils.submitRequest(HttpUrls.URL_REGISTER_PLATFORM, params,
                RespRegisterPlat.class);
    }

    /**
     * 第三方注册
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<ResgiterEntity>>
    requestThirdPlatformRegister(String nickname, String[] filePath, ThirdUserInfoBean userInfo) {
        // Registration builds params without the stored session; userInfo.uid is sent only when it
        // is non-empty.
        YzNetParams params = new YzNetParams();
        addBasic(params);
        if (StringUtils.isNotEmpty(userInfo.uid)) {
            params.add("uid", userInfo.uid);
        }
        params.add("nickname", nickname);
        params.add("phone", userInfo.phoneNumber);
        params.add("openid", userInfo.openId);
        params.add("facepath", userInfo.netUrlFace);
        // The sex and open-type ints are turned into strings by concatenation; the local nickname
        // goes under nickname and userInfo.nickName under name.
        params.add("sex", userInfo.userSex + "");
        params.add("opentype", userInfo.openType + "");
        params.add("name", userInfo.nickName);
        // The paths in filePath are uploaded under the single field name face, with progress
        // reported through the Progress wrapper.
        return YzNetUtils.uploadFile(HttpUrls.URL_THIRD_REGISTER, params, filePath,
                new String[]{"face"}, ResgiterEntity.class);
    }

    /**
     * 第三方注册
     */
    public static ObservableWrapper<ResgiterEntity> requestThirdPlatformRegister(String nickname,
                                                                                 ThirdUserInfoBean userInfo) {
        // Same fields as the upload overload, but no file is sent and the reply is a plain
        // ResgiterEntity.
        YzNetParams params = new YzNetParams();
        addBasic(params);
        if (StringUtils.isNotEmpty(userInfo.uid)) {
            params.add("uid", userInfo.uid);
        }
        params.add("nickname", nickname);
        params.add("phone", userInfo.phoneNumber);
        params.add("openid", userInfo.openId);
        params.add("facepath", userInfo.netUrlFace);
        params.add("sex", userInfo.userSex + "");
        params.add("opentype", userInfo.openType + "");
        params.add("name", userInfo.nickName);
        return YzNetUtils.submitRequest(HttpUrls.URL_THIRD_REGISTER, params, ResgiterEntity
                .class);
    }

    /**
     * 创建家族群
     *
     * @param filePathStr
     * @return
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>>
    requestCreateFamilyGroup(String familyname, String realname,
                             String phone, String password,
                                     String settlement, String payaccount,
                                     String accountname, String bank,
                                     String area, String idCard, String[] filePathStr) {
        // The password argument is sent under verifycode; the other strings go out under their own
        // names.
        YzNetParams params = getBasicParam();
        params.add("familyname", familyname);
        params.add("realname", realname);
        params.add("phone", phone);
        params.add("verifycode", password);
        params.add("settlement", settlement);
        params.add("payaccount", payaccount);
        params.add("accountname", accountname);
        params.add("bank", bank);
        params.add("area", area);
        params.add("idcard", idCard);
        // The field-name array lists five parts, logoimg, idone, idtwo, idthree and lic, for the
        // paths in filePathStr.
        return YzNetUtils.uploadFile(HttpUrls.URL_CREATE_FAMILY_GROUP, params, filePathStr,
                new String[]{"logoimg", "idone", "idtwo", "idthree", "lic"}, BaseBean.class);
    }

    public static ObservableWrapper<File> downLoadFile(String filePath, String targetPath) {
        // filePath is passed as the source and targetPath as the destination; the shared fields go
        // along and the observable emits the resulting File.
        YzNetParams params = getBasicParam();
        return YzNetUtils.downLoadFile(filePath, params, targetPath);
    }

    // 第三方登陆平台
    public static ObservableWrapper<RespLogin> requestThirdPlatLogin(String id, int openType) {
        // openType is turned into a string with String.valueOf, and the stored token is added
        // explicitly only when it is non-empty.
        YzNetParams params = getBasicParam();
        addBasic(params);
        params.add("openid", id);
        params.add("opentype", String.valueOf(openType));
        if (StringUtils.isNotEmpty(AccountInfoUtils.getCurrentToken())) {
            params.add("token", AccountInfoUtils.getCurrentToken());
        }
        return YzNetUtils.submitRequest(HttpUrls.URL_THIRD_PLAT_LOGIN, params, RespLogin.class);
    }

    public static ObservableWrapper<BaseBean> bindThirdAccount(ThirdUserInfoBean userInfo) {
        // Binding sends the third-party openid, open type, avatar URL and nickname taken from
        // userInfo.
        YzNetParams params = getBasicParam();
        addBasic(params);
        params.add("openid", userInfo.openId);
        params.add("opentype", userInfo.openType + "");
        params.add("face", userInfo.netUrlFace);
        params.add("nickname", userInfo.nickName);
        return YzNetUtils.submitRequest(1, HttpUrls.URL_BIND_THIRD_LOGIN, params, BaseBean.class);
    }

    /**
     * 取消绑定
     *
     * @param opentype 第三方登录类型
     * @return
     */
    public static ObservableWrapper<UnBindingThirdEntity> unBindThirdAccount(int opentype) {
        // openType is sent as an int under openType with a capital T, unlike the opentype string
        // used for login and binding.
        YzNetParams params = getBasicParam();
        addBasic(params);
        params.add("openType", opentype);
        return YzNetUtils.submitRequest(1, HttpUrls.URL_UNBIND_THIRD_LOGIN, params,
                UnBindingThirdEntity.class);
    }

    /**
     * 请求第三方绑定状态
     */
    public static ObservableWrapper<ThirdAccountBindBean> requestThirdAccountBindInfo() {
        // Same endpoint and reply type as getBindThirdAccountInfo.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_THIRD_BIND_INFO, params, ThirdAccountBindBean.class);
    }

    /**
     * 获取忘记密码验证码
     *
     * @param phone
     * @return
     */
    public static ObservableWrapper<ForgetPwdRequest> requestGetPwdSmsCode(String phone) {
        // This overload takes 1 and true before the params; their handling lives in YzNetUtils.
        YzNetParams params = getBasicParam();
        params.add("phone", phone);
        return YzNetUtils.submitRequest(1, HttpUrls.URL_GET_FIND_PWD_SMS_CODE, true, params,
                ForgetPwdRequest.class);
    }

    /**
     * 根据验证码重置密码
     */
    public static ObservableWrapper<BaseBean> requestResetPwd(String phone, String code, String
            pwd) {
        // The code goes under verifycode and the new password under password, through the same
        // overload as requestGetPwdSmsCode.
        YzNetParams params = getBasicParam();
        params.add("phone", phone);
        params.add("verifycode", code);
        params.add("password", pwd);
        return YzNetUtils.submitRequest(1, HttpUrls.URL_RESET_PWD, true, params, BaseBean.class);
    }


    /**
     * 修改密码
     *
     * @return
     */
    public static ObservableWrapper<BaseBean> requestModifyPwd(String rePwd, String pwd) {
        // The first argument, rePwd, is sent as newpwd and the second, pwd, as pwd, so swapping
        // the arguments swaps old and new.
        YzNetParams params = getBasicParam();
        params.put("pwd", pwd);
        params.put("newpwd", rePwd);
        return YzNetUtils.submitRequest(HttpUrls.URL_MODIFY_PWD, params, BaseBean.class);
    }


    //同步联系人
    public static ObservableWrapper<RespSyncContact> requestSyncContacts(String contact) {
        // The contact string is sent under number without splitting or checking.
        YzNetParams params = getBasicParam();
        params.add("number", contact);
        return YzNetUtils.submitRequest(HttpUrls.URL_CONTACTS, params, RespSyncContact.class);
    }


    /** *
     * 搜索添加
     * @param cityCode 城市id
     *
     */
    public static ObservableWrapper<SearchFriendListBean> requestHomeSearchAddFriend(String content, int cityCode, int page) {
        // content is sent as keyword; page and cityCode are ints.
        YzNetParams param = getBasicParam();
        param.add("keyword", content);
        param.add("page", page);
        param.add("cityCode", cityCode);
        return YzNetUtils.submitRequest(HttpUrls.URL_SEARCH_ADD_FRIEND, param, SearchFriendListBean.class);
    }

    /** *
     * 排行榜  富豪榜
     * @param MarkKey
     * @param page
     *
     */
    public static ObservableWrapper<OnLineRankListBean> getRichRankList(boolean cache, String MarkKey, int page) {
        // page is turned into a string, the key goes under datakey, and cache is passed after true
        // to the caching overload.
        YzNetParams params = getBasicParam();
        params.add("datakey", MarkKey);
        params.add("page", page + "");
        return YzNetUtils.submitRequest(HttpUrls.URL_RANK_RICH, true, cache, params, OnLineRankListBean.class);
    }
    /**
     * 查询日富豪榜
     */
    public static ObservableWrapper<OnLineRankListBean> getRichDayList(int day, boolean useCache) {
        // The day int and useCache are passed through; true precedes the cache flag as in every
        // rank-list call here.
        YzNetParams params = getBasicParam();
        params.add("day", day);
        return YzNetUtils.submitRequest(HttpUrls.URL_RICH_RANK_DAY_LIST, true, useCache, params, OnLineRankListBean.class);
    }
    /**
     * 查询富豪月榜
     */
    public static ObservableWrapper<OnLineRankListBean> getRichMonthList(boolean useCache ,int page) {
        // Monthly list pages by page number with the same caching overload.
        YzNetParams params = getBasicParam();
        params.add("page", page);
        return YzNetUtils.submitRequest(HttpUrls.URL_RICH_RANK_MONTH_LIST, true, useCache, params, OnLineRankListBean.class);
    }
    /**
     * 查询富豪周榜
     */
    public static ObservableWrapper<OnLineRankListBean> getRichWeekList(boolean useCache, int lastweek, int page) {
        // lastweek and page are forwarded as ints; the cache flag decides whether YzNetUtils may
        // use a stored reply.
        YzNetParams params = getBasicParam();
        params.add("lastweek", lastweek);
        params.add("page", page);
        return YzNetUtils.submitRequest(HttpUrls.URL_RICH_LIST_WEEK, true, useCache, params, OnLineRankListBean.class);
    }

    /**
     * 一级收益榜单
     */
    public static ObservableWrapper<RespDirectInviteRankOneLevelBean> getDirectInvitationOneLevelRankList(int type, boolean useCache, int page) {
        // type and page are forwarded; the reply is the first-level income ranking.
        YzNetParams params = getBasicParam();
        params.add("type", type);
        params.add("page", page);
        return YzNetUtils.submitRequest(HttpUrls.DIRECT_INVITATE_INCOME_ONE_LEVEL_RANK_LIST, true, useCache, params, RespDirectInviteRankOneLevelBean.class);
    }

    /**
     * 二级收益榜单
     */
    public static ObservableWrapper<RespDirectInviteRankSecondLevelBean> getDirectInvitationSecondLevelRankList(int type, int diruid, boolean useCache) {
        // diruid selects the first-level entry whose second level is listed; no page is sent.
        YzNetParams params = getBasicParam();
        params.add("type", type);
        params.add("diruid", diruid);
        return YzNetUtils.submitRequest(HttpUrls.DIRECT_INVITATE_INCOME_SECOND_LEVEL_RANK_LIST, true, useCache, params, RespDirectInviteRankSecondLevelBean.class);
    }

    /**
     * 探宝有礼---下线收益列表
     */
    public static ObservableWrapper<OnLineRankListBean> getInviteIncomRankList(int type, boolean useCache) {
        // Only type is sent, through the caching overload.
        YzNetParams params = getBasicParam();
        params.add("type", type);
        return YzNetUtils.submitRequest(HttpUrls.URL_INVITATION_INCOME_RANK_LIST, true, useCache, params, OnLineRankListBean.class);
    }

    /** *
     * 魅力榜
     * @param MarkKey
     */
    public static ObservableWrapper<OnLineRankListBean> getCharmRankList(boolean useCache, String MarkKey,int page) {
        // Same fields as getRichRankList, but page is added as an int rather than a string.
        YzNetParams params = getBasicParam();
        params.add("datakey", MarkKey);
        params.add("page", page);
        return YzNetUtils.submitRequest(HttpUrls.URL_RANK_CHARM, true, useCache, params, OnLineRankListBean.class);
    }
    /** 魅力日榜 */
    public static ObservableWrapper<OnLineRankListBean> getCharmDayRankList(int day, boolean useCache) {
        // Daily charm list sends only the day int.
        YzNetParams params = getBasicParam();
        params.add("day", day);
        return YzNetUtils.submitRequest(HttpUrls.URL_RANK_CHARM_DAY, true, useCache, params, OnLineRankListBean.class);
    }
    /** 魅力月榜 */
    public static ObservableWrapper<OnLineRankListBean> getCharmMonthRankList(boolean useCache, int page) {
        // Monthly charm list pages by page number.
        YzNetParams params = getBasicParam();
        params.add("page", page);
        return YzNetUtils.submitRequest(HttpUrls.URL_RANK_CHARM_MONTH, true, useCache, params, OnLineRankListBean.class);
    }
    /**
     * 查询魅力周榜
     */
    public static ObservableWrapper<OnLineRankListBean> getCharmWeekList(int lastweek, boolean useCache) {
        // Weekly charm list sends lastweek but no page.
        YzNetParams params = getBasicParam();
        params.add("lastweek", lastweek);
        return YzNetUtils.submitRequest(HttpUrls.URL_CHARM_RANK_WEEK_LIST, true, useCache, params, OnLineRankListBean.class);
    }

    /** 家族 排行榜 */
    public static ObservableWrapper<FamilyRankListBean> getFamilyWeekList(String lastweek, boolean useCache, int page) {
        // The lastweek string is sent under week; page is an int.
        YzNetParams params = getBasicParam();
        params.add("week", lastweek);
        params.add("page", page);
        return YzNetUtils.submitRequest(HttpUrls.URL_FAMILY_RANK_LIST, true, useCache, params, FamilyRankListBean.class);
    }

    /** 请求直播间排行榜 */
    public static ObservableWrapper<OnLineRankListBean> getLiveWatchRankList(String MarkKey,int page) {
        // Unlike the other rank lists, this one uses the plain overload with no cache flag.
        YzNetParams params = getBasicParam();
        params.add("datakey", MarkKey);
        params.add("page", page);
        return YzNetUtils.submitRequest(HttpUrls.URL_RANK_WATCH_LIVE, params, OnLineRankListBean.class);
    }

    //支付
    public static ObservableWrapper<PayOrderBean> requestPay(String payInfo) {
        // payInfo goes under info together with fixed pkg and os values that match the ones
        // addBasic adds.
        YzNetParams params = getBasicParam();
        params.add("pkg", "miren");
        params.add("info", payInfo);
        params.add("os", "android");
        // Uses the overload with 1, true, false, false before the params; their handling lives in
        // YzNetUtils.
        return YzNetUtils.submitRequest(1, HttpUrls.URL_PAY,true,false
                ,false,params, PayOrderBean.class);
    }

    /**
     * Common starting point for most requests: the shared device fields are always added, and the
     * session only when it is complete.
     */
    private static YzNetParams getBasicParam() {
        YzNetParams params = new YzNetParams();
        String currentToken = AccountInfoUtils.getCurrentToken();//获取本地存储的token
        String currentUid = AccountInfoUtils.getCurrentUid();//获取本地存储的uid
        addBasic(params);
        // uid and token are added as a pair only when both are non-empty; a stored uid without a
        // token sends neither, so the request carries only device fields.
        if (StringUtils.isNotEmpty(currentUid) && StringUtils.isNotEmpty(currentToken)) {
            params.add("uid", currentUid);
            params.add("token", currentToken);
        }
        return params;
    }
    //统一参数
    public static void addBasic(YzNetParams yzNetParams) {

        String plat = AccountInfoUtils.getPlat();//设备
        // getShell throws RuntimeException for a package it does not list, so this is where an
        // unconfigured package makes every request built here fail.
        String shell = getShell();//壳子
        String cid = AccountInfoUtils.getCid();
        String imsi = AccountInfoUtils.getImsi();
        String driverId = SystemTool.getDeviceId();
        String appversion = AccountInfoUtils.getAppversion();

        // The signature input concatenates cid, the device id, the literal "android" and the app
        // version with no separators; for example cid "c1", device id "d2" and version "3.0" give
        // "c1d2android3.0".
        String strBeforeEncode = cid + driverId + "android" + appversion;
        // That string is hashed with MD5Utils.getMD5Str32byte and the hash passed through
        // ObfuseTableBase64.encode; the result is sent as cert, so changing any of the four inputs
        // or their order changes cert.
        String cert = ObfuseTableBase64.encode(MD5Utils.getMD5Str32byte(strBeforeEncode));


        yzNetParams.add("plat", plat);
        yzNetParams.add("pkg", "miren");
        yzNetParams.add("shell", shell);
        yzNetParams.add("cid", cid);
        // These values come straight from android.os.Build; the key for the manufacturer is
        // spelled manufactruer, and renaming it changes the field name sent.
        yzNetParams.add("model", Build.MODEL);
        yzNetParams.add("device", Build.DEVICE);
        yzNetParams.add("brand", Build.BRAND);
        yzNetParams.add("bootloader", Build.BOOTLOADER);
        yzNetParams.add("manufactruer", Build.MANUFACTURER);
        // The current time in milliseconds, as a decimal string, is passed through
        // ObfuseTableBase64.doDecode and sent as os2, so this field differs on every call.
        yzNetParams.add("os2", ObfuseTableBase64.doDecode("" + System.currentTimeMillis()));
        yzNetParams.add("imsi", imsi);
        yzNetParams.add("os", "android");//操作系统
        yzNetParams.add("driverid", driverId);//设备id
        // The device id is written to the info log each time addBasic runs.
        LogUtils.i("driverid:" + driverId);
        yzNetParams.add("appversion", appversion);
        yzNetParams.add("cert", cert);
    }

    /**
     * Maps the running package name to the shell tag sent by addBasic; it returns only for
     * packages listed in the switch.
     */
    public static String getShell() {
        String shell = null;
        // The package name is read from YzApplication.context, so the application context must be
        // set before any request is built.
        switch (YzApplication.context.getPackageName()) {
            case "com.zhibo.mm":
                shell = "shell4";
                break;
            case "com.didi.live":
                shell = "shell2";
                break;
            case "com.quanmin.show":
                shell = "shell3";
                break;

            case "com.wanren.show":
                shell = "shell5";
                break;
            case "com.yemao.zhibo":
                shell = "shell6";
                break;
            case "com.xiu.live":
                shell = "shell7";
                break;
            case "com.zhibo.spicy":
                shell = "shell9";
                break;
            case "com.loriwin.shuimitaozhibo":
                shell = "shell10";
                break;
            case "com.show.beauty":
                shell = "shell11";
                break;
            case "com.yizhi.beautylive":
                shell = "shell12";
                break;
            case "com.momo.stream":
                shell = "shell14";
                break;
            case "com.meixiu.show":
                shell = "shell15";
                break;
            case "com.android.wykzbyz":
                shell = "shell16";
                break;
            
            case "com.show.xiuse":
                shell = "shell18";
                break;
            case "com.android.ohzb":
                shell = "shell19";
                break;
            case "com.show.yuyu":
                shell = "shell20";
                break;
            case "com.lolo.stream":
                shell = "shell21";
                break;
            case "com.yzwl.youyuanzhibo":
                shell = "shell22";
                break;

            case "com.show.miai":
                shell = "shell25";
                break;
            case "com.show.mitaoyue":
                shell = "shell26";
                break;

            // The package this class is declared under maps to an empty shell string rather than a
            // numbered tag.
            case "com.ixnetor.community":
                shell = "";
                break;


            case "com.show.yabo":
                shell = "shell47";
                break;

            case "com.show.yabolive":
                shell = "shell55";
                break;

            case "com.show.mirenzhibo":
                shell = "shell135";
                break;

            // Any package not listed throws RuntimeException, so adding a new build package needs
            // a new case here.
            default:
                throw new RuntimeException("忘记配马甲包了");
        }
        return shell;
    }

    public static ObservableWrapper<RechargeOrderQueryRequest> requestRechargeOrderQuery(String orderId) {
        // The order id is the only extra field; the reply is parsed as RechargeOrderQueryRequest.
        YzNetParams params = getBasicParam();
        params.add("orderid",orderId);
        return YzNetUtils.submitRequest(HttpUrls.URL_RECHARGE_ORDER_QUERY,params,RechargeOrderQueryRequest.class);
    }
    /**
     * 关注房间功能
     * @param roomId 房间号
     */
    public static ObservableWrapper<BaseBean> likeRoom(String roomId) {
        // Same endpoint as followRoom, but takes a string id and goes through submitRequest with
        // BaseBean.
        YzNetParams params = getBasicParam();
        params.add("roomId", roomId);
        return YzNetUtils.submitRequest(HttpUrls.URL_LIKE_ROOM, params, BaseBean.class);
    }

    /**
     * 取关房间功能
     * @param roomId 房间号
     */
    public static ObservableWrapper<BaseBean> unlikeRoom(String roomId) {
        // Same endpoint as cancelFollow, with a string id and submitRequest.
        YzNetParams params = getBasicParam();
        params.add("roomId", roomId);
        return YzNetUtils.submitRequest(HttpUrls.URL_UNLIKE_ROOM, params, BaseBean.class);
    }

    /**
     * 上传图128*128
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<UploadImgEntity>> uploadPicture(String path, int rotation) {
        YzNetParams params = getBasicParam();
        // The rotation int is turned into a string; the single path is uploaded under the field
        // name img.
        params.add("rotation", String.valueOf(rotation));
        return YzNetUtils.uploadFile(HttpUrls.URL_UPLOAD_IMG, params, new String[]{path}, new
                String[]{"img"}, UploadImgEntity.class);
    }

    //坐驾仓库
    public static ObservableWrapper<RespZuojiaWarehouse> requestZuojiaWareHouseList(String uid, int currentPage, int pageSize) {
        // page and size are added before the endpoint is chosen, so both branches send them.
        YzNetParams params = getBasicParam();
        params.add("page", currentPage);
        params.add("size", pageSize);
        // If the requested uid equals the stored uid, the user's own endpoint is used without fid;
        // any other uid adds fid and uses the other-user endpoint.
        if (AccountInfoUtils.getCurrentUid().equals(uid)) {
            return YzNetUtils.submitRequest(HttpUrls.URL_ZUOJIA_WAREHOSUE, params, RespZuojiaWarehouse.class);
        } else {
            params.add("fid", uid);
            return YzNetUtils.submitRequest(HttpUrls.URL_OTHER_ZUOJIA_WAREHOUSE, params, RespZuojiaWarehouse.class);
        }
    }


    /**
     * 礼物\坐驾数据，热更新检查
     * @param rechargeMD5Key
     * @param giftMD5Key
     * @param motoringMD5Key
     * @param giftCountMD5Key
     * @return
     */
    public static ObservableWrapper<HotDataChecking> hotDataUpdateChecking(String rechargeMD5Key, String giftMD5Key
            , String motoringMD5Key,String giftCountMD5Key,String expressionMD5Key,String bannerMD5Key,String chatgiftMD5Key,String levelMD5Key) {
        // All eight checksum strings are forwarded unchanged; the motoring key is sent as
        // motringMd5.
        YzNetParams params = getBasicParam();
        params.add("rechargeMd5", rechargeMD5Key);
        params.add("giftMd5", giftMD5Key);
        params.add("motringMd5", motoringMD5Key);
        params.add("giftCountMd5", giftCountMD5Key);
        params.add("expressionMd5",expressionMD5Key);
        params.add("bannerMd5",bannerMD5Key);
        params.add("chatgiftMd5",chatgiftMD5Key);
        params.add("levelMd5",levelMD5Key);
        return YzNetUtils.submitRequest(HttpUrls.URL_HOT_DATA_UPDATE_CHECKING, params, HotDataChecking.class);
    }



    /**
     * 充值资源 热更
     * @param rechargeMD5Key
     * @return
     */
    public static ObservableWrapper updateRechargeHotData(String rechargeMD5Key) {
        // The key goes under resourceMd5; the method returns a raw ObservableWrapper parsed as
        // RechargeHotData.
        YzNetParams params = getBasicParam();
        params.add("resourceMd5", rechargeMD5Key);
        return YzNetUtils.submitRequest(HttpUrls.URL_HOT_DATA_RECHARGE, params, RechargeHotData.class);
    }

    /**
     * 礼物,坐架 热更
     * @param url
     * @return
     */
    public static ObservableWrapper updateHotData(String url, Class clazz) {
        // Both the endpoint and the reply class come from the caller, and only the shared fields
        // are sent.
        YzNetParams params = getBasicParam();

        return YzNetUtils.submitRequest(url, params, clazz);
    }

    /**
     * 吧举报
     * @param id
     * @param reason
     * @return
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> barReport(String id, String reason, String[] filePath) {
        YzNetParams params = getBasicParam();
        // The id is turned into a string by concatenation; files in filePath are uploaded under
        // the field name file.
        params.add("suspectid", "" + id);
        params.add("reason", reason);
        return YzNetUtils.uploadFile(HttpUrls.URL_REPORT_BAR, params, filePath, new String[]{"file"}, BaseBean.class);
    }

    /**
     * 请求用户配置
     * @return
     */
    public static ObservableWrapper<RespUserConfig> requestUserConfig() {
        // Shared fields only; the reply is RespUserConfig.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_USER_CONFIG, params, RespUserConfig
                .class);
    }

    /**
     * im地址和端口
     * @return
     */
    public static ObservableWrapper<ImIpAndPort> getImIpAndAddress() {
        // Shared fields only; the reply carries the IM address and port.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_GETTING_IM_IP_AND_PORT, params, ImIpAndPort
                .class);
    }

    /**
     * 更新用户信息
     * @param address 地址
     * @param birthday  生日
     * @param nickname 昵称
     * @param school 学校
     * @return
     */
    public static ObservableWrapper<EditInfoBean> updateUserInfo(String address, String birthday, String nickname, String school) {
        // address is sent as addr and birthday as birth; nickname and school keep their names.
        YzNetParams params = getBasicParam();
        params.add("addr", address);
        params.add("birth", birthday);
        params.add("nickname", nickname);
        params.add("school", school);
        return YzNetUtils.submitRequest(HttpUrls.URL_ZONE_UPDATE_USER_INFO, params, EditInfoBean
                .class);
    }

    /**
     * 修改昵称
     * @param uid
     * @param nickname 昵称
     * @return
     */
    public static ObservableWrapper<AccountChangeBean> updateUserNickName(int uid, String nickname) {
        // The uid int is added explicitly alongside the new nickname.
        YzNetParams params = getBasicParam();
        params.add("uid", uid);
        params.add("nickname", nickname);
        return YzNetUtils.submitRequest(HttpUrls.URL_ZONE_UPDATE_USER_NICKNAME, params, AccountChangeBean.class);
    }

    /**
     * 更新用户性别
     * @param userSex 性别 int
     * @return
     */
    public static ObservableWrapper<EditInfoBean> updateUserSex(int uid, int userSex) {
        // The uid int and the sex int are forwarded unchanged.
        YzNetParams params = getBasicParam();
        params.add("uid", uid);
        params.add("sex", userSex);
        return YzNetUtils.submitRequest(HttpUrls.URL_ZONE_UPDATE_USER_SEX, params, EditInfoBean.class);
    }


    /**
     * 座驾列表
     * @return
     */
    public static ObservableWrapper<RespMotoringList> requestMotoringResource() {
        // Shared fields only; the reply is RespMotoringList.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_HOT_DATA_ZUOJIA, params, RespMotoringList
                .class);
    }

    /**
     * zone编辑封面
     * @param path 封面路径
     * @return
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<UploadPhotoBean>> requestEditUploadPhoto(String[] path) {
        YzNetParams params = getBasicParam();
        // The paths are uploaded under the field name face with progress reporting.
        return YzNetUtils.uploadFile(HttpUrls.URL_EDIT_UPLOAD_PHOTO, params, path, new String[]{"face"}, UploadPhotoBean.class);
    }

    /**
     * zone编辑公会封面
     * @param path
     * @return
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestEditUploadPhotoFamilyZoneLogo(String[] path) {
        YzNetParams params = getBasicParam();
        // The paths are uploaded under the field name logo.
        return YzNetUtils.uploadFile(HttpUrls.URL_EDIT_UPLOAD_FAMILY_LOGO, params, path, new String[]{"logo"}, BaseBean.class);
    }

    /**
     *zone编辑更新
     * @param value
     * @return
     */
    public static ObservableWrapper<BaseBean> requestUpdateFamilyZoneNotice(String value) {
        YzNetParams param = getBasicParam();
        // The notice text is the only extra field.
        param.add("notice", value);
        return YzNetUtils.submitRequest(HttpUrls.URL_FAMILY_ZONE_UPDATE_NOTICE, param, BaseBean.class);
    }

    /** 更新备注名 */
    public static ObservableWrapper<BaseBean> requestZoneUpdateRemark(String otherUid, String remarkName) {
        // Same fid and markname fields as modifyRemarkName, sent to a different endpoint.
        YzNetParams params = getBasicParam();
        params.add("fid", otherUid);
        params.add("markname",remarkName);
        return YzNetUtils.submitRequest(HttpUrls.URL_ZONE_UPDATE_REMARK, params, BaseBean.class);
    }

    /** 个人主页数据 */
    public static ObservableWrapper<MyZoneHamePageDataEntity> requestMyZoneHomePageData() {
        YzNetParams params = getBasicParam();
        // Uses the caching overload with both flags true.
        return YzNetUtils.submitRequest(HttpUrls.URL_ZONE_GET_MY_ZONE_HOME_PAGE_DATA, true, true, params, MyZoneHamePageDataEntity.class);
    }
    /** zone编辑上传照片 */
    public static ObservableWrapper<RxProgressSubscriber.Progress<ZoneUpLoadPicEntity>> zoneUploadImag(String[] imaged) {
        YzNetParams params = getBasicParam();
        // The image paths are uploaded under the field name file.
        return YzNetUtils.uploadFile(HttpUrls.URL_ZONE_UPLOAD_PHOTO, params, imaged, new String[]{"file"}, ZoneUpLoadPicEntity.class);
    }

    public static ObservableWrapper<BaseBean> exitYz() {
        // Shared fields only; the reply is a BaseBean.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_EXIT, params, BaseBean.class);
    }

    /** 礼物墙 */
    public static ObservableWrapper<ZoneGiftListEntity> getZoneGiftList(String wallid) {
        YzNetParams params = getBasicParam();
        // wallid is sent as fid, through the overload with 1, true and true.
        params.add("fid", wallid);
        return YzNetUtils.submitRequest(1, HttpUrls.URL_ZONE_GET_GIFT_LIST, true, true, params, ZoneGiftListEntity.class);
    }

    public static ObservableWrapper<BaseBean> zoneSettingHeader(String imag) {
        // The image reference goes under resource.
        YzNetParams params = getBasicParam();
        params.add("resource", imag);
        return YzNetUtils.submitRequest(HttpUrls.URL_ZONE_SET_HEADER_IMAG, params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> zoneDeletePhoto(String path) {
        // The path goes under resource, through the overload with a leading 1.
        YzNetParams params = getBasicParam();
        params.add("resource", path);
        return YzNetUtils.submitRequest(1, HttpUrls.URL_ZONE_DELETE_IMAGE, params, BaseBean.class);
    }


    /** 是否黑名单 */
    public static ObservableWrapper<RespCancelDefriend> blackOperation(String fid, boolean mark) {
        // mark true selects the endpoint that marks the user, false the one that cancels the mark;
        // both send only fid.
        String url = !mark ? HttpUrls.URL_ZONE_CANCEL_MARK_BLACK_FRIEND : HttpUrls.URL_ZONE_MARK_BLACK_FRIEND;
        YzNetParams params = getBasicParam();
        params.add("fid",fid);
        return YzNetUtils.submitRequest(url, params, RespCancelDefriend.class);
    }

    /** 删除好友 */
    public static ObservableWrapper<BaseBean> deleteFriend(String userUid, String fid) {
        // The caller's userUid is put as uid, beside the friend's fid.
        YzNetParams params = getBasicParam();
        params.put("uid", userUid);
        params.put("fid", fid);
        return YzNetUtils.submitRequest(HttpUrls.URL_DELETE_FRIEND, params, BaseBean.class);
    }

    /**
     *  附近 +  我的关注
     *  type 为 3 时请求关注列表
     */
    public static ObservableWrapper<HomePageRoomDataBean> requestHomepageHouseByType(boolean useCache, String cityCode, int page, int pageSize, int type, long uid, String dataKey) {
        // The shared fields are built once and the numbers are turned into strings before the
        // endpoint is chosen.
        YzNetParams param = getBasicParam();
        param.put("cityCode", cityCode);
        param.put("page", page + "");
        param.put("size", pageSize + "");
        param.put("type", type + "");
        param.put("dataKey", dataKey);
        // useCache false uses the plain three-argument submit; true uses the overload with 1, true
        // and true on the same endpoints.
        if (!useCache) {
            // Type 3 adds the uid as fid and switches to the follow-list endpoint; for example
            // type 3 with uid 42 sends fid "42", and any other type goes to the hot-list endpoint.
            if (type == 3) {
                param.put("fid", uid + "");
                return YzNetUtils.submitRequest(HttpUrls.URL_CARE_ABOUT, param, HomePageRoomDataBean.class);
            }
            return YzNetUtils.submitRequest(HttpUrls.URL_HOT_LIVE_LIST2, param, HomePageRoomDataBean.class);
        } else {
            if (type == 3) {
                param.put("fid", uid + "");
                return YzNetUtils.submitRequest(1, HttpUrls.URL_CARE_ABOUT, true, true, param, HomePageRoomDataBean.class);
            }
            return YzNetUtils.submitRequest(1, HttpUrls.URL_HOT_LIVE_LIST2, true, true, param, HomePageRoomDataBean
                    .class);
        }
    }
    /** 首页房间列表
     * cityCode
     * page
     * pageSize
     */
    public static ObservableWrapper<HomePageRoomDataBean> requestHomepageHouseByType(String cityCode, int page, int pageSize, int type, String dataKey) {
        // This variant sends the page size under pageSize, while the caching variant above uses
        // size, and it goes to a different hot-list endpoint.
        YzNetParams param = getBasicParam();
        param.put("cityCode",cityCode);
        param.put("page",page+"");
        param.put("pageSize",pageSize+"");
        param.put("type",type+"");
        param.put("dataKey",dataKey);
        return YzNetUtils.submitRequest(HttpUrls.URL_HOT_LIVE_LIST,param,HomePageRoomDataBean.class);
    }

    /**
     * Same fields as the previous method plus a fixed key, sent to the shared check endpoint
     * instead.
     */
    public static ObservableWrapper<HomePageRoomDataBean> requestHomepageHouseByType2(String cityCode, int page, int pageSize, int type, String dataKey) {
        YzNetParams param = getBasicParam();
        param.put("cityCode", cityCode);
        param.put("page", page + "");
        param.put("pageSize", pageSize + "");
        param.put("type", type + "");
        param.put("dataKey", dataKey);
        param.add("key","miren_roomList");
        return YzNetUtils.submitRequest(HttpUrls.URL_CHECK, param, HomePageRoomDataBean.class);
    }

    /** 附近的人
     * dataKey
     * page
     * uid
     */
    public static ObservableWrapper requestNearByUserList(boolean useCache, int sex,int pageSize,
                                        String uid,  String cityCode, int page, String location, String dataKey) {
        // Returns a raw ObservableWrapper parsed as HomePageRoomDataBean; uid, location, sex and
        // pageSize are forwarded unchanged.
        YzNetParams param = getBasicParam();
        param.add("uid", uid);
        param.add("cityCode", cityCode);
        param.add("page", page);
        param.add("location", location);
        param.add("dataKey", dataKey);
        param.add("pageSize",pageSize);
        param.add("sex",sex);
        // The cache flag only chooses the submit overload; both branches hit the same endpoint
        // with the same params.
        if(!useCache){
            return YzNetUtils.submitRequest(HttpUrls.URL_NEAR_BY,param, HomePageRoomDataBean.class);
        }else{
            return YzNetUtils.submitRequest(1, HttpUrls.URL_NEAR_BY,true,true
                    ,param, HomePageRoomDataBean.class);
        }
    }

    /**
     * 房间内任务列表
     */
    public static ObservableWrapper<TaskEntity> getRoomTaskList() {
        // Shared fields only; the reply is a TaskEntity.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.GET_ROOM_TASK, params, TaskEntity.class);
    }

    /**
     * 获取分享内容
     */
    public static ObservableWrapper<ShareEntity> getShareContent(int pos) {
        YzNetParams params = getBasicParam();
        // The pos argument is sent as tid.
        params.add("tid", pos);
        return YzNetUtils.submitRequest(HttpUrls.GET_Share_Content, params, ShareEntity.class);
    }

    /**
     * 领取分享奖励
     */
    public static ObservableWrapper<AccountChangeBean> getSharePrize(int pos) {
        // Uses the same tid field as getShareContent for a different endpoint.
        YzNetParams params = getBasicParam();
        params.add("tid", pos);
        return YzNetUtils.submitRequest(HttpUrls.GET_Share_Prize, params, AccountChangeBean.class);
    }

    /**
     * 完成任务
     */
    public static ObservableWrapper<BaseBean> doneShare(int tid) {
        YzNetParams params = getBasicParam();
        // tid identifies the finished task.
        params.add("tid", tid);
        return YzNetUtils.submitRequest(HttpUrls.DONE_Share, params, BaseBean.class);
    }


    /**
     * 礼物记录
     */
    public static ObservableWrapper<GiftNewsBean> getGiftNewsRecord(int page,int pageSize) {
        // page and pageSize are turned into strings; the size goes under the lower-case key
        // pagesize.
        YzNetParams params = getBasicParam();
        params.add("page", page+"");
        params.add("pagesize", pageSize+"");
        return YzNetUtils.submitRequest(HttpUrls.URL_GIFT_NEWS_RECORD, params, GiftNewsBean.class);
    }

    /**
     * 二级页面 好友申请的接口
     * @param page
     * @return
     */
    public static ObservableWrapper<RespFriendApplyList> getFriendApplyList(int page) {
        // page is turned into a string before being added.
        YzNetParams params = getBasicParam();
        params.add("page", page+"");
        return YzNetUtils.submitRequest(HttpUrls.URL_FRIEND_APPLY, params, RespFriendApplyList.class);
    }

    /**
     * 好友申请列表中删除  某一项请求
     */
    public static ObservableWrapper<BaseBean> requestFriendApplyListDeleteItem(String fid) {
        // fid names the entry to remove from the application list.
        YzNetParams params = getBasicParam();
        params.add("fid", fid);
        return YzNetUtils.submitRequest(HttpUrls.URL_DELETE_FRIEND_APPLY, params, BaseBean.class);
    }

    /**
     * 二级页面  获取赠送礼物接口
     */
    public static ObservableWrapper<RespZhaiyouApplyGiftIdBean> getFriendApplyGiftList(String fid) {
        // fid is the only extra field; the reply is RespZhaiyouApplyGiftIdBean.
        YzNetParams params = getBasicParam();
        params.add("fid", fid);
        return YzNetUtils.submitRequest(HttpUrls.URL_FRIEND_APPLY_GIFT_LIST, params, RespZhaiyouApplyGiftIdBean.class);
    }

    /** 进入充值记录 */
    public static ObservableWrapper<BaseBean> enterBuyDiamondRecord(){
        // Shared fields only; the reply is a BaseBean.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_ENTER_RECHARGE_RECORD,param, BaseBean.class);
    }

    /** 债券 兑换*/
    public static ObservableWrapper<AccountChangeBean> bondsExchangeDiamond(int uid, int b_num) {
        // b_num is sent under diamond, together with the uid int.
        YzNetParams param = getBasicParam();
        param.add("uid", uid);
        param.add("diamond", b_num);
        return YzNetUtils.submitRequest(HttpUrls.URL_ZHAIQUAN_EXCHANGE_DIAMOND, param, AccountChangeBean.class);
    }

    /**
     * 神秘人排行 / 隐身榜
     */
    public static ObservableWrapper<OnLineRankListBean> getProtectedRankList(String uid, int page,int type) {
        // The same uid is sent twice, under user and under fid.
        YzNetParams param = getBasicParam();
        param.add("user",uid);
        param.add("fid", uid);
        param.add("page", page);
        param.add("type", type);
        return YzNetUtils.submitRequest(HttpUrls.URL_RANK_PROTECT_HIDE, param, OnLineRankListBean.class);
    }

    /**
     * 获取热力值
     * @return
     */
    public static ObservableWrapper<HeatRankListBean> getHeatRankList(String roomId) {
        // The room id string goes under roomid.
        YzNetParams param = getBasicParam();
        param.add("roomid",roomId);
        return YzNetUtils.submitRequest(HttpUrls.URL_RANK_HEAT_DEGREE,param,HeatRankListBean.class);
    }
    /** 关注的房间列表 */
    public static ObservableWrapper<HomePageRoomDataBean> getCareRoomList(boolean useCache,String uid,int page, int pageSize) {
        // The page size goes under the upper-case key PAGE_SIZE, unlike the other lists.
        YzNetParams param = getBasicParam();
        param.add("fid",uid);
        param.add("page",page);
        param.add("PAGE_SIZE",pageSize);
        // The cache flag only chooses the submit overload; the endpoint and params are the same.
        if (!useCache) {
            return YzNetUtils.submitRequest(HttpUrls.URL_ZONE_GET_CARE_ROOM_LIST ,
                    param, HomePageRoomDataBean.class);
        } else {
            return YzNetUtils.submitRequest(1, HttpUrls.URL_ZONE_GET_CARE_ROOM_LIST , true, true,param,
                    HomePageRoomDataBean.class);
        }
    }

    /**
     * 循环广播
     */
    public static ObservableWrapper<LoopBroadcastBean>getSyncLoopBroadCast() {
        // Shared fields only; the reply is a LoopBroadcastBean.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_SYNC_LOOP_BROADCAST, param, LoopBroadcastBean.class);
    }

    /**
     *  昨日榜   魅力排行
     */
    public static ObservableWrapper<OnLineRankListBean> getCharmYesterdayRankList() {
        // Shared fields only; yesterday's charm list needs no day or page.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_CHARM_LIST_YESTERDAY, param, OnLineRankListBean.class);
    }

    public static ObservableWrapper<OnLineLevelRankEntity> getOnLineTimeLevelAndRankList(String user,int page) {
        // The user string is sent as uid, together with the page.
        YzNetParams param = getBasicParam();
        param.add("uid",user);
        param.add("page",page);
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_ONLINE_TIME_LEVEL_AND_RANK_LIST, param, OnLineLevelRankEntity.class);
    }

    public static ObservableWrapper<MyOnLineRankEntity> getOnLineTimeMyRankList(String user) {
        // Only the uid is added; no paging.
        YzNetParams param = getBasicParam();
        param.add("uid",user);
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_ONLINE_TIME_RANK_LIST, param, MyOnLineRankEntity.class);
    }

    /**
     * 推荐主播
     * @return
     */
    public static ObservableWrapper<GetReconmmendAnchorList> getReconmmendAnchorList() {
        // Shared fields only; the reply is GetReconmmendAnchorList.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_RECONMMEND_ANCHOR, param, GetReconmmendAnchorList.class);
    }

    /**
     * 关注列表
     * @param uid
     * @param uids 几个人都行  逗号分割
     * @return
     */
    public static ObservableWrapper<BaseBean> mutileCareAboutAnchor(String uid,String uids) {
        // uids is forwarded as one string without splitting or checking.
        YzNetParams param = getBasicParam();
        param.add("uid",uid);
        param.add("uids",uids);
        return YzNetUtils.submitRequest(HttpUrls.URL_MUTILE_CARE_ANCHOR, param, BaseBean.class);
    }

    /**
     * 广告
     */
    public static ObservableWrapper<AdvertisePicEntity> getAdvertisePic(String md5) {
        // The md5 string is sent under splashMd5.
        YzNetParams param = getBasicParam();
        param.add("splashMd5", md5);
        return YzNetUtils.submitRequest(HttpUrls.URL_ADVERTISE_PIC, param, AdvertisePicEntity.class);
    }

    //家族二级页面
    public static ObservableWrapper<FamilyZoneEntity> getFamilyZone(String familtId,boolean userCache) {
        // familtId goes under familyid; true and the cache flag are passed to the caching
        // overload.
        YzNetParams param = getBasicParam();
        param.add("familyid", familtId);
        return YzNetUtils.submitRequest(HttpUrls.URL_FAMILY_ZONE_PAGE,true,userCache
                , param, FamilyZoneEntity.class);
    }

    /**
     * 获取申请允许和入列表
     * @param page
     * @param type
     */
    public static ObservableWrapper<RespFamilyGroupApplication> getFamilyGroupApplication(int page,int type) {
        // page and type are forwarded as ints.
        YzNetParams param = getBasicParam();
        param.add("page", page);
        param.add("type", type);
        return YzNetUtils.submitRequest(HttpUrls.URL_FAMILY_APPLICATION_LIST, param, RespFamilyGroupApplication.class);
    }

    /**
     * 处理家族群申请
     * @param member
     * @param result
     * @return
     */
    public static ObservableWrapper<BaseBean> requestProcessApplication(String member,int result,int applyid) {
        // The result int is sent under type, beside member and applyid.
        YzNetParams param = getBasicParam();
        param.add("member", member);
        param.add("type", result);
        param.add("applyid", applyid);
        return YzNetUtils.submitRequest(HttpUrls.URL_PROCESS_APPLICATION, param, BaseBean.class);
    }

    /**
     * 获取申请退出家族群提示
     * @param familyid
     */
    public static ObservableWrapper<RespApplyQuitFamilyEntity> getApplyQuitFamily(String familyid) {
        // familyid is the only extra field.
        YzNetParams param = getBasicParam();
        param.add("familyid", familyid);
        return YzNetUtils.submitRequest(HttpUrls.URL_APPLY_QUIT_FAMILY, param, RespApplyQuitFamilyEntity.class);
    }

    /**
     * 搜索家族群
     * @param search 关键字
     */
    public static ObservableWrapper<RespSearchFamilyGroup>requestSearchFamilyGroup(String search) {
        // The search keyword is sent under family.
        YzNetParams param = getBasicParam();
        param.add("family", search);
        return YzNetUtils.submitRequest(HttpUrls.URL_SEARCH_FAMILY_GROUP, param, RespSearchFamilyGroup
                .class);
    }

    /**
     * 强制退出
     */
    public static ObservableWrapper<BaseBean>getForceQuitFamily() {
        // Shared fields only; the reply is a BaseBean.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_FORCE_EXIT_FAMILY, param, BaseBean
                .class);
    }

    /**
     * 撤销家族群
     */
    public static ObservableWrapper<BaseBean>requestDismissFamily() {
        // Shared fields only; no family id is sent.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_FAMILY_DISMISS, param, BaseBean
                .class);
    }

    /**
     * 获取退出声明信息
     * @return
     */
    public static ObservableWrapper<RespFamilyAgreementEntity>requestExitFamilyAgreement() {
        // Shared fields only; the reply is RespFamilyAgreementEntity.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_EXIT_FAMILY_AGREEMENT, param,
                RespFamilyAgreementEntity.class);
    }

    /**
     * 加入家族群同意协议
     * @param familyId
     * @return
     */
    public static ObservableWrapper<RespFamilyAgreementEntity>requestJoinFamilyAgreement(String
                                                                                                 familyId) {
        // familyId goes under familyid; the reply type matches the other agreement requests.
        YzNetParams param = getBasicParam();
        param.add("familyid", familyId);
        return YzNetUtils.submitRequest(HttpUrls.URL_JOIN_FAMILY_AGREEMENT, param,
                RespFamilyAgreementEntity.class);
    }

    /**
     * 获取转让族群相关信息
     * @return
     */
    public static ObservableWrapper<RespFamilyAgreementEntity>requestTransferFamilyAgreement(String
                                                                                                   member) {
        // member is the only extra field; the reply is RespFamilyAgreementEntity.
        YzNetParams param = getBasicParam();
        param.add("member", member);
        return YzNetUtils.submitRequest(HttpUrls.URL_TRANSFER_FAMILY_AGREEMENT, param,
                RespFamilyAgreementEntity.class);
    }

    /**
     * 邀请转让家族群
     * @param member
     * @return
     */
    public static ObservableWrapper<BaseBean>requestTransferFamilyGroup(String member) {
        // Submitted through submitBaseRequest, so no response class is given.
        YzNetParams param = getBasicParam();
        param.add("member", member);
        return YzNetUtils.submitBaseRequest(HttpUrls.URL_INVITE_TRANSFER_FAMILY_GROUP, param);
    }

    /**
     * 师徒 收益
     * @param type
     * @param page 页数
     */
    public static ObservableWrapper<RespInviteApprenticeIncomeList> requestApprenticeIncomeRankingList(int type, int page) {
        // The page size is fixed at 30 here and cannot be chosen by the caller.
        YzNetParams param = getBasicParam();
        param.add("type", type);
        param.add("page", page);
        param.add("size", 30);
        return YzNetUtils.submitRequest(HttpUrls.URL_APPRENTICE_INCOME, param, RespInviteApprenticeIncomeList.class);
    }
    /**
     * 主播收益
     * @param type
     * @param page 页数
     */
    public static ObservableWrapper<RespInviteAnchorIncomeList> requestAnchorIncomeRankingList(int type, int page) {
        // Also uses the fixed page size of 30.
        YzNetParams param = getBasicParam();
        param.add("type", type);
        param.add("page", page);
        param.add("size", 30);
        return YzNetUtils.submitRequest(HttpUrls.URL_ANCHOR_INCOME, param, RespInviteAnchorIncomeList.class);
    }

    /**
     * 申请家族群声明信息
     * @return
     */
    public static ObservableWrapper<RespFamilyAgreementEntity> requestCreateFamilyAgreement() {
        // Shared fields only; the reply is RespFamilyAgreementEntity.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_CREATE_FAMILY_AGREEMENT, param,
                RespFamilyAgreementEntity.class);
    }

    /**
     * 取消退出家族群申请
     * @param familyid 家族群Id
     * @param applyid 申请Id
     */
    public static ObservableWrapper<BaseBean> requestCancelQuitFamilyApply(String familyid, int
            applyid) {
        // familyid and applyid identify the application to cancel.
        YzNetParams param = getBasicParam();
        param.add("familyid", familyid);
        param.add("applyid", applyid);
        return YzNetUtils.submitRequest(HttpUrls.URL_CANCEL_QUIT_FAMILY_APPLY, param, BaseBean
                .class);
    }

    /** 家族群成员周排榜 */
    public static ObservableWrapper<RespFamilyMemberWeekRankListBean>getFamilyMemberWeekRankList(
            String familyId, int week,
            int page) {
        // familyId, week and page are forwarded unchanged.
        YzNetParams param = getBasicParam();
        param.add("familyid", familyId);
        param.add("week", week);
        param.add("page", page);
        return YzNetUtils.submitRequest(HttpUrls.URL_FAMILY_ZONE_MEMBER_WEEK_RANK_LIST, param, RespFamilyMemberWeekRankListBean.class);
    }

    public static ObservableWrapper<GuardDataListEntity> getGuardList(int page, String uid) {
        // The uid string is sent as fid, with the page.
        YzNetParams param = getBasicParam();
        param.add("fid", uid);
        param.add("page", page);
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_GURADS_LIST, param, GuardDataListEntity.class);
    }

    public static ObservableWrapper<BaseBean> getHideMysteryMen(int allFlag,String realUids){
        // allFlag goes under allflag and realUids under hideuids.
        YzNetParams params = getBasicParam();
        params.add("allflag",allFlag);
        params.add("hideuids",realUids);
        return YzNetUtils.submitRequest(HttpUrls.URL_HIDE_MYSTERY_MEN,params,BaseBean.class);
    }

    /**  统计上报接口:不需要返回数据
     *
     * @param optype  操作类型
     * @param network 网络类型
     * @param code  网络请求返回码
     * @param ret   结果
     * @param costtime 网络请求耗时
     * @param signtype 级别
     */

    public static ObservableWrapper<BaseBean> sendStatistics(int optype, int network, int code, int ret, long costtime, int signtype, String json) {

        // version is added on top of addBasic's appversion, both from
        // AccountInfoUtils.getAppversion.
        YzNetParams params = getBasicParam();
        params.add("version", AccountInfoUtils.getAppversion());
        // The current time is formatted with DateUtils.simpleFormatDateTime before being sent.
        params.add("time", DateUtils.simpleFormatDateTime(System.currentTimeMillis()));
        params.add("optype", optype);
        params.add("network", network);
        // A code of 0 leaves servercode out; for example code 200 sends servercode=200.
        if (code != 0) {
            params.add("servercode", code);
        }
        params.add("ret", ret);
        params.add("costtime", costtime);
        // A signtype of -1 means no signtype field is sent.
        if (signtype != -1) {
            params.add("signtype", signtype);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the log field out.
        if (!TextUtils.isEmpty(json)) {
            params.add("log", json);
        }
        return YzNetUtils.submitRequest(HttpUrls.URL_STATTISTICS, params, BaseBean.class);
    }

    /**
     * 获取粉丝列表和礼物数
     */
    public static ObservableWrapper<ZoneGetFenSiListEntity> getZoneFenSiList(String uid, int page) {
        // The uid string is sent as userid.
        YzNetParams param = getBasicParam();
        param.add("userid", uid);
        param.add("page", page);
        return YzNetUtils.submitRequest(HttpUrls.URL_ZONE_GET_FENSI_LIST, param, ZoneGetFenSiListEntity.class);
    }

    /** *
     * 地区 排行榜
     * @param pid  pid  字段
     * @param markKey
     * @param page
     *
     */
    public static ObservableWrapper<OnLineRankListBean> getAreaRankList(int pid, String markKey, int
            page, int from,boolean usecache) {
        // The from argument is sent under type, and usecache goes to the caching overload after
        // true.
        YzNetParams params = getBasicParam();
        params.add("pid", pid);
        params.add("datakey", markKey);
        params.add("page", page);
        params.add("type",from);
        return YzNetUtils.submitRequest(HttpUrls.URL_AREA_RANK_LIST, true,usecache, params, OnLineRankListBean.class);
    }


    /** 一周新秀 */
    public static ObservableWrapper<WeekStarRankListBean> getWeekStarRankList(boolean usecache) {
        // No fields besides the shared ones; only the cache flag varies.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_RANK_LIST_WEEK_STAR, true,usecache,
                params, WeekStarRankListBean.class);
    }
    /** 服务器接口 */
    public static ObservableWrapper<AvailableServerBean> getAvailableServer() {
        // Shared fields only; the reply is AvailableServerBean.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_UPDATE_SERVER, params, AvailableServerBean.class);
    }

    /**
     * 获取称号集合
     */
    public static ObservableWrapper<ZoneHonorNameEntity> getZoneHonorNameList() {
        // Shared fields only; the reply is ZoneHonorNameEntity.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_ZONE_HONOR_TITLE, param, ZoneHonorNameEntity.class);
    }

    /**
     * 称号佩戴
     */
    public static ObservableWrapper<BaseBean> changeZoneTitles(String string) {
        // The string is sent under priority through submitBaseRequest.
        YzNetParams param = getBasicParam();
        param.add("priority",string);
        return YzNetUtils.submitBaseRequest(HttpUrls.URL_CHANGE_ZONE_TITLES,param);
    }

    /**
     * 我的 -> 开关 -> 离开附近
     *
     * @param location
     * @param uid
     */
    public static ObservableWrapper<BaseBean> setOutOfNearBy(String location, String uid, boolean
            isClearLocationIn) {
        // The flag is inverted: isClearLocationIn true sends show "0" and false sends "1".
        YzNetParams param = getBasicParam();
        param.add("uid", uid);
        param.add("location", location);
        param.add("show", isClearLocationIn ? "0" : "1");
        return YzNetUtils.submitRequest(HttpUrls.URL_OUT_OF_NEARBY, param, BaseBean.class);
    }

    /**
     * 获取认证列表
     *
     * @return
     */
    public static ObservableWrapper<VerifyBean> requestGetUserAuths() {
        // Shared fields only; the reply is a VerifyBean.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_USER_VERIFY, param, VerifyBean.class);
    }

    /**
     * 绑定手机   先发送验证码
     *
     * @param phone
     * @return
     */
    public static ObservableWrapper<VerifyMobileCodeBean> requestGetBindMobileSms(String phone) {
        // phone is the only extra field; the reply is VerifyMobileCodeBean.
        YzNetParams param = getBasicParam();
        param.add("phone", phone);
        return YzNetUtils.submitRequest(HttpUrls.URL_BIND_CODE, param, VerifyMobileCodeBean.class);
    }

    /**
     * 绑定手机  完成
     *
     * @param phone
     * @param pwd
     * @param code
     * @return
     */
    public static ObservableWrapper<VerifyMobileBindBean> requestGetBindMobileFinish(String phone,
                                                                                     String pwd, String code) {
        // The verification code is sent as captcha, beside phone and pwd.
        YzNetParams param = getBasicParam();
        param.add("phone", phone);
        param.add("pwd", pwd);
        param.add("captcha", code);
        return YzNetUtils.submitRequest(HttpUrls.URL_BIND_finish, param, VerifyMobileBindBean
                .class);
    }

    /**
     * 先检查 证件格式
     *
     * @param type            证件类型
     * @param id_card_content 证件号码
     * @return
     */
    public static ObservableWrapper<BaseBean> requestCheckDataFormat(String type, String
            id_card_content) {
        // The document number goes under idnumber and the document type under type.
        YzNetParams param = getBasicParam();
        param.add("type", type);
        param.add("idnumber", id_card_content);
        return YzNetUtils.submitRequest(HttpUrls.URL_IDENTITY_CHECKTYPE, param, BaseBean.class);
    }

    //身份认证
    public static ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>>
    requestIdentityAuth(String username, String type, String id_card_str,
                        String[] file_path, boolean isIdentity) {
        // type, idnumber and name are added before the field-name list is chosen, so both uploads
        // carry them.
        YzNetParams params = getBasicParam();
        params.add("type", type);
        params.add("idnumber", id_card_str);
        params.add("name", username);
        // isIdentity only changes the field-name list: true puts face in front of idone, idtwo and
        // idthree, false sends the three id fields alone.
        if (isIdentity) {
            return YzNetUtils.uploadFile(HttpUrls.URL_IDENTITYAUTH, params, file_path, new
                    String[]{"face", "idone", "idtwo", "idthree"}, BaseBean.class);
        } else {
            return YzNetUtils.uploadFile(HttpUrls.URL_IDENTITYAUTH, params, file_path, new
                    String[]{"idone", "idtwo", "idthree"}, BaseBean.class);
        }
    }


    public static ObservableWrapper<BaseBean> requestCheckAuthState() {
        // Shared fields only; the reply is a BaseBean.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_CHECKAUTHSTATE, param, BaseBean.class);
    }

    /** *zone编辑 视频上传 */
    public static ObservableWrapper<RxProgressSubscriber.Progress<RespVideoUpLoadEntity>> upLoadZoneVideo(String imgpath, String vdopath, long filesize, int tag) {
        // filesize goes under mediaSize and tag under uploadtype; the paths are listed video
        // first, then image, matching the field names media and mediaImg.
        YzNetParams params = getBasicParam();
        params.add("mediaSize", filesize);
        params.add("uploadtype",tag);
        return YzNetUtils.uploadFile(HttpUrls.URL_ZONE_UPLOAD_VIDE, params, new String[]{vdopath, imgpath}, new String[]{"media", "mediaImg"}, RespVideoUpLoadEntity.class);
    }

    /** * 获取视频 和 语音*/
    public static ObservableWrapper<RespVideoAudioEntity> getZoneVideoAndAudio(String uid) {
        // Uses the caching overload with both flags true.
        YzNetParams params = getBasicParam();
        params.add("fid", uid);
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_ZONE_VIDEO_AUDIO, true,true, params, RespVideoAudioEntity.class);
    }

    /** * 删除 视频和音频*/
    public static ObservableWrapper<BaseBean> deleteMediaData(String id) {
        // The media id is sent under mid.
        YzNetParams params = getBasicParam();
        params.add("mid", id);
        return YzNetUtils.submitRequest(HttpUrls.URL_DELETE_MEDIA_DATA,params, BaseBean.class);
    }

    //音频上传
    public static ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestUpLoadZoneAudio(String file_path, long dur) {
        // The duration is sent under mediaSize, the same key upLoadZoneVideo uses for its file
        // size.
        YzNetParams params = getBasicParam();
        params.add("mediaSize", dur);
        return YzNetUtils.uploadFile(HttpUrls.URL_UPLOAD_VOICE, params, new String[]{file_path},
                new String[]{"media"}, BaseBean.class);
    }
    /** zone  附加信息 */
    public static ObservableWrapper<RespZonePersonalInfoEntity> getZoneExtraPersonalData(String fid) {
        // Uses the caching overload with both flags true.
        YzNetParams params = getBasicParam();
        params.add("fid", fid);
        return YzNetUtils.submitRequest(HttpUrls.URL_ZONE_EXTRA_DATA, true,true, params, RespZonePersonalInfoEntity.class);
    }

    /**zone  身高,体重，个性签名，学校，月薪*/
    public static ObservableWrapper<BaseBean> updateZoneUserInfo(String uid, String sign,
                                                                 int iHeight, int iWeight,
                                                                 String School,String salary,
                                                                 ZoneInfoEditFragment.EditType type) {
        // Only uid plus the one field for the chosen edit type are sent.
        YzNetParams params = getBasicParam();
        params.add("uid", uid);
        // Only the field matching type is added; for example TypeHeight with iHeight 170 sends
        // height=170 and ignores sign, weight, school and salary, while a type not listed sends
        // uid alone.
        switch (type) {
            case TypeSign:
                params.add("sign", sign);
                break;
            case TypeHeight:
                params.add("height", iHeight);
                break;
            case TypeWeight:
                params.add("weight", iWeight);
                break;
            case TypeSchool:
                params.add("school", School);
                break;
            case TypeSalary:
                params.add("salary", salary);
                break;
        }
        //更新zone 附加信息的内容
        return YzNetUtils.submitRequest(HttpUrls.URL_UPADTE_USER_ZONE_INFO, params, BaseBean.class);
    }

    /** 星光红包*/
    public static ObservableWrapper<RespSendDiamondHongbao> requestSendRedPacket(long roomid, String title,
                                                                                 int num, int diamond, int type) {
        // title, num, diamond and type are forwarded unchanged with the room id.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomid);
        params.add("title", title);
        params.add("num", num);
        params.add("diamond",diamond);
        params.add("type", type);
        return YzNetUtils.submitRequest(HttpUrls.URL_SEND_RED_PACKET, params, RespSendDiamondHongbao.class);
    }

    /** 星光红包领取*/
    public static ObservableWrapper<RespRedPacket> requestGetRedPacket(long roomId, String key) {
        // key identifies the packet to claim, beside the room id.
        YzNetParams params = getBasicParam();
        params.add("roomid", roomId);
        params.add("key", key);
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_RED_PACKET_V2, params, RespRedPacket.class);
    }

    /** 获取星光红包的设置信息*/
    public static ObservableWrapper<RespHongbaoConfig> requestRedPacketConfig() {
        // Shared fields only; the reply is RespHongbaoConfig.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_RED_PACKET_CONFIG, params, RespHongbaoConfig.class);
    }
/** 星光红包详情*/
    public static ObservableWrapper<RespHongbaoDetailList> requestRedPacketDetailList(String key) {
        // key is the only extra field.
        YzNetParams params = getBasicParam();
        params.add("key", key);
        return YzNetUtils.submitRequest(HttpUrls.URL_RED_PACKET_DETAIL_LIST_V2, params,
                RespHongbaoDetailList.class);
    }


    /** 1v1 列表数据 */
    public static ObservableWrapper<RespSingleLiveBean> getSingleLiveDataByType(int page,
                                                                                int pageSize,
                                                                                int category, int
                                                                                        mode,
                                                                                String city_code,
                                                                                String location) {
        // mode is sent as type and location as locat; the reply goes through the caching overload
        // with both flags true.
        YzNetParams params = getBasicParam();
        params.add("page", page);
        params.add("pageSize", pageSize);
        params.add("category", category);
        params.add("type", mode);
        params.add("locat", location);
        return YzNetUtils.submitRequest(HttpUrls.URL_SINGLEA_LIVE_GET_DATA_BY_TYPE, true, true,
                params, RespSingleLiveBean.class);
    }

    /** 设置 价格 */
    public static ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSettingData(long uid) {
        // The uid is sent as userid.
        YzNetParams params = getBasicParam();
        params.add("userid", uid);
        return YzNetUtils.submitRequest(HttpUrls.URL_GET_SINGLE_LIVE_SUER_SETTING_DATA, params, RespSingleLiveSettingBean.class);
    }

    /**
     * 1v1  开关
     */
    public static ObservableWrapper<BaseBean> switchVideoCallMatching(int state) {
        // The state int is put under type.
        YzNetParams params = getBasicParam();
        params.put("type", state);
        return YzNetUtils.submitRequest(HttpUrls.URL_CALL_MATCH_SWITCH, params, BaseBean.class);
    }
    /**
     * 设置单聊直播配置
     *
     * @param audioSwitch
     * @param videoSwitch
     * @param audioPriceId
     * @param videoPriceId
     * @param defaultType
     * @return
     */
    public static ObservableWrapper<BaseBean> setSingleLiveConfig(int audioSwitch, int videoSwitch, int audioPriceId, int videoPriceId, int defaultType) {
        // All five ints are forwarded unchanged under their own names.
        YzNetParams params = getBasicParam();
        params.add("audioSwitch", audioSwitch);
        params.add("videoSwitch", videoSwitch);
        params.add("audioPriceId", audioPriceId);
        params.add("videoPriceId", videoPriceId);
        params.add("defaultType", defaultType);
        return YzNetUtils.submitRequest(HttpUrls.URL_SET_SINGLE_LIVE_CONFIG, params, BaseBean.class);
    }


    /** 申请 视频认证 */
    public static ObservableWrapper<BaseBean> checkOfficialCheck(int type) {
        // The type argument is sent as category.
        YzNetParams params = getBasicParam();
        params.add("category", type);
        return YzNetUtils.submitRequest(HttpUrls.URL_APPLY_OFFICIAL_AUTH, params,
                BaseBean.class);
    }

    public static ObservableWrapper<RespOfficialVerifyBean> videoVerifyState(int type) {
        // Same category field as checkOfficialCheck, sent to the status endpoint.
        YzNetParams params = getBasicParam();
        params.add("category", type);
        return YzNetUtils.submitRequest(
                HttpUrls.URL_VIDEO_VERIFY_STATE, params, RespOfficialVerifyBean.class);
    }

    /**
     * 语音或视频挂断
     *
     * @param endType 挂断类型
     * @param preId
     * @return
     */
    public static ObservableWrapper<BaseBean> endCall_Caller(int endType, int preId) {
        // preId is sent as orderid and endType as endtype.
        YzNetParams params = getBasicParam();
        params.add("orderid", preId);
        params.add("endtype", endType);
        return YzNetUtils.submitRequest(HttpUrls.URL_CALLER_END_CALL, params,
                BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> endCall_Receiver(int endType, int preId) {
        // Same fields as endCall_Caller, sent to the receiver endpoint.
        YzNetParams params = getBasicParam();
        params.add("orderid", preId);
        params.add("endtype", endType);
        return YzNetUtils.submitRequest(HttpUrls.URL_RECEVIER_END_CALL, params,
                BaseBean.class);
    }


    /** *
     * 语音和视频   一对一起始请求
     */
    public static ObservableWrapper<RespPreOrderBean> pre_ordrder_v2(long uid1, long uid2, int sign) {
        // uid1 is sent as fromuid, uid2 as touid and sign as category.
        YzNetParams params = getBasicParam();
        params.add("fromuid", uid1);
        params.add("touid", uid2);
        params.add("category", sign);
        return YzNetUtils.submitRequest(HttpUrls.URL_PRE_ORDRDER_V2, params,
                RespPreOrderBean.class);
    }

    /** 语音和视频   查询接口 */
    public static ObservableWrapper<QueryOrderBean> query_ordrder_v2(int  orderid) {
        // The order id int is the only extra field.
        YzNetParams params = getBasicParam();
        params.add("orderid", orderid);

        return YzNetUtils.submitRequest(HttpUrls.URL_QUERY_ORDRDER_V2, params,
                QueryOrderBean.class);
    }

    /** 私密主播 价格 列表 */
    public static ObservableWrapper<RespPrivateLivePricesEntity> getPrivateLivePriceList() {
        // Shared fields only; the reply is RespPrivateLivePricesEntity.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_PRIVATE_LIVE_PRICES_LIST, params, RespPrivateLivePricesEntity.class);
    }


    /**
     * 房间内活动列表
     */
    public static ObservableWrapper<RespRoomActivities> requestRoomActivities(long roomid) {
        // The room id goes out as roomId with a capital I.
        YzNetParams params = getBasicParam();
        params.add("roomId", roomid);
        return YzNetUtils.submitRequest(HttpUrls.URL_ROOM_ACTIVITIES, params, RespRoomActivities.class);
    }

    /** 新用户受邀登录 */
    public static ObservableWrapper<RespRegister> requestNewUserInvitedLogin(String hash) {
        // hash is the only extra field; the reply is parsed as RespRegister.
        YzNetParams params = getBasicParam();
        params.add("hash",hash);
        return YzNetUtils.submitRequest(HttpUrls.URL_NEW_USER_INVATED_LOGIN, params,
                RespRegister.class);
    }

    public static ObservableWrapper<BaseBean> requestBigEyesSlimFace(int type) {
        // The sdk field is fixed to a constant value rather than taken from the caller.
        YzNetParams params = getBasicParam();
        params.add("type",type);
        params.add("sdk","qn");
        return YzNetUtils.submitRequest(HttpUrls.URL_BIG_EYES_SLIM_FACE, params, BaseBean.class);
    }
    public static ObservableWrapper<BaseBean>requestZhaiLevelSettings(int type) {
        // type is the only extra field.
        YzNetParams params = getBasicParam();
        params.add("type",type);
        return YzNetUtils.submitRequest(HttpUrls.URL_ZHAI_LEVEL_SETTINGS, params, BaseBean.class);
    }

    //申请底薪
    public static ObservableWrapper<BaseBean>requestApplySalary(String member) {
        // member is the only extra field.
        YzNetParams params = getBasicParam();
        params.add("member",member);
        return YzNetUtils.submitRequest(HttpUrls.URL_APPLY_BASIC_SALARY, params, BaseBean.class);
    }

    public static ObservableWrapper<RespTreasurePageBean>getTreasurePageInfo() {
        // Shared fields only; the reply is RespTreasurePageBean.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_INVITE_TREASURE_URL, params, RespTreasurePageBean.class);
    }

    public static ObservableWrapper<RespFindHomePageVersionData>getFindHomePageVersionData() {
        // Shared fields only; the reply is RespFindHomePageVersionData.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_FIND_HOME_PAGE_VERSION, params, RespFindHomePageVersionData.class);
    }

    public static ObservableWrapper<RespUserIncomeBean>getUserIncomeInfo(int type,int page) {
        // type and page are forwarded unchanged.
        YzNetParams params = getBasicParam();
        params.add("type",type);
        params.add("page",page);
        return YzNetUtils.submitRequest(HttpUrls.URL_INVITE_USER_INCOME_URL, params, RespUserIncomeBean.class);
    }

    public static ObservableWrapper<RespUserIncomeBean>getUserPointInfo(int page) {
        // Only the page is sent, and the reply uses the same RespUserIncomeBean type as
        // getUserIncomeInfo.
        YzNetParams params = getBasicParam();
        params.add("page",page);
        return YzNetUtils.submitRequest(HttpUrls.URL_INVITE_USER_POINT_URL, params, RespUserIncomeBean.class);
    }

    public static ObservableWrapper<RespUserInviteBean>getUserInviteInfo(int page) {
        // Only the page is sent.
        YzNetParams params = getBasicParam();
        params.add("page",page);
        return YzNetUtils.submitRequest(HttpUrls.URL_INVITE_USER_DETAIL_URL, params, RespUserInviteBean.class);
    }

    //分成账单
    public static ObservableWrapper<RespInviteIncomeBillBean>getInviteIncomeBillList() {
        // Shared fields only; the reply is RespInviteIncomeBillBean.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_INVITE_INCOME_BILL, params, RespInviteIncomeBillBean.class);
    }

    //获取等级信息
    public static ObservableWrapper<RespIxneTorLevelBean>getIxneTorLevelInfo() {
        // Shared fields only; the reply is RespIxneTorLevelBean.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_IXNETOR_LEVEL, params, RespIxneTorLevelBean.class);
    }

    /**
     * 探宝积分排行
     *
     * @param type
     * @param page
     * @param size
     * @return
     */
    public static ObservableWrapper<RespInvitationIntegralRank>getYaInvitationIntegralRank(int
                                                                                                   type, int page, int size) {
        // The page size comes from the caller here, unlike the fixed 30 in the income rankings.
        YzNetParams params = getBasicParam();
        params.add("type", type);
        params.add("page", page);
        params.add("size", size);
        return YzNetUtils.submitRequest(HttpUrls.URL_INVITE_INTEGRAL_RANK, params,
                RespInvitationIntegralRank.class);
    }

    /**
     * 统计分享邀请和收徒码
     */
    public static ObservableWrapper<ResShareInviteEntity> shareInviteStatistic(int sharemode, int
            modetype) {
        // sharemode and modetype are forwarded unchanged.
        YzNetParams params = getBasicParam();
        params.add("sharemode", sharemode);
        params.add("modetype", modetype);
        return YzNetUtils.submitRequest(HttpUrls.URL_TREASURE_INVITE_SHARE_STATISTIC, params,
                ResShareInviteEntity.class);
    }

    /**
     * 单聊直播中 上传图片
     *
     * @param uid
     * @param preid
     * @param path
     * @return
     */
    public static ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>>
    uploadPicFromSinglelive(long uid, int preid, String[] path) {
        // uid and preid are added as numbers; the paths are uploaded under the field name file.
        YzNetParams params = getBasicParam();
        params.add("uid", uid);
        params.add("preid", preid);
        return YzNetUtils.uploadFile(HttpUrls.URL_UPLOAD_IMG_FOR_SINGLELIVE, params, path, new
                String[]{"file"}, BaseBean.class);
    }

    //发送验证码
    public static ObservableWrapper<BaseBean> getSmsCode(String phone) {
        // phone is the only extra field.
        YzNetParams params = getBasicParam();
        params.add("phone", phone);
        return YzNetUtils.submitRequest(HttpUrls.URL_ACCOUNT_USER_REGCAP_V2, params, BaseBean
                .class);
    }

    //检验验证码
    public static ObservableWrapper<BaseBean> checkSmsCode(String phone, String code, String pwd) {
        // The code goes under verifycode and the password under password.
        YzNetParams params = getBasicParam();
        params.add("phone", phone);
        params.add("verifycode", code);
        params.add("password", pwd);
        return YzNetUtils.submitRequest(HttpUrls.URL_CHECK_SMS_CODE_V2, params, BaseBean.class);
    }
    //注册
    public static ObservableWrapper<RxProgressSubscriber.Progress<ResgiterEntity>>
    requestResgiter(String phone, String code, String pwd, String[] head_path, String nickname, int sex) {
        // Registration starts from getBasicParam here, unlike the third-party registration; the
        // head image paths are uploaded under face.
        YzNetParams params = getBasicParam();
        params.add("phone", phone);
        params.add("verifycode", code);
        params.add("password", pwd);
        params.add("nickname", nickname);
        params.add("sex", sex);
        return YzNetUtils.uploadFile(HttpUrls.URL_USER_REGISTER_V2, params, head_path, new
                String[]{"face"}, ResgiterEntity.class);
    }

    //第三方支付 淘宝支付
    public static ObservableWrapper<PayTaobaoBean>requestTaobaoPay() {
        // Shared fields only; the reply is PayTaobaoBean.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_PAY_TAOBAO, params, PayTaobaoBean.class);
    }

    public static ObservableWrapper<BaseBean>requestFamilyGetBindMobileSms(String phone) {
        // phone is the only extra field.
        YzNetParams param = getBasicParam();
        param.add("phone", phone);
        return YzNetUtils.submitRequest(HttpUrls.URL_FAMILY_BIND_CODE, param, BaseBean.class);
    }

    /**
     * 获取所有银行列表
     * @param callBack
     * @throws NoSuchAlgorithmException
     * @throws KeyManagementException
     */
    public static void requestBanks(Callback callBack) throws NoSuchAlgorithmException, KeyManagementException {
        // A fresh OkHttpClient is built from a default builder on every call and YzNetUtils is
        // bypassed, so no shared fields, uid or token are sent and the reply arrives through the
        // Callback rather than an ObservableWrapper.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

        OkHttpClient build = okHttpClient.build();

        Request request = new Request.Builder()
                .url(HttpUrls.URL_BANK_LIST)
                .build();
        // enqueue runs the call asynchronously and OkHttp invokes callBack on its own background
        // thread, so work in the callback that touches the UI has to move to the main thread.
        build.newCall(request).enqueue(callBack);
    }

    //上传聊天信息
    public static ObservableWrapper<BaseBean> requestUploadChatMessage(String message){
        // The message string is sent under batchdata.
        YzNetParams param = getBasicParam();
        param.add("batchdata",message);
        return YzNetUtils.submitRequest(HttpUrls.URL_UPLOAD_CHAT_MSG, param, BaseBean.class);
    }


    public static ObservableWrapper<LevelPrivilegesBean> requestRichPrivilegesList(String uid) {
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_RICH_PRIVILEGES_LIST, params, LevelPrivilegesBean.class);
    }

    public static ObservableWrapper<BaseBean> requestRankHide(long uid, int type) {

        // The uid is sent as fid and type under its own name.
        YzNetParams param = getBasicParam();
        param.add("fid", uid);
        param.add("type", type);
        return YzNetUtils.submitRequest(HttpUrls.URL_RANK_HIDE, param, BaseBean.class);
    }

    public static ObservableWrapper<RecommendRookieBean> requestRecommendRookies(String mic_list) {
        // mic_list is sent under micList.
        YzNetParams param = getBasicParam();
        param.add("micList",mic_list);
        return YzNetUtils.submitRequest(HttpUrls.URL_ROOM_ROOKIE, param, RecommendRookieBean.class);
    }

    public static ObservableWrapper<LiveSportBean> requestActiveRank(long roomid) {
        YzNetParams param = getBasicParam();
        // The room id is a long here.
        param.add("roomid",roomid);
        return YzNetUtils.submitRequest(HttpUrls.URL_ACTIVE_RANK, param, LiveSportBean.class);
    }

    public static ObservableWrapper<NickNameBean> requestNickName() {
        // Shared fields only; the reply is NickNameBean.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_NICKNAME_PRICE, param, NickNameBean.class);
    }
    /* 青少年模式 主界面 */
    public static ObservableWrapper<RespYouthModelRoom> requestYouthModelHomePage() {
        // Shared fields only; the reply is RespYouthModelRoom.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_YOUTH_MODEL_HOME_PAGE, param, RespYouthModelRoom.class);
    }
    /* 开启青少年模式 */
    public static ObservableWrapper<BaseBean> requestOpenYouthModel(String pwd) {
        YzNetParams params = getBasicParam();
        // The password is forwarded unchanged under pwd.
        params.add("pwd", pwd);
        return YzNetUtils.submitRequest(HttpUrls.URL_OPEN_YOUTH_MODEL, params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestModifyYouthModelPassword(String orgPwd, String
            newPwd) {
        YzNetParams params = getBasicParam();
        // orgPwd is sent as oldpwd and newPwd as pwd.
        params.add("oldpwd", orgPwd);
        params.add("pwd", newPwd);
        return YzNetUtils.submitRequest(HttpUrls.URL_YOUTH_MODEL_UPDATE_PAS, params,
                BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestCloseYouthModel(String pwd) {
        // Same pwd field as opening the mode, sent to the close endpoint.
        YzNetParams params = getBasicParam();
        params.add("pwd", pwd);
        return YzNetUtils.submitRequest(HttpUrls.URL_CLOSE_YOUTH_MODEL, params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> requestCheckYouthModel(String pwd) {
        // Same pwd field again, sent to the check endpoint.
        YzNetParams params = getBasicParam();
        params.add("pwd", pwd);
        return YzNetUtils.submitRequest(HttpUrls.URL_CHECK_YOUTH_MODEL, params, BaseBean.class);
    }

    public static ObservableWrapper<UpdateConfigBean> requestUpdateConfig() {
        // Shared fields only; the reply is UpdateConfigBean.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_UPATE_CONFIG, param, UpdateConfigBean.class);
    }

    public static ObservableWrapper<RespSendPropBean> requestSendProp(String url,String propid, String
            roomid) {
        // The endpoint comes from the caller; propid and roomid are forwarded unchanged.
        YzNetParams param = getBasicParam();
        param.add("propid",propid);
        param.add("roomid",roomid);
        return YzNetUtils.submitRequest(url, param, RespSendPropBean.class);
    }

    /**
     * 发送神秘礼物
     */
    public static ObservableWrapper<RespSendGift> requestSendSecretGift(long uid, int gid, int giftCount, String preid) {
        // Same fields as requestSendGift without canvasdata: uid as fid, counts as strings, preid
        // under md5.
        YzNetParams params = getBasicParam();
        params.put("fid", uid + "");
        params.put("num", giftCount + "");
        params.put("gid", gid + "");
        params.put("md5", preid);
        return YzNetUtils.submitRequest(HttpUrls.URL_SEND_SECRET_GIFT, params, RespSendGift.class);
    }

    public static ObservableWrapper<RespPkEndTime> requestSyncPkTime(String matchid) {
        // matchid is the only extra field.
        YzNetParams params = getBasicParam();
        params.add("matchid",matchid);
        return YzNetUtils.submitRequest(HttpUrls.URL_PK_SYNC_TIME, params, RespPkEndTime.class);
    }

    public static ObservableWrapper<NewStarSignBean> requestNewStarSignCard() {
        // Shared fields only; the reply is NewStarSignBean.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_NEW_STAR_SIGN_CARD, param, NewStarSignBean.class);
    }

    public static ObservableWrapper<NewStarSignBean> requestNewStarSignCardClick() {
        // Shared fields only; the reply is the same NewStarSignBean type.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_NEW_STAR_SIGN_CLICK, params, NewStarSignBean.class);
    }

    public static ObservableWrapper<SignCard> requestSignCard() {
        // Shared fields only; the reply is SignCard.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_SIGN_CARD, param, SignCard.class);
    }

    public static ObservableWrapper<SignCardClickBean> requestSignCardClick() {
        // Shared fields only; the reply is SignCardClickBean.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_SIGN_CLICK, params, SignCardClickBean.class);
    }

    public static ObservableWrapper<SwitchEntity> requestSwitch() {
        // Shared fields only; the reply is SwitchEntity.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_SWITCH, param, SwitchEntity.class);
    }
    public static ObservableWrapper<NewUserGuideRoom> requestNewUserGuideRoom() {
        // Shared fields only; the reply is NewUserGuideRoom.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_USER_GUIDE_ROOM, params, NewUserGuideRoom.class);
    }

    public static ObservableWrapper<WishListBean>getWishListInfo(long roomid) {

        YzNetParams params = getBasicParam();
        // The stored uid is parsed with Long.parseLong, so an empty or non-numeric uid throws
        // NumberFormatException here.
        params.add("uid",Long.parseLong(AccountInfoUtils.getCurrentUid()));
        params.add("roomid",roomid);
        // Uses the overload with a leading 0; its handling lives in YzNetUtils.
        return YzNetUtils.submitRequest(0,HttpUrls.URL_WISH_LIST, params, WishListBean.class);
    }


    public static ObservableWrapper<DrawPrizeIssueBean> requestDrawPrizeIssue() {
        // Shared fields only; the reply is DrawPrizeIssueBean.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_DRAW_PRIZE_STORE_ISSUE, params, DrawPrizeIssueBean.class);
    }

    public static ObservableWrapper<DrawPrizeNotifyBean> requestDrawPrizeNoticeinfo() {
        // Shared fields only; the reply is DrawPrizeNotifyBean.
        YzNetParams param = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_DRAW_PRIZE_STORE_NOTICEINFO, param, DrawPrizeNotifyBean.class);
    }

    public static ObservableWrapper<RespLuckDrawWinAwardEntity>requestLuckDraw(int from, int watermelon, int listversion) {
        // from is sent as type and watermelon as grade, with listversion forwarded unchanged.
        YzNetParams params = getBasicParam();
        params.add("type",from);
        params.add("grade",watermelon);
        params.add("listversion",listversion);
        return YzNetUtils.submitRequest(HttpUrls.URL_LUCK_DRAW, params,
                RespLuckDrawWinAwardEntity.class);
    }



    public static ObservableWrapper<RespLuckDrawListEntity> requestLuckDrawList(int from) {
        // from is sent as type.
        YzNetParams params = getBasicParam();
        params.add("type",from);
        return YzNetUtils.submitRequest(HttpUrls.URL_LUCK_DRAW_LIST, params, RespLuckDrawListEntity.class);
    }

    public static ObservableWrapper<DrawPrizeStoreBean> requestDrawPrizeStoreList(int watermelon) {
        // watermelon is sent as grade.
        YzNetParams params = getBasicParam();
        params.add("grade",watermelon);
        return YzNetUtils.submitRequest(HttpUrls.URL_DRAW_PRIZE_STORE_LIST, params,
                DrawPrizeStoreBean.class);
    }

    public static ObservableWrapper<BaseBean> requestExchangeItem(int watermelon, int pid, int
            exchangNumber) {
        // watermelon goes under grade and exchangNumber under nums.
        YzNetParams params = getBasicParam();
        params.add("grade",watermelon);
        params.add("pid",pid);
        params.add("nums",exchangNumber);
        return YzNetUtils.submitRequest(HttpUrls.URL_DRAW_PRIZE_STORE_exchange_item, params,
                BaseBean.class);
    }

    public static ObservableWrapper<MyZoneHamePageDataEntity> requestMyZoneHomePageDataV4() {
        // Uses the caching overload with both flags true.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_ZONE_GET_MY_ZONE_HOME_PAGE_DATA_V4, true, true, params, MyZoneHamePageDataEntity.class);
    }
    public static ObservableWrapper<OtherZoneHamePageDataEntity> requestOtherZoneHomePageDataV4(String
                                                                                                      uid) {
        // The uid is sent as fid through the caching overload.
        YzNetParams params = getBasicParam();
        params.add("fid", uid);
        return YzNetUtils.submitRequest(HttpUrls.URL_ZONE_GET_OTHER_ZONE_HOME_PAGE_DATA_V4, true,
                true, params, OtherZoneHamePageDataEntity.class);
    }
    public static ObservableWrapper<MyNameListBean> requestMyNameList(int currentPage, int
            TITLE_SIZE) {
        // TITLE_SIZE is sent as size.
        YzNetParams param = getBasicParam();
        param.add("page",currentPage);
        param.add("size",TITLE_SIZE);
        return YzNetUtils.submitRequest(HttpUrls.URL_MY_NAME_LIST, param, MyNameListBean.class);
    }
    public static ObservableWrapper<BaseBean> requestMyNameChange(int titleid, int state) {
        // titleid and state are forwarded unchanged.
        YzNetParams params = getBasicParam();
        params.add("titleid", titleid);
        params.add("state", state);
        return YzNetUtils.submitRequest(HttpUrls.URL_MY_NAME_CHANGE2, params, BaseBean.class);
    }
    public static ObservableWrapper<ZoneInfoEditAlbumNewBean> requestZoneInfoAlbumNew(String
                                                                                              targer) {
        // targer is sent as fid.
        YzNetParams params = getBasicParam();
        params.add("fid", targer);
        return YzNetUtils.submitRequest(HttpUrls.URL_ZONE_INFO_ALBUM_NEW, params,
                ZoneInfoEditAlbumNewBean.class);
    }

    public static ObservableWrapper<AchievementListBean> requestAchievement(int uid) {
        // The int uid is sent as fid.
        YzNetParams params = getBasicParam();
        params.add("fid", uid);
        return YzNetUtils.submitRequest(HttpUrls.URL_ACHIEVEMENT_LIST, params,
                AchievementListBean.class);
    }

    public static ObservableWrapper<BaseBean> requestSwitchZuojia2(String mid, int state) {
        // Submitted through submitBaseRequest with mid and state.
        YzNetParams params = getBasicParam();
        params.add("mid", mid);
        params.add("state", state);
        return YzNetUtils.submitBaseRequest(HttpUrls.URL_ZUOJIA_EQUIP2, params);
    }

    public static ObservableWrapper<AWWBean> getAWWData(String phone) {
        // phone is the only extra field.
        YzNetParams params = getBasicParam();
        params.add("phone", phone);
        return YzNetUtils.submitRequest(HttpUrls.URL_AWW, params, AWWBean.class);
    }

    public static ObservableWrapper<BaseBean> checkAWWData(String type,int data,int flag) {
        YzNetParams params = getBasicParam();
        // flag is sent as checktype, and data is type followed by the number, so type "a" with
        // data 5 sends "a5".
        params.add("checktype", flag);
        params.add("data", type + data);
        return YzNetUtils.submitRequest(HttpUrls.URL_AWW_CHECK, params, BaseBean.class);
    }

    public static ObservableWrapper<BaseBean> addUserResponse(String mid, int state) {
        // mid is sent as aid and state as type.
        YzNetParams params = getBasicParam();
        params.add("aid", mid);
        params.add("type", state);
        return YzNetUtils.submitRequest(HttpUrls.URL_ADDUSERRESPONSE, params, BaseBean.class);
    }
    public static ObservableWrapper<BaseBean> addSubscribe(String mid, String time) {
        // mid is sent as aid and time as hourTime.
        YzNetParams params = getBasicParam();
        params.add("aid", mid);
        params.add("hourTime", time);
        return YzNetUtils.submitRequest(HttpUrls.URL_ADDSUBSCRIBE, params, BaseBean.class);
    }
    public static ObservableWrapper<BaseBean> removeSubscribe(String mid, String time) {
        // Same aid and hourTime fields as addSubscribe, sent to the removal endpoint.
        YzNetParams params = getBasicParam();
        params.add("aid", mid);
        params.add("hourTime", time);
        return YzNetUtils.submitRequest(HttpUrls.URL_REMOVESUBSCRIBE, params, BaseBean.class);
    }
    public static ObservableWrapper<AnchorTrailerBean> getAnchorTrailer() {
        // Shared fields only; the reply is AnchorTrailerBean.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_ANCHORTRAILER, params,AnchorTrailerBean.class);
    }

    public static ObservableWrapper<ListEntiy> getMySubscribe() {
        // Shared fields only; the reply is ListEntiy.
        YzNetParams params = getBasicParam();
        return YzNetUtils.submitRequest(HttpUrls.URL_GETMYSUBSCRIBE, params,ListEntiy.class);
    }

    //应用状态
    public static ObservableWrapper<AppStateBean> requestAppState() {
        YzNetParams params = getBasicParam();
        // The fixed key tells the shared check endpoint which data set to return, as in
        // requestResource and requestHomepageHouseByType2.
        params.add("key", "miren_version");
        return YzNetUtils.submitRequest(HttpUrls.URL_CHECK, params,AppStateBean.class);
    }
}
