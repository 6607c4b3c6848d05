// Replacement for the maker's event-stat types (not served): the callback an ad ends in.
package stark.common.basic.event;

public interface IEventStat {

    interface IStatEventCallback {
        void onStatOKCb();
    }
}
