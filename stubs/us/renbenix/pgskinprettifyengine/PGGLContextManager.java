// Stand-in for the vendor GL context manager of the beauty engine (us.renbenix.pgskinprettifyengine.PGGLContextManager).
// No EGL context is made off a device: it hands out texture ids and keeps the surfaces it is given.
package us.renbenix.pgskinprettifyengine;

import android.view.Surface;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGLContext;

public class PGGLContextManager {
    private int nextTexture = 1;
    private SurfaceHolder surfaceHolder;
    private Surface codecSurface;

    public void initGLContext(int format) {
    }

    public EGLContext getEGLContext() {
        return null;
    }

    public void releaseContext() {
        releaseSurface();
    }

    public void addSurface(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public void presentSurface() {
    }

    public void addCodecSurface(Surface surface) {
        codecSurface = surface;
    }

    public void activateCodecGLContext() {
    }

    public void presentCodecSurface() {
    }

    public void releaseSurface() {
        surfaceHolder = null;
        codecSurface = null;
    }

    public void activateOurGLContext() {
    }

    public void deactivateOurGLContext() {
    }

    public int createGLExtTexture() {
        return nextTexture++;
    }

    public void deleteGLExtTexture(int texture) {
    }
}
