package os.mall.helper;

public final class R {
    private R() {
    }

    public static final class color {

        public static int base_bgc_color = 2131034145;
        public static int base_btn_left_color = 2131034146;
        public static int base_btn_right_color = 2131034147;
        public static int base_line_bgc = 2131034148;
        public static int base_main_color = 2131034149;
        public static int base_text_black = 2131034150;
        public static int base_text_black1 = 2131034151;
        public static int base_text_color_gray1 = 2131034152;
        public static int batch_edit_text_color = 2131034153;
        public static int bottom_nav_txt_selected = 2131034163;
        public static int colorButtonGreyBg = 2131034179;
        public static int disable_blue = 2131034260;
        public static int gray1 = 2131034353;
        public static int gray2 = 2131034354;
        public static int gray3 = 2131034355;
        public static int gray4 = 2131034356;
        public static int gray5 = 2131034357;
        public static int gray6 = 2131034358;
        public static int gray7 = 2131034359;
        public static int gray99 = 2131034360;
        public static int icActive = 2131034363;
        public static int icFocused = 2131034364;
        public static int icPressed = 2131034365;
        public static int logistics_line = 2131034366;
        public static int progress_color = 2131035008;
        public static int red1 = 2131035010;
        public static int red2 = 2131035011;

        private color() {
        }
    }

    public static final class drawable {

        public static int base_corner_bgc = 2131165317;

        public static int base_corner_bgc_white = 2131165318;

        public static int base_layout_corner_shape = 2131165322;

        public static int bottom_btn_bgc = 2131165326;

        public static int bulk_operation_selector = 2131165337;

        public static int circle_txt_bgc = 2131165343;

        public static int close_fill = 2131165344;

        public static int cold_launch_background = 2131165345;

        public static int cursor_drawable = 2131165346;

        public static int down_load_progress = 2131165352;

        public static int drop_layout_bgc = 2131165362;

        public static int empty_products = 2131165364;

        public static int express_phone = 2131165367;

        public static int grey2_btn_corner = 2131165547;

        public static int grey_btn_corner = 2131165548;

        public static int guide_linear = 2131165550;

        public static int he_xiao_photo = 2131165551;

        public static int ic_cold_start_img = 2131165568;

        public static int ic_launcher_background = 2131165572;

        public static int ic_launcher_foreground = 2131165573;

        public static int icon_addree_search = 2131165587;

        public static int icon_local_img = 2131165597;

        public static int icon_location_point_center = 2131165598;

        public static int icon_nav_back_white = 2131165603;

        public static int icon_new_read = 2131165605;

        public static int icon_order_arrows = 2131165606;

        public static int icon_order_arrows_down = 2131165607;

        public static int icon_order_arrows_up = 2131165608;

        public static int icon_order_send = 2131165609;

        public static int icon_order_success = 2131165610;

        public static int icon_order_wait = 2131165612;

        public static int icon_popup_close = 2131165614;

        public static int icon_product_add = 2131165615;

        public static int icon_refresh = 2131165616;

        public static int icon_remind_freeze = 2131165617;

        public static int icon_shop_lib = 2131165621;

        public static int icon_sign_arrows_r = 2131165622;

        public static int icon_sign_shop = 2131165623;

        public static int icon_take_pic = 2131165624;

        public static int img_search_bgc = 2131165627;

        public static int input_pen = 2131165628;

        public static int login_code = 2131165631;

        public static int login_password = 2131165633;

        public static int login_phone = 2131165634;

        public static int logistics_line_bgc = 2131165635;

        public static int logo = 2131165636;

        public static int red_border_btn_corner = 2131165727;

        public static int reduction_bgc = 2131165729;

        public static int sca_code_bgc = 2131165730;

        public static int search_et_bgc_focus = 2131165731;

        public static int search_et_bgc_un_focus = 2131165732;

        public static int shape_edit_ins_disable = 2131165728;

        public static int single_select_bgc = 2131165737;

        public static int single_selector = 2131165738;

        public static int single_un_select_bgc = 2131165739;

        public static int vertify_linear = 2131165762;

        public static int waybill_tracking_linear = 2131165763;

        private drawable() {
        }
    }

