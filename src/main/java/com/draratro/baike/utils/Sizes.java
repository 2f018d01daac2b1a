/*
 * Holds the pixel sizes and positions of the game's images, buttons and touch areas as public
 * static fields, read directly by other classes. initSizes first resets the fields to a base
 * layout drawn for 1920x1080. It then multiplies every width and X value by the adapter's real
 * width over 1920, and every height and Y value by its real height over 1080. After that it calls
 * the drawables setup and picks text sizes from the raw screen height. Until initSizes has run,
 * most fields hold Java's default 0 or their declared values. The file also offers two small
 * helpers that pick one int out of a list.
 */
package com.draratro.baike.utils;

/**
 * All state is static, so every reader shares one set of values, and each call to initSizes
 * overwrites them all at once.
 */
public class Sizes {

    // 标准分辨率
    public static int screenWidth;
    /**
     * Together with screenWidth above, set to the base 1920x1080 in initBaseSizes and then
     * replaced by the w and h passed to initSizes. The scaling ratios themselves come from
     * ResolutionAdatper, not from these two fields.
     */
    public static int screenHeight;

    /* 动物的移动范围 */
    public static float minCoordX;
    public static float maxCoordX;

    /**
     * padding_10 is not touched by either scaling pass. The three text sizes below keep their
     * declared values (20, 10, 25) until resizeText matches a height. initBaseSizes never resets
     * them, so a later call with an unmatched height such as 400 keeps the sizes from the previous
     * call.
     */
    public static int padding_10 = 10;
    // 拼音
    public static float pinyin_textsize = 20;
    // 查看宝宝部分的歌曲
    public static float song_textsize = 10;
    // 英文单词
    public static float eng_textsize = 25;


    // 在canvas中采收的坐标
    public static int harvest_rice_coordX = 260;
    /**
     * These declared harvest coordinates only hold before the first initSizes, because
     * initBaseSizes sets every harvest centre to 1190, 505 before scaling.
     */
    public static int harvest_rice_coordY = 210;

    public static int harvest_soybean_coordX = 260;
    public static int harvest_soybean_coordY = 200;

    public static int harvest_wheat_coordX = 552;
    public static int harvest_wheat_coordY = 250;

    public static int harvest_apple_coordX = 260;
    public static int harvest_apple_coordY = 100;

    public static int harvest_peanut_coordX = 260;
    public static int harvest_peanut_coordY = 240;

    // 地面的宽度和高度
    public static int earth_width = 0;
    /**
     * The earth fields start at 0 here. initBaseSizes gives them base values, and only after that
     * do the scaling passes multiply them.
     */
    public static int earth_height = 0;
    // 地面的位置
    public static int earth_rice_X = 0;
    public static int earth_rice_Y = 0;
    public static int earth_soybean_X = 0;
    public static int earth_soybean_Y = 0;
    public static int earth_wheat_X = 0;
    public static int earth_wheat_Y = 0;
    public static int earth_corn_X = 0;
    public static int earth_corn_Y = 0;
    public static int earth_grape_X = 0;
    public static int earth_grape_Y = 0;
    public static int earth_peanut_X = 0;
    public static int earth_peanut_Y = 0;

    /**
     * The declared 6 and 49 are replaced by 14 and 105 in initBaseSizes. Both are then multiplied
     * by the height ratio only.
     */
    public static int rope_height = 6;
    public static int rope_top = 49;

    /**
     * resizeText compares the screen height against px_240, px_320, px_480 and px_540. These are
     * plain mutable statics, so changing one changes which heights match.
     */
    public static int px_240 = 240;
    public static int px_320 = 320;
    public static int px_480 = 480;
    public static int px_800 = 800;
    public static int px_854 = 854;
    public static int px_540 = 540;
    public static int px_960 = 960;


    /**
     * Not scaled by either pass, so it stays at its declared pixel count on every screen.
     */
    public static int move_distance_dragonfly = 100;

    // 正常浇水的蜻蜓速度
    public static float dragonfly_lMoveVelocity = (float) 0.08;

    /**
     * Like dragonfly_lMoveVelocity, it starts at 0.08, is reset to 0.08 in initBaseSizes and is
     * multiplied by the width ratio only. It stays a float, so the product is not truncated.
     */
    public static float NORMALVelocity = (float) 0.08;



