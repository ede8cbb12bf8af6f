/*
 * Declares a flat table of named int constants with no methods and no instance state. Names run in
 * character-code order, and the values rise strictly with them from 2131296295 to 2131296517, so
 * no two names share a value. Each field is a compile-time constant, so other code may use these
 * names in switch labels and annotations.
 */
package b.c.a.a;

/**
 * Holds only static finals; an instance, which the implicit public constructor allows, carries no
 * data.
 */
public final class e {
    /**
     * javac copies a constant like this into each class that reads it, so an already compiled
     * caller keeps 2131296295 after this line changes until that caller is recompiled.
     */
    public static final int action_bar = 2131296295;

    public static final int action_bar_activity_content = 2131296296;

    public static final int action_bar_container = 2131296297;

    public static final int action_bar_root = 2131296298;

    public static final int action_bar_spinner = 2131296299;

    public static final int action_bar_subtitle = 2131296300;

    public static final int action_bar_title = 2131296301;

    public static final int action_container = 2131296302;

    public static final int action_context_bar = 2131296303;

    public static final int action_divider = 2131296304;

    public static final int action_image = 2131296305;

    public static final int action_menu_divider = 2131296306;

    public static final int action_menu_presenter = 2131296307;

    public static final int action_mode_bar = 2131296308;

    public static final int action_mode_bar_stub = 2131296309;

    public static final int action_mode_close_button = 2131296310;

    public static final int action_text = 2131296311;

    public static final int actions = 2131296312;

    public static final int activity_chooser_view_content = 2131296313;

    public static final int add = 2131296314;

    /**
     * The first run is unbroken: from action_bar at 2131296295 to alertTitle at 2131296315, each
     * of the 21 values is one above the last.
     */
    public static final int alertTitle = 2131296315;

    /**
     * The step from alertTitle to async is 5, not 1. The values 2131296316 through 2131296319
     * belong to no name in this class, and the same holds for every later jump.
     */
    public static final int async = 2131296320;

    public static final int auto = 2131296321;

    public static final int blocking = 2131296324;

    public static final int bottom = 2131296325;

    public static final int buttonPanel = 2131296326;

    public static final int center = 2131296327;

    public static final int checkbox = 2131296331;

    public static final int chronometer = 2131296333;

    public static final int container = 2131296338;

    public static final int content = 2131296339;

    public static final int contentPanel = 2131296340;

    public static final int coordinator = 2131296341;

    public static final int custom = 2131296342;

    public static final int customPanel = 2131296343;

    public static final int decor_content_parent = 2131296344;

    public static final int default_activity_button = 2131296345;

    public static final int design_bottom_sheet = 2131296347;

    public static final int design_menu_item_action_area = 2131296348;

    public static final int design_menu_item_action_area_stub = 2131296349;

    public static final int design_menu_item_text = 2131296350;

    public static final int design_navigation_view = 2131296351;

    /**
     * The step from design_navigation_view (2131296351) to edit_query (2131296358) is 7, the
     * widest gap between neighbouring values.
     */
    public static final int edit_query = 2131296358;

    public static final int end = 2131296359;

    public static final int expand_activities_button = 2131296363;

    public static final int expanded_menu = 2131296364;

    public static final int fill = 2131296365;

    public static final int filled = 2131296368;

    public static final int fixed = 2131296369;

    public static final int forever = 2131296370;

    public static final int ghost_view = 2131296371;

    public static final int group_divider = 2131296373;

    public static final int home = 2131296375;

    public static final int icon = 2131296377;

    public static final int icon_group = 2131296378;

    public static final int image = 2131296380;

    public static final int info = 2131296382;

    public static final int italic = 2131296384;

    public static final int item_touch_helper_previous_elevation = 2131296385;

    public static final int labeled = 2131296386;

    public static final int largeLabel = 2131296387;

    public static final int left = 2131296388;

    /**
     * line1 and line3 are neighbours at 2131296389 and 2131296390, and there is no line2, so a
     * digit in a name says nothing about its value.
     */
    public static final int line1 = 2131296389;

    public static final int line3 = 2131296390;

    /**
     * listMode sorts before list_item because order follows character codes: uppercase M (77)
     * comes before an underscore (95), and the values 2131296392 and 2131296393 follow that order.
     */
    public static final int listMode = 2131296392;

    public static final int list_item = 2131296393;

    public static final int masked = 2131296394;

    public static final int message = 2131296395;

    public static final int mini = 2131296397;

    public static final int mtrl_child_content_container = 2131296398;

