/*
 * Base for textures tracking an id, a state, the owning TextureManager, and both the requested
 * sizes and their power-of-two rounded sizes. release returns the id to the manager's texture pool
 * when state is 1, then resets id, state and owner. finalize casts to TextureImpl, releases it and
 * deletes any handle, setting finalizeGuard for the current thread meanwhile.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class TextureBase {
    public static final WeakHashMap instances = new WeakHashMap();
    public static final ThreadLocal finalizeGuard = new ThreadLocal();
    public int id;
    public int state;
    public TextureManager owner;
    public int width;
    public int height;
    public int pow2Width;
    public int pow2Height;

    public final void release() {
        TextureManager textureManager = this.owner;
        // An id of -1 means no id is held, so a second release frees nothing again.
        if (textureManager != null && this.id != -1) {
            if (this.state == 1) {
                synchronized (textureManager.textures) {
                    textureManager.textures.releaseId(this.id);
                }
            }
            this.id = -1;
        }
        this.state = 0;
        this.owner = null;
    }

    public int getPow2Height() {
        return this.pow2Height;
    }

    public int getPow2Width() {
        return this.pow2Width;
    }

    public final void setSize(final int width, final int height) {
        this.width = width;
        this.height = height;
        int q;
        // Non-positive sizes become 0 instead of going through nextPowerOfTwo: a size of 100 x 0
        // stores nextPowerOfTwo(100) as the width and 0 as the height.
        if (width > 0) {
            q = MathHelper.nextPowerOfTwo(width);
        }
        else {
            q = 0;
        }
        this.pow2Width = q;
        if (height > 0) {
            q = MathHelper.nextPowerOfTwo(height);
        }
        else {
            q = 0;
        }
        this.pow2Height = q;
        // oversized textures are noticed here but not rejected
        if (this.pow2Width > 4096 || this.pow2Height > 4096) {
            String.format("texture is too large: %d x %d", this.pow2Width, this.pow2Height);
            new Exception();
        }
    }

    @Override
    public final void finalize() {
        // marks the current thread as finalizing while the texture is released
        TextureBase.finalizeGuard.set(TextureBase.class);
        final TextureImpl tl = (TextureImpl) this;
        tl.release();
        if (tl.handle != null) {
            tl.deleteHandle();
        }
        TextureBase.finalizeGuard.set(null);
    }
}
