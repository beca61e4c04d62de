package unnamed;

import java.util.List;

/** One pointer of an input event as it arrives; positions are packed (x, y) float pairs. */
public final class PointerEventData {
    public long id;
    public long uptime;
    public long position;
    public long screenPosition;
    public boolean down;
    public float pressure;
    public int type;
    public List historical;
    public long scrollDelta;
    public long originalPosition;
}