    public static final class id {
        // 动作
        public static int action_global_cameraFragment = 2131296318;
        public static int action_global_cameraPreviewFragment = 2131296319;
        public static int action_global_editPriceFragment = 2131296320;
        public static int action_global_expressInfoFragment = 2131296321;
        public static int action_global_inputVerificationCodeFragment = 2131296322;
        public static int action_global_materialLibFragment = 2131296323;
        public static int action_global_orderCheckInfoFragment = 2131296324;
        public static int action_global_orderInfoFragment = 2131296325;
        public static int action_global_orderSearchFragment = 2131296326;
        public static int action_global_orderSearchResultFragment = 2131296327;
        public static int action_global_pickUpInfoFragment = 2131296328;
        public static int action_global_productCategoryFragment = 2131296329;
        public static int action_global_productEditFragment = 2131296330;
        public static int action_global_productSearchFragment = 2131296331;
        public static int action_global_productSearchResFragment = 2131296332;
        public static int action_global_productSpecsFragment = 2131296333;
        public static int action_global_regionInfoFragment = 2131296334;
        public static int action_global_repairPriceDifferencesFrg = 2131296335;
        public static int action_guideFragment2_to_guideWithMapFragment2 = 2131296336;
        public static int action_homeFragment_to_settingsFragment = 2131296337;
        public static int action_imageSelectFragment_to_cameraFrg = 2131296339;
        public static int action_imageSelectFragment_to_materialLibFrg = 2131296340;
        public static int action_loginFragment_to_registerFragment = 2131296341;
        public static int action_loginFragment_to_webViewFragment = 2131296342;
        public static int action_orderFragment_to_expressInfoActivity_action = 2131296348;
        public static int action_productBindFragment_to_partBindInfoFragment = 2131296349;
        public static int action_productBindFragment_to_switchStoreFragment = 2131296350;
        public static int action_productFragment_to_stockManagerFragment = 2131296351;
        public static int action_settingsFragment_to_webViewFragment2 = 2131296352;
        public static int action_stockManagerFragment_to_productBindFragment = 2131296353;
        public static int action_stockManagerFragment_to_switchStoreFragment = 2131296354;
        public static int add_add_input_layout = 2131296360;
        public static int add_sub_input_layout = 2131296361;
        public static int address_info_et = 2131296364;
        public static int address_info_txt = 2131296365;
        public static int address_layout = 2131296366;
        public static int address_name_rv = 2131296367;
        public static int address_select_layout = 2131296368;
        public static int adjust_add_btn = 2131296370;
        public static int adjust_add_input = 2131296371;
        public static int adjust_add_txt = 2131296372;
        public static int adjust_sub_btn = 2131296373;
        public static int adjust_sub_input = 2131296374;
        public static int adjust_sub_txt = 2131296375;
        public static int after_sales_type = 2131296376;
        public static int album_btn = 2131296377;
        public static int audio_selection = 2131296392;
        public static int back_btn = 2131296411;
        public static int big_img_rv = 2131296424;
        public static int bind_btn = 2131296425;
        public static int bottomNavigationView = 2131296430;
        public static int btn_photo_view = 2131296443;
        public static int btn_record = 2131296444;
        public static int btn_switch_camera = 2131296445;
        public static int bubbleLayout = 2131296446;
        public static int bulk_bind_btn = 2131296447;
        public static int bulk_operation_btn = 2131296448;
        public static int bulk_unbind_btn = 2131296449;
        public static int button = 2131296450;
        public static int call_courierPhone = 2131296455;
        public static int cameraFragment = 2131296456;
        public static int cameraFrg = 2131296457;
        public static int cameraPreviewFragment = 2131296458;
        public static int cancel_btn = 2131296462;
        public static int cancel_button = 2131296463;
        public static int capture_status = 2131296468;
        public static int classify_layout = 2131296493;
        public static int classify_name_rv = 2131296494;
        public static int clear_btn = 2131296497;
        public static int clear_et_btn = 2131296498;
        public static int close_btn = 2131296503;
        public static int close_dialog_btn = 2131296504;
        public static int company_name_et = 2131296509;
        public static int confirm_button = 2131296513;
        public static int constraintLayout = 2131296515;
        public static int constraintLayout3 = 2131296516;
        public static int contact_rider = 2131296517;
        public static int container = 2131296518;
        public static int content_view = 2131296522;
        public static int copy_btn = 2131296526;
        public static int cover_input = 2131296530;
        public static int cover_input_layout = 2131296531;
        public static int cover_update_btn = 2131296532;
        public static int current_store_name = 2131296536;
        public static int data_title = 2131296544;
        public static int delivery_distance = 2131296551;
        public static int delivery_layout = 2131296552;
        public static int delivery_list_top = 2131296553;
        public static int delivery_platform_txt = 2131296556;
        public static int delivery_recycler_view = 2131296558;
        public static int delivery_type_rv = 2131296560;
        public static int drag_image = 2131296603;
        public static int drop_img = 2131296610;
        public static int drop_layout = 2131296611;
        public static int drop_txt = 2131296612;
        public static int editPriceFragment = 2131296619;
        public static int edit_price_txt = 2131296622;
        public static int edited_actual_price = 2131296625;
        public static int empty_tip = 2131296629;
        public static int enterprise_img = 2131296635;
        public static int enterprise_layout = 2131296636;
        public static int expressInfoActivity = 2131296640;
        public static int expressInfoFragment = 2131296641;
        public static int expressInfoFrg = 2131296642;
        public static int express_delivery_btn = 2131296643;
        public static int express_delivery_layout = 2131296644;
        public static int express_delivery_must = 2131296645;
        public static int express_delivery_num = 2131296646;
        public static int express_freight_list_layout = 2131296647;
        public static int express_freight_txt = 2131296648;
        public static int express_info_nav = 2131296649;
        public static int express_name = 2131296650;
        public static int express_select = 2131296651;
        public static int file_name_layout = 2131296654;
        public static int file_name_selector = 2131296655;
        public static int file_name_txt = 2131296656;
        public static int first_category_rv = 2131296724;
        public static int flow_layout = 2131296740;
        public static int fragmentContainerView = 2131296743;
        public static int fragmentContainerView2 = 2131296744;
        public static int frame_layout = 2131296747;
        public static int free_shipping_select_btn = 2131296749;
        public static int full_shipment_btn = 2131296751;
        public static int guideFragment2 = 2131296763;
        public static int guideWithMapFragment2 = 2131296764;
        public static int guide_nav = 2131296765;
        public static int guideline10 = 2131296767;
        public static int guideline11 = 2131296768;
        public static int guideline12 = 2131296769;
        public static int guideline2 = 2131296771;
        public static int guideline3 = 2131296772;
        public static int guideline4 = 2131296773;
        public static int guideline6 = 2131296775;
        public static int guideline9 = 2131296776;
        public static int homeFragment = 2131296783;
        public static int home_nav = 2131296784;
        public static int imageSelectFragment = 2131296793;
        public static int image_nav = 2131296794;
        public static int image_rv = 2131296796;
        public static int image_scroll_view = 2131296797;
        public static int image_select_container = 2131296798;
        public static int image_view_list = 2131296802;
        public static int increment_update_btn = 2131296808;
        public static int individuality_img = 2131296811;
        public static int individuality_layout = 2131296812;
        public static int info_img_rv = 2131296814;
        public static int inputVerificationCodeFragment = 2131296815;
        public static int input_btn = 2131296816;
        public static int intra_city_service_btn = 2131296818;
        public static int iv_torch = 2131296847;
        public static int last_month_btn = 2131296854;
        public static int last_six_month_btn = 2131296855;
        public static int last_three_month_btn = 2131296856;
        public static int left_title = 2131296868;
        public static int letter_view = 2131296871;
        public static int linearLayout10 = 2131296882;
        public static int linearLayout11 = 2131296883;
        public static int linearLayout5 = 2131296887;
        public static int linearLayout6 = 2131296888;
        public static int linearLayout7 = 2131296889;
        public static int linearLayout8 = 2131296890;
        public static int linearLayout9 = 2131296891;
        public static int linear_layout = 2131296892;
        public static int list_empty_layout = 2131296894;
        public static int local_img = 2131296905;
        public static int log_off_btn = 2131296912;
        public static int log_out_btn = 2131296913;
        public static int loginFragment = 2131296914;
        public static int login_btn = 2131296915;
        public static int login_code_img = 2131296916;
        public static int login_container = 2131296917;
        public static int login_nav = 2131296919;
        public static int login_privacy_policy = 2131296920;
        public static int login_type = 2131296921;
        public static int logistics_layout = 2131296923;
        public static int logistics_name = 2131296924;
        public static int logistics_name_layout = 2131296925;
        public static int logistics_number = 2131296926;
        public static int logistics_rv = 2131296927;
        public static int logistics_time = 2131296928;
        public static int main = 2131296934;
        public static int main_nav = 2131296935;
        public static int map_view = 2131296937;
        public static int mask = 2131296939;
        public static int masked = 2131296940;
        public static int materialCardView3 = 2131296945;
        public static int materialCardView4 = 2131296946;
        public static int materialCardView5 = 2131296947;
        public static int materialCardView6 = 2131296948;
        public static int materialCardView7 = 2131296949;
        public static int materialCardView8 = 2131296950;
        public static int materialLibFragment = 2131296951;
        public static int materialLibFrg = 2131296952;
        public static int materialTextView16 = 2131296960;
        public static int materialTextView17 = 2131296961;
        public static int materialTextView18 = 2131296962;
        public static int materialTextView19 = 2131296963;
        public static int materialTextView20 = 2131296965;
        public static int materialTextView21 = 2131296966;
        public static int materialTextView22 = 2131296967;
        public static int materialTextView23 = 2131296968;
        public static int materialTextView24 = 2131296969;
        public static int materialTextView25 = 2131296970;
        public static int materialTextView26 = 2131296971;
        public static int materialTextView27 = 2131296972;
        public static int materialTextView28 = 2131296973;
        public static int materialTextView29 = 2131296974;
        public static int materialTextView30 = 2131296976;
        public static int materialTextView31 = 2131296977;
        public static int materialTextView32 = 2131296978;
        public static int materialTextView33 = 2131296979;
        public static int materialTextView34 = 2131296980;
        public static int materialTextView35 = 2131296981;
        public static int materialTextView36 = 2131296982;
        public static int materialTextView37 = 2131296983;
        public static int materialTextView38 = 2131296984;
        public static int materialTextView39 = 2131296985;
        public static int materialTextView40 = 2131296987;
        public static int materialTextView41 = 2131296988;
        public static int materialTextView42 = 2131296989;
        public static int materialTextView43 = 2131296990;
        public static int materialTextView44 = 2131296991;
        public static int materialTextView45 = 2131296992;
        public static int materialTextView46 = 2131296993;
        public static int materialTextView47 = 2131296994;
        public static int materialTextView48 = 2131296995;
        public static int materialTextView49 = 2131296996;
        public static int materialTextView50 = 2131296998;
        public static int materialTextView51 = 2131296999;
        public static int materialTextView52 = 2131297000;
        public static int materialTextView53 = 2131297001;
        public static int materialTextView54 = 2131297002;
        public static int materialTextView55 = 2131297003;
        public static int materialTextView56 = 2131297004;
        public static int materialTextView57 = 2131297005;
        public static int materialTextView58 = 2131297006;
        public static int materialTextView59 = 2131297007;
        public static int materialTextView60 = 2131297009;
        public static int materialTextView8 = 2131297011;
        public static int merchant_name_et = 2131297035;
        public static int nav_back = 2131297078;
        public static int new_product = 2131297098;
        public static int no_deed_btn = 2131297101;
        public static int notification_banner_layout = 2131297106;
        public static int orderCheckInfoFragment = 2131297114;
        public static int orderFragment = 2131297115;
        public static int orderFragment2 = 2131297116;
        public static int orderInfoFragment = 2131297117;
        public static int orderSearchFragment = 2131297118;
        public static int orderSearchResultFragment = 2131297119;
        public static int orderTopBar = 2131297120;
        public static int order_desc_layout = 2131297121;
        public static int order_desc_rv = 2131297122;
        public static int order_filter = 2131297123;
        public static int order_nav = 2131297124;
        public static int order_num_txt = 2131297125;
        public static int order_products_layout = 2131297127;
        public static int order_tip_card_layout = 2131297129;
        public static int order_tip_info = 2131297130;
        public static int order_tip_title = 2131297131;
        public static int ordinary_orders_btn = 2131297132;
        public static int package_splitting_layout = 2131297136;
        public static int packet_rv = 2131297139;
        public static int page_index = 2131297141;
        public static int partBindInfoFragment = 2131297148;
        public static int partial_shipment_btn = 2131297149;
        public static int pay_total_amount_price = 2131297154;
        public static int permission_desc = 2131297162;
        public static int pickUpInfoFragment = 2131297164;
        public static int pick_up_select = 2131297165;
        public static int presale_order_btn = 2131297175;
        public static int previewView = 2131297177;
        public static int price_layout = 2131297178;
        public static int print_btn = 2131297180;
        public static int privacy_policy_btn = 2131297181;
        public static int productBindFragment = 2131297182;
        public static int productCategoryFragment = 2131297183;
        public static int productEditFragment = 2131297184;
        public static int productFragment = 2131297185;
        public static int productSearchFragment = 2131297186;
        public static int productSearchResFragment = 2131297187;
        public static int productSpecsFragment = 2131297188;
        public static int product_category_layout = 2131297190;
        public static int product_category_name_txt = 2131297191;
        public static int product_category_rv = 2131297192;
        public static int product_classify_name_txt = 2131297193;
        public static int product_code_et = 2131297194;
        public static int product_code_layout = 2131297195;
        public static int product_code_tv = 2131297196;
        public static int product_desc_rv = 2131297198;
        public static int product_empty_layout = 2131297199;
        public static int product_img = 2131297201;
        public static int product_list_layout = 2131297202;
        public static int product_name = 2131297205;
        public static int product_nav = 2131297206;
        public static int product_num = 2131297207;
        public static int product_price = 2131297210;
        public static int product_price_et = 2131297211;
        public static int product_price_num_tv = 2131297212;
        public static int product_recycler_view = 2131297213;
        public static int product_rv = 2131297215;
        public static int product_specs_layout = 2131297218;
        public static int product_specs_type = 2131297219;
        public static int product_specs_type_txt = 2131297220;
        public static int product_subtitle_et = 2131297221;
        public static int product_subtitle_tv = 2131297222;
        public static int product_title_et = 2131297223;
        public static int product_title_layout = 2131297224;
        public static int product_title_num_tv = 2131297225;
        public static int product_unit_layout = 2131297227;
        public static int product_unit_tv = 2131297228;
        public static int product_volume_et = 2131297230;
        public static int product_volume_layout = 2131297231;
        public static int product_weight_et = 2131297233;
        public static int product_weight_layout = 2131297234;
        public static int products_empty = 2131297235;
        public static int progressBar = 2131297238;
        public static int progress_txt = 2131297241;
        public static int reason_for_refund = 2131297244;
        public static int reason_for_refund_specific = 2131297245;
        public static int reason_number = 2131297246;
        public static int recycler_view = 2131297251;
        public static int refresh_btn = 2131297253;
        public static int refresh_location = 2131297255;
        public static int refund_amount = 2131297256;
        public static int refund_only = 2131297257;
        public static int refund_type_layout = 2131297259;
        public static int regin_delivery_must = 2131297260;
        public static int regionInfoFragment = 2131297261;
        public static int region_delivery_layout = 2131297262;
        public static int region_freight_list_layout = 2131297263;
        public static int region_freight_txt = 2131297264;
        public static int region_select = 2131297265;
        public static int registerFragment = 2131297266;
        public static int register_txt = 2131297267;
        public static int reject_reason_edit = 2131297269;
        public static int remainder_time = 2131297270;
        public static int remark_edit = 2131297271;
        public static int remind_freeze_img = 2131297275;
        public static int repairPriceDifferencesFrg = 2131297276;
        public static int request_code_txt = 2131297279;
        public static int return_goods_logistics_layout = 2131297281;
        public static int returns_and_refunds = 2131297282;
        public static int rider_name = 2131297285;
        public static int rider_phone = 2131297286;
        public static int scan_layout = 2131297326;
        public static int scan_txt = 2131297327;
        public static int scrollView2 = 2131297334;
        public static int scroll_view = 2131297335;
        public static int search_bar = 2131297343;
        public static int search_btn = 2131297345;
        public static int search_txt = 2131297353;
        public static int second_category_rv = 2131297368;
        public static int select_all_btn = 2131297372;
        public static int select_all_layout = 2131297373;
        public static int self_pickup_btn = 2131297379;
        public static int service_agreement_btn = 2131297380;
        public static int settingsFragment = 2131297381;
        public static int shapeableImageView = 2131297382;
        public static int shapeableImageView10 = 2131297383;
        public static int shapeableImageView11 = 2131297384;
        public static int shapeableImageView12 = 2131297385;
        public static int shapeableImageView13 = 2131297386;
        public static int shapeableImageView2 = 2131297387;
        public static int shapeableImageView3 = 2131297388;
        public static int shapeableImageView4 = 2131297389;
        public static int shapeableImageView5 = 2131297390;
        public static int shapeableImageView6 = 2131297391;
        public static int shapeableImageView7 = 2131297392;
        public static int shapeableImageView8 = 2131297393;
        public static int shapeableImageView9 = 2131297394;
        public static int shipping_list_layout = 2131297398;
        public static int shipping_list_txt = 2131297399;
        public static int shop_lib = 2131297400;
        public static int show_pop_up_window = 2131297405;
        public static int show_pop_up_window_drop = 2131297406;
        public static int side_bar = 2131297407;
        public static int sort_type_txt = 2131297420;
        public static int status_view = 2131297444;
        public static int stockManagerFragment = 2131297445;
        public static int stock_manager_btn = 2131297446;
        public static int store_name = 2131297450;
        public static int store_select_layout = 2131297451;
        public static int submit_btn = 2131297455;
        public static int swipe_refresh = 2131297458;
        public static int swiper_refresh = 2131297459;
        public static int switchStoreFragment = 2131297460;
        public static int tab_layout = 2131297462;
        public static int tack_picture = 2131297464;
        public static int text_list = 2131297490;
        public static int text_rule = 2131297491;
        public static int third_category_rv = 2131297499;
        public static int thumbnail_img_rv = 2131297500;
        public static int tip_btn = 2131297503;
        public static int title_rv = 2131297508;
        public static int title_tv = 2131297510;
        public static int together_order_btn = 2131297515;
        public static int top_bar = 2131297519;
        public static int txt_clean = 2131297586;
        public static int upload_time_layout = 2131297595;
        public static int upload_time_selector = 2131297596;
        public static int upload_time_sort_layout = 2131297597;
        public static int upload_time_txt = 2131297598;
        public static int user_address = 2131297600;
        public static int user_name = 2131297603;
        public static int user_password = 2131297604;
        public static int verify_code_input = 2131297606;
        public static int view = 2131297649;
        public static int view3 = 2131297651;
        public static int view4 = 2131297652;
        public static int view5 = 2131297653;
        public static int view_pager2 = 2131297656;
        public static int view_specs_info_layout = 2131297657;
        public static int view_specs_info_sub_txt = 2131297658;
        public static int waybill_tracking_layout = 2131297675;
        public static int webViewFragment = 2131297678;
        public static int webViewFragment2 = 2131297679;
        public static int web_view = 2131297681;
        public static int white_mask = 2131297683;
        public static int word_img = 2131297688;
        public static int word_tip = 2131297690;
        public static int word_title = 2131297691;
        public static int zbar_view = 2131297700;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_express_info = 2131492893;

