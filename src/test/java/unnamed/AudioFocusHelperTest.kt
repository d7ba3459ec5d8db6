package unnamed

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.doikki.videoplayer.player.VideoView

/** Content job 5 (playback): losing audio focus pauses a playing video; regaining it resumes only a video it paused;
 * focus given up is asked for again. */
@RunWith(RobolectricTestRunner::class)
class AudioFocusHelperTest {

    private class Player(context: Context) : VideoView(context) {
        var playing = true
        var starts = 0
        override fun isPlaying() = playing
        override fun pause() { playing = false }
        override fun start() { starts++; playing = true }
    }

    private fun change(helper: AudioFocusHelper, focus: Int) {
        helper.onAudioFocusChange(focus)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun focusLossPausesAndGainResumesWhatItPaused() {
        val player = Player(RuntimeEnvironment.getApplication())
        val helper = AudioFocusHelper(player)

        change(helper, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertEquals(false, player.playing)
        change(helper, AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(1, player.starts)

        // paused by the user, not by a focus loss: regaining focus does not start it
        player.playing = false
        change(helper, AudioManager.AUDIOFOCUS_LOSS)
        change(helper, AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(1, player.starts)
    }

    @Test
    fun focusGivenUpIsAskedForAgain() {
        val app = RuntimeEnvironment.getApplication()
        val helper = AudioFocusHelper(Player(app))
        // the audio service is looked up by a hidden name: the helper is handed it just after that look-up
        val audio = app.getSystemService(AudioManager::class.java)
        AudioFocusHelper::class.java.getDeclaredField("audioManager").apply { isAccessible = true }.set(helper, audio)

        helper.requestFocus()
        val first = shadowOf(audio).lastAudioFocusRequest
        assertNotNull(first)
        helper.abandonFocus()
        helper.requestFocus()
        assertNotSame(first, shadowOf(audio).lastAudioFocusRequest)
    }
}
