package androidx.databinding;

/**
 * The component through which data binding reaches binding adapters. This app's layouts bind no
 * adapter, so it declares none.
 */
public interface DataBindingComponent {
}
