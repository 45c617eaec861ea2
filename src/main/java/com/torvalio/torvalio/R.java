package com.torvalio.torvalio;

public final class R {
    private R() {}

    public static final class bool {
        private bool() {}

        public static int enableNotification = 2130968578;
        public static int enableSiteSettingsShortcut = 2130968579;
    }

    public static final class color {
        private color() {}

        public static int backgroundColor = 2131034141;
        public static int black = 2131034146;
        public static int colorAccent = 2131034165;
        public static int colorAccentDarker = 2131034166;
        public static int colorAccentLighter = 2131034167;
        public static int colorPrimary = 2131034168;
        public static int colorPrimaryDark = 2131034169;
        public static int disabledButtonColor = 2131034223;
        public static int grey = 2131034228;
        public static int ic_better_logo_background = 2131034231;
        public static int ic_torvalio_logo_background = 2131034232;
        public static int ic_torvalio_logo_thick_background = 2131034233;
        public static int navigationColor = 2131034888;
        public static int navigationColorDark = 2131034889;
        public static int navigationDividerColor = 2131034890;
        public static int navigationDividerColorDark = 2131034891;
        public static int transparent = 2131034917;
        public static int white = 2131034918;
    }

    public static final class drawable {
        private drawable() {}

        public static int torvalio_small_blue = 2131165332;
        public static int ic_coursiclelogo = 2131165349;
        public static int icon = 2131165360;
        public static int splash = 2131165434;
    }

    public static final class integer {
        private integer() {}

        public static int splashScreenFadeOutDuration = 2131296324;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_background = 2131558401;
        public static int ic_launcher_foreground = 2131558402;
        public static int ic_launcher_monochrome = 2131558403;
    }

    public static final class raw {
        private raw() {}

        public static int web_app_manifest = 2131689475;
    }

    public static final class string {
        private string() {}

        public static int appName = 2131755036;
        public static int app_name = 2131755037;
        public static int asset_statements = 2131755039;
        public static int default_web_client_id = 2131755076;
        public static int fallbackType = 2131755082;
        public static int firebase_database_url = 2131755087;
        public static int fullScopeUrl = 2131755088;
        public static int gcm_defaultSenderId = 2131755089;
        public static int generatorApp = 2131755090;
        public static int google_api_key = 2131755091;
        public static int google_app_id = 2131755092;
        public static int google_crash_reporting_api_key = 2131755093;
        public static int google_storage_bucket = 2131755094;
        public static int hostName = 2131755096;
        public static int launchUrl = 2131755099;
        public static int launcherName = 2131755100;
        public static int network_connection_toast = 2131755203;
        public static int notification_channel = 2131755205;
        public static int notification_channel_name = 2131755206;
        public static int orientation = 2131755207;
        public static int project_id = 2131755213;
        public static int providerAuthority = 2131755214;
        public static int webManifestUrl = 2131755223;
    }

    public static final class style {
        private style() {}

        public static int AppBottomSheetDialogTheme = 2131820555;
        public static int AppTheme = 2131820556;
        public static int BottomSheetRoundedCorners = 2131820833;
        public static int MenuItemTextAppearance = 2131820857;
        public static int Theme_NoDisplay = 2131821181;
        public static int ToolBar = 2131821296;
    }

    public static final class xml {
        private xml() {}

        public static int filepaths = 2131951617;
    }
}
