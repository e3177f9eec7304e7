package com.example.myapplication;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_launcher = 0x7f060034;
        public static int qk_game_load01 = 0x7f0600cb;
        public static int qk_game_load02 = 0x7f0600cc;
        public static int qk_game_load03 = 0x7f0600cd;
        public static int qk_game_load04 = 0x7f0600ce;
        public static int qk_game_load05 = 0x7f0600cf;
        public static int qk_game_load06 = 0x7f0600d0;
        public static int qk_game_load07 = 0x7f0600d1;
        public static int qk_game_load08 = 0x7f0600d2;
        public static int qk_game_loadbg = 0x7f0600d3;
        public static int qk_game_loading = 0x7f0600d4;
        public static int splash_img_0 = 0x7f0600e4;

        private drawable() {}
    }

    public static final class id {
        public static int btn_exit = 0x7f07002a;
        public static int btn_login = 0x7f07002b;
        public static int btn_logout = 0x7f07002c;
        public static int btn_payForYou = 0x7f07002d;
        public static int btn_pay_1fen = 0x7f07002e;
        public static int btn_pay_1yuan = 0x7f07002f;
        public static int btn_uprole = 0x7f070030;
        public static int enterGoodsId = 0x7f070067;
        public static int qk_img_loading = 0x7f0701bd;
        public static int tv_userInfo = 0x7f070217;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f090008;
        public static int qk_game_view_loading = 0x7f09006f;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 0x7f0a0007;

        private string() {}
    }

    public static final class style {
        public static int qk_game_style_loading = 0x7f0b0013;

        private style() {}
    }
}
