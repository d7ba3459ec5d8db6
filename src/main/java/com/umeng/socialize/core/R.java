package com.umeng.socialize.core;

public final class R {

	private R() {

	}

	public static final class drawable {
		private drawable() {
		}

		public static final int umeng_socialize_share_music = 2131166497;

		public static final int umeng_socialize_share_web = 2131166499;

		public static final int umeng_socialize_share_video = 2131166498;

		public static final int umeng_socialize_delete = 2131166490;

		public static final int umeng_socialize_more = 2131166494;

		public static final int umeng_socialize_copy = 2131166488;

		public static final int umeng_socialize_copyurl = 2131166489;

		public static final int umeng_socialize_back_icon = 2131166486;

		public static final int umeng_socialize_btn_bg = 2131166487;

		public static final int umeng_socialize_menu_default = 2131166493;

		public static final int umeng_socialize_edit_bg = 2131166491;
	}

	public static final class layout {
		private layout() {
		}

		public static final int umeng_socialize_oauth_dialog = 2131493632;

		public static final int socialize_share_menu_item = 2131493421;

		public static final int umeng_socialize_share = 2131493633;
	}

	public static final class style {
		private style() {
		}

		public static final int Theme_UMDefault = 2131821065;

		public static final int umeng_socialize_popup_dialog = 2131821384;

	}

	public static final class string {
		private string() {
		}

		public static final int umeng_socialize_sharetolinkin = 2131755512;

		public static final int umeng_socialize_sharetodouban = 2131755511;

		public static final int umeng_socialize_sharetorenren = 2131755513;

		public static final int umeng_socialize_sharetosina = 2131755514;

		public static final int umeng_socialize_sharetotencent = 2131755515;

		public static final int umeng_socialize_sharetotwitter = 2131755516;

	}

	public static final class id {
		private id() {
		}

		public static final int umeng_socialize_titlebar = 2131299146;

		public static final int socialize_image_view = 2131298311;

		public static final int socialize_text_view = 2131298312;

		public static final int umeng_back = 2131299135;

		public static final int umeng_del = 2131299136;

		public static final int umeng_image_edge = 2131299137;

		public static final int progress_bar_parent = 2131298144;

		public static final int umeng_share_btn = 2131299138;

		public static final int root = 2131298195;

		public static final int umeng_share_icon = 2131299139;

		public static final int umeng_socialize_follow = 2131299140;

		public static final int umeng_socialize_follow_check = 2131299141;

		public static final int umeng_socialize_share_word_num = 2131299145;

		public static final int umeng_socialize_share_bottom_area = 2131299142;

		public static final int umeng_socialize_share_edittext = 2131299143;

		public static final int umeng_socialize_share_titlebar = 2131299144;

		public static final int umeng_title = 2131299147;

		public static final int umeng_web_title = 2131299148;

		public static final int webView = 2131299214;

	}

}
