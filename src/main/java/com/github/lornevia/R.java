package com.github.lornevia;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int dismiss_enabled = 2130969041;
        public static final int zoom_enabled = 2130969976;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int ScaleImageView_dismiss_enabled = 0;
        public static final int ScaleImageView_zoom_enabled = 1;
        public static final int[] ScaleImageView = {R.attr.dismiss_enabled, R.attr.zoom_enabled};

        private styleable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951673;

        private string() {
        }
    }
}
