package android.media.ViviTV;

public final class R {

    public static final class id {
        private id() {}


        public static final int vod_error_dialog_btn = 2131363984;


        public static final int vod_play_scale = 2131363985;


        public static final int vod_play_sharp = 2131363986;


        public static final int vod_play_source = 2131363987;


        public static final int vod_play_speed = 2131363988;


        public static final int vod_play_video_name = 2131363989;


        public static final int vod_player_maskView = 2131363990;


        public static final int vod_player_real_speed = 2131363991;


        public static final int vod_player_speed_danwei = 2131363992;


        public static final int vod_player_speed_wenzi = 2131363993;


        public static final int vod_player_srt_tv = 2131363994;


        public static final int vod_player_top_view = 2131363995;


        public static final int vod_player_videoView = 2131363996;


        public static final int vod_seek_new_curr = 2131363997;


        public static final int vod_seek_new_dura = 2131363998;


        public static final int vod_seek_new_seekbar = 2131363999;


        public static final int voice = 2131364000;


        public static final int voice_1 = 2131364001;


        public static final int voice_10 = 2131364002;


        public static final int voice_2 = 2131364003;


        public static final int voice_3 = 2131364004;


        public static final int voice_4 = 2131364005;


        public static final int voice_5 = 2131364006;


        public static final int voice_6 = 2131364007;


        public static final int voice_7 = 2131364008;


        public static final int voice_8 = 2131364009;


        public static final int voice_9 = 2131364010;


        public static final int voice_left = 2131364011;


        public static final int voice_right = 2131364012;


        public static final int vp_bottom = 2131364013;


        public static final int vp_main = 2131364014;


        public static final int vp_main_layout_activity_shopping_item_details = 2131364015;


        public static final int vp_pics = 2131364016;


        public static final int wave_view = 2131364017;


        public static final int webView = 2131364018;


        public static final int white_boder = 2131364022;


        public static final int wv_html = 2131364028;


        public static final int wv_main = 2131364029;
    }

    public static final class integer {
        private integer() {}


        public static final int fav_col_count_land = 2131427338;


        public static final int fav_col_count_portrait = 2131427339;



        public static final int label_video_col_count_land = 2131427342;


        public static final int label_video_col_count_portrait = 2131427343;




        public static final int search_result_column_count = 2131427354;


        public static final int video_list_fragment_column_count = 2131427357;


        public static final int video_list_fragment_column_count_portrait = 2131427358;

    }

    public static final class layout {
        private layout() {}

        public static final int activity_about_us = 2131558428;


        public static final int activity_app_details = 2131558429;



        public static final int activity_company_details = 2131558431;


        public static final int activity_company_list = 2131558432;


        public static final int activity_customized = 2131558433;


        public static final int activity_customized_article = 2131558434;


        public static final int activity_customized_details_pdf = 2131558435;


        public static final int activity_customized_three = 2131558436;



        public static final int activity_ebook_gallery = 2131558438;



        public static final int activity_fav_video = 2131558439;



        public static final int activity_file_browse = 2131558440;


        public static final int activity_forget_pwd = 2131558441;



        public static final int activity_image_view_pager = 2131558443;


        public static final int activity_installed_app_list = 2131558444;


        public static final int activity_inter_cut = 2131558445;


        public static final int activity_interview_list = 2131558446;


        public static final int activity_label_list = 2131558447;


        public static final int activity_label_wide_poster = 2131558448;


        public static final int activity_language_select = 2131558449;


        public static final int activity_live_search_portrait = 2131558450;


        public static final int activity_login = 2131558451;


        public static final int activity_login_land = 2131558452;


        public static final int activity_match_all_event = 2131558453;



        public static final int activity_match_all_pro_event = 2131558454;



        public static final int activity_match_play = 2131558455;


        public static final int activity_match_pro_schedule = 2131558456;


        public static final int activity_match_schedule = 2131558457;



        public static final int activity_package_purchase = 2131558458;


