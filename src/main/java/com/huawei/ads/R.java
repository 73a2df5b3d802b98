package com.huawei.ads;

public final class R {

	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int alpha = 2130968619;
		public static final int keylines = 2130968837;
		public static final int layout_anchor = 2130968849;
		public static final int layout_anchorGravity = 2130968850;
		public static final int layout_behavior = 2130968851;
		public static final int layout_dodgeInsetEdges = 2130968854;
		public static final int layout_insetEdge = 2130968859;
		public static final int layout_keyline = 2130968860;
		public static final int statusBarBackground = 2130969075;
	}

	public static final class color {
		private color() {
		}

		public static final int notification_action_color_filter = 2131100028;
		public static final int notification_icon_bg_color = 2131100029;
		public static final int notification_material_background_media_default_color = 2131100030;
		public static final int primary_text_default_material_dark = 2131100054;
		public static final int ripple_material_light = 2131100072;
		public static final int secondary_text_default_material_dark = 2131100114;
		public static final int secondary_text_default_material_light = 2131100115;
	}

	public static final class dimen {
		private dimen() {
		}

		public static final int notification_action_icon_size = 2131165558;
		public static final int notification_action_text_size = 2131165559;
		public static final int notification_big_circle_margin = 2131165560;
		public static final int notification_content_margin_start = 2131165561;
		public static final int notification_large_icon_height = 2131165562;
		public static final int notification_large_icon_width = 2131165563;
		public static final int notification_main_column_padding_top = 2131165564;
		public static final int notification_media_narrow_margin = 2131165565;
		public static final int notification_right_icon_size = 2131165566;
		public static final int notification_right_side_padding_top = 2131165567;
		public static final int notification_small_icon_background_padding = 2131165568;
		public static final int notification_small_icon_size_as_large = 2131165569;
		public static final int notification_subtext_size = 2131165570;
		public static final int notification_top_pad = 2131165571;
		public static final int notification_top_pad_large_text = 2131165572;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int notification_action_background = 2131231826;
		public static final int notification_bg = 2131231827;
		public static final int notification_bg_low = 2131231828;
		public static final int notification_bg_low_normal = 2131231829;
		public static final int notification_bg_low_pressed = 2131231830;
		public static final int notification_bg_normal = 2131231831;
		public static final int notification_bg_normal_pressed = 2131231832;
		public static final int notification_icon_background = 2131231833;
		public static final int notification_template_icon_bg = 2131231834;
		public static final int notification_template_icon_low_bg = 2131231835;
		public static final int notification_tile_bg = 2131231836;
		public static final int notify_panel_notification_icon_bg = 2131231837;
	}

	public static final class id {
		private id() {
		}

		public static final int action0 = 2131296311;
		public static final int action_container = 2131296319;
		public static final int action_divider = 2131296321;
		public static final int action_image = 2131296322;
		public static final int action_text = 2131296328;
		public static final int actions = 2131296330;
		public static final int bottom = 2131296440;
		public static final int cancel_action = 2131296493;
		public static final int chronometer = 2131296534;
		public static final int end = 2131296663;
		public static final int end_padder = 2131296664;
		public static final int icon = 2131296879;
		public static final int icon_group = 2131296880;
		public static final int info = 2131297084;
		public static final int left = 2131297411;
		public static final int line1 = 2131297438;
		public static final int line3 = 2131297440;
		public static final int media_actions = 2131298112;
		public static final int none = 2131298173;
		public static final int normal = 2131298174;
		public static final int notification_background = 2131298176;
		public static final int notification_main_column = 2131298177;
		public static final int notification_main_column_container = 2131298178;
		public static final int right = 2131298367;
		public static final int right_icon = 2131298375;
		public static final int right_side = 2131298391;
		public static final int start = 2131298801;
		public static final int status_bar_latest_event_content = 2131298803;
		public static final int text = 2131298852;
		public static final int text2 = 2131298859;
		public static final int time = 2131298890;
		public static final int title = 2131298900;
		public static final int top = 2131298915;
	}

	public static final class integer {
		private integer() {
		}

		public static final int cancel_button_image_alpha = 2131361796;
		public static final int status_bar_notification_info_maxnum = 2131361800;
	}

	public static final class layout {
		private layout() {
		}

		public static final int notification_action = 2131427942;
		public static final int notification_action_tombstone = 2131427943;
		public static final int notification_media_action = 2131427944;
		public static final int notification_media_cancel_action = 2131427945;
		public static final int notification_template_big_media = 2131427946;
		public static final int notification_template_big_media_custom = 2131427947;
		public static final int notification_template_big_media_narrow = 2131427948;
		public static final int notification_template_big_media_narrow_custom = 2131427949;
		public static final int notification_template_custom_big = 2131427950;
		public static final int notification_template_icon_group = 2131427951;
		public static final int notification_template_lines_media = 2131427952;
		public static final int notification_template_media = 2131427953;
		public static final int notification_template_media_custom = 2131427954;
		public static final int notification_template_part_chronometer = 2131427955;
		public static final int notification_template_part_time = 2131427956;
	}

	public static final class string {
		private string() {
		}

		public static final int status_bar_notification_info_overflow = 2131558993;
		public static final int identifier_hiad_str_2 = 2131558638;
		public static final int identifier_hiad_str_3 = 2131558639;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] ColorStateListItem = {16843173, 16843551, 2130968619};
		public static final int ColorStateListItem_android_color = 0;
		public static final int ColorStateListItem_android_alpha = 1;
		public static final int ColorStateListItem_alpha = 2;

		public static final int[] CoordinatorLayout = {2130968837, 2130969075};
		public static final int CoordinatorLayout_keylines = 0;
		public static final int CoordinatorLayout_statusBarBackground = 1;

		public static final int[] CoordinatorLayout_Layout = {16842931, 2130968849, 2130968850, 2130968851, 2130968854, 2130968859, 2130968860};
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
		public static final int CoordinatorLayout_Layout_layout_anchor = 1;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
		public static final int CoordinatorLayout_Layout_layout_behavior = 3;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
		public static final int CoordinatorLayout_Layout_layout_keyline = 6;
	}
}
