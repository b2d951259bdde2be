/*
 * Holds one untyped value and offers many unrelated operations, each of which casts value to the
 * type it needs. An instance therefore supports only the methods that match what it was built
 * around, and a value of the wrong type makes the cast throw ClassCastException. The operations
 * cover Compose typeface resolution, a group of methods working on u, Gson object construction
 * without a constructor, bring-into-view offsets, navigation bar reselection, a disk cache
 * snapshot, a multimap kept in a MutableScatterMap, package and input-method helpers, an
 * instant-app check, and Crashlytics crash handling and settings loading. value is the only state,
 * and it is public and mutable, so callers may replace it between calls.
 */
package com.norvotec.api

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.c0_2
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.layout.B_2
import androidx.compose.foundation.pager.u
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.E_2
import androidx.compose.ui.text.font.H_2
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.crashlytics.internal.common.A_2
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.melnolor.AuthActivityResultCallback
import com.melnolor.NavigationManager
import com.melnolor.R
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.File
import java.io.FileInputStream
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.math.abs
import org.json.JSONException
import org.json.JSONObject

open class DelegatingHolder(@JvmField var value: Any?) : f2.a_2, N4.a_2, androidx.compose.animation.core.n_2,
    androidx.compose.foundation.gestures.m_2, androidx.compose.foundation.lazy.layout.f_2,
    ObjectConstructor<Any?>, com.google.gson.k_2, com.google.gson.e, c0_2, l3.b_2, i.j_2 {

    constructor() : this(null)

    /**
     * Picks the initial value from a kind code. 10 gives the empty map used by putToMultiMap,
     * removeFromMultiMap and removeScopeMatching. 11 depends on whether the SDK level is 28 or
     * later. 12, 14 and 15 give a WeakHashMap, a zeroed AtomicInteger and a false AtomicBoolean.
     * 16 leaves value null, and any unlisted code, such as 13, falls through to the else branch.
     */
    constructor(kind: Int) : this(null) {
        when (kind) {
            10 -> value = MutableScatterMap<Any?, Any?>()
            11 -> value = if (Build.VERSION.SDK_INT >= 28) s5.b_2(6) else R7.f_2(24)
            12 -> value = WeakHashMap<Any?, Any?>()
            14 -> value = AtomicInteger(0)
            15 -> value = AtomicBoolean(false)
            16 -> {}
            27 -> value = okhttp3.internal.connection.l_2(X7.d_2.h, TimeUnit.MINUTES)
            else -> value = androidx.compose.foundation.gestures.l_2.b
        }
    }

    /**
     * A null family or an h_2 family is resolved through loader.h with style then weight. A w_2
     * family goes through loader.g with family, weight and style in that order. Any other family
     * type returns null without calling the loader, and a resolved typeface is wrapped as
     * H_2(typeface, true).
     */
    fun resolveTypeface(request: E_2): H_2? {
        val fontFamily = request.a
        val isDefaultFamily = fontFamily == null || fontFamily is androidx.compose.ui.text.font.h_2
        val loader = value as androidx.compose.ui.text.font.y_2
        val fontStyle = request.c
        val fontWeight = request.b
        val typeface: Typeface = if (isDefaultFamily) {
            loader.h(fontStyle, fontWeight)
        } else {
            if (fontFamily !is androidx.compose.ui.text.font.w_2) {
                return null
            }
            loader.g(fontFamily, fontWeight, fontStyle)
        }
        return H_2(typeface, true)
    }

    override fun a() = (value as u).k()

    override fun b(cause: Int) = (value as com.google.android.gms.common.api.g_2).b(cause)

    override fun c() = (value as u).g

    /**
     * Allocates an instance of the Class held in value without running any constructor, so fields
     * keep JVM defaults (null, 0, false) rather than initializer values. Any allocation failure is
     * rethrown as a RuntimeException that names the type and keeps the original as its cause.
     */
    override fun construct(): Any? {
        val type = value as Class<*>
        try {
            return UnsafeAllocator.INSTANCE.newInstance(type)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of $type. Registering an InstanceCreator" +
                        " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    override fun d() = (value as u).f

    /**
     * Returns how far to move an item so that it fits the container. The result is 0 when the item
     * already lies fully inside, or when it is larger than the container and overlaps both edges.
     * Otherwise the result is the smaller-magnitude of the leading offset and the trailing
     * overshoot, and ties go to the overshoot. Example: offset 80, size 40, container 100 gives a
     * trailing edge of 120 and an overshoot of 20; since 80 is not below 20, the result is 20.
     * Offset -10 with size 50 gives an overshoot of -60, so the result is -10.
     */
    override fun e(offset: Float, size: Float, containerSize: Float): Float {
        val trailingEdge = offset + size
        var result = offset
        if (offset >= 0 && trailingEdge <= containerSize ||
            offset < 0 && trailingEdge > containerSize
        ) {
            result = 0.0f
        } else {
            val overshoot = trailingEdge - containerSize
            if (!(abs(offset) < abs(overshoot))) {
                result = overshoot
            }
        }
        return result
    }

    /**
     * When nv.f is set and the item is the one already selected, the activity of nv.f must be a
     * NavigationManager. The back stack is then popped to the matching destination, keeping that
     * destination (inclusive false) and without saving state. The account tab maps to
     * accountFragment; other items use their own id as the destination. In every other case the
     * result is true only when listener nv.e exists and its a(item) returns false.
     */
    override fun f(
        menu: i.l_2,
        item: MenuItem,
    ): Boolean {
        val nv = value as NavigationBarView
        val fragment = nv.f
        if (fragment != null && item.itemId == nv.selectedItemId) {
            val authComponent = fragment as AuthActivityResultCallback
            val navigationManager = authComponent.activity as NavigationManager
            val itemId = when (item.itemId) {
                R.id.tabAccount -> R.id.accountFragment
                else -> item.itemId
            }
            navigationManager.navController.popBackStack(itemId, false, false)
            return true
        }
        val listener = nv.e
        return listener != null && !listener.a(item)
    }

    override suspend fun g(block: Function2<Any?, Continuation<Unit>, Any?>) {
        (value as u).d(MutatePriority.Default, block)
    }

    override fun get(index: Int): androidx.compose.animation.core.x_2 {
        return value as androidx.compose.animation.core.x_2
    }

    /**
     * editor.a(true) and the lookup of (editor.b as c_2).a run inside one synchronized block on
     * the cache, so no other code holding that monitor runs between them. A null lookup gives
     * null; otherwise the snapshot is wrapped in h_2.
     */
    fun getCacheSnapshot(): coil.disk.h_2? {
        val editor = value as P4.p_2
        val diskLruCache = editor.d as coil.disk.f_2
        val snapshot = synchronized(diskLruCache) {
            editor.a(true)
            diskLruCache.e((editor.b as coil.disk.c_2).a)
        }
        return snapshot?.let { coil.disk.h_2(it) }
    }

    /**
     * Sum of l() and n(); n(page, offset) uses it as the distance per page.
     */
    override fun h() = (value as u).l() + (value as u).n()

    override fun i(): androidx.compose.animation.core.g_2 {
        return value as androidx.compose.animation.core.g_2
    }

    /**
     * Returns field a of the first entry in j().a, and throws NoSuchElementException when that
     * list is empty.
     */
    override fun j() = ((value as u).j().a.first() as androidx.compose.foundation.pager.d_2).a

    override fun k(l: i.l_2) {
    }

    /**
     * Linear search for the entry whose a equals index; returns its m, or 0 when no entry matches.
     */
    override fun m(index: Int): Int {
        val page = (value as u).j().a.firstOrNull {
            (it as androidx.compose.foundation.pager.d_2).a == index
        } as androidx.compose.foundation.pager.d_2?
        return page?.m ?: 0
    }

    /**
     * Distance from the current page (read from e.d) to page, scaled by h() and shifted by offset;
     * pages before the current one give negative values. Example: current page 2, page 5, h() of
     * 300 and offset 10 give 3 × 300 + 10 = 910.
     */
    override fun n(page: Int, offset: Int): Float {
        val pageLayoutInfo = value as u
        val currentPage = (pageLayoutInfo.e.d as ParcelableSnapshotMutableIntState).g()
        return (page - currentPage).toFloat() * h() + offset
    }

    override fun onConnected() = (value as com.google.android.gms.common.api.g_2).onConnected()

    /**
     * Jumps to index. It writes index into e.d and passes it to e.f, stores the offset as a
     * fraction in e.e, and clears e.a. It then calls h() on the LayoutNode held in x, if there is
     * one.
     */
    override fun p(index: Int, pageOffsetPx: Int) {
        val pageLayoutInfo = value as u
        val pageSize = pageLayoutInfo.m()

        // Converts the pixel offset into a fraction of m(); for example, 150 px with a page size
        // of 600 gives 0.25.
        val pageOffsetFraction = pageOffsetPx.toFloat() / pageSize
        val scrollPosition = pageLayoutInfo.e
        (scrollPosition.d as ParcelableSnapshotMutableIntState).i(index)
        (scrollPosition.f as B_2).a(index)
        // The equality test also matches -0f, so a zero offset is always stored as a plain 0f.
        val pos = if (abs(pageOffsetFraction) == 0f) {
            0f
        } else {
            pageOffsetFraction
        }
        (scrollPosition.e as ParcelableSnapshotMutableFloatState).i(pos)
        scrollPosition.a = null
        (pageLayoutInfo.x.value as androidx.compose.ui.layout.c0_2?)?.let { (it as LayoutNode).h() }
    }

    /**
     * Keeps at most one entry per key, whose value is either a single object or a
     * MutableScatterSet of objects. A negative e(k) means k is absent, and the key and value are
     * then written at its bitwise inverse; for example, -5 becomes slot 4.
     */
    @Suppress("UNCHECKED_CAST")
    fun putToMultiMap(k: Any?, v: Any?) {
        val map = value as MutableScatterMap<Any?, Any?>
        val index = map.e(k)
        val isNew = index < 0
        val y = if (isNew) null else map.c[index]
        // The first value is stored bare. A second value that is a different instance (compared by
        // identity) turns the entry into a set holding both. Later values are added to that set,
        // and adding the same instance again leaves the entry unchanged.
        val returnValue = when {
            y == null -> v // No previous value.
            y is MutableScatterSet<*> -> y.apply {
                (this as MutableScatterSet<Any?>).c(v)
            }

            y !== v -> MutableScatterSet<Any?>().apply { // A different single value was present.
                c(y)
                c(v)
            }

            else -> y // Value already present, no-op.
        }

        if (isNew) {
            val x = index.inv()
            map.b[x] = k
            map.c[x] = returnValue
        } else {
            map.c[index] = returnValue
        }
    }

    override fun q(bundle: Bundle) {
        val analytics = value as H4.c_2
        analytics.a("clx", "_ae", bundle)
    }

    /**
     * Returns false when k has no value. For a set entry, the key is dropped once its set becomes
     * empty. A single value is matched with ==, which calls equals.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeFromMultiMap(
        k: Any?,
        v: Any?,
    ): Boolean {
        val map = value as MutableScatterMap<Any?, Any?>
        val y = map.b(k) ?: return false
        if (y is MutableScatterSet<*>) {
            val z = y as MutableScatterSet<Any?>
            val removed = z.h(v)
            if (removed && z.b()) map.g(k) // Last one deleted, remove the key.
            return removed
        }
        if (y == v) {
            map.g(k)
            return true
        }
        return false
    }

    /**
     * Removes scope from every entry by walking the map's control words directly. Each Long holds
     * eight one-byte slot markers, and a byte below 128 marks a filled slot. Set entries lose
     * every element identical to scope and are removed if that leaves them empty; single values
     * are removed when identical to scope.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeScopeMatching(scope: Any?) {
        val map = value as MutableScatterMap<Any?, Any?>
        val metadata = map.a
        val lastGroup = metadata.size - 2
        // Fewer than two control words means there is no group to scan; the final word is never
        // scanned, because the walk stops at size - 2.
        if (lastGroup < 0) {
            return
        }
        var group = 0
        while (true) {
            var word = metadata[group]
            // Groups of 8 control bytes; skip groups without any full slot.
            if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                // Every group scans 8 slots except the last, which scans 7. With lastGroup 2,
                // group 0 gives (0 - 2).inv() = 1, which becomes 0 after ushr 31, so 8 slots are
                // scanned. Group 2 gives (0).inv() = -1, which becomes 1 after ushr 31, so 7 slots
                // are scanned.
                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                for (slot in 0 until slots) {
                    if ((word and 0xffL) < 128L) {
                        val index = (group shl 3) + slot
                        val entryValue = map.c[index]
                        val remove: Boolean
                        if (entryValue is MutableScatterSet<*>) {
                            val set = entryValue as MutableScatterSet<Any?>
                            val elements = set.b
                            val setMetadata = set.a
                            val setLastGroup = setMetadata.size - 2
                            if (setLastGroup >= 0) {
                                var setGroup = 0
                                while (true) {
                                    var setWord = setMetadata[setGroup]
                                    if ((setWord.inv() shl 7) and setWord and -9187201950435737472L != -9187201950435737472L) {
                                        // The nested set walk uses the same group and slot layout
                                        // as the outer map walk.
                                        val setSlots = 8 - ((setGroup - setLastGroup).inv() ushr 31)
                                        for (setSlot in 0 until setSlots) {
                                            if ((setWord and 0xffL) < 128L) {
                                                val elementIndex = (setGroup shl 3) + setSlot
                                                if (elements[elementIndex] === scope) {
                                                    set.i(elementIndex)
                                                }
                                            }
                                            setWord = setWord shr 8
                                        }
                                        if (setSlots != 8) {
                                            break
                                        }
                                    }
                                    if (setGroup == setLastGroup) {
                                        break
                                    }
                                    setGroup++
                                }
                            }
                            // An empty set after this pass marks the whole entry for removal, just
                            // as a single value identical to scope does.
                            remove = set.b()
                        } else {
                            remove = entryValue === scope
                        }
                        if (remove) {
                            map.h(index)
                        }
                    }
                    // Shifts the next slot's control byte into the low eight bits.
                    word = word shr 8
                }
                // Only the last group has fewer than 8 slots, so finishing it ends the walk.
                if (slots != 8) {
                    return
                }
            }
            if (group == lastGroup) {
                return
            }
            group++
        }
    }

    /**
     * Throws NameNotFoundException when no package with that name is installed; flags come first
     * here but second in the PackageManager call.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppInfo(flags: Int, packageName: String): ApplicationInfo =
        (value as Context).packageManager.getApplicationInfo(packageName, flags)

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(flags: Int, packageName: String): PackageInfo =
        (value as Context).packageManager.getPackageInfo(packageName, flags)

    /**
     * Does nothing when value is null; otherwise hides the keyboard for the view's window token,
     * with no flags.
     */
    fun hideSoftInput() {
        val view = value as View?
        view?.apply {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * The target is value itself when it is a text editor or in edit mode, in which case it is
     * also asked for focus. Otherwise the target is the view that currently has focus in its
     * hierarchy, and failing that, the root content view. S1.d_2(target, 6) is posted only when
     * that target's window has focus.
     */
    fun focusFirstInput() {
        val view = value as View? ?: return
        val target = when {
            view.isInEditMode || view.onCheckIsTextEditor() -> view.also { it.requestFocus() }
            else -> view.rootView.findFocus()
        } ?: view.rootView.findViewById<View>(android.R.id.content)
        if (target != null && target.hasWindowFocus())
            target.post(S1.d_2(target, 6))
    }

    /**
     * Callers with the same UID, including calls that do not arrive over Binder, are decided by
     * s3.a_2.G(context). Other callers are looked up by package name only when q3.b_2.e() is true,
     * and a UID with no name gives false.
     */
    fun isCallerInstantApp(): Boolean {
        val callingUid = Binder.getCallingUid()
        val myUid = Process.myUid()
        val context = value as Context
        if (callingUid == myUid) {
            return s3.a_2.G(context)
        }
        if (q3.b_2.e()) {
            val nameForUid = context.packageManager.getNameForUid(Binder.getCallingUid())
            if (nameForUid != null) {
                return context.packageManager.isInstantApp(nameForUid)
            }
        }
        return false
    }

    /**
     * Synchronizing on the controller makes concurrent uncaught exceptions pass through here one
     * at a time. The job submitted to e_2 receives the time of this call. Failures from
     * A_2.a(task), including a timeout, are logged and not rethrown.
     */
    fun handleUncaughtException(
        settingsDataProvider: com.google.firebase.crashlytics.internal.settings.c_2,
        thread: Thread,
        ex: Throwable,
    ) {
        val crashlyticsController = value as com.google.firebase.crashlytics.internal.common.n_2
        synchronized(crashlyticsController) {
            val msg = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                LogInstrumentation.d(TAG, msg, null)
            }
            val timestampMillis = System.currentTimeMillis()
            val task = crashlyticsController.e_2.e(
                com.google.firebase.crashlytics.internal.common.j_2(
                    crashlyticsController,
                    timestampMillis,
                    ex,
                    thread,
                    settingsDataProvider
                )
            )
            try {
                A_2.a(task)
            } catch (e: TimeoutException) {
                LogInstrumentation.e(TAG, "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e2: Exception) {
                LogInstrumentation.e(TAG, "Error handling uncaught exception", e2)
            }
        }
    }

    /**
     * Only settings_version 3 gets its own transform; any other version logs an error and uses the
     * fallback transform. A missing or non-integer settings_version makes getInt throw
     * JSONException.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): com.google.firebase.crashlytics.internal.settings.b_2? {
        val settingsJsonTransform: com.google.firebase.crashlytics.internal.settings.d_2 =
            when (val settingsVersion = json.getInt("settings_version")) {

                3 -> com.google.android.gms.measurement.internal.w_2(8)

                else -> {
                    LogInstrumentation.e(
                        TAG,
                        "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using" + " default settings values.",
                        null
                    )
                    com.google.android.gms.measurement.internal.v_2(8)
                }
            }
        return settingsJsonTransform.c(value as com.google.android.gms.measurement.internal.y_2, json)
    }

    /**
     * Returns null when the file in value is missing, cannot be read, or is not valid JSON, and a
     * read failure is logged. The finally block passes fis to g_2.c on every path, and fis is
     * still null after the early return.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            LogInstrumentation.d(TAG, "Checking for cached settings...", null)
        }
        var fis: FileInputStream? = null
        var settingsJson: JSONObject? = null
        try {
            val settingsFile = value as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    LogInstrumentation.v(TAG, "Settings file does not exist.", null)
                }
                return null
            }

            fis = FileInputStream(settingsFile)
            val jsonString = com.google.firebase.crashlytics.internal.common.g_2.j(fis)
            settingsJson = JSONObject(jsonString)
        } catch (ex: Exception) {
            LogInstrumentation.e(TAG, "Failed to fetch cached settings", ex)
        } finally {
            com.google.firebase.crashlytics.internal.common.g_2.c(fis, "Error while closing settings cache file.")
        }
        return settingsJson
    }

    companion object {
        /**
         * Log tag shared by the Crashlytics methods; debug and verbose messages are written only
         * when Log.isLoggable allows them for this tag.
         */
        private const val TAG = "FirebaseCrashlytics"
    }
}
