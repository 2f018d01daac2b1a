/*
 * Stores five audio resource IDs for each of five entries: an English clip, a pinyin-or-character
 * clip, two syllable clips and a song. It plays raw resources through one static MediaPlayer.
 * Every playSounds overload releases the previous player before creating a new one, so starting a
 * sound ends the one before it. Nothing plays when Config.music_on is false or the ID is -1.
 * getGuideSounds returns one of two fixed guide sequences.
 */
package com.draratro.baike.bean;

import android.media.MediaPlayer;

import cn.solratra.base.util.LogUtils;

import com.draratro.baike.crops.R;
import com.draratro.baike.utils.App;
import com.draratro.baike.utils.Config;
import com.draratro.baike.utils.Utils;

public enum Sounds {
    strawberry(R.raw.rice, R.raw.shuidao, R.raw.shuidao_shui, R.raw.shuidao_dao, R.raw.rice_song),
    watermelon(R.raw.wheat, R.raw.xiaomai, R.raw.xiaomai_xiao, R.raw.xiaomai_mai, R.raw.wheat_song),
    apple(R.raw.corn, R.raw.yumi, R.raw.yumi_yu, R.raw.yumi_mi, R.raw.corn_song),
    banana(R.raw.peanut, R.raw.huasheng, R.raw.huasheng_hua, R.raw.huasheng_sheng,
            R.raw.peanut_song), pineapple(R.raw.soybean, R.raw.dadou, R.raw.dadou_da,
            R.raw.dadou_dou, R.raw.soybean_song);
    private int english;
    // 拼音或汉字
    private int pinyin;
    private int pinyin_1;
    private int pinyin_2;
    private int song;
    /**
     * Shared by all constants and every overload, and replaced on each play.
     */
    private static MediaPlayer mMediaPlayer;

    Sounds(int english, int pinyin, int pinyin_1, int pinyin_2, int song) {
        this.english = english;
        this.pinyin = pinyin;
        this.pinyin_1 = pinyin_1;
        this.pinyin_2 = pinyin_2;
        this.song = song;
    }

    public static int[] getGuideSounds() {
        int[][] guideSequences = new int[][] {
                guideSounds_1, guideSounds_2
        };
        LogUtils.e("test", "  guideSequences.length  " + guideSequences.length + "    " + guideSequences[0].length);
        // The value from Utils.geneInt(1, 3) is used as a 1-based index, so 1 picks guideSounds_1
        // and 2 picks guideSounds_2.
        int choose = Utils.geneInt(1, 3);
        return guideSequences[choose - 1];
    }

    /**
     * Each sequence holds eight IDs; the two share their first and third entries and differ in the
     * rest.
     */
    private static final int[] guideSounds_1 = new int[] {
            R.raw.need_water_seed_3, R.raw.need_water_seed_1, R.raw.need_water_seedlings_3,
            R.raw.need_water_seedlings_1, R.raw.need_water_sapling_1, R.raw.pesticede_bollosm_1,
            R.raw.harvest_1, R.raw.goto_another_1
    };
    private static final int[] guideSounds_2 = new int[] {
            R.raw.need_water_seed_3, R.raw.need_water_seed_2, R.raw.need_water_seedlings_3,
            R.raw.need_water_seedlings_2, R.raw.need_water_sapling_2, R.raw.pesticede_bollosm_2,
            R.raw.harvest_2, R.raw.goto_another_2
    };

    public int getEnglishResId() {
        return english;
    }

    public int getPinyinResId() {
        return pinyin;
    }

    public int getPinyin_1ResId() {
        return pinyin_1;
    }

    public int getPinyin_2ResId() {
        return pinyin_2;
    }

    public int getSongResId() {
        return song;
    }

    /**
     * Overloads the generated valueOf(String) to look up a constant by position: 4 returns
     * pineapple, while -1 or 5 throw IndexOutOfBoundsException.
     */
    public static Sounds valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("Invalid ordinal");
        }
        return values()[ordinal];
    }

    /**
     * The previous player is released first, so at most one player is held. MediaPlayer.create
     * returns a player that is already prepared, so callers can start it directly.
     */
    private static MediaPlayer getMediaPlayer(int resId) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = MediaPlayer.create(App.getSingleIns().getApplicationContext(),
                resId);
        return mMediaPlayer;
    }

    /**
     * Only the background music resource loops here; every other sound plays once.
     */
    public static void playSounds(int resId) {
        if (resId == -1 || !Config.music_on)
            return;
        MediaPlayer player = getMediaPlayer(resId);
        if (resId == R.raw.backgroud_music) {
            player.setLooping(true);
        }
        player.start();
    }

    /**
     * The caller chooses looping instead of it being decided by the resource ID.
     */
    public static void playSounds(int resId, boolean loop) {
        if (resId == -1 || !Config.music_on)
            return;
        MediaPlayer player = getMediaPlayer(resId);
        player.setLooping(loop);
        player.start();
    }

    public static void playSounds(int resId, MediaPlayer.OnCompletionListener completionListener) {
        if (resId == -1 || !Config.music_on)
            return;
        MediaPlayer player = getMediaPlayer(resId);
        if (resId == R.raw.backgroud_music) {
            player.setLooping(true);
        }
        // The listener is attached only to a player that does not loop, since a looping player
        // never reaches completion.
        if (completionListener != null && !player.isLooping())
            player.setOnCompletionListener(completionListener);
        player.start();
    }

    public static void stopSounds() {
        // Any exception thrown by the check or by stop is caught and ignored, so a failed stop
        // does not reach the caller.
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying() || mMediaPlayer.isLooping()) {
                mMediaPlayer.stop();
            }
        } catch (Exception e) {
        }
    }
}
