/*
 * Plays raw sound resources through one shared static MediaPlayer when Constants.soundplay is on,
 * and releases that player on demand; a new playsound call cuts off any sound still playing,
 * because the same player is reset.
 */
package com.app.a88.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.app.a88.data.Constants;

import java.io.IOException;

public class Sound {

    public static MediaPlayer mediaPlayer;

    public static void playsound(Context context,int soundMusic){
        if(Constants.soundplay){
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                try (AssetFileDescriptor assetFileDescriptor = context.getResources().openRawResourceFd(soundMusic)) {
                    // reset returns the player to the idle state, the only state in which
                    // setDataSource is allowed, so a reused player can load a new sound.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    mediaPlayer.prepare();// 準備
                    mediaPlayer.start();// 開始播放
                } catch (IOException e) {
                    e.printStackTrace();
                }

        }
    }

    //stop 音樂
    public static void stopsound(){
        if (mediaPlayer != null) {
            mediaPlayer.stop();// 結束播放
            mediaPlayer.release();
            // A released MediaPlayer cannot be reused, so nulling the field makes the next
            // playsound create a fresh one.
            mediaPlayer = null;
        }
    }
}
