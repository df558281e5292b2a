// Stand-in for the wallpaper system and the GL thread: starts Wallpaper as the picker does and
// draws frames with a GL10 that only answers glGetString; its shadows stand in for the GPU (Gles)
// and the home screen (Home). Run alone, it draws two seconds and prints the stage.
package com.prisanex.sam.tim997.edge3;

import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService.AndroidWallpaperEngine;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Host {
    static Wallpaper service;
    static AndroidWallpaperEngine engine;
    static final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (p, m, a) -> "OpenGL ES 2.0");

    static Stage start(int width, int height) {
        service = Robolectric.setupService(Wallpaper.class);
        engine = (AndroidWallpaperEngine) service.onCreateEngine();
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        ((AndroidGraphics) Gdx.graphics).onSurfaceCreated(gl, null);
        return resize(width, height);
    }

    static Stage resize(int width, int height) {
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
        ((AndroidGraphics) Gdx.graphics).onSurfaceChanged(gl, width, height);
        return stage();
    }

    static Stage stage() { return (Stage) Gdx.input.getInputProcessor(); }

    static void frame() { ((AndroidGraphics) Gdx.graphics).onDrawFrame(gl); }

    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        start(480, 800);
        for (int i = 0; i < 120; i++) {
            Thread.sleep(16);
            frame();
        }
        for (Actor a : ((Group) stage().getActors().first()).getChildren())
            System.out.printf("%s x=%.0f y=%.0f width=%.0f height=%.0f rotation=%.1f%n", a.getClass().getSimpleName(), a.getX(), a.getY(), a.getWidth(), a.getHeight(), a.getRotation());
    }

    @Implements(GLES20.class)
    public static class Gles extends ShadowGLES20 {
        /**
         * Reports 1 for every parameter, so every shader reads as compiled, while real GLES
         * reports the shader's actual state.
         */
        @Implementation
        protected static void glGetShaderiv(int shader, int pname, IntBuffer params) { params.put(params.position(), 1); }

        /**
         * Only GL_LINK_STATUS gives 1, and every other query, such as active attribute counts,
         * gives 0, unlike real GLES.
         */
        @Implementation
        protected static void glGetProgramiv(int program, int pname, IntBuffer params) { params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0); }

        @Implementation
        protected static String glGetString(int name) { return ""; }
    }

    @Implements(WallpaperService.Engine.class)
    public static class Home {
        /**
         * Always false, where the real engine returns true while it is shown as a preview.
         */
        @Implementation
        protected boolean isPreview() { return false; }
    }
}
