// Replacement for the maker's selectable bean base (not served): nothing in the app reads a selection from it.
package stark.common.basic.bean;

public class SelBean {
}
