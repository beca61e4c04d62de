/*
 * Base for layout containers that measure their child widgets through a Measurer. markWidgetsDirty
 * flags child widgets to be measured again. measureWidget loads the requested size behaviours and
 * dimensions into the shared measureHolder, passes it to the measurer, and copies the measured
 * width, height and baseline back onto the widget. Subclasses supply the layout pass itself
 * through layoutContainer.
 */
package unnamed;

public abstract class ConstraintLayoutHelper extends ConstraintLayoutBase {
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    public boolean needsLayout = false;
    public int layoutPassCount = 0;
    public int lastLayoutPass = 0;
    /**
     * Reused by every measureWidget call, so its inputs and results are overwritten each time and
     * only hold until the next call.
     */
    public final MeasureSpecHolder measureHolder = new MeasureSpecHolder();
    public Measurer measurer = null;

    @Override
    public final void markWidgetsDirty() {
        // Only the first widgetCount slots of widgets are visited, and null slots are skipped.
        for(int i = 0; i < this.widgetCount; ++i) {
            LayoutWidget widget = this.widgets[i];
            if (widget != null) {
                widget.measureRequested = true;
            }
        }

    }

    public final void measureWidget(LayoutWidget widget, SizeBehaviour horizontalBehaviour, int horizontalDimension, SizeBehaviour verticalBehaviour, int verticalDimension) {
        Measurer currentMeasurer;
        // takes the measurer from the parent container when none is set
        while (true) {
            currentMeasurer = this.measurer;
            if (currentMeasurer != null) {
                break;
            }
            LayoutWidget parentWidget = this.parent;
            if (parentWidget == null) {
                break;
            }
            // The parent's measurer is stored in this.measurer, so later calls skip the parent
            // lookup.
            this.measurer = ((WidgetContainer) parentWidget).measurer;
            currentMeasurer = this.measurer;
            break;
        }

        MeasureSpecHolder holder = this.measureHolder;
        holder.horizontalBehaviour = horizontalBehaviour;
        holder.verticalBehaviour = verticalBehaviour;
        holder.horizontalDimension = horizontalDimension;
        holder.verticalDimension = verticalDimension;
        ((androidx.constraintlayout.widget.b) currentMeasurer).b(widget, holder);
        widget.setWidth(holder.measuredWidth);
        widget.setHeight(holder.measuredHeight);
        widget.hasBaseline = holder.measuredHasBaseline;
        widget.setBaselineDistance(holder.measuredBaseline);
    }

    public abstract void layoutContainer(int widthMode, int widthSize, int heightMode, int heightSize);
}