        public static int activity_guide = 2131492894;

        public static int activity_image_select = 2131492895;

        public static int activity_location_select = 2131492896;

        public static int activity_login = 2131492897;

        public static int activity_main = 2131492898;

        public static int address_select_sheet = 2131492899;

        public static int block_puzzle_dialog = 2131492902;

        public static int bubble_layout = 2131492903;

        public static int cancel_dispatch_reason_sheet = 2131492905;

        public static int captcha_dialog = 2131492906;

        public static int check_reject_sheet = 2131492907;

        public static int classify_tree_sheet = 2131492908;

        public static int combination_specs_dialog = 2131492910;

        public static int current_product_remind_pop = 2131492914;

        public static int deliver_goods_type_sheet = 2131492916;

        public static int delivery_goods_products_sheet = 2131492918;

        public static int delivery_info_sheet = 2131492920;

        public static int down_load_dialog = 2131492938;

        public static int edit_price_dialog = 2131492941;

        public static int fragment_all_orders = 2131493016;

        public static int fragment_bind = 2131493017;

        public static int fragment_camera = 2131493018;

        public static int fragment_camera_preview = 2131493019;

        public static int fragment_edit_price = 2131493020;

        public static int fragment_express_info = 2131493021;

        public static int fragment_guide = 2131493022;

