// Replacement for the maker's provider (not served): the slot of view type 0, which no item here takes.
package stark.common.basic.adaptermutil;

public class StkEmptyProvider extends StkSingleSpanProvider<Object> {

    public StkEmptyProvider(int heightDp) {
        super(heightDp);
    }
}
