/*
 * Drives the app under Robolectric through the route a user takes. setUp pauses the choreographer,
 * gives every media source a 200 ms duration and records each new player's shadow, so tests can
 * count clips and inspect the newest one. Each test calls open() first, which builds the playing
 * screen from the intent that MainActivity's button really started. Tests then act through
 * touches, clicks or key events and advance the main looper's clock with step(), checking
 * backgrounds, marker visibility, text and player state.
 */
package com.jalverel.kavalcalma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app as a user meets it: started from the launcher, MainActivity's button opens the playing
 * screen. Robolectric stands in for the device, ShadowMediaPlayer for its media player.
 */
@RunWith(RobolectricTestRunner.class)
public class KavalTest {

    /**
     * NOTES, BUTTONS, MARKERS and CLIPS are parallel arrays indexed alike; for example index 6
     * pairs "si" with btnsi, btnsimelodi and si2, and index 7, "puf", lies beyond the seven that
     * lit() scans.
     */
    static final String[] NOTES = {"do", "re", "mi", "fa", "sol", "la", "si", "puf"};
    static final int[] BUTTONS = {R.id.btndo, R.id.btnre, R.id.btnmi, R.id.btnfa, R.id.btnsol,
            R.id.btnla, R.id.btnsi, R.id.btnpuf};
    static final int[] MARKERS = {R.id.btndomelodi, R.id.btnremelodi, R.id.btnmimelodi,
            R.id.btnfamelodi, R.id.btnsolmelodi, R.id.btnlamelodi, R.id.btnsimelodi,
            R.id.btnpufmelodi};
    static final int[] CLIPS = {R.raw.do1, R.raw.re1, R.raw.mi1, R.raw.fa1, R.raw.sol1,
            R.raw.la1, R.raw.si2, R.raw.puf1};
    /**
     * TITLES is in the order the right arrow cycles through, and index 0 is the song shown on
     * opening.
     */
    static final String[] TITLES = {"Aram Digran-Ay Dilber", "Odam Kireç Tutmuyor",
            "Yıldızların Altında", "BêTe Nabe"};

    /** With the choreographer paused, a click's pending work runs after one frame. */
    static final long FRAME = 20;

