/*
 * Abstract touch listener with no members of its own; subclasses supply onTouch.
 */
package unnamed;

import android.view.View;

public abstract class TouchListenerBase implements View.OnTouchListener
{
}
