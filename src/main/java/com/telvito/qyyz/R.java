package com.telvito.qyyz;

public final class R {

    public static final class anim {
        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_grow_fade_in_from_bottom = 2130771970;
        public static final int abc_popup_enter = 2130771971;
        public static final int abc_popup_exit = 2130771972;
        public static final int abc_shrink_fade_out_from_bottom = 2130771973;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        public static final int abc_tooltip_enter = 2130771978;
        public static final int abc_tooltip_exit = 2130771979;
        public static final int anim_bottom_in = 2130771980;
        public static final int anim_bottom_out = 2130771981;
        public static final int anim_left_in = 2130771982;
        public static final int anim_left_out = 2130771983;
        public static final int anim_right_in = 2130771984;
        public static final int anim_right_out = 2130771985;
        public static final int anim_round_rotate = 2130771986;
        public static final int anim_top_in = 2130771987;
        public static final int anim_top_out = 2130771988;
        public static final int authsdk_anim_loading = 2130771989;
        public static final int box_anim = 2130771990;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771991;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771992;
        public static final int btn_checkbox_to_checked_icon_null_animation = 2130771993;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771994;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771995;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771996;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771997;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771998;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771999;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772000;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772001;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772002;
        public static final int design_bottom_sheet_slide_in = 2130772003;
        public static final int design_bottom_sheet_slide_out = 2130772004;
        public static final int design_snackbar_in = 2130772005;
        public static final int design_snackbar_out = 2130772006;
        public static final int dialog_enter = 2130772007;
        public static final int dialog_lower = 2130772008;
        public static final int dialog_upper = 2130772009;
        public static final int fragment_fast_out_extra_slow_in = 2130772010;
        public static final int hand_anim = 2130772011;
        public static final int mtrl_bottom_sheet_slide_in = 2130772012;
        public static final int mtrl_bottom_sheet_slide_out = 2130772013;
        public static final int mtrl_card_lowers_interpolator = 2130772014;
        public static final int picture_anim_album_dismiss = 2130772015;
        public static final int picture_anim_album_show = 2130772016;
        public static final int picture_anim_anticipate_interpolator = 2130772017;
        public static final int picture_anim_down_out = 2130772018;
        public static final int picture_anim_enter = 2130772019;
        public static final int picture_anim_exit = 2130772020;
        public static final int picture_anim_fade_in = 2130772021;
        public static final int picture_anim_fade_out = 2130772022;
        public static final int picture_anim_modal_in = 2130772023;
        public static final int picture_anim_modal_out = 2130772024;
        public static final int picture_anim_overshoot_interpolator = 2130772025;
        public static final int picture_anim_up_in = 2130772026;
        public static final int sound_rotate = 2130772027;
        public static final int ucrop_anim_fade_in = 2130772028;
        public static final int ucrop_close = 2130772029;
        public static final int ucrop_item_animation_fall_down = 2130772030;
        public static final int ucrop_layout_animation_fall_down = 2130772031;
        public static final int ucrop_loader_circle_path = 2130772032;
        public static final int ucrop_loader_circle_scale = 2130772033;
        public static final int ysf_anim_popup_in = 2130772034;
        public static final int ysf_anim_popup_out = 2130772035;

        private anim() {
        }
    }

    public static final class animator {
        public static final int design_appbar_state_list_animator = 2130837504;
        public static final int design_fab_hide_motion_spec = 2130837505;
        public static final int design_fab_show_motion_spec = 2130837506;
        public static final int fragment_close_enter = 2130837507;
        public static final int fragment_close_exit = 2130837508;
        public static final int fragment_fade_enter = 2130837509;
        public static final int fragment_fade_exit = 2130837510;
        public static final int fragment_open_enter = 2130837511;
        public static final int fragment_open_exit = 2130837512;
        public static final int linear_indeterminate_line1_head_interpolator = 2130837513;
        public static final int linear_indeterminate_line1_tail_interpolator = 2130837514;
        public static final int linear_indeterminate_line2_head_interpolator = 2130837515;
        public static final int linear_indeterminate_line2_tail_interpolator = 2130837516;
        public static final int mtrl_btn_state_list_anim = 2130837517;
        public static final int mtrl_btn_unelevated_state_list_anim = 2130837518;
        public static final int mtrl_card_state_list_anim = 2130837519;
        public static final int mtrl_chip_state_list_anim = 2130837520;
        public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837521;
        public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837522;
        public static final int mtrl_extended_fab_hide_motion_spec = 2130837523;
        public static final int mtrl_extended_fab_show_motion_spec = 2130837524;
        public static final int mtrl_extended_fab_state_list_animator = 2130837525;
        public static final int mtrl_fab_hide_motion_spec = 2130837526;
        public static final int mtrl_fab_show_motion_spec = 2130837527;
        public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837528;
        public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837529;

