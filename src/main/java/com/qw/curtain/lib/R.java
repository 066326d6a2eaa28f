package com.qw.curtain.lib;

public final class R {
    public static final class anim {
        public static final int alpha_in = 2130771982;
        public static final int alpha_out = 2130771983;

        private anim() {}
    }

    public static final class string {
        public static final int app_name = 2131755042;

        private string() {}
    }

    public static final class style {
        public static final int TransparentDialog = 2131820955;
        public static final int dialogWindowAnim = 2131821086;

        private style() {}
    }
}
