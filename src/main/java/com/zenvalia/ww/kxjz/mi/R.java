package com.zenvalia.ww.kxjz.mi;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int demo_base_info=0x7f060000;
        public static final int demo_btn_text=0x7f060001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int bd_wallet_contact_name_width=0x7f070005;
        public static final int bd_wallet_safekeyboard_button_height=0x7f070014;
        public static final int bd_wallet_safekeyboard_closebtn_marginright=0x7f07000f;
        public static final int bd_wallet_safekeyboard_grayline_width_0_5=0x7f070013;
        public static final int bd_wallet_safekeyboard_grayline_width_1=0x7f070012;
        public static final int bd_wallet_safekeyboard_keynum_textsize=0x7f070015;
        public static final int bd_wallet_safekeyboard_logo_marginright=0x7f070010;
        public static final int bd_wallet_safekeyboard_title_height=0x7f07000e;
        public static final int bd_wallet_safekeyboard_title_textsize=0x7f070011;
        public static final int ebpay_dialog_img_height=0x7f070004;
        public static final int ebpay_dialog_img_width=0x7f070003;
        public static final int ebpay_dialog_width=0x7f070002;
        public static final int ebpay_fast_max_width=0x7f07000b;
        public static final int ebpay_order_padding_bottom=0x7f070007;
        public static final int ebpay_order_padding_top=0x7f070006;
        public static final int ebpay_order_text_pitch=0x7f070008;
        public static final int security_text_margin_top=0x7f070009;
        public static final int security_text_padding_btm=0x7f07000a;
        public static final int wallet_base_sendsms_button_width=0x7f070016;
        public static final int wallet_base_sendsms_edittext_marginleft=0x7f070017;
        public static final int wallet_fp_button_padding_top=0x7f07000c;
        public static final int wallet_fp_face_padding_top=0x7f07000d;
    }
    public static final class drawable {
        public static final int bdp_account_icon_qq=0x7f020000;
        public static final int bdp_account_icon_renren=0x7f020001;
        public static final int bdp_account_icon_sina=0x7f020002;
        public static final int bdp_account_icon_txweibo=0x7f020003;
        public static final int dk_divider=0x7f020004;
        public static final int dk_scrollbar_gray=0x7f020005;
        public static final int forum=0x7f020006;
        public static final int free_dialog_bg=0x7f020007;
        public static final int gn_account_amigo_ic=0x7f020008;
        public static final int gn_account_au_background=0x7f020009;
        public static final int gn_account_pd_gray=0x7f02000a;
        public static final int gn_account_people=0x7f02000b;
        public static final int gn_account_people_land=0x7f02000c;
        public static final int ic_launcher=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int layout_border=0x7f02000f;
        public static final int logo=0x7f020010;
        public static final int mio_btn_bg=0x7f020011;
        public static final int mio_btn_bg_click=0x7f020012;
        public static final int mio_btn_change_account_nor=0x7f020013;
        public static final int mio_btn_change_account_sel=0x7f020014;
        public static final int mio_close=0x7f020015;
        public static final int mio_icon_login_wait=0x7f020016;
        public static final int mio_img_title=0x7f020017;
        public static final int mio_list_item_single_bg_60_n=0x7f020018;
        public static final int mio_list_item_single_bg_60_p=0x7f020019;
        public static final int mio_login_third_account_mi=0x7f02001a;
        public static final int mio_login_third_account_mi_pure=0x7f02001b;
        public static final int mio_login_third_account_qq=0x7f02001c;
        public static final int mio_login_third_account_qq_pure=0x7f02001d;
        public static final int mio_login_third_account_wb=0x7f02001e;
        public static final int mio_login_third_account_wx=0x7f02001f;
        public static final int mio_mipay_payment_alipay=0x7f020020;
        public static final int mio_mipay_payment_arrow=0x7f020021;
        public static final int mio_mipay_payment_wx=0x7f020022;
        public static final int mio_pad_bg_float_win=0x7f020023;
        public static final int mio_selector_mipayment_item=0x7f020024;
        public static final int plugin_btn_close=0x7f020025;
        public static final int plugin_ui_ad=0x7f020026;
        public static final int updatebackground=0x7f020027;
        public static final int updatelogo=0x7f020028;
        public static final int zzz_dialog_background=0x7f020029;
        public static final int zzz_dialog_button_background=0x7f02002a;
        public static final int zzz_negative_button_background_pressed=0x7f02002b;
        public static final int zzz_positive_button_background_pressed=0x7f02002c;
        public static final int zzz_single_button_background_pressed=0x7f02002d;
    }
    public static final class id {
        public static final int act_item_arrow=0x7f0c000f;
        public static final int action_settings=0x7f0c0025;
        public static final int btn_a_1=0x7f0c0015;
        public static final int btn_a_120=0x7f0c0017;
        public static final int btn_a_60=0x7f0c0016;
        public static final int btn_b_1=0x7f0c0019;
        public static final int btn_b_120=0x7f0c001b;
        public static final int btn_b_60=0x7f0c001a;
        public static final int demologin=0x7f0c0000;
        public static final int isSkipButton=0x7f0c0008;
        public static final int iv_logo=0x7f0c000d;
        public static final int layout_repeatpay=0x7f0c0014;
        public static final int layout_unrepeatpay=0x7f0c0018;
        public static final int ll_container=0x7f0c0009;
        public static final int lv_pay=0x7f0c000c;
        public static final int message=0x7f0c0004;
        public static final int mio_method_square_item_icon=0x7f0c0011;
        public static final int mio_method_square_item_title=0x7f0c0012;
        public static final int mipay_method_square=0x7f0c0010;
        public static final int no=0x7f0c0005;
        public static final int password=0x7f0c0022;
        public static final int plugin_image_ad=0x7f0c001e;
        public static final int plugin_image_close=0x7f0c001f;
        public static final int roleUP=0x7f0c0001;
        public static final int roleUPVIP=0x7f0c0002;
        public static final int tips=0x7f0c0024;
        public static final int title=0x7f0c0003;
        public static final int tv_name=0x7f0c000e;
        public static final int tv_price=0x7f0c000b;
        public static final int tv_purchase_name=0x7f0c000a;
        public static final int txt_bottext=0x7f0c001d;
        public static final int txt_password=0x7f0c0023;
        public static final int txt_title=0x7f0c0013;
        public static final int txt_title1=0x7f0c001c;
        public static final int txt_username=0x7f0c0021;
        public static final int username=0x7f0c0020;
        public static final int webview=0x7f0c0007;
        public static final int yes=0x7f0c0006;
    }
    public static final class integer {
        public static final int MiLinkGroupAppID=0x7f090000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int free_exercise_sure_dialog_layout=0x7f030001;
        public static final int h5annpager_activity=0x7f030002;
        public static final int mio_activity_paylist=0x7f030003;
        public static final int mio_item_pay=0x7f030004;
        public static final int mio_login_item_method_square=0x7f030005;
        public static final int payment=0x7f030006;
        public static final int plugin_ads=0x7f030007;
        public static final int plugin_login=0x7f030008;
        public static final int updatepage=0x7f030009;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class raw {
        public static final int bdp_error=0x7f050000;
    }
    public static final class string {
        public static final int action_settings=0x7f0a0018;
        public static final int already_login=0x7f0a0041;
        public static final int app_name=0x7f0a0017;
        public static final int billing_code_con=0x7f0a004c;
        public static final int billing_code_non=0x7f0a004d;
        public static final int button_text_login=0x7f0a0022;
        public static final int button_text_purchase=0x7f0a0023;
        public static final int cancel=0x7f0a0024;
        public static final int change_account=0x7f0a004f;
        public static final int change_debug_mode=0x7f0a0049;
        public static final int change_screen=0x7f0a0048;
        public static final int channel=0x7f0a001b;
        public static final int check_sys_account=0x7f0a0051;
        public static final int consumable_prop_title=0x7f0a0044;
        public static final int demo_already_purchased=0x7f0a0047;
        public static final int demo_btn_ok=0x7f0a0025;
        public static final int demo_choess_money=0x7f0a0026;
        public static final int demo_input_amount=0x7f0a0027;
        public static final int demo_islogin=0x7f0a0028;
        public static final int demo_mibi_to_rmb=0x7f0a002f;
        public static final int demo_pay_amount_100yuan=0x7f0a0030;
        public static final int demo_pay_amount_10yuan=0x7f0a0031;
        public static final int demo_pay_amount_12yuan=0x7f0a002b;
        public static final int demo_pay_amount_12yuan_1=0x7f0a002e;
        public static final int demo_pay_amount_1fen=0x7f0a0029;
        public static final int demo_pay_amount_1fen_1=0x7f0a002c;
        public static final int demo_pay_amount_1yuan=0x7f0a0032;
        public static final int demo_pay_amount_500yuan=0x7f0a0033;
        public static final int demo_pay_amount_50yuan=0x7f0a0034;
        public static final int demo_pay_amount_5yuan=0x7f0a0035;
        public static final int demo_pay_amount_6yuan=0x7f0a002a;
        public static final int demo_pay_amount_6yuan_1=0x7f0a002d;
        public static final int demo_payment_cancel=0x7f0a0036;
        public static final int demo_payment_failed=0x7f0a0037;
        public static final int demo_payment_please_login=0x7f0a0038;
        public static final int demo_payment_success=0x7f0a0039;
        public static final int demo_tip=0x7f0a003a;
        public static final int demo_tip1=0x7f0a003b;
        public static final int demo_tip_text=0x7f0a003c;
        public static final int demo_title=0x7f0a004a;
        public static final int exit=0x7f0a0052;
        public static final int hello_world=0x7f0a0019;
        public static final int in_app_friends=0x7f0a003d;
        public static final int login_bg_transparent=0x7f0a001f;
        public static final int login_bg_transparent_force=0x7f0a0021;
        public static final int login_bg_visible=0x7f0a001e;
        public static final int login_bg_visible_force=0x7f0a0020;
        public static final int login_failed=0x7f0a003f;
        public static final int login_mi=0x7f0a004b;
        public static final int login_success=0x7f0a003e;
        public static final int not_login=0x7f0a0040;
        public static final int non_expendable_props_des=0x7f0a0046;
        public static final int non_expendable_props_title=0x7f0a0045;
        public static final int pay_by_amount=0x7f0a004e;
        public static final int plugin_accountSwitch=0x7f0a0011;
        public static final int plugin_achievement=0x7f0a0008;
        public static final int plugin_antiAddictionQuery=0x7f0a000d;
        public static final int plugin_cancel=0x7f0a0004;
        public static final int plugin_center=0x7f0a0009;
        public static final int plugin_data=0x7f0a0016;
        public static final int plugin_exit=0x7f0a000e;
        public static final int plugin_hideTool=0x7f0a000b;
        public static final int plugin_login=0x7f0a0003;
        public static final int plugin_login_account=0x7f0a0001;
        public static final int plugin_login_password=0x7f0a0002;
        public static final int plugin_login_title=0x7f0a0000;
        public static final int plugin_logout=0x7f0a0012;
        public static final int plugin_pause=0x7f0a000f;
        public static final int plugin_pay=0x7f0a0006;
        public static final int plugin_pay_content=0x7f0a0005;
        public static final int plugin_rank=0x7f0a0007;
        public static final int plugin_realNameRegister=0x7f0a000c;
        public static final int plugin_showTool=0x7f0a000a;
        public static final int plugin_submitLoginGameRole=0x7f0a0013;
        public static final int plugin_sure=0x7f0a0010;
        public static final int plugin_tips=0x7f0a0014;
        public static final int plugin_waiting=0x7f0a0015;
        public static final int screen_h=0x7f0a0042;
        public static final int screen_v=0x7f0a0043;
        public static final int sdk_ver=0x7f0a001a;
        public static final int settings=0x7f0a0053;
        public static final int social_relevance=0x7f0a0050;
        public static final int uninitiated=0x7f0a001c;
        public static final int unlogin=0x7f0a001d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080001;
        public static final int AppTheme=0x7f080002;
        public static final int MyDialog=0x7f080003;
        public static final int demo_btn=0x7f080009;
        public static final int demo_layout=0x7f080008;
        public static final int flow_test_pay_border_layout=0x7f080005;
        public static final int flow_test_pay_edittext=0x7f080007;
        public static final int flow_test_pay_layout=0x7f080004;
        public static final int flow_test_pay_textview=0x7f080006;
        public static final int zytx_Dialog=0x7f080000;
    }
    public static final class xml {
        public static final int file_paths=0x7f040000;
    }
}
