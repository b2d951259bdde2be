package com.google.firebase

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View

import androidx.appcompat.widget.X0_2
import androidx.appcompat.widget.Z0_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.h_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.W0_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment

import autofill.Api26Impl
import autofill.AutofillIdCompat

import coil.compose.rememberAsyncImagePainter

import com.fullstory.FS
import com.melnolor.analytics.ListPosition
import com.melnolor.browse.BrowseViewModel
import com.melnolor.browse.childdepartments.ChildDepartmentsViewModel
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.common.utils.StringProvider
import com.melnolor.deeplink.links.DeepLinkNavigator
import com.melnolor.deeplink.links.DeepLinkRequest
import com.norvotec.refactormodel.DepartmentMenuCategory
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import common.Preconditions

import components.Component
import components.Dependency

import formatting.productInfoText

import geometry.RoundRect
import geometry.Size

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.collections.builders.MapBuilder
import kotlin.jvm.internal.Intrinsics

import platforminfo.LibraryVersion
import platforminfo.LibraryVersionFactory
import platforminfo.TaskContinuation
import platforminfo.VersionExtractor

import support.AwaitListener
import support.ConstantFactory

import tasks.CountDownListener
import tasks.Task
import tasks.TaskExecutors
import tasks.TaskImpl
import tasks.TaskRunnable

import com.melnolor.compose.composables.AppTheme

import widgets.ListDivider
import widgets.PriceText

@Suppress("unused")
abstract class b_2 {

    /**
     * J and K both return null unless a subclass overrides them.
     */
    open fun J(): String? = null

    open fun K(): String? = null

    /**
     * D, G and L return nullable results for the raw Class they inspect, so callers must handle a
     * null Method, Constructor or name array. P is the only one of the four that returns a
     * non-null Boolean.
     */
    abstract fun D(raw: Class<*>, field: Field): Method?

    abstract fun G(raw: Class<*>): Constructor<*>?

    abstract fun L(raw: Class<*>): Array<String>?

    abstract fun P(raw: Class<*>): Boolean

    /**
     * U and V return nothing, while q, r and s report their outcome as a Boolean. r takes expect
     * and update as Any?, whereas q and s type them as the c_2 and f_2 classes.
     */
    abstract fun U(waiter: androidx.concurrent.futures.f_2, next: androidx.concurrent.futures.f_2)

    abstract fun V(waiter: androidx.concurrent.futures.f_2, thread: Thread)

    abstract fun q(
        future: androidx.concurrent.futures.g_2,
        expect: androidx.concurrent.futures.c_2,
        update: androidx.concurrent.futures.c_2
    ): Boolean

    abstract fun r(future: androidx.concurrent.futures.g_2, expect: Any?, update: Any?): Boolean

    abstract fun s(
        future: androidx.concurrent.futures.g_2,
        expect: androidx.concurrent.futures.f_2,
        update: androidx.concurrent.futures.f_2
    ): Boolean

