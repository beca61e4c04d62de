package unnamed;

import android.graphics.Rect;

/**
 * Moves the crop window without changing its size.
 */
public final class FloatRectLayout extends RectLayoutBase {
  @Override
  public final void updateWithAspectRatio(
      float x, float y, float aspectRatio, float snapRadius, Rect rect) {
    // The aspect ratio is ignored here; this moves the window like a free drag.
    updateCropWindow(x, y, rect, snapRadius);
  }

  // Moves the whole window so its center follows (x, y), then snaps it back inside rect
  @Override
  public final void updateCropWindow(float x, float y, Rect rect, float snapRadius) {
    CropEdge leftEdge = CropEdge.LEFT;
    float left = leftEdge.coordinate;
    CropEdge topEdge = CropEdge.TOP;
    float top = topEdge.coordinate;
    CropEdge rightEdge = CropEdge.RIGHT;
    float right = rightEdge.coordinate;
    CropEdge bottomEdge = CropEdge.BOTTOM;
    float bottom = bottomEdge.coordinate;
    // Offset from the current center: a center at (50, 50) with a touch at (60, 45) gives dx 10
    // and dy -5.
    float dx = x - ((left + right) / 2.0f);
    float dy = y - ((top + bottom) / 2.0f);
    leftEdge.setCoordinate(left + dx);
    topEdge.setCoordinate(top + dy);
    rightEdge.setCoordinate(right + dx);
    bottomEdge.setCoordinate(bottom + dy);
    // Left is checked before right and top before bottom. Only one edge per axis is snapped, and
    // its opposite is shifted by the returned offset.
    if (leftEdge.isOutsideMargin(rect, snapRadius)) {
      rightEdge.setCoordinate(rightEdge.coordinate + leftEdge.snapToRect(rect));
    } else if (rightEdge.isOutsideMargin(rect, snapRadius)) {
      leftEdge.setCoordinate(leftEdge.coordinate + rightEdge.snapToRect(rect));
    }
    if (topEdge.isOutsideMargin(rect, snapRadius)) {
      bottomEdge.setCoordinate(bottomEdge.coordinate + topEdge.snapToRect(rect));
    } else if (bottomEdge.isOutsideMargin(rect, snapRadius)) {
      topEdge.setCoordinate(topEdge.coordinate + bottomEdge.snapToRect(rect));
    }
  }

  public FloatRectLayout(CropEdge edge, CropEdge edge2) {
    super(edge, edge2);
  }
}
