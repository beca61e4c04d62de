/*
 * Consumer whose action is chosen by the mode given at construction, with target cast to the type
 * that mode needs. Mode 0 turns a NodeBean into a prime-tagged IconDecOption and appends it to the
 * preview section's options. Any other mode adds the Integer it receives to an IntSet.
 */
package unnamed;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.NodeBean;
import com.mi.launcher.util.IntSet;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class ConsumerDispatcher implements Consumer {
    public final int mode;
    public final Object target;

    public ConsumerDispatcher(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.mode;
        Object target = this.target;
        switch (i) {
            case 0:
                IconDecoratorPreviewSection iconDecoratorPreviewSection = (IconDecoratorPreviewSection) target;
                NodeBean nodeBean = (NodeBean) obj;
                // The node's resources must be an IconMarkBean, or this cast throws.
                IconMarkBean iconMarkBean = (IconMarkBean) nodeBean.getResources();
                // The preview URL is copied onto the mark bean before it is wrapped, so the new
                // option carries the node's preview.
                iconMarkBean.previewUrl = nodeBean.getPreview();
                IconDecOption iconDecOption = new IconDecOption(nodeBean.getName(), iconMarkBean);
                iconDecOption.setPrimeTag(true);
                iconDecoratorPreviewSection.options.add(iconDecOption);
                return;
            default:
                ((IntSet) target).add((Integer) obj);
                return;
        }
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        switch (this.mode) {
            case 0:
                // Both modes compose the same way, through the default andThen helper.
                return Consumer$_CC.$default$andThen(this, consumer);
            default:
                return Consumer$_CC.$default$andThen(this, consumer);
        }
    }
}
