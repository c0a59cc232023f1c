/*
 * Supplier for the host fragment's view-model setup: get returns either a ViewModelStore or a
 * ViewModelProvider.Factory taken from host.Q(), chosen by kind.
 */
package app.saved.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import lambdas.SupplierFunction;

import runtime.Checks;
import runtime.LambdaBase;

public final class ViewModelSource extends LambdaBase implements SupplierFunction {

    public final int kind;

    public final SavedFragment host;

    /**
     * kind is fixed here, while get reads host.Q() anew on each call.
     */
    public ViewModelSource(SavedFragment host, int kind) {
        super(0);
        this.kind = kind;
        this.host = host;
    }

    // Kind 0 supplies the activity's store, any other kind its factory.
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                ViewModelStore store = this.host.Q().getViewModelStore();
                // Throws with this message if Q() gives a null store.
                Checks.checkNotNullValue(store, "requireActivity().viewModelStore");
                return store;
            }
            default: {
                ViewModelProvider.Factory factory = this.host.Q().getDefaultViewModelProviderFactory();
                // The same check applies to the factory, with its own message.
                Checks.checkNotNullValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        }
    }
}
