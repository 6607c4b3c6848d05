package androidx.databinding;

/**
 * What the binding compiler generates when no binding adapters are declared: an empty component.
 */
public interface DataBindingComponent {
}
