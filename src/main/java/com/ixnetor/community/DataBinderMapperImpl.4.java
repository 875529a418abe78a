package com.ixnetor.community;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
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

/**
 * Turns a layout's internal id and the tag on its root view into the matching binding class. Each
 * id in this range stands for exactly one layout. The tag must be "layout/" plus that layout's
 * name plus "_0", or the lookup fails.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps internal layout ids 151 to 200 to their binding implementations, checking the layout tag first.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case either returns a new binding or throws, so control never falls into the next case.
    // A case with the return but without the throw would drop into the following id and test its
    // tag instead. Ids 151 to 200 are consecutive, and the cases run in the alphabetical order of
    // their layout names.
    switch(internalId) {
      case  151: {
        // The string literal is on the left, so a null tag makes equals return false instead of
        // throwing NullPointerException. A view with no tag therefore gets the
        // IllegalArgumentException below, with a message ending "Received: null". Every case in
        // the switch behaves the same way.
        if ("layout/fragment_zonephoto_preview_0".equals(tag)) {
          // A successful match always builds a fresh binding for the given view; nothing is cached
          // or reused between calls. The component argument is passed through to the constructor
          // untouched, and the same holds for every case.
          return new FragmentZonephotoPreviewBindingImpl(component, view);
        }
        // The message names the layout that id 151 expects and echoes the tag actually found. A
        // mismatch between the id and the view therefore shows both sides in one line. Every case
        // builds its message the same way.
        throw new IllegalArgumentException("The tag for fragment_zonephoto_preview is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/fragment_zuojia_warehouse_0".equals(tag)) {
          return new FragmentZuojiaWarehouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zuojia_warehouse is invalid. Received: " + tag);
      }
      // The tag is compared character for character with the layout name as it stands, here
      // "fragmnet_my_sub". The binding class name follows the same spelling. If the layout name
      // changes and this string does not, inflating id 153 throws.
      case  153: {
        if ("layout/fragmnet_my_sub_0".equals(tag)) {
          return new FragmnetMySubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragmnet_my_sub is invalid. Received: " + tag);
      }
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
        // An example of the check below: id 170 with tag "layout/item_hot_live_recyclerview_0"
        // yields a new ItemHotLiveRecyclerviewBindingImpl. The same id with
        // "layout/item_hot_live_recyclerview_1", or with a tag naming any other layout, throws
        // instead.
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
      // Ids 184 to 200 cover the single-chat message layouts, most in "from" and "to" pairs that
      // map to separate binding classes. Each side of a pair needs its own tag and case, so a view
      // tagged for one side is rejected under the other side's id.
      case  171: {
        if ("layout/item_hot_voice_live_layout_0".equals(tag)) {
          return new ItemHotVoiceLiveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_voice_live_layout is invalid. Received: " + tag);
      }
      case  172: {
        // Only the "to" side of invite_call has an id in this range. A view tagged
        // "layout/item_singlechat_message_invite_call_from_0" does not match here and throws.
        if ("layout/item_my_info_layout_0".equals(tag)) {
          return new ItemMyInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_info_layout is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/item_nearby_live_recyclerview_0".equals(tag)) {
          return new ItemNearbyLiveRecyclerviewBindingImpl(component, view);
        }
        // This is the top of the range this method accepts. An id of 201 or higher skips every
        // case and returns null below.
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
      case  184: {
        if ("layout/item_singlechat_message_black_0".equals(tag)) {
          return new ItemSinglechatMessageBlackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_black is invalid. Received: " + tag);
      }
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
      case  200: {
        if ("layout/item_singlechat_message_private_live_from_0".equals(tag)) {
          return new ItemSinglechatMessagePrivateLiveFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singlechat_message_private_live_from is invalid. Received: " + tag);
      }
    }
    // Any id outside 151 to 200 skips every case and ends here with null rather than an exception.
    // For a known id, only a wrong tag throws; an unknown id never does, so callers have to handle
    // the null themselves.
    return null;
  }
}
