package unnamed;

/**
 * Draws an element (RenderableBase.getRenderer).
 */
public interface Renderer {
}