        public static final int activity_purchase_list_portrait = 2131558459;


        public static final int activity_recharge = 2131558460;


        public static final int activity_recommend_app = 2131558461;



        public static final int activity_register = 2131558462;


        public static final int activity_scan_purchase = 2131558463;


        public static final int activity_search_portrait = 2131558464;



        public static final int activity_search_v3 = 2131558465;


        public static final int activity_seat_reservation = 2131558466;


        public static final int activity_star_details = 2131558467;


        public static final int activity_subject_album = 2131558468;


        public static final int activity_type_details_land_v2 = 2131558469;



        public static final int activity_usb_device_list = 2131558470;


        public static final int activity_video_details_fragment_v2 = 2131558471;


        public static final int activity_video_details_fragment_wide_poster = 2131558472;


        public static final int activity_video_fav_fragment = 2131558473;



        public static final int activity_video_summary = 2131558474;


        public static final int activity_webview = 2131558475;


        public static final int adapter_company_list = 2131558477;


        public static final int adapter_epg_list_item_layout = 2131558478;



        public static final int adapter_epg_review_item_layout = 2131558479;


        public static final int adapter_epg_title_item = 2131558480;


        public static final int add_picture_manage = 2131558481;


        public static final int app_entry_menu_item = 2131558482;


        public static final int custom_subtitle_only_view = 2131558485;


        public static final int customized_display_item_fragment = 2131558486;



        public static final int dialog_common = 2131558502;


        public static final int dialog_custom = 2131558503;



        public static final int dialog_date_select = 2131558504;


        public static final int favorite_grid_layout = 2131558516;


        public static final int file_list_item = 2131558517;


        public static final int filter_item_v2 = 2131558518;


        public static final int filter_recycler_view_line = 2131558519;


        public static final int fragment_advertise = 2131558520;


        public static final int fragment_customized_details_info = 2131558521;

        public static final int fragment_customized_details_pdf_web = 2131558522;


        public static final int fragment_customized_details_summary = 2131558523;



        public static final int fragment_ebook_gallery = 2131558524;

        public static final int fragment_file_browse = 2131558525;


        public static final int fragment_fm_broadcast = 2131558526;



        public static final int fragment_full_qwerty_keyboard = 2131558527;


        public static final int fragment_home_content_view = 2131558528;


        public static final int fragment_home_content_view_portrait = 2131558529;



        public static final int fragment_home_drm = 2131558530;


        public static final int fragment_home_live_item = 2131558531;


        public static final int fragment_home_live_item_prot = 2131558532;


        public static final int fragment_home_match_item = 2131558533;


        public static final int fragment_home_netflix_style_item = 2131558534;

        public static final int fragment_home_top_view = 2131558535;


        public static final int fragment_home_top_view_nexus_style = 2131558536;


        public static final int fragment_home_top_view_vetv = 2131558537;


        public static final int fragment_live_player = 2131558538;


        public static final int fragment_multi_keyboard = 2131558539;


        public static final int fragment_password_verify = 2131558540;


        public static final int fragment_top_view_left_logo = 2131558541;


        public static final int fragment_user_info = 2131558542;


        public static final int fragment_video_file_list = 2131558543;


        public static final int fragment_video_introduction_fragment_wide_poster = 2131558544;


        public static final int home_hotel_fragment = 2131558545;


        public static final int home_layout = 2131558546;


        public static final int home_live_channel_item = 2131558547;



        public static final int item_date_select = 2131558548;


        public static final int item_dropdown = 2131558549;




        public static final int item_episode_button = 2131558550;


        public static final int item_for_season_spinner = 2131558551;


        public static final int item_match_select = 2131558552;


        public static final int item_relevant_star = 2131558553;


        public static final int item_season_title = 2131558554;


        public static final int itv_buffering_dialog = 2131558555;


        public static final int itv_exit_dialog_layout = 2131558556;


