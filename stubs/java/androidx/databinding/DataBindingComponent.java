// Stand-in for the androidx data-binding runtime (not served by any registry): DataBindingComponent.
package androidx.databinding;

/**
 * Holder of instance binding adapters. The app's layouts use only static adapters, so it has no
 * members; generated bindings pass it along as a type.
 */
public interface DataBindingComponent {
}
