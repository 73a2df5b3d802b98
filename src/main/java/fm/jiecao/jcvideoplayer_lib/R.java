package fm.jiecao.jcvideoplayer_lib;

public final class R {
    private R() {}

    public static final class id {
        public static final int back = 0x7f090099;
        public static final int bottom_progressbar = 0x7f0900bd;
        public static final int cover = 0x7f090144;
        public static final int current = 0x7f09014c;
        public static final int fullscreen = 0x7f090223;
        public static final int layout_bottom = 0x7f090460;
        public static final int layout_top = 0x7f090476;
        public static final int loading = 0x7f0906e0;
        public static final int progress = 0x7f0907d0;
        public static final int start = 0x7f0909f1;
        public static final int surfaceView = 0x7f0909ff;
        public static final int surface_container = 0x7f090a00;
        public static final int thumb = 0x7f090a48;
        public static final int title = 0x7f090a54;
        public static final int total = 0x7f090a69;

        private id() {}
    }

    public static final class drawable {
        public static final int jc_back = 0x7f0802fe;
        public static final int jc_click_error_selector = 0x7f0802ff;
        public static final int jc_click_pause_selector = 0x7f080300;
        public static final int jc_click_play_selector = 0x7f080301;
        public static final int jc_enlarge = 0x7f080302;
        public static final int jc_error_normal = 0x7f080303;
        public static final int jc_error_pressed = 0x7f080304;
        public static final int jc_loading = 0x7f080305;
        public static final int jc_loading_bg = 0x7f080306;
        public static final int jc_pause_normal = 0x7f080307;
        public static final int jc_pause_pressed = 0x7f080308;
        public static final int jc_play_normal = 0x7f080309;
        public static final int jc_play_pressed = 0x7f08030a;
        public static final int jc_progress = 0x7f08030b;
        public static final int jc_seek_progress = 0x7f08030c;
        public static final int jc_seek_thumb = 0x7f08030d;
        public static final int jc_seek_thumb_normal = 0x7f08030e;
        public static final int jc_seek_thumb_pressed = 0x7f08030f;
        public static final int jc_shrink = 0x7f080310;
        public static final int jc_title_bg = 0x7f080311;
        public static final int my_jc_seek_thumb = 0x7f080432;

        private drawable() {}
    }

    public static final class layout {
        public static final int jc_layout_base = 0x7f0b01ae;
        public static final int jc_layout_standard = 0x7f0b01af;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0d0047;

        private string() {}
    }
}