        public static final int itv_fm_layout = 2131558557;


        public static final int itv_language = 2131558558;


        public static final int itv_loading_dialog = 2131558559;


        public static final int itv_purchase = 2131558560;


        public static final int itv_purchase_list_portrait = 2131558561;


        public static final int itv_purchase_portrait = 2131558562;


        public static final int itv_toast = 2131558563;


        public static final int itv_update_dialog = 2131558564;


        public static final int lang_spinner_item_layout = 2131558565;


        public static final int layout_activity_epgmain = 2131558567;


        public static final int layout_activity_epgsingle_channel = 2131558568;


        public static final int layout_activity_fragment_setting = 2131558569;


        public static final int layout_activity_image_ad = 2131558570;


        public static final int layout_activity_label_video_list = 2131558571;


        public static final int layout_activity_server_address_setting = 2131558572;


        public static final int layout_activity_shopping_item_details = 2131558573;


        public static final int layout_activity_url_ad = 2131558574;


        public static final int layout_activity_user_register = 2131558575;


        public static final int layout_activity_video_album = 2131558576;


        public static final int layout_activity_video_album_base = 2131558577;


        public static final int layout_activity_video_album_with_introduce = 2131558578;


        public static final int layout_activity_video_album_wz_v2 = 2131558579;


        public static final int layout_activity_video_details_base = 2131558580;


        public static final int layout_activity_vod_player_new = 2131558581;



        public static final int layout_adv_setting_dialog = 2131558582;


        public static final int layout_album_list_item = 2131558583;


        public static final int layout_album_list_item_v2 = 2131558584;

        public static final int layout_app_list_item = 2131558585;


        public static final int layout_app_list_item_hide_title = 2131558586;


        public static final int layout_app_list_item_rv_installed = 2131558587;


        public static final int layout_app_list_item_rv_recommend = 2131558588;


        public static final int layout_app_summary_image_item = 2131558589;


        public static final int layout_app_update_progress = 2131558590;


        public static final int layout_area_list_item = 2131558591;


        public static final int layout_banner_pager_image_view = 2131558592;


        public static final int layout_banner_title_list_item = 2131558593;


        public static final int layout_btn_reload = 2131558594;


        public static final int layout_channel_category_item = 2131558595;


        public static final int layout_channel_category_item_home = 2131558596;


        public static final int layout_channel_category_item_ott = 2131558597;


        public static final int layout_channel_category_item_port = 2131558598;


        public static final int layout_custom_dialog = 2131558599;


        public static final int layout_ebook_item = 2131558601;

        public static final int layout_epg_channel_list_item = 2131558602;


        public static final int layout_epg_one_channel_type = 2131558603;


        public static final int layout_epg_program_list_one_channel = 2131558604;


        public static final int layout_episode_jmp_label = 2131558605;


        public static final int layout_episode_selection = 2131558606;


        public static final int layout_fav_edit_portrait = 2131558607;


        public static final int layout_filter_v2 = 2131558608;


        public static final int layout_fragment_base_video_list = 2131558609;


        public static final int layout_fragment_channel_list = 2131558610;


        public static final int layout_fragment_single_category_video_list = 2131558611;


        public static final int layout_fragment_user_register = 2131558612;


        public static final int layout_fragment_video_episode = 2131558613;

        public static final int layout_fragment_video_introduction = 2131558614;


        public static final int layout_fragment_video_introduction_v2 = 2131558615;


        public static final int layout_fragment_video_recommend = 2131558616;


        public static final int layout_fragment_video_recommend_v2 = 2131558617;


        public static final int layout_fragment_video_recommend_wide_poster = 2131558618;


        public static final int layout_global_marquee = 2131558619;


        public static final int layout_goal_card_item = 2131558620;


        public static final int layout_goal_card_item_end = 2131558621;


        public static final int layout_goal_card_item_first = 2131558622;


        public static final int layout_home_application_list_no_margin = 2131558623;


