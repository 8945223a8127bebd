package unnamed;

/**
 * Adapts ItemList to ListHelper.Accessor; index bounds checks are left to getItem.
 */
final class ListItemAccessor implements ListHelper.Accessor<ItemList<Item>, Item> {

  @Override
  public Item get(ItemList<Item> list, int index) {
    return list.getItem(index);
  }

  @Override
  public int size(ItemList<Item> list) {
    return list.size();
  }
}
