/*
 * Holds a flat table of int identifiers, one per named field, with no methods and no instance
 * state. The values rise by one in declaration order, from 2131296256 at the first field to
 * 2131296804 at the last, so no two fields share a value. There are two kinds of field. Some get a
 * value on their own line and are compile-time constants. The blank finals get theirs from the
 * static block at the end of the class. Callers need to know which kind they use: only the
 * constants can serve as switch case labels, and only they are inlined into the code that reads
 * them.
 */
package app.databinding;

/**
 * Being final, the class cannot be subclassed, so these fields are always reached through this
 * class name. It declares no constructor, so the default one exists. Nothing here needs an
 * instance, since every field is static.
 */
public final class ViewIds {
    /**
     * ALT holds the lowest value of the run. It is a constant variable, so a class that reads
     * ViewIds.ALT carries 2131296256 in its own code. Changing the value here has no effect on
     * that class until it is compiled again.
     */
    public static final int ALT = 2131296256;
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int CTRL = 2131296259;
    public static final int FUNCTION = 2131296260;
    public static final int META = 2131296261;
    public static final int SHIFT = 2131296262;
    public static final int SYM = 2131296263;
    public static final int TOP_END = 2131296264;
    public static final int TOP_START = 2131296265;
    /**
     * This blank final has no initializer. Its value, 2131296266, arrives only when the static
     * block runs, and it sits between TOP_START at 2131296265 and the next field at 2131296267.
     * Unlike its constant neighbours, it cannot be a case label: case ViewIds.acceptTermsText
     * fails to compile inside a switch, while case ViewIds.TOP_START is accepted.
     */
    public static final int acceptTermsText;
    public static final int accessibility_action_clickable_span = 2131296267;
    /**
     * The accessibility_custom_action_ values follow the character order of the names, not the
     * numeric suffix. So _1 is 2131296269, _10 is 2131296270, and _2 only comes at 2131296280.
     * Adding n to the value of _0 therefore reaches the field with suffix n only for n of 0 or 1;
     * for n = 2 it gives 2131296270, which belongs to _10.
     */
    public static final int accessibility_custom_action_0 = 2131296268;
    public static final int accessibility_custom_action_1 = 2131296269;
    public static final int accessibility_custom_action_10 = 2131296270;
    public static final int accessibility_custom_action_11 = 2131296271;
    public static final int accessibility_custom_action_12 = 2131296272;
    public static final int accessibility_custom_action_13 = 2131296273;
    public static final int accessibility_custom_action_14 = 2131296274;
    public static final int accessibility_custom_action_15 = 2131296275;
    public static final int accessibility_custom_action_16 = 2131296276;
    public static final int accessibility_custom_action_17 = 2131296277;
    public static final int accessibility_custom_action_18 = 2131296278;
    public static final int accessibility_custom_action_19 = 2131296279;
    public static final int accessibility_custom_action_2 = 2131296280;
    public static final int accessibility_custom_action_20 = 2131296281;
    public static final int accessibility_custom_action_21 = 2131296282;
    public static final int accessibility_custom_action_22 = 2131296283;
    public static final int accessibility_custom_action_23 = 2131296284;
    public static final int accessibility_custom_action_24 = 2131296285;
    public static final int accessibility_custom_action_25 = 2131296286;
    public static final int accessibility_custom_action_26 = 2131296287;
    public static final int accessibility_custom_action_27 = 2131296288;
    public static final int accessibility_custom_action_28 = 2131296289;
    public static final int accessibility_custom_action_29 = 2131296290;
    public static final int accessibility_custom_action_3 = 2131296291;
    public static final int accessibility_custom_action_30 = 2131296292;
    public static final int accessibility_custom_action_31 = 2131296293;
    public static final int accessibility_custom_action_4 = 2131296294;
    public static final int accessibility_custom_action_5 = 2131296295;
    public static final int accessibility_custom_action_6 = 2131296296;
    public static final int accessibility_custom_action_7 = 2131296297;
    public static final int accessibility_custom_action_8 = 2131296298;
    public static final int accessibility_custom_action_9 = 2131296299;
    /**
     * action0 takes 2131296300, one below action_bar, since '0' comes before '_' in character
     * order. The fields from here to actions are all constants.
     */
    public static final int action0 = 2131296300;
    public static final int action_bar = 2131296301;
    public static final int action_bar_activity_content = 2131296302;
    public static final int action_bar_container = 2131296303;
    public static final int action_bar_root = 2131296304;
    public static final int action_bar_spinner = 2131296305;
    public static final int action_bar_subtitle = 2131296306;
    public static final int action_bar_title = 2131296307;
    public static final int action_container = 2131296308;
    public static final int action_context_bar = 2131296309;
    public static final int action_divider = 2131296310;
    public static final int action_image = 2131296311;
    public static final int action_menu_divider = 2131296312;
    public static final int action_menu_presenter = 2131296313;
    public static final int action_mode_bar = 2131296314;
    public static final int action_mode_bar_stub = 2131296315;
    public static final int action_mode_close_button = 2131296316;
    public static final int action_text = 2131296317;
    public static final int actions = 2131296318;
    /**
     * activateFreeCup is a blank final that reads 2131296319 once the static block has run.
     * Reading it from another class makes the JVM initialize ViewIds first. Reading a constant
     * such as action_text does not, because its value is already copied into the reader.
     */
    public static final int activateFreeCup;
    public static final int activity_chooser_view_content = 2131296320;
    public static final int add = 2131296321;
    public static final int address = 2131296322;
    public static final int adjust_height = 2131296323;
    public static final int adjust_width = 2131296324;
    public static final int alertTitle = 2131296325;
    public static final int all = 2131296326;
    public static final int all_format = 2131296327;
    /**
     * alreadyRegistered is assigned 2131296328 in the static block, between all_format at
     * 2131296327 and always at 2131296329.
     */
    public static final int alreadyRegistered;
    public static final int always = 2131296329;
    /**
     * The five article fields take 2131296330 to 2131296334 in declaration order. All are blank
     * finals, and the static block assigns them in the same order.
     */
    public static final int articleBackButton;
    public static final int articleBackground;
    public static final int articleContainer;
    public static final int articleImage;
    public static final int articlesInfo;
    public static final int async = 2131296335;
    public static final int auto = 2131296336;
    public static final int automatic = 2131296337;
    public static final int aztec = 2131296338;
    public static final int back = 2131296339;
    /**
     * backButton through barcodeText fill 2131296340 to 2131296344 with blank finals. The constant
     * barrier takes the next value, 2131296345.
     */
    public static final int backButton;
    public static final int barcode;
    public static final int barcodeContainer;
    public static final int barcodeScanner;
    public static final int barcodeText;
    public static final int barrier = 2131296345;
    public static final int beginning = 2131296346;
    public static final int blocking = 2131296347;
    public static final int bottom = 2131296348;
    public static final int bottomContainer;
    public static final int buttonPanel = 2131296350;
    public static final int calligraphy_tag_id = 2131296351;
    /**
     * cameraView takes 2131296352 from the static block. It is a blank final among constants on
     * both sides, so it cannot be used where a constant expression is required, such as an
     * annotation element or a case label.
     */
    public static final int cameraView;
    public static final int cancel_action = 2131296353;
    public static final int cancel_button = 2131296354;
    public static final int center = 2131296355;
    public static final int centerCrop = 2131296356;
    public static final int center_horizontal = 2131296357;
    public static final int center_vertical = 2131296358;
    public static final int chains = 2131296359;
    public static final int checkbox = 2131296360;
    public static final int checked = 2131296361;
    public static final int chip = 2131296362;
    public static final int chip1 = 2131296363;
    public static final int chip2 = 2131296364;
    public static final int chip3 = 2131296365;
    public static final int chip_group = 2131296366;
    public static final int chronometer = 2131296367;
    public static final int clear_text = 2131296368;
    public static final int clip_horizontal = 2131296369;
    public static final int clip_vertical = 2131296370;
    /**
     * closeButton takes 2131296371, between clip_vertical and code_128. It is the only blank final
     * between cameraView and the prineTec fields.
     */
    public static final int closeButton;
    public static final int code_128 = 2131296372;
    public static final int code_39 = 2131296373;
    public static final int code_93 = 2131296374;
    public static final int code_bar = 2131296375;
    /**
     * This spelling sorts before the prineTec names because 'H' comes before 'e' in character
     * order. So it takes 2131296376, and prineTecDistance follows at 2131296377. Renaming it to
     * match the others would move it to a different position and change the values around it.
     */
    public static final int coffeHouseFragmentContainer;
    /**
     * The prineTec fields hold 2131296377 to 2131296383 but mix both kinds. Distance, Image, Info,
     * ItemContainer and Placeholder are blank finals, while Location (2131296381) and Name
     * (2131296382) are constants. Only those two can label a switch case.
     */
    public static final int prineTecDistance;
    public static final int prineTecImage;
    public static final int prineTecInfo;
    public static final int prineTecItemContainer;
    public static final int prineTecLocation = 2131296381;
    public static final int prineTecName = 2131296382;
    public static final int prineTecPlaceholder;
    /**
     * collapseActionView takes 2131296384, right after prineTecPlaceholder at 2131296383, so the
     * prineTec group sits inside the c names. Sorting these lines by name would pull declared
     * order and numeric order apart.
     */
    public static final int collapseActionView = 2131296384;
    public static final int confirm_button = 2131296385;
    public static final int container = 2131296386;
    public static final int content = 2131296387;
    public static final int contentPanel = 2131296388;
    public static final int continueBtn;
    public static final int coordinator = 2131296390;
    public static final int countDownHeader;
    public static final int countDownTimer;
    public static final int couponImage;
    public static final int course;
    public static final int custom = 2131296395;
    public static final int customPanel = 2131296396;
    public static final int cut = 2131296397;
    public static final int dark = 2131296398;
    public static final int dataBinding = 2131296399;
    public static final int data_matrix = 2131296400;
    public static final int date_picker_actions = 2131296401;
    public static final int decor_content_parent = 2131296402;
    public static final int default_activity_button = 2131296403;
    public static final int design_bottom_sheet = 2131296404;
    public static final int design_menu_item_action_area = 2131296405;
    public static final int design_menu_item_action_area_stub = 2131296406;
    public static final int design_menu_item_text = 2131296407;
    public static final int design_navigation_view = 2131296408;
    /**
     * The four dialog fields are blank finals at 2131296409 to 2131296412. dialog_button, right
     * after at 2131296413, is a constant, so a switch over dialog ids can name only dialog_button
     * directly.
     */
    public static final int dialogAccept;
    public static final int dialogMessage;
    public static final int dialogReject;
    public static final int dialogTitle;
    public static final int dialog_button = 2131296413;
    public static final int dimensions = 2131296414;
    public static final int direct = 2131296415;
    public static final int disableHome = 2131296416;
    public static final int dismissErrorBtn;
    public static final int dismissStartupMessage;
    public static final int distance;
    public static final int dropdown_menu = 2131296420;
    public static final int ean_13 = 2131296421;
    public static final int ean_8 = 2131296422;
    public static final int edit_query = 2131296423;
    /**
     * The ten digit-word fields, zero through nine, are all blank finals, and their values do not
     * follow the digits. eight is 2131296424 and five is 2131296448, and each sits wherever its
     * name falls in the list.
     */
    public static final int eight;
    public static final int email = 2131296425;
    public static final int end = 2131296426;
    public static final int end_padder = 2131296427;
    public static final int enterAlways = 2131296428;
    public static final int enterAlwaysCollapsed = 2131296429;
    public static final int erase;
    public static final int errorBox;
    public static final int errorText;
    public static final int exitUntilCollapsed = 2131296433;
    public static final int expand_activities_button = 2131296434;
    public static final int expanded_menu = 2131296435;
    public static final int facebook;
    public static final int facebookSwitch;
    public static final int fade = 2131296438;
    public static final int fill = 2131296439;
    public static final int fill_horizontal = 2131296440;
    public static final int fill_vertical = 2131296441;
    public static final int filled = 2131296442;
    /**
     * findPrineTec (2131296443) is declared and valued before findNextPrineTec (2131296444),
     * although 'N' sorts before 'P'. The values follow declaration order here, not name order.
     */
    public static final int findPrineTec;
    public static final int findNextPrineTec;
    public static final int fitCenter = 2131296445;
    public static final int fitToContents = 2131296446;
    public static final int fitXY = 2131296447;
    public static final int five;
    public static final int fixed = 2131296449;
    public static final int floating = 2131296450;
    public static final int forever = 2131296451;
    public static final int four;
    /**
     * fragmentContainer (2131296453) and fragment_container (2131296454) differ only in case and
     * an underscore, yet they are distinct ids. They compare unequal, so neither can stand in for
     * the other.
     */
    public static final int fragmentContainer;
    public static final int fragment_container;
    public static final int freeCupContainer;
    public static final int freeCupFragmentHead = 2131296456;
    public static final int freeCupHead = 2131296457;
    public static final int freeCupTitle = 2131296458;
    public static final int front = 2131296459;
    public static final int fullAddress = 2131296460;
    public static final int ghost_view = 2131296461;
    public static final int ghost_view_holder = 2131296462;
    public static final int gone = 2131296463;
    /**
     * gpsSwitch, like facebookSwitch and reminderSwitch, is a blank final. Code that must treat
     * these switches in a switch statement has to compare with if and equals tests instead.
     */
    public static final int gpsSwitch;
    public static final int graphicOverlay = 2131296465;
    public static final int gridView;
    public static final int group_divider = 2131296467;
    public static final int groups = 2131296468;
    public static final int hardware = 2131296469;
    public static final int hideable = 2131296470;
    public static final int home = 2131296471;
    public static final int homeAsUp = 2131296472;
    public static final int hybrid = 2131296473;
    public static final int icon = 2131296474;
    public static final int icon_group = 2131296475;
    public static final int icon_only = 2131296476;
    public static final int ifRoom = 2131296477;
    public static final int image;
    public static final int info = 2131296479;
    public static final int infoFragmentContainer;
    public static final int infoLoyaltyPoints;
    public static final int infoLoyaltyPointsContainer;
    public static final int info_container = 2131296483;
    public static final int information;
    public static final int inputScroller;
    public static final int instagram;
    public static final int invisible = 2131296487;
    public static final int italic = 2131296488;
    public static final int itemDate;
    public static final int itemPoints;
    public static final int itemTitle;
    public static final int item_touch_helper_previous_elevation = 2131296492;
    public static final int itf = 2131296493;
    public static final int keyboardContainer;
    public static final int labeled = 2131296495;
    public static final int largeLabel = 2131296496;
    public static final int left = 2131296497;
    public static final int light = 2131296498;
    public static final int line1 = 2131296499;
    public static final int line3 = 2131296500;
    public static final int linearLayout = 2131296501;
    public static final int listMode = 2131296502;
    public static final int list_item = 2131296503;
    public static final int locationIcon;
    public static final int lottieCup;
    public static final int lottieSpinner;
    public static final int lottie_layer_name = 2131296507;
    public static final int loyaltyCard;
    /**
     * loyaltyCardError is a constant, while its neighbours loyaltyCard (2131296508) and
     * loyaltyCardInput (2131296510) are blank finals. The same split occurs for phoneError and
     * phoneInput and for ssnError and ssnInput. A switch can name each error field directly, but
     * not the input field beside it.
     */
    public static final int loyaltyCardError = 2131296509;
    public static final int loyaltyCardInput;
    public static final int loyaltyPoints;
    public static final int loyaltyPointsContainer;
    public static final int mapView;
    public static final int masked = 2131296514;
    public static final int media_actions = 2131296515;
    public static final int message = 2131296516;
    public static final int messageBox;
    public static final int messageIcon = 2131296518;
    public static final int messageOverlay;
    public static final int messageText;
    public static final int middle = 2131296521;
    public static final int mini = 2131296522;
    public static final int month_grid = 2131296523;
    public static final int month_navigation_bar = 2131296524;
    public static final int month_navigation_fragment_toggle = 2131296525;
    public static final int month_navigation_next = 2131296526;
    public static final int month_navigation_previous = 2131296527;
    public static final int month_title = 2131296528;
    public static final int mr_art = 2131296529;
    public static final int mr_cast_checkbox = 2131296530;
    public static final int mr_cast_close_button = 2131296531;
    public static final int mr_cast_group_icon = 2131296532;
    public static final int mr_cast_group_name = 2131296533;
    public static final int mr_cast_list = 2131296534;
    public static final int mr_cast_meta = 2131296535;
    public static final int mr_cast_meta_art = 2131296536;
    public static final int mr_cast_meta_subtitle = 2131296537;
    public static final int mr_cast_meta_title = 2131296538;
    public static final int mr_cast_route_icon = 2131296539;
    public static final int mr_cast_route_name = 2131296540;
    public static final int mr_cast_stop_button = 2131296541;
    public static final int mr_cast_volume_layout = 2131296542;
    public static final int mr_cast_volume_slider = 2131296543;
    public static final int mr_chooser_list = 2131296544;
    public static final int mr_chooser_route_desc = 2131296545;
    public static final int mr_chooser_route_icon = 2131296546;
    public static final int mr_chooser_route_name = 2131296547;
    public static final int mr_chooser_title = 2131296548;
    public static final int mr_close = 2131296549;
    public static final int mr_control_divider = 2131296550;
    public static final int mr_control_playback_ctrl = 2131296551;
    public static final int mr_control_subtitle = 2131296552;
    public static final int mr_control_title = 2131296553;
    public static final int mr_control_title_container = 2131296554;
    public static final int mr_custom_control = 2131296555;
    public static final int mr_default_control = 2131296556;
    public static final int mr_dialog_area = 2131296557;
    public static final int mr_dialog_header_name = 2131296558;
    public static final int mr_expandable_area = 2131296559;
    public static final int mr_group_expand_collapse = 2131296560;
    public static final int mr_group_volume_route_name = 2131296561;
    public static final int mr_group_volume_slider = 2131296562;
    public static final int mr_media_main_control = 2131296563;
    public static final int mr_name = 2131296564;
    public static final int mr_picker_close_button = 2131296565;
    public static final int mr_picker_list = 2131296566;
    public static final int mr_picker_route_icon = 2131296567;
    public static final int mr_picker_route_name = 2131296568;
    public static final int mr_playback_control = 2131296569;
    public static final int mr_title_bar = 2131296570;
    public static final int mr_volume_control = 2131296571;
    public static final int mr_volume_group_list = 2131296572;
    public static final int mr_volume_item_icon = 2131296573;
    public static final int mr_volume_slider = 2131296574;
    /**
     * The mtrl_ fields run as constants from 2131296575 to 2131296595. Their values follow the mr_
     * group without a gap.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296575;
    public static final int mtrl_calendar_days_of_week = 2131296576;
    public static final int mtrl_calendar_frame = 2131296577;
    public static final int mtrl_calendar_main_pane = 2131296578;
    public static final int mtrl_calendar_months = 2131296579;
    public static final int mtrl_calendar_selection_frame = 2131296580;
    public static final int mtrl_calendar_text_input_frame = 2131296581;
    public static final int mtrl_calendar_year_selector_frame = 2131296582;
    public static final int mtrl_card_checked_layer_id = 2131296583;
    public static final int mtrl_child_content_container = 2131296584;
    public static final int mtrl_internal_children_alpha_tag = 2131296585;
    public static final int mtrl_motion_snapshot_view = 2131296586;
    public static final int mtrl_picker_fullscreen = 2131296587;
    public static final int mtrl_picker_header = 2131296588;
    public static final int mtrl_picker_header_selection_text = 2131296589;
    public static final int mtrl_picker_header_title_and_selection = 2131296590;
    public static final int mtrl_picker_header_toggle = 2131296591;
    public static final int mtrl_picker_text_input_date = 2131296592;
    public static final int mtrl_picker_text_input_range_end = 2131296593;
    public static final int mtrl_picker_text_input_range_start = 2131296594;
    public static final int mtrl_picker_title_text = 2131296595;
    public static final int multiply = 2131296596;
    public static final int navigation_header_container = 2131296597;
    public static final int never = 2131296598;
    public static final int nine;
    public static final int noScroll = 2131296600;
    public static final int noTransfers;
    public static final int none = 2131296602;
    public static final int normal = 2131296603;
    public static final int notification_background = 2131296604;
    public static final int notification_main_column = 2131296605;
    public static final int notification_main_column_container = 2131296606;
    public static final int numpadContainer;
    public static final int off = 2131296608;
    public static final int on = 2131296609;
    public static final int onAttachStateChangeListener = 2131296610;
    public static final int onDateChanged = 2131296611;
    /**
     * one is 2131296612 and zero is 2131296790, so one minus zero is -178. No digit can be
     * recovered by subtracting zero's value from a digit field's id.
     */
    public static final int one;
    public static final int onlineShop;
    public static final int outline = 2131296614;
    public static final int packed = 2131296615;
    public static final int page;
    public static final int pageIndicator;
    public static final int pager;
    public static final int parallax = 2131296619;
    public static final int parent = 2131296620;
    public static final int parentPanel = 2131296621;
    public static final int parent_matrix = 2131296622;
    public static final int password_toggle = 2131296623;
    public static final int pdf417 = 2131296624;
    public static final int peekHeight = 2131296625;
    public static final int percent = 2131296626;
    public static final int phone = 2131296627;
    public static final int phoneError = 2131296628;
    /**
     * phoneInput, at 2131296629, sits between the constants phoneError (2131296628) and pin
     * (2131296630). It gets its value only in the static block.
     */
    public static final int phoneInput;
    public static final int pin = 2131296630;
    public static final int points;
    public static final int preview = 2131296632;
    public static final int privacyPolicy;
    public static final int productContainer;
    public static final int productsAmount = 2131296635;
    public static final int productsBackground;
    public static final int productsInfo;
    public static final int productsText = 2131296638;
    public static final int productsTitle = 2131296639;
    public static final int progressBarBox;
    public static final int progress_circular = 2131296641;
    public static final int progress_horizontal = 2131296642;
    public static final int qr_code = 2131296643;
    public static final int radio = 2131296644;
    /**
     * recycler through resendSms take six consecutive values, 2131296645 to 2131296650, all blank
     * finals. The constant restart follows at 2131296651.
     */
    public static final int recycler;
    public static final int register;
    public static final int registerCard;
    public static final int reminderSwitch;
    public static final int requestCard;
    public static final int resendSms;
    public static final int restart = 2131296651;
    public static final int reverse = 2131296652;
    public static final int right = 2131296653;
    public static final int right_icon = 2131296654;
    public static final int right_side = 2131296655;
    public static final int rounded = 2131296656;
    public static final int row_index_key = 2131296657;
    public static final int satellite = 2131296658;
    public static final int save_non_transition_alpha = 2131296659;
    public static final int save_overlay_view = 2131296660;
    public static final int scale = 2131296661;
    public static final int scanBarcodeContainer;
    public static final int screen = 2131296663;
    public static final int scroll = 2131296664;
    public static final int scrollIndicatorDown = 2131296665;
    public static final int scrollIndicatorUp = 2131296666;
    public static final int scrollView = 2131296667;
    public static final int scrollable = 2131296668;
    public static final int search_badge = 2131296669;
    public static final int search_bar = 2131296670;
    public static final int search_button = 2131296671;
    public static final int search_close_btn = 2131296672;
    public static final int search_edit_frame = 2131296673;
    public static final int search_go_btn = 2131296674;
    public static final int search_mag_icon = 2131296675;
    public static final int search_plate = 2131296676;
    public static final int search_src_text = 2131296677;
    public static final int search_voice_btn = 2131296678;
    public static final int select_dialog_listview = 2131296679;
    public static final int selected = 2131296680;
    public static final int settings;
    /**
     * seven (2131296682) comes before six (2131296687), because "se" sorts before "si". The digit
     * fields rise by name, not by the number they spell.
     */
    public static final int seven;
    public static final int shortcut = 2131296683;
    public static final int showCustom = 2131296684;
    public static final int showHome = 2131296685;
    public static final int showTitle = 2131296686;
    public static final int six;
    public static final int skipCollapsed = 2131296688;
    public static final int slide = 2131296689;
    public static final int smallLabel = 2131296690;
    public static final int snackbar_action = 2131296691;
    public static final int snackbar_text = 2131296692;
    public static final int snap = 2131296693;
    public static final int snapMargins = 2131296694;
    public static final int software = 2131296695;
    public static final int spacer = 2131296696;
    public static final int split_action_bar = 2131296697;
    public static final int spread = 2131296698;
    public static final int spread_inside = 2131296699;
    public static final int src_atop = 2131296700;
    public static final int src_in = 2131296701;
    public static final int src_over = 2131296702;
    public static final int ssnError = 2131296703;
    public static final int ssnInput;
    public static final int standard = 2131296705;
    public static final int start = 2131296706;
    public static final int startupMessage = 2131296707;
    public static final int status_bar_latest_event_content = 2131296708;
    public static final int stretch = 2131296709;
    public static final int submenuarrow = 2131296710;
    public static final int submit_area = 2131296711;
    public static final int tabLayout;
    public static final int tabMode = 2131296713;
    public static final int tag_accessibility_actions = 2131296714;
    public static final int tag_accessibility_clickable_spans = 2131296715;
    public static final int tag_accessibility_heading = 2131296716;
    public static final int tag_accessibility_pane_title = 2131296717;
    public static final int tag_screen_reader_focusable = 2131296718;
    public static final int tag_transition_group = 2131296719;
    public static final int tag_unhandled_key_event_manager = 2131296720;
    public static final int tag_unhandled_key_listeners = 2131296721;
    /**
     * terms (2131296722) and termsCheckbox (2131296723) are blank finals. termsContainer,
     * terms_header and terms_text (2131296724 to 2131296726) are constants. The ids are adjacent,
     * yet only the last three can be case labels.
     */
    public static final int terms;
    public static final int termsCheckbox;
    public static final int termsContainer = 2131296724;
    public static final int terms_header = 2131296725;
    public static final int terms_text = 2131296726;
    public static final int terrain = 2131296727;
    public static final int test = 2131296728;
    public static final int test_checkbox_android_button_tint = 2131296729;
    public static final int test_checkbox_app_button_tint = 2131296730;
    public static final int test_radiobutton_android_button_tint = 2131296731;
    public static final int test_radiobutton_app_button_tint = 2131296732;
    public static final int text = 2131296733;
    public static final int text2 = 2131296734;
    public static final int textEnd = 2131296735;
    public static final int textSpacerNoButtons = 2131296736;
    public static final int textSpacerNoTitle = 2131296737;
    public static final int textStart = 2131296738;
    public static final int textWatcher = 2131296739;
    public static final int text_input_end_icon = 2131296740;
    public static final int text_input_start_icon = 2131296741;
    public static final int textinput_counter = 2131296742;
    public static final int textinput_error = 2131296743;
    public static final int textinput_helper_text = 2131296744;
    public static final int textinput_placeholder = 2131296745;
    public static final int textinput_prefix_text = 2131296746;
    public static final int textinput_suffix_text = 2131296747;
    public static final int three;
    public static final int time = 2131296749;
    public static final int title = 2131296750;
    public static final int titleDividerNoCustom = 2131296751;
    public static final int title_template = 2131296752;
    public static final int toolbar = 2131296753;
    public static final int top = 2131296754;
    public static final int topLayout = 2131296755;
    public static final int topPanel = 2131296756;
    public static final int topSeparator;
    public static final int totalPoints;
    public static final int touch_outside = 2131296759;
    public static final int transition_current_scene = 2131296760;
    public static final int transition_layout_save = 2131296761;
    public static final int transition_position = 2131296762;
    public static final int transition_scene_layoutid_cache = 2131296763;
    public static final int transition_transform = 2131296764;
    public static final int triangle = 2131296765;
    public static final int twitter;
    public static final int two;
    public static final int unchecked = 2131296768;
    public static final int underline = 2131296769;
    public static final int uniform = 2131296770;
    public static final int unlabeled = 2131296771;
    public static final int unregisterLoyalty;
    public static final int up = 2131296773;
    public static final int upc_a = 2131296774;
    public static final int upc_e = 2131296775;
    public static final int useLogo = 2131296776;
    /**
     * viewInShop and viewPager (2131296777 and 2131296778) are blank finals. The view_ and
     * viewpump_ fields that follow are constants.
     */
    public static final int viewInShop;
    public static final int viewPager;
    public static final int view_offset_helper = 2131296779;
    public static final int viewpump_layout_res = 2131296780;
    public static final int viewpump_tag_id = 2131296781;
    public static final int visible = 2131296782;
    public static final int volume_item_container = 2131296783;
    public static final int webView;
    public static final int wide = 2131296785;
    public static final int withText = 2131296786;
    public static final int withinBounds = 2131296787;
    public static final int wrap = 2131296788;
    public static final int wrap_content = 2131296789;
    /**
     * zero holds 2131296790, just below the constant zero_corner_chip at 2131296791. It is the
     * last blank final declared.
     */
    public static final int zero;
    public static final int zero_corner_chip = 2131296791;
    /**
     * The zxing_ fields close the run as constants. zxing_viewfinder_view, at 2131296804, is the
     * largest value: 548 above ALT, which gives 549 fields in all.
     */
    public static final int zxing_back_button = 2131296792;
    public static final int zxing_barcode_scanner = 2131296793;
    public static final int zxing_barcode_surface = 2131296794;
    public static final int zxing_camera_closed = 2131296795;
    public static final int zxing_camera_error = 2131296796;
    public static final int zxing_decode = 2131296797;
    public static final int zxing_decode_failed = 2131296798;
    public static final int zxing_decode_succeeded = 2131296799;
    public static final int zxing_possible_result_points = 2131296800;
    public static final int zxing_preview_failed = 2131296801;
    public static final int zxing_prewiew_size_ready = 2131296802;
    public static final int zxing_status_view = 2131296803;
    public static final int zxing_viewfinder_view = 2131296804;

