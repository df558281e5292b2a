// Stand-in for Android's EGL context, whose GL needs the native EGL that this machine lacks.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long context) {}

    @Override
    public GL getGL() { return null; }
}
