/*
 * Draws an address-style text entry. OptionField first records, for each of its seven arguments,
 * whether it differs from the last call. It skips drawing when none differ and C() allows it.
 * Otherwise it forwards every argument to ProtoComposeHelpers.AddressTextField with fixed keyboard
 * options. Either way, when v() returns an object, a TextFieldLambda that carries the same
 * arguments and the original $changed is stored in its d field.
 */
package com.melnolor.account.affiliate.composables

import androidx.compose.foundation.text.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.melnolor.account.affiliate.AffiliateShopFieldHandler
import com.melnolor.account.affiliate.ClearFieldAction
import com.melnolor.account.affiliate.CopyLatestValueAction
import app.ui2.TextFieldLambda
import app.util2.ProtoComposeHelpers

fun OptionField(modifier: Modifier, text: String, fieldHandler: AffiliateShopFieldHandler, clearAction: ClearFieldAction, copyAction: CopyLatestValueAction, placeholderText: String, suggestion: String, composer: Composer, `$changed`: Int) {
    val `$composer` = composer as n_2
    `$composer`.Y(-1038016734)
    // $dirty starts as the caller's $changed. Each parameter owns a three-bit slot, and a slot the
    // caller left at zero is filled from g or i on that argument. For example, text adds 0x20 when
    // the call returns true and 0x10 when it returns false.
    var `$dirty`: Int = `$changed`
    if (`$changed` and 0xe == 0) {
        `$dirty` = `$changed` or (if (`$composer`.g(modifier)) 0x4 else 0x2)
    }
    if (`$changed` and 0x70 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.g(text)) 0x20 else 0x10)
    }
    if (`$changed` and 0x380 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.i(fieldHandler)) 0x100 else 0x80)
    }
    if (`$changed` and 0x1c00 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.i(clearAction)) 0x800 else 0x400)
    }
    if (`$changed` and 0xe000 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.i(copyAction)) 0x4000 else 0x2000)
    }
    if (`$changed` and 0x70000 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.g(placeholderText)) 0x20000 else 0x10000)
    }
    if (`$changed` and 0x380000 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.g(suggestion)) 0x100000 else 0x80000)
    }
    // Skip when none of the parameters changed and the composer allows skipping.
    if (`$dirty` and 0x2db6db == 0x92492 && `$composer`.C()) {
        // This branch is taken only when the masked $dirty equals 0x92492. That value is the OR of
        // every slot's false-case bit: 0x2, 0x10, 0x80, 0x400, 0x2000, 0x10000 and 0x80000.
        `$composer`.Q()
    } else {
        // The flag word keeps the seven parameter slots of $dirty, so AddressTextField sees each
        // argument's result, with the constant 0x6000000 added.
        ProtoComposeHelpers.AddressTextField(modifier, text, fieldHandler, clearAction, copyAction, placeholderText, suggestion, y_2(1, KeyboardType.h(), 0x7, 0x12, false), false, false, `$composer`, 0x6000000 or (`$dirty` and 0xe) or (`$dirty` and 0x70) or (`$dirty` and 0x380) or (`$dirty` and 0x1c00) or (`$dirty` and 0xe000) or (`$dirty` and 0x70000) or (`$dirty` and 0x380000), 0x200)
    }
    val endRestartGroup = `$composer`.v()
    if (endRestartGroup != null) {
        // This gets the caller's $changed rather than $dirty, and the tag 3, where TextField
        // passes 2.
        endRestartGroup.d = TextFieldLambda(modifier, text, fieldHandler, clearAction, copyAction, placeholderText, suggestion, `$changed`, 3)
    }
}
