/*
 * Plays short notification sounds from one shared SoundPool. init creates the pool (at most two
 * simultaneous streams, music stream) and loads seven raw sounds under keys 0–6. play looks up a
 * key's sample id and plays it once at full volume without looping. playThrottleFirst uses pending
 * Handler messages as a per-key 300 ms timer, so repeats inside that window are dropped. init must
 * run before play, and play refuses until a load has completed.
 */
package com.ixnetor.community.helper;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.SparseArray;

import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;

public class SoundPoolManager {

    private static SoundPoolManager instance;

    private SparseArray<Integer> mSoundMap;
    private SoundPool mSoundPool;
    private boolean mInitOk;

    /**
     * new Handler() binds to the Looper of the thread that first calls getInstance, so that thread
     * needs a Looper.
     */
    private Handler mHandler = new Handler();


    private SoundPoolManager() {
    }

    public static SoundPoolManager getInstance() {
        if (instance == null) {
            synchronized (SoundPoolManager.class) {
                if (instance == null) instance = new SoundPoolManager();
            }
        }
        return instance;
    }

    public void init() {
        if (mSoundPool == null) {
            mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Set after the first sample finishes loading, not all seven. The listener is
                    // then removed, so this runs only once; samples still loading are not yet
                    // playable.
                    mInitOk = true;
                    mSoundPool.setOnLoadCompleteListener(null);
                }
            });
        }
        if (mSoundMap == null) {
            mSoundMap = new SparseArray<>();
            // Keys 0 and 5 load the same raw resource, as separate samples.
            mSoundMap.put(0, mSoundPool.load(YzApplication.context, R.raw.message_notification, 1));
            mSoundMap.put(1, mSoundPool.load(YzApplication.context, R.raw.system_notification_friend, 1));
            mSoundMap.put(2, mSoundPool.load(YzApplication.context, R.raw.sound_live, 1));
            mSoundMap.put(3, mSoundPool.load(YzApplication.context, R.raw.single_live, 1));
            mSoundMap.put(4, mSoundPool.load(YzApplication.context, R.raw.room_live, 1));
            mSoundMap.put(5, mSoundPool.load(YzApplication.context, R.raw.message_notification, 1));
            mSoundMap.put(6, mSoundPool.load(YzApplication.context, R.raw.my_info, 1));
        }
    }

    public boolean play(int key) {
        if (!mInitOk) return false;
        // A key that is not in the map yields -1, and the check below rejects it.
        int soundID = mSoundMap.get(key, -1);
        //容错：未加载的声音不播放
        if (soundID > 0) {
            // SoundPool.play returns 0 on failure and a nonzero stream id otherwise.
            return mSoundPool.play(soundID, 1, 1, 0, 0, 1) == 0 ? false : true;
        } else return false;
    }

    public void playThrottleFirst(int key) {
        // The empty message with what = key only sits in the queue for 300 ms. While it is
        // pending, further calls for that key do nothing; for example, calls at 0, 100 and 350 ms
        // play at 0 and 350.
        if (!mHandler.hasMessages(key)) {
            play(key);
            mHandler.sendEmptyMessageDelayed(key, 300L);
        }
    }

}
