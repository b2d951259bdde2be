/*
 * Exposes a single string value, the type returned by TitledItem.getDetail.
 */
package api.adapter;

public interface ValueHolder {
    String getValue();
}