    // 通过屏幕宽高，设置缩放比例
    public static void initSizes(int w, int h) {
        // Resets every scaled field to its 1920x1080 base first. scaleWidths and scaleHeights
        // multiply fields in place, so without this reset a second call would scale values that
        // were already scaled: 552 at ratio 0.5 would become 276 and then 138.
        initBaseSizes();
        // Must come after initBaseSizes. scaleWidths touches only widths and X values, and
        // scaleHeights touches only heights and Y values, so neither pass reads the other's
        // results.
        scaleWidths(w);
        scaleHeights(h);
        // Runs only after both scaling passes have finished, so every size field already holds its
        // scaled value at this point.
        Drawables.drawables.initAgeChooseDrawablesFileName();
        // Gets the caller's raw w and h rather than the adapter's real size, so text size follows
        // the argument height while layout follows the adapter's ratios.
        resizeText(w, h);
    }
    // 基准分辨率
    private static void initBaseSizes() {
        // 标准分辨率
        screenWidth = 1920;
        // screenWidth and screenHeight hold the base 1920x1080 only until scaleWidths and
        // scaleHeights overwrite them with the arguments of initSizes.
        screenHeight = 1080;

        // Every value set from here to the end of the method is in pixels of the 1920x1080 base
        // layout. The scaling passes multiply each one afterwards and truncate the product to int.
        ad_banner_width = 380;
        ad_banner_height = 96;
        ad_box_width = 92;
        ad_box_height = 73;


        // 加载图标宽高
        wheel_width = 60;
        wheel_height = 14;

        //战场动物的宽高
        animal_width = 104;
        // Base 104x76. At a height ratio of 0.5, animal_height becomes 38.
        animal_height = 76;


        // At a width ratio of 0.5, rice 552 becomes 276, while wheat 463 becomes 231 because the
        // cast drops the .5.
        rice_menu_width = 552;
        wheat_menu_width = 463;
        corn_menu_width = 400;
        peanut_menu_width = 339;
        soybean_menu_width = 460;

        // local map menu 宽高
        rice_menu_height = 386;
        wheat_menu_height = 370;
        corn_menu_height = 525;
        peanut_menu_height = 370;
        soybean_menu_height = 354;

        // The age-choose, feedback and music menus are small items of roughly 85x50. Their X
        // values below are close together (690, 696, 690) and their Y values are stacked (120, 93,
        // 47).
        ageChoose_menu_width = 83;
        ageChoose_menu_height = 52;

        feedback_menu_width = 88;
        feedback_menu_height = 52;

        music_menu_width = 91;
        music_menu_height = 49;



        ageChoose_coordX = 690;
        ageChoose_coordY = 120;

        feedback_coordX = 696;
        feedback_coordY = 93;

        music_coordX = 690;
        music_coordY = 47;

        // Top-left positions of the crop menus. X is scaled by the width ratio and Y by the height
        // ratio, so the menus keep their relative placement on screens of other aspect ratios.
        rice_menu_X = 160;
        rice_menu_Y = 493;

        soybean_menu_X = 1219;
        soybean_menu_Y = 413;

        wheat_menu_X = 982;
        wheat_menu_Y = 550;

        corn_menu_X = 760;
        corn_menu_Y = 212;

        peanut_menu_X = 622;
        peanut_menu_Y = 555;


        // 进度条数值
        progressBar_width = 201;
        // The base bar is 201 wide and 5 high. A 5 multiplied by a height ratio under 0.2
        // truncates to 0.
        progressBar_height = 5;
        progressBar_X = 912;
        progressBar_Y = 97;

        // 序列帧图片的宽度、左边屏幕和右边屏幕的宽度
        fruit_left_width = 252;
        // fruit_left_width 252 and fruit_right_width 548 are widths only; neither gets a height or
        // a position here.
        fruit_right_width = 548;
        fruit_maingrow_width = 958;
        fruit_maingrow_height = 834;
        fruit_maingrow_X = 777;
        fruit_maingrow_Y = 78;

        // goAnother has a size and a Y but no X, and goPre and goNext below have only an X.
        goAnother_width = 136;
        goAnother_height = 137;
        goAnother_Y = 929;

        goPre_X = 775;
        goNext_X = 1608;

        goHome_width = 197;
        goHome_height = 142;
        goHome_X = 44;
        goHome_Y = 925;

        eng_word_width = 600;
        eng_word_height = 108;
        eng_word_X = 888;
        eng_word_Y = 939;

        replay_width = 65;
        replay_height = 65;
        replay_X = 1780;
        replay_Y = 150;

        // cook_X, cook_Y, cook_W and cook_H hold the same base values as kettle_X, kettle_Y,
        // kettle_width and kettle_height, and both sets are scaled by the same ratios, so they
        // stay equal after initSizes.
        cook_X = 1722;
        cook_Y = 117;
        cook_W = 172;
        cook_H = 142;

        kettle_width = 172;
        kettle_height = 142;
        kettle_X = 1722;
        kettle_Y = 117;

        // kettle, manure, pesticide and harvest share X 1722. Pesticide and harvest also share
        // kettle's Y of 117, while manure sits lower at 283.
        manure_X = 1722;
        manure_Y = 283;

        pesticide_X = 1722;
        pesticide_Y = 117;

        harvest_X = 1722;
        harvest_Y = 117;


        // The circles' X of 1759 is 37 right of the 1722 buttons. manure_circle_Y (284) is one
        // below manure_Y, while the pesticide and harvest circles sit at 133.
        kettle_circle_width = 129;
        kettle_circle_height = 133;
        kettle_circle_X = 1759;
        kettle_circle_Y = 118;

        manure_circle_X = 1759;
        manure_circle_Y = 284;

        pesticide_circle_X = 1759;
        pesticide_circle_Y = 133;

        harvest_circle_X = 1759;
        harvest_circle_Y = 133;

        fruit_song_width = 600;
        fruit_song_height = 622;
        fruit_song_X = 52;
        fruit_song_Y = 320;

        // The horn is positioned by horn_song_X and horn_song_Y, which place it near the lower
        // right of the song box (52..652 wide, 320..942 high).
        horn_width = 102;
        horn_height = 80;
        horn_song_X = 550;
        horn_song_Y = 840;

        chinese_word_width = 220;
        chinese_word_height = 220;
        chinese_1_X = 97;
        chinese_1_Y = 116;
        chinese_2_X = 388;
        chinese_2_Y = 116;

        // pinyin_width and the pinyin X values copy the Chinese word values before scaling. Both
        // copies are then multiplied by the same width ratio, so they stay equal after
        // scaleWidths.
        pinyin_width = chinese_word_width;
        pinyin_height = 108;
        pinyin_1_X = chinese_1_X;
        pinyin_1_Y = 25;
        pinyin_2_X = chinese_2_X;
        pinyin_2_Y = 25;

        // The pen's base box is 50x104 at 665, 69. Width and X follow the width ratio, height and
        // Y the height ratio.
        penWidth = 50;
        penHeight = 104;
        penX = 665;
        penY = 69;

        tishi_shou_width = 87;
        tishi_shou_heigth = 54;


        // Each width/heigth pair here is split between the passes: the width goes through
        // scaleWidths and the heigth through scaleHeights.
        main_corn_shou_width = 1002;
        main_corn_shou_heigth = 468;
        main_peanut_shou_width = 799;
        main_peanut_shou_heigth = 818;
        main_rice_shou_width = 295;
        main_rice_shou_heigth = 789;
        main_soybean_shou_width = 1478;
        main_soybean_shou_heigth = 653;
        main_wheat_shou_width = 1233;
        main_wheat_shou_heigth = 805;

        grown_english_shou_width = 1276;
        grown_english_shou_heigth = 989;
        grown_erge_shou_width = 613;
        grown_erge_shou_heigth = 410;
        grown_gongju1_shou_width = 1825;
        grown_gongju1_shou_heigth = 221;
        grown_gongju2_shou_width = 1825;
        grown_gongju2_shou_heigth = 368;
        grown_home_shou_width = 236;
        grown_home_shou_heigth = 989;
        grown_next_shou_width = 1746;
        grown_next_shou_heigth = 989;
        grown_pre_shou_width = 682;
        grown_pre_shou_heigth = 989;
        grown_zi1_shou_width = 6;
        grown_zi1_shou_heigth = 265;
        grown_zi2_shou_width = 613;
        grown_zi2_shou_heigth = 265;


        // Watering centres for each crop. scaleWidths scales the X values and scaleHeights the Y
        // values, independently of the kettle boxes derived from them below.
        water_rice_coordX = 1272;
        water_rice_coordY = 583;

        water_soybean_coordX = 1152;
        water_soybean_coordY = 561;

        water_wheat_coordX = 1152;
        water_wheat_coordY = 648;

        water_corn_coordX = 1152;
        water_corn_coordY = 626;

        water_peanut_coordX = 1176;
        water_peanut_coordY = 745;

        // All five harvest centres share 1190, 505 in the base layout, replacing the differing
        // declared values.
        harvest_rice_coordX = 1190;
        harvest_rice_coordY = 505;

        harvest_soybean_coordX = 1190;
        harvest_soybean_coordY = 505;

        harvest_wheat_coordX = 1190;
        harvest_wheat_coordY = 505;

        harvest_apple_coordX = 1190;
        harvest_apple_coordY = 505;

        harvest_peanut_coordX = 1190;
        harvest_peanut_coordY = 505;


        // Each kettle box corner is the watering centre minus half the range. For rice: X = 1272 -
        // 480/2 = 1032, Y = 583 - 432/2 = 367.
        kettle_range_width = 480;
        kettle_range_height = 432;
        rice_touchevent_kettle_X = water_rice_coordX - kettle_range_width / 2;
        rice_touchevent_kettle_Y = water_rice_coordY - kettle_range_height
                / 2;
        wheat_touchevent_kettle_X = water_wheat_coordX - kettle_range_width
                / 2;
        wheat_touchevent_kettle_Y = water_wheat_coordY - kettle_range_height
                / 2;
        corn_touchevent_kettle_X = water_corn_coordX - kettle_range_width / 2;
        corn_touchevent_kettle_Y = water_corn_coordY - kettle_range_height / 2;
        peanut_touchevent_kettle_X = water_peanut_coordX - kettle_range_width
                / 2;
        peanut_touchevent_kettle_Y = water_peanut_coordY - kettle_range_height
                / 2;
        soybean_touchevent_kettle_X = water_soybean_coordX - kettle_range_width
                / 2;
        soybean_touchevent_kettle_Y = water_soybean_coordY - kettle_range_height
                / 2;

        // The grape corner is a fixed value, not derived from a centre the way the other kettle
        // corners are.
        grape_touchevent_kettle_X = 604;
        grape_touchevent_kettle_Y = 432;


        // 采收范围
        harvestWidth = 672;
        // Each harvest box corner is the centre minus half the range. For rice: X = 1190 - 672/2 =
        // 854, Y = 505 - 604/2 = 203.
        harvestHeight = 604;
        harvest_rice_rangeX = harvest_rice_coordX - harvestWidth / 2;
        harvest_rice_rangeY = harvest_rice_coordY - harvestHeight / 2;
        harvest_soybean_rangeX = harvest_soybean_coordX - harvestWidth / 2;
        harvest_soybean_rangeY = harvest_soybean_coordY - harvestHeight / 2;

        harvest_wheat_rangeX = harvest_wheat_coordX - harvestWidth / 2;
        harvest_wheat_rangeY = harvest_wheat_coordY - harvestHeight / 2;

        // The corn harvest box is centred on the harvest_apple coordinates; no harvest_corn centre
        // exists.
        harvest_corn_rangeX = harvest_apple_coordX - harvestWidth / 2;
        harvest_corn_rangeY = harvest_apple_coordY - harvestHeight / 2;

        harvest_peanut_rangeX = harvest_peanut_coordX - harvestWidth / 2;
        harvest_peanut_rangeY = harvest_peanut_coordY - harvestHeight / 2;

        bug_width = 100;
        bug_height = 37;

        // Bug positions per crop. The catch box corners below are derived from them here and
        // derived again from the scaled values in each pass.
        rice_bug_X = 1233;
        rice_bug_Y = 483;

        corn_bug_X = 1283;
        corn_bug_Y = 311;

        wheat_bug_X = 1253;
        wheat_bug_Y = 475;

        soybean_bug_X = 1078;
        soybean_bug_Y = 427;

        peanut_bug_X = 1138;
        peanut_bug_Y = 324;

        catchbug_range_width = 432;
        catchbug_range_height = 388;

        // For rice: X = 1233 - 432/2 = 1017, Y = 483 - 388/2 = 289.
        rice_catchbug_X_range = rice_bug_X - catchbug_range_width / 2;
        rice_catchbug_Y_range = rice_bug_Y - catchbug_range_height / 2;

        corn_catchbug_X_range = corn_bug_X - catchbug_range_width / 2;
        corn_catchbug_Y_range = corn_bug_Y - catchbug_range_height / 2;

        wheat_catchbug_X_range = wheat_bug_X - catchbug_range_width / 2;
        wheat_catchbug_Y_range = wheat_bug_Y - catchbug_range_height / 2;

        soybean_catchbug_X_range = soybean_bug_X - catchbug_range_width / 2;
        soybean_catchbug_Y_range = soybean_bug_Y - catchbug_range_height / 2;

        peanut_catchbug_X_range = peanut_bug_X - catchbug_range_width / 2;
        peanut_catchbug_Y_range = peanut_bug_Y - catchbug_range_height / 2;


        ad_original_top = 400;
        // Negative base value. scaleWidths keeps it at or below zero after scaling.
        ad_original_left = -330;

        // Only a top is given for animals. animal_top is scaled by the height ratio, and
        // animal_width and animal_height set the size.
        animal_top = 420;

        // Each crop's single bug shares its bug X and sits 60 above its bug Y (for rice, 423
        // against 483). The two are scaled separately, so the gap becomes about 60 times the
        // height ratio after truncation.
        rice_catchbug_X = 1233;
        rice_catchbug_Y = 423;

        corn_catchbug_X = 1283;
        corn_catchbug_Y = 251;

        wheat_catchbug_X = 1253;
        wheat_catchbug_Y = 415;

        soybean_catchbug_X = 1078;
        soybean_catchbug_Y = 367;

        peanut_catchbug_X = 1138;
        peanut_catchbug_Y = 264;

        earth_width = 780;

        earth_height = 166;

        // Soybean, wheat and corn share Y 730. Rice and peanut share X 768, with peanut lower at
        // 864.
        earth_rice_X = 768;
        earth_rice_Y = 648;

        earth_soybean_X = 780;
        earth_soybean_Y = 730;

        earth_wheat_X = 792;
        earth_wheat_Y = 730;

        earth_corn_X = 792;
        earth_corn_Y = 730;

        earth_grape_X = 307;
        earth_grape_Y = 756;

        earth_peanut_X = 768;
        earth_peanut_Y = 864;

        // The left and right images share Y 140 and their left edges are 220 apart. With a
        // 180-wide image this leaves a 40 pixel gap between them.
        age_choose_left_X = 200;
        age_choose_left_Y = 140;
        age_choose_right_X = 420;
        age_choose_right_Y = 140;

        age_choose_imgWidth = 180;
        age_choose_imgHeight = 200;

        // The sure and try images share a 280x118 size, while the cancle image is a 137 square.
        pay_sure_X = 726;
        pay_sure_Y = 732;
        pay_cancle_X = 1497;
        pay_cancle_Y = 59;
        pay_try_X = 1126;
        pay_try_Y = 135;
        pay_sure_imgWidth = 280;
        pay_sure_imgHeight = 118;
        pay_cancle_imgWidth = 137;
        pay_cancle_imgHeight = 137;
        pay_try_imgWidth = 280;
        pay_try_imgHeight = 118;

        pay_bg_imgWidth = 1390;
        pay_bg_imgHeight = 918;

        // The background's base box runs from 264 to 1654 in X and from 85 to 1003 in Y.
        pay_bg_X = 264;
        pay_bg_Y = 85;

        rope_height = 14;
        rope_top = 105;


        // mainGrow shares fruit_maingrow's 958x834 size but sits at 729, 88 instead of 777, 78.
        mainGrow_X = 729;
        mainGrow_Y = 88;
        mainGrow_width = 958;
        mainGrow_height = 834;

        dragonFly_width = 54;
        dragonFly_height = 47;
        dragonFly_coordX = 400;
        dragonFly_coordY = 250;

        // Reset here because scaleWidths multiplies it in place. At width ratio 0.5, 0.08 becomes
        // 0.04.
        dragonfly_lMoveVelocity = (float) 0.08;

        // Wheat and soybean earth share width 331. Corn is wider at 456.
        corn_earth_width = 456;
        corn_earth_height = 114;

        soybean_earth_width = 331;
        soybean_earth_height = 110;

        wheat_earth_width = 331;
        wheat_earth_height = 99;

        corn_earth_X = 847;
        corn_earth_Y = 700;

        soybean_earth_X = 1312;
        soybean_earth_Y = 673;

        wheat_earth_X = 1022;
        wheat_earth_Y = 792;


        // Only top positions are given for these five crops; no size is set alongside them.
        top_rice_X = 100;
        top_wheat_X = 512;
        top_soybean_X = 603;
        top_corn_X = 420;
        top_peanut_X = 330;

        top_rice_Y = 198;
        top_wheat_Y = 238;
        top_soybean_Y = 187;
        top_corn_Y = 130;
        top_peanut_Y = 242;


        // Reset for the same reason as dragonfly_lMoveVelocity: scaleWidths scales it in place.
        NORMALVelocity = (float) 0.08;

    }