        public static int fragment_guide_with_map = 2131493023;

        public static int fragment_home = 2131493024;

        public static int fragment_image_select = 2131493025;

        public static int fragment_input_verification_code = 2131493026;

        public static int fragment_listed = 2131493027;

        public static int fragment_login = 2131493028;

        public static int fragment_material_lib = 2131493029;

        public static int fragment_off_shelf = 2131493030;

        public static int fragment_order = 2131493031;

        public static int fragment_order_check = 2131493032;

        public static int fragment_order_check_info = 2131493033;

        public static int fragment_order_info = 2131493034;

        public static int fragment_order_search = 2131493035;

        public static int fragment_order_search_result = 2131493036;

        public static int fragment_part_bind = 2131493037;

        public static int fragment_part_bind_info = 2131493038;

        public static int fragment_pick_up_info = 2131493039;

        public static int fragment_product = 2131493040;

        public static int fragment_product_bind = 2131493041;

        public static int fragment_product_category = 2131493042;

        public static int fragment_product_edit = 2131493043;

        public static int fragment_product_search = 2131493044;

        public static int fragment_product_search_res = 2131493045;

        public static int fragment_product_specs = 2131493046;

        public static int fragment_region_info = 2131493047;

        public static int fragment_register = 2131493048;

        public static int fragment_repair_price_differences_frg = 2131493049;

