// Stand-in for the androidx data-binding runtime (not served by any registry): the BR ids of the
// runtime's own adapters library.
package androidx.databinding.library.baseAdapters;

/**
 * Id 0 is reserved for _all (every property changed).
 */
public class BR {
    public static final int _all = 0;
}
