package lib.album.picker.bean;

/**
 * Keeps the view holder last bound to a selected item, so its check box can be updated later.
 */
public class ItemHolder<H> {
    private H holder;

    public ItemHolder(H holder) {
        this.holder = holder;
    }

    public H getHolder() {
        return holder;
    }

    public void setHolder(H holder) {
        this.holder = holder;
    }
}