        public static int fragment_settings = 2131493050;

        public static int fragment_shipment_page = 2131493051;

        public static int fragment_shipped = 2131493052;

        public static int fragment_stock_manager = 2131493053;

        public static int fragment_switch_store = 2131493054;

        public static int fragment_un_bind = 2131493055;

        public static int fragment_verify = 2131493056;

        public static int fragment_wait_pay = 2131493057;

        public static int fragment_wati_order_refund = 2131493058;

        public static int fragment_web_view = 2131493059;

        public static int freight_list_sheet = 2131493060;

        public static int image_preview_sheet = 2131493066;

        public static int input_logistics_sheet = 2131493067;

        public static int local_select_image_sheet = 2131493073;

        public static int logistics_company_sheet = 2131493075;

        public static int logistics_info_sheet = 2131493077;

        public static int material_lib_tab_window = 2131493091;

        public static int open_notification_dialog = 2131493146;

        public static int order_filter_sheet_dialog = 2131493148;

        public static int order_search_filter_sheet = 2131493154;

        public static int picture_select_sheet = 2131493159;

        public static int privacy_policy_dialog = 2131493160;

        public static int product_unit_sheet = 2131493169;

        public static int return_goods_logistic_sheet = 2131493171;

        public static int scan_code_sheet = 2131493172;

        public static int select_delivery_type_sheet = 2131493174;

