/*
 * Robolectric tests that start the live wallpaper through Host and check the scene2d stage it
 * builds: actor layout and textures, the sun's endless turn, and reloads after a preference
 * change, a resize or a dispose. They also check offsets, orientation and which errors a frame
 * lets through. Each test first calls Host.start, which sets the Gdx globals and Host fields the
 * helpers read.
 */
package com.prisanex.sam.tim997.edge3;

import static org.junit.Assert.*;

import android.content.res.Configuration;
import android.preference.ListPreference;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Reads the children of the stage's first actor, which must be a Group; index 0 is the Sun and
     * 1 to 4 are the Images.
     */
    static Actor actor(Stage stage, int i) { return ((Group) stage.getActors().first()).getChild(i); }

    /**
     * Position and size must match exactly (delta 0); the texture's pixel width tells which asset
     * the image shows.
     */
    static void assertImage(Stage stage, int i, float x, float y, float width, float height, int textureWidth) {
        Image image = (Image) actor(stage, i);
        assertArrayEquals(new float[] {x, y, width, height}, new float[] {image.getX(), image.getY(), image.getWidth(), image.getHeight()}, 0);
        assertEquals(textureWidth, ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().getWidth());
    }

    /**
     * Unwraps the forever RepeatAction, then the inner 60-times one, to reach the RotateByAction;
     * any other nesting breaks the casts.
     */
    static RotateByAction turn() { return (RotateByAction) ((RepeatAction) MyGdxGame.rotationAction.getAction()).getAction(); }

    @Test
    public void startLaysOutTheStageFromTheAssets() {
        Stage stage = Host.start(480, 800);
        // At 480x800 with 20 px margins: bottom panel 20 to 180, square 180 to 620, top panel 620
        // to 780, leaving 20 above.
        assertImage(stage, 1, 0, 0, 480, 800, 24);
        assertImage(stage, 2, 20, 180, 440, 440, 32);
        assertImage(stage, 3, 20, 620, 440, 160, 44);
        assertImage(stage, 4, 20, 20, 440, 160, 42);
        assertEquals(16, ((Sun) actor(stage, 0)).currentFrame.getTexture().getWidth());
    }

    @Test
    public void theSunTurnsForever() {
        Stage stage = Host.start(480, 800);
        assertSame(MyGdxGame.rotationAction, actor(stage, 0).getActions().first());
        assertEquals(RepeatAction.FOREVER, MyGdxGame.rotationAction.getCount());
        assertEquals(60, ((RepeatAction) MyGdxGame.rotationAction.getAction()).getCount());
        // One inner turn is -720 degrees over 10 seconds, so -72 per second.
        assertEquals(-720, turn().getAmount(), 0);
        assertEquals(10, turn().getDuration(), 0);
    }

    @Test
    public void settingsReloadOnTheNextFrame() {
        Host.start(480, 800);
        // setup() runs onCreate, which registers the listener, so each setValue below only raises
        // the reload flag.
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ((ListPreference) settings.findPreference("bg")).setValue("2");
        ((ListPreference) settings.findPreference("mode")).setValue("2");
        ((ListPreference) settings.findPreference("LED_speed")).setValue("20");
        Host.frame();
        assertImage(Host.stage(), 2, 20, 180, 440, 440, 40);
        assertEquals(20, ((Sun) actor(Host.stage(), 0)).currentFrame.getTexture().getWidth());
        assertEquals(20, turn().getDuration(), 0);
        // Five managed textures, one per actor, so a reload that keeps the first layout's textures
        // alive fails here.
        assertEquals(5, Texture.getNumManagedTextures());
    }

    @Test
    public void resizeLaysOutAgain() {
        Stage stage = Host.start(480, 800);
        assertNotSame(stage, Host.resize(800, 480));
        // At 800x480 the square is 800 - 2*20 = 760 and sits at (480 - 760) / 2 = -140.
        assertImage(Host.stage(), 2, 20, -140, 760, 760, 32);
        assertEquals(2, ShaderProgram.getNumManagedShaderPrograms());
    }

    @Test
    public void resumeReloadsOnlyAfterDispose() {
        Stage stage = Host.start(480, 800);
        var game = Gdx.app.getApplicationListener();
        // Resume keeps a live stage; only after dispose does it build a new one.
        game.resume();
        assertSame(stage, Host.stage());
        game.dispose();
        game.resume();
        assertNotSame(stage, Host.stage());
    }

    @Test
    public void engineOffsetsReachTheGame() {
        Host.start(480, 800);
        // Arguments are xOffset, yOffset, their steps, then pixel offsets; 0.75 must reach
        // scrollOffset by the next frame.
        Host.engine.onOffsetsChanged(0.75f, 0, 0.25f, 0, -360, 0);
        Host.frame();
        assertEquals(0.75f, MyGdxGame.scrollOffset, 0);
    }

    @Test
    public void orientationSetsPortrait() {
        Host.start(480, 800);
        Configuration config = new Configuration();
        // UNDEFINED counts as not portrait.
        int[] orientations = {Configuration.ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_UNDEFINED, Configuration.ORIENTATION_PORTRAIT};
        boolean[] expected = {false, false, true};
        for (int i = 0; i < orientations.length; i++) {
            config.orientation = orientations[i];
            Host.service.onConfigurationChanged(config);
            assertEquals(expected[i], Wallpaper.portrait);
        }
    }

    @Test
    public void renderSwallowsStageErrorsButNotBadPreferences() {
        Host.start(480, 800);
        // This throws when the stage acts during the next frame, which must absorb it.
        Host.stage().addAction(Actions.run(() -> { throw new IllegalStateException(); }));
        Host.frame();
        // The reload's parse of non-numeric LED_speed must escape the frame.
        Wallpaper.pref.edit().putString("LED_speed", "fast").commit();
        MyGdxGame.setOpenSetting(true);
        assertThrows(NumberFormatException.class, Host::frame);
    }
}