    companion object {
        /**
         * Creates a Task that has failed with the given exception.
         */
        @JvmStatic
        fun A(e: Exception): TaskImpl<Any?> {
            // The exception is set before the task is returned, so any listener added later finds
            // the task already failed.
            val source = TaskImpl<Any?>()
            source.setException(e)
            return source
        }

        /**
         * Creates a Task that has completed with the given result.
         */
        @JvmStatic
        fun B(result: Any?): TaskImpl<Any?> {
            // The result is set before the task is returned. Y uses B(null) for empty input and Z
            // uses B(emptyList()).
            val source = TaskImpl<Any?>()
            source.setResult(result)
            return source
        }

        @JvmStatic
        fun C(id: String, extractor: VersionExtractor): Component<*> {
            // The Component declares a required Context dependency, so the container must provide
            // a Context for it. The id and extractor go to LibraryVersionFactory instead of a
            // fixed version string as in u.
            val builder = Component.builder(LibraryVersion::class.java)
            builder.type = 1
            builder.add(Dependency.required(Context::class.java))
            builder.factory = LibraryVersionFactory(0, id, extractor)
            return builder.build()
        }

        @JvmStatic
        fun E(bitmap: Bitmap): Int {
            // check throws IllegalStateException, with the bitmap's width, height and config in
            // the message, when FS.bitmap_isRecycled returns true. A bitmap that fails this check
            // never reaches the size math below.
            check(!FS.bitmap_isRecycled(bitmap)) {
                "Cannot obtain size for recycled bitmap: $bitmap " + "[${bitmap.width} x ${bitmap.height}] + ${
                    bitmap.config
                }"
            }
            // allocationByteCount is tried first. Any exception it throws is swallowed, and the
            // estimate from the dimensions is used instead.
            try {
                return bitmap.allocationByteCount
            } catch (e: Exception) {
                // Fall back to computing the size from the dimensions.
            }

            val config = bitmap.config
            // Bytes per pixel are 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, and 8 for RGBA_F16.
            // RGBA_F16 is only checked on API 26 and up, where that constant exists. Every other
            // config, including null, counts as 4. For example, a 100x50 RGB_565 bitmap gives 100
            // * 50 * 2 = 10000 bytes.
            val bytesPerPixel = when {
                config == Bitmap.Config.ALPHA_8 -> 1
                config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
                Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 -> 8
                else -> 4
            }
            return bitmap.width * bitmap.height * bytesPerPixel
        }

        @JvmStatic
        fun F(view: View): AutofillIdCompat? {
            // Below API 26 the result is always null, so callers must accept null.
            return if (Build.VERSION.SDK_INT >= 26) {
                AutofillIdCompat.toAutofillIdCompat(Api26Impl.getAutofillId(view))
            } else {
                null
            }
        }

        @JvmStatic
        fun H(c: Cursor, name: String): Int {
            // The exact name is tried first, then the name wrapped in backticks, e.g. "`id`".
            var index = c.getColumnIndex(name)
            if (index >= 0) {
                return index
            }

            index = c.getColumnIndex("`$name`")
            if (index >= 0) {
                return index
            }

            // On API 25 and lower, fall back to matching the column names by suffix.
            val needSlowPathCheck =
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.isNotEmpty()
            if (!needSlowPathCheck) {
                return -1
            }

            // For name "id" the suffixes are ".id" and ".id`". Column "u.id" matches the plain
            // suffix. Column "`u.id`" starts with a backtick and matches the backticked suffix.
            // Column "uid" never matches. The length guard needs at least name.length + 2
            // characters, so four for "id".
            val columnNames = c.columnNames
            val suffix = ".$name"
            val backtickedSuffix = ".$name`"
            for (i in columnNames.indices) {
                val column = columnNames[i]
                if (column.length >= name.length + 2) {
                    when {
                        column.endsWith(suffix) -> return i
                        // A column that neither ends with the plain suffix nor starts with a
                        // backtick cannot match the backticked form, so it is skipped without
                        // further tests.
                        column[0] != '`' -> continue
                        column.endsWith(backtickedSuffix) -> return i
                    }
                }
            }

            return -1
        }

        @JvmStatic
        fun I(c: Cursor, name: String): Int {
            val index = H(c, name)
            if (index >= 0) {
                return index
            }

            // The column names are only gathered for the message. If gathering them fails, the
            // failure is logged and "unknown" is used, and the IllegalArgumentException is thrown
            // either way.
            val availableColumns = try {
                c.columnNames.joinToString(", ")
            } catch (e: Exception) {
                FS.log_d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: $availableColumns"
            )
        }

        @JvmStatic
        fun M(id: Int, provider: StringProvider): String {
            // provider must really be a ResourceStringProvider; any other StringProvider makes the
            // cast throw ClassCastException. The string is looked up with an empty array of format
            // arguments.
            return (provider as ResourceStringProvider).getString(id, emptyArray())
        }