        public static int stock_adjust_dialog = 2131493181;

        public static int today_data_text_view = 2131493186;

        public static int today_dialog = 2131493187;

        public static int upload_time_sort_window = 2131493190;

        private layout() {
        }
    }

    public static final class menu {

        public static int bottom_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {

        public static int close_dark = 2131689472;

        public static int close_light = 2131689473;

        public static int ic_launcher = 2131689474;

        public static int ic_launcher_round = 2131689475;

        public static int icon_launch = 2131689476;

        public static int icon_launch_round = 2131689477;

        public static int more_dark = 2131689478;

        public static int more_light = 2131689479;

        private mipmap() {
        }
    }

    public static final class navigation {

        public static int express_info_nav = 2131755008;

        public static int guide_nav = 2131755009;

        public static int home_nav = 2131755010;

        public static int image_nav = 2131755011;

        public static int login_nav = 2131755012;

        public static int main_nav = 2131755013;

        public static int order_nav = 2131755014;

        public static int product_nav = 2131755015;

        private navigation() {
        }
    }

    public static final class raw {

        public static int notify = 2131886081;

        private raw() {
        }
    }

    public static final class xml {

        public static int file_paths = 2132148224;

        public static int network_security_config = 2132148227;

        private xml() {
        }
    }

    public static final class string {

        public static int actual_amount_title = 2131951643;

        public static int address_txt = 2131951646;

        public static int adjust_add = 2131951647;

        public static int adjust_amount = 2131951648;

        public static int adjust_input_add_tip = 2131951649;

        public static int adjust_input_number = 2131951650;

        public static int adjust_input_sub_tip = 2131951651;

        public static int adjust_sub = 2131951652;

        public static int adjust_success = 2131951653;

        public static int adjust_type = 2131951654;

        public static int after_sales_type_txt = 2131951655;

        public static int agree = 2131951656;

        public static int agree_privacy_tip = 2131951657;

        public static int album = 2131951658;

        public static int all_order_tab = 2131951659;

        public static int already_bind = 2131951661;

        public static int already_pass = 2131951662;

        public static int already_reject_toast = 2131951663;

        public static int apk_exists_tip = 2131951665;

        public static int app_name = 2131951666;

        public static int app_update_install = 2131951667;

        public static int app_update_title = 2131951668;

        public static int balance_payment = 2131951670;

        public static int balance_payment_amount = 2131951671;

        public static int balance_payment_time = 2131951672;

        public static int basic_info = 2131951673;

        public static int big_image = 2131951674;

        public static int big_img_tip = 2131951675;

        public static int big_img_upload_tip = 2131951676;

        public static int bind_all = 2131951678;

        public static int bind_fail_num = 2131951679;

        public static int bind_success = 2131951680;

        public static int bulk_bind = 2131951687;

        public static int bulk_editor = 2131951688;

        public static int bulk_operation = 2131951689;

        public static int bulk_unbind = 2131951690;

        public static int business_delivery = 2131951691;

        public static int camera_open_fail_tip = 2131951699;

        public static int cancel_dispatch = 2131951700;

        public static int cancel_dispatch_reason_title = 2131951701;

        public static int cancel_txt = 2131951702;

        public static int captcha_tip = 2131951703;

        public static int captcha_title = 2131951704;

        public static int change_price = 2131951705;

        public static int check_tip = 2131951711;

        public static int clear = 2131951712;

        public static int click_input_product_code = 2131951714;

        public static int click_input_product_price = 2131951715;

        public static int click_input_product_title = 2131951716;

        public static int click_input_product_volume_tip = 2131951717;

        public static int click_input_product_weight_tip = 2131951718;

        public static int cloud_print_close_tip = 2131951719;

        public static int company_name_tip = 2131951720;

        public static int complete_txt = 2131951721;

        public static int confirm_edit_price = 2131951724;

        public static int confirm_edit_txt_tip = 2131951725;

        public static int confirm_logout = 2131951726;

        public static int confirm_receipt = 2131951727;

        public static int confirm_send_goods = 2131951728;

        public static int confirm_txt = 2131951729;

        public static int confirm_txt1 = 2131951730;

        public static int confirm_verify = 2131951731;

        public static int consignee_txt = 2131951732;

        public static int copy_exit = 2131951735;

        public static int cover_update = 2131951738;

        public static int create_product_success = 2131951739;

        public static int create_spu_api_result = 2131951707;

        public static int current_product = 2131951740;

        public static int current_store = 2131951741;

        public static int dada_delivery = 2131951743;

        public static int delivery_distance = 2131951744;

        public static int delivery_goods_products = 2131951745;

        public static int delivery_goods_type = 2131951746;

        public static int delivery_info = 2131951747;

        public static int delivery_method = 2131951748;

        public static int delivery_msg = 2131951749;

        public static int delivery_platform_txt = 2131951750;

        public static int delivery_price = 2131951751;

        public static int delivery_type_empty_tip = 2131951752;

        public static int dispatch_orders_fail = 2131951753;

        public static int dispatching_orders = 2131951754;

        public static int down_loading = 2131951755;

        public static int down_loading_tip = 2131951756;

        public static int earnest_balance_time = 2131951758;

        public static int edit_price = 2131951759;

        public static int edit_price_presale_tip = 2131951760;

        public static int edit_price_txt = 2131951761;

        public static int edit_product_success = 2131951762;

        public static int edit_spu_api_result = 2131951766;

        public static int edited_actual_price = 2131951764;

        public static int end_time = 2131951765;

        public static int express_delivery = 2131951769;

        public static int file_name = 2131951772;

        public static int free_shipping_desc = 2131952168;

        public static int free_shipping_txt = 2131952170;

