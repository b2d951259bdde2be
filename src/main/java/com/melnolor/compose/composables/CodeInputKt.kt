/*
 * Draws a row of six code cells whose text comes from code. The cursor selection and the input
 * session live in two state objects, each built only when L() reads back the empty marker.
 * CodeInput clamps the stored selection to the current code and builds the text value from both.
 * It then hands the shared selectionState and sessionState to the key, text-update, focus,
 * semantics and cell handlers it creates. The helpers below store a selection as one Long, with
 * the start in the upper 32 bits and the end in the lower 32, and splice typed text into the code.
 */
package com.melnolor.compose.composables

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.l0
import androidx.compose.runtime.r0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.input.KeyboardType
import effects.EffectLambda
import helpers.ComposerHelpers
import lambdas.SwitchLambda

/**
 * CodeInput passes this one shared instance to its key handler, value updater and semantics block
 * instead of the codeFilter argument.
 */
@JvmField
val defaultCodeFilter = SwitchLambda(27)

/**
 * code is only read here; every edit leaves through onCodeChanged, so the cells change only when a
 * new code is passed in.
 */
@Suppress("UNCHECKED_CAST")
fun CodeInput(
    modifier: Modifier,
    numCodes: Int,
    maxNumCode: Int,
    codeFilter: (Any?) -> Any?,
    onTextChanged: (Any?) -> Any?,
    onCodeChanged: (Any?) -> Any?,
    code: String,
    composer: androidx.compose.runtime.j_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(1669775303)
    val changedBase = changed or 6
    // Each parameter has a bit field in dirty. When changed leaves that field zero, e(6), i or g
    // fills it with the higher bit on true and the lower bit on false: 32 or 16 for the count,
    // 1048576 or 524288 for onCodeChanged, and 8388608 or 4194304 for code. 0x36d80 and the 6 from
    // changedBase set fixed bits.
    var dirty = (if (changed and 0x70 == 0) changedBase or (if (composerImpl.e(6)) 32 else 16) else changedBase) or 0x36d80
    if (changed and 0x380000 == 0) {
        dirty = dirty or (if (composerImpl.i(onCodeChanged)) 1048576 else 524288)
    }
    if (changed and 0x1c00000 == 0) {
        dirty = dirty or (if (composerImpl.g(code)) 8388608 else 4194304)
    }
    val modifier1: Modifier
    val codeFilter1: (Any?) -> Any?
    val onTextChanged1: (Any?) -> Any?
    var numCodes1 = numCodes
    var maxNumCode1 = maxNumCode
    // Skip when nothing this composable reads has changed.
    if ((0x16db6db and dirty) == 4793490 && composerImpl.C()) {
        // On this path only Q() runs, and the incoming arguments are stored unchanged in the
        // CodeInputRecompose at the end.
        composerImpl.Q()
        modifier1 = modifier
        codeFilter1 = codeFilter
        onTextChanged1 = onTextChanged
    } else {
        val companion = androidx.compose.ui.m_2.a
        // From here the count passed on is KeyboardType.d(), the filter is defaultCodeFilter, the
        // text callback is SwitchLambda(28) and the digit limit is the literal 6, whatever
        // arguments came in.
        numCodes1 = KeyboardType.d()
        val filter: (Any?) -> Any? = defaultCodeFilter
        val textChanged: (Any?) -> Any? = SwitchLambda(28)
        // A code longer than six characters throws IllegalStateException here, before any state
        // slot is read.
        check(code.length <= 6) { "given code exceeds max number of codes" }

        composerImpl.X(-1419557023)
        // A new selection state is made only when L() returns the empty marker; it starts as a
        // collapsed range at the end of code (for "12", start and end are both 2) and is stored
        // with i0.
        var o = composerImpl.L()
        val empty = androidx.compose.runtime.i_2.a
        val policy = f0_2.d
        if (o === empty) {
            val length = code.length
            val range = androidx.compose.ui.text.G_2.b(length, length)
            o = androidx.compose.runtime.u.B(androidx.compose.ui.text.D_2(range), policy)
            composerImpl.i0(o)
        }
        val selectionState = o as e0_2<Any?>
        composerImpl.t(false)

        // Constrain the remembered selection to the current code.
        val selection = getSelection(selectionState)
        // Each end is clamped to code.length, because a stored selection can outlive a shorter
        // code: with code "12" and a stored (5, 5), both ends become 2.
        val start = (selection shr 32).toInt()
        var length = code.length
        if (start <= length) {
            length = start
        }
        val end = (selection and 0xffffffffL).toInt()
        var length1 = code.length
        if (end <= length1) {
            length1 = end
        }
        // The original Long is kept when neither end moved, so G_2.b builds a new value only after
        // clamping changed something.
        val constrained = if (length != start || length1 != end) androidx.compose.ui.text.G_2.b(length, length1) else selection
        val textFieldValue = androidx.compose.ui.text.input.A_2(code, 4, constrained)
        val textInputService = composerImpl.m(androidx.compose.ui.platform.f0_2.l) as androidx.compose.ui.text.input.B_2?

        composerImpl.X(-1419550558)
        var o1 = composerImpl.L()
        if (o1 === empty) {
            o1 = androidx.compose.runtime.u.B(null, policy)
            composerImpl.i0(o1)
        }
        val sessionState = o1 as e0_2<Any?>
        composerImpl.t(false)

        // The session state starts as null; J_2.f gets the current session, the text value and a
        // block that is rebuilt whenever g(textFieldValue) reports a change.
        val session = sessionState.value as androidx.compose.ui.text.input.H_2?
        composerImpl.X(-1419542434)
        val valueChanged = composerImpl.g(textFieldValue)
        var o2 = composerImpl.L()
        if (valueChanged || o2 === empty) {
            o2 = `CodeInputKt$CodeInput$4$1`(textFieldValue, sessionState, null)
            composerImpl.i0(o2)
        }
        val updateSession = o2 as Function2<Any?, Any?, Any?>
        composerImpl.t(false)
        androidx.compose.runtime.J_2.f(session, textFieldValue, updateSession, composerImpl)

        val session1 = sessionState.value as androidx.compose.ui.text.input.H_2?
        composerImpl.X(-1419540427)
        // EffectLambda is set up only while a session exists; with a null session nothing is
        // registered in this group.
        if (session1 != null) {
            androidx.compose.runtime.J_2.c(session1, EffectLambda(session1, 23), composerImpl)
        }
        // The focus requester is created only when the slot reads back empty, and the modifier
        // chain, the focus block and every cell share it.
        var o3 = ComposerHelpers.nextGroupRemembered(-1419536399, composerImpl, false)
        if (o3 === empty) {
            o3 = androidx.compose.ui.focus.p_2()
            composerImpl.i0(o3)
        }
        val focusRequester = o3 as androidx.compose.ui.focus.p_2
        composerImpl.t(false)

        composerImpl.X(-1419534431)
        val codeBits = 0x1c00000 and dirty
        val numCodesBits = dirty and 0x70
        // 8388608 and 32 are the values dirty holds when g(code) or e(6) returned true, or when
        // changed supplied them, so the focus block is rebuilt after a code change.
        val focusInvalid = (codeBits == 8388608) or (numCodesBits == 32)
        var o4 = composerImpl.L()
        if (focusInvalid || o4 === empty) {
            o4 = `CodeInputKt$CodeInput$6$1`(code, 6, focusRequester, null)
            composerImpl.i0(o4)
        }
        val requestFocus = o4 as Function2<Any?, Any?, Any?>
        composerImpl.t(false)
        // The block is keyed on Unit and captures code, the limit 6 and focusRequester.
        androidx.compose.runtime.J_2.d(composerImpl, Unit, requestFocus)

        // The code is complete once all digits are entered and the cursor sits at its end.
        val complete = code.length == 6 &&
            ((selectionState.value as androidx.compose.ui.text.D_2).a shr 32).toInt() == code.length
        // For example, "123456" with the cursor at 3 is not complete; the completion block is
        // rebuilt when h(complete) reports a change and is passed complete with the current
        // session.
        val session2 = sessionState.value as androidx.compose.ui.text.input.H_2?
        composerImpl.X(-1419525731)
        val completeChanged = composerImpl.h(complete)
        var o5 = composerImpl.L()
        if (completeChanged || o5 === empty) {
            o5 = `CodeInputKt$CodeInput$7$1`(complete, sessionState, null)
            composerImpl.i0(o5)
        }
        val completeEffect = o5 as Function2<Any?, Any?, Any?>
        composerImpl.t(false)
        androidx.compose.runtime.J_2.f(complete, session2, completeEffect, composerImpl)

        composerImpl.X(-1419521545)
        val filterBits = dirty and 0xe000
        val onCodeChangedBits = dirty and 0x380000
        // The key handler is rebuilt when the onCodeChanged, filter, code or count bits show a
        // change, and it works on the shared selectionState.
        val keyInvalid = (onCodeChangedBits == 1048576) or
            ((filterBits == 16384) or (codeBits == 8388608) or (numCodesBits == 32))
        var o6 = composerImpl.L()
        if (keyInvalid || o6 === empty) {
            o6 = CodeInputKeyHandler(selectionState, code, filter, onCodeChanged)
            composerImpl.i0(o6)
        }
        val onKeyEvent = o6 as (Any?) -> Any?
        composerImpl.t(false)

        // Each input to the text updater is wrapped through u.F; the updater is rebuilt when
        // onCodeChanged changed or g reports a change on any wrapper.
        val codeState = androidx.compose.runtime.u.F(code, composerImpl)
        val currentSelection = (selectionState.value as androidx.compose.ui.text.D_2).a
        val selectionUpdatedState = androidx.compose.runtime.u.F(androidx.compose.ui.text.D_2(currentSelection), composerImpl)
        val filterState = androidx.compose.runtime.u.F(filter, composerImpl)
        val numCodesState = androidx.compose.runtime.u.F(6, composerImpl)
        composerImpl.X(-1419477683)
        val updateInvalid = (onCodeChangedBits == 1048576) or
            (composerImpl.g(codeState) or composerImpl.g(selectionUpdatedState) or
                composerImpl.g(filterState) or composerImpl.g(numCodesState))
        var o7 = composerImpl.L()
        if (updateInvalid || o7 === empty) {
            val textUpdate = CodeInputTextUpdate(onCodeChanged, codeState, selectionUpdatedState, filterState, numCodesState, selectionState)
            composerImpl.i0(textUpdate)
            o7 = textUpdate
        }
        val onValueChange = o7 as (Any?) -> Any?
        composerImpl.t(false)

        // The focus handler is made anew on each pass through this branch, with the count from
        // KeyboardType.d(), 0, the value updater and SwitchLambda(28).
        val focusHandler = CodeInputFocusHandler(textInputService, textFieldValue, numCodes1, 0, onValueChange, textChanged, sessionState)
        val spacing = 16f
        val arrangement = androidx.compose.foundation.layout.j_2.g(spacing)
        // Built inside out from companion: o0_2.d, then k_2.r with the 16f spacing, G_2.l with
        // "CodeInput", the focus handler, focusRequester, E_2.b, and onKeyEvent as the outermost
        // step.
        val modifier2 = androidx.compose.ui.input.key.a_2.a(
            androidx.compose.foundation.E_2.b(
                androidx.compose.ui.focus.a_2.a(
                    androidx.compose.ui.focus.a_2.c(
                        androidx.compose.ui.platform.G_2.l(
                            androidx.compose.foundation.layout.k_2.r(o0_2.d(companion, 1.0f), spacing, 0.0f, 2),
                            "CodeInput"
                        ),
                        focusHandler
                    ),
                    focusRequester
                ),
                true,
                2
            ),
            onKeyEvent
        )

        composerImpl.X(-1419438181)
        // The semantics block shares the key handler's inputs and is also rebuilt when
        // g(selectionUpdatedState) reports a change.
        val semanticsInvalid = (codeBits == 8388608) or (filterBits == 16384) or (numCodesBits == 32) or
            (onCodeChangedBits == 1048576) or composerImpl.g(selectionUpdatedState)
        var o8 = composerImpl.L()
        if (semanticsInvalid || o8 === empty) {
            val semantics = CodeInputSemantics(selectionUpdatedState, code, filter, onCodeChanged, selectionState, 1)
            composerImpl.i0(semantics)
            o8 = semantics
        }
        val semanticsBlock = o8 as (Any?) -> Any?
        composerImpl.t(false)
        val modifier3 = androidx.compose.ui.semantics.i_2.b(modifier2, true, semanticsBlock)

        // Row holding one cell per code digit.
        composerImpl.X(693286680)
        // The row uses the arrangement built from spacing, and modifier3 carries the key, focus
        // and semantics steps.
        val measurePolicy: MeasurePolicy = j0_2.a(arrangement, androidx.compose.ui.b_2.j, composerImpl)
        composerImpl.X(-1323940314)
        val compositeKeyHash = composerImpl.P
        val locals: l0 = composerImpl.p()
        val constructor = androidx.compose.ui.node.g_2.b
        val skippableUpdate = androidx.compose.ui.layout.r_2.i(modifier3)
        if (composerImpl.a !is androidx.compose.runtime.d_2) {
            androidx.compose.runtime.u.x()
        }
        composerImpl.a0()
        // O picks between o(constructor) and l0(); the measure policy and locals are set after
        // either branch.
        if (composerImpl.O) {
            composerImpl.o(constructor)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.u.H(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
        androidx.compose.runtime.u.H(composerImpl, locals, androidx.compose.ui.node.g_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        // The key hash is written again only when O is set or the value read back no longer
        // matches compositeKeyHash.
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            ComposerHelpers.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposerHelpers.startContent(0, skippableUpdate, A0_2(composerImpl), composerImpl, 2058660585)
        composerImpl.X(-843465823)
        // Six cells are always emitted, whatever code's length: for code "12", cells 0 and 1 show
        // "1" and "2", and cells 2 to 5 show an empty string.
        for (index in 0 until 6) {
            val digit = if (index < code.length) code.substring(index, index + 1) else ""
            val color: Long
            // Only the cell whose index equals the selection start takes color f, and the rest
            // take A; with code "12" and the cursor at 2, the third cell is the one marked.
            if (index == ((selectionState.value as androidx.compose.ui.text.D_2).a shr 32).toInt()) {
                composerImpl.X(-535986463)
                color = (composerImpl.m(i0_2.a) as g0_2).f
                composerImpl.t(false)
            } else {
                composerImpl.X(-535927997)
                color = (composerImpl.m(i0_2.a) as g0_2).A
                composerImpl.t(false)
            }
            val pair = Pair(digit, androidx.compose.ui.graphics.t(color))
            val weight = 1.0f
            // weight is fixed at 1.0, so this require always passes and every cell gets the same
            // LayoutWeightElement.
            require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
            val layoutWeight = weight.coerceAtMost(Float.MAX_VALUE)
            androidx.compose.animation.d_2.j(
                pair,
                LayoutWeightElement(layoutWeight, true),
                null,
                null,
                androidx.compose.runtime.internal.g_2.b(
                    composerImpl,
                    1462320052,
                    true,
                    CodeInputCell(index, sessionState, selectionState, focusRequester, code)
                ),
                composerImpl,
                24576,
                12
            )
        }
        ComposerHelpers.endGroups(composerImpl, false, false, true, false)
        composerImpl.t(false)
        // These values, not the incoming arguments, are stored in the CodeInputRecompose below.
        modifier1 = companion
        onTextChanged1 = textChanged
        codeFilter1 = filter
        maxNumCode1 = 0
    }
    // The original changed is stored, not dirty, and nothing is stored when v() returns null.
    val scope: r0_2? = composerImpl.v()
    if (scope != null) {
        scope.d = CodeInputRecompose(modifier1, numCodes1, maxNumCode1, codeFilter1, onTextChanged1, onCodeChanged, code, changed)
    }
}

/**
 * Throws ClassCastException if the state holds anything but a D_2; otherwise returns its packed a
 * field as is.
 */
fun getSelection(state: e0_2<Any?>): Long =
    (state.value as androidx.compose.ui.text.D_2).a

/**
 * Replaces the whole state value, so readers of selectionState see the new start and end together.
 */
fun setSelection(state: e0_2<Any?>, selection: Long) {
    state.value = androidx.compose.ui.text.D_2(selection)
}

/**
 * Moves both ends by shiftIndex and clamps each to 0..content.length: for content "1234",
 * selection (1, 3) and shiftIndex -2, the result is (0, 1). A shift of 0, or one fully undone by
 * clamping, returns selection itself.
 */
fun shiftSelection(content: String, shiftIndex: Int, selection: Long): Long {
    var result = selection
    if (shiftIndex != 0) {
        val start = (selection shr 32).toInt()
        val newStart = (start + shiftIndex).coerceIn(0, content.length)
        val end = (selection and 0xffffffffL).toInt()
        val newEnd = (shiftIndex + end).coerceIn(0, content.length)
        if (newStart != start || newEnd != end) {
            result = androidx.compose.ui.text.G_2.b(newStart, newEnd)
        }
    }
    return result
}

/**
 * Each character's code goes to codeFilter and the returned code is appended as a character, so a
 * filter can also rewrite characters; with one that returns 0 for 'a', "1a2" becomes "12".
 */
fun mapChars(content: CharSequence, codeFilter: (Any?) -> Any?): String {
    val builder = StringBuilder()
    for (i in 0 until content.length) {
        // codeFilter must return a Number; any other result throws ClassCastException here.
        val mapped = (codeFilter.invoke(content[i].code) as Number).toInt()
        // A result of 0 drops the character.
        if (mapped != 0) {
            builder.append(mapped.toChar())
        }
    }
    return builder.toString()
}

/**
 * Splices value into content at the selection start, dropping everything after it, and calls the
 * callbacks only when the code really changes.
 */
fun applyInput(
    content: String,
    selection: Long,
    value: String,
    maxNumCodes: Int,
    onCodeChanged: (Any?) -> Any?,
    onTextChanged: (Any?) -> Any?,
) {
    // Both ends are clamped to content.length; end is used only in the empty-value check below.
    var start = (selection shr 32).toInt()
    if (start > content.length) {
        start = content.length
    }
    var end = (selection and 0xffffffffL).toInt()
    if (end > content.length) {
        end = content.length
    }
    // A full code with the cursor at its end takes no more input: content "123456" with start 6
    // and maxNumCodes 6 returns at once.
    if (start == content.length && content.length == maxNumCodes) return
    // With nothing selected, an empty value changes nothing, so no callback runs.
    if (start == end && value.isEmpty()) return
    // The replacement runs from start to the end of content, not to end: content "1234", start 2
    // and value "9" give "129".
    val composedCode = content.replaceRange(start, content.length, value).toString()
    // The result is cut to maxNumCodes characters: "12" plus "34567" with a limit of 6 gives
    // "123456".
    val newCodeVal = composedCode.substring(0, if (composedCode.length <= maxNumCodes) composedCode.length else maxNumCodes)
    // onCodeChanged gets the new code first, then onTextChanged gets a D_2 for a collapsed range
    // at its length, which is 3 for "129".
    if (newCodeVal != content) {
        onCodeChanged.invoke(newCodeVal)
        val length = newCodeVal.length
        onTextChanged.invoke(androidx.compose.ui.text.D_2(androidx.compose.ui.text.G_2.b(length, length)))
    }
}
