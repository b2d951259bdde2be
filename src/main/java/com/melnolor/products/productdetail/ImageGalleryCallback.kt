/*
 * Callback contract that lets an image gallery report that it was closed.
 */
package com.melnolor.products.productdetail

interface ImageGalleryCallback {
  fun onClose()
}