        public static int freight_dada_tip_title = 2131952171;

        public static int freight_details_txt = 2131952172;

        public static int freight_discount_amount = 2131952173;

        public static int full_shipment = 2131952174;

        public static int go_bind = 2131952175;

        public static int guide_title = 2131952176;

        public static int hello_blank_fragment = 2131952177;

        public static int i_know = 2131952179;

        public static int i_know_dialog = 2131952180;

        public static int image_over_tip = 2131952183;

        public static int image_preview = 2131952185;

        public static int increment_update = 2131952187;

        public static int info_image = 2131952188;

        public static int info_img_tip = 2131952189;

        public static int info_img_upload_tip = 2131952190;

        public static int input_company_name_or_merchant_name_tip = 2131952191;

        public static int input_logistics = 2131952192;

        public static int input_logistics_company = 2131952193;

        public static int input_logistics_number_hint = 2131952194;

        public static int input_txt = 2131952195;

        public static int intra_city_service = 2131952196;

        public static int listed = 2131952201;

        public static int listed_num = 2131952202;

        public static int local_img = 2131952204;

        public static int log_off = 2131952205;

        public static int login_fail = 2131952206;

        public static int login_input_captcha = 2131952207;

        public static int login_input_captcha_password = 2131952208;

        public static int login_input_username = 2131952209;

        public static int login_privacy_policy = 2131952210;

        public static int login_text = 2131952211;

        public static int login_type_captcha_code = 2131952212;

        public static int login_type_password = 2131952213;

        public static int logistics_company = 2131952214;

        public static int logistics_info = 2131952215;

        public static int logistics_number = 2131952216;

        public static int logout = 2131952217;

        public static int logout_tip = 2131952218;

        public static int merchant_name_tip = 2131952257;

        public static int mobile_not_found = 2131952259;

        public static int mobile_sms_send = 2131952260;

        public static int next = 2131952325;

        public static int no_need = 2131952326;

        public static int number_product = 2131952327;

        public static int open_album_cancel = 2131952328;

        public static int open_album_confirm = 2131952329;

        public static int open_album_permission = 2131952330;

        public static int open_album_permission_desc_bar = 2131952331;

        public static int open_album_permission_desc_qr = 2131952332;

        public static int open_album_permission_tip = 2131952333;

        public static int open_camera_permission = 2131952334;

        public static int open_notification = 2131952335;

        public static int open_notification_tip = 2131952336;

        public static int open_notification_title = 2131952337;

        public static int order_channel = 2131952338;

        public static int order_check_reject = 2131952339;

        public static int order_check_tab = 2131952340;

        public static int order_filter_txt = 2131952343;

        public static int order_id = 2131952344;

        public static int order_id_hint = 2131952345;

        public static int order_list_empty = 2131952346;

        public static int order_search = 2131952351;

        public static int order_status = 2131952352;

        public static int order_time = 2131952353;

        public static int order_title = 2131952354;

        public static int order_type = 2131952356;

        public static int order_wait_refund_tab = 2131952358;

        public static int packet_num_txt = 2131952360;

        public static int part_bind = 2131952362;

        public static int partial_shipment = 2131952363;

        public static int partial_shipment_tip = 2131952364;

        public static int partial_shipment_title = 2131952365;

        public static int please_select = 2131952381;

        public static int price_txt = 2131952383;

        public static int print_freight_discount_amount = 2131952384;

        public static int print_success = 2131952390;

        public static int privacy_policy = 2131952392;

        public static int product_add_empty_tip = 2131952393;

        public static int product_bind_txt = 2131952395;

        public static int product_category_txt = 2131952396;

        public static int product_classification_txt = 2131952398;

        public static int product_classify_empty = 2131952397;

        public static int product_code = 2131952399;

        public static int product_create = 2131952401;

        public static int product_desc = 2131952402;

        public static int product_edit = 2131952403;

        public static int product_empty = 2131952405;

        public static int product_list_empty_toast = 2131952406;

        public static int product_list_select_empty_toast = 2131952407;

        public static int product_search = 2131952413;

        public static int product_select_unit = 2131952414;

        public static int product_specs_empty = 2131952380;

        public static int product_specs_type = 2131952416;

        public static int product_specs_type_txt = 2131952417;

        public static int product_sub_title_txt = 2131952418;

        public static int product_title = 2131952419;

        public static int product_title_txt = 2131952420;

        public static int product_unit_txt = 2131952422;

        public static int pulled = 2131952425;

        public static int pulled_num = 2131952426;

        public static int quit_operation = 2131952428;

        public static int re_dispatch_price = 2131952429;

        public static int reason_for_refund = 2131952430;

        public static int redispatch_dispatch_orders = 2131952432;

        public static int reduction_tip = 2131952433;

        public static int reduction_txt = 2131952434;

        public static int refundCon_success = 2131952435;

        public static int refund_amount = 2131952436;

        public static int refund_dialog_tip = 2131952437;

        public static int refund_reason_default = 2131952439;

        public static int register_txt = 2131952441;

        public static int reject = 2131952443;

        public static int reject_album_dialog_tip = 2131952444;

        public static int reject_camera_dialog_tip = 2131952445;

        public static int reject_location_dialog_tip = 2131952446;

        public static int reject_privacy = 2131952447;

        public static int reject_storage_dialog_tip = 2131952455;

        public static int remainder_time = 2131952456;

        public static int remainder_time_fifty = 2131952457;

        public static int remainder_time_tip = 2131952458;

        public static int repair_price_different = 2131952459;

        public static int request_album_content = 2131952460;

        public static int request_album_title = 2131952461;

        public static int request_camera_content = 2131952462;

