/*
 * Exposes a title string plus a ValueHolder detail for one item.
 */
package api.adapter;

public interface TitledItem {
    ValueHolder getDetail();
    String getTitle();
}
