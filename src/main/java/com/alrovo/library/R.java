package com.alrovo.library;

public final class R {
    public static final class styleable {
        public static final int[] RecyclerView = { 16842948, 16842993, 2130772364, 2130772365, 2130772366, 2130772367 };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] StickNavLayout;
        public static final int StickNavLayout_isStickNav = 0;
        public static final int StickNavLayout_stickOffset = 1;

        static {
            StickNavLayout = new int[] { 2130772418, 2130772419 };
        }
    }

    public static final class string {
        public static final int app_name = 2131296657;
    }

    public static final class id {
        public static final int id_stickynavlayout_indicator = 2131755018;
        public static final int id_stickynavlayout_innerscrollview = 2131755019;
        public static final int id_stickynavlayout_topview = 2131755020;
        public static final int id_stickynavlayout_viewpager = 2131755021;
        public static final int item_touch_helper_previous_elevation = 2131755022;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361941;
    }

    public static final class attr {
        public static final int isStickNav = 2130772418;
        public static final int layoutManager = 2130772364;
        public static final int reverseLayout = 2130772366;
        public static final int spanCount = 2130772365;
        public static final int stackFromEnd = 2130772367;
        public static final int stickOffset = 2130772419;
    }
}
