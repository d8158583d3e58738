package com.dallevex.mtp.push;

/**
 * 这里是虎牙推送SDK自己的资源文件
 */

public final class R {
    private R() {}

    public static final class drawable {
        public static final int hwpush_ab_bottom_emui = 2131165433;
        public static final int hwpush_background_emui = 2131165434;
        public static final int hwpush_btn_check_off_emui = 2131165435;
        public static final int hwpush_btn_check_off_pressed_emui = 2131165436;
        public static final int hwpush_btn_check_on_emui = 2131165437;
        public static final int hwpush_btn_check_on_pressed_emui = 2131165438;
        public static final int hwpush_ic_cancel = 2131165439;
        public static final int hwpush_ic_cancel_light = 2131165440;
        public static final int hwpush_ic_toolbar_advance = 2131165441;
        public static final int hwpush_ic_toolbar_back = 2131165442;
        public static final int hwpush_ic_toolbar_collect = 2131165443;
        public static final int hwpush_ic_toolbar_delete = 2131165444;
        public static final int hwpush_ic_toolbar_multiple = 2131165445;
        public static final int hwpush_ic_toolbar_multiple1 = 2131165446;
        public static final int hwpush_ic_toolbar_refresh = 2131165447;
        public static final int hwpush_list_activated_emui = 2131165448;
        public static final int hwpush_list_icon = 2131165449;
        public static final int hwpush_main_icon = 2131165450;
        public static final int hwpush_no_collection = 2131165451;
        public static final int hwpush_pic_ab_number = 2131165452;
        public static final int hwpush_pic_ab_number_light = 2131165453;
        public static final int hwpush_progress = 2131165454;
        public static final int yy_bear_logo = 2131165745;
        public static final int stat_sys_third_app_notify = 2131165718;
        public static final int ic_launcher = 2131165472;

        private drawable() {}
    }

    public static final class id {
        public static final int push_big_bigtext_defaultView = 2131231266;
        public static final int push_big_bigview_defaultView = 2131231267;
        public static final int push_big_defaultView = 2131231268;
        public static final int push_big_notification = 2131231269;
        public static final int push_big_notification_content = 2131231270;
        public static final int push_big_notification_date = 2131231271;
        public static final int push_big_notification_icon = 2131231272;
        public static final int push_big_notification_icon2 = 2131231273;
        public static final int push_big_notification_title = 2131231274;
        public static final int push_big_pic_default_Content = 2131231275;
        public static final int push_big_text_notification_area = 2131231276;
        public static final int push_pure_bigview_banner = 2131231277;
        public static final int push_pure_bigview_expanded = 2131231278;

        private id() {}
    }

    public static final class layout {
        // layout
        public static final int main = 2131427555;
        public static final int push_expandable_big_image_notification = 2131427615;
        public static final int push_expandable_big_text_notification = 2131427616;
        public static final int push_pure_pic_notification = 2131427617;

        private layout() {}
    }

    public static final class string {

        public static final int app_name = 2131755051;
        public static final int system_default_channel = 2131755352;

        private string() {}
    }
}
