/*
 * Lets a list report the position of an item to remove.
 */
package app.callback;

public interface RemoveCallback {
    public void onRemove(int position);

}