    // 按照当前分辨率获取所有资源的宽度
    private static void scaleWidths(int pWidth) {
        // screenWidth takes the caller's width, while the ratio below comes from the adapter's
        // real width. The two can differ if the caller passes another value.
        screenWidth = pWidth;

        // Float division, so the ratio keeps its fraction: a real width of 1280 gives about 0.667,
        // and 1920 gives 1.0, which leaves every base value unchanged.
        float ration = ResolutionAdatper.getInstance().getRealWidth()
                / 1920.0F;
        // Prints the ratio to standard output on each call.
        System.out.println("ration = " + ration);

        // Each cast truncates toward zero. 380 at ratio 0.667 gives 253.33, which becomes 253, so
        // scaled sizes can be up to one pixel short.
        ad_banner_width = (int) (ad_banner_width * ration);
        ad_box_width = (int) (ad_box_width * ration);

        // 加载资源时的等待图标
        wheel_width = (int) (wheel_width * ration);

        // 动物宽度
        animal_width = (int) (animal_width * ration);

        // local map menu 宽度
        rice_menu_width = (int) (rice_menu_width * ration);
        wheat_menu_width = (int) (wheat_menu_width * ration);
        corn_menu_width = (int) (corn_menu_width * ration);
        peanut_menu_width = (int) (peanut_menu_width * ration);
        soybean_menu_width = (int) (soybean_menu_width * ration);
        grape_menu_width = (int) (grape_menu_width * ration);

        ageChoose_menu_width = (int) (ageChoose_menu_width * ration);
        feedback_menu_width = (int) (feedback_menu_width * ration);
        music_menu_width = (int) (music_menu_width * ration);



        // Only the X values of these three items are scaled here; their Y values are handled in
        // scaleHeights.
        ageChoose_coordX = (int) (ageChoose_coordX * ration);
        feedback_coordX = (int) (feedback_coordX * ration);
        music_coordX = (int) (music_coordX * ration);


        // Menu X positions use the same ratio as the menu widths above, so a menu's right edge
        // scales with it.
        rice_menu_X = (int) (rice_menu_X * ration);
        soybean_menu_X = (int) (soybean_menu_X * ration);
        wheat_menu_X = (int) (wheat_menu_X * ration);
        corn_menu_X = (int) (corn_menu_X * ration);
        peanut_menu_X = (int) (peanut_menu_X * ration);
        grape_menu_X = (int) (grape_menu_X * ration);

        // 进度条长度和X坐标
        progressBar_width = (int) (progressBar_width * ration);
        progressBar_X = (int) (progressBar_X * ration);

        // fruit_maingrow_width and fruit_maingrow_X are scaled separately. Their sum can therefore
        // differ by one pixel from the scaled right edge 1735.
        fruit_left_width = (int) (fruit_left_width * ration);
        fruit_right_width = (int) (fruit_right_width * ration);
        fruit_maingrow_width = (int) (fruit_maingrow_width * ration);
        fruit_maingrow_X = (int) (fruit_maingrow_X * ration);

        goAnother_width = (int) (goAnother_width * ration);
        goPre_X = (int) (goPre_X * ration);
        goNext_X = (int) (goNext_X * ration);
        goHome_width = (int) (goHome_width * ration);
        goHome_X = (int) (goHome_X * ration);
        eng_word_width = (int) (eng_word_width * ration);
        eng_word_X = (int) (eng_word_X * ration);
        replay_width = (int) (replay_width * ration);
        replay_X = (int) (replay_X * ration);

        // The four buttons share base X 1722, so they stay in one column after scaling.
        kettle_width = (int) (kettle_width * ration);
        kettle_X = (int) (kettle_X * ration);
        manure_X = (int) (manure_X * ration);
        pesticide_X = (int) (pesticide_X * ration);
        harvest_X = (int) (harvest_X * ration);

        // The circle X values share 1759 as well, and so stay aligned with each other.
        kettle_circle_width = (int) (kettle_circle_width * ration);
        kettle_circle_X = (int) (kettle_circle_X * ration);
        manure_circle_X = (int) (manure_circle_X * ration);
        pesticide_circle_X = (int) (pesticide_circle_X * ration);
        harvest_circle_X = (int) (harvest_circle_X * ration);

        fruit_song_width = (int) (fruit_song_width * ration);
        fruit_song_X = (int) (fruit_song_X * ration);
        horn_width = (int) (horn_width * ration);
        horn_song_X = (int) (horn_song_X * ration);

        // The Chinese word values are scaled by the same ratio as the pinyin copies below, which
        // keeps the two sets equal.
        chinese_word_width = (int) (chinese_word_width * ration);
        chinese_1_X = (int) (chinese_1_X * ration);
        chinese_2_X = (int) (chinese_2_X * ration);

        pinyin_width = (int) (pinyin_width * ration);
        pinyin_1_X = (int) (pinyin_1_X * ration);
        pinyin_2_X = (int) (pinyin_2_X * ration);

        penWidth = (int) (penWidth * ration);
        penX = (int) (penX * ration);

        tishi_shou_width = (int) (tishi_shou_width * ration);

        // Only widths of these pairs are scaled in this pass.
        main_corn_shou_width = (int) (main_corn_shou_width * ration);
        main_peanut_shou_width = (int) (main_peanut_shou_width * ration);
        main_rice_shou_width = (int) (main_rice_shou_width * ration);
        main_soybean_shou_width = (int) (main_soybean_shou_width * ration);
        main_wheat_shou_width = (int) (main_wheat_shou_width * ration);

        grown_english_shou_width = (int) (grown_english_shou_width * ration);
        grown_erge_shou_width = (int) (grown_erge_shou_width * ration);
        grown_gongju1_shou_width = (int) (grown_gongju1_shou_width * ration);
        grown_gongju2_shou_width = (int) (grown_gongju2_shou_width * ration);
        grown_home_shou_width = (int) (grown_home_shou_width * ration);
        grown_next_shou_width = (int) (grown_next_shou_width * ration);
        grown_pre_shou_width = (int) (grown_pre_shou_width * ration);
        grown_zi1_shou_width = (int) (grown_zi1_shou_width * ration);
        grown_zi2_shou_width = (int) (grown_zi2_shou_width * ration);

        // Only X values are scaled here; the matching Y values are scaled in scaleHeights with the
        // height ratio.
        water_rice_coordX = (int) (water_rice_coordX * ration);
        water_soybean_coordX = (int) (water_soybean_coordX * ration);
        water_wheat_coordX = (int) (water_wheat_coordX * ration);
        water_corn_coordX = (int) (water_corn_coordX * ration);
        event_grape_coordX = (int) (event_grape_coordX * ration);
        water_peanut_coordX = (int) (water_peanut_coordX * ration);
        // Harvest centres are scaled before the harvest boxes are rebuilt below. Without this
        // order the boxes would be centred on base coordinates.
        harvest_rice_coordX = (int) (harvest_rice_coordX * ration);
        harvest_soybean_coordX = (int) (harvest_soybean_coordX * ration);
        harvest_wheat_coordX = (int) (harvest_wheat_coordX * ration);
        harvest_apple_coordX = (int) (harvest_apple_coordX * ration);
        harvest_peanut_coordX = (int) (harvest_peanut_coordX * ration);

        kettle_range_width = (int) (kettle_range_width * ration);
        // These box corners were derived from base values in initBaseSizes and are scaled as
        // they stand, not rebuilt from the scaled centre and width.
        rice_touchevent_kettle_X = (int) (rice_touchevent_kettle_X * ration);
        wheat_touchevent_kettle_X = (int) (wheat_touchevent_kettle_X * ration);
        corn_touchevent_kettle_X = (int) (corn_touchevent_kettle_X * ration);
        peanut_touchevent_kettle_X = (int) (peanut_touchevent_kettle_X * ration);
        soybean_touchevent_kettle_X = (int) (soybean_touchevent_kettle_X * ration);
        grape_touchevent_kettle_X = (int) (grape_touchevent_kettle_X * ration);

        // Unlike the kettle corners, the harvest box X values are rebuilt from the scaled centre
        // and width. At ratio 0.5: 1190 becomes 595, 672 becomes 336, and rice X = 595 - 168 =
        // 427.
        harvestWidth = (int) (harvestWidth * ration);
        harvest_rice_rangeX = harvest_rice_coordX - harvestWidth / 2;
        harvest_soybean_rangeX = harvest_soybean_coordX - harvestWidth / 2;
        harvest_wheat_rangeX = harvest_wheat_coordX - harvestWidth / 2;
        harvest_corn_rangeX = harvest_apple_coordX - harvestWidth / 2;
        harvest_peanut_rangeX = harvest_peanut_coordX - harvestWidth / 2;

        // bug_width and the bug X values are scaled here before the catch boxes are rebuilt from
        // them.
        bug_width = (int) (bug_width * ration);

        rice_bug_X = (int) (rice_bug_X * ration);
        corn_bug_X = (int) (corn_bug_X * ration);
        wheat_bug_X = (int) (wheat_bug_X * ration);
        soybean_bug_X = (int) (soybean_bug_X * ration);
        peanut_bug_X = (int) (peanut_bug_X * ration);
        //打印出位置信息
        System.out.println("rice bug x="+rice_bug_X);
        System.out.println("peanut bug x="+peanut_bug_X);

        // Catch box X values are rebuilt from the scaled bug X. At ratio 0.5: 1233 becomes 616
        // (616.5 truncated), 432 becomes 216, and rice X = 616 - 108 = 508.
        catchbug_range_width = (int) (catchbug_range_width * ration);
        rice_catchbug_X_range = rice_bug_X - catchbug_range_width / 2;
        corn_catchbug_X_range = corn_bug_X - catchbug_range_width / 2;
        wheat_catchbug_X_range = wheat_bug_X - catchbug_range_width / 2;
        soybean_catchbug_X_range = soybean_bug_X - catchbug_range_width / 2;
        peanut_catchbug_X_range = peanut_bug_X - catchbug_range_width / 2;

        ad_original_left = -Math.abs((int) (ad_original_left * ration));


        // 一个虫子的坐标

        rice_catchbug_X = (int) (rice_catchbug_X * ration);
        corn_catchbug_X = (int) (corn_catchbug_X * ration);
        wheat_catchbug_X = (int) (wheat_catchbug_X * ration);
        soybean_catchbug_X = (int) (soybean_catchbug_X * ration);
        peanut_catchbug_X = (int) (peanut_catchbug_X * ration);


        // earth_width is one shared width for all earth positions below.
        earth_width = (int) (earth_width * ration);

        earth_rice_X = (int) (earth_rice_X * ration);
        earth_soybean_X = (int) (earth_soybean_X * ration);
        earth_wheat_X = (int) (earth_wheat_X * ration);
        earth_corn_X = (int) (earth_corn_X * ration);
        earth_grape_X = (int) (earth_grape_X * ration);
        earth_peanut_X = (int) (earth_peanut_X * ration);

        // The age-choose X values and width share one ratio, so the 220 gap between the images
        // becomes 110 at ratio 0.5.
        age_choose_left_X = (int) (age_choose_left_X * ration);
        age_choose_right_X = (int) (age_choose_right_X * ration);
        age_choose_imgWidth = (int) (age_choose_imgWidth * ration);

        // The pay buttons scale with the width ratio like the background X and width below,
        // keeping them in place over it.
        pay_sure_X = (int) (pay_sure_X * ration);
        pay_cancle_X = (int) (pay_cancle_X * ration);
        pay_try_X = (int) (pay_try_X * ration);
        pay_sure_imgWidth = (int) (pay_sure_imgWidth * ration);
        pay_cancle_imgWidth = (int) (pay_cancle_imgWidth * ration);
        pay_try_imgWidth = (int) (pay_try_imgWidth * ration);

        pay_bg_imgWidth = (int) (pay_bg_imgWidth * ration);
        pay_bg_X = (int) (pay_bg_X * ration);


        // Only mainGrow's X and width are handled here; its Y and height are scaled in
        // scaleHeights.
        mainGrow_X = (int) (mainGrow_X * ration);
        mainGrow_width = (int) (mainGrow_width * ration);

        // The dragonfly width and X values are truncated ints, while its velocity below stays a
        // float.
        dragonFly_width = (int) (dragonFly_width * ration);
        dragonFly_coordX = (int) (dragonFly_coordX * ration);

        dragonfly_lMoveVelocity *= ration;

        // Earth widths and X values for corn, soybean and wheat use the same ratio, so each box
        // keeps its right edge in proportion.
        corn_earth_width = (int) (corn_earth_width * ration);
        soybean_earth_width = (int) (soybean_earth_width * ration);
        wheat_earth_width = (int) (wheat_earth_width * ration);

        corn_earth_X = (int) (corn_earth_X * ration);
        soybean_earth_X = (int) (soybean_earth_X * ration);
        wheat_earth_X = (int) (wheat_earth_X * ration);

        // Top X values are scaled in place, so they depend on initBaseSizes having reset them
        // first.
        top_rice_X = (int) (top_rice_X * ration);
        top_wheat_X = (int) (top_wheat_X * ration);
        top_soybean_X = (int) (top_soybean_X * ration);
        top_corn_X = (int) (top_corn_X * ration);
        top_peanut_X = (int) (top_peanut_X * ration);

        // cook_X and cook_W get the same scaling as kettle_X and kettle_width, which keeps the two
        // equal.
        cook_X = (int) (cook_X * ration);
        cook_W = (int) (cook_W * ration);

        // Multiplied in place. initBaseSizes resets it beforehand so repeated calls do not
        // compound the ratio.
        NORMALVelocity *= ration;

    }

