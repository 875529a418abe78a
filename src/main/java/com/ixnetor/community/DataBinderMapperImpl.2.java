package com.ixnetor.community;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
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
import com.ixnetor.community.databinding.FragmentMyLevelBindingImpl;
import com.ixnetor.community.databinding.FragmentMyNameBindingImpl;
import com.ixnetor.community.databinding.FragmentMyIxnetorLevelLayoutBindingImpl;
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

/**
 * Maps a numeric layout id plus the tag stored on a root view to the matching binding class. The
 * id picks the class and the tag only confirms it, so an id and its tag string must always change
 * together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Handles only ids 51 through 100, one binding class per id. For an id in that range it either
     * returns a new binding over the given view or throws. For any other id it returns null, so a
     * caller gets "no match" rather than an exception. The component and view are passed to the
     * binding constructor untouched.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
        // Every case follows the same rule. The tag must equal "layout/" plus the layout name plus
        // "_0", otherwise the case throws. Example: id 68 with tag "layout/fragment_main_0" builds
        // FragmentMainBindingImpl. Id 68 with "layout/fragment_main_left_menu_0" throws, even
        // though that tag is valid under id 69.
        switch(internalId) {
            // First id covered here. Ids below 51 never match a case and fall through to the null
            // return.
            case 51: {
                // The literal is the receiver of equals, so a null tag gives false instead of a
                // NullPointerException. A null tag therefore takes the throw below, with
                // "Received: null" in the message.
                if ("layout/fragment_famliy_zone_0".equals(tag)) {
                    return new FragmentFamliyZoneBindingImpl(component, view);
                }
                // A wrong tag is an error, not a null result: a view whose tag disagrees with its
                // id cannot be bound as this class. The message names the expected layout and the
                // tag actually received.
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
            // Ids 68 and 69 have tags that share the prefix "layout/fragment_main". Only the exact
            // full string matches, so one can never be accepted for the other.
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
            // Ids 81 and 82 share the prefix "layout/fragment_notify_reconmand_anchor"; 82 adds
            // "_container". The exact equals keeps the plain layout and the container layout
            // apart.
            case 81: {
                if ("layout/fragment_notify_reconmand_anchor_0".equals(tag)) {
                    return new FragmentNotifyReconmandAnchorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notify_reconmand_anchor is invalid. Received: " + tag);
            }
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
            // Ids 85 and 86 share the prefix "layout/fragment_open_youth_model"; 86 adds
            // "_home_page". Each tag is accepted only under its own id.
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
            // Ids 87 and 88 are separate layouts with separate binding classes.
            // "fragment_other_zone_new_page" is not accepted under 88, and
            // "fragment_other_zone_page" is not accepted under 87.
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
            // Ids 93, 94 and 95 have similar names ("rank_list_base", "rank_list_family",
            // "ranklist_main_page"), but the spellings differ: two use "rank_list" and one uses
            // "ranklist". The tag must keep the exact spelling of its own case to pass the check.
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
            // Last id covered here. Ids above 100 fall through to the null return, as do ids below
            // 51.
            case 100: {
                if ("layout/fragment_register_binding_phone_0".equals(tag)) {
                    return new FragmentRegisterBindingPhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register_binding_phone is invalid. Received: " + tag);
            }
        }
        // Reached only when no case matched the id. Every matching case either returns a binding
        // or throws, so null here always means "id not in 51..100" and never "tag was wrong".
        return null;
    }
}
