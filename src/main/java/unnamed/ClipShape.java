package unnamed;

/** Gives the outline a view is clipped to, for its packed size, layout direction and density. */
public interface ClipShape {
    ShapeOutline createClipShape(long size, LayoutDirectionKind layoutDirection, DensityProvider density);
}
