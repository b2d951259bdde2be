/*
 * Holds metadata for one cached item, assigned once in init from the constructor. lastAccessTime
 * is the only mutable field and starts at 0.
 */
package app.payments

public class CacheRecord(name: String, label: String?, mimeType: String?, sizeBytes: Long, isPinned : Boolean, isReadOnly: Boolean) {

  public val contentMimeType : String?

  public val name: String

  public val label: String?

  public val sizeBytes: Long

  public val isPinned : Boolean

  public val isReadOnly: Boolean

  public var lastAccessTime: Long = 0

  init {
    // The mimeType parameter is stored under the name contentMimeType.
    this.contentMimeType = mimeType
    this.name = name
    this.label = label
    this.sizeBytes = sizeBytes
    this.isPinned = isPinned
    this.isReadOnly = isReadOnly
  }

}
