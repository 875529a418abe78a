package com.ixnetor.community;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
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
 * This maps layout resource ids to their binding classes. getDataBinder translates the resource id
 * to an internal id from 1 to 257 and then requires the view's tag to match that layout before
 * building a binding. Tags that do not match throw; layouts that are not known here give null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This maps layout resource ids to the internal ids below. SparseIntArray.get returns 0 for a
   * key it does not hold, so 0 means "not handled by this mapper". That is why every internal id
   * must be greater than 0. The capacity of 257 matches the highest internal id,
   * LAYOUT_WEBVIWEACT.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(257);

  /**
   * These internal ids run from 201 to 257 with no gaps. The split between
   * internalGetViewDataBinding4 and internalGetViewDataBinding5 follows from them: 250 goes to
   * group 4 and 251 to group 5. If a value is renumbered, it must stay inside the range of the
   * method whose switch lists it. Otherwise getDataBinder sends it to the wrong method and it
   * quietly resolves to null.
   */
  private static final int LAYOUT_ITEMSINGLECHATMESSAGEPRIVATELIVETO = 201;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGETEXTFROM = 202;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGETEXTTO = 203;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGETIPSFROM = 204;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGEVIDEOCALLFROM = 205;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGEVIDEOCALLTO = 206;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGEVOICECALLFROM = 207;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGEVOICECALLTO = 208;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGEVOICEFROM = 209;
  private static final int LAYOUT_ITEMSINGLECHATMESSAGEVOICETO = 210;
  private static final int LAYOUT_ITEMSUBRECYCLERVIEW = 211;
  private static final int LAYOUT_ITEMTREASUREINCOMELAYOUT = 212;
  private static final int LAYOUT_ITEMTREASUREINVITEINCOMELAYOUT = 213;
  private static final int LAYOUT_ITEMZONEFENSILAYOUT = 214;
  private static final int LAYOUT_ITEMZONEVIDEOSLAYOUT = 215;
  private static final int LAYOUT_LAYOUTCHATBOTTOM = 216;
  private static final int LAYOUT_LAYOUTCHATCALLVIDEOTOP = 217;
  private static final int LAYOUT_LAYOUTCHATCALLVOICETOP = 218;
  private static final int LAYOUT_LAYOUTCHATINPUT = 219;
  private static final int LAYOUT_LAYOUTCHATINPUTNEW = 220;
  private static final int LAYOUT_LAYOUTCHATKEFUBOTTOM = 221;
  private static final int LAYOUT_LAYOUTCHATKEFUMAIN = 222;
  private static final int LAYOUT_LAYOUTCHATKEFUPANEL = 223;
  private static final int LAYOUT_LAYOUTCHATKEFUTOP = 224;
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
  private static final int LAYOUT_VIEWPKRESULT = 250;
  private static final int LAYOUT_VIEWRANKTOP3 = 251;
  private static final int LAYOUT_VIEWSEXLAYOUT = 252;
  private static final int LAYOUT_VIEWUPDATELEVELLAYOUT = 253;
  private static final int LAYOUT_VIEWVERIFYNAMEAPPROVESUCCESS = 254;
  private static final int LAYOUT_VIEWVIDEOVERIFYITEM = 255;
  private static final int LAYOUT_VIEWZUOJIAWAREHOUSEITEM = 256;
  private static final int LAYOUT_WEBVIWEACT = 257;
  /**
   * This handles internal ids 201 to 250. Each case accepts exactly one tag string and builds that
   * layout's binding. Any other tag, including a string for a different layout, throws
   * IllegalArgumentException naming the expected layout and the received tag. Ids this switch does
   * not list fall through to the null return.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId, Object tag) {
  switch(internalId) {
        case  LAYOUT_ITEMSINGLECHATMESSAGEPRIVATELIVETO: {
          // equals is called on the string literal, not on the tag. A null tag therefore compares
          // as false and reaches the exception, with no NullPointerException, even if this method
          // is called directly.
          if ("layout/item_singlechat_message_private_live_to_0".equals(tag)) {
            return new ItemSinglechatMessagePrivateLiveToBindingImpl(component, view);
          }
          // The message carries the received tag so a mismatch between the inflated view and the
          // requested layout can be seen from the exception alone.
          throw new IllegalArgumentException("The tag for item_singlechat_message_private_live_to is invalid. Received: " + tag);
        }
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
        case  LAYOUT_VIEWPKRESULT: {
          if ("layout/view_pk_result_0".equals(tag)) {
            return new ViewPkResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pk_result is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is not one of the cases above. The caller's dispatch should
    // never produce that for ids 201 to 250.
    return null;
  }

  /**
   * This handles internal ids 251 to 257, the last partial group of seven. It uses the same rule:
   * an exact tag match builds the binding, any other tag throws, and an unlisted id gives null.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int internalId, Object tag) {
  switch(internalId) {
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
        case  LAYOUT_VIEWUPDATELEVELLAYOUT: {
          if ("layout/view_update_level_layout_0".equals(tag)) {
            return new ViewUpdateLevelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_update_level_layout is invalid. Received: " + tag);
        }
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
        case  LAYOUT_VIEWZUOJIAWAREHOUSEITEM: {
          if ("layout/view_zuojia_warehouse_item_0".equals(tag)) {
            return new ViewZuojiaWarehouseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_zuojia_warehouse_item is invalid. Received: " + tag);
        }
        // 257 is the highest internal id and matches the capacity given to both lookup tables. A
        // new layout added after it would become 258 and still belong to group 5, since (258 - 1)
        // / 50 = 5.
        case  LAYOUT_WEBVIWEACT: {
          if ("layout/webviwe_act_0".equals(tag)) {
            return new WebviweActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webviwe_act is invalid. Received: " + tag);
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here and skips all the tag handling. The method then returns
    // null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for the whole dispatch. A null tag is rejected before any
      // group method runs, so a view without a tag always fails with RuntimeException, even when
      // its layout id is known.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Lookups are split into groups of 50 layouts per method
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id. It is also reached when the group index falls outside 0 to
    // 5, which needs an internal id above 300.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other entries in the array are not inspected.
      // The check happens only when the layout id is known here, so an unknown id with untagged
      // views does not throw.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 without touching the map. 0 is also the answer for a tag that
    // is not registered, so callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly for a missing key would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is returned as is, with no default substituted. Unlike getLayoutId, an id
    // that has no entry is passed back to the caller as whatever the lookup yields for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. Each call builds new mapper
    // instances instead of reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kelin.mvvmlight.DataBinderMapperImpl());
    result.add(new com.ixnetor.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * This is a holder class. sKeys is created when InnerLayoutIdLookup is first used, normally on
   * the first getLayoutId call, not when DataBinderMapperImpl itself is loaded. The class
   * initialisation rules of the JVM make that creation happen once and be visible to all threads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 257 matches the number of internal layout ids. HashMap still resizes once
     * its load factor is exceeded.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(257);
  }
}