        public static final int layout_home_category_item = 2131558624;


        public static final int layout_home_category_search = 2131558625;


        public static final int layout_home_item_app_installed = 2131558626;


        public static final int layout_home_item_banner = 2131558627;


        public static final int layout_home_item_banner_pager = 2131558628;


        public static final int layout_home_item_banner_with_right_title = 2131558629;


        public static final int layout_home_item_empty = 2131558630;


        public static final int layout_home_item_fragment_cluster = 2131558631;


        public static final int layout_home_item_fragment_common = 2131558632;


        public static final int layout_home_item_fragment_common_vetv = 2131558633;


        public static final int layout_home_item_gif = 2131558634;


        public static final int layout_home_item_horizon_scroll = 2131558635;


        public static final int layout_home_item_horizon_scroll_item = 2131558636;


        public static final int layout_home_item_image_view = 2131558637;


        public static final int layout_home_item_like_app = 2131558638;


        public static final int layout_home_item_like_news = 2131558639;


        public static final int layout_home_item_like_news_marquee = 2131558640;


        public static final int layout_home_item_movie_full_width = 2131558641;


        public static final int layout_home_item_play_history = 2131558642;


        public static final int layout_home_item_tab_txt = 2131558643;


        public static final int layout_home_item_teleplay_with_btm_text = 2131558644;


        public static final int layout_home_item_teleplay_with_episode = 2131558645;


        public static final int layout_home_item_text_view = 2131558646;


        public static final int layout_home_item_title = 2131558647;


        public static final int layout_home_item_video = 2131558648;


        public static final int layout_home_play_item = 2131558649;


        public static final int layout_hot_search_word_item = 2131558650;


        public static final int layout_hot_word_list_item = 2131558651;


        public static final int layout_hotel_summary_image_item = 2131558652;


        public static final int layout_insert_text_ad = 2131558653;


        public static final int layout_key_list_item = 2131558654;


        public static final int layout_key_list_item_selection_window = 2131558655;


        public static final int layout_key_selection_window = 2131558656;


        public static final int layout_label_list_item = 2131558657;


        public static final int layout_label_video_list_item = 2131558658;


        public static final int layout_label_video_list_item_wide_poster = 2131558659;


        public static final int layout_league_table_fragment = 2131558660;


        public static final int layout_line = 2131558661;


        public static final int layout_live_channel_list_refactor = 2131558662;


        public static final int layout_live_player = 2131558663;

        public static final int layout_live_player_vertical = 2131558664;


        public static final int layout_loading_indicator = 2131558665;


        public static final int layout_match_details_goal_card = 2131558666;


        public static final int layout_match_details_match_item = 2131558667;


        public static final int layout_match_event_left_menu_item = 2131558668;


        public static final int layout_match_line_up = 2131558669;


        public static final int layout_match_list = 2131558670;


        public static final int layout_match_main_menu_item = 2131558671;


        public static final int layout_match_schedule_left_menu_item = 2131558672;


        public static final int layout_netflix_style = 2131558673;


        public static final int layout_notification_item = 2131558674;


        public static final int layout_player_event_item = 2131558676;


        public static final int layout_pvf_key_item = 2131558677;


        public static final int layout_quality_list_item = 2131558678;

        public static final int layout_quality_selection_window = 2131558679;


        public static final int layout_quarterly_list_item = 2131558680;


        public static final int layout_rb_classification = 2131558681;


        public static final int layout_rb_day = 2131558682;


        public static final int layout_recommend_item = 2131558683;


        public static final int layout_review_seek = 2131558684;


        public static final int layout_speed_selection_window = 2131558685;


        public static final int layout_star_list_item = 2131558686;


        public static final int layout_subtitle_ad = 2131558687;


        public static final int layout_tag_list_item = 2131558688;


        public static final int layout_television_program_list_item = 2131558689;


        public static final int layout_text_ad = 2131558690;


        public static final int layout_title_bar_common = 2131558691;