        public static int request_camera_tip_bar = 2131952463;

        public static int request_camera_tip_qr = 2131952464;

        public static int request_camera_tip_take = 2131952465;

        public static int request_camera_title = 2131952466;

        public static int request_captcha_code = 2131952467;

        public static int request_location_content = 2131952468;

        public static int request_location_title = 2131952469;

        public static int request_storage_content = 2131952470;

        public static int request_storage_title = 2131952471;

        public static int reset = 2131952472;

        public static int return_login = 2131952473;

        public static int return_logistics = 2131952474;

        public static int return_sure_tip = 2131952475;

        public static int return_txt = 2131952476;

        public static int return_type = 2131952477;

        public static int return_type_one = 2131952478;

        public static int return_type_two = 2131952479;

        public static int rider_call = 2131952480;

        public static int rider_name = 2131952481;

        public static int rider_phone = 2131952482;

        public static int save_btn = 2131952484;

        public static int scan_bar_code = 2131952485;

        public static int scan_code_tip = 2131952486;

        public static int scan_code_verify = 2131952487;

        public static int scan_fail = 2131952488;

        public static int scan_tip_bar_code = 2131952489;

        public static int scan_tip_qr_code = 2131952490;

        public static int scan_txt = 2131952491;

        public static int search_address_info_tip = 2131952492;

        public static int search_address_tip = 2131952493;

        public static int search_bar_hint = 2131952494;

        public static int search_bar_hint_product = 2131952495;

        public static int search_bar_txt = 2131952496;

        public static int search_empty_tip = 2131952497;

        public static int search_filter = 2131952498;

        public static int search_find = 2131952499;

        public static int search_find_img_tip = 2131952500;

        public static int search_history = 2131952501;

        public static int search_img_hint = 2131952502;

        public static int search_result = 2131952504;

        public static int select_address_tree = 2131952508;

        public static int select_all = 2131952509;

        public static int select_category_tip = 2131952510;

        public static int select_classify_tree = 2131952511;

        public static int select_delivery_tip = 2131952512;

        public static int select_delivery_type = 2131952513;

        public static int select_express_delivery_tip = 2131952514;

        public static int select_freight_express_list = 2131952515;

        public static int select_freight_region_list = 2131952516;

        public static int select_intra_city_service_tip = 2131952517;

        public static int select_logistics_company = 2131952518;

        public static int select_product_category = 2131952519;

        public static int self_pickup = 2131952521;

        public static int send_goods_success = 2131952522;

        public static int service_agreement = 2131952523;

        public static int settings = 2131952524;

        public static int ship_tab = 2131952525;

        public static int shipped_tab = 2131952527;

        public static int shipping_list = 2131952528;

        public static int shipping_tip = 2131952529;

        public static int shop_lib = 2131952530;

        public static int sku_classify_empty_tip = 2131952533;

        public static int sku_price_empty_tip = 2131952534;

        public static int sku_unit_empty_tip = 2131952535;

        public static int specs_info = 2131952536;

        public static int specs_message = 2131952537;

        public static int splited = 2131952538;

        public static int spu_title_empty_tip = 2131952539;

        public static int spu_title_tip = 2131952540;

        public static int start_time = 2131952541;

        public static int still_left = 2131952543;

        public static int stock_manager = 2131952544;

        public static int stock_update_tip_add = 2131952546;

        public static int stock_update_tip_sub = 2131952547;

        public static int submit_txt = 2131952548;

        public static int switch_store = 2131952549;

        public static int switch_store_tip = 2131952550;

        public static int take_photo = 2131952551;

        public static int take_price = 2131952552;

        public static int tenant_register = 2131952555;

        public static int thumbnail_image = 2131952560;

        public static int thumbnail_img_upload_tip = 2131952561;

        public static int token_empty_content_tip = 2131952565;

        public static int token_empty_tip = 2131952566;

        public static int trade_amount_title = 2131952571;

        public static int un_bind = 2131952573;

        public static int un_bind_all = 2131952574;

        public static int un_bind_fail_num = 2131952575;

        public static int un_bind_success = 2131952576;

        public static int unshipped = 2131952579;

        public static int unshipped_tip = 2131952580;

        public static int update_confirm = 2131952581;

        public static int update_started = 2131952582;

        public static int upload_time = 2131952583;

        public static int user_account_hint = 2131952584;

        public static int user_mobile = 2131952585;

        public static int user_password_hint = 2131952586;

        public static int user_password_hint_password = 2131952587;

        public static int verification_code = 2131952588;

        public static int verification_mobile = 2131952589;

        public static int verification_success = 2131952590;

        public static int verify_code = 2131952591;

        public static int verify_dialog_tip = 2131952592;

        public static int verify_input_hint = 2131952593;

        public static int verify_success = 2131952594;

        public static int verify_tab = 2131952595;

        public static int verify_txt = 2131952596;

        public static int view_logistics = 2131952598;

        public static int view_specs_info = 2131952599;

        public static int wait_pay_tab = 2131952602;

        public static int waybill_details = 2131952606;

        public static int waybill_tracking = 2131952607;

        private string() {
        }
    }

    public static final class style {

        public static int BottomNavigationViewTxt = 2132017437;

        public static int ButtonTextAppearance = 2132017438;

        public static int DownloadProgressBar = 2132017445;

        public static int LaunchTheme = 2132017480;

        public static int MailBasicTheme = 2132017483;

        public static int ShapeAppearanceOverlay_MaterialCardView_Cut = 2132017588;

        public static int ShapeAppearanceOverlay_MaterialCardView_Cut20 = 2132017589;

        public static int TopRadiusCardView = 2132017936;

        private style() {
        }
    }
}
