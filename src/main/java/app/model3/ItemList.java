/*
 * Holds a private copy of a list of items plus a separate count, and bases equality, hashing and
 * text form on the items alone.
 */
package app.model3;

public final class ItemList {
  public final java.util.ArrayList items;
  public final int count;

  public ItemList(final java.util.ArrayList list, final int count) {
    // Copying the caller's list means later changes to it do not show here; a null list throws
    // NullPointerException, and count is never checked against the list size.
    this.items = new java.util.ArrayList(list);
    this.count = count;
  }

  // Equality depends on the items only; count is ignored.
  @Override
  public final boolean equals(final Object o) {
    return (o instanceof ItemList) && items.equals(((ItemList)o).items);
  }

  @Override
  public final int hashCode() {
    return items.hashCode();
  }

  @Override
  public final String toString() {
    return "{ "+items+" }";
  }
}
