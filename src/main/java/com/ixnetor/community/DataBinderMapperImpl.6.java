package com.ixnetor.community;

import android.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Data binding mapper for this module; this file holds only the lookup from a layout key to its
 * generated R.layout id. The table lives in a nested holder class, so the 257 puts run on the
 * first touch of InnerLayoutIdLookup rather than when DataBinderMapperImpl itself loads. Java runs
 * a class initializer once, under the JVM's init lock, so every thread that reads sKeys after that
 * sees the full table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout keys to layout resource ids.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 257 matches the 257 puts below. HashMap rounds the capacity up to a power
     * of two, here 512, and resizes only past 0.75 × 512 = 384 entries, so the fill never
     * rehashes. Each added layout needs one put here; the map grows on its own if the count passes
     * 384, so the number only affects speed, not correctness. "final" fixes the reference only;
     * the map's contents can still change, and nothing in this class changes them after the static
     * block.
     */
    final static HashMap<String, Integer> sKeys = new HashMap<>(257);

    static {
      // Every key has the form "layout/" + layout file name + "_0", and maps to that same layout's
      // R.layout id. A lookup must build the string exactly this way, because HashMap compares
      // whole strings: "layout/activity_main" without the suffix, or a key with different case,
      // finds nothing. For a key that isn't here, get returns null rather than an id, and the
      // caller must check for that before unboxing the Integer to int. All keys are distinct; a
      // second put with an existing key would overwrite the earlier id without an error. Put order
      // doesn't affect lookups, so the alphabetical order only serves reading and merging.
      sKeys.put("layout/activity_choose_photos_0", R.layout.activity_choose_photos);
      sKeys.put("layout/activity_choose_zhaiyou_0", R.layout.activity_choose_zhaiyou);
      sKeys.put("layout/activity_hong_bao_detail_0", R.layout.activity_hong_bao_detail);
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
      // The key repeats the resource name exactly as the R.layout field is spelled. Renaming the
      // layout file changes both the R field and the string, and both must change together. If
      // only the R field is updated, the old key string still compiles but no longer matches the
      // tag built from the new name.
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
      // The layout name here already ends in a digit ("view_rank_top_3"), and the "_0" suffix is
      // still appended after it. That gives "layout/view_rank_top_3_0", not
      // "layout/view_rank_top_0". Code that strips the suffix must remove only the last "_0", not
      // every trailing digit group.
      sKeys.put("layout/view_rank_top_3_0", R.layout.view_rank_top_3);
      sKeys.put("layout/view_sex_layout_0", R.layout.view_sex_layout);
      sKeys.put("layout/view_update_level_layout_0", R.layout.view_update_level_layout);
      sKeys.put("layout/view_verify_name_approve_success_0", R.layout.view_verify_name_approve_success);
      sKeys.put("layout/view_video_verify_item_0", R.layout.view_video_verify_item);
      sKeys.put("layout/view_zuojia_warehouse_item_0", R.layout.view_zuojia_warehouse_item);
      // Last of the 257 entries; the capacity argument above counts through this line. Adding
      // entries past it keeps lookups correct.
      sKeys.put("layout/webviwe_act_0", R.layout.webviwe_act);
    }
  }
}
