/*
 * Lays out the checkout contact form as a column of fields, built through the composer's node and
 * group calls. A prompt row with text and a clickable link comes first, but only while
 * vm.showPrompt reads true. An email field follows only while vm.showEmail reads true, and the
 * name and phone fields always appear. Each field is full width and has an autofill hint whose
 * callback writes the filled value into that same field. At the end, the object returned by F_2.q
 * gets a CheckoutScreenContentLambda that calls this function again with the same inputs.
 */
package com.melnolor.checkout.address

import app.address.AddressFormViewModel
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.text.input.KeyboardType
import com.melnolor.input.MelnolorInputComposables
import composehelpers.ComposeLayoutHelpers
import composeresources.StringResources
import linktext.LinkTextComposables

fun CheckoutContactDetails(
    vm: AddressFormViewModel,
    modifier: Modifier?,
    editable: Boolean,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.Y(-2070101600)
    val modifierCompanion = Modifier
    // Bit 2 of defaults selects the plain Modifier companion. With defaults = 2, the passed
    // modifier is ignored, even if null. With defaults = 0, modifier is used as given, including
    // null.
    val modifier1 = if ((defaults and 2) != 0) modifierCompanion else modifier
    val columnArrangement = androidx.compose.foundation.layout.j_2.g(16)
    composerImpl.X(-483455358)
    val columnPolicy = androidx.compose.foundation.layout.u.a(columnArrangement, androidx.compose.ui.b_2.m, composerImpl)
    composerImpl.X(-1323940314)
    val columnKeyHash = composerImpl.P
    val columnLocals = composerImpl.p()
    val createNode = androidx.compose.ui.node.g_2.b
    val columnMaterializer = androidx.compose.ui.layout.r_2.i(modifier1)
    // hasApplier is computed once and reused for the inner row. When composerImpl.a is not an
    // Applier, u.x is called before any node is emitted.
    val hasApplier = composerImpl.a is Applier<*>
    if (!hasApplier) {
        androidx.compose.runtime.u.x()
    }
    composerImpl.a0()
    if (composerImpl.O) {
        composerImpl.o(createNode)
    } else {
        composerImpl.l0()
    }
    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
    androidx.compose.runtime.u.H(composerImpl, columnPolicy, setMeasurePolicy)
    val setLocals = androidx.compose.ui.node.g_2.f
    androidx.compose.runtime.u.H(composerImpl, columnLocals, setLocals)
    val setKeyHash = androidx.compose.ui.node.g_2.j
    // The key hash is written when O is true, or when the value from L differs from columnKeyHash.
    // Otherwise it is left as stored.
    if (composerImpl.O || composerImpl.L() != columnKeyHash) {
        ComposeLayoutHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
    }
    ComposeLayoutHelpers.applyMaterializedModifier(0, columnMaterializer, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585)
    // Both optional blocks are bracketed by X with their own key before the test and t(false)
    // after it. The bracket runs whether or not the block's content is drawn.
    composerImpl.X(-1101946198)
    // The flow value is cast to Boolean, so a non-Boolean value would throw ClassCastException
    // here.
    if (androidx.compose.runtime.u.p(vm.showPrompt, composerImpl).value as Boolean) {
        val vmCenterVertically = androidx.compose.ui.b_2.k
        composerImpl.X(693286680)
        // The row repeats the column's node setup with its own policy, locals and key hash. It
        // materializes the bare companion rather than modifier1, so the caller's modifier reaches
        // only the outer column.
        val rowPolicy = androidx.compose.foundation.layout.j0_2.a(androidx.compose.foundation.layout.j_2.a, vmCenterVertically, composerImpl)
        composerImpl.X(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.p()
        val rowMaterializer = androidx.compose.ui.layout.r_2.i(modifierCompanion)
        if (!hasApplier) {
            androidx.compose.runtime.u.x()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.o(createNode)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.u.H(composerImpl, rowPolicy, setMeasurePolicy)
        androidx.compose.runtime.u.H(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != rowKeyHash) {
            ComposeLayoutHelpers.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        ComposeLayoutHelpers.applyMaterializedModifier(0, rowMaterializer, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585)
        val typographyLocal = androidx.compose.material3.X3_2.a
        val promptStyle = (composerImpl.m(typographyLocal) as androidx.compose.material3.V3_2).j
        val promptText = StringResources.string(composerImpl, 2132017190)
        androidx.compose.material3.G3_2.b(promptText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, promptStyle, composerImpl, 0, 0, 65534)
        val linkStyle = (composerImpl.m(typographyLocal) as androidx.compose.material3.V3_2).j
        val linkText = StringResources.string(composerImpl, 2132017973)
        LinkTextComposables.clickableText(null, null, vm.onPromptLinkClick, linkText, linkStyle, composerImpl, 0, 3)
        // This closing call sits inside the if, so it runs only when the row's setup above has
        // run.
        ComposeLayoutHelpers.endLayoutGroups(composerImpl, false, true, false, false)
    }
    composerImpl.t(false)
    composerImpl.X(-1101931283)
    if (androidx.compose.runtime.u.p(vm.showEmail, composerImpl).value as Boolean) {
        val emailLabel = StringResources.string(composerImpl, 2132017447)
        val emailWidthModifier = androidx.compose.foundation.layout.o0_2.d(modifierCompanion, 1.0f)
        val emailField = vm.emailField
        // The autofill callback captures emailField, so filled text reaches onTextChanged on the
        // same field that inputField renders.
        val emailModifier = MelnolorInputComposables.autofill(emailWidthModifier, arrayOf(AutofillType.EmailAddress)) { value -> emailField.onTextChanged(value) }
        val c = KeyboardType.Companion.c()
        val c2 = KeyboardOptions(0, c, 6, 19, false)
        MelnolorInputComposables.inputField(vm.emailField, emailModifier, emailLabel, null, c2, null, null, false, composerImpl, 24584, 232)
    }
    composerImpl.t(false)
    val nameLabel = StringResources.string(composerImpl, 2132017559)
    val nameWidthModifier = androidx.compose.foundation.layout.o0_2.d(modifierCompanion, 1.0f)
    val nameField = vm.nameField
    val nameModifier = MelnolorInputComposables.autofill(nameWidthModifier, arrayOf(AutofillType.PersonFullName)) { value -> nameField.onTextChanged(value) }
    val h = KeyboardType.Companion.h()
    // Name passes 2 as the first KeyboardOptions value, where email and phone pass 0.
    val nameKeyboardOptions = KeyboardOptions(2, h, 6, 16, false)
    MelnolorInputComposables.inputField(vm.nameField, nameModifier, nameLabel, null, nameKeyboardOptions, null, null, false, composerImpl, 8, 232)
    val phoneLabel = StringResources.string(composerImpl, 2132017884)
    val phoneWidthModifier = androidx.compose.foundation.layout.o0_2.d(modifierCompanion, 1.0f)
    val phoneField = vm.phoneField
    val phoneModifier = MelnolorInputComposables.autofill(phoneWidthModifier, arrayOf(AutofillType.PhoneNumber)) { value -> phoneField.onTextChanged(value) }
    val g = KeyboardType.Companion.g()
    // Only the phone field depends on editable: it gets 6 when true and 1 when false as the third
    // argument.
    val phoneKeyboardOptions = KeyboardOptions(0, g, if (editable) 6 else 1, 19, false)
    MelnolorInputComposables.inputField(vm.phoneField, phoneModifier, phoneLabel, null, phoneKeyboardOptions, null, null, false, composerImpl, 8, 232)
    val endRestartGroup = androidx.compose.animation.core.F_2.q(composerImpl, false, true, false, false)
    // F_2.q may return null, in which case nothing is stored. Otherwise the lambda keeps vm, the
    // already defaulted modifier1, editable, changed and defaults, and reruns this function as
    // kind 0.
    if (endRestartGroup != null) {
        endRestartGroup.d = CheckoutScreenContentLambda(vm, modifier1, editable, changed, defaults, 0)
    }
}