        public static final int layout_title_bar_common_portrait = 2131558692;


        public static final int layout_top_view_port = 2131558693;


        public static final int layout_type_details_category_item = 2131558694;


        public static final int layout_type_details_category_item_kids = 2131558695;


        public static final int layout_usb_device_item = 2131558697;


        public static final int layout_video_details_fragment_activity = 2131558698;


        public static final int layout_video_episode_item = 2131558699;


        public static final int layout_video_episode_item_v2 = 2131558700;


        public static final int layout_video_episode_item_v2_dmlp = 2131558701;


        public static final int layout_video_list_item_rv = 2131558702;


        public static final int layout_video_list_item_v2 = 2131558703;


        public static final int layout_video_list_item_wide_poster = 2131558704;


        public static final int layout_video_tag_button = 2131558705;


        public static final int layout_vod_operation_window = 2131558706;


        public static final int layout_vod_recommend_item = 2131558707;


        public static final int league_match_item = 2131558708;


        public static final int league_table_row = 2131558709;

        public static final int league_table_row_match_details = 2131558710;


        public static final int list_item_content = 2131558711;


        public static final int list_item_section = 2131558712;


        public static final int list_item_section_padding = 2131558713;


        public static final int live_channel_list_item = 2131558714;


        public static final int live_channel_list_item_home = 2131558715;


        public static final int live_channel_list_item_live_portrait = 2131558716;


        public static final int live_channel_list_item_portrait = 2131558717;


        public static final int live_channel_list_layout = 2131558718;


        public static final int live_contrl_new = 2131558719;


        public static final int live_control_bottom = 2131558720;


        public static final int live_control_top = 2131558721;


        public static final int live_error_dialog = 2131558722;


        public static final int loading_dialog = 2131558723;


        public static final int match_player_item = 2131558724;



        public static final int pause_indicator = 2131558802;


        public static final int player_buf_pro = 2131558803;



        public static final int player_choose_art_item = 2131558804;


        public static final int player_choose_art_list = 2131558805;


        public static final int player_choose_set = 2131558806;


        public static final int player_choose_tv_gridview = 2131558807;


        public static final int player_menu_contrl = 2131558808;


        public static final int player_menu_contrl_port_live = 2131558809;




        public static final int pop_prompt_purchase = 2131558811;




        public static final int pop_upload_img = 2131558812;


        public static final int popup_date_select = 2131558813;



        public static final int pre_launcher = 2131558814;


        public static final int search_keybord_full = 2131558815;


        public static final int search_keybord_full_v2 = 2131558816;


        public static final int search_keybord_t9_v2 = 2131558817;


        public static final int search_new = 2131558818;


        public static final int search_new_v2 = 2131558819;


        public static final int search_new_with_voice = 2131558820;


        public static final int search_srt_item = 2131558821;


        public static final int search_srt_pop = 2131558822;




        public static final int set_about = 2131558826;


        public static final int set_jump_dialog = 2131558827;


        public static final int setting_clearcache = 2131558828;


        public static final int setting_login = 2131558829;


        public static final int setting_login_nexus = 2131558830;


        public static final int setting_other = 2131558831;


        public static final int setting_play = 2131558832;


        public static final int srt_set_item = 2131558833;


        public static final int srt_set_pop = 2131558834;







        public static final int top_view_complex_left_logo = 2131558852;



        public static final int type_details = 2131558853;

        public static final int type_details_filter_item = 2131558854;


        public static final int type_details_item = 2131558855;

        public static final int type_details_item_kids = 2131558856;


        public static final int type_details_item_migu = 2131558857;

        public static final int type_details_item_nzl = 2131558858;


        public static final int type_details_item_portrait = 2131558859;


        public static final int type_details_item_vetv = 2131558860;


        public static final int type_details_item_vn_single_line = 2131558861;


        public static final int type_details_land = 2131558862;

        public static final int type_details_portrait = 2131558863;