        @JvmStatic
        fun N(suffix: String): String {
            // From API 26 the suffix is kept whole. Below that, log tags are limited to 23
            // characters, and "TRuntime." takes 9 of them, which leaves 14 for the suffix. For
            // example, "SchedulerConfig" (15 characters) becomes "TRuntime.SchedulerConfi".
            return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                "TRuntime.$suffix"
            } else {
                val maxSuffixSize = 23 - "TRuntime.".length
                val trimmedSuffix =
                    if (suffix.length > maxSuffixSize) suffix.substring(0, maxSuffixSize) else suffix
                "TRuntime.$trimmedSuffix"
            })
        }

        @JvmStatic
        fun O(config: Bitmap.Config?): Boolean {
            // The HARDWARE config exists only from API 26. Because && short-circuits, the constant
            // is never read on older versions, and the result there is always false.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
        }

        /** Whether all four corners share the same radius in both directions. */
        @JvmStatic
        fun Q(roundRect: RoundRect): Boolean {
            // All eight radius components must equal the top-left x exactly. Corners all at (8, 8)
            // give true. A top-left corner of (8, 4) fails the very first comparison. Exact float
            // == is used, so radii that differ only by rounding count as unequal.
            val topLeft = roundRect.topLeftCornerRadius
            return topLeft.x == topLeft.y &&
                    topLeft.x == roundRect.topRightCornerRadius.x &&
                    topLeft.x == roundRect.topRightCornerRadius.y &&
                    topLeft.x == roundRect.bottomRightCornerRadius.x &&
                    topLeft.x == roundRect.bottomRightCornerRadius.y &&
                    topLeft.x == roundRect.bottomLeftCornerRadius.x &&
                    topLeft.x == roundRect.bottomLeftCornerRadius.y
        }

        @JvmStatic
        fun R(context: Context): Boolean {
            // Below API 24 the result is true without calling o_2.a.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                androidx.core.os.o_2.a(context)
            } else {
                true
            }
        }

        @JvmStatic
        fun S(function: Function0<*>): androidx.compose.ui.modifier.h_2 =
            androidx.compose.ui.modifier.h_2(function)

        @JvmStatic
        suspend fun T(navigator: DeepLinkNavigator, request: DeepLinkRequest) {
            // The request's four fields are passed in the order uri, origin, extras, flags. The
            // call suspends until navigate returns.
            navigator.navigate(request.uri, request.origin, request.extras, request.flags)
        }

        @JvmStatic
        fun W(view: View, tooltipText: CharSequence?) {
            // X0_2.a is used on API 26 and up, and Z0_2.c otherwise. A null tooltipText is passed
            // through unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                X0_2.a(view, tooltipText)
            } else {
                Z0_2.c(view, tooltipText)
            }
        }

        @JvmStatic
        fun X(granularity: Int): String {
            // X(2) returns "Words". Values outside 0 to 3, such as -1 or 4, return "Invalid". Each
            // comparison goes through z, which is plain equality.
            return when {
                z(granularity, 0) -> "None"
                z(granularity, 1) -> "Characters"
                z(granularity, 2) -> "Words"
                z(granularity, 3) -> "Sentences"
                else -> "Invalid"
            }
        }

        /**
         * Returns a Task that is resolved when all of the given Tasks are either
         * resolved or rejected.
         *
         * @param tasks The list of Tasks for the new Task to wait on.
         * @return a Task that is resolved when all of the provided Tasks are resolved or rejected.
         */
        @JvmStatic
        fun Y(tasks: List<Task<*>?>?): TaskImpl<Any?> {
            // A null or empty list gives a task that has already completed with a null result, and
            // no listeners are added.
            if (tasks.isNullOrEmpty()) {
                return B(null)
            }

            // Every element is checked before any listener is attached. A null anywhere in the
            // list therefore throws NullPointerException with no listener left on the earlier
            // tasks.
            for (task in tasks) {
                if (task == null) {
                    throw NullPointerException("null tasks are not accepted")
                }
            }

            val resultTask = TaskImpl<Any?>()
            // One CountDownListener is shared by all tasks and is sized to tasks.size. A task
            // listed twice gets the listeners once per occurrence.
            val countDownListener = CountDownListener(tasks.size, resultTask)

            for (task in tasks) {
                val executor = TaskExecutors.DIRECT
                // Listening for success, failure and cancellation means each task reports to the
                // shared listener however it settles.
                task!!.addOnSuccessListener(executor, countDownListener)
                task.addOnFailureListener(executor, countDownListener)
                task.addOnCanceledListener(executor, countDownListener)
            }

            return resultTask
        }

        @JvmStatic
        fun Z(vararg tasks: Task<*>?): TaskImpl<*> {
            // With no arguments the result is a completed task holding an empty list. Otherwise
            // the returned task is the continuation built with TaskContinuation over the same
            // list. It runs on TaskExecutors.MAIN_THREAD after the task from Y completes.
            if (tasks.isEmpty()) {
                return B(emptyList<Any?>())
            }
            val list = tasks.asList()
            return if (list.isNotEmpty()) {
                Y(list).continueWith(
                    TaskExecutors.MAIN_THREAD,
                    TaskContinuation(
                        list,
                        5
                    )
                )
            } else {
                B(emptyList<Any?>())
            }
        }

        @Composable
        @JvmStatic
        fun a(
            departmentCategory: DepartmentMenuCategory,
            expanded: Boolean,
            viewModel: BrowseViewModel,
            onExpandClick: () -> Unit
        ) {
            // The icon's description adds the name to this word. An expanded category named
            // "Produce" reads "Collapse Produce", and a null name leaves "Expand " with a trailing
            // space.
            val contentDescription = if (expanded) "Collapse" else "Expand"
            // The source is remembered so the same instance survives recomposition. It is shared
            // by the Box and the Icon below.
            val interactionSource = remember { MutableInteractionSource() }
            // A category counts as expandable whenever children is non-null, and this choice sets
            // both the text decoration and whether the name can be clicked.
            val isExpandable = departmentCategory.children != null
            val textDecoration =
                if (isExpandable) androidx.compose.ui.text.style.i_2.c else androidx.compose.ui.text.style.i_2.b

            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The name (an empty string when null) is clickable only when the category is
                    // expandable. A click sends the category to viewModel.mutableEvent with
                    // tryEmit rather than calling onExpandClick.
                    Text(
                        text = departmentCategory.name ?: "",
                        modifier = Modifier
                            .clickable(enabled = isExpandable) {
                                viewModel.mutableEvent.tryEmit(departmentCategory)
                            },
                        color = MaterialTheme.colorScheme.onSurface,
                        textDecoration = textDecoration,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyLarge,
                    )

                    // weight(1f) gives the Box the rest of the row, and CenterEnd pushes the icon
                    // to the right. The Box and the Icon both call onExpandClick with indication
                    // set to null, so a tap anywhere in that area toggles the row without a press
                    // indication.
                    Box(
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = true,
                                onClick = { onExpandClick() }
                            )
                            .weight(1f)
                            .padding(start = 8.dp),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // The drawable resource id is chosen by expanded, one id for each state.
                        Icon(
                            painter = painterResource(id = when (expanded) {
                                true -> 2131231055
                                false -> 2131231051
                            }),
                            contentDescription = "$contentDescription ${departmentCategory.name ?: ""}",
                            modifier = Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = true,
                                onClick = { onExpandClick() }
                            )
                        )
                    }
                }
                // The divider's 16dp inset matches the row's horizontal padding, so the line lines
                // up with the text.
                ListDivider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                )
            }
        }

        /**
         * If the task is complete, return its result.
         *
         * @return result of the task
         * @throws CancellationException If the task was cancelled.
         * @throws ExecutionException    If the task failed.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun a0(task: Task<*>): Any? {
            // The task must already be complete. An incomplete task is neither successful nor
            // canceled, so it falls into the ExecutionException branch. The cancel check casts to
            // TaskImpl, so an unsuccessful task of any other Task class throws ClassCastException.
            return when {
                task.isSuccessful -> task.result
                (task as TaskImpl<*>).canceled -> throw CancellationException("Task is already canceled")
                else -> throw ExecutionException(task.exception)
            }
        }

        @Composable
        @JvmStatic
        fun b(
            departmentMenu: RestTopLevelDepartmentMenu,
            onClick: (RestTopLevelDepartmentMenu) -> Unit) {
            // background comes before clickable, and both come before padding, so the surface
            // colour and the tap area cover the 16dp and 12dp padding as well.
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = MaterialTheme.colorScheme.surface)
                        .clickable { onClick(departmentMenu) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 30dp image is drawn only when imageUrl is non-null. Nothing takes its
                    // place, so the title moves left when there is no image.
                    if (departmentMenu.imageUrl != null) {
                        Image(
                            painter = rememberAsyncImagePainter(
                                model = departmentMenu.imageUrl,
                                contentScale = androidx.compose.ui.layout.g_2.a,
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .width(30.dp)
                                .height(30.dp),
                        )
                    }
                    // A null title draws no text, which leaves only the image or an empty row.
                    departmentMenu.title?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(start = 8.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
                ListDivider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                )
            }
        }

        /**
         * A shift of 32 moves the first float's bits into the upper half of the long.
         */
        private const val SHIFT_SECONDARY = 32

        /**
         * Packs two float values into a single long value: the first one into the high 32 bits,
         * the second one into the low 32 bits.
         *
         * @param primary First float value to pack.
         * @param secondary Second float value to pack.
         */
        @JvmStatic
        fun c(primary: Float, secondary: Float): Long {
            // v2 is masked because toLong sign-extends. For -1f the raw bits 0xBF800000 become
            // 0xFFFFFFFFBF800000, which would overwrite the upper half without the mask. As an
            // example, c(1f, 2f) gives 0x3F80000040000000.
            val v1 = primary.toRawBits().toLong()
            val v2 = secondary.toRawBits().toLong()
            return (v1 shl SHIFT_SECONDARY) or (v2 and 0xFFFFFFFFL)
        }

        /** Packs two float values into a single long value, like [c]. */
        @JvmStatic
        fun d(primary: Float, secondary: Float): Long {
            // d has the same body as c, so equal inputs give equal longs.
            val v1 = primary.toRawBits().toLong()
            val v2 = secondary.toRawBits().toLong()
            return (v1 shl SHIFT_SECONDARY) or (v2 and 0xFFFFFFFFL)
        }

        @Composable
        @JvmStatic
        fun e(
            text: String,
            style: TextStyle,
            viewModel: ChildDepartmentsViewModel,
        ) {
            // isPress follows the press state of the remembered source. While pressed, the
            // background is primary and the text onPrimary; otherwise the background is
            // surfaceVariant and the text primary.
            val interactionSource = remember { MutableInteractionSource() }
            val isPress by interactionSource.collectIsPressedAsState()
            val background =
                if (isPress) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
            val textColor =
                if (isPress) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary
            // border and clip use CircleShape before background, so the fill stays inside the
            // circle. clickable comes before padding, so the 8dp padding is part of the tap area.
            // widthIn keeps short labels at least 52dp wide. A click calls viewModel.onLabelClick
            // without passing the text.
            Text(
                modifier = Modifier
                    .widthIn(min = 52.dp)
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.primary,
                        shape = CircleShape,
                    )
                    .clip(CircleShape)
                    .background(
                        color = background,
                    )
                    .clickable(
                        indication = null,
                        interactionSource = interactionSource,
                        onClick = {
                            viewModel.onLabelClick()
                        }
                    )
                    .padding(8.dp),
                text = text,
                color = textColor,
                textAlign = TextAlign.Center,
                style = style,
            )
        }

        @Composable
        @JvmStatic
        fun f(
            modifier: Modifier = Modifier,
            checked: Boolean,
            enabled: Boolean = true,
            onCheckedChange: (Boolean) -> Unit
        ) {
            // Every argument is passed straight to Switch, and only the colours are themed. No
            // checked border colour is given, so the SwitchDefaults value is used for it.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = modifier,
                enabled = enabled,
                colors = SwitchDefaults.colors(
                    uncheckedThumbColor = MaterialTheme.colorScheme.onSurface,
                    uncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                    checkedThumbColor = MaterialTheme.colorScheme.onSecondary,
                    checkedTrackColor = MaterialTheme.colorScheme.secondary,
                    uncheckedBorderColor = MaterialTheme.colorScheme.onSurface,
                ),
            )
        }

        @Composable
        @JvmStatic
        fun g(
            product: RefactorProduct,
            showBadge: Boolean,
            modifier: Modifier = Modifier,
        ) {
            // Children of the column are spaced 4dp apart.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // A marketplace product shows only one string resource and skips the price, notice
                // and review lines.
                when {
                    product.isMarketplace() -> {
                        Text(
                            text = stringResource(2132017991),
                            modifier = Modifier.padding(vertical = 4.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }

                    else -> {
                        // With a member price, the logo is drawn and h gets memberPrice. Without
                        // one, a 12dp spacer takes the logo's place and h gets price. In both
                        // cases h receives hasPriceRange as wasPrice, showAveragePrice as average
                        // and showBadge as showPriceCross.
                        if (product.memberPrice != null) {
                            Image(
                                painter = painterResource(id = 2131231194),
                                contentDescription = "Premium Member Logo",
                            )
                            h(
                                product.hasPriceRange(),
                                product.showAveragePrice,
                                product.memberPrice,
                                showBadge)
                        } else {
                            Spacer(
                                modifier = Modifier.height(12.dp),
                            )
                            h(
                                product.hasPriceRange(),
                                product.showAveragePrice,
                                product.price,
                                showBadge)
                        }
                        when {
                            // The notice takes precedence: when it is non-null, a fixed string
                            // resource is shown and the reviews are skipped even if present.
                            product.notice != null -> {
                                Text(
                                    text = stringResource(2132017618),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }

                            product.reviews() != null && !Intrinsics.a(product.reviews()) -> {
                                // The keys are rating, title and count, so productInfoText runs
                                // again only when one of them changes.
                                val annotatedText = remember(product.reviewRating, product.reviewTitle, product.reviewCount) {
                                    productInfoText(
                                        product.reviewTitle,
                                        product.reviewRating,
                                        product.reviewCount
                                    )
                                }
                                // When productInfoText gives null, no review line is drawn.
                                if (annotatedText != null) {
                                    Text(
                                        text = annotatedText,
                                        color = AppTheme.colors.secondaryText,
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                }
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun h(
            wasPrice: Boolean,
            average: Boolean,
            wasPriceText: Double?,
            showPriceCross: Boolean,
        ) {
            // From left to right the row holds "From " when wasPrice is true, the price when
            // wasPriceText is non-null, and a trailing label when average is true.
            Row(
                modifier = Modifier
                    .padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (wasPrice) {
                    Text(
                        text = "From ",
                        style = MaterialTheme.typography.labelMedium,
                    )
                }

                // showPriceCross picks the crossed style over the regular one. A null price draws
                // nothing, but "From " can still appear before it.
                wasPriceText?.let {
                    PriceText(
                        price = it,
                        textStyle = if (showPriceCross) AppTheme.typography.price.crossed else AppTheme.typography.price.regular,
                    )
                }

                // The weighted spacer takes any leftover row width and pushes the label to the
                // end. Its widthIn minimum keeps at least an 8dp gap.
                if (average) {
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .widthIn(min = 8.dp)
                    )
                    Text(
                        text = stringResource(2132017908),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = AppTheme.colors.secondaryText,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun i(product: RefactorProduct, showPriceCross: Boolean) {
            // Both branches draw product.price with the same style choice. They differ only in the
            // logo versus the 12dp spacer before it.
            if (product.memberPrice != null) {
                Image(
                    painter = painterResource(id = 2131231194),
                    contentDescription = "Premium Member Logo"
                )
                PriceText(
                    price = product.price,
                    textStyle = when {
                        showPriceCross -> AppTheme.typography.price.crossed
                        else -> AppTheme.typography.price.regular
                    },
                )
            } else {
                Spacer(
                    modifier = Modifier.height(12.dp),
                )
                PriceText(
                    price = product.price,
                    textStyle = when {
                        showPriceCross -> AppTheme.typography.price.crossed
                        else -> AppTheme.typography.price.regular
                    },
                )
            }
        }

        /** Packs two float values into a single long value, like [c]. */
        @JvmStatic
        fun j(primary: Float, secondary: Float): Long {
            // j has the same body as c and d.
            val v1 = primary.toRawBits().toLong()
            val v2 = secondary.toRawBits().toLong()
            return (v1 shl SHIFT_SECONDARY) or (v2 and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun k(useLightTasks: Boolean): ExecutorService {
            // The thread factory receives useLightTasks. With 8 processors the count is 7, clamped
            // to 4; with 4 it is 3; with 2 it is 1, raised to 2.
            val threadFactory = androidx.work.b_2(useLightTasks)
            // Between 2 and 4 threads, one less than the number of processors.
            val concurrencyLevel =
                (Runtime.getRuntime().availableProcessors() - 1).coerceAtMost(4)
                    .coerceAtLeast(2)
            return Executors.newFixedThreadPool(concurrencyLevel, threadFactory)
        }

        @JvmStatic
        fun l(builder: MapBuilder<String, Any>, position: ListPosition) {
            // An existing "position" entry in the builder is overwritten.
            builder["position"] = position.value()
        }

        // 绘制星星
        @JvmStatic
        fun m(path: h_2, size: Size) {
            // The five outer tips lie at half the smaller dimension from the centre, and the five
            // inner points at 0.2 of it. A 100x100 size gives an outer radius of 50, an inner
            // radius of 20 and a centre at (50, 50).
            val sidesCount = 5 // 星星角的数量
            val mRadius = size.minDimension * 0.5f
            val innerRadius = size.minDimension * 0.2f
            val conterX = size.width / 2
            val conterY = size.height / 2

            // Each sector spans 72 degrees and each half sector 36. The angle starts at 90
            // degrees, straight up.
            val sectorDegree = 2 * Math.PI / sidesCount // 星星单个扇形角度
            // Before the loop, path.e is called with the top-centre point (centre x, 0).
            path.e(conterX, 0f)
            var position = Math.PI / 2
            for (i in 0 until sidesCount) {
                val halfSector = sectorDegree / 2
                // Inner (concave) point
                val innerAngle = position + halfSector
                // The first inner point is at 126 degrees and the first outer point at 162. Each
                // pass adds 72 degrees, so after five passes the last outer point is at 450
                // degrees, which is straight above the centre at the outer radius.
                val innerX: Float =
                    (conterX + innerRadius * Math.cos(innerAngle)).toFloat()
                // Sine is subtracted because y grows downward. For 100x100 the first inner point
                // is about (38.24, 33.82).
                val innerY: Float =
                    (conterY - innerRadius * Math.sin(innerAngle)).toFloat()

                path.d(innerX, innerY)
                // Outer point (tip of the star)
                position = innerAngle + halfSector
                val outerX: Float =
                    (conterX + mRadius * Math.cos(position)).toFloat()
                val outerY: Float =
                    (conterY - mRadius * Math.sin(position)).toFloat()

                // For 100x100 the first outer point is about (2.45, 34.55). Each pass adds one
                // inner point and one outer point, ten in all.
                path.d(outerX, outerY)
            }
            // path.c is called once, after all ten points.
            path.c()
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun n(task: Task<*>?): Any? {
            // The thread and null checks run before any waiting. A task that is already complete
            // returns at once through a0.
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            Preconditions.checkNotGoogleApiHandlerThread()
            Preconditions.checkNotNull(task, "Task must not be null")
            if (task!!.isComplete) {
                return a0(task)
            }

            // One shared AwaitListener with a count of 1 is registered for all three outcomes, so
            // any of them releases the latch. latch.await has no timeout, and an interrupt
            // surfaces as InterruptedException. a0 then turns the outcome into a result or an
            // exception.
            val listener = AwaitListener(1)
            val executor = TaskExecutors.DIRECT
            task.addOnSuccessListener(executor, listener)
            task.addOnFailureListener(executor, listener)
            task.addOnCanceledListener(executor, listener)
            listener.latch.await()
            return a0(task)
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun o(task: Task<*>?, timeout: Long, unit: TimeUnit?): Any? {
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            Preconditions.checkNotGoogleApiHandlerThread()
            Preconditions.checkNotNull(task, "Task must not be null")
            Preconditions.checkNotNull(unit, "TimeUnit must not be null")
            if (task!!.isComplete) {
                return a0(task)
            }

            val listener = AwaitListener(1)
            val executor = TaskExecutors.DIRECT
            task.addOnSuccessListener(executor, listener)
            task.addOnFailureListener(executor, listener)
            task.addOnCanceledListener(executor, listener)
            // await returns false when the timeout passes before the task settles, and that
            // becomes a TimeoutException. Nothing removes the three listeners afterwards.
            if (listener.latch.await(timeout, unit!!)) {
                return a0(task)
            } else {
                throw TimeoutException("Timed out waiting for Task")
            }
        }

        @JvmStatic
        fun p(
            executor: Executor?,
            callable: Callable<*>?
        ): TaskImpl<Any?> {
            // Only executor is checked for null; callable goes to TaskRunnable as it is. The task
            // is returned right after execute hands the runnable off, so whether the callable has
            // run by then depends on the executor.
            Preconditions.checkNotNull(executor, "Executor must not be null")
            val task = TaskImpl<Any?>()
            executor!!.execute(TaskRunnable(task, 5, callable, false))
            return task
        }

        @JvmStatic
        fun t(fragment: Fragment, content: androidx.compose.runtime.internal.a_2): ComposeView {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this must be called while the fragment is attached. The composition strategy W0_2.b
            // is set before the content.
            return ComposeView(fragment.requireContext()).apply {
                setViewCompositionStrategy(W0_2.b)
                setContent(content)
            }
        }

        @JvmStatic
        fun u(id: String, value: String): Component<*> {
            // The fixed version string is wrapped in a ConstantFactory. Unlike C, this Component
            // declares no Context dependency.
            val version = LibraryVersion(id, value)
            val builder = Component.builder(LibraryVersion::class.java)
            builder.type = 1
            builder.factory = ConstantFactory(version, 1)
            return builder.build()
        }

        @JvmStatic
        fun v(tag: String, format: String, arg: Any?) {
            // The tag goes through N so it fits the length limit. isLoggable is checked at DEBUG
            // first, so String.format runs only when that level is enabled, and it always gets
            // exactly one argument.
            val tagFor = N(tag)
            if (Log.isLoggable(tagFor, Log.DEBUG)) {
                LogInstrumentation.d(tagFor, String.format(format, arg))
            }
        }

        @Composable
        @JvmStatic
        fun w(resourceId: Int): Float {
            // getDimension returns pixels, and dividing by density gives the value in dp as a
            // plain Float. For example, 48px at density 3.0 gives 16.
            val context = LocalContext.current
            val density = LocalDensity.current
            val pixelAsFloat = context.resources.getDimension(resourceId)
            return (pixelAsFloat / density.density)
        }

        @JvmStatic
        fun x(tag: String, message: String, throwable: Exception) {
            // The tag is built by N, as in v. The message is logged only when ERROR is enabled for
            // that tag, and throwable is passed along with it.
            val tagFor = N(tag)
            if (Log.isLoggable(tagFor, Log.ERROR)) {
                LogInstrumentation.e(tagFor, message, throwable)
            }
        }

        /**
         * y and z are both plain Int equality. X uses z to compare the granularity with 0 to 3.
         */
        @JvmStatic
        fun y(i: Int, j: Int): Boolean = i == j

        @JvmStatic
        fun z(i: Int, j: Int): Boolean = i == j

    }
}
