package com.melnolor.account.contactdetails.phone

import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.foundation.text.y_2
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.u
import androidx.compose.ui.graphics.C_2
import androidx.compose.ui.text.input.KeyboardType
import androidx.work.impl.model.f_2
import animations.FieldTransitions
import com.melnolor.account.acknowledge.ComposableContentWrapper
import com.melnolor.account.contactdetails.MultiActionComposeLambda
import com.melnolor.account.contactdetails.email.EmailErrorTextContent
import com.melnolor.compose.composables.ComposableWidgets
import composehelpers.ComposeHelpers
import fields.ParameterField
import resources.ResourceHelpers

/**
 * The typed number lives in a state created here. The phone and loading LiveData are observed, and
 * both feed PhoneEditScreenLambda with classId 1.
 */
fun VerificationScreen(viewModel: PhoneEditVerificationViewModel, composer: j_2, i: Int) {
    val composerImpl = composer as n_2
    composerImpl.Y(238438195)
    composerImpl.X(-16237922)
    var mutableState = composerImpl.L()
    // A new empty-string state is created only when L() yields the i_2.a marker. Otherwise the
    // stored one is reused.
    if (mutableState == androidx.compose.runtime.i_2.a) {
        mutableState = u.B("", f0_2.d)
        composerImpl.i0(mutableState)
    }
    val mutableState2 = mutableState as e0_2
    composerImpl.t(false)
    val observeAsState = androidx.compose.runtime.livedata.b_2.a(viewModel.phoneLiveData, composerImpl)
    val value = observeAsState.value as String?
    val validPhoneInput = !(value == null || value.isBlank())
    // This checks the typed text, not the LiveData. Because the state starts empty, this is false
    // until something is typed.
    val validPhoneNumber = !(mutableState2.value as CharSequence).isBlank()
    // Argument order matters. Branch 1 of PhoneEditScreenLambda treats these as typed state,
    // observed phone, loading state and view model.
    f_2.h(null, PhoneSecondaryLambdas.secondaryButtonLambda, null, 0L, 0L, androidx.compose.runtime.internal.g_2.b(composerImpl, -370584669, true, PhoneEditScreenLambda(mutableState2, validPhoneInput, validPhoneNumber, observeAsState, androidx.compose.runtime.livedata.b_2.a(viewModel.isLoading, composerImpl), viewModel, 1)), composerImpl, 196656, 29)
    val scopeUpdate = composerImpl.v()
    if (scopeUpdate != null) {
        scopeUpdate.d = ComposableContentWrapper(i, 12, viewModel)
    }
}