        public static final int vediodetail_rb = 2131558864;

        public static final int video_details_choose_arts_item = 2131558865;


        public static final int video_file_list_item = 2131558866;


        public static final int video_source = 2131558867;







        public static final int view_null = 2131558871;




        public static final int vip_mark = 2131558873;




        public static final int vod_advertise_layout = 2131558875;


        public static final int vod_error_dialog = 2131558876;


        public static final int vod_play_top = 2131558877;


        public static final int vod_player_fronted_info_view = 2131558878;


        public static final int vod_player_layout = 2131558879;


        public static final int vod_seek_layout = 2131558880;
    }

    public static final class menu {
        private menu() {}


        public static final int menu_change_app_entry = 2131623936;
    }

    public static final class mipmap {
        private mipmap() {}


        public static final int ic_black_half_bg = 2131689472;
        public static final int ic_fav_cancel = 2131689473;


        public static final int ic_fav_del = 2131689474;


        public static final int ic_fav_edit = 2131689475;


        public static final int ic_fav_small = 2131689476;


        public static final int ic_home_fav = 2131689477;


        public static final int ic_home_filter = 2131689478;


        public static final int ic_home_me = 2131689479;


        public static final int ic_home_search = 2131689480;


        public static final int ic_language_small = 2131689481;


        public static final int ic_lau_duomei = 2131689482;


        public static final int ic_lau_veltix_banner = 2131689483;

        public static final int ic_lau_ydwl = 2131689484;


        public static final int ic_lau_zklt = 2131689485;


        public static final int ic_launcher = 2131689486;


        public static final int ic_launcher_tv = 2131689487;


        public static final int ic_launcher_tv_theme = 2131689488;


        public static final int ic_light_bg = 2131689489;

        public static final int ic_play_down = 2131689490;



        public static final int ic_play_small = 2131689491;


        public static final int ic_recording_arrow = 2131689492;


        public static final int ic_report_small = 2131689493;


        public static final int icon_setting_check = 2131689494;


        public static final int view_bg_line = 2131689495;
    }

    public static final class raw {
        private raw() {}


        public static final int about_us = 2131820544;


        public static final int audio_enc = 2131820545;


        public static final int back = 2131820546;


        public static final int back_to_top = 2131820547;


        public static final int comfire = 2131820548;



        public static final int move_bottom = 2131820550;


        public static final int move_left = 2131820551;


        public static final int move_right = 2131820552;


        public static final int net_connected = 2131820553;


        public static final int net_found = 2131820554;


        public static final int npgd_default = 2131820555;


        public static final int page_change = 2131820556;


        public static final int top_float = 2131820557;


        public static final int top_float_disabled = 2131820558;

    }

    public static final class string {


        public static final int Episodes = 2131886080;


        public static final int FHD = 2131886081;


        public static final int H265_HD = 2131886082;


        public static final int H265_SD = 2131886083;


        public static final int HD = 2131886084;


        public static final int LD = 2131886085;

        public static final int P_1080 = 2131886086;


        public static final int P_1080_PLUS = 2131886087;


        public static final int SD = 2131886088;

        public static final int Season = 2131886089;

        public static final int SubTitle = 2131886090;


        public static final int UD = 2131886091;


        public static final int about_introduce = 2131886119;

        public static final int about_us_neutral = 2131886120;


        public static final int aboutus_version = 2131886121;


        public static final int access_authentication_information = 2131886122;


        public static final int account_agent_verify_failed = 2131886123;


        public static final int account_forbidden = 2131886124;


        public static final int account_number = 2131886125;


        public static final int account_using_now = 2131886126;



        public static final int accounts_disabled_msg = 2131886127;


        public static final int activation_date = 2131886128;


        public static final int ad_app_setting = 2131886129;


        public static final int ad_back_home_page = 2131886130;


        public static final int ad_close_dialog_tip = 2131886131;


        public static final int ad_exit_app = 2131886132;

    }
}
