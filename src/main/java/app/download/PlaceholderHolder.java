/*
 * Row holder whose view is not changed by the bound value. In every variant, bind casts the value
 * to String, so binding any other type throws ClassCastException.
 */
package app.download;

import android.view.View;

import app.recycler.BindableViewHolder;

public final class PlaceholderHolder extends BindableViewHolder {
    public final int variant;

    /**
     * variant picks the bind branch, and every branch treats the value alike.
     */
    public PlaceholderHolder(View view, int variant) {
        super(view);
        this.variant = variant;
    }

    @Override // BindableViewHolder
    public final void bind(Object text) {
        switch (this.variant) {
            case 0: {
                String str = (String) text;
                return;
            }
            case 1: {
                String str2 = (String) text;
                return;
            }
            case 2: {
                String str3 = (String) text;
                return;
            }
            case 3: {
                String str4 = (String) text;
                return;
            }
            case 4: {
                String str5 = (String) text;
                return;
            }
            default: {
                String str6 = (String) text;
                return;
            }
        }
    }
}