    /**
     * The create listener adds to this list in creation order, so the last element is always the
     * most recently created player; JUnit makes a fresh test instance per test, so each test
     * starts with an empty list.
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();
    Activity screen;

    @Before
    public void setUp() {
        // While the choreographer is paused, frame work a click posts waits until the looper is
        // advanced, which is why tests step by FRAME after clicking.
        ShadowChoreographer.setPaused(true);
        // MediaInfo(200, 0) gives each clip a 200 ms duration with no preparation delay, so a
        // started clip reaches its end 200 ms of simulated time later.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Starts the app as the launcher does and opens the playing screen with MainActivity's button. */
    void open() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so open() follows whichever activity is
        // declared as the launcher, and asSubclass fails at once if that class is not an Activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        main.findViewById(R.id.btnoyna).performClick();
        // getNextStartedActivity only hands back the intent; the screen is then built from that
        // same intent, so whatever it carries reaches oynatmaekrani.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(oynatmaekrani.class.getName(), started.getComponent().getClassName());
        screen = Robolectric.buildActivity(oynatmaekrani.class, started).setup().get();
    }

    static void step(long millis) {
        // idleFor moves the paused main looper's clock forward and runs every task that falls due,
        // so timed callbacks fire only through step().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Button view(int id) {
        return screen.findViewById(id);
    }

    static int background(View v) {
        // getCreatedFromResId names the drawable by resource id, which is what lets backgrounds be
        // compared with R.drawable values.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    String text() {
        return ((TextView) screen.findViewById(R.id.textView1)).getText().toString();
    }

    /** The note lit now among the seven that basla clears, or "-" when none is. */
    String lit() {
        // If several notes were lit, the last one scanned would win; "-" stands for a rest.
        String lit = "-";
        for (int i = 0; i < 7; i++) {
            if (background(view(BUTTONS[i])) == R.drawable.notabgshine) {
                lit = NOTES[i];
            }
        }
        return lit;
    }

    static void touch(View v, int action) {
        // The event has zero times and sits at the origin; only the action matters to the touch
        // listener.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void launcherOpensPlayingScreenAtFirstSong() throws Exception {
        open();
        assertTrue(text().startsWith(TITLES[0] + "\n\nre re sol sol fa fa es fa fa"));
        for (int marker : MARKERS) {
            assertEquals(View.INVISIBLE, view(marker).getVisibility());
        }
    }

    @Test
    public void noteSoundsAndShowsItsMarkerWhilePressed() throws Exception {
        open();
        // The chosen notes are si, puf and do, covering the last regular note, the extra puf and
        // the first.
        for (int i : new int[] {6, 7, 0}) {
            Button note = view(BUTTONS[i]);
            Button marker = view(MARKERS[i]);
            touch(note, MotionEvent.ACTION_DOWN);
            assertEquals(R.drawable.notabgshine, background(note));
            assertEquals(View.VISIBLE, marker.getVisibility());
            assertNotNull(marker.getAnimation());
            assertTrue(marker.getAnimation().getFillAfter());
            // Each press creates its own player, so the newest one belongs to this press, and the
            // closing count of 3 confirms one player per press.
            ShadowMediaPlayer clip = players.get(players.size() - 1);
            assertEquals(NOTES[i], CLIPS[i], clip.getSourceResId());
            assertEquals(ShadowMediaPlayer.State.STARTED, clip.getState());

            touch(note, MotionEvent.ACTION_UP);
            assertEquals(R.drawable.notabg, background(note));
            assertEquals(View.INVISIBLE, marker.getVisibility());
            // 250 ms is past the 200 ms clip length set in setUp, so the clip has finished and
            // been released.
            step(250);
            assertEquals(ShadowMediaPlayer.State.END, clip.getState());
        }
        assertEquals(3, players.size());
    }

    @Test
    public void rightArrowShowsNextSongAndWrapsToTheFirst() throws Exception {
        open();
        View right = screen.findViewById(R.id.imgsagok);
        for (int song : new int[] {1, 2, 3, 0, 1}) {
            right.performClick();
            assertTrue(text(), text().startsWith(TITLES[song] + "\n"));
        }
    }

    @Test
    public void leftArrowStepsBackToThePreviousSongRoundToTheLast() throws Exception {
        open();
        screen.findViewById(R.id.imgsagok).performClick();
        View left = screen.findViewById(R.id.imgsolok);
        for (int song : new int[] {0, 3, 2, 1, 0}) {
            left.performClick();
            assertTrue(text(), text().startsWith(TITLES[song] + "\n"));
        }
    }

    @Test
    public void btncalPlaysTheDemoTuneThenCanPlayItAgain() throws Exception {
        open();
        // Each token is one 300 ms step, and "-" means no note is lit during that step; there are
        // 36 tokens, 6 of them rests.
        String tune = "re mi re mi mi do do re do - re mi do mi mi re re - re re - do re do re re "
                + "do do - - mi mi re do do -";
        Button cal = view(R.id.btncal);
        cal.performClick();
        assertFalse(cal.isEnabled());
        // One frame lets the posted start run, so the first note is lit before the loop checks it.
        step(FRAME);
        for (String expected : tune.split(" ")) {
            assertEquals(expected, lit());
            if (!expected.equals("-")) {
                int i = List.of(NOTES).indexOf(expected);
                assertEquals(View.VISIBLE, view(MARKERS[i]).getVisibility());
                ShadowMediaPlayer clip = players.get(players.size() - 1);
                assertEquals(CLIPS[i], clip.getSourceResId());
                assertEquals(ShadowMediaPlayer.State.STARTED, clip.getState());
            }
            step(300);
        }
        // The 36 tokens minus 6 rests give 30 notes, one player each.
        assertEquals(30, players.size());
        step(300 * 3);
        // Time since the click is 20 + 36·300 = 10 820 ms, plus 900 = 11 720 ms, and the button is
        // still off; one more 300 ms step (12 020 ms) turns it back on.
        assertFalse("still disabled at 11.7 s", cal.isEnabled());
        step(300);
        assertTrue(cal.isEnabled());

        // A replay starts again from the first note, "re", with one new player.
        cal.performClick();
        step(FRAME);
        assertEquals("re", lit());
        assertEquals(31, players.size());
    }

    @Test
    public void backKeyAsksThenContinuesOrLeavesForMain() throws Exception {
        open();
        view(R.id.btncal).performClick();
        step(FRAME);

        // A true return shows the screen consumes back itself instead of finishing.
        assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Uyarı!", shadowOf(dialog).getTitle().toString());
        assertEquals("Kavaldan çıkmak istediğinize emin misiniz?", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        Button devam = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Devam Et!", devam.getText().toString());
        devam.performClick();
        // The first note sounded at 20 ms; advancing to 320 ms brings a second clip, showing the
        // open dialog did not halt the tune.
        step(300);
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        assertEquals("the tune goes on", 2, players.size());

        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        Button cikis = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Çıkış", cikis.getText().toString());
        cikis.performClick();
        // Çıkış both starts MainActivity and finishes the playing screen.
        step(FRAME);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // With no new players after 3 s, leaving must have cancelled the tune's pending steps.
        step(3000);
        assertEquals("no step sounds after leaving", 2, players.size());
    }
}
