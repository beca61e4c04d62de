/*
 * Relays offset and mask-scale edits into the IconBackEditor's currentOption, then calls
 * IconBackEditor.applyOption to redraw. Each setter does nothing while no option is selected. On a
 * success callback, if the host has a listener, it reads an enabled flag for the root view's
 * context and posts an ApplyRunnable carrying that flag to the root view. Errors are ignored.
 */
package unnamed;

import com.android.customization.model.iconback.IconBackOption;

public final class IconBackOffsetListener implements OffsetListener, MaskListener {
    public final IconBackEditor host;

    public IconBackOffsetListener(IconBackEditor editor) {
        this.host = editor;
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSuccess() {
        if (this.host.listener != null) {
            boolean enabled = ReceiverUtils.getInstance().from(this.host.rootView.getContext()).isEnabled();
            // Posting moves the apply step onto the root view's message queue instead of running
            // it inside this callback.
            this.host.rootView.post(new ApplyRunnable(this, enabled));
        }
    }

    @Override
    public void setOffsetX(float f) {
        IconBackOption iconBackOption = this.host.currentOption;
        if (iconBackOption != null) {
            iconBackOption.offsetX = f;
            // Each change is applied at once rather than collected first, so every new value
            // triggers a redraw.
            IconBackEditor.applyOption(this.host);
        }
    }

    @Override
    public void setOffsetY(float f) {
        IconBackOption iconBackOption = this.host.currentOption;
        if (iconBackOption != null) {
            iconBackOption.offsetY = f;
            IconBackEditor.applyOption(this.host);
        }
    }

    @Override
    public void setMaskScale(float f) {
        IconBackOption iconBackOption = this.host.currentOption;
        if (iconBackOption != null) {
            iconBackOption.maskScale = f;
            IconBackEditor.applyOption(this.host);
        }
    }

}
