/*
 * Turns a layout resource id and a view into the matching binding object, and answers lookups from
 * layout key to resource id and from binding id to name. getDataBinder maps the resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP to an internal id from 1 to 257, rejects an untagged view, and
 * picks one of six private switch helpers by (id - 1) / 50. The chosen helper checks the view tag
 * against the layout's key before constructing the binding. getLayoutId and convertBrIdToString
 * read the two nested tables, and collectDependencies lists three other mappers. Every table is
 * filled once in a static initialiser and only read afterwards.
 */
package com.ixnetor.community;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.databinding.ActivityChoosePhotosBindingImpl;
import com.ixnetor.community.databinding.ActivityChooseZhaiyouBindingImpl;
import com.ixnetor.community.databinding.ActivityHongBaoDetailBindingImpl;
import com.ixnetor.community.databinding.ActivityMainBindingImpl;
import com.ixnetor.community.databinding.ActivityPhotoPreviewBindingImpl;
import com.ixnetor.community.databinding.ActivityPhotoViewBindingImpl;
import com.ixnetor.community.databinding.ActivitySplashBindingImpl;
import com.ixnetor.community.databinding.DialogCurrentPkReceivedInvitationBindingImpl;
import com.ixnetor.community.databinding.DialogInvitePkBindingImpl;
import com.ixnetor.community.databinding.DialogPkRecorderBindingImpl;
import com.ixnetor.community.databinding.DialogPkSettingsBindingImpl;
import com.ixnetor.community.databinding.DialogPkTypeSelectorBindingImpl;
import com.ixnetor.community.databinding.DialogRandomOrActPkBindingImpl;
import com.ixnetor.community.databinding.DialogSomeoneRefuseYourPkInvitationBindingImpl;
import com.ixnetor.community.databinding.FamilyIdentityMidPartBindingImpl;
import com.ixnetor.community.databinding.FragmentAchievementBindingImpl;
import com.ixnetor.community.databinding.FragmentAddFriendBindingImpl;
import com.ixnetor.community.databinding.FragmentAddFriendVerifyInfoBindingImpl;
import com.ixnetor.community.databinding.FragmentAlbumBindingImpl;
import com.ixnetor.community.databinding.FragmentAlbumPreviewBindingImpl;
import com.ixnetor.community.databinding.FragmentAlbumSelectBindingImpl;
import com.ixnetor.community.databinding.FragmentBuyDiamondBindingImpl;
import com.ixnetor.community.databinding.FragmentCareAboutContainerLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentCharmYesterdayBindingImpl;
import com.ixnetor.community.databinding.FragmentChatExpressionBindingImpl;
import com.ixnetor.community.databinding.FragmentChatExpressionEmojBindingImpl;
import com.ixnetor.community.databinding.FragmentChatKefuExpressionBindingImpl;
import com.ixnetor.community.databinding.FragmentChatSendPicBindingImpl;
import com.ixnetor.community.databinding.FragmentChooseCityBindingImpl;
import com.ixnetor.community.databinding.FragmentCommandHongbaoBindingImpl;
import com.ixnetor.community.databinding.FragmentCommonHongbaoBindingImpl;
import com.ixnetor.community.databinding.FragmentContactBindingImpl;
import com.ixnetor.community.databinding.FragmentCreateFamilyGroupBindingImpl;
import com.ixnetor.community.databinding.FragmentCreditBindingImpl;
import com.ixnetor.community.databinding.FragmentDefriendedListBindingImpl;
import com.ixnetor.community.databinding.FragmentDiamondHongbaoBindingImpl;
import com.ixnetor.community.databinding.FragmentDiamondRechargeBindingImpl;
import com.ixnetor.community.databinding.FragmentDirectInvitationIncomeBindingImpl;
import com.ixnetor.community.databinding.FragmentDrawPrizeAreasBindingImpl;
import com.ixnetor.community.databinding.FragmentDrawPrizeLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentDrawPrizeManyResultLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentDrawPrizeSingleResultLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentDrawPrizeStoreLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentEditNicknameOrRemarkBindingImpl;
import com.ixnetor.community.databinding.FragmentEditPersonalDesBindingImpl;
import com.ixnetor.community.databinding.FragmentEditSchoolBindingImpl;
import com.ixnetor.community.databinding.FragmentEndLiveBindingImpl;
import com.ixnetor.community.databinding.FragmentFamilyGroupApplicationBindingImpl;
import com.ixnetor.community.databinding.FragmentFamilyGroupListBindingImpl;
import com.ixnetor.community.databinding.FragmentFamilyGroupMemberBindingImpl;
import com.ixnetor.community.databinding.FragmentFamliyZoneBindingImpl;
import com.ixnetor.community.databinding.FragmentFensiListBindingImpl;
import com.ixnetor.community.databinding.FragmentFindHomePageBindingImpl;
import com.ixnetor.community.databinding.FragmentForgetPwdBindingImpl;
import com.ixnetor.community.databinding.FragmentGiftNewsBindingImpl;
import com.ixnetor.community.databinding.FragmentGivingHongbaoBindingImpl;
import com.ixnetor.community.databinding.FragmentGuanFangDirectSignBindingImpl;
import com.ixnetor.community.databinding.FragmentHbDetailBindingImpl;
import com.ixnetor.community.databinding.FragmentHomePageRoomMainBindingImpl;
import com.ixnetor.community.databinding.FragmentInvitationIncomeMainPageBindingImpl;
import com.ixnetor.community.databinding.FragmentInvitationIncomeRankListBaseBindingImpl;
import com.ixnetor.community.databinding.FragmentInvitationIntegralRankListBindingImpl;
import com.ixnetor.community.databinding.FragmentKefuChatBindingImpl;
import com.ixnetor.community.databinding.FragmentLiveBaseBindingImpl;
import com.ixnetor.community.databinding.FragmentLiveSettingsBindingImpl;
import com.ixnetor.community.databinding.FragmentLivelistBasePageBindingImpl;
import com.ixnetor.community.databinding.FragmentLivelistItemPageBindingImpl;
import com.ixnetor.community.databinding.FragmentMainBindingImpl;
import com.ixnetor.community.databinding.FragmentMainLeftMenuBindingImpl;
import com.ixnetor.community.databinding.FragmentModifyPasswordBindingImpl;
import com.ixnetor.community.databinding.FragmentMyDiamondBindingImpl;
import com.ixnetor.community.databinding.FragmentMyDrawPrizeBindingImpl;
import com.ixnetor.community.databinding.FragmentMyFamliyGroupLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentMyIncomeBindingImpl;
import com.ixnetor.community.databinding.FragmentMyInfoLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentMyInvitationQrCodeBindingImpl;
import com.ixnetor.community.databinding.FragmentMyIxnetorLevelLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentMyLevelBindingImpl;
import com.ixnetor.community.databinding.FragmentMyNameBindingImpl;
import com.ixnetor.community.databinding.FragmentMyZonePageBindingImpl;
import com.ixnetor.community.databinding.FragmentNotifyReconmandAnchorBindingImpl;
import com.ixnetor.community.databinding.FragmentNotifyReconmandAnchorContainerBindingImpl;
import com.ixnetor.community.databinding.FragmentOfficialVerifyLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentOnlineLevelRankLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentOpenYouthModelBindingImpl;
import com.ixnetor.community.databinding.FragmentOpenYouthModelHomePageBindingImpl;
import com.ixnetor.community.databinding.FragmentOtherZoneNewPageBindingImpl;
import com.ixnetor.community.databinding.FragmentOtherZonePageBindingImpl;
import com.ixnetor.community.databinding.FragmentPagerFamilyGroupApplicationBindingImpl;
import com.ixnetor.community.databinding.FragmentPayResultBindingImpl;
import com.ixnetor.community.databinding.FragmentPhoneCardRechargeBindingImpl;
import com.ixnetor.community.databinding.FragmentPrivacySettingLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentRankListBaseBindingImpl;
import com.ixnetor.community.databinding.FragmentRankListFamilyBindingImpl;
import com.ixnetor.community.databinding.FragmentRanklistMainPageBindingImpl;
import com.ixnetor.community.databinding.FragmentRealNameApproveAlipayBindingImpl;
import com.ixnetor.community.databinding.FragmentRealNameApproveIdPhotoBindingImpl;
import com.ixnetor.community.databinding.FragmentRealNameApproveSubmitInfoBindingImpl;
import com.ixnetor.community.databinding.FragmentRecentmsgRecomanedAchorBindingImpl;
import com.ixnetor.community.databinding.FragmentRegisterBindingPhoneBindingImpl;
import com.ixnetor.community.databinding.FragmentRegisterInputPasswordBindingImpl;
import com.ixnetor.community.databinding.FragmentRegisterInputPhoneBindingImpl;
import com.ixnetor.community.databinding.FragmentRegisterSexNicknameBindingImpl;
import com.ixnetor.community.databinding.FragmentReportLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentRichLevelBindingImpl;
import com.ixnetor.community.databinding.FragmentRoomManagerSettingsBindingImpl;
import com.ixnetor.community.databinding.FragmentSearchFamilyGroupBindingImpl;
import com.ixnetor.community.databinding.FragmentSearchFamilyGroupMemberBindingImpl;
import com.ixnetor.community.databinding.FragmentSearchFriendBindingImpl;
import com.ixnetor.community.databinding.FragmentSettingBindingImpl;
import com.ixnetor.community.databinding.FragmentSingleChatBindingImpl;
import com.ixnetor.community.databinding.FragmentSingleChatCallBindingImpl;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseContainerLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentSingleLiveSetLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentSingleliveHomepageLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentStartLivingBindingImpl;
import com.ixnetor.community.databinding.FragmentTakecareLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentTaskRoomBindingImpl;
import com.ixnetor.community.databinding.FragmentTreasureHomePageBindingImpl;
import com.ixnetor.community.databinding.FragmentTreasureIncomeLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentTreasureInviteIncomeBillLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentTreasureTotalInviteLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentUserGuideBindingImpl;
import com.ixnetor.community.databinding.FragmentUserLoginBindingImpl;
import com.ixnetor.community.databinding.FragmentUserVerifyBindingImpl;
import com.ixnetor.community.databinding.FragmentUserVerifyResultBindingImpl;
import com.ixnetor.community.databinding.FragmentVerifyBindingImpl;
import com.ixnetor.community.databinding.FragmentVideoSetLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentVideoVerifyLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentVoiceVerifyLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentWebviewBindingImpl;
import com.ixnetor.community.databinding.FragmentYbHongbaoNoticeSettingBindingImpl;
import com.ixnetor.community.databinding.FragmentYoungPersonModelBindingImpl;
import com.ixnetor.community.databinding.FragmentYouthModelOpenResoultBindingImpl;
import com.ixnetor.community.databinding.FragmentYzSystemMessageBindingImpl;
import com.ixnetor.community.databinding.FragmentZhaiRelatedMainBindingImpl;
import com.ixnetor.community.databinding.FragmentZhaiXinBindingImpl;
import com.ixnetor.community.databinding.FragmentZhaiquanExchangeBindingImpl;
import com.ixnetor.community.databinding.FragmentZhaiyouApplyBindingImpl;
import com.ixnetor.community.databinding.FragmentZhaiyouBindingImpl;
import com.ixnetor.community.databinding.FragmentZoneInfoEditAlbumBindingImpl;
import com.ixnetor.community.databinding.FragmentZoneInfoEditAlbumNewBindingImpl;
import com.ixnetor.community.databinding.FragmentZoneInfoEditBindingImpl;
import com.ixnetor.community.databinding.FragmentZoneInfoEditItemBindingImpl;
import com.ixnetor.community.databinding.FragmentZoneRankCharmBindingImpl;
import com.ixnetor.community.databinding.FragmentZoneRankListBaseBindingImpl;
import com.ixnetor.community.databinding.FragmentZoneRankRichBindingImpl;
import com.ixnetor.community.databinding.FragmentZoneVideoLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentZoneVideoplayLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentZonephotoPreviewBindingImpl;
import com.ixnetor.community.databinding.FragmentZuojiaWarehouseBindingImpl;
import com.ixnetor.community.databinding.FragmnetMySubBindingImpl;
import com.ixnetor.community.databinding.ItemAppointmentEmptyBindingImpl;
import com.ixnetor.community.databinding.ItemAppointmentInnerBindingImpl;
import com.ixnetor.community.databinding.ItemCareLiveRecyclerviewBindingImpl;
import com.ixnetor.community.databinding.ItemCareSingleLiveLineOffLayoutBindingImpl;
import com.ixnetor.community.databinding.ItemDrawPrizeBottomLayoutBindingImpl;
import com.ixnetor.community.databinding.ItemDrawPrizeIssueItemLayoutBindingImpl;
import com.ixnetor.community.databinding.ItemDrawPrizeIssueLayoutBindingImpl;
import com.ixnetor.community.databinding.ItemDrawPrizeResultTipsBindingImpl;
import com.ixnetor.community.databinding.ItemDrawPrizeStoreBottomLayoutBindingImpl;
import com.ixnetor.community.databinding.ItemFansBadgeSettingViewBindingImpl;
import com.ixnetor.community.databinding.ItemGridHotLiveRecyclerviewBindingImpl;
import com.ixnetor.community.databinding.ItemGridRookieRecomendRecyclerviewBindingImpl;
import com.ixnetor.community.databinding.ItemHotLiveAppointementRecyclerviewBindingImpl;
import com.ixnetor.community.databinding.ItemHotLiveRecommendAppontemtBindingImpl;
import com.ixnetor.community.databinding.ItemHotLiveRecommendRookieBindingImpl;
import com.ixnetor.community.databinding.ItemHotLiveRecommendRookieRecyclerviewBindingImpl;
import com.ixnetor.community.databinding.ItemHotLiveRecyclerviewBindingImpl;
import com.ixnetor.community.databinding.ItemHotVoiceLiveLayoutBindingImpl;
import com.ixnetor.community.databinding.ItemMyInfoLayoutBindingImpl;
import com.ixnetor.community.databinding.ItemNearbyLiveRecyclerviewBindingImpl;
import com.ixnetor.community.databinding.ItemNewShowLiveRecyclerviewBindingImpl;
import com.ixnetor.community.databinding.ItemNewestLiveRecyclerviewBindingImpl;
import com.ixnetor.community.databinding.ItemPkDevoteUserBindingImpl;
import com.ixnetor.community.databinding.ItemPkInviteBindingImpl;
import com.ixnetor.community.databinding.ItemPkModeSelectorBindingImpl;
import com.ixnetor.community.databinding.ItemPkRecorderBindingImpl;
import com.ixnetor.community.databinding.ItemPkSettingsBindingImpl;
import com.ixnetor.community.databinding.ItemRecommandedAnchorViewBindingImpl;
import com.ixnetor.community.databinding.ItemRecyclerPkInstructionBindingImpl;
import com.ixnetor.community.databinding.ItemSamecityVoiceLiveLayoutBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageBlackBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageCardFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageCardToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageGiftFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageGiftToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageHongbaoFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageHongbaoToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageInviteCallToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageKefuPictureFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageKefuPictureToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageKefuTextFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageKefuTextToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageLocationFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageLocationToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessagePictureFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessagePictureToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessagePrivateLiveFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessagePrivateLiveToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageTextFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageTextToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageTipsFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageVideoCallFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageVideoCallToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageVoiceCallFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageVoiceCallToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageVoiceFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageVoiceToBindingImpl;
import com.ixnetor.community.databinding.ItemSubRecyclerviewBindingImpl;
import com.ixnetor.community.databinding.ItemTreasureIncomeLayoutBindingImpl;
import com.ixnetor.community.databinding.ItemTreasureInviteIncomeLayoutBindingImpl;
import com.ixnetor.community.databinding.ItemZoneFensiLayoutBindingImpl;
import com.ixnetor.community.databinding.ItemZoneVideosLayoutBindingImpl;
import com.ixnetor.community.databinding.LayoutChatBottomBindingImpl;
import com.ixnetor.community.databinding.LayoutChatCallVideoTopBindingImpl;
import com.ixnetor.community.databinding.LayoutChatCallVoiceTopBindingImpl;
import com.ixnetor.community.databinding.LayoutChatInputBindingImpl;
import com.ixnetor.community.databinding.LayoutChatInputNewBindingImpl;
import com.ixnetor.community.databinding.LayoutChatKefuBottomBindingImpl;
import com.ixnetor.community.databinding.LayoutChatKefuMainBindingImpl;
import com.ixnetor.community.databinding.LayoutChatKefuPanelBindingImpl;
import com.ixnetor.community.databinding.LayoutChatKefuTopBindingImpl;
import com.ixnetor.community.databinding.LayoutChatMainBindingImpl;
import com.ixnetor.community.databinding.LayoutChatPanelBindingImpl;
import com.ixnetor.community.databinding.LayoutChatTopBindingImpl;
import com.ixnetor.community.databinding.LayoutEmptyListViewBindingImpl;
import com.ixnetor.community.databinding.LayoutMyInfoHeaderBindingImpl;
import com.ixnetor.community.databinding.LayoutMyInfoItemPartBindingImpl;
import com.ixnetor.community.databinding.LayoutRecorderVideoAboveViewBindingImpl;
import com.ixnetor.community.databinding.LayoutRevideoPreviewViewBindingImpl;
import com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBindingImpl;
import com.ixnetor.community.databinding.LayoutSlidingContentBindingImpl;
import com.ixnetor.community.databinding.PkInstructionsBindingImpl;
import com.ixnetor.community.databinding.PopupRemarkBindingImpl;
import com.ixnetor.community.databinding.RecyclerItemLocationBindingImpl;
import com.ixnetor.community.databinding.VerifyIdentityBindingImpl;
import com.ixnetor.community.databinding.VerifyIdentityBottomPartBindingImpl;
import com.ixnetor.community.databinding.VerifyIdentityMidPartBindingImpl;
import com.ixnetor.community.databinding.VerifyMobileBindingImpl;
import com.ixnetor.community.databinding.ViewBannerListLayoutBindingImpl;
import com.ixnetor.community.databinding.ViewCareLiveItemDividerBindingImpl;
import com.ixnetor.community.databinding.ViewCreateFamilySuccessBindingImpl;
import com.ixnetor.community.databinding.ViewNoScreenPkBindingImpl;
import com.ixnetor.community.databinding.ViewPkBindingImpl;
import com.ixnetor.community.databinding.ViewPkProgressBindingImpl;
import com.ixnetor.community.databinding.ViewPkRankLevelBindingImpl;
import com.ixnetor.community.databinding.ViewPkRankSmallLevelBindingImpl;
import com.ixnetor.community.databinding.ViewPkResultBindingImpl;
import com.ixnetor.community.databinding.ViewRankTop3BindingImpl;
import com.ixnetor.community.databinding.ViewSexLayoutBindingImpl;
import com.ixnetor.community.databinding.ViewUpdateLevelLayoutBindingImpl;
import com.ixnetor.community.databinding.ViewVerifyNameApproveSuccessBindingImpl;
import com.ixnetor.community.databinding.ViewVideoVerifyItemBindingImpl;
import com.ixnetor.community.databinding.ViewZuojiaWarehouseItemBindingImpl;
import com.ixnetor.community.databinding.WebviweActBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The five overrides below are the only entry points. The per-layout data lives in three places
 * that must agree. INTERNAL_LAYOUT_ID_LOOKUP maps resource id to internal id. The case blocks of
 * the six helpers map internal id to tag key and binding class. InnerLayoutIdLookup maps tag key
 * back to resource id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Read by both getDataBinder overloads. SparseIntArray.get yields 0 for a key that was never
   * put, and internal ids start at 1, so 0 can only mean the layout is not one this mapper binds.
   * The constructor argument of 257 reserves room for exactly the 257 puts in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(257);

  /**
   * Internal ids from 201 up are named constants, while ids 1 to 200 appear as bare literals. Each
   * constant is read both by its put in the static block and by its case label in
   * internalGetViewDataBinding4 or 5, so changing its value moves both together. A literal id must
   * be edited in the put and in the case by hand.
   */
  private static final int LAYOUT_ITEMSINGLECHATMESSAGEPRIVATELIVETO = 201;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGETEXTFROM = 202;
  /**
   * Worked route: R.layout.item_singlechat_message_text_to is put with this value. getDataBinder
   * then computes (203 - 1) / 50 = 4, so internalGetViewDataBinding4 builds
   * ItemSinglechatMessageTextToBindingImpl for it.
   */
  private static final int LAYOUT_ITEMSINGLECHATMESSAGETEXTTO = 203;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGETIPSFROM = 204;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGEVIDEOCALLFROM = 205;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGEVIDEOCALLTO = 206;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGEVOICECALLFROM = 207;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGEVOICECALLTO = 208;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGEVOICEFROM = 209;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGEVOICETO = 210;
  /**
   * 211 still lies in bucket 4 because (211 - 1) / 50 = 4 with integer division. Bucket boundaries
   * fall after 50, 100, 150, 200 and 250, not at round hundreds.
   */
  private static final int LAYOUT_ITEMSUBRECYCLERVIEW = 211;
  private static final int LAYOUT_ITEMTREASUREINCOMELAYOUT = 212;
  private static final int LAYOUT_ITEMTREASUREINVITEINCOMELAYOUT = 213;
  private static final int LAYOUT_ITEMZONEFENSILAYOUT = 214;
  private static final int LAYOUT_ITEMZONEVIDEOSLAYOUT = 215;
  /**
   * First of the layout_ constants. Only the value decides which helper handles it, not the name
   * prefix: (216 - 1) / 50 = 4.
   */
  private static final int LAYOUT_LAYOUTCHATBOTTOM = 216;
  private static final int LAYOUT_LAYOUTCHATCALLVIDEOTOP = 217;
  private static final int LAYOUT_LAYOUTCHATCALLVOICETOP = 218;
  private static final int LAYOUT_LAYOUTCHATINPUT = 219;
  private static final int LAYOUT_LAYOUTCHATINPUTNEW = 220;
  private static final int LAYOUT_LAYOUTCHATKEFUBOTTOM = 221;
  private static final int LAYOUT_LAYOUTCHATKEFUMAIN = 222;
  private static final int LAYOUT_LAYOUTCHATKEFUPANEL = 223;
  private static final int LAYOUT_LAYOUTCHATKEFUTOP = 224;
  /**
   * The chat layouts land in the same helper as every constant from 201 to 250: (225 - 1) / 50 =
   * 4.
   */
  private static final int LAYOUT_LAYOUTCHATMAIN = 225;
  private static final int LAYOUT_LAYOUTCHATPANEL = 226;
  private static final int LAYOUT_LAYOUTCHATTOP = 227;
  private static final int LAYOUT_LAYOUTEMPTYLISTVIEW = 228;
  private static final int LAYOUT_LAYOUTMYINFOHEADER = 229;
  private static final int LAYOUT_LAYOUTMYINFOITEMPART = 230;
  private static final int LAYOUT_LAYOUTRECORDERVIDEOABOVEVIEW = 231;
  private static final int LAYOUT_LAYOUTREVIDEOPREVIEWVIEW = 232;
  private static final int LAYOUT_LAYOUTSINGLECHATMESSAGECOMMON = 233;
  private static final int LAYOUT_LAYOUTSLIDINGCONTENT = 234;
  /**
   * Value 235 feeds both the put for R.layout.pk_instructions and the case label in
   * internalGetViewDataBinding4 that compares the view tag with its key.
   */
  private static final int LAYOUT_PKINSTRUCTIONS = 235;
  private static final int LAYOUT_POPUPREMARK = 236;
  private static final int LAYOUT_RECYCLERITEMLOCATION = 237;
  private static final int LAYOUT_VERIFYIDENTITY = 238;
  private static final int LAYOUT_VERIFYIDENTITYBOTTOMPART = 239;
  private static final int LAYOUT_VERIFYIDENTITYMIDPART = 240;
  private static final int LAYOUT_VERIFYMOBILE = 241;
  private static final int LAYOUT_VIEWBANNERLISTLAYOUT = 242;
  private static final int LAYOUT_VIEWCARELIVEITEMDIVIDER = 243;
  private static final int LAYOUT_VIEWCREATEFAMILYSUCCESS = 244;
  private static final int LAYOUT_VIEWNOSCREENPK = 245;
  private static final int LAYOUT_VIEWPK = 246;
  private static final int LAYOUT_VIEWPKPROGRESS = 247;
  private static final int LAYOUT_VIEWPKRANKLEVEL = 248;
  private static final int LAYOUT_VIEWPKRANKSMALLLEVEL = 249;
  /**
   * Last id of bucket 4: (250 - 1) / 50 = 4. The next value, 251, gives 250 / 50 = 5, so
   * LAYOUT_VIEWRANKTOP3 is the first constant handled by internalGetViewDataBinding5.
   */
  private static final int LAYOUT_VIEWPKRESULT = 250;
  /**
   * Ids 251 to 257 are the only ones in internalGetViewDataBinding5, which therefore has seven
   * cases rather than fifty.
   */
  private static final int LAYOUT_VIEWRANKTOP3 = 251;
  private static final int LAYOUT_VIEWSEXLAYOUT = 252;
  private static final int LAYOUT_VIEWUPDATELEVELLAYOUT = 253;
  private static final int LAYOUT_VIEWVERIFYNAMEAPPROVESUCCESS = 254;
  private static final int LAYOUT_VIEWVIDEOVERIFYITEM = 255;
  private static final int LAYOUT_VIEWZUOJIAWAREHOUSEITEM = 256;
  /**
   * Highest internal id in use. A new layout would take 258, still routed to
   * internalGetViewDataBinding5 since (258 - 1) / 50 = 5. It would need a case there, a put below
   * and a key in InnerLayoutIdLookup. Ids above 300 give a bucket of 6 or more, which has no case
   * in getDataBinder, so it would return null for them.
   */
  private static final int LAYOUT_WEBVIWEACT = 257;

  static {
    // Fills the lookup from layout resource id to internal id that getDataBinder reads; without it every
    // layout id reads 0 and no binding is built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_photos, 1);
    // Internal ids follow the order of these puts, each one more than the last. No two layouts may
    // share an internal id, because each id is a single case label. A second put under the same
    // layout key would replace the first value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_zhaiyou, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hong_bao_detail, 3);
    // Full round trip for this entry: getDataBinder looks up R.layout.activity_main and gets 4. (4
    // - 1) / 50 = 0 selects internalGetViewDataBinding0. Case 4 returns ActivityMainBindingImpl
    // only if the view tag equals the key that InnerLayoutIdLookup also maps back to
    // R.layout.activity_main.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_preview, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_view, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 7);
    // Dialog layouts share the same id space and routing as activities and fragments. Nothing in
    // the lookup tells them apart beyond their value, here 8 in bucket 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_current_pk_received_invitation, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_pk, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pk_recorder, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pk_settings, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pk_type_selector, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_random_or_act_pk, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_someone_refuse_your_pk_invitation, 14);
    // family_identity_mid_part lacks its neighbours' prefix but still gets the next consecutive
    // id, 15. Id order here follows the sequence of puts, not any naming rule.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_identity_mid_part, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_friend, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_friend_verify_info, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_preview, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_select, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_diamond, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_care_about_container_layout, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charm_yesterday, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_expression, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_expression_emoj, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_kefu_expression, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_send_pic, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_city, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_command_hongbao, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_hongbao, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_family_group, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_defriended_list, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diamond_hongbao, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diamond_recharge, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direct_invitation_income, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draw_prize_areas, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draw_prize_layout, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draw_prize_many_result_layout, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draw_prize_single_result_layout, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draw_prize_store_layout, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_nickname_or_remark, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_personal_des, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_school, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_end_live, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_group_application, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_group_list, 49);
    // 50 is the last id of the first bucket: (50 - 1) / 50 = 0, so internalGetViewDataBinding0
    // ends with this layout's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_group_member, 50);
    // 51 opens the second bucket: (51 - 1) / 50 = 1, so this layout and the next 49 are built in
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_famliy_zone, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fensi_list, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_home_page, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_pwd, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_news, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_giving_hongbao, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guan_fang_direct_sign, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hb_detail, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page_room_main, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invitation_income_main_page, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invitation_income_rank_list_base, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invitation_integral_rank_list, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kefu_chat, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_base, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_settings, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_livelist_base_page, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_livelist_item_page, 67);
    // getDataBinder with R.layout.fragment_main reads 68 here and computes (68 - 1) / 50 = 1.
    // internalGetViewDataBinding1 then returns FragmentMainBindingImpl for a view tagged with that
    // layout's key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_left_menu, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_password, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_diamond, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_draw_prize, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_famliy_group_layout, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_income, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_info_layout, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_invitation_qr_code, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_level, 77);
    // fragment_my_name takes 78 and the next put takes 79, so ids need not follow alphabetical
    // order. Only each id's case label in internalGetViewDataBinding1 has to match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_name, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ixnetor_level_layout, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_zone_page, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notify_reconmand_anchor, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notify_reconmand_anchor_container, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_official_verify_layout, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_level_rank_layout, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_youth_model, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_youth_model_home_page, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_zone_new_page, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_zone_page, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager_family_group_application, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_result, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_card_recharge, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_setting_layout, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_list_base, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_list_family, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranklist_main_page, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_name_approve_alipay, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_name_approve_id_photo, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_name_approve_submit_info, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recentmsg_recomaned_achor, 99);
    // 100 closes the second bucket because (100 - 1) / 50 = 1. The next put, 101, is the first id
    // for internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_binding_phone, 100);
    // (101 - 1) / 50 = 2. The bucket depends only on this number, so giving a layout an id outside
    // its helper's case range makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_input_password, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_input_phone, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_sex_nickname, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_layout, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rich_level, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_manager_settings, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_family_group, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_family_group_member, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_friend, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_chat, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_chat_call, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_live_base_container_layout, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_live_base_layout, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_live_set_layout, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_singlelive_homepage_layout, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_living, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_takecare_layout, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_room, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treasure_home_page, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treasure_income_layout, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treasure_invite_income_bill_layout, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treasure_total_invite_layout, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_guide, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_login, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_verify, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_verify_result, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_set_layout, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_verify_layout, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_verify_layout, 131);
    // fragment_webview gets 132. (132 - 1) / 50 = 2 with integer division, so its binding comes
    // from internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yb_hongbao_notice_setting, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_young_person_model, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youth_model_open_resoult, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yz_system_message, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zhai_related_main, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zhai_xin, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zhaiquan_exchange, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zhaiyou, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zhaiyou_apply, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_info_edit, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_info_edit_album, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_info_edit_album_new, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_info_edit_item, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_rank_charm, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_rank_list_base, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_rank_rich, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_video_layout, 149);
    // 150 is the last id for internalGetViewDataBinding2: (150 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_videoplay_layout, 150);
    // 151 gives (151 - 1) / 50 = 3, starting the range 151 to 200 handled by
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zonephoto_preview, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zuojia_warehouse, 152);
    // The resource name fragmnet_my_sub is used as written. The key compared in the helper and the
    // key in InnerLayoutIdLookup spell it the same way, so renaming the layout means changing all
    // three together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmnet_my_sub, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_empty, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_inner, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_care_live_recyclerview, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_care_single_live_line_off_layout, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draw_prize_bottom_layout, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draw_prize_issue_item_layout, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draw_prize_issue_layout, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draw_prize_result_tips, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draw_prize_store_bottom_layout, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fans_badge_setting_view, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_hot_live_recyclerview, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_rookie_recomend_recyclerview, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_live_appointement_recyclerview, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_live_recommend_appontemt, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_live_recommend_rookie, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_live_recommend_rookie_recyclerview, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_live_recyclerview, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_voice_live_layout, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_info_layout, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_live_recyclerview, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_show_live_recyclerview, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newest_live_recyclerview, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pk_devote_user, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pk_invite, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pk_mode_selector, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pk_recorder, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pk_settings, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommanded_anchor_view, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_pk_instruction, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_samecity_voice_live_layout, 183);
    // Item layouts for list rows go through the same routing: 184 yields (184 - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_black, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_card_from, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_card_to, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_gift_from, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_gift_to, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_hongbao_from, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_hongbao_to, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_invite_call_to, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_kefu_picture_from, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_kefu_picture_to, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_kefu_text_from, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_kefu_text_to, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_location_from, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_location_to, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_picture_from, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_picture_to, 199);
    // Last entry with a literal id. 200 gives (200 - 1) / 50 = 3, so it is the final case of
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_private_live_from, 200);
    // From here each value is a named constant, starting at 201, which gives (201 - 1) / 50 = 4.
    // The same constant serves as the case label in internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_private_live_to, LAYOUT_ITEMSINGLECHATMESSAGEPRIVATELIVETO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_text_from, LAYOUT_ITEMSINGLECHATMESSAGETEXTFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_text_to, LAYOUT_ITEMSINGLECHATMESSAGETEXTTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_tips_from, LAYOUT_ITEMSINGLECHATMESSAGETIPSFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_video_call_from, LAYOUT_ITEMSINGLECHATMESSAGEVIDEOCALLFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_video_call_to, LAYOUT_ITEMSINGLECHATMESSAGEVIDEOCALLTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_voice_call_from, LAYOUT_ITEMSINGLECHATMESSAGEVOICECALLFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_voice_call_to, LAYOUT_ITEMSINGLECHATMESSAGEVOICECALLTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_voice_from, LAYOUT_ITEMSINGLECHATMESSAGEVOICEFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singlechat_message_voice_to, LAYOUT_ITEMSINGLECHATMESSAGEVOICETO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_recyclerview, LAYOUT_ITEMSUBRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_treasure_income_layout, LAYOUT_ITEMTREASUREINCOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_treasure_invite_income_layout, LAYOUT_ITEMTREASUREINVITEINCOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zone_fensi_layout, LAYOUT_ITEMZONEFENSILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zone_videos_layout, LAYOUT_ITEMZONEVIDEOSLAYOUT);
    // LAYOUT_LAYOUTCHATBOTTOM is 216, so internalGetViewDataBinding4 builds this layout after its
    // tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_bottom, LAYOUT_LAYOUTCHATBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_call_video_top, LAYOUT_LAYOUTCHATCALLVIDEOTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_call_voice_top, LAYOUT_LAYOUTCHATCALLVOICETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_input, LAYOUT_LAYOUTCHATINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_input_new, LAYOUT_LAYOUTCHATINPUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_kefu_bottom, LAYOUT_LAYOUTCHATKEFUBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_kefu_main, LAYOUT_LAYOUTCHATKEFUMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_kefu_panel, LAYOUT_LAYOUTCHATKEFUPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_kefu_top, LAYOUT_LAYOUTCHATKEFUTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_main, LAYOUT_LAYOUTCHATMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_panel, LAYOUT_LAYOUTCHATPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_top, LAYOUT_LAYOUTCHATTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_list_view, LAYOUT_LAYOUTEMPTYLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_info_header, LAYOUT_LAYOUTMYINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_info_item_part, LAYOUT_LAYOUTMYINFOITEMPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recorder_video_above_view, LAYOUT_LAYOUTRECORDERVIDEOABOVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_revideo_preview_view, LAYOUT_LAYOUTREVIDEOPREVIEWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_singlechat_message_common, LAYOUT_LAYOUTSINGLECHATMESSAGECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sliding_content, LAYOUT_LAYOUTSLIDINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pk_instructions, LAYOUT_PKINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_remark, LAYOUT_POPUPREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_location, LAYOUT_RECYCLERITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_identity, LAYOUT_VERIFYIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_identity_bottom_part, LAYOUT_VERIFYIDENTITYBOTTOMPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_identity_mid_part, LAYOUT_VERIFYIDENTITYMIDPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_mobile, LAYOUT_VERIFYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_banner_list_layout, LAYOUT_VIEWBANNERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_care_live_item_divider, LAYOUT_VIEWCARELIVEITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_create_family_success, LAYOUT_VIEWCREATEFAMILYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_screen_pk, LAYOUT_VIEWNOSCREENPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pk, LAYOUT_VIEWPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pk_progress, LAYOUT_VIEWPKPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pk_rank_level, LAYOUT_VIEWPKRANKLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pk_rank_small_level, LAYOUT_VIEWPKRANKSMALLLEVEL);
    // LAYOUT_VIEWPKRESULT is 250, the last value routed to internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pk_result, LAYOUT_VIEWPKRESULT);
    // LAYOUT_VIEWRANKTOP3 is 251, the first value routed to internalGetViewDataBinding5. The
    // resource name view_rank_top_3 and its tag key keep the underscore before 3 that the constant
    // name drops.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rank_top_3, LAYOUT_VIEWRANKTOP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sex_layout, LAYOUT_VIEWSEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_update_level_layout, LAYOUT_VIEWUPDATELEVELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_verify_name_approve_success, LAYOUT_VIEWVERIFYNAMEAPPROVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_verify_item, LAYOUT_VIEWVIDEOVERIFYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_zuojia_warehouse_item, LAYOUT_VIEWZUOJIAWAREHOUSEITEM);
    // Final put, making 257 entries in all. This matches the capacity given to
    // INTERNAL_LAYOUT_ID_LOOKUP and the 257 keys in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webviwe_act, LAYOUT_WEBVIWEACT);
  }

  // Builds the binding for layout ids 1..50 after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // getDataBinder calls this only when (internalId - 1) / 50 is 0, so internalId is between 1
    // and 50 and one case below always matches. Every case either returns or throws, so none falls
    // through to the next label.
    switch(internalId) {
      // R.layout.activity_choose_photos maps to 1 in the lookup, and (1 - 1) / 50 = 0 sends it
      // here.
      case 1:
        {
          // Calling equals on the literal lets tag stay an Object. The test is true only for a
          // String with exactly these characters. A tag of any other type, or the key of another
          // layout, is rejected without a cast or NullPointerException.
          if ("layout/activity_choose_photos_0".equals(tag)) {
            // component and view are passed straight to the binding constructor; this method keeps
            // no reference to either.
            return new ActivityChoosePhotosBindingImpl(component, view);
          }
          // A view whose tag belongs to some other layout stops here instead of being bound with
          // the wrong class. The message appends the tag's string form. Passing a view tagged for
          // activity_main with this layout id reports that key after "Received: ".
          throw new IllegalArgumentException("The tag for activity_choose_photos is invalid. Received: " + tag);
        }
      case 2:
        {
          if ("layout/activity_choose_zhaiyou_0".equals(tag)) {
            return new ActivityChooseZhaiyouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_zhaiyou is invalid. Received: " + tag);
        }
      case 3:
        {
          if ("layout/activity_hong_bao_detail_0".equals(tag)) {
            return new ActivityHongBaoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hong_bao_detail is invalid. Received: " + tag);
        }
      // activity_main: lookup value 4, bucket (4 - 1) / 50 = 0.
      case 4:
        {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // Thrown, for example, when getDataBinder is given R.layout.activity_main but the view
          // carries the key of activity_splash. The layout id chooses the case; the tag only
          // confirms it.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
      case 5:
        {
          if ("layout/activity_photo_preview_0".equals(tag)) {
            return new ActivityPhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
        }
      case 6:
        {
          if ("layout/activity_photo_view_0".equals(tag)) {
            return new ActivityPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
        }
      case 7:
        {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
      // Dialog layouts are checked exactly like activity layouts: id 8 comes from the lookup, and
      // the tag is compared before construction.
      case 8:
        {
          if ("layout/dialog_current_pk_received_invitation_0".equals(tag)) {
            return new DialogCurrentPkReceivedInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_current_pk_received_invitation is invalid. Received: " + tag);
        }
      // dialog_invite_pk: id 9, bucket 0. A view tagged for dialog_pk_settings but passed with
      // this layout's id throws the exception below.
      case 9:
        {
          if ("layout/dialog_invite_pk_0".equals(tag)) {
            return new DialogInvitePkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_pk is invalid. Received: " + tag);
        }
      case 10:
        {
          if ("layout/dialog_pk_recorder_0".equals(tag)) {
            return new DialogPkRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pk_recorder is invalid. Received: " + tag);
        }
      case 11:
        {
          if ("layout/dialog_pk_settings_0".equals(tag)) {
            return new DialogPkSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pk_settings is invalid. Received: " + tag);
        }
      case 12:
        {
          if ("layout/dialog_pk_type_selector_0".equals(tag)) {
            return new DialogPkTypeSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pk_type_selector is invalid. Received: " + tag);
        }
      case 13:
        {
          if ("layout/dialog_random_or_act_pk_0".equals(tag)) {
            return new DialogRandomOrActPkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_random_or_act_pk is invalid. Received: " + tag);
        }
      case 14:
        {
          if ("layout/dialog_someone_refuse_your_pk_invitation_0".equals(tag)) {
            return new DialogSomeoneRefuseYourPkInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_someone_refuse_your_pk_invitation is invalid. Received: " + tag);
        }
      // Case 15 uses the key family_identity_mid_part with no prefix, matching its put in the
      // static block and its entry in InnerLayoutIdLookup.
      case 15:
        {
          if ("layout/family_identity_mid_part_0".equals(tag)) {
            return new FamilyIdentityMidPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_identity_mid_part is invalid. Received: " + tag);
        }
      case 16:
        {
          if ("layout/fragment_achievement_0".equals(tag)) {
            return new FragmentAchievementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_achievement is invalid. Received: " + tag);
        }
      // Cases 17 and 18 begin with the same layout name. Only the exact key including _verify_info
      // reaches case 18's class.
      case 17:
        {
          if ("layout/fragment_add_friend_0".equals(tag)) {
            return new FragmentAddFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_friend is invalid. Received: " + tag);
        }
      case 18:
        {
          if ("layout/fragment_add_friend_verify_info_0".equals(tag)) {
            return new FragmentAddFriendVerifyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_friend_verify_info is invalid. Received: " + tag);
        }
      case 19:
        {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
      // fragment_album, fragment_album_preview and fragment_album_select are cases 19 to 21. The
      // whole-string comparison keeps their keys from matching one another.
      case 20:
        {
          if ("layout/fragment_album_preview_0".equals(tag)) {
            return new FragmentAlbumPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_preview is invalid. Received: " + tag);
        }
      case 21:
        {
          if ("layout/fragment_album_select_0".equals(tag)) {
            return new FragmentAlbumSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_select is invalid. Received: " + tag);
        }
      case 22:
        {
          if ("layout/fragment_buy_diamond_0".equals(tag)) {
            return new FragmentBuyDiamondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_diamond is invalid. Received: " + tag);
        }
      case 23:
        {
          if ("layout/fragment_care_about_container_layout_0".equals(tag)) {
            return new FragmentCareAboutContainerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_care_about_container_layout is invalid. Received: " + tag);
        }
      case 24:
        {
          if ("layout/fragment_charm_yesterday_0".equals(tag)) {
            return new FragmentCharmYesterdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charm_yesterday is invalid. Received: " + tag);
        }
      // Cases 25 and 26 differ only by the _emoj part of the key. equals compares the whole
      // string, so a view tagged with one never matches the other.
      case 25:
        {
          if ("layout/fragment_chat_expression_0".equals(tag)) {
            return new FragmentChatExpressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_expression is invalid. Received: " + tag);
        }
      case 26:
        {
          if ("layout/fragment_chat_expression_emoj_0".equals(tag)) {
            return new FragmentChatExpressionEmojBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_expression_emoj is invalid. Received: " + tag);
        }
      case 27:
        {
          if ("layout/fragment_chat_kefu_expression_0".equals(tag)) {
            return new FragmentChatKefuExpressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_kefu_expression is invalid. Received: " + tag);
        }
      case 28:
        {
          if ("layout/fragment_chat_send_pic_0".equals(tag)) {
            return new FragmentChatSendPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_send_pic is invalid. Received: " + tag);
        }
      case 29:
        {
          if ("layout/fragment_choose_city_0".equals(tag)) {
            return new FragmentChooseCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_city is invalid. Received: " + tag);
        }
      // The keys of case 30 and case 31 differ by a few letters, command versus common; the
      // full-string comparison keeps them apart.
      case 30:
        {
          if ("layout/fragment_command_hongbao_0".equals(tag)) {
            return new FragmentCommandHongbaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_command_hongbao is invalid. Received: " + tag);
        }
      case 31:
        {
          if ("layout/fragment_common_hongbao_0".equals(tag)) {
            return new FragmentCommonHongbaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_hongbao is invalid. Received: " + tag);
        }
      case 32:
        {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
      case 33:
        {
          if ("layout/fragment_create_family_group_0".equals(tag)) {
            return new FragmentCreateFamilyGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_family_group is invalid. Received: " + tag);
        }
      case 34:
        {
          if ("layout/fragment_credit_0".equals(tag)) {
            return new FragmentCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit is invalid. Received: " + tag);
        }
      case 35:
        {
          if ("layout/fragment_defriended_list_0".equals(tag)) {
            return new FragmentDefriendedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_defriended_list is invalid. Received: " + tag);
        }
      case 36:
        {
          if ("layout/fragment_diamond_hongbao_0".equals(tag)) {
            return new FragmentDiamondHongbaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diamond_hongbao is invalid. Received: " + tag);
        }
      case 37:
        {
          if ("layout/fragment_diamond_recharge_0".equals(tag)) {
            return new FragmentDiamondRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diamond_recharge is invalid. Received: " + tag);
        }
      // fragment_direct_invitation_income: id 38, and (38 - 1) / 50 = 0.
      case 38:
        {
          if ("layout/fragment_direct_invitation_income_0".equals(tag)) {
            return new FragmentDirectInvitationIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_direct_invitation_income is invalid. Received: " + tag);
        }
      case 39:
        {
          if ("layout/fragment_draw_prize_areas_0".equals(tag)) {
            return new FragmentDrawPrizeAreasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_prize_areas is invalid. Received: " + tag);
        }
      case 40:
        {
          if ("layout/fragment_draw_prize_layout_0".equals(tag)) {
            return new FragmentDrawPrizeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_prize_layout is invalid. Received: " + tag);
        }
      // Cases 41 and 42 build separate binding classes for the many-result and single-result
      // layouts. Each requires its own key, so one view cannot satisfy both.
      case 41:
        {
          if ("layout/fragment_draw_prize_many_result_layout_0".equals(tag)) {
            return new FragmentDrawPrizeManyResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_prize_many_result_layout is invalid. Received: " + tag);
        }
      case 42:
        {
          if ("layout/fragment_draw_prize_single_result_layout_0".equals(tag)) {
            return new FragmentDrawPrizeSingleResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_prize_single_result_layout is invalid. Received: " + tag);
        }
      case 43:
        {
          if ("layout/fragment_draw_prize_store_layout_0".equals(tag)) {
            return new FragmentDrawPrizeStoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_prize_store_layout is invalid. Received: " + tag);
        }
      case 44:
        {
          if ("layout/fragment_edit_nickname_or_remark_0".equals(tag)) {
            return new FragmentEditNicknameOrRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_nickname_or_remark is invalid. Received: " + tag);
        }
      case 45:
        {
          if ("layout/fragment_edit_personal_des_0".equals(tag)) {
            return new FragmentEditPersonalDesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_personal_des is invalid. Received: " + tag);
        }
      case 46:
        {
          if ("layout/fragment_edit_school_0".equals(tag)) {
            return new FragmentEditSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_school is invalid. Received: " + tag);
        }
      // fragment_end_live: id 47, still bucket 0 because (47 - 1) / 50 = 0.
      case 47:
        {
          if ("layout/fragment_end_live_0".equals(tag)) {
            return new FragmentEndLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_end_live is invalid. Received: " + tag);
        }
      case 48:
        {
          if ("layout/fragment_family_group_application_0".equals(tag)) {
            return new FragmentFamilyGroupApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_group_application is invalid. Received: " + tag);
        }
      case 49:
        {
          if ("layout/fragment_family_group_list_0".equals(tag)) {
            return new FragmentFamilyGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_group_list is invalid. Received: " + tag);
        }
      // 50 is the last id this method receives: (50 - 1) / 50 = 0, while 51 already goes to
      // internalGetViewDataBinding1.
      case 50:
        {
          if ("layout/fragment_family_group_member_0".equals(tag)) {
            return new FragmentFamilyGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_group_member is invalid. Received: " + tag);
        }
    }
    // Reached only for an internalId outside 1..50, which getDataBinder's bucket switch does not
    // produce. A null here would pass out of getDataBinder unchanged.
    return null;
  }

    /**
     * Second bucket: handles internal ids 51 to 100, since (51 - 1) / 50 and (100 - 1) / 50 both
     * equal 1. Same contract as the other helpers: the tag is compared to the layout's key, the
     * binding is built on a match, IllegalArgumentException is thrown on a mismatch, and null is
     * returned for an id outside the range.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
        // Ids are consecutive, so each case number here equals its layout's put value in the
        // static block. A new layout in this range would need a free number, and none is left
        // between 51 and 100.
        switch(internalId) {
            // fragment_famliy_zone: lookup 51, bucket (51 - 1) / 50 = 1. The key keeps the
            // spelling famliy exactly as the resource name has it.
            case 51: {
                if ("layout/fragment_famliy_zone_0".equals(tag)) {
                    return new FragmentFamliyZoneBindingImpl(component, view);
                }
                // The layout name in the message comes from the same resource name as the key, so
                // the exception identifies which case rejected the tag.
                throw new IllegalArgumentException("The tag for fragment_famliy_zone is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/fragment_fensi_list_0".equals(tag)) {
                    return new FragmentFensiListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fensi_list is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/fragment_find_home_page_0".equals(tag)) {
                    return new FragmentFindHomePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_find_home_page is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/fragment_forget_pwd_0".equals(tag)) {
                    return new FragmentForgetPwdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_forget_pwd is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/fragment_gift_news_0".equals(tag)) {
                    return new FragmentGiftNewsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gift_news is invalid. Received: " + tag);
            }
            // fragment_giving_hongbao: id 56, bucket (56 - 1) / 50 = 1. The key uses the resource
            // name as written.
            case 56: {
                if ("layout/fragment_giving_hongbao_0".equals(tag)) {
                    return new FragmentGivingHongbaoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_giving_hongbao is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/fragment_guan_fang_direct_sign_0".equals(tag)) {
                    return new FragmentGuanFangDirectSignBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_guan_fang_direct_sign is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/fragment_hb_detail_0".equals(tag)) {
                    return new FragmentHbDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hb_detail is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/fragment_home_page_room_main_0".equals(tag)) {
                    return new FragmentHomePageRoomMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_page_room_main is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/fragment_invitation_income_main_page_0".equals(tag)) {
                    return new FragmentInvitationIncomeMainPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invitation_income_main_page is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/fragment_invitation_income_rank_list_base_0".equals(tag)) {
                    return new FragmentInvitationIncomeRankListBaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invitation_income_rank_list_base is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout/fragment_invitation_integral_rank_list_0".equals(tag)) {
                    return new FragmentInvitationIntegralRankListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invitation_integral_rank_list is invalid. Received: " + tag);
            }
            // Case 63 follows the same tag-then-construct rule: (63 - 1) / 50 = 1.
            case 63: {
                if ("layout/fragment_kefu_chat_0".equals(tag)) {
                    return new FragmentKefuChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kefu_chat is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/fragment_live_base_0".equals(tag)) {
                    return new FragmentLiveBaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_base is invalid. Received: " + tag);
            }
            case 65: {
                if ("layout/fragment_live_settings_0".equals(tag)) {
                    return new FragmentLiveSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_settings is invalid. Received: " + tag);
            }
            case 66: {
                if ("layout/fragment_livelist_base_page_0".equals(tag)) {
                    return new FragmentLivelistBasePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_livelist_base_page is invalid. Received: " + tag);
            }
            case 67: {
                if ("layout/fragment_livelist_item_page_0".equals(tag)) {
                    return new FragmentLivelistItemPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_livelist_item_page is invalid. Received: " + tag);
            }
            // fragment_main: the lookup gives 68 and the bucket is (68 - 1) / 50 = 1. The keys of
            // cases 68 and 69 both start with fragment_main, yet equals compares whole strings, so
            // they never cross-match.
            case 68: {
                if ("layout/fragment_main_0".equals(tag)) {
                    return new FragmentMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            }
            case 69: {
                if ("layout/fragment_main_left_menu_0".equals(tag)) {
                    return new FragmentMainLeftMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_left_menu is invalid. Received: " + tag);
            }
            case 70: {
                if ("layout/fragment_modify_password_0".equals(tag)) {
                    return new FragmentModifyPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_modify_password is invalid. Received: " + tag);
            }
            case 71: {
                if ("layout/fragment_my_diamond_0".equals(tag)) {
                    return new FragmentMyDiamondBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_diamond is invalid. Received: " + tag);
            }
            // fragment_my_draw_prize at 72 is a separate layout from the fragment_draw_prize_
            // layouts at 39 to 43, which are built in internalGetViewDataBinding0.
            case 72: {
                if ("layout/fragment_my_draw_prize_0".equals(tag)) {
                    return new FragmentMyDrawPrizeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_draw_prize is invalid. Received: " + tag);
            }
            case 73: {
                if ("layout/fragment_my_famliy_group_layout_0".equals(tag)) {
                    return new FragmentMyFamliyGroupLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_famliy_group_layout is invalid. Received: " + tag);
            }
            case 74: {
                if ("layout/fragment_my_income_0".equals(tag)) {
                    return new FragmentMyIncomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_income is invalid. Received: " + tag);
            }
            case 75: {
                if ("layout/fragment_my_info_layout_0".equals(tag)) {
                    return new FragmentMyInfoLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_info_layout is invalid. Received: " + tag);
            }
            case 76: {
                if ("layout/fragment_my_invitation_qr_code_0".equals(tag)) {
                    return new FragmentMyInvitationQrCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_invitation_qr_code is invalid. Received: " + tag);
            }
            case 77: {
                if ("layout/fragment_my_level_0".equals(tag)) {
                    return new FragmentMyLevelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_level is invalid. Received: " + tag);
            }
            case 78: {
                if ("layout/fragment_my_name_0".equals(tag)) {
                    return new FragmentMyNameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_name is invalid. Received: " + tag);
            }
            // Case 79 follows 78 although its layout name sorts earlier. The number comes from the
            // put order in the static block, not from the name.
            case 79: {
                if ("layout/fragment_my_ixnetor_level_layout_0".equals(tag)) {
                    return new FragmentMyIxnetorLevelLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_ixnetor_level_layout is invalid. Received: " + tag);
            }
            case 80: {
                if ("layout/fragment_my_zone_page_0".equals(tag)) {
                    return new FragmentMyZonePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_zone_page is invalid. Received: " + tag);
            }
            case 81: {
                if ("layout/fragment_notify_reconmand_anchor_0".equals(tag)) {
                    return new FragmentNotifyReconmandAnchorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notify_reconmand_anchor is invalid. Received: " + tag);
            }
            // Cases 81 and 82 share the start fragment_notify_reconmand_anchor. Only the exact
            // key, including _container, selects case 82's binding.
            case 82: {
                if ("layout/fragment_notify_reconmand_anchor_container_0".equals(tag)) {
                    return new FragmentNotifyReconmandAnchorContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notify_reconmand_anchor_container is invalid. Received: " + tag);
            }
            case 83: {
                if ("layout/fragment_official_verify_layout_0".equals(tag)) {
                    return new FragmentOfficialVerifyLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_official_verify_layout is invalid. Received: " + tag);
            }
            case 84: {
                if ("layout/fragment_online_level_rank_layout_0".equals(tag)) {
                    return new FragmentOnlineLevelRankLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_online_level_rank_layout is invalid. Received: " + tag);
            }
            // Cases 85 and 86 share fragment_open_youth_model; only the key with _home_page
            // selects case 86.
            case 85: {
                if ("layout/fragment_open_youth_model_0".equals(tag)) {
                    return new FragmentOpenYouthModelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_open_youth_model is invalid. Received: " + tag);
            }
            case 86: {
                if ("layout/fragment_open_youth_model_home_page_0".equals(tag)) {
                    return new FragmentOpenYouthModelHomePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_open_youth_model_home_page is invalid. Received: " + tag);
            }
            case 87: {
                if ("layout/fragment_other_zone_new_page_0".equals(tag)) {
                    return new FragmentOtherZoneNewPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_other_zone_new_page is invalid. Received: " + tag);
            }
            case 88: {
                if ("layout/fragment_other_zone_page_0".equals(tag)) {
                    return new FragmentOtherZonePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_other_zone_page is invalid. Received: " + tag);
            }
            // fragment_pager_family_group_application at 89 is a separate layout from
            // fragment_family_group_application at 48. Different helpers handle the two: (89 - 1)
            // / 50 = 1 versus (48 - 1) / 50 = 0.
            case 89: {
                if ("layout/fragment_pager_family_group_application_0".equals(tag)) {
                    return new FragmentPagerFamilyGroupApplicationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pager_family_group_application is invalid. Received: " + tag);
            }
            case 90: {
                if ("layout/fragment_pay_result_0".equals(tag)) {
                    return new FragmentPayResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pay_result is invalid. Received: " + tag);
            }
            case 91: {
                if ("layout/fragment_phone_card_recharge_0".equals(tag)) {
                    return new FragmentPhoneCardRechargeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_phone_card_recharge is invalid. Received: " + tag);
            }
            case 92: {
                if ("layout/fragment_privacy_setting_layout_0".equals(tag)) {
                    return new FragmentPrivacySettingLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_privacy_setting_layout is invalid. Received: " + tag);
            }
            case 93: {
                if ("layout/fragment_rank_list_base_0".equals(tag)) {
                    return new FragmentRankListBaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank_list_base is invalid. Received: " + tag);
            }
            case 94: {
                if ("layout/fragment_rank_list_family_0".equals(tag)) {
                    return new FragmentRankListFamilyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank_list_family is invalid. Received: " + tag);
            }
            case 95: {
                if ("layout/fragment_ranklist_main_page_0".equals(tag)) {
                    return new FragmentRanklistMainPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ranklist_main_page is invalid. Received: " + tag);
            }
            // Cases 96 to 98 each require their own full key. The shared
            // fragment_real_name_approve_ start does not make a view acceptable to the other two.
            case 96: {
                if ("layout/fragment_real_name_approve_alipay_0".equals(tag)) {
                    return new FragmentRealNameApproveAlipayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_real_name_approve_alipay is invalid. Received: " + tag);
            }
            case 97: {
                if ("layout/fragment_real_name_approve_id_photo_0".equals(tag)) {
                    return new FragmentRealNameApproveIdPhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_real_name_approve_id_photo is invalid. Received: " + tag);
            }
            case 98: {
                if ("layout/fragment_real_name_approve_submit_info_0".equals(tag)) {
                    return new FragmentRealNameApproveSubmitInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_real_name_approve_submit_info is invalid. Received: " + tag);
            }
            case 99: {
                if ("layout/fragment_recentmsg_recomaned_achor_0".equals(tag)) {
                    return new FragmentRecentmsgRecomanedAchorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recentmsg_recomaned_achor is invalid. Received: " + tag);
            }
            // 100 is the highest id for this helper: (100 - 1) / 50 = 1, while 101 gives 2 and
            // goes to internalGetViewDataBinding2.
            case 100: {
                if ("layout/fragment_register_binding_phone_0".equals(tag)) {
                    return new FragmentRegisterBindingPhoneBindingImpl(component, view);
                }
                // Reached when getDataBinder is asked for R.layout.fragment_register_binding_phone
                // with a view carrying any other key, including the same name with a different
                // numeric suffix. Only the exact _0 form is accepted.
                throw new IllegalArgumentException("The tag for fragment_register_binding_phone is invalid. Received: " + tag);
            }
        }
        // Only ids outside 51..100 reach this line. getDataBinder never passes one, so in practice
        // every call returns a binding or throws.
        return null;
    }

  /**
   * Maps a layout id in the range 101 to 150 to its matching binding implementation,
   * checking the layout tag first. Returns null for ids outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent mBindingComponent, View view, int internalId, Object tag) {
    // The component arrives here under the name mBindingComponent, but it is the same argument the
    // other helpers call component. It is passed unchanged to every constructor.
    switch(internalId) {
      // 101 is the first id of this bucket: (101 - 1) / 50 = 2.
      case  101: {
        if ("layout/fragment_register_input_password_0".equals(tag)) {
          return new FragmentRegisterInputPasswordBindingImpl(mBindingComponent, view);
        }
        // As in every case, a mismatch throws rather than falling back to null. getDataBinder's
        // caller sees an IllegalArgumentException, not a missing binding.
        throw new IllegalArgumentException("The tag for fragment_register_input_password is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_register_input_phone_0".equals(tag)) {
          return new FragmentRegisterInputPhoneBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_input_phone is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_register_sex_nickname_0".equals(tag)) {
          return new FragmentRegisterSexNicknameBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_sex_nickname is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_report_layout_0".equals(tag)) {
          return new FragmentReportLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_layout is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_rich_level_0".equals(tag)) {
          return new FragmentRichLevelBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rich_level is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_room_manager_settings_0".equals(tag)) {
          return new FragmentRoomManagerSettingsBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_manager_settings is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_search_family_group_0".equals(tag)) {
          return new FragmentSearchFamilyGroupBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_family_group is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_search_family_group_member_0".equals(tag)) {
          return new FragmentSearchFamilyGroupMemberBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_family_group_member is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_search_friend_0".equals(tag)) {
          return new FragmentSearchFriendBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_friend is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      // fragment_single_chat at 111 and fragment_single_chat_call at 112 start the same way; the
      // exact key decides which binding class is built.
      case  111: {
        if ("layout/fragment_single_chat_0".equals(tag)) {
          return new FragmentSingleChatBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_chat is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_single_chat_call_0".equals(tag)) {
          return new FragmentSingleChatCallBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_chat_call is invalid. Received: " + tag);
      }
      // Cases 113 and 114 differ by _container_ in the key, and each builds its own class. A view
      // from one layout passed with the other's id throws.
      case  113: {
        if ("layout/fragment_single_live_base_container_layout_0".equals(tag)) {
          return new FragmentSingleLiveBaseContainerLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_live_base_container_layout is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_single_live_base_layout_0".equals(tag)) {
          return new FragmentSingleLiveBaseLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_live_base_layout is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_single_live_set_layout_0".equals(tag)) {
          return new FragmentSingleLiveSetLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_live_set_layout is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_singlelive_homepage_layout_0".equals(tag)) {
          return new FragmentSingleliveHomepageLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_singlelive_homepage_layout is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_start_living_0".equals(tag)) {
          return new FragmentStartLivingBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_living is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_takecare_layout_0".equals(tag)) {
          return new FragmentTakecareLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_takecare_layout is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_task_room_0".equals(tag)) {
          return new FragmentTaskRoomBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_room is invalid. Received: " + tag);
      }
      // fragment_treasure_home_page: id 120, and (120 - 1) / 50 = 2.
      case  120: {
        if ("layout/fragment_treasure_home_page_0".equals(tag)) {
          return new FragmentTreasureHomePageBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_treasure_home_page is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_treasure_income_layout_0".equals(tag)) {
          return new FragmentTreasureIncomeLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_treasure_income_layout is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_treasure_invite_income_bill_layout_0".equals(tag)) {
          return new FragmentTreasureInviteIncomeBillLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_treasure_invite_income_bill_layout is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_treasure_total_invite_layout_0".equals(tag)) {
          return new FragmentTreasureTotalInviteLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_treasure_total_invite_layout is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_user_guide_0".equals(tag)) {
          return new FragmentUserGuideBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_guide is invalid. Received: " + tag);
      }
      // fragment_user_login: lookup 125, bucket (125 - 1) / 50 = 2.
      case  125: {
        if ("layout/fragment_user_login_0".equals(tag)) {
          return new FragmentUserLoginBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_login is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_user_verify_0".equals(tag)) {
          return new FragmentUserVerifyBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_verify is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_user_verify_result_0".equals(tag)) {
          return new FragmentUserVerifyResultBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_verify_result is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_verify_0".equals(tag)) {
          return new FragmentVerifyBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify is invalid. Received: " + tag);
      }
      // Cases 129 to 131 compare three different _layout keys. Each view is accepted only by the
      // case whose key it carries.
      case  129: {
        if ("layout/fragment_video_set_layout_0".equals(tag)) {
          return new FragmentVideoSetLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_set_layout is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_video_verify_layout_0".equals(tag)) {
          return new FragmentVideoVerifyLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_verify_layout is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_voice_verify_layout_0".equals(tag)) {
          return new FragmentVoiceVerifyLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_verify_layout is invalid. Received: " + tag);
      }
      // fragment_webview: the lookup gives 132, and (132 - 1) / 50 = 2. This layout is unrelated
      // to webviwe_act, which has id 257 and is handled in internalGetViewDataBinding5.
      case  132: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_yb_hongbao_notice_setting_0".equals(tag)) {
          return new FragmentYbHongbaoNoticeSettingBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_yb_hongbao_notice_setting is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_young_person_model_0".equals(tag)) {
          return new FragmentYoungPersonModelBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_young_person_model is invalid. Received: " + tag);
      }
      // The key uses the resource name fragment_youth_model_open_resoult as written. Changing it
      // here alone would make every view of that layout fail this check.
      case  135: {
        if ("layout/fragment_youth_model_open_resoult_0".equals(tag)) {
          return new FragmentYouthModelOpenResoultBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_youth_model_open_resoult is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_yz_system_message_0".equals(tag)) {
          return new FragmentYzSystemMessageBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_yz_system_message is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_zhai_related_main_0".equals(tag)) {
          return new FragmentZhaiRelatedMainBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zhai_related_main is invalid. Received: " + tag);
      }
      // fragment_zhai_xin: id 138, bucket (138 - 1) / 50 = 2.
      case  138: {
        if ("layout/fragment_zhai_xin_0".equals(tag)) {
          return new FragmentZhaiXinBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zhai_xin is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_zhaiquan_exchange_0".equals(tag)) {
          return new FragmentZhaiquanExchangeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zhaiquan_exchange is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/fragment_zhaiyou_0".equals(tag)) {
          return new FragmentZhaiyouBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zhaiyou is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fragment_zhaiyou_apply_0".equals(tag)) {
          return new FragmentZhaiyouApplyBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zhaiyou_apply is invalid. Received: " + tag);
      }
      // Cases 142 to 145 all begin with fragment_zone_info_edit. The suffixes _album, _album_new
      // and _item make each key distinct, and equals accepts only the exact one.
      case  142: {
        if ("layout/fragment_zone_info_edit_0".equals(tag)) {
          return new FragmentZoneInfoEditBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_info_edit is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_zone_info_edit_album_0".equals(tag)) {
          return new FragmentZoneInfoEditAlbumBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_info_edit_album is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_zone_info_edit_album_new_0".equals(tag)) {
          return new FragmentZoneInfoEditAlbumNewBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_info_edit_album_new is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_zone_info_edit_item_0".equals(tag)) {
          return new FragmentZoneInfoEditItemBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_info_edit_item is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_zone_rank_charm_0".equals(tag)) {
          return new FragmentZoneRankCharmBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_rank_charm is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fragment_zone_rank_list_base_0".equals(tag)) {
          return new FragmentZoneRankListBaseBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_rank_list_base is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fragment_zone_rank_rich_0".equals(tag)) {
          return new FragmentZoneRankRichBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_rank_rich is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fragment_zone_video_layout_0".equals(tag)) {
          return new FragmentZoneVideoLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_video_layout is invalid. Received: " + tag);
      }
      // 150 is the last id this helper handles: (150 - 1) / 50 = 2. 151 already goes to
      // internalGetViewDataBinding3.
      case  150: {
        if ("layout/fragment_zone_videoplay_layout_0".equals(tag)) {
          return new FragmentZoneVideoplayLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_videoplay_layout is invalid. Received: " + tag);
      }
    }
    // getDataBinder never reaches this line, since it sends only ids 101 to 150 here.
    return null;
  }

  // Maps internal layout ids 151 to 200 to their binding implementations, checking the layout tag first.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // Ids reaching this switch are 151 to 200, the ones with (id - 1) / 50 = 3. All fifty have a
    // case, each ending in a return or a throw.
    switch(internalId) {
      // fragment_zonephoto_preview: lookup 151, the first id of this bucket since (151 - 1) / 50 =
      // 3.
      case  151: {
        if ("layout/fragment_zonephoto_preview_0".equals(tag)) {
          return new FragmentZonephotoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zonephoto_preview is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/fragment_zuojia_warehouse_0".equals(tag)) {
          return new FragmentZuojiaWarehouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zuojia_warehouse is invalid. Received: " + tag);
      }
      // The key spells fragmnet_my_sub as the resource does. InnerLayoutIdLookup holds the same
      // string, so getLayoutId and this check agree on it.
      case  153: {
        if ("layout/fragmnet_my_sub_0".equals(tag)) {
          return new FragmnetMySubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragmnet_my_sub is invalid. Received: " + tag);
      }
      // Item layouts begin at 154 and go through the same tag check as fragment layouts; list rows
      // have no separate path.
      case  154: {
        if ("layout/item_appointment_empty_0".equals(tag)) {
          return new ItemAppointmentEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_empty is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/item_appointment_inner_0".equals(tag)) {
          return new ItemAppointmentInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_inner is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/item_care_live_recyclerview_0".equals(tag)) {
          return new ItemCareLiveRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_care_live_recyclerview is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/item_care_single_live_line_off_layout_0".equals(tag)) {
          return new ItemCareSingleLiveLineOffLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_care_single_live_line_off_layout is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/item_draw_prize_bottom_layout_0".equals(tag)) {
          return new ItemDrawPrizeBottomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draw_prize_bottom_layout is invalid. Received: " + tag);
      }
      // The keys of cases 159 and 160 differ by _item_. A view of one layout passed with the
      // other's id throws.
      case  159: {
        if ("layout/item_draw_prize_issue_item_layout_0".equals(tag)) {
          return new ItemDrawPrizeIssueItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draw_prize_issue_item_layout is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/item_draw_prize_issue_layout_0".equals(tag)) {
          return new ItemDrawPrizeIssueLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draw_prize_issue_layout is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/item_draw_prize_result_tips_0".equals(tag)) {
          return new ItemDrawPrizeResultTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draw_prize_result_tips is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/item_draw_prize_store_bottom_layout_0".equals(tag)) {
          return new ItemDrawPrizeStoreBottomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draw_prize_store_bottom_layout is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/item_fans_badge_setting_view_0".equals(tag)) {
          return new ItemFansBadgeSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fans_badge_setting_view is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/item_grid_hot_live_recyclerview_0".equals(tag)) {
          return new ItemGridHotLiveRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_hot_live_recyclerview is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/item_grid_rookie_recomend_recyclerview_0".equals(tag)) {
          return new ItemGridRookieRecomendRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_rookie_recomend_recyclerview is invalid. Received: " + tag);
      }
      // The keys of case 166 and case 167 use the spellings appointement and appontemt from their
      // resource names. Each must match its view tag character for character.
      case  166: {
        if ("layout/item_hot_live_appointement_recyclerview_0".equals(tag)) {
          return new ItemHotLiveAppointementRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_live_appointement_recyclerview is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/item_hot_live_recommend_appontemt_0".equals(tag)) {
          return new ItemHotLiveRecommendAppontemtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_live_recommend_appontemt is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/item_hot_live_recommend_rookie_0".equals(tag)) {
          return new ItemHotLiveRecommendRookieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_live_recommend_rookie is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/item_hot_live_recommend_rookie_recyclerview_0".equals(tag)) {
          return new ItemHotLiveRecommendRookieRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_live_recommend_rookie_recyclerview is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/item_hot_live_recyclerview_0".equals(tag)) {
          return new ItemHotLiveRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_live_recyclerview is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/item_hot_voice_live_layout_0".equals(tag)) {
          return new ItemHotVoiceLiveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_voice_live_layout is invalid. Received: " + tag);
      }
      // item_my_info_layout at 172 is distinct from fragment_my_info_layout at 75 and
      // layout_my_info_item_part at 230. Each has its own key and binding class.
      case  172: {
        if ("layout/item_my_info_layout_0".equals(tag)) {
          return new ItemMyInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_info_layout is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/item_nearby_live_recyclerview_0".equals(tag)) {
          return new ItemNearbyLiveRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nearby_live_recyclerview is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/item_new_show_live_recyclerview_0".equals(tag)) {
          return new ItemNewShowLiveRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_show_live_recyclerview is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/item_newest_live_recyclerview_0".equals(tag)) {
          return new ItemNewestLiveRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newest_live_recyclerview is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/item_pk_devote_user_0".equals(tag)) {
          return new ItemPkDevoteUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pk_devote_user is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/item_pk_invite_0".equals(tag)) {
          return new ItemPkInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pk_invite is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/item_pk_mode_selector_0".equals(tag)) {
          return new ItemPkModeSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pk_mode_selector is invalid. Received: " + tag);
      }
      // item_pk_recorder at 179 and dialog_pk_recorder at 10 are separate layouts handled by
      // different helpers.
      case  179: {
        if ("layout/item_pk_recorder_0".equals(tag)) {
          return new ItemPkRecorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pk_recorder is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/item_pk_settings_0".equals(tag)) {
          return new ItemPkSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pk_settings is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/item_recommanded_anchor_view_0".equals(tag)) {
          return new ItemRecommandedAnchorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommanded_anchor_view is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/item_recycler_pk_instruction_0".equals(tag)) {
          return new ItemRecyclerPkInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_pk_instruction is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/item_samecity_voice_live_layout_0".equals(tag)) {
          return new ItemSamecityVoiceLiveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_samecity_voice_live_layout is invalid. Received: " + tag);
      }
      // item_singlechat_message_black: id 184, and (184 - 1) / 50 = 3. The chat message item
      // layouts continue through case 200 here and resume at 201 in internalGetViewDataBinding4.
      case  184: {
        if ("layout/item_singlechat_message_black_0".equals(tag)) {
          return new ItemSinglechatMessageBlackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_black is invalid. Received: " + tag);
      }
      // The from and to variants of each message layout are separate cases with separate binding
      // classes. The suffix inside the key decides which one a view may be bound as.
      case  185: {
        if ("layout/item_singlechat_message_card_from_0".equals(tag)) {
          return new ItemSinglechatMessageCardFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_card_from is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/item_singlechat_message_card_to_0".equals(tag)) {
          return new ItemSinglechatMessageCardToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_card_to is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/item_singlechat_message_gift_from_0".equals(tag)) {
          return new ItemSinglechatMessageGiftFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_gift_from is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/item_singlechat_message_gift_to_0".equals(tag)) {
          return new ItemSinglechatMessageGiftToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_gift_to is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/item_singlechat_message_hongbao_from_0".equals(tag)) {
          return new ItemSinglechatMessageHongbaoFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_hongbao_from is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/item_singlechat_message_hongbao_to_0".equals(tag)) {
          return new ItemSinglechatMessageHongbaoToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_hongbao_to is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/item_singlechat_message_invite_call_to_0".equals(tag)) {
          return new ItemSinglechatMessageInviteCallToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_invite_call_to is invalid. Received: " + tag);
      }
      // Cases 192 to 195 cover the kefu picture and text item layouts. Each has _from and _to
      // variants and its own key.
      case  192: {
        if ("layout/item_singlechat_message_kefu_picture_from_0".equals(tag)) {
          return new ItemSinglechatMessageKefuPictureFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_kefu_picture_from is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/item_singlechat_message_kefu_picture_to_0".equals(tag)) {
          return new ItemSinglechatMessageKefuPictureToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_kefu_picture_to is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/item_singlechat_message_kefu_text_from_0".equals(tag)) {
          return new ItemSinglechatMessageKefuTextFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_kefu_text_from is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/item_singlechat_message_kefu_text_to_0".equals(tag)) {
          return new ItemSinglechatMessageKefuTextToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_kefu_text_to is invalid. Received: " + tag);
      }
      // item_singlechat_message_location_from: id 196, and (196 - 1) / 50 = 3.
      case  196: {
        if ("layout/item_singlechat_message_location_from_0".equals(tag)) {
          return new ItemSinglechatMessageLocationFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_location_from is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/item_singlechat_message_location_to_0".equals(tag)) {
          return new ItemSinglechatMessageLocationToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_location_to is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/item_singlechat_message_picture_from_0".equals(tag)) {
          return new ItemSinglechatMessagePictureFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_picture_from is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/item_singlechat_message_picture_to_0".equals(tag)) {
          return new ItemSinglechatMessagePictureToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_picture_to is invalid. Received: " + tag);
      }
      // 200 is the last id of this bucket. Its partner item_singlechat_message_private_live_to is
      // 201, handled by internalGetViewDataBinding4.
      case  200: {
        if ("layout/item_singlechat_message_private_live_from_0".equals(tag)) {
          return new ItemSinglechatMessagePrivateLiveFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_private_live_from is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151..200, which getDataBinder does not send here.
    return null;
  }

  /**
   * Handles internal ids 201 to 250, where (id - 1) / 50 = 4. Its case labels are the named
   * constants declared at the top of the class, so each label and the matching put in the static
   * block read one shared value. Each case compares the view tag with that layout's key, then
   * builds the binding or throws IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId, Object tag) {
  // The constants are compile-time int constants, which is what allows them as case labels. Their
  // values, 201 to 250, are distinct, so no two labels collide.
  switch(internalId) {
        // LAYOUT_ITEMSINGLECHATMESSAGEPRIVATELIVETO is 201, and (201 - 1) / 50 = 4 routes
        // item_singlechat_message_private_live_to here. Its from partner, at 200, is built by
        // internalGetViewDataBinding3.
        case  LAYOUT_ITEMSINGLECHATMESSAGEPRIVATELIVETO: {
          if ("layout/item_singlechat_message_private_live_to_0".equals(tag)) {
            return new ItemSinglechatMessagePrivateLiveToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singlechat_message_private_live_to is invalid. Received: " + tag);
        }
        // The text message layouts at 202 and 203 are told apart only by _from and _to inside the
        // key.
        case  LAYOUT_ITEMSINGLECHATMESSAGETEXTFROM: {
          if ("layout/item_singlechat_message_text_from_0".equals(tag)) {
            return new ItemSinglechatMessageTextFromBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singlechat_message_text_from is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECHATMESSAGETEXTTO: {
          if ("layout/item_singlechat_message_text_to_0".equals(tag)) {
            return new ItemSinglechatMessageTextToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singlechat_message_text_to is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECHATMESSAGETIPSFROM: {
          if ("layout/item_singlechat_message_tips_from_0".equals(tag)) {
            return new ItemSinglechatMessageTipsFromBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singlechat_message_tips_from is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECHATMESSAGEVIDEOCALLFROM: {
          if ("layout/item_singlechat_message_video_call_from_0".equals(tag)) {
            return new ItemSinglechatMessageVideoCallFromBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singlechat_message_video_call_from is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECHATMESSAGEVIDEOCALLTO: {
          if ("layout/item_singlechat_message_video_call_to_0".equals(tag)) {
            return new ItemSinglechatMessageVideoCallToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singlechat_message_video_call_to is invalid. Received: " + tag);
        }
        // LAYOUT_ITEMSINGLECHATMESSAGEVOICECALLFROM is 207. The voice_call keys and the plain
        // voice keys at 209 and 210 differ by _call and never match each other.
        case  LAYOUT_ITEMSINGLECHATMESSAGEVOICECALLFROM: {
          if ("layout/item_singlechat_message_voice_call_from_0".equals(tag)) {
            return new ItemSinglechatMessageVoiceCallFromBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singlechat_message_voice_call_from is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECHATMESSAGEVOICECALLTO: {
          if ("layout/item_singlechat_message_voice_call_to_0".equals(tag)) {
            return new ItemSinglechatMessageVoiceCallToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singlechat_message_voice_call_to is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECHATMESSAGEVOICEFROM: {
          if ("layout/item_singlechat_message_voice_from_0".equals(tag)) {
            return new ItemSinglechatMessageVoiceFromBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singlechat_message_voice_from is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECHATMESSAGEVOICETO: {
          if ("layout/item_singlechat_message_voice_to_0".equals(tag)) {
            return new ItemSinglechatMessageVoiceToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singlechat_message_voice_to is invalid. Received: " + tag);
        }
        // item_sub_recyclerview is 211; integer division gives (211 - 1) / 50 = 4.
        case  LAYOUT_ITEMSUBRECYCLERVIEW: {
          if ("layout/item_sub_recyclerview_0".equals(tag)) {
            return new ItemSubRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREASUREINCOMELAYOUT: {
          if ("layout/item_treasure_income_layout_0".equals(tag)) {
            return new ItemTreasureIncomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_treasure_income_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREASUREINVITEINCOMELAYOUT: {
          if ("layout/item_treasure_invite_income_layout_0".equals(tag)) {
            return new ItemTreasureInviteIncomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_treasure_invite_income_layout is invalid. Received: " + tag);
        }
        // LAYOUT_ITEMZONEFENSILAYOUT is 214, and (214 - 1) / 50 = 4.
        case  LAYOUT_ITEMZONEFENSILAYOUT: {
          if ("layout/item_zone_fensi_layout_0".equals(tag)) {
            return new ItemZoneFensiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zone_fensi_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZONEVIDEOSLAYOUT: {
          if ("layout/item_zone_videos_layout_0".equals(tag)) {
            return new ItemZoneVideosLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zone_videos_layout is invalid. Received: " + tag);
        }
        // LAYOUT_LAYOUTCHATBOTTOM is 216. The layout_chat_ cases run through 227, and each
        // requires its own full key.
        case  LAYOUT_LAYOUTCHATBOTTOM: {
          if ("layout/layout_chat_bottom_0".equals(tag)) {
            return new LayoutChatBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATCALLVIDEOTOP: {
          if ("layout/layout_chat_call_video_top_0".equals(tag)) {
            return new LayoutChatCallVideoTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_call_video_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATCALLVOICETOP: {
          if ("layout/layout_chat_call_voice_top_0".equals(tag)) {
            return new LayoutChatCallVoiceTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_call_voice_top is invalid. Received: " + tag);
        }
        // layout_chat_input (219) and layout_chat_input_new (220) keep separate binding classes. A
        // view tagged for the _new layout fails the 219 check and throws.
        case  LAYOUT_LAYOUTCHATINPUT: {
          if ("layout/layout_chat_input_0".equals(tag)) {
            return new LayoutChatInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATINPUTNEW: {
          if ("layout/layout_chat_input_new_0".equals(tag)) {
            return new LayoutChatInputNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_input_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATKEFUBOTTOM: {
          if ("layout/layout_chat_kefu_bottom_0".equals(tag)) {
            return new LayoutChatKefuBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_kefu_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATKEFUMAIN: {
          if ("layout/layout_chat_kefu_main_0".equals(tag)) {
            return new LayoutChatKefuMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_kefu_main is invalid. Received: " + tag);
        }
        // Cases 221 to 224 cover the layout_chat_kefu_ layouts. The _kefu_ part of their keys
        // keeps them apart from layout_chat_bottom, layout_chat_main, layout_chat_panel and
        // layout_chat_top.
        case  LAYOUT_LAYOUTCHATKEFUPANEL: {
          if ("layout/layout_chat_kefu_panel_0".equals(tag)) {
            return new LayoutChatKefuPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_kefu_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATKEFUTOP: {
          if ("layout/layout_chat_kefu_top_0".equals(tag)) {
            return new LayoutChatKefuTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_kefu_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATMAIN: {
          if ("layout/layout_chat_main_0".equals(tag)) {
            return new LayoutChatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATPANEL: {
          if ("layout/layout_chat_panel_0".equals(tag)) {
            return new LayoutChatPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATTOP: {
          if ("layout/layout_chat_top_0".equals(tag)) {
            return new LayoutChatTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_top is invalid. Received: " + tag);
        }
        // LAYOUT_LAYOUTEMPTYLISTVIEW is 228, and (228 - 1) / 50 = 4.
        case  LAYOUT_LAYOUTEMPTYLISTVIEW: {
          if ("layout/layout_empty_list_view_0".equals(tag)) {
            return new LayoutEmptyListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYINFOHEADER: {
          if ("layout/layout_my_info_header_0".equals(tag)) {
            return new LayoutMyInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_info_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYINFOITEMPART: {
          if ("layout/layout_my_info_item_part_0".equals(tag)) {
            return new LayoutMyInfoItemPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_info_item_part is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECORDERVIDEOABOVEVIEW: {
          if ("layout/layout_recorder_video_above_view_0".equals(tag)) {
            return new LayoutRecorderVideoAboveViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recorder_video_above_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREVIDEOPREVIEWVIEW: {
          if ("layout/layout_revideo_preview_view_0".equals(tag)) {
            return new LayoutRevideoPreviewViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_revideo_preview_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSINGLECHATMESSAGECOMMON: {
          if ("layout/layout_singlechat_message_common_0".equals(tag)) {
            return new LayoutSinglechatMessageCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_singlechat_message_common is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSLIDINGCONTENT: {
          if ("layout/layout_sliding_content_0".equals(tag)) {
            return new LayoutSlidingContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sliding_content is invalid. Received: " + tag);
        }
        // LAYOUT_PKINSTRUCTIONS is 235, and its key is layout/pk_instructions_0. This is distinct
        // from item_recycler_pk_instruction, which is 182 and built in
        // internalGetViewDataBinding3.
        case  LAYOUT_PKINSTRUCTIONS: {
          if ("layout/pk_instructions_0".equals(tag)) {
            return new PkInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPREMARK: {
          if ("layout/popup_remark_0".equals(tag)) {
            return new PopupRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMLOCATION: {
          if ("layout/recycler_item_location_0".equals(tag)) {
            return new RecyclerItemLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_location is invalid. Received: " + tag);
        }
        // Cases 238 to 240 share verify_identity. Only the exact key with _bottom_part or
        // _mid_part reaches those classes.
        case  LAYOUT_VERIFYIDENTITY: {
          if ("layout/verify_identity_0".equals(tag)) {
            return new VerifyIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verify_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_VERIFYIDENTITYBOTTOMPART: {
          if ("layout/verify_identity_bottom_part_0".equals(tag)) {
            return new VerifyIdentityBottomPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verify_identity_bottom_part is invalid. Received: " + tag);
        }
        case  LAYOUT_VERIFYIDENTITYMIDPART: {
          if ("layout/verify_identity_mid_part_0".equals(tag)) {
            return new VerifyIdentityMidPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verify_identity_mid_part is invalid. Received: " + tag);
        }
        case  LAYOUT_VERIFYMOBILE: {
          if ("layout/verify_mobile_0".equals(tag)) {
            return new VerifyMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verify_mobile is invalid. Received: " + tag);
        }
        // LAYOUT_VIEWBANNERLISTLAYOUT is 242, bucket (242 - 1) / 50 = 4.
        case  LAYOUT_VIEWBANNERLISTLAYOUT: {
          if ("layout/view_banner_list_layout_0".equals(tag)) {
            return new ViewBannerListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_banner_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARELIVEITEMDIVIDER: {
          if ("layout/view_care_live_item_divider_0".equals(tag)) {
            return new ViewCareLiveItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_care_live_item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCREATEFAMILYSUCCESS: {
          if ("layout/view_create_family_success_0".equals(tag)) {
            return new ViewCreateFamilySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_create_family_success is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOSCREENPK: {
          if ("layout/view_no_screen_pk_0".equals(tag)) {
            return new ViewNoScreenPkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_screen_pk is invalid. Received: " + tag);
        }
        // LAYOUT_VIEWPK is 246. The view_pk_ cases that follow extend the key, and equals does not
        // match on prefix, so layout/view_pk_0 selects only this case.
        case  LAYOUT_VIEWPK: {
          if ("layout/view_pk_0".equals(tag)) {
            return new ViewPkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pk is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPKPROGRESS: {
          if ("layout/view_pk_progress_0".equals(tag)) {
            return new ViewPkProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pk_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPKRANKLEVEL: {
          if ("layout/view_pk_rank_level_0".equals(tag)) {
            return new ViewPkRankLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pk_rank_level is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPKRANKSMALLLEVEL: {
          if ("layout/view_pk_rank_small_level_0".equals(tag)) {
            return new ViewPkRankSmallLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pk_rank_small_level is invalid. Received: " + tag);
        }
        // LAYOUT_VIEWPKRESULT is 250, the last id with (id - 1) / 50 = 4.
        case  LAYOUT_VIEWPKRESULT: {
          if ("layout/view_pk_result_0".equals(tag)) {
            return new ViewPkResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pk_result is invalid. Received: " + tag);
        }
    }
    // Only an id outside 201..250 gets here, and the bucket switch in getDataBinder keeps that
    // from happening.
    return null;
  }

  /**
   * Handles the last seven internal ids, 251 to 257, for which (id - 1) / 50 = 5. The same switch
   * would also receive 258 to 300 if such ids were added to the lookup; without matching cases
   * they would return null.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int internalId, Object tag) {
  // The labels are the constants LAYOUT_VIEWRANKTOP3 (251) through LAYOUT_WEBVIWEACT (257).
  switch(internalId) {
        // The key keeps the underscore in view_rank_top_3 that the constant and class names drop.
        // The comparison uses the key, not the class name.
        case  LAYOUT_VIEWRANKTOP3: {
          if ("layout/view_rank_top_3_0".equals(tag)) {
            return new ViewRankTop3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rank_top_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEXLAYOUT: {
          if ("layout/view_sex_layout_0".equals(tag)) {
            return new ViewSexLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sex_layout is invalid. Received: " + tag);
        }
        // LAYOUT_VIEWUPDATELEVELLAYOUT is 253, and (253 - 1) / 50 = 5.
        case  LAYOUT_VIEWUPDATELEVELLAYOUT: {
          if ("layout/view_update_level_layout_0".equals(tag)) {
            return new ViewUpdateLevelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_update_level_layout is invalid. Received: " + tag);
        }
        // LAYOUT_VIEWVERIFYNAMEAPPROVESUCCESS is 254, and (254 - 1) / 50 = 5.
        case  LAYOUT_VIEWVERIFYNAMEAPPROVESUCCESS: {
          if ("layout/view_verify_name_approve_success_0".equals(tag)) {
            return new ViewVerifyNameApproveSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_verify_name_approve_success is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOVERIFYITEM: {
          if ("layout/view_video_verify_item_0".equals(tag)) {
            return new ViewVideoVerifyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_verify_item is invalid. Received: " + tag);
        }
        // LAYOUT_VIEWZUOJIAWAREHOUSEITEM is 256. Its key is distinct from that of
        // fragment_zuojia_warehouse at 152, built in internalGetViewDataBinding3.
        case  LAYOUT_VIEWZUOJIAWAREHOUSEITEM: {
          if ("layout/view_zuojia_warehouse_item_0".equals(tag)) {
            return new ViewZuojiaWarehouseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_zuojia_warehouse_item is invalid. Received: " + tag);
        }
        // LAYOUT_WEBVIWEACT is 257, the highest id. The key uses the resource name webviwe_act as
        // written, which differs from fragment_webview at 132.
        case  LAYOUT_WEBVIWEACT: {
          if ("layout/webviwe_act_0".equals(tag)) {
            return new WebviweActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webviwe_act is invalid. Received: " + tag);
        }
    }
    // Reached for ids 258 to 300 if any were put in the lookup without a case here; with the
    // current table it is not reached.
    return null;
  }

  /**
   * Single-view entry point. Returns null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP and
   * throws RuntimeException when the view has no tag. Otherwise it delegates to one helper, which
   * returns a new binding or throws IllegalArgumentException on a tag mismatch. A null result lets
   * the data binding library's merged mapper go on to the mappers returned by collectDependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown layout id. A layout owned by another module, or
    // any arbitrary int, therefore yields 0 rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero is never a real internal id, since numbering starts at 1, so this single test separates
    // this mapper's layouts from all others. No negative values occur in the table.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the helper, which compares it with the expected key;
      // the helper does not read it from the view again.
      final Object tag = view.getTag();
      // A missing tag is rejected here, before any helper runs, so the helpers never see null. The
      // exception type is RuntimeException, unlike the IllegalArgumentException a helper throws
      // for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Lookups are split into groups of 50 layouts per method
      switch((localizedLayoutId - 1) / 50) {
        // Bucket 0 covers internal ids 1 to 50. Example: activity_main has id 4, and (4 - 1) / 50
        // = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Bucket 1 covers ids 51 to 100. Example: fragment_main has id 68, and (68 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Bucket 2 covers ids 101 to 150. Example: fragment_webview has id 132, and (132 - 1) / 50
        // = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Bucket 3 covers ids 151 to 200. Example: item_singlechat_message_black has id 184, and
        // (184 - 1) / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Bucket 4 covers ids 201 to 250, all named constants. Example: layout_chat_main is 225,
        // and (225 - 1) / 50 = 4.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Bucket 5 covers ids 251 to 300, of which 251 to 257 are used. Example: webviwe_act is
        // 257, and (257 - 1) / 50 = 5.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the lookup gave 0, and also for a bucket above 5, which needs an internal id
    // above 300. Every current id has a bucket from 0 to 5.
    return null;
  }

  /**
   * Overload for a layout given as several views. A null or empty array returns null at once;
   * otherwise the layout id is looked up the same way as in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come first so that views[0] below cannot throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the layout is not one this mapper knows.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not examined. A
      // missing tag on it raises RuntimeException for a known layout.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch of this overload constructs a binding. After the checks above, every path that
    // does not throw returns null.
    return null;
  }

  /**
   * Reverse lookup from a tag key to a layout. Returns the R.layout id stored for the exact key,
   * or 0 for a null or unknown tag. For example, "layout/activity_main_0" gives
   * R.layout.activity_main and "layout/activity_main_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map; 0 is the value used for "not found"
    // throughout this mapper.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys makes the nested class run its static block, so
    // the 257 string puts happen on the first call here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check before unboxing matters. Returning the Integer directly as int would throw
    // NullPointerException for a key absent from the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup; for example, 26 gives
   * "viewModel" and 0 gives "_all". Ids outside 0 to 55 have no entry, and SparseArray.get then
   * returns null, which is passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is supplied to get, so an unknown id yields null rather than an empty string.
    // Callers must allow for null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. Every call builds a new ArrayList with fresh
   * mapper instances, so callers may modify the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper from the data binding library's baseAdapters package.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.kelin.mvvmlight package. It is written with its full package because
    // every one of these classes is called DataBinderMapperImpl.
    result.add(new com.kelin.mvvmlight.DataBinderMapperImpl());
    // Mapper from the common package that sits beside this class's package. The fully qualified
    // name keeps it apart from this class, which has the same simple name.
    result.add(new com.ixnetor.common.DataBinderMapperImpl());
    // The list order is the order of the adds, so any search over it visits the baseAdapters
    // mapper first.
    return result;
  }

  /**
   * Maps layout keys to layout resource ids.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same strings the helper switches compare with the view tag, and values are
     * R.layout ids, the keys of INTERNAL_LAYOUT_ID_LOOKUP. The capacity 257 rounds up to a
     * 512-bucket table whose resize threshold is 384 at the default load factor of 0.75. The 257
     * puts below therefore never trigger a resize.
     */
    final static HashMap<String, Integer> sKeys = new HashMap<>(257);

    static {
      // Each key is the layout resource name written as layout/<name>_0. This is exactly the
      // string that case 1 of internalGetViewDataBinding0 expects for this layout.
      sKeys.put("layout/activity_choose_photos_0", R.layout.activity_choose_photos);
      sKeys.put("layout/activity_choose_zhaiyou_0", R.layout.activity_choose_zhaiyou);
      sKeys.put("layout/activity_hong_bao_detail_0", R.layout.activity_hong_bao_detail);
      // getLayoutId("layout/activity_main_0") returns R.layout.activity_main from this entry.
      // Passing that id to getDataBinder finds internal id 4 and, with a matching tag, builds
      // ActivityMainBindingImpl.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_photo_preview_0", R.layout.activity_photo_preview);
      sKeys.put("layout/activity_photo_view_0", R.layout.activity_photo_view);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_current_pk_received_invitation_0", R.layout.dialog_current_pk_received_invitation);
      sKeys.put("layout/dialog_invite_pk_0", R.layout.dialog_invite_pk);
      sKeys.put("layout/dialog_pk_recorder_0", R.layout.dialog_pk_recorder);
      sKeys.put("layout/dialog_pk_settings_0", R.layout.dialog_pk_settings);
      sKeys.put("layout/dialog_pk_type_selector_0", R.layout.dialog_pk_type_selector);
      sKeys.put("layout/dialog_random_or_act_pk_0", R.layout.dialog_random_or_act_pk);
      sKeys.put("layout/dialog_someone_refuse_your_pk_invitation_0", R.layout.dialog_someone_refuse_your_pk_invitation);
      sKeys.put("layout/family_identity_mid_part_0", R.layout.family_identity_mid_part);
      sKeys.put("layout/fragment_achievement_0", R.layout.fragment_achievement);
      sKeys.put("layout/fragment_add_friend_0", R.layout.fragment_add_friend);
      sKeys.put("layout/fragment_add_friend_verify_info_0", R.layout.fragment_add_friend_verify_info);
      sKeys.put("layout/fragment_album_0", R.layout.fragment_album);
      sKeys.put("layout/fragment_album_preview_0", R.layout.fragment_album_preview);
      sKeys.put("layout/fragment_album_select_0", R.layout.fragment_album_select);
      sKeys.put("layout/fragment_buy_diamond_0", R.layout.fragment_buy_diamond);
      sKeys.put("layout/fragment_care_about_container_layout_0", R.layout.fragment_care_about_container_layout);
      sKeys.put("layout/fragment_charm_yesterday_0", R.layout.fragment_charm_yesterday);
      sKeys.put("layout/fragment_chat_expression_0", R.layout.fragment_chat_expression);
      sKeys.put("layout/fragment_chat_expression_emoj_0", R.layout.fragment_chat_expression_emoj);
      sKeys.put("layout/fragment_chat_kefu_expression_0", R.layout.fragment_chat_kefu_expression);
      sKeys.put("layout/fragment_chat_send_pic_0", R.layout.fragment_chat_send_pic);
      sKeys.put("layout/fragment_choose_city_0", R.layout.fragment_choose_city);
      sKeys.put("layout/fragment_command_hongbao_0", R.layout.fragment_command_hongbao);
      sKeys.put("layout/fragment_common_hongbao_0", R.layout.fragment_common_hongbao);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_create_family_group_0", R.layout.fragment_create_family_group);
      sKeys.put("layout/fragment_credit_0", R.layout.fragment_credit);
      sKeys.put("layout/fragment_defriended_list_0", R.layout.fragment_defriended_list);
      sKeys.put("layout/fragment_diamond_hongbao_0", R.layout.fragment_diamond_hongbao);
      sKeys.put("layout/fragment_diamond_recharge_0", R.layout.fragment_diamond_recharge);
      sKeys.put("layout/fragment_direct_invitation_income_0", R.layout.fragment_direct_invitation_income);
      sKeys.put("layout/fragment_draw_prize_areas_0", R.layout.fragment_draw_prize_areas);
      sKeys.put("layout/fragment_draw_prize_layout_0", R.layout.fragment_draw_prize_layout);
      sKeys.put("layout/fragment_draw_prize_many_result_layout_0", R.layout.fragment_draw_prize_many_result_layout);
      sKeys.put("layout/fragment_draw_prize_single_result_layout_0", R.layout.fragment_draw_prize_single_result_layout);
      sKeys.put("layout/fragment_draw_prize_store_layout_0", R.layout.fragment_draw_prize_store_layout);
      sKeys.put("layout/fragment_edit_nickname_or_remark_0", R.layout.fragment_edit_nickname_or_remark);
      sKeys.put("layout/fragment_edit_personal_des_0", R.layout.fragment_edit_personal_des);
      sKeys.put("layout/fragment_edit_school_0", R.layout.fragment_edit_school);
      sKeys.put("layout/fragment_end_live_0", R.layout.fragment_end_live);
      sKeys.put("layout/fragment_family_group_application_0", R.layout.fragment_family_group_application);
      sKeys.put("layout/fragment_family_group_list_0", R.layout.fragment_family_group_list);
      sKeys.put("layout/fragment_family_group_member_0", R.layout.fragment_family_group_member);
      sKeys.put("layout/fragment_famliy_zone_0", R.layout.fragment_famliy_zone);
      sKeys.put("layout/fragment_fensi_list_0", R.layout.fragment_fensi_list);
      sKeys.put("layout/fragment_find_home_page_0", R.layout.fragment_find_home_page);
      sKeys.put("layout/fragment_forget_pwd_0", R.layout.fragment_forget_pwd);
      sKeys.put("layout/fragment_gift_news_0", R.layout.fragment_gift_news);
      sKeys.put("layout/fragment_giving_hongbao_0", R.layout.fragment_giving_hongbao);
      sKeys.put("layout/fragment_guan_fang_direct_sign_0", R.layout.fragment_guan_fang_direct_sign);
      sKeys.put("layout/fragment_hb_detail_0", R.layout.fragment_hb_detail);
      sKeys.put("layout/fragment_home_page_room_main_0", R.layout.fragment_home_page_room_main);
      sKeys.put("layout/fragment_invitation_income_main_page_0", R.layout.fragment_invitation_income_main_page);
      sKeys.put("layout/fragment_invitation_income_rank_list_base_0", R.layout.fragment_invitation_income_rank_list_base);
      sKeys.put("layout/fragment_invitation_integral_rank_list_0", R.layout.fragment_invitation_integral_rank_list);
      sKeys.put("layout/fragment_kefu_chat_0", R.layout.fragment_kefu_chat);
      sKeys.put("layout/fragment_live_base_0", R.layout.fragment_live_base);
      sKeys.put("layout/fragment_live_settings_0", R.layout.fragment_live_settings);
      sKeys.put("layout/fragment_livelist_base_page_0", R.layout.fragment_livelist_base_page);
      sKeys.put("layout/fragment_livelist_item_page_0", R.layout.fragment_livelist_item_page);
      // Key and value here correspond to internal id 68. A change to the resource name must be
      // repeated in this key, in the put in the outer static block and in case 68.
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_main_left_menu_0", R.layout.fragment_main_left_menu);
      sKeys.put("layout/fragment_modify_password_0", R.layout.fragment_modify_password);
      sKeys.put("layout/fragment_my_diamond_0", R.layout.fragment_my_diamond);
      sKeys.put("layout/fragment_my_draw_prize_0", R.layout.fragment_my_draw_prize);
      sKeys.put("layout/fragment_my_famliy_group_layout_0", R.layout.fragment_my_famliy_group_layout);
      sKeys.put("layout/fragment_my_income_0", R.layout.fragment_my_income);
      sKeys.put("layout/fragment_my_info_layout_0", R.layout.fragment_my_info_layout);
      sKeys.put("layout/fragment_my_invitation_qr_code_0", R.layout.fragment_my_invitation_qr_code);
      sKeys.put("layout/fragment_my_level_0", R.layout.fragment_my_level);
      sKeys.put("layout/fragment_my_name_0", R.layout.fragment_my_name);
      // Entries here follow the same order as the outer puts, although a HashMap does not depend
      // on insertion order. The order only makes the three tables easy to compare.
      sKeys.put("layout/fragment_my_ixnetor_level_layout_0", R.layout.fragment_my_ixnetor_level_layout);
      sKeys.put("layout/fragment_my_zone_page_0", R.layout.fragment_my_zone_page);
      sKeys.put("layout/fragment_notify_reconmand_anchor_0", R.layout.fragment_notify_reconmand_anchor);
      sKeys.put("layout/fragment_notify_reconmand_anchor_container_0", R.layout.fragment_notify_reconmand_anchor_container);
      sKeys.put("layout/fragment_official_verify_layout_0", R.layout.fragment_official_verify_layout);
      sKeys.put("layout/fragment_online_level_rank_layout_0", R.layout.fragment_online_level_rank_layout);
      sKeys.put("layout/fragment_open_youth_model_0", R.layout.fragment_open_youth_model);
      sKeys.put("layout/fragment_open_youth_model_home_page_0", R.layout.fragment_open_youth_model_home_page);
      sKeys.put("layout/fragment_other_zone_new_page_0", R.layout.fragment_other_zone_new_page);
      sKeys.put("layout/fragment_other_zone_page_0", R.layout.fragment_other_zone_page);
      sKeys.put("layout/fragment_pager_family_group_application_0", R.layout.fragment_pager_family_group_application);
      sKeys.put("layout/fragment_pay_result_0", R.layout.fragment_pay_result);
      sKeys.put("layout/fragment_phone_card_recharge_0", R.layout.fragment_phone_card_recharge);
      sKeys.put("layout/fragment_privacy_setting_layout_0", R.layout.fragment_privacy_setting_layout);
      sKeys.put("layout/fragment_rank_list_base_0", R.layout.fragment_rank_list_base);
      sKeys.put("layout/fragment_rank_list_family_0", R.layout.fragment_rank_list_family);
      sKeys.put("layout/fragment_ranklist_main_page_0", R.layout.fragment_ranklist_main_page);
      sKeys.put("layout/fragment_real_name_approve_alipay_0", R.layout.fragment_real_name_approve_alipay);
      sKeys.put("layout/fragment_real_name_approve_id_photo_0", R.layout.fragment_real_name_approve_id_photo);
      sKeys.put("layout/fragment_real_name_approve_submit_info_0", R.layout.fragment_real_name_approve_submit_info);
      sKeys.put("layout/fragment_recentmsg_recomaned_achor_0", R.layout.fragment_recentmsg_recomaned_achor);
      sKeys.put("layout/fragment_register_binding_phone_0", R.layout.fragment_register_binding_phone);
      sKeys.put("layout/fragment_register_input_password_0", R.layout.fragment_register_input_password);
      sKeys.put("layout/fragment_register_input_phone_0", R.layout.fragment_register_input_phone);
      sKeys.put("layout/fragment_register_sex_nickname_0", R.layout.fragment_register_sex_nickname);
      sKeys.put("layout/fragment_report_layout_0", R.layout.fragment_report_layout);
      sKeys.put("layout/fragment_rich_level_0", R.layout.fragment_rich_level);
      sKeys.put("layout/fragment_room_manager_settings_0", R.layout.fragment_room_manager_settings);
      sKeys.put("layout/fragment_search_family_group_0", R.layout.fragment_search_family_group);
      sKeys.put("layout/fragment_search_family_group_member_0", R.layout.fragment_search_family_group_member);
      sKeys.put("layout/fragment_search_friend_0", R.layout.fragment_search_friend);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_single_chat_0", R.layout.fragment_single_chat);
      sKeys.put("layout/fragment_single_chat_call_0", R.layout.fragment_single_chat_call);
      sKeys.put("layout/fragment_single_live_base_container_layout_0", R.layout.fragment_single_live_base_container_layout);
      sKeys.put("layout/fragment_single_live_base_layout_0", R.layout.fragment_single_live_base_layout);
      sKeys.put("layout/fragment_single_live_set_layout_0", R.layout.fragment_single_live_set_layout);
      sKeys.put("layout/fragment_singlelive_homepage_layout_0", R.layout.fragment_singlelive_homepage_layout);
      sKeys.put("layout/fragment_start_living_0", R.layout.fragment_start_living);
      sKeys.put("layout/fragment_takecare_layout_0", R.layout.fragment_takecare_layout);
      sKeys.put("layout/fragment_task_room_0", R.layout.fragment_task_room);
      sKeys.put("layout/fragment_treasure_home_page_0", R.layout.fragment_treasure_home_page);
      sKeys.put("layout/fragment_treasure_income_layout_0", R.layout.fragment_treasure_income_layout);
      sKeys.put("layout/fragment_treasure_invite_income_bill_layout_0", R.layout.fragment_treasure_invite_income_bill_layout);
      sKeys.put("layout/fragment_treasure_total_invite_layout_0", R.layout.fragment_treasure_total_invite_layout);
      sKeys.put("layout/fragment_user_guide_0", R.layout.fragment_user_guide);
      sKeys.put("layout/fragment_user_login_0", R.layout.fragment_user_login);
      sKeys.put("layout/fragment_user_verify_0", R.layout.fragment_user_verify);
      sKeys.put("layout/fragment_user_verify_result_0", R.layout.fragment_user_verify_result);
      sKeys.put("layout/fragment_verify_0", R.layout.fragment_verify);
      sKeys.put("layout/fragment_video_set_layout_0", R.layout.fragment_video_set_layout);
      sKeys.put("layout/fragment_video_verify_layout_0", R.layout.fragment_video_verify_layout);
      sKeys.put("layout/fragment_voice_verify_layout_0", R.layout.fragment_voice_verify_layout);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/fragment_yb_hongbao_notice_setting_0", R.layout.fragment_yb_hongbao_notice_setting);
      sKeys.put("layout/fragment_young_person_model_0", R.layout.fragment_young_person_model);
      sKeys.put("layout/fragment_youth_model_open_resoult_0", R.layout.fragment_youth_model_open_resoult);
      sKeys.put("layout/fragment_yz_system_message_0", R.layout.fragment_yz_system_message);
      sKeys.put("layout/fragment_zhai_related_main_0", R.layout.fragment_zhai_related_main);
      sKeys.put("layout/fragment_zhai_xin_0", R.layout.fragment_zhai_xin);
      sKeys.put("layout/fragment_zhaiquan_exchange_0", R.layout.fragment_zhaiquan_exchange);
      sKeys.put("layout/fragment_zhaiyou_0", R.layout.fragment_zhaiyou);
      sKeys.put("layout/fragment_zhaiyou_apply_0", R.layout.fragment_zhaiyou_apply);
      sKeys.put("layout/fragment_zone_info_edit_0", R.layout.fragment_zone_info_edit);
      sKeys.put("layout/fragment_zone_info_edit_album_0", R.layout.fragment_zone_info_edit_album);
      sKeys.put("layout/fragment_zone_info_edit_album_new_0", R.layout.fragment_zone_info_edit_album_new);
      sKeys.put("layout/fragment_zone_info_edit_item_0", R.layout.fragment_zone_info_edit_item);
      sKeys.put("layout/fragment_zone_rank_charm_0", R.layout.fragment_zone_rank_charm);
      sKeys.put("layout/fragment_zone_rank_list_base_0", R.layout.fragment_zone_rank_list_base);
      sKeys.put("layout/fragment_zone_rank_rich_0", R.layout.fragment_zone_rank_rich);
      sKeys.put("layout/fragment_zone_video_layout_0", R.layout.fragment_zone_video_layout);
      sKeys.put("layout/fragment_zone_videoplay_layout_0", R.layout.fragment_zone_videoplay_layout);
      sKeys.put("layout/fragment_zonephoto_preview_0", R.layout.fragment_zonephoto_preview);
      sKeys.put("layout/fragment_zuojia_warehouse_0", R.layout.fragment_zuojia_warehouse);
      // The key keeps fragmnet as in the resource name, so getLayoutId finds this entry only for
      // that exact spelling.
      sKeys.put("layout/fragmnet_my_sub_0", R.layout.fragmnet_my_sub);
      sKeys.put("layout/item_appointment_empty_0", R.layout.item_appointment_empty);
      sKeys.put("layout/item_appointment_inner_0", R.layout.item_appointment_inner);
      sKeys.put("layout/item_care_live_recyclerview_0", R.layout.item_care_live_recyclerview);
      sKeys.put("layout/item_care_single_live_line_off_layout_0", R.layout.item_care_single_live_line_off_layout);
      sKeys.put("layout/item_draw_prize_bottom_layout_0", R.layout.item_draw_prize_bottom_layout);
      sKeys.put("layout/item_draw_prize_issue_item_layout_0", R.layout.item_draw_prize_issue_item_layout);
      sKeys.put("layout/item_draw_prize_issue_layout_0", R.layout.item_draw_prize_issue_layout);
      sKeys.put("layout/item_draw_prize_result_tips_0", R.layout.item_draw_prize_result_tips);
      sKeys.put("layout/item_draw_prize_store_bottom_layout_0", R.layout.item_draw_prize_store_bottom_layout);
      sKeys.put("layout/item_fans_badge_setting_view_0", R.layout.item_fans_badge_setting_view);
      sKeys.put("layout/item_grid_hot_live_recyclerview_0", R.layout.item_grid_hot_live_recyclerview);
      sKeys.put("layout/item_grid_rookie_recomend_recyclerview_0", R.layout.item_grid_rookie_recomend_recyclerview);
      sKeys.put("layout/item_hot_live_appointement_recyclerview_0", R.layout.item_hot_live_appointement_recyclerview);
      sKeys.put("layout/item_hot_live_recommend_appontemt_0", R.layout.item_hot_live_recommend_appontemt);
      sKeys.put("layout/item_hot_live_recommend_rookie_0", R.layout.item_hot_live_recommend_rookie);
      sKeys.put("layout/item_hot_live_recommend_rookie_recyclerview_0", R.layout.item_hot_live_recommend_rookie_recyclerview);
      sKeys.put("layout/item_hot_live_recyclerview_0", R.layout.item_hot_live_recyclerview);
      sKeys.put("layout/item_hot_voice_live_layout_0", R.layout.item_hot_voice_live_layout);
      sKeys.put("layout/item_my_info_layout_0", R.layout.item_my_info_layout);
      sKeys.put("layout/item_nearby_live_recyclerview_0", R.layout.item_nearby_live_recyclerview);
      sKeys.put("layout/item_new_show_live_recyclerview_0", R.layout.item_new_show_live_recyclerview);
      sKeys.put("layout/item_newest_live_recyclerview_0", R.layout.item_newest_live_recyclerview);
      sKeys.put("layout/item_pk_devote_user_0", R.layout.item_pk_devote_user);
      sKeys.put("layout/item_pk_invite_0", R.layout.item_pk_invite);
      sKeys.put("layout/item_pk_mode_selector_0", R.layout.item_pk_mode_selector);
      sKeys.put("layout/item_pk_recorder_0", R.layout.item_pk_recorder);
      sKeys.put("layout/item_pk_settings_0", R.layout.item_pk_settings);
      sKeys.put("layout/item_recommanded_anchor_view_0", R.layout.item_recommanded_anchor_view);
      sKeys.put("layout/item_recycler_pk_instruction_0", R.layout.item_recycler_pk_instruction);
      sKeys.put("layout/item_samecity_voice_live_layout_0", R.layout.item_samecity_voice_live_layout);
      sKeys.put("layout/item_singlechat_message_black_0", R.layout.item_singlechat_message_black);
      sKeys.put("layout/item_singlechat_message_card_from_0", R.layout.item_singlechat_message_card_from);
      sKeys.put("layout/item_singlechat_message_card_to_0", R.layout.item_singlechat_message_card_to);
      sKeys.put("layout/item_singlechat_message_gift_from_0", R.layout.item_singlechat_message_gift_from);
      sKeys.put("layout/item_singlechat_message_gift_to_0", R.layout.item_singlechat_message_gift_to);
      sKeys.put("layout/item_singlechat_message_hongbao_from_0", R.layout.item_singlechat_message_hongbao_from);
      sKeys.put("layout/item_singlechat_message_hongbao_to_0", R.layout.item_singlechat_message_hongbao_to);
      sKeys.put("layout/item_singlechat_message_invite_call_to_0", R.layout.item_singlechat_message_invite_call_to);
      sKeys.put("layout/item_singlechat_message_kefu_picture_from_0", R.layout.item_singlechat_message_kefu_picture_from);
      sKeys.put("layout/item_singlechat_message_kefu_picture_to_0", R.layout.item_singlechat_message_kefu_picture_to);
      sKeys.put("layout/item_singlechat_message_kefu_text_from_0", R.layout.item_singlechat_message_kefu_text_from);
      sKeys.put("layout/item_singlechat_message_kefu_text_to_0", R.layout.item_singlechat_message_kefu_text_to);
      sKeys.put("layout/item_singlechat_message_location_from_0", R.layout.item_singlechat_message_location_from);
      sKeys.put("layout/item_singlechat_message_location_to_0", R.layout.item_singlechat_message_location_to);
      sKeys.put("layout/item_singlechat_message_picture_from_0", R.layout.item_singlechat_message_picture_from);
      sKeys.put("layout/item_singlechat_message_picture_to_0", R.layout.item_singlechat_message_picture_to);
      sKeys.put("layout/item_singlechat_message_private_live_from_0", R.layout.item_singlechat_message_private_live_from);
      // This entry belongs to internal id 201, the first whose case label is a named constant. The
      // key is the same literal string used in internalGetViewDataBinding4.
      sKeys.put("layout/item_singlechat_message_private_live_to_0", R.layout.item_singlechat_message_private_live_to);
      sKeys.put("layout/item_singlechat_message_text_from_0", R.layout.item_singlechat_message_text_from);
      sKeys.put("layout/item_singlechat_message_text_to_0", R.layout.item_singlechat_message_text_to);
      sKeys.put("layout/item_singlechat_message_tips_from_0", R.layout.item_singlechat_message_tips_from);
      sKeys.put("layout/item_singlechat_message_video_call_from_0", R.layout.item_singlechat_message_video_call_from);
      sKeys.put("layout/item_singlechat_message_video_call_to_0", R.layout.item_singlechat_message_video_call_to);
      sKeys.put("layout/item_singlechat_message_voice_call_from_0", R.layout.item_singlechat_message_voice_call_from);
      sKeys.put("layout/item_singlechat_message_voice_call_to_0", R.layout.item_singlechat_message_voice_call_to);
      sKeys.put("layout/item_singlechat_message_voice_from_0", R.layout.item_singlechat_message_voice_from);
      sKeys.put("layout/item_singlechat_message_voice_to_0", R.layout.item_singlechat_message_voice_to);
      sKeys.put("layout/item_sub_recyclerview_0", R.layout.item_sub_recyclerview);
      sKeys.put("layout/item_treasure_income_layout_0", R.layout.item_treasure_income_layout);
      sKeys.put("layout/item_treasure_invite_income_layout_0", R.layout.item_treasure_invite_income_layout);
      sKeys.put("layout/item_zone_fensi_layout_0", R.layout.item_zone_fensi_layout);
      sKeys.put("layout/item_zone_videos_layout_0", R.layout.item_zone_videos_layout);
      sKeys.put("layout/layout_chat_bottom_0", R.layout.layout_chat_bottom);
      sKeys.put("layout/layout_chat_call_video_top_0", R.layout.layout_chat_call_video_top);
      sKeys.put("layout/layout_chat_call_voice_top_0", R.layout.layout_chat_call_voice_top);
      sKeys.put("layout/layout_chat_input_0", R.layout.layout_chat_input);
      sKeys.put("layout/layout_chat_input_new_0", R.layout.layout_chat_input_new);
      sKeys.put("layout/layout_chat_kefu_bottom_0", R.layout.layout_chat_kefu_bottom);
      sKeys.put("layout/layout_chat_kefu_main_0", R.layout.layout_chat_kefu_main);
      sKeys.put("layout/layout_chat_kefu_panel_0", R.layout.layout_chat_kefu_panel);
      sKeys.put("layout/layout_chat_kefu_top_0", R.layout.layout_chat_kefu_top);
      sKeys.put("layout/layout_chat_main_0", R.layout.layout_chat_main);
      sKeys.put("layout/layout_chat_panel_0", R.layout.layout_chat_panel);
      sKeys.put("layout/layout_chat_top_0", R.layout.layout_chat_top);
      sKeys.put("layout/layout_empty_list_view_0", R.layout.layout_empty_list_view);
      sKeys.put("layout/layout_my_info_header_0", R.layout.layout_my_info_header);
      sKeys.put("layout/layout_my_info_item_part_0", R.layout.layout_my_info_item_part);
      sKeys.put("layout/layout_recorder_video_above_view_0", R.layout.layout_recorder_video_above_view);
      sKeys.put("layout/layout_revideo_preview_view_0", R.layout.layout_revideo_preview_view);
      sKeys.put("layout/layout_singlechat_message_common_0", R.layout.layout_singlechat_message_common);
      sKeys.put("layout/layout_sliding_content_0", R.layout.layout_sliding_content);
      sKeys.put("layout/pk_instructions_0", R.layout.pk_instructions);
      sKeys.put("layout/popup_remark_0", R.layout.popup_remark);
      sKeys.put("layout/recycler_item_location_0", R.layout.recycler_item_location);
      sKeys.put("layout/verify_identity_0", R.layout.verify_identity);
      sKeys.put("layout/verify_identity_bottom_part_0", R.layout.verify_identity_bottom_part);
      sKeys.put("layout/verify_identity_mid_part_0", R.layout.verify_identity_mid_part);
      sKeys.put("layout/verify_mobile_0", R.layout.verify_mobile);
      sKeys.put("layout/view_banner_list_layout_0", R.layout.view_banner_list_layout);
      sKeys.put("layout/view_care_live_item_divider_0", R.layout.view_care_live_item_divider);
      sKeys.put("layout/view_create_family_success_0", R.layout.view_create_family_success);
      sKeys.put("layout/view_no_screen_pk_0", R.layout.view_no_screen_pk);
      sKeys.put("layout/view_pk_0", R.layout.view_pk);
      sKeys.put("layout/view_pk_progress_0", R.layout.view_pk_progress);
      sKeys.put("layout/view_pk_rank_level_0", R.layout.view_pk_rank_level);
      sKeys.put("layout/view_pk_rank_small_level_0", R.layout.view_pk_rank_small_level);
      sKeys.put("layout/view_pk_result_0", R.layout.view_pk_result);
      // view_rank_top_3 keeps the underscore before 3 in both key and resource name. A tag without
      // it returns 0 from getLayoutId.
      sKeys.put("layout/view_rank_top_3_0", R.layout.view_rank_top_3);
      sKeys.put("layout/view_sex_layout_0", R.layout.view_sex_layout);
      sKeys.put("layout/view_update_level_layout_0", R.layout.view_update_level_layout);
      sKeys.put("layout/view_verify_name_approve_success_0", R.layout.view_verify_name_approve_success);
      sKeys.put("layout/view_video_verify_item_0", R.layout.view_video_verify_item);
      sKeys.put("layout/view_zuojia_warehouse_item_0", R.layout.view_zuojia_warehouse_item);
      // Last of 257 keys, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A key present here but
      // absent from the outer table would make getLayoutId return an id that getDataBinder then
      // answers with null.
      sKeys.put("layout/webviwe_act_0", R.layout.webviwe_act);
    }
  }

  /** Lookup table that maps binding ids to their string keys. */
  private static class InnerBrLookup {
    /**
     * Key is a binding variable id and value its name. Ids 0 to 55 are all present, so the table
     * is dense from 0 upward. It is read only by convertBrIdToString and, as a nested class, is
     * filled on that method's first call.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(57);

    static {
      // Id 0 is "_all", the data binding library's id for notifying a change to every bound
      // property.
      sKeys.put(0, "_all");
      sKeys.put(1, "rightPoints");
      sKeys.put(2, "displayTime");
      sKeys.put(3, "data");
      sKeys.put(4, "cityBean");
      sKeys.put(5, "rightAvatarUrl");
      sKeys.put(6, "bmpAd");
      sKeys.put(7, "punishBackgroundResource");
      sKeys.put(8, "rightConnectTips");
      sKeys.put(9, "password");
      sKeys.put(10, "bitmap");
      sKeys.put(11, "friend");
      sKeys.put(12, "state");
      sKeys.put(13, "leftPoints");
      sKeys.put(14, "bean");
      sKeys.put(15, "connectTipsIconVisibility");
      sKeys.put(16, "adapter");
      sKeys.put(17, "presenter");
      sKeys.put(18, "video_face_url");
      sKeys.put(19, "photosAdapters");
      sKeys.put(20, "punishTextResource");
      sKeys.put(21, "listEntity");
      sKeys.put(22, "onClickListener");
      sKeys.put(23, "isOwnZuojia");
      sKeys.put(24, "rightName");
      sKeys.put(25, "pkProgressVisibility");
      // Id 26 names the viewModel variable; convertBrIdToString(26) returns this string.
      sKeys.put(26, "viewModel");
      sKeys.put(27, "position");
      sKeys.put(28, "inviteText");
      sKeys.put(29, "countdownTime");
      sKeys.put(30, "progressVisible");
      sKeys.put(31, "pkResultCenterIconVisible");
      sKeys.put(32, "pkResultLeftIconVisible");
      sKeys.put(33, "result");
      sKeys.put(34, "dialog");
      sKeys.put(35, "albumAdapter");
      sKeys.put(36, "listAdapter");
      sKeys.put(37, "extendPunishButtonVisibility");
      sKeys.put(38, "zuojiaWarehousePresenter");
      sKeys.put(39, "rightPkResultRes");
      sKeys.put(40, "zuojiaBean");
      sKeys.put(41, "clickListener");
      sKeys.put(42, "pkResultRightIconVisible");
      sKeys.put(43, "connectTipsVisibility");
      sKeys.put(44, "photosAdapter");
      sKeys.put(45, "item_name");
      sKeys.put(46, "punishContent");
      sKeys.put(47, "message");
      sKeys.put(48, "leftPkResultRes");
      sKeys.put(49, "room");
      sKeys.put(50, "baseView");
      // Ids here follow no alphabetical order. Each name is paired with its id, and only that
      // pairing is read.
      sKeys.put(51, "fragment");
      sKeys.put(52, "devotePoints");
      sKeys.put(53, "refuseBtnStr");
      sKeys.put(54, "user");
      // Id 55 is the last entry; convertBrIdToString(56) or any larger id returns null.
      sKeys.put(55, "account");
    }
  }
}
