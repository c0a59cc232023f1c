package app.recycler;

/**
 * Told which item a row showed when the row is tapped (ItemAdapter passes the row's tag).
 */
public interface ItemClickListener {
    /**
     * item is the row's tag as an Object, and the listener casts it itself.
     */
    void onItemClick(Object item);
}