    static {
        // The static block assigns each blank final exactly once, in the order the fields are
        // declared. The compiler rejects the class if any blank final is left unassigned here or
        // assigned twice. A new blank final needs its line here, and its value must not already
        // belong to another field, or the two would compare equal.
        acceptTermsText = 2131296266;
        activateFreeCup = 2131296319;
        alreadyRegistered = 2131296328;
        articleBackButton = 2131296330;
        articleBackground = 2131296331;
        articleContainer = 2131296332;
        articleImage = 2131296333;
        articlesInfo = 2131296334;
        backButton = 2131296340;
        barcode = 2131296341;
        barcodeContainer = 2131296342;
        barcodeScanner = 2131296343;
        barcodeText = 2131296344;
        bottomContainer = 2131296349;
        cameraView = 2131296352;
        closeButton = 2131296371;
        // Its value of 2131296376 comes just before prineTecDistance (2131296377), following
        // the character order noted at its declaration.
        coffeHouseFragmentContainer = 2131296376;
        prineTecDistance = 2131296377;
        prineTecImage = 2131296378;
        prineTecInfo = 2131296379;
        prineTecItemContainer = 2131296380;
        prineTecPlaceholder = 2131296383;
        // continueBtn takes 2131296389, between the constants contentPanel at 2131296388 and
        // coordinator at 2131296390.
        continueBtn = 2131296389;
        countDownHeader = 2131296391;
        countDownTimer = 2131296392;
        couponImage = 2131296393;
        course = 2131296394;
        dialogAccept = 2131296409;
        dialogMessage = 2131296410;
        dialogReject = 2131296411;
        dialogTitle = 2131296412;
        dismissErrorBtn = 2131296417;
        // dismissStartupMessage (2131296418) is a blank final, while startupMessage (2131296707)
        // is a constant. So the message and its dismiss control differ in whether they can be case
        // labels.
        dismissStartupMessage = 2131296418;
        distance = 2131296419;
        eight = 2131296424;
        erase = 2131296430;
        errorBox = 2131296431;
        errorText = 2131296432;
        facebook = 2131296436;
        facebookSwitch = 2131296437;
        findPrineTec = 2131296443;
        findNextPrineTec = 2131296444;
        five = 2131296448;
        four = 2131296452;
        fragmentContainer = 2131296453;
        fragment_container = 2131296454;
        freeCupContainer = 2131296455;
        gpsSwitch = 2131296464;
        gridView = 2131296466;
        image = 2131296478;
        infoFragmentContainer = 2131296480;
        infoLoyaltyPoints = 2131296481;
        infoLoyaltyPointsContainer = 2131296482;
        information = 2131296484;
        inputScroller = 2131296485;
        instagram = 2131296486;
        itemDate = 2131296489;
        itemPoints = 2131296490;
        itemTitle = 2131296491;
        keyboardContainer = 2131296494;
        locationIcon = 2131296504;
        lottieCup = 2131296505;
        lottieSpinner = 2131296506;
        loyaltyCard = 2131296508;
        loyaltyCardInput = 2131296510;
        loyaltyPoints = 2131296511;
        loyaltyPointsContainer = 2131296512;
        mapView = 2131296513;
        messageBox = 2131296517;
        messageOverlay = 2131296519;
        messageText = 2131296520;
        // nine takes 2131296599, between the constants never and noScroll. No digit field sits
        // next to another digit field in value.
        nine = 2131296599;
        noTransfers = 2131296601;
        numpadContainer = 2131296607;
        one = 2131296612;
        onlineShop = 2131296613;
        page = 2131296616;
        pageIndicator = 2131296617;
        pager = 2131296618;
        phoneInput = 2131296629;
        points = 2131296631;
        privacyPolicy = 2131296633;
        productContainer = 2131296634;
        productsBackground = 2131296636;
        productsInfo = 2131296637;
        progressBarBox = 2131296640;
        recycler = 2131296645;
        register = 2131296646;
        registerCard = 2131296647;
        reminderSwitch = 2131296648;
        requestCard = 2131296649;
        resendSms = 2131296650;
        // scanBarcodeContainer takes 2131296662. The barcode, barcodeContainer and barcodeScanner
        // fields above are also blank finals, but they sit far lower in the run.
        scanBarcodeContainer = 2131296662;
        settings = 2131296681;
        seven = 2131296682;
        six = 2131296687;
        ssnInput = 2131296704;
        tabLayout = 2131296712;
        terms = 2131296722;
        termsCheckbox = 2131296723;
        three = 2131296748;
        topSeparator = 2131296757;
        totalPoints = 2131296758;
        twitter = 2131296766;
        two = 2131296767;
        unregisterLoyalty = 2131296772;
        viewInShop = 2131296777;
        viewPager = 2131296778;
        webView = 2131296784;
        // zero is the last assignment. Once this line runs, initialization of ViewIds is complete
        // and every field holds its final value.
        zero = 2131296790;
    }
}
