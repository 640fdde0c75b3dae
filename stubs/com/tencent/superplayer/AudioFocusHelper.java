// Stand-in for the audio-focus helper of the player kit (demo-kit source, not served): asks the
// system for audio focus while playing and pauses the player when focus is lost.
package com.tencent.superplayer;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.dueeeke.videoplayer.controller.MediaPlayerControl;

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    private final MediaPlayerControl player;
    private final AudioManager audioManager;

    public AudioFocusHelper(MediaPlayerControl player) {
        this.player = player;
        Context context = player instanceof View ? ((View) player).getContext().getApplicationContext() : null;
        audioManager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public void requestFocus() {
        if (audioManager != null) {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @SuppressWarnings("deprecation")
    public void abandonFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            player.pause();
        }
    }
}
