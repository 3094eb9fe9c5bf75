package cn.tordarel.baselibrary;

/** Application-specific resources. */
public final class R {

    public static final class color {
        public static final int black = 0x7f060026;
        public static final int blue = 0x7f060036;
        public static final int darkgrey = 0x7f060060;
        public static final int grey = 0x7f0600aa;
        public static final int lightgrey = 0x7f0600b7;
        public static final int lightransparent = 0x7f0600b8;
        public static final int navpage = 0x7f060117;
        public static final int semitransparent = 0x7f060132;
        public static final int theme_background = 0x7f060159;
        public static final int theme_highlight = 0x7f06015b;
        public static final int theme_highlight_alpha_e6 = 0x7f06015c;
        public static final int theme_highlight_dark = 0x7f06015d;
        public static final int toasterro = 0x7f06015f;
        public static final int transparent = 0x7f060162;
        public static final int white = 0x7f060163;

        private color() {}
    }
}
