/*
 * Abstract element that subclasses complete by supplying their Renderer through getRenderer.
 */
package unnamed;

public abstract class RenderableBase extends ElementBase {
    public abstract Renderer getRenderer();
}