    // 获取高度
    private static void scaleHeights(int pHeight) {
        // screenHeight takes the caller's height, while the ratio below comes from the adapter's
        // real height.
        screenHeight = pHeight;
        // Float ratio against the 1080 base: a real height of 720 gives about 0.667, and 540 gives
        // 0.5.
        float ration = ResolutionAdatper.getInstance().getRealHight()
                / 1080.0F;
        // 广告部分图片的大小
        ad_banner_height = (int) (ad_banner_height * ration);
        // The ad box height is scaled alongside the banner height, with the widths handled in
        // scaleWidths.
        ad_box_height = (int) (ad_box_height * ration);
        // 加载资源时的等待图标
        wheel_height = (int) (wheel_height * ration);

        // 广告top
        ad_original_top = (int) (ad_original_top * ration);

        // 动物大小，
        animal_top = (int) (animal_top * ration);
        // Base 76 becomes 50 at ratio 0.667, since 50.67 truncates.
        animal_height = (int) (animal_height * ration);

        // local map menu 高度
        rice_menu_height = (int) (rice_menu_height * ration);
        // Menu heights use the same ratio as the menu Y values below, so bottoms keep their
        // proportion.
        wheat_menu_height = (int) (wheat_menu_height * ration);
        corn_menu_height = (int) (corn_menu_height * ration);
        peanut_menu_height = (int) (peanut_menu_height * ration);
        soybean_menu_height = (int) (soybean_menu_height * ration);
        grape_menu_height = (int) (grape_menu_height * ration);

        ageChoose_menu_height = (int) (ageChoose_menu_height * ration);
        feedback_menu_height = (int) (feedback_menu_height * ration);
        music_menu_height = (int) (music_menu_height * ration);


        // The matching X values were scaled in scaleWidths with the width ratio.
        ageChoose_coordY = (int) (ageChoose_coordY * ration);
        feedback_coordY = (int) (feedback_coordY * ration);
        music_coordY = (int) (music_coordY * ration);


        // Menu Y positions for each crop, scaled with the height ratio.
        rice_menu_Y = (int) (rice_menu_Y * ration);
        soybean_menu_Y = (int) (soybean_menu_Y * ration);
        wheat_menu_Y = (int) (wheat_menu_Y * ration);
        corn_menu_Y = (int) (corn_menu_Y * ration);
        peanut_menu_Y = (int) (peanut_menu_Y * ration);
        grape_menu_Y = (int) (grape_menu_Y * ration);

        // 进度条数值
        progressBar_height = (int) (progressBar_height * ration);
        // progressBar_height is only 5 at base, so ratios below 0.2 truncate it to 0.
        progressBar_Y = (int) (progressBar_Y * ration);

        // 序列帧图片的宽度、左边屏幕和右边屏幕的宽度
        fruit_maingrow_height = (int) (fruit_maingrow_height * ration);
        // Y of the main frame; its X was scaled with the width ratio.
        fruit_maingrow_Y = (int) (fruit_maingrow_Y * ration);

        // Heights and Y values for the navigation items, whose X values were scaled in
        // scaleWidths.
        goAnother_height = (int) (goAnother_height * ration);
        goAnother_Y = (int) (goAnother_Y * ration);
        goHome_height = (int) (goHome_height * ration);
        goHome_Y = (int) (goHome_Y * ration);
        eng_word_height = (int) (eng_word_height * ration);
        eng_word_Y = (int) (eng_word_Y * ration);
        replay_height = (int) (replay_height * ration);
        replay_Y = (int) (replay_Y * ration);

        // The four buttons share base Y 117 except manure (283), and keep those relations after
        // scaling.
        kettle_height = (int) (kettle_height * ration);
        kettle_Y = (int) (kettle_Y * ration);
        manure_Y = (int) (manure_Y * ration);
        pesticide_Y = (int) (pesticide_Y * ration);
        harvest_Y = (int) (harvest_Y * ration);

        // Circle heights and Y values, matched to the circle X values scaled earlier.
        kettle_circle_height = (int) (kettle_circle_height * ration);
        kettle_circle_Y = (int) (kettle_circle_Y * ration);
        manure_circle_Y = (int) (manure_circle_Y * ration);
        pesticide_circle_Y = (int) (pesticide_circle_Y * ration);
        harvest_circle_Y = (int) (harvest_circle_Y * ration);

        // Song box and horn heights and Y values.
        fruit_song_height = (int) (fruit_song_height * ration);
        fruit_song_Y = (int) (fruit_song_Y * ration);
        horn_height = (int) (horn_height * ration);
        horn_song_Y = (int) (horn_song_Y * ration);

        // The Chinese word and pinyin Y values are scaled separately, unlike the X values, which
        // share base copies.
        chinese_word_height = (int) (chinese_word_height * ration);
        chinese_1_Y = (int) (chinese_1_Y * ration);
        chinese_2_Y = (int) (chinese_2_Y * ration);

        pinyin_height = (int) (pinyin_height * ration);
        pinyin_1_Y = (int) (pinyin_1_Y * ration);
        pinyin_2_Y = (int) (pinyin_2_Y * ration);

        // Pen height and Y; base 104 and 69.
        penHeight = (int) (penHeight * ration);
        penY = (int) (penY * ration);

        tishi_shou_heigth = (int) (tishi_shou_heigth * ration);

        // Only the heigth halves of these pairs are scaled in this pass.
        main_corn_shou_heigth = (int) (main_corn_shou_heigth * ration);
        main_peanut_shou_heigth = (int) (main_peanut_shou_heigth * ration);
        main_rice_shou_heigth = (int) (main_rice_shou_heigth * ration);
        main_soybean_shou_heigth = (int) (main_soybean_shou_heigth * ration);
        main_wheat_shou_heigth = (int) (main_wheat_shou_heigth * ration);

        grown_english_shou_heigth = (int) (grown_english_shou_heigth * ration);
        grown_erge_shou_heigth = (int) (grown_erge_shou_heigth * ration);
        grown_gongju1_shou_heigth = (int) (grown_gongju1_shou_heigth * ration);
        grown_gongju2_shou_heigth = (int) (grown_gongju2_shou_heigth * ration);
        grown_home_shou_heigth = (int) (grown_home_shou_heigth * ration);
        grown_next_shou_heigth = (int) (grown_next_shou_heigth * ration);
        grown_pre_shou_heigth = (int) (grown_pre_shou_heigth * ration);
        grown_zi1_shou_heigth = (int) (grown_zi1_shou_heigth * ration);
        grown_zi2_shou_heigth = (int) (grown_zi2_shou_heigth * ration);


        // Harvest centre Y values are scaled before the harvest box Y values are rebuilt from them
        // below.
        harvest_rice_coordY = (int) (harvest_rice_coordY * ration);
        harvest_soybean_coordY = (int) (harvest_soybean_coordY * ration);
        harvest_wheat_coordY = (int) (harvest_wheat_coordY * ration);
        harvest_apple_coordY = (int) (harvest_apple_coordY * ration);
        harvest_peanut_coordY = (int) (harvest_peanut_coordY * ration);

        // The watering centre Y values are scaled, but the kettle corners below are not rebuilt
        // from them.
        water_rice_coordY = (int) (water_rice_coordY * ration);
        water_wheat_coordY = (int) (water_wheat_coordY * ration);
        water_corn_coordY = (int) (water_corn_coordY * ration);
        water_peanut_coordY = (int) (water_peanut_coordY * ration);
        water_soybean_coordY = (int) (water_soybean_coordY * ration);
        event_grape_coordY = (int) (event_grape_coordY * ration);

        // kettle_range_height is scaled, but the corner Y values below are not recomputed from it.
        kettle_range_height = (int) (kettle_range_height * ration);

        // Scaled as they stand, like the X corners in scaleWidths.
        rice_touchevent_kettle_Y = (int) (rice_touchevent_kettle_Y * ration);
        // At ratio 0.5 the rice corner Y 367 becomes 183.
        wheat_touchevent_kettle_Y = (int) (wheat_touchevent_kettle_Y * ration);
        corn_touchevent_kettle_Y = (int) (corn_touchevent_kettle_Y * ration);
        peanut_touchevent_kettle_Y = (int) (peanut_touchevent_kettle_Y * ration);
        soybean_touchevent_kettle_Y = (int) (soybean_touchevent_kettle_Y * ration);
        grape_touchevent_kettle_Y = (int) (grape_touchevent_kettle_Y * ration);

        harvestHeight = (int) (harvestHeight * ration);
        // Rebuilt from the scaled centre. At ratio 0.5: 505 becomes 252, 604 becomes 302, and rice
        // Y = 252 - 151 = 101.
        harvest_rice_rangeY = harvest_rice_coordY - harvestHeight / 2;
        harvest_soybean_rangeY = harvest_soybean_coordY - harvestHeight / 2;
        harvest_wheat_rangeY = harvest_wheat_coordY - harvestHeight / 2;
        harvest_corn_rangeY = harvest_apple_coordY - harvestHeight / 2;
        harvest_peanut_rangeY = harvest_peanut_coordY - harvestHeight / 2;

        bug_height = (int) (bug_height * ration);

        // Bug Y values must be scaled before the catch box Y values below read them.
        rice_bug_Y = (int) (rice_bug_Y * ration);
        corn_bug_Y = (int) (corn_bug_Y * ration);
        wheat_bug_Y = (int) (wheat_bug_Y * ration);
        soybean_bug_Y = (int) (soybean_bug_Y * ration);
        peanut_bug_Y = (int) (peanut_bug_Y * ration);

        catchbug_range_height = (int) (catchbug_range_height * ration);
        // At ratio 0.5: rice bug Y 483 becomes 241, the height 388 becomes 194, and Y = 241 - 97 =
        // 144.
        rice_catchbug_Y_range = rice_bug_Y - catchbug_range_height / 2;
        corn_catchbug_Y_range = corn_bug_Y - catchbug_range_height / 2;
        wheat_catchbug_Y_range = wheat_bug_Y - catchbug_range_height / 2;
        soybean_catchbug_Y_range = soybean_bug_Y - catchbug_range_height / 2;
        peanut_catchbug_Y_range = peanut_bug_Y - catchbug_range_height / 2;

        // 虫子坐标

        rice_catchbug_Y = (int) (rice_catchbug_Y * ration);
        corn_catchbug_Y = (int) (corn_catchbug_Y * ration);
        wheat_catchbug_Y = (int) (wheat_catchbug_Y * ration);
        soybean_catchbug_Y = (int) (soybean_catchbug_Y * ration);
        peanut_catchbug_Y = (int) (peanut_catchbug_Y * ration);


        earth_height = (int) (earth_height * ration);


        // Earth Y values; soybean, wheat and corn share 730 at base and stay equal after scaling.
        earth_rice_Y = (int) (earth_rice_Y * ration);
        earth_soybean_Y = (int) (earth_soybean_Y * ration);
        earth_wheat_Y = (int) (earth_wheat_Y * ration);
        earth_corn_Y = (int) (earth_corn_Y * ration);
        earth_grape_Y = (int) (earth_grape_Y * ration);
        earth_peanut_Y = (int) (earth_peanut_Y * ration);

        // The left and right images share a Y and stay level.
        age_choose_left_Y = (int) (age_choose_left_Y * ration);
        age_choose_right_Y = (int) (age_choose_right_Y * ration);
        age_choose_imgHeight = (int) (age_choose_imgHeight * ration);

        // Pay button Y values and image heights, scaled to match the background below.
        pay_sure_Y = (int) (pay_sure_Y * ration);
        pay_cancle_Y = (int) (pay_cancle_Y * ration);

        pay_try_Y = (int) (pay_try_Y * ration);

        pay_sure_imgHeight = (int) (pay_sure_imgHeight * ration);
        pay_cancle_imgHeight = (int) (pay_cancle_imgHeight * ration);
        pay_try_imgHeight = (int) (pay_try_imgHeight * ration);

        pay_bg_imgHeight = (int) (pay_bg_imgHeight * ration);
        pay_bg_Y = (int) (pay_bg_Y * ration);


        // Rope values replaced by initBaseSizes are scaled here by the height ratio.
        rope_height = (int) (rope_height * ration);
        rope_top = (int) (rope_top * ration);


        mainGrow_Y = (int) (mainGrow_Y * ration);

        mainGrow_height = (int) (mainGrow_height * ration);

        // Dragonfly height and Y; its X, width and velocity use the width ratio.
        dragonFly_height = (int) (dragonFly_height * ration);
        dragonFly_coordY = (int) (dragonFly_coordY * ration);

        // Earth heights and Y values for corn, soybean and wheat.
        corn_earth_height = (int) (corn_earth_height * ration);
        soybean_earth_height = (int) (soybean_earth_height * ration);
        wheat_earth_height = (int) (wheat_earth_height * ration);

        corn_earth_Y = (int) (corn_earth_Y * ration);
        soybean_earth_Y = (int) (soybean_earth_Y * ration);
        wheat_earth_Y = (int) (wheat_earth_Y * ration);

        // Top Y values for the crops, matched to the top X values scaled earlier.
        top_rice_Y = (int) (top_rice_Y * ration);
        top_wheat_Y = (int) (top_wheat_Y * ration);
        top_soybean_Y = (int) (top_soybean_Y * ration);
        top_corn_Y = (int) (top_corn_Y * ration);
        top_peanut_Y = (int) (top_peanut_Y * ration);

        // cook_Y and cook_H are scaled like kettle_Y and kettle_height, keeping them equal.
        cook_Y = (int) (cook_Y * ration);
        cook_H = (int) (cook_H * ration);
    }