    public static final int mtrl_internal_children_alpha_tag = 2131296399;

    public static final int multiply = 2131296400;

    public static final int navigation_header_container = 2131296401;

    /**
     * none is an ordinary entry with the value 2131296404, not zero.
     */
    public static final int none = 2131296404;

    public static final int normal = 2131296405;

    public static final int notification_background = 2131296406;

    public static final int notification_main_column = 2131296407;

    public static final int notification_main_column_container = 2131296408;

    public static final int outline = 2131296411;

    public static final int parallax = 2131296413;

    public static final int parentPanel = 2131296415;

    public static final int parent_matrix = 2131296416;

    public static final int pin = 2131296418;

    public static final int progress_circular = 2131296420;

    public static final int progress_horizontal = 2131296421;

    public static final int radio = 2131296422;

    public static final int right = 2131296426;

    public static final int right_icon = 2131296427;

    public static final int right_side = 2131296428;

    public static final int save_image_matrix = 2131296429;

    public static final int save_non_transition_alpha = 2131296430;

    public static final int save_scale_type = 2131296431;

    public static final int screen = 2131296435;

    public static final int scrollIndicatorDown = 2131296437;

    public static final int scrollIndicatorUp = 2131296438;

    public static final int scrollView = 2131296439;

    public static final int scrollable = 2131296440;

    public static final int search_badge = 2131296442;

    public static final int search_bar = 2131296443;

    public static final int search_button = 2131296444;

    public static final int search_close_btn = 2131296445;

    public static final int search_edit_frame = 2131296446;

    public static final int search_go_btn = 2131296447;

    public static final int search_mag_icon = 2131296448;

    public static final int search_plate = 2131296449;

    public static final int search_src_text = 2131296450;

    public static final int search_voice_btn = 2131296451;

    public static final int select_dialog_listview = 2131296452;

    public static final int selected = 2131296453;

    public static final int shortcut = 2131296456;

    public static final int smallLabel = 2131296461;

    public static final int snackbar_action = 2131296462;

    public static final int snackbar_text = 2131296463;

    public static final int spacer = 2131296466;

    public static final int split_action_bar = 2131296467;

    public static final int src_atop = 2131296470;

    public static final int src_in = 2131296471;

    public static final int src_over = 2131296472;

    public static final int start = 2131296474;

    public static final int stretch = 2131296475;

    public static final int submenuarrow = 2131296476;

    public static final int submit_area = 2131296477;

    public static final int tabMode = 2131296478;

    public static final int tag_transition_group = 2131296484;

    public static final int tag_unhandled_key_event_manager = 2131296485;

    public static final int tag_unhandled_key_listeners = 2131296486;

    /**
     * text, text2, textSpacerNoButtons, textSpacerNoTitle, text_input_password_toggle and
     * textinput_counter show the full order: the bare name first, then a digit, an uppercase
     * letter, an underscore and a lowercase letter, with 2131296491 skipped.
     */
    public static final int text = 2131296487;

    public static final int text2 = 2131296488;

    public static final int textSpacerNoButtons = 2131296489;

    public static final int textSpacerNoTitle = 2131296490;

    public static final int text_input_password_toggle = 2131296492;

    public static final int textinput_counter = 2131296493;

    public static final int textinput_error = 2131296494;

    public static final int textinput_helper_text = 2131296495;

    public static final int time = 2131296496;

    /**
     * title at 2131296497 comes before titleDividerNoCustom and title_template because a name
     * sorts ahead of any longer name that starts with it.
     */
    public static final int title = 2131296497;

    public static final int titleDividerNoCustom = 2131296498;

    public static final int title_template = 2131296499;

    public static final int top = 2131296500;

    public static final int topPanel = 2131296501;

    public static final int touch_outside = 2131296502;

    public static final int transition_current_scene = 2131296503;

    public static final int transition_layout_save = 2131296504;

    public static final int transition_position = 2131296505;

    public static final int transition_scene_layoutid_cache = 2131296506;

    public static final int transition_transform = 2131296507;

    public static final int uniform = 2131296509;

    public static final int unlabeled = 2131296510;

    public static final int up = 2131296511;

    public static final int view_offset_helper = 2131296513;

    public static final int visible = 2131296514;

    /**
     * wrap_content is last in order and has the largest value, 2131296517, which is 222 above
     * action_bar. Every value is well under Integer.MAX_VALUE (2147483647), so int holds them all
     * without overflow.
     */
    public static final int wrap_content = 2131296517;
}