        private animator() {
        }
    }

    public static final class array {
        public static final int arrayOfCategory = 2130903040;
        public static final int arrayOfColumn = 2130903041;
        public static final int arrayOfType = 2130903042;
        public static final int selector_range = 2130903043;
        public static final int selector_range_left = 2130903044;
        public static final int selector_range_right = 2130903045;

        private array() {
        }
    }

    public static final class mipmap {
        public static final int button = 2131689472;
        public static final int chonchou = 2131689473;
        public static final int chonchoulist_unused = 2131689474;
        public static final int chonchoulist_used = 2131689475;
        public static final int default_error = 2131689476;
        public static final int default_noaddress = 2131689477;
        public static final int default_nochonchou = 2131689478;
        public static final int default_nocoupon = 2131689479;
        public static final int default_nofavorites = 2131689480;
        public static final int default_noitem = 2131689481;
        public static final int default_noorder = 2131689482;
        public static final int default_noproduct = 2131689483;
        public static final int default_nosearchresult = 2131689484;
        public static final int error_icon = 2131689485;
        public static final int fenlei_icon = 2131689486;
        public static final int genduo_icon = 2131689487;
        public static final int genduo_icon_left = 2131689488;
        public static final int ic_details_dreamic = 2131689489;
        public static final int ic_dream_selectoff = 2131689490;
        public static final int ic_dream_selecton = 2131689491;
        public static final int ic_dream_tcicon = 2131689492;
        public static final int ic_kefu_arrowright = 2131689493;
        public static final int ic_kefu_arrowtop = 2131689494;
        public static final int ic_search_close = 2131689495;
        public static final int ic_set_close = 2131689496;
        public static final int ic_set_open = 2131689497;
        public static final int ic_shop_rushjt = 2131689498;
        public static final int icon_add_n = 2131689499;
        public static final int icon_add_p = 2131689500;
        public static final int icon_avatar = 2131689501;
        public static final int icon_camera = 2131689502;
        public static final int icon_del_n = 2131689503;
        public static final int icon_del_p = 2131689504;
        public static final int icon_expression = 2131689505;
        public static final int icon_menu_center = 2131689506;
        public static final int icon_menu_low = 2131689507;
        public static final int icon_menu_top = 2131689508;
        public static final int icon_number0 = 2131689509;
        public static final int icon_number1 = 2131689510;
        public static final int icon_number2 = 2131689511;
        public static final int icon_number3 = 2131689512;
        public static final int icon_number4 = 2131689513;
        public static final int icon_number5 = 2131689514;
        public static final int icon_number6 = 2131689515;
        public static final int icon_number7 = 2131689516;
        public static final int icon_number8 = 2131689517;
        public static final int icon_number9 = 2131689518;
        public static final int icon_open_n = 2131689519;
        public static final int icon_open_p = 2131689520;
        public static final int icon_pay_ok = 2131689521;
        public static final int icon_qipao = 2131689522;
        public static final int icon_server_avatar = 2131689523;
        public static final int icon_user_avatar = 2131689524;
        public static final int icon_video = 2131689525;
        public static final int img_circle_kaijiang = 2131689526;
        public static final int img_dream_kong = 2131689527;
        public static final int img_dream_tittle = 2131689528;
        public static final int img_shop_rushfont = 2131689529;
        public static final int img_shop_saleicon = 2131689530;
        public static final int img_shop_xqic = 2131689531;
        public static final int img_single_silver = 2131689532;
        public static final int kefu_da_icon = 2131689533;
        public static final int kuaidi_icon = 2131689534;
        public static final int lianchou_bg_b = 2131689535;
        public static final int list_icon_datumoshi = 2131689536;
        public static final int list_icon_jiangxu = 2131689537;
        public static final int list_icon_liebiaomoshi = 2131689538;
        public static final int list_icon_shengxu = 2131689539;
        public static final int logo_goodwu = 2131689540;
        public static final int luck_challenge_know_it = 2131689541;
        public static final int mall_icon_s = 2131689542;
        public static final int mall_icon_search = 2131689543;
        public static final int mall_icon_sort = 2131689544;
        public static final int mall_icon_x = 2131689545;
        public static final int my_bg = 2131689546;
        public static final int my_icon_chonchouka = 2131689547;
        public static final int my_icon_daifahuo = 2131689548;
        public static final int my_icon_daifukuang = 2131689549;
        public static final int my_icon_daishouhuo = 2131689550;
        public static final int my_icon_dizhi = 2131689551;
        public static final int my_icon_fankui = 2131689552;
        public static final int my_icon_gonggaolan = 2131689553;
        public static final int my_icon_gudou = 2131689554;
        public static final int my_icon_kefu = 2131689555;
        public static final int my_icon_shezhi = 2131689556;
        public static final int my_icon_shouchang = 2131689557;
        public static final int my_icon_wuping = 2131689558;
        public static final int my_icon_xiaoxi = 2131689559;
        public static final int my_icon_xinyuan = 2131689560;
        public static final int my_icon_youhuiquan = 2131689561;
        public static final int no_scoupons_know_it = 2131689562;
        public static final int option_menu_n = 2131689563;
        public static final int orderdetail_bg = 2131689564;
        public static final int orderdetail_bg_gray = 2131689565;
        public static final int placeholder_banner = 2131689566;
        public static final int placeholder_small = 2131689567;
        public static final int prizepool_bg = 2131689568;
        public static final int prizepool_bt = 2131689569;
        public static final int prizepool_icon_s = 2131689570;
        public static final int prizepool_icon_x = 2131689571;
        public static final int qianshou_icon = 2131689572;
        public static final int quxiao_icon = 2131689573;
        public static final int readylianchou_bg = 2131689574;
        public static final int readylianchou_button_go = 2131689575;
        public static final int readylianchou_icon_a = 2131689576;
        public static final int readylianchou_icon_b = 2131689577;
        public static final int result_bg = 2131689578;
        public static final int result_congratulations = 2131689579;
        public static final int shou_icon = 2131689580;
        public static final int splash = 2131689581;
        public static final int tab_icon_front = 2131689582;
        public static final int tab_icon_front_checked = 2131689583;
        public static final int tab_icon_mall = 2131689584;
        public static final int tab_icon_mall_checked = 2131689585;
        public static final int tab_icon_my = 2131689586;
        public static final int tab_icon_my_checked = 2131689587;
        public static final int wancheng_icon = 2131689588;
        public static final int wannengchonchou = 2131689589;
        public static final int wannengchonchou_big = 2131689590;
        public static final int wareroom_bg = 2131689591;
        public static final int xuxian = 2131689592;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static final int error_over_count = 2131755008;
        public static final int mtrl_badge_content_description = 2131755009;

        private plurals() {
        }
    }

    public static final class raw {
        public static final int cheer = 2131820544;
        public static final int click = 2131820545;
        public static final int lottery_music2 = 2131820546;
        public static final int open_goods = 2131820547;
        public static final int picture_music = 2131820548;
        public static final int players = 2131820549;
        public static final int ticklong = 2131820550;
        public static final int tickslow = 2131820551;
        public static final int winning = 2131820552;
        public static final int ysf_audio_end_tip = 2131820553;

        private raw() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2132082688;
        public static final int mn_update_file_provider = 2132082689;
        public static final int network_security_config = 2132082690;
        public static final int standalone_badge = 2132082691;
        public static final int standalone_badge_gravity_bottom_end = 2132082692;
        public static final int standalone_badge_gravity_bottom_start = 2132082693;
        public static final int standalone_badge_gravity_top_start = 2132082694;
        public static final int standalone_badge_offset = 2132082695;
        public static final int util_code_provider_paths = 2132082696;
        public static final int web_files_public = 2132082697;
        public static final int ysf_provider = 2132082698;

        private xml() {
        }
    }
}
