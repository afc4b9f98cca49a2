/*
 * Plays two short asset clips through a shared SoundPool held in static fields. initSounds creates
 * the pool (up to 10 streams on the music stream), the id map and the AudioManager; loadSounds
 * loads the clips under keys 1 and 2; playSound plays one by key. initSounds must run before the
 * other two, because they use the fields it sets. The singleton instance holds no state of its
 * own.
 */
package com.briletia.flashlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.briletia.template.Constant;

import java.io.IOException;
import java.util.HashMap;

public class SoundManager {
    private static SoundPool mSoundPool;
    private static HashMap<Integer, Integer> mSoundPoolMap;
    private static AudioManager mAudioManager;
    private static Context mContext;

    public static SoundManager _instance;
    private SoundManager() {}
    public static synchronized SoundManager getInstance() {
        if (_instance ==null) {
            _instance =  new SoundManager();
        }
        return _instance;
    }

    @SuppressLint("UseSparseArrays")
    static void initSounds(Context theContext) {
        mContext = theContext;
            mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            mSoundPoolMap = new HashMap<Integer, Integer>();
            System.out.println("Glob:" + Constant.globalContext);
            // The AudioManager comes from Constant.globalContext, not from the argument, so that
            // context must be set first.
            mAudioManager = (AudioManager) Constant.globalContext.getSystemService(Context.AUDIO_SERVICE);
    }
    static void loadSounds(Context theContext){

        AssetFileDescriptor afdescriptor = null;
        AssetFileDescriptor afdescriptor1 = null;
        try {
            // If opening the first asset throws, the second is skipped. The finally block closes
            // whichever descriptors were opened, and closeDescriptor ignores null.
            afdescriptor = theContext.getAssets().openFd("tap_to_lock/button-tap-sound-Flash.ogg");
            mSoundPoolMap.put(1, mSoundPool.load(afdescriptor, 1));

            afdescriptor1 = theContext.getAssets().openFd("tap_to_lock/time_counter_2.wav");
            mSoundPoolMap.put(2, mSoundPool.load(afdescriptor1, 1));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeDescriptor(afdescriptor);
            closeDescriptor(afdescriptor1);
        }
    }
    private static void closeDescriptor(AssetFileDescriptor afd) {
        if (afd == null) {
            return;
        }
        try {
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static void playSound(int index, float speed) {

        try {
            // Any failure is caught and only logged, including the null unboxing when an index was
            // never loaded. The clip plays with priority 1, no loop and speed as its rate.
            float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, speed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
