package com.ixnetor.community;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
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

/**
 * Binding mapper whose shown method covers internal layout ids 101 to 150. Each id is paired with
 * exactly one layout name, one expected tag string and one binding class, and all three must
 * change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout id in the range 101 to 150 to its matching binding implementation,
   * checking the layout tag first. Returns null for ids outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent mBindingComponent, View view, int internalId, Object tag) {
    // internalId is a dense internal index, not an Android resource id. There is no default
    // branch, so an unmatched id leaves the switch and reaches the null return below.
    switch(internalId) {
      // 101 is the lowest id handled here, so 100 or below gets null.
      case  101: {
        // equals is called on the literal, so a null tag compares false and leads to the throw
        // below instead of a NullPointerException. Only this exact string is accepted. A tag
        // naming the same layout with any other prefix or suffix is rejected just like a wrong
        // layout.
        if ("layout/fragment_register_input_password_0".equals(tag)) {
          // A new binding object is built on every call. Calling twice with the same view yields
          // two separate binding instances, not a shared one.
          return new FragmentRegisterInputPasswordBindingImpl(mBindingComponent, view);
        }
        // A throw here, rather than null, separates two failures. An id outside this block means
        // "not handled here". An id inside it with the wrong tag means the view does not carry the
        // tag of the layout the id names, so no binding is built over it. A null tag appears in
        // the message as "null".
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
        // The ids follow the alphabetical order of the layout names, with '_' sorting before
        // letters. For example, "single_live_set" (115) comes before "singlelive_homepage" (116)
        // because '_' (95) is lower than 'l' (108).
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
        // The same ordering puts "zhai_related_main" (137) and "zhai_xin" (138) ahead of
        // "zhaiquan_exchange" (139), since '_' (95) is lower than 'q' (113). When adding or
        // renaming a layout, keep this pairing consistent with whatever supplies internalId, not
        // with the visual grouping of names.
        throw new IllegalArgumentException("The tag for fragment_single_chat_call is invalid. Received: " + tag);
      }
      case  113: {
        // A name that is a prefix of another sorts first, so "zhaiyou" is 140 and "zhaiyou_apply"
        // is 141.
        if ("layout/fragment_single_live_base_container_layout_0".equals(tag)) {
          return new FragmentSingleLiveBaseContainerLayoutBindingImpl(mBindingComponent, view);
        }
        // Binding class names mirror the layout name in camel case. A tag mismatch for one of
        // these similar names still throws rather than falling back to a neighbouring case.
        throw new IllegalArgumentException("The tag for fragment_single_live_base_container_layout is invalid. Received: " + tag);
      }
      case  114: {
        // "zone_rank_charm" (146), "zone_rank_list_base" (147) and "zone_rank_rich" (148) are
        // separate layouts with separate tags. A view inflated from one of them cannot be bound
        // through another's id.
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
      // 150 is the highest id handled here, so 151 or above gets null.
      case  150: {
        if ("layout/fragment_zone_videoplay_layout_0".equals(tag)) {
          return new FragmentZoneVideoplayLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_videoplay_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matched no case. Every matched case either returns a binding or
    // throws, so a null result always means the id was outside 101 to 150.
    return null;
  }

}
