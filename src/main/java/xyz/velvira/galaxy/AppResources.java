/*
 * Holds integer constants grouped into nested classes named color, drawable, mipmap, string, style
 * and xml, which code reads by group and name, for example AppResources.string.project_id. The
 * fields are public and static but not final, so their values can be reassigned at run time.
 */
package xyz.velvira.galaxy;

/**
 * The private constructors here and in each nested group leave the static fields as the only
 * usable members.
 */
public final class AppResources {

    private AppResources() {

    }

    public static final class color {

        private color() {

        }

        public static int ic_launcher_background = 2131099717;
    }

    public static final class drawable {

        private drawable() {

        }

        public static int ic_stat_name = 2131230838;

        public static int launch_background = 2131230839;
    }

    public static final class mipmap {

        private mipmap() {

        }

        public static int ic_launcher = 2131558400;

        public static int ic_launcher_foreground = 2131558401;

        public static int ic_launcher_round = 2131558402;
    }

    public static final class string {

        private string() {

        }

        public static int firebase_database_url = 2131689542;

        public static int gcm_defaultSenderId = 2131689543;

        public static int google_api_key = 2131689547;

        public static int google_app_id = 2131689548;

        public static int google_crash_reporting_api_key = 2131689549;

        public static int google_storage_bucket = 2131689550;

        public static int project_id = 2131689553;
    }

    public static final class style {

        private style() {

        }

        public static int LaunchTheme = 2131755170;

        public static int NormalTheme = 2131755171;
    }

    public static final class xml {

        private xml() {

        }

        public static int file_paths = 2131886080;
    }
}