    /**
     * 按屏幕高度设置文字大小
     */
    public static void resizeText(int pWidth, int pHeight) {
        // The height checks are exact matches except the last. A height of 240 sets 16, 14 and 18,
        // while 720 falls into the last branch.
        if (px_240 == pHeight) {
            pinyin_textsize = 16;
            song_textsize = 14;
            eng_textsize = 18;
        }
        // 480 gives the same pinyin and song sizes as 320, but a larger English size (25 against
        // 20).
        if (px_480 == pHeight) {
            pinyin_textsize = 20;
            song_textsize = 16;
            eng_textsize = 25;
        }
        // This branch and the two above are mutually exclusive, because each compares against a
        // different exact value.
        if (px_320 == pHeight) {
            pinyin_textsize = 20;
            song_textsize = 16;
            eng_textsize = 20;
        }
        // Equivalent to pHeight >= 540. Any height from 540 up, such as 1080, gets 40, 35 and 40.
        if (px_540 == pHeight || pHeight > px_540) {

            // 拼音
            pinyin_textsize = 40;
            // 查看宝宝部分的歌曲
            song_textsize = 35;
            // 英文单词
            eng_textsize = 40;
        }

    }

    // 取最接近0的值
    public static int getMinToZero(int... value) {
        // With fewer than two arguments the loop does not run and 0 is returned. Each value is
        // compared with the nearest so far; on equal magnitude the earlier one is kept, so (-3, 3)
        // gives -3.
        int len = value.length;
        int min = len > 1 ? value[0] : 0;
        for (int i = 1; i < len; i++) {
            // Example (5, -2, 4): min starts at 5, |5| > |-2| takes -2, and |-2| > |4| is false,
            // so -2 is returned.
            if (Math.abs(min) > Math.abs(value[i])) {
                min = value[i];
            }
        }
        return min;
    }

