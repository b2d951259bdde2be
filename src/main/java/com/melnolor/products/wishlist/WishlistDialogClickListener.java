/*
 * Forwards each dialog click, with the dialog and the int which value, to
 * WishlistFragment$subscribeToEvents$1$1.a.
 */
package com.melnolor.products.wishlist;

import android.content.DialogInterface;

public final class WishlistDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WishlistFragment$subscribeToEvents$1$1.a(dialogInterface, i);
    }
}
