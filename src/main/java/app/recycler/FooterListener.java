/*
 * Callback the wrapper adapter fires when it binds its loading row.
 */
package app.recycler;

public interface FooterListener {
    void onFooterBound();
}
