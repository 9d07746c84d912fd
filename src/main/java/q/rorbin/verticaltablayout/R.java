package q.rorbin.verticaltablayout;

public final class R {
    public static final class attr {
        public static final int indicator_color = 2130772459;
        public static final int indicator_corners = 2130772460;
        public static final int indicator_gravity = 2130772461;
        public static final int indicator_width = 2130772206;
        public static final int tab_height = 2130772464;
        public static final int tab_margin = 2130772462;
        public static final int tab_mode = 2130772463;
    }

    public static final class color {
        public static final int colorAccent = 2131689496;
        public static final int colorPrimary = 2131689497;
        public static final int colorPrimaryDark = 2131689498;
    }

    public static final class drawable {
        public static final int man_01_none = 2130837624;
        public static final int man_01_pressed = 2130837625;
        public static final int man_02_none = 2130837626;
        public static final int man_02_pressed = 2130837627;
        public static final int man_03_none = 2130837628;
        public static final int man_03_pressed = 2130837629;
        public static final int man_04_none = 2130837630;
        public static final int man_04_pressed = 2130837631;
    }

    public static final class id {
        public static final int fill = 2131755117;
        public static final int fixed = 2131755127;
        public static final int left = 2131755109;
        public static final int right = 2131755110;
        public static final int scrollable = 2131755128;
    }

    public static final class layout {
        public static final int item_qtabview = 2130968667;
    }

    public static final class string {
        public static final int app_name = 2131296483;
    }

    public static final class styleable {
        public static final int[] VerticalTabLayout = {attr.indicator_width, attr.indicator_color, attr.indicator_corners, attr.indicator_gravity, attr.tab_margin, attr.tab_mode, attr.tab_height};
        public static final int VerticalTabLayout_indicator_color = 1;
        public static final int VerticalTabLayout_indicator_corners = 2;
        public static final int VerticalTabLayout_indicator_gravity = 3;
        public static final int VerticalTabLayout_indicator_width = 0;
        public static final int VerticalTabLayout_tab_height = 6;
        public static final int VerticalTabLayout_tab_margin = 4;
        public static final int VerticalTabLayout_tab_mode = 5;
    }
}