fun PhoneInputField(
    str: e0_2,
    str2: String,
    z: Boolean,
    composer: j_2,
    i: Int,
) {
    val composerImpl = composer as n_2
    composerImpl.Y(-312108570)
    // Each parameter owns three bits from bit 1 on: str 0xe, str2 0x70, z 0x380. A group the
    // caller left zero is filled here with 4 or 2, shifted into place.
    var changed = if ((i and 0xe) == 0) {
        (if (composerImpl.g(str)) 4 else 2) or i
    } else {
        i
    }
    if ((i and 0x70) == 0) {
        changed =
            changed or if (composerImpl.g(str2)) 32 else 16
    }
    if ((i and 0x380) == 0) {
        changed =
            changed or if (composerImpl.h(z)) 256 else 128
    }
    // Skip when none of the inputs changed
    if ((changed and 0x2db) == 146 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        val companion = androidx.compose.ui.m_2.a
        composerImpl.X(-483455358)
        val arrangement = androidx.compose.foundation.layout.j_2.c
        val horizontalAlignment = androidx.compose.ui.b_2.m
        val p = androidx.compose.foundation.layout.u.a(arrangement, horizontalAlignment, composerImpl)
        composerImpl.X(-1323940314)
        val i3 = composerImpl.P
        val B = composerImpl.p()
        val second = androidx.compose.ui.node.g_2.b
        val b = androidx.compose.ui.layout.r_2.i(companion)
        // z2 is computed once and reused by all four nested layouts. u.x() runs before each one
        // when it is false.
        val z2 = composerImpl.a is androidx.compose.runtime.d_2
        if (!z2) {
            u.x()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.o(second)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.g
        u.H(composerImpl, p, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.f
        u.H(composerImpl, B, setLocalMap)
        val function2 = androidx.compose.ui.node.g_2.j
        // The key hash is applied only when O is set or the stored slot differs from the current
        // P.
        if (composerImpl.O || composerImpl.L() != i3) {
            ComposeHelpers.applyCompositeKeyHash(
                i3,
                composerImpl,
                i3,
                function2
            )
        }
        ComposeHelpers.startContent(0, b, A0_2(composerImpl), composerImpl, 2058660585)
        val boxModifier = o0_2.d(companion, 1.0f)
        composerImpl.X(733328855)
        val boxAlignment = androidx.compose.ui.b_2.a
        val b2 = androidx.compose.foundation.layout.o_2.c(boxAlignment, false, composerImpl)
        composerImpl.X(-1323940314)
        val i4 = composerImpl.P
        val B2 = composerImpl.p()
        val b3 = androidx.compose.ui.layout.r_2.i(boxModifier)
        if (!z2) {
            u.x()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.o(second)
        } else {
            composerImpl.l0()
        }
        u.H(composerImpl, b2, setMeasurePolicy)
        u.H(composerImpl, B2, setLocalMap)
        if (composerImpl.O || composerImpl.L() != i4) {
            ComposeHelpers.applyCompositeKeyHash(
                i4,
                composerImpl,
                i4,
                function2
            )
        }
        ComposeHelpers.startContent(0, b3, A0_2(composerImpl), composerImpl, 2058660585)
        val boxScope = androidx.compose.foundation.layout.r_2.a
        val fieldModifier = o0_2.d(companion, 1.0f)
        val keyboardType = KeyboardType.f()
        val keyboardOptions = y_2(0, keyboardType, 0, 25, false)
        // str must hold a String. A null value fails at this cast.
        val value = str.value as String
        val visualTransformation = androidx.compose.ui.text.input.u()
        composerImpl.X(-1310734226)
        // The change callback is rebuilt when str's group reads 4 or nothing is stored yet.
        // Otherwise the stored PhoneEditCallback(str, 5) is reused.
        val invalid = (changed and 0xe) == 4
        var onValueChange = composerImpl.L()
        if (invalid || onValueChange == androidx.compose.runtime.i_2.a) {
            onValueChange = PhoneEditCallback(str, 5)
            composerImpl.i0(onValueChange)
        }
        val function = onValueChange as Function1<*, *>
        composerImpl.t(false)
        // Shifting by 3 moves str2's group from 0x70 to 0xe and z's group from 0x380 to 0x70. For
        // example, changed = 0x100 gives shifted 0x20 and errorFlags 0x20.
        val shifted = changed shr 3
        val errorFlags = shifted and 0x70
        ComposableWidgets.TextInput(
            value,
            function,
            fieldModifier,
            false,
            false,
            null,
            PhoneSecondaryLambdas.secondaryTextLambda,
            null,
            null,
            null,
            null,
            z,
            false,
            visualTransformation,
            keyboardOptions,
            null,
            true,
            0,
            null,
            null,
            composerImpl,
            1573248,
            errorFlags or 0x186000,
            956344
        )
        val base = androidx.compose.foundation.layout.k_2.q(
            boxScope.a(companion, androidx.compose.ui.b_2.f),
            18f,
            24f
        )
        composerImpl.X(733328855)
        val b4 = androidx.compose.foundation.layout.o_2.c(boxAlignment, false, composerImpl)
        composerImpl.X(-1323940314)
        val i5 = composerImpl.P
        val B3 = composerImpl.p()
        val b5 = androidx.compose.ui.layout.r_2.i(base)
        if (!z2) {
            u.x()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.o(second)
        } else {
            composerImpl.l0()
        }
        u.H(composerImpl, b4, setMeasurePolicy)
        u.H(composerImpl, B3, setLocalMap)
        if (composerImpl.O || composerImpl.L() != i5) {
            ComposeHelpers.applyCompositeKeyHash(
                i5,
                composerImpl,
                i5,
                function2
            )
        }
        ComposeHelpers.startContent(0, b5, A0_2(composerImpl), composerImpl, 2058660585)
        val enter = FieldTransitions.enter
        val exit = FieldTransitions.exit
        androidx.compose.animation.d_2.g(
            z,
            null,
            enter,
            exit,
            null,
            PhoneSecondaryLambdas.secondaryIconLambda,
            composerImpl,
            ((changed shr 6) and 0xe) or 0x30000,
            18
        )
        // These two calls close the icon box and then the field box. The message column below sits
        // directly in the outer column.
        ComposeHelpers.endContent(composerImpl, false, true, false, false)
        ComposeHelpers.endContent(composerImpl, false, true, false, false)
        val padding = 16f
        // The message column gets 16 on each side, 4 above and 0 below.
        val base2 = androidx.compose.foundation.layout.k_2.t(
            companion,
            padding, 4f, padding, 0.0f,
            8
        )
        composerImpl.X(-483455358)
        val p2 = androidx.compose.foundation.layout.u.a(arrangement, horizontalAlignment, composerImpl)
        composerImpl.X(-1323940314)
        val i6 = composerImpl.P
        val B4 = composerImpl.p()
        val b6 = androidx.compose.ui.layout.r_2.i(base2)
        if (!z2) {
            u.x()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.o(second)
        } else {
            composerImpl.l0()
        }
        u.H(composerImpl, p2, setMeasurePolicy)
        u.H(composerImpl, B4, setLocalMap)
        if (composerImpl.O || composerImpl.L() != i6) {
            ComposeHelpers.applyCompositeKeyHash(
                i6,
                composerImpl,
                i6,
                function2
            )
        }
        ComposeHelpers.startContent(0, b6, A0_2(composerImpl), composerImpl, 2058660585)
        val columnScope = w_2.a
        composerImpl.X(-1310703702)
        // Plain text appears only when z is false. The d_2.e call below receives z and
        // EmailErrorTextContent(str2, 3) for the other case.
        if (!z) {
            G3_2.b(
                str2,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (composerImpl.m(X3_2.a) as V3_2).l,
                composerImpl,
                shifted and 0xe,
                0,
                65534
            )
        }
        // This is paired with X(-1310703702) on both paths of the if.
        composerImpl.t(false)
        androidx.compose.animation.d_2.e(
            columnScope,
            z,
            null,
            enter,
            exit,
            null,
            androidx.compose.runtime.internal.g_2.b(
                composerImpl,
                -658439774,
                true,
                EmailErrorTextContent(
                    str2,
                    3
                )
            ),
            composerImpl,
            0x180006 or errorFlags,
            18
        )
        // These close the message column and then the outer column, in reverse order of opening.
        ComposeHelpers.endContent(composerImpl, false, true, false, false)
        ComposeHelpers.endContent(composerImpl, false, true, false, false)
    }
    val updateScope = composerImpl.v()
    if (updateScope != null) {
        // This captures the caller's flags i, not changed, so a rerun computes the groups afresh.
        updateScope.d = MultiActionComposeLambda(str, str2, z, i)
    }
}

/**
 * The parameter groups are phoneEditCallback 0xe, password 0x70, str 0x380, z 0x1c00, z2 0xe000
 * and z3 0x70000, three bits each from bit 1.
 */
fun PhoneEditContent(
    phoneEditCallback: PhoneEditCallback,
    password: e0_2,
    str: String,
    z: Boolean,
    z2: Boolean,
    z3: Boolean,
    composer: j_2,
    i: Int,
) {
    val composerImpl = composer as n_2
    composerImpl.Y(719190996)
    var intValue = if ((i and 14) == 0) {
        (if (composerImpl.i(phoneEditCallback)) 4 else 2) or i
    } else {
        i
    }
    if ((i and 112) == 0) {
        intValue = intValue or if (composerImpl.g(password)) 0x20 else 16
    }
    if ((i and 896) == 0) {
        intValue = intValue or if (composerImpl.g(str)) 0x100 else 128
    }
    if ((i and 7168) == 0) {
        intValue = intValue or if (composerImpl.h(z)) 0x800 else 1024
    }
    if ((57344 and i) == 0) {
        intValue = intValue or if (composerImpl.h(z2)) 16384 else 8192
    }
    if ((458752 and i) == 0) {
        intValue = intValue or if (composerImpl.h(z3)) 0x20000 else 65536
    }
    val i2 = intValue
    // Skip when none of the inputs changed
    if ((i2 and 374491) == 74898 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        val companion = androidx.compose.ui.m_2.a
        val modifier = androidx.compose.foundation.i_2.q(
            androidx.compose.foundation.layout.k_2.p(
                androidx.compose.foundation.i_2.e(o0_2.c, (composerImpl.m(i0_2.a) as g0_2).p, C_2.a),
                16f
            ),
            androidx.compose.foundation.i_2.o(composerImpl)
        )
        composerImpl.X(-483455358)
        val p = androidx.compose.foundation.layout.u.a(
            androidx.compose.foundation.layout.j_2.c,
            androidx.compose.ui.b_2.m,
            composerImpl
        )
        composerImpl.X(-1323940314)
        val i3 = composerImpl.P
        val B = composerImpl.p()
        val construct = androidx.compose.ui.node.g_2.b
        val materializer = androidx.compose.ui.layout.r_2.i(modifier)
        if (composerImpl.a !is androidx.compose.runtime.d_2) {
            u.x()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.o(construct)
        } else {
            composerImpl.l0()
        }
        u.H(composerImpl, p, androidx.compose.ui.node.g_2.g)
        u.H(composerImpl, B, androidx.compose.ui.node.g_2.f)
        val function2 = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.L() != i3) {
            ComposeHelpers.applyCompositeKeyHash(
                i3,
                composerImpl,
                i3,
                function2
            )
        }
        ComposeHelpers.startContent(
            0,
            materializer,
            A0_2(composerImpl),
            composerImpl,
            2058660585
        )
        // Only the fourth value, 12, is non-zero.
        val contentColor3 = androidx.compose.foundation.layout.k_2.t(companion, 0f, 0f, 0f, 12f, 7)
        G3_2.b(
            ResourceHelpers.stringResource(composerImpl, 2132017379),
            contentColor3,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (composerImpl.m(X3_2.a) as V3_2).j,
            composerImpl,
            48,
            0,
            65532
        )
        // shr 3 with mask 1022 moves password, str and z into PhoneInputField's groups. For
        // example, 0x920 becomes 0x124, which is 4|32|256.
        PhoneInputField(password, str, z, composerImpl, i2 shr 3 and 1022)
        // password must hold a String here too.
        ParameterField.Content(
            password.value as String,
            phoneEditCallback,
            z3,
            composerImpl,
            i2 shl 3 and 112 or (i2 shr 9 and 896)
        )
        composerImpl.X(-810757624)
        // The z2 block runs only while z2 is true, but the group is opened either way.
        if (z2) {
            f_2.f(null, false, composerImpl, 0, 3)
        }
        ComposeHelpers.endContent(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
    val scopeUpdate = composerImpl.v()
    if (scopeUpdate != null) {
        // This captures i, not the computed i2.
        scopeUpdate.d = PhoneEditContentLambda(
            phoneEditCallback,
            password,
            str,
            z,
            z2,
            z3,
            i
        )
    }
}
