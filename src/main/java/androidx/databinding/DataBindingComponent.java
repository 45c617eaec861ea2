package androidx.databinding;

/**
 * The binding adapters of this app are all static, so the component has no getters.
 */
public interface DataBindingComponent {
}
