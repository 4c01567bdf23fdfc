package androidx.databinding;

/**
 * The data-binding compiler writes this interface into every app that uses data binding. This app
 * binds no adapters of its own, so it declares no getters.
 */
public interface DataBindingComponent {
}