    public static int getMin(int... value) {
        // With fewer than two arguments the loop does not run and 0 is returned. Each value is
        // compared with the least so far.
        int len = value.length;
        int min = len > 1 ? value[0] : 0;
        for (int i = 1; i < len; i++) {
            // Example (4, 7, -1): min starts at 4, 7 is skipped and -1 replaces it, so -1 is
            // returned.
            if (min > value[i]) {
                min = value[i];
            }
        }
        return min;
    }


    // 广告部分图片的大小
    public static int ad_banner_width ;

    /**
     * Banner base 380x96. The width follows the width ratio and the height the height ratio.
     */
    public static int ad_banner_height ;

    /**
     * Scaled by the height ratio in scaleHeights.
     */
    public static int ad_original_top ;

    /**
     * Stays at or below zero after scaleWidths, for example -165 at ratio 0.5.
     */
    public static int ad_original_left ;

    /**
     * Box base 92x73, scaled like the banner.
     */
    public static int ad_box_width ;
    public static int ad_box_height ;


    // 加载资源时的等待图标
    public static int wheel_width ;
    /**
     * Wheel base 60x14. Its height truncates to 0 once the ratio drops below about 0.072.
     */
    public static int wheel_height ;

    // 动物的坐标
    public static int animal_top ;
    /**
     * Width scaled by the width ratio, top and height by the height ratio.
     */
    public static int animal_width;
    public static int animal_height ;

