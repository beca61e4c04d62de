package unnamed;

import kotlin.Unit;

/** An action run on a click (perform), or with the result of an earlier step (invoke). */
public interface ActionHandler {
    void perform();

    Object invoke(ActionResult result, Unit unit);
}
