package com.lannorio.firebird.android;

public final class R {
    private R() {}

    public static final class attr {
        public static final int corners = 0x7f040138;
        public static final int donutInnerCircleRatio = 0x7f040163;
        public static final int donutSlicePadding = 0x7f040164;

        private attr() {}
    }

    public static final class color {
        public static final int background_highlight = 0x7f06001f;
        public static final int background_highlight_stroke = 0x7f060020;
        public static final int background_slider_fill = 0x7f060023;
        public static final int background_slider_progress = 0x7f060024;
        public static final int background_slider_stroke = 0x7f060025;
        public static final int background_slider_thumb = 0x7f060026;
        public static final int dark = 0x7f060033;
        public static final int text_dialog = 0x7f0602e9;
        public static final int white = 0x7f0602ec;

        private color() {}
    }

    public static final class dimen {
        public static final int dialog_list_item = 0x7f070090;
        public static final int rounded = 0x7f070302;
        public static final int text_action_bar = 0x7f070303;
        public static final int text_large = 0x7f070304;
        public static final int text_message = 0x7f070305;
        public static final int text_title = 0x7f070306;

        private dimen() {}
    }

    public static final class drawable {
        public static final int ic_camera = 0x7f0800a4;
        public static final int ic_camera_light = 0x7f0800a5;
        public static final int ic_capture_down = 0x7f0800a6;
        public static final int ic_capture_up = 0x7f0800a7;
        public static final int ic_directions = 0x7f0800ae;
        public static final int ic_flash = 0x7f0800b0;
        public static final int ic_google = 0x7f0800b3;
        public static final int ic_image_black = 0x7f0800b4;
        public static final int ic_rotate = 0x7f0800f5;
        public static final int ic_settings_black_18dp = 0x7f0800f8;
        public static final int ic_tracker_grey = 0x7f080100;
        public static final int ic_user_profile = 0x7f080101;
        public static final int icon_capture = 0x7f080103;
        public static final int icon_horizontal = 0x7f080105;
        public static final int icon_plus = 0x7f080106;
        public static final int icon_vertical = 0x7f080107;
        public static final int slider_background_fill = 0x7f080155;
        public static final int slider_fill = 0x7f080156;
        public static final int slider_progress = 0x7f080157;
        public static final int slider_thumb = 0x7f080158;

        private drawable() {}
    }

    public static final class id {
        public static final int btn_accept_image = 0x7f090067;
        public static final int btn_capture = 0x7f09006a;
        public static final int btn_flash = 0x7f09006e;
        public static final int btn_retake = 0x7f090080;
        public static final int btn_rotate_image = 0x7f090081;
        public static final int chk_skip = 0x7f090094;
        public static final int fld_input = 0x7f090128;
        public static final int fld_zoom = 0x7f090182;
        public static final int img_preview = 0x7f0901a5;
        public static final int layout_root = 0x7f0901b6;
        public static final int lbl_message = 0x7f09021a;
        public static final int lyt_camera_preview = 0x7f090269;
        public static final int lyt_capture = 0x7f09026a;
        public static final int lyt_capture_buttons = 0x7f09026b;
        public static final int lyt_image_preview = 0x7f09027a;
        public static final int lyt_zoom = 0x7f0902b8;

        private id() {}
    }

    public static final class layout {
        public static final int activity_camera = 0x7f0c001c;
        public static final int checkbox = 0x7f0c0029;
        public static final int dialog_list_item = 0x7f0c003a;
        public static final int input_dialog = 0x7f0c0049;

        private layout() {}
    }

    public static final class raw {
        public static final int camera = 0x7f100000;

        private raw() {}
    }

    public static final class string {
        public static final int button_accept = 0x7f11004e;
        public static final int button_auto = 0x7f11004f;
        public static final int button_camera = 0x7f110050;
        public static final int button_cancel = 0x7f110051;
        public static final int button_clear = 0x7f110052;
        public static final int button_confirm = 0x7f110053;
        public static final int button_done = 0x7f110054;
        public static final int button_gallery = 0x7f110055;
        public static final int button_off = 0x7f110056;
        public static final int button_ok = 0x7f110057;
        public static final int button_on = 0x7f110058;
        public static final int button_open_settings = 0x7f110059;
        public static final int button_remove = 0x7f11005a;
        public static final int button_retake = 0x7f11005b;
        public static final int button_retry = 0x7f11005c;
        public static final int button_skip = 0x7f11005e;
        public static final int button_use_mobile_data = 0x7f11005f;
        public static final int button_view = 0x7f110060;
        public static final int button_work_offline = 0x7f110061;
        public static final int default_content_description = 0x7f11006a;
        public static final int dev = 0x7f11006c;
        public static final int label_dont_show_again = 0x7f1100d1;
        public static final int message = 0x7f110103;
        public static final int message_camera_unavailable = 0x7f110104;
        public static final int message_connection = 0x7f110105;
        public static final int message_edit_highlight = 0x7f110106;
        public static final int message_enable_gps = 0x7f110107;
        public static final int message_enable_mobile_data = 0x7f110108;
        public static final int message_enable_wifi = 0x7f110109;
        public static final int message_entry = 0x7f11010a;
        public static final int message_invalid_selection = 0x7f11010b;
        public static final int message_overlaps = 0x7f11010c;
        public static final int preferences_allow_mobile_data = 0x7f1101d2;
        public static final int title_camera_unavailable = 0x7f11025c;
        public static final int title_confirm = 0x7f11025d;
        public static final int title_connection = 0x7f11025e;
        public static final int title_enable_gps = 0x7f11025f;
        public static final int title_enable_mobile_data = 0x7f110260;
        public static final int title_enable_wifi = 0x7f110261;

        private string() {}
    }

    public static final class styleable {
        public static final int DonutGraph[] = {
            0x7f040163, 0x7f040164
        };
        public static final int DonutGraph_donutInnerCircleRatio = 0;
        public static final int DonutGraph_donutSlicePadding = 1;
        public static final int RoundedRelativeLayout[] = {
            0x7f040138
        };
        public static final int RoundedRelativeLayout_corners = 0;

        private styleable() {}
    }
}