    // local map menu 宽高
    public static int rice_menu_width ;
    /**
     * Each crop menu has its width scaled by the width ratio and its height by the height ratio.
     */
    public static int rice_menu_height ;

    public static int wheat_menu_width ;
    public static int wheat_menu_height ;
    public static int corn_menu_width;
    public static int corn_menu_height ;
    public static int peanut_menu_width ;
    public static int peanut_menu_height ;
    public static int soybean_menu_width ;
    public static int soybean_menu_height ;
    public static int grape_menu_width ;
    public static int grape_menu_height ;

    /**
     * Widths and heights for the three small menu items.
     */
    public static int ageChoose_menu_width ;
    public static int ageChoose_menu_height ;
    public static int feedback_menu_width ;
    public static int feedback_menu_height ;
    public static int music_menu_width ;
    public static int music_menu_height ;

    /**
     * Positions of the three small menu items, X by the width ratio and Y by the height ratio.
     */
    public static int ageChoose_coordX ;
    public static int ageChoose_coordY ;
    public static int feedback_coordX ;
    public static int feedback_coordY ;
    public static int music_coordX ;
    public static int music_coordY ;

    /**
     * Top-left positions of the crop menus after scaling.
     */
    public static int rice_menu_X ;
    public static int rice_menu_Y ;

    public static int soybean_menu_X ;
    public static int soybean_menu_Y ;

    public static int wheat_menu_X ;
    public static int wheat_menu_Y ;

    public static int corn_menu_X ;
    public static int corn_menu_Y ;

    public static int peanut_menu_X ;
    public static int peanut_menu_Y ;

    public static int grape_menu_X ;
    public static int grape_menu_Y ;

    // 进度条数值
    public static int progressBar_width ;
    /**
     * The bar's Y and height are scaled by the height ratio, its X and width by the width ratio.
     */
    public static int progressBar_height ;
    public static int progressBar_X ;
    public static int progressBar_Y ;

    // 序列帧图片的宽度、左边屏幕和右边屏幕的宽度
    public static int fruit_left_width ;
    /**
     * Width-only values; no heights or positions exist for the left and right parts.
     */
    public static int fruit_right_width ;
    public static int fruit_maingrow_width ;
    public static int fruit_maingrow_height ;
    public static int fruit_maingrow_X ;
    public static int fruit_maingrow_Y ;

    /**
     * goAnother has no X, while goPre and goNext below carry only an X.
     */
    public static int goAnother_width ;
    public static int goAnother_height ;
    public static int goAnother_Y ;

    public static int goPre_X ;
    public static int goNext_X ;

    /**
     * Scaled like the other navigation items, by the ratio matching each axis.
     */
    public static int goHome_width ;
    public static int goHome_height ;
    public static int goHome_X ;
    public static int goHome_Y ;

    /**
     * The English word box holds base 600x108 at 888, 939.
     */
    public static int eng_word_width ;
    public static int eng_word_height ;
    public static int eng_word_X ;
    public static int eng_word_Y ;

    /**
     * Base 65 square at 1780, 150. On a non-16:9 real size the two axes scale differently, so it
     * stops being square.
     */
    public static int replay_width ;
    public static int replay_height ;
    public static int replay_X ;
    public static int replay_Y ;

    /**
     * Equal to the kettle values after initSizes, since both share base values and ratios.
     */
    public static int cook_W ;
    public static int cook_X;
    public static int cook_Y;
    public static int cook_H ;

    /** 四个圆形 水壶1、肥料2、农药3、采收 **/
    public static int kettle_width ;
    /**
     * The base box is 172x142 at 1722, 117.
     */
    public static int kettle_height ;
    public static int kettle_X ;
    public static int kettle_Y ;

    /**
     * Shares X with the kettle button; its Y of 283 differs from the others.
     */
    public static int manure_X ;
    public static int manure_Y ;

    public static int pesticide_X ;
    public static int pesticide_Y ;

    public static int harvest_X ;
    public static int harvest_Y ;

    /** 圆圈 **/
    public static int kettle_circle_width ;
    /**
     * Circle base 129x133. The circle positions below are offset from the buttons.
     */
    public static int kettle_circle_height ;
    public static int kettle_circle_X ;
    public static int kettle_circle_Y ;

    public static int manure_circle_X ;
    public static int manure_circle_Y ;

    public static int pesticide_circle_X ;
    public static int pesticide_circle_Y ;

    public static int harvest_circle_X ;
    public static int harvest_circle_Y ;


    // 查看宝宝时的歌词
    public static int fruit_song_width ;
    /**
     * The song box holds base 600x622 at 52, 320.
     */
    public static int fruit_song_height ;
    public static int fruit_song_X ;
    public static int fruit_song_Y ;

    /**
     * The horn holds base 102x80 at 550, 840.
     */
    public static int horn_width ;
    public static int horn_height ;
    public static int horn_song_X ;
    public static int horn_song_Y ;

    // 查看宝宝的汉字和拼音
    public static int chinese_word_width ;
    /**
     * Both Chinese words share a 220 square size and a Y of 116, 291 apart in X.
     */
    public static int chinese_word_height ;
    public static  int chinese_1_X ;
    public static  int chinese_1_Y ;
    public static int chinese_2_X ;
    public static int chinese_2_Y ;

    /**
     * The pinyin width and X values equal the Chinese ones after scaling; the heights and Y values
     * are separate.
     */
    public static int pinyin_width ;
    public static int pinyin_height ;
    public static int pinyin_1_X ;
    public static int pinyin_1_Y ;
    public static int pinyin_2_X ;
    public static int pinyin_2_Y ;

    // 汉字跟随的笔 宽度和高度
    public static int penWidth ;
    /**
     * Pen size and position, one axis per ratio.
     */
    public static int penHeight ;
    public static int penX ;
    public static int penY ;

    /**
     * A width/heigth pair, split between the two passes.
     */
    public static int tishi_shou_width ;
    public static int tishi_shou_heigth ;

    // 成长部分成熟过程图片,玉米、花生、水稻、大豆、小麦
    public static int main_corn_shou_width ;
    /**
     * Width/heigth pairs for five crops, each split between the two passes.
     */
    public static int main_corn_shou_heigth ;

    public static int main_peanut_shou_width ;
    public static int main_peanut_shou_heigth ;

    public static int main_rice_shou_width ;
    public static int main_rice_shou_heigth ;

    public static int main_soybean_shou_width ;
    public static int main_soybean_shou_heigth ;

