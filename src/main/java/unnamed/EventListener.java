/*
 * Interface with two methods: one receives an EventCallback, one signals close.
 */
package unnamed;

public interface EventListener {
    void onClose();

    void setCallback(EventCallback config);
}
