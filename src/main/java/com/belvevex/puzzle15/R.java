package com.belvevex.puzzle15;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class array {
        public static final int pref_theme_entries=0x7f060000;
        public static final int pref_theme_entriesValue=0x7f060001;
    }
    public static final class attr {
        /**  Indicates the AdMob format the ad should be (for example, BANNER).
         <p>One of the following values: BANNER, FULL_BANNER, LEADERBOARD, MEDIUM_RECTANGLE,
         SMART_BANNER, WIDE_SKYSCRAPER.
         An ad with WIDE_SKYSCRAPER format has a size of 160x600. An ad with MEDIUM_RECTANGLE format has
         a size of 300x250. An ad that has a SMART_BANNER format automatically changes its size to fill the
         width of the parent container.
         */
        public static final int adSize=0x7f010001;
        /**  Indicates one or more specific AdMob ad formats to allow.<p>Set multiple ad formats by using a comma-separated list of type constants.
         For example, "BANNER, MEDIUM_RECTANGLE".
         */
        public static final int adSizes=0x7f010002;
        /**  Indicates the AdMob ad unit ID for the ad. It should start with a prefix "ca-app-pub-" and look like an ad unit ID: a0b1c2d3e4f5g6h7i8j9
         */
        public static final int adUnitId=0x7f010003;
        /**  Specifies a font to use when displaying the view. Font paths should start from the assets folder.
         For example, if the font is in assets/fonts/font.ttf, simply supply "fonts/font.ttf" to this attribute.
         <p>Compatible with API 8 and above.
         */
        public static final int fontPath=0x7f010000;
        public static final int cameraBearing=0x7f010007;
        public static final int cameraTargetLat=0x7f010008;
        public static final int cameraTargetLng=0x7f010009;
        public static final int cameraTilt=0x7f01000a;
        public static final int cameraZoom=0x7f01000b;
        public static final int mapType=0x7f010006;
        public static final int uiCompass=0x7f01000c;
        public static final int uiRotateGestures=0x7f01000d;
        public static final int uiScrollGestures=0x7f01000e;
        public static final int uiTiltGestures=0x7f01000f;
        public static final int uiZoomControls=0x7f010010;
        public static final int uiZoomGestures=0x7f010011;
        public static final int useViewLifecycle=0x7f010012;
        public static final int zOrderOnTop=0x7f010013;
        /**  Set the theme of the display buttons (continue, save, etc.) and their padding so it works best on varying devices.
 */
        public static final int metaButtonBarButtonStyle=0x7f010005;
        /**  Set the theme of the button bar layout so it works best on varying devices.
 */
        public static final int metaButtonBarStyle=0x7f010004;
    }
    public static final class color {
        public static final int black_overlay=0x7f070000;
        public static final int common_action_bar_splitter=0x7f070001;
        public static final int common_signin_btn_dark_text_default=0x7f070002;
        public static final int common_signin_btn_dark_text_disabled=0x7f070003;
        public static final int common_signin_btn_dark_text_focused=0x7f070004;
        public static final int common_signin_btn_dark_text_pressed=0x7f070005;
        public static final int common_signin_btn_default_background=0x7f070006;
        public static final int common_signin_btn_light_text_default=0x7f070007;
        public static final int common_signin_btn_light_text_disabled=0x7f070008;
        public static final int common_signin_btn_light_text_focused=0x7f070009;
        public static final int common_signin_btn_light_text_pressed=0x7f07000a;
        public static final int common_signin_btn_text_dark=0x7f07000b;
        public static final int common_signin_btn_text_light=0x7f07000c;
    }
    public static final class dimen {
        /** Default screen margins, per the Android Design guidelines.
         */
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int background_repeatable=0x7f020000;
        public static final int common_signin_btn_icon_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020003;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020004;
        public static final int common_signin_btn_icon_disabled_light=0x7f020005;
        public static final int common_signin_btn_icon_focus_dark=0x7f020006;
        public static final int common_signin_btn_icon_focus_light=0x7f020007;
        public static final int common_signin_btn_icon_light=0x7f020008;
        public static final int common_signin_btn_icon_normal_dark=0x7f020009;
        public static final int common_signin_btn_icon_normal_light=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000b;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000c;
        public static final int common_signin_btn_text_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000f;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020010;
        public static final int common_signin_btn_text_disabled_light=0x7f020011;
        public static final int common_signin_btn_text_focus_dark=0x7f020012;
        public static final int common_signin_btn_text_focus_light=0x7f020013;
        public static final int common_signin_btn_text_light=0x7f020014;
        public static final int common_signin_btn_text_normal_dark=0x7f020015;
        public static final int common_signin_btn_text_normal_light=0x7f020016;
        public static final int common_signin_btn_text_pressed_dark=0x7f020017;
        public static final int common_signin_btn_text_pressed_light=0x7f020018;
        public static final int ic_launcher=0x7f020019;
        public static final int ic_plusone_medium_off_client=0x7f02001a;
        public static final int ic_plusone_small_off_client=0x7f02001b;
        public static final int ic_plusone_standard_off_client=0x7f02001c;
        public static final int ic_plusone_tall_off_client=0x7f02001d;
        public static final int texture0201=0x7f02001e;
    }
    public static final class id {
        public static final int hybrid=0x7f0b0000;
        public static final int bodyHelp=0x7f0b000a;
        public static final int credits=0x7f0b000e;
        public static final int game_layout=0x7f0b000f;
        public static final int game_rendersurfaceview=0x7f0b0010;
        public static final int none=0x7f0b0001;
        public static final int musicCredits=0x7f0b000c;
        public static final int normal=0x7f0b0002;
        public static final int satellite=0x7f0b0003;
        public static final int scroll=0x7f0b0005;
        public static final int terrain=0x7f0b0004;
        public static final int textView0=0x7f0b0007;
        public static final int textView1=0x7f0b0009;
        public static final int textView2=0x7f0b000b;
        public static final int textView3=0x7f0b000d;
        public static final int titleHelp=0x7f0b0008;
        public static final int helpLayout=0x7f0b0006;
        public static final int adView=0x7f0b0011;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int activity_help=0x7f040000;
        public static final int game_layout=0x7f040001;
        public static final int preference_layout=0x7f040002;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class string {
        public static final int app_id=0x7f0a0000;
        public static final int app_name=0x7f0a0001;
        public static final int auth_client_needs_enabling_title=0x7f0a0002;
        public static final int auth_client_needs_installation_title=0x7f0a0003;
        public static final int auth_client_needs_update_title=0x7f0a0004;
        public static final int auth_client_play_services_err_notification_msg=0x7f0a0005;
        public static final int auth_client_requested_by_msg=0x7f0a0006;
        public static final int auth_client_using_bad_version_title=0x7f0a0007;
        public static final int common_google_play_services_enable_button=0x7f0a0008;
        public static final int common_google_play_services_enable_text=0x7f0a0009;
        public static final int common_google_play_services_enable_title=0x7f0a000a;
        public static final int common_google_play_services_install_button=0x7f0a000b;
        public static final int common_google_play_services_install_text_phone=0x7f0a000c;
        public static final int common_google_play_services_install_text_tablet=0x7f0a000d;
        public static final int common_google_play_services_install_title=0x7f0a000e;
        public static final int common_google_play_services_invalid_account_text=0x7f0a000f;
        public static final int common_google_play_services_invalid_account_title=0x7f0a0010;
        public static final int common_google_play_services_network_error_text=0x7f0a0011;
        public static final int common_google_play_services_network_error_title=0x7f0a0012;
        public static final int common_google_play_services_unknown_issue=0x7f0a0013;
        public static final int common_google_play_services_unsupported_date_text=0x7f0a0014;
        public static final int common_google_play_services_unsupported_text=0x7f0a0015;
        public static final int common_google_play_services_unsupported_title=0x7f0a0016;
        public static final int common_google_play_services_update_button=0x7f0a0017;
        public static final int common_google_play_services_update_text=0x7f0a0018;
        public static final int common_google_play_services_update_title=0x7f0a0019;
        public static final int common_signin_button_text=0x7f0a001a;
        public static final int common_signin_button_text_long=0x7f0a001b;
        public static final int gamehelper_app_misconfigured=0x7f0a001c;
        public static final int gamehelper_license_failed=0x7f0a001d;
        public static final int gamehelper_sign_in_failed=0x7f0a001e;
        public static final int gamehelper_unknown_error=0x7f0a001f;
        public static final int help=0x7f0a0020;
        public static final int id_moves_number=0x7f0a0021;
        public static final int id_risultato_100_moves=0x7f0a0022;
        public static final int id_risultato_120s=0x7f0a0023;
        public static final int id_risultato_150_moves=0x7f0a0024;
        public static final int id_risultato_200_moves=0x7f0a0025;
        public static final int id_risultato_30s=0x7f0a0026;
        public static final int id_risultato_50_moves=0x7f0a0027;
        public static final int id_risultato_60s=0x7f0a0028;
        public static final int id_risultato_90s=0x7f0a0029;
        public static final int id_time=0x7f0a002a;
        public static final int inmobiId=0x7f0a002b;
        public static final int location_client_powered_by_google=0x7f0a002c;
        public static final int mmediaId=0x7f0a002d;
        public static final int music_credits=0x7f0a002e;
        public static final int pref_music_key=0x7f0a002f;
        public static final int pref_music_summary=0x7f0a0030;
        public static final int pref_music_title=0x7f0a0031;
        public static final int pref_sound_key=0x7f0a0032;
        public static final int pref_sound_summary=0x7f0a0033;
        public static final int pref_sound_title=0x7f0a0034;
        public static final int pref_theme_key=0x7f0a0035;
        public static final int pref_theme_summary=0x7f0a0036;
        public static final int pref_theme_title=0x7f0a0037;
        public static final int text_not_connected=0x7f0a0038;
        public static final int text_winner=0x7f0a0039;
        public static final int try_colorsfall=0x7f0a003a;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.belvevex.puzzle15:adSize}</code></td><td>.</td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.belvevex.puzzle15:adSizes}</code></td><td>.</td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.belvevex.puzzle15:adUnitId}</code></td><td>.</td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010001, 0x7f010002, 0x7f010003
        };
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.


          <p>Must be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          <tr><td><code>BANNER</code></td><td>0</td><td>Mobile Marketing Association (MMA) banner ad size (320x50 density-independent
                             pixels).</td></tr>
          <tr><td><code>FULL_BANNER</code></td><td>1</td><td>Interactive Advertising Bureau (IAB) full banner ad size (468x60 density-independent
                             pixels).</td></tr>
          <tr><td><code>LEADERBOARD</code></td><td>2</td><td>Interactive Advertising Bureau (IAB) leaderboard ad size (728x90 density-independent
                             pixels).</td></tr>
          <tr><td><code>MEDIUM_RECTANGLE</code></td><td>3</td><td>Interactive Advertising Bureau (IAB) medium rectangle ad size (300x250 density-independent
                             pixels).</td></tr>
          <tr><td><code>SMART_BANNER</code></td><td>4</td><td>A dynamically sized banner that is full-width and auto-height.</td></tr>
          <tr><td><code>WIDE_SKYSCRAPER</code></td><td>5</td><td>Interactive Advertising Bureau (IAB) wide skyscraper ad size (160x600 density-independent
                             pixels).</td></tr>
          </table>

          @attr name com.belvevex.puzzle15:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.belvevex.puzzle15:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.belvevex.puzzle15:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a ButtonBarContainerTheme.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_metaButtonBarButtonStyle com.belvevex.puzzle15:metaButtonBarButtonStyle}</code></td><td>
           Set the theme of the display buttons (continue, save, etc.) and their padding so it works best on varying devices.</td></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_metaButtonBarStyle com.belvevex.puzzle15:metaButtonBarStyle}</code></td><td>
           Set the theme of the button bar layout so it works best on varying devices.</td></tr>
           </table>
           @see #ButtonBarContainerTheme_metaButtonBarButtonStyle
           @see #ButtonBarContainerTheme_metaButtonBarStyle
         */
        public static final int[] ButtonBarContainerTheme = {
            0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#metaButtonBarButtonStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.


          <p>Must be a style resource reference containing a value.
          @attr name com.belvevex.puzzle15:metaButtonBarButtonStyle
        */
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#metaButtonBarStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.

          <p>Must be a style resource reference containing a value.
          @attr name com.belvevex.puzzle15:metaButtonBarStyle
        */
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
        /** Attributes that can be used with a MapAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.belvevex.puzzle15:cameraBearing}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.belvevex.puzzle15:cameraTargetLat}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.belvevex.puzzle15:cameraTargetLng}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.belvevex.puzzle15:cameraTilt}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.belvevex.puzzle15:cameraZoom}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.belvevex.puzzle15:mapType}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.belvevex.puzzle15:uiCompass}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.belvevex.puzzle15:uiRotateGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.belvevex.puzzle15:uiScrollGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.belvevex.puzzle15:uiTiltGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.belvevex.puzzle15:uiZoomControls}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.belvevex.puzzle15:uiZoomGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.belvevex.puzzle15:useViewLifecycle}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.belvevex.puzzle15:zOrderOnTop}</code></td><td></td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
            0x7f010012, 0x7f010013
        };
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.belvevex.puzzle15:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.belvevex.puzzle15:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.belvevex.puzzle15:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.belvevex.puzzle15:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.belvevex.puzzle15:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.belvevex.puzzle15:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.belvevex.puzzle15:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.belvevex.puzzle15:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.belvevex.puzzle15:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.belvevex.puzzle15:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.belvevex.puzzle15:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.belvevex.puzzle15:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.belvevex.puzzle15:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link com.belvevex.puzzle15.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.belvevex.puzzle15:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
    };
    public static final class xml {
        public static final int preferences=0x7f050000;
    }
}