    public static int main_wheat_shou_width ;
    public static int main_wheat_shou_heigth ;

    // 成长底下的动态矩形框
    public static int grown_english_shou_width ;
    /**
     * Width/heigth pairs for these items, each split between the two passes.
     */
    public static int grown_english_shou_heigth ;

    public static int grown_erge_shou_width ;
    public static int grown_erge_shou_heigth ;

    public static int grown_gongju1_shou_width ;
    public static int grown_gongju1_shou_heigth ;

    public static int grown_gongju2_shou_width ;
    public static int grown_gongju2_shou_heigth ;

    public static int grown_home_shou_width ;
    public static int grown_home_shou_heigth ;

    public static int grown_next_shou_width ;
    public static int grown_next_shou_heigth ;

    public static int grown_pre_shou_width ;
    public static int grown_pre_shou_heigth ;

    public static int grown_zi1_shou_width ;
    public static int grown_zi1_shou_heigth ;

    public static int grown_zi2_shou_width ;
    public static int grown_zi2_shou_heigth ;


    // 在canvas中浇水的坐标
    public static int water_rice_coordX ;
    /**
     * Watering centres, X and Y scaled by their own ratios.
     */
    public static int water_rice_coordY ;

    public static int water_soybean_coordX ;
    public static int water_soybean_coordY ;

    public static int water_wheat_coordX ;
    public static int water_wheat_coordY ;

    public static int water_corn_coordX ;
    public static int water_corn_coordY ;

    public static int event_grape_coordX ;
    public static int event_grape_coordY ;

    public static int water_peanut_coordX ;
    public static int water_peanut_coordY ;

    // 浇水范围
    public static int kettle_range_width ;
    /**
     * The kettle corners below are set from base centres and ranges, then scaled in place without
     * being rebuilt.
     */
    public static int kettle_range_height ;
    public static int rice_touchevent_kettle_X ;
    public static int rice_touchevent_kettle_Y ;
    public static int wheat_touchevent_kettle_X ;
    public static int wheat_touchevent_kettle_Y ;
    public static int corn_touchevent_kettle_X ;
    public static int corn_touchevent_kettle_Y ;
    public static int peanut_touchevent_kettle_X ;
    public static int peanut_touchevent_kettle_Y ;
    public static int soybean_touchevent_kettle_X ;
    public static int soybean_touchevent_kettle_Y ;
    public static int grape_touchevent_kettle_X ;
    public static int grape_touchevent_kettle_Y ;


    // 采收范围
    public static int harvestWidth ;
    /**
     * Harvest range size. The corner fields below are rebuilt from the scaled centres in each
     * pass.
     */
    public static int harvestHeight ;

    /**
     * Corner = centre - size/2 after scaling. The corn pair uses the harvest_apple centre.
     */
    public static int harvest_rice_rangeX ;
    public static int harvest_rice_rangeY ;
    public static int harvest_soybean_rangeX ;
    public static int harvest_soybean_rangeY ;
    public static int harvest_wheat_rangeX ;
    public static int harvest_wheat_rangeY ;
    public static int harvest_corn_rangeX ;
    public static int harvest_corn_rangeY ;
    public static int harvest_peanut_rangeX ;
    public static int harvest_peanut_rangeY ;


    // 各场景虫子的第一张图片的宽度和高度
    public static int bug_width ;
    /**
     * One shared bug image size for all crops.
     */
    public static int bug_height ;

    // 标准 大米地的虫子的X,Y坐标
    public static int rice_bug_X ;
    /**
     * Bug positions read by each pass when it rebuilds the catch box corners.
     */
    public static int rice_bug_Y ;

    // 玉米地虫子的X,Y坐标
    public static int corn_bug_X ;
    public static int corn_bug_Y ;

    // 小麦地的虫子的X,Y坐标
    public static int wheat_bug_X ;
    public static int wheat_bug_Y ;

    // 大豆的虫子的X,Y坐标
    public static int soybean_bug_X ;
    public static int soybean_bug_Y;

    // 花生地虫子的X,Y坐标
    public static int peanut_bug_X ;
    public static int peanut_bug_Y ;

    // 捉虫范围的宽度和高度
    public static int catchbug_range_width ;
    /**
     * Catch range size. The corners below are centre - size/2, rebuilt after scaling.
     */
    public static int catchbug_range_height ;

    /**
     * Catch box corners per crop, computed from the scaled bug positions.
     */
    public static int rice_catchbug_X_range ;
    public static int rice_catchbug_Y_range ;

    public static int corn_catchbug_X_range ;
    public static int corn_catchbug_Y_range ;

    public static int wheat_catchbug_X_range ;
    public static int wheat_catchbug_Y_range ;

    public static int soybean_catchbug_X_range ;
    public static int soybean_catchbug_Y_range ;

    public static int peanut_catchbug_X_range ;
    public static int peanut_catchbug_Y_range ;


    // 大米地中的一只虫子的坐标
    public static int rice_catchbug_X ;
    /**
     * Single-bug positions are set 60 above each bug Y at base and scaled in place.
     */
    public static int rice_catchbug_Y ;

    // 玉米地中的一只虫子的坐标

    public static int corn_catchbug_X ;
    public static int corn_catchbug_Y ;

    // 小麦地中的一只虫子的坐标
    public static int wheat_catchbug_X ;
    public static int wheat_catchbug_Y ;

    // 大豆地中的一只虫子的坐标
    public static int soybean_catchbug_X ;
    public static int soybean_catchbug_Y ;

    // 花生地中的一只虫子的坐标
    public static int peanut_catchbug_X ;
    public static int peanut_catchbug_Y ;

    // 年龄选择图片的坐标和大小
    public static int age_choose_left_X ;
    /**
     * Age images positioned 220 apart at base, sharing one size.
     */
    public static int age_choose_left_Y ;
    public static int age_choose_right_X ;
    public static int age_choose_right_Y ;
    public static int age_choose_imgWidth ;
    public static int age_choose_imgHeight ;

    // 支付弹窗中的3个按钮坐标
    public static int pay_sure_X ;
    /**
     * Pay button positions and sizes, each axis scaled by its own ratio.
     */
    public static int pay_sure_Y ;
    public static int pay_cancle_X ;
    public static int pay_cancle_Y ;
    public static int pay_try_X ;
    public static int pay_try_Y ;
    public static int pay_sure_imgWidth ;
    public static int pay_sure_imgHeight ;
    public static int pay_cancle_imgWidth ;
    public static int pay_cancle_imgHeight ;
    public static int pay_try_imgWidth ;
    public static int pay_try_imgHeight ;

    /**
     * The background is 1390x918 at base.
     */
    public static int pay_bg_imgWidth ;
    public static int pay_bg_imgHeight ;

    /**
     * Background top-left is 264, 85 at base.
     */
    public static int pay_bg_X ;
    public static int pay_bg_Y ;


    /**
     * Same size as fruit_maingrow at base, at a different position.
     */
    public static int mainGrow_X ;
    public static int mainGrow_Y ;
    public static int mainGrow_width ;
    public static int mainGrow_height ;

    /**
     * Dragonfly box; base 54x47 at 400, 250.
     */
    public static int dragonFly_width ;
    public static int dragonFly_height ;
    public static int dragonFly_coordX ;
    public static int dragonFly_coordY ;

    // 各个地块下的显示地的宽度

    public static int corn_earth_width ;
    /**
     * Earth sizes for corn, soybean and wheat.
     */
    public static int corn_earth_height ;

    public static int soybean_earth_width ;
    public static int soybean_earth_height ;

    public static int wheat_earth_width ;
    public static int wheat_earth_height ;


    /**
     * Earth positions for corn, soybean and wheat.
     */
    public static int corn_earth_X ;
    public static int corn_earth_Y ;

    public static int soybean_earth_X ;
    public static int soybean_earth_Y ;

    public static int wheat_earth_X ;
    public static int wheat_earth_Y ;

    /**
     * Top X positions for the five crops, scaled by the width ratio.
     */
    public static int top_rice_X ;
    public static int top_wheat_X ;
    public static int top_soybean_X ;
    public static int top_corn_X ;
    public static int top_peanut_X ;

    /**
     * Top Y positions for the five crops, scaled by the height ratio.
     */
    public static int top_rice_Y ;
    public static int top_wheat_Y ;
    public static int top_soybean_Y ;
    public static int top_corn_Y ;
    public static int top_peanut_Y ;
}
