/*
 * Gathers static helpers in a companion object beside two abstract ModifierLocal lookups: float
 * and int interpolation and packing, Room cursor, bind, trigger and FTS helpers, view visibility
 * checks, argument checks and Firebase component cycle detection. isInstantApp2 keeps its answer
 * in the companion fields cachedContext and cachedInstantApp, and is synchronized so concurrent
 * callers see one consistent pair. The rating star composables form a chain: RatingStar picks a
 * stroke width and then draws FilledStar or PartialStar, and both end in the segment composables
 * that clip and draw on a Canvas. detectCycles builds a graph of components by the interfaces they
 * provide and need, then removes nodes that nothing depends on until none are left or a cycle
 * blocks the rest.
 */
package app.util3

import android.content.Context
import android.content.res.Resources
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.viewbinding.ViewBindings
import com.google.firebase.components.DependencyCycleException
import com.gowtham.ratingbar.RatingBarConfig
import com.melnolor.ArrivalMessageCard
import com.melnolor.ArrivalMessageHandler
import com.melnolor.analytics.AnalyticsSource
import com.melnolor.browse.BrowseContent
import com.melnolor.browse.BrowseNavigator
import com.melnolor.browse.BrowseTopBar
import com.melnolor.browse.BrowseViewModel
import com.melnolor.browse.childdepartments.NavigateHeadingAction
import com.melnolor.compose.composables.MelnolorScaffold
import com.melnolor.compose.composables.MelnolorTextButtonType
import com.melnolor.list.product.ProductRatingStars
import com.norvotec.model.message.AppArrivalMessage
import com.norvotec.refactormodel.RefactorProduct
import components.Component
import components.ComponentNode
import components.Dep
import formatting.CountFormatter
import java.util.Collections
import kotlin.math.roundToInt
import pager.PagerSnapProvider
import com.google.android.gms.common.util.PlatformVersion
import app.format.PriceFormatter

// Library internals (Compose ModifierLocal, geometry and pager snapping, Room cursor/trigger/FTS
// helpers, Firebase components cycle check, Play services InstantApps, compose-ratingbar star
// drawing, Guava-style checks) moved out of CommonHelpers.kt. Nothing in the app calls them; the file
// is kept out of the build (README, reason b).
public abstract class CommonHelpersInternals {

  public abstract fun hasModifierKeyAbstract(key: androidx.compose.ui.modifier.ModifierLocal<*>): Boolean

  public abstract fun getModifierValue(key: androidx.compose.ui.modifier.ModifierLocal<*>): Any?

  public companion object {

    @JvmField
    public var cachedContext: Context? = null

    @JvmField
    public var cachedInstantApp: Boolean? = null

    @JvmField
    public var cachedStrings: Array<String>? = null

    @JvmStatic
    public fun valuesEqual(first: Int, second: Int): Boolean = first == second

    @JvmStatic
    public fun center(size: Size): Offset = Offset(size.width / 2.0f, size.height / 2.0f)

    /**
     * @return The trigger name to track changes for [tableName] and [triggerType].
     */
    @JvmStatic
    public fun roomTriggerName(
      tableName: String,
      triggerType: String,
    ): String {
      // The name is wrapped in backticks for use in SQL. For example, table "orders" with type
      // "INSERT" gives `room_table_modification_trigger_orders_INSERT`.
      return "`room_table_modification_trigger_$tableName" + "_" + triggerType + "`"
    }

    @JvmStatic
    @Synchronized
    public fun Context.isInstantApp2(): Boolean {
      // The cache is keyed by the identity of the application context, so a different application
      // context recomputes and replaces it.
      val appContext = applicationContext
      val context = cachedContext
      if (context != null) {
        val instantApp = cachedInstantApp
        if (instantApp != null && context === appContext) {
          return instantApp
        }
      }
      cachedInstantApp = null
      if (PlatformVersion.isAtLeastO()) {
        // From API 26 (Android O) the package manager answers directly.
        cachedInstantApp = appContext.packageManager.isInstantApp
      } else {
        cachedInstantApp = try {
          // On older levels the answer is whether the instant apps runtime class can be loaded
          // through this context's class loader.
          classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
          true
        } catch (e: ClassNotFoundException) {
          false
        }
      }
      cachedContext = appContext
      return cachedInstantApp!!
    }

    // Recurses up through parents that are Views. The first parent that is not a View, or no
    // parent, ends the walk with true, so only the visibility of the View ancestors counts.
    @JvmStatic
    public fun View.isVisibleInHierarchy(): Boolean = visibility == View.VISIBLE &&
      (parent as? View)?.isVisibleInHierarchy() ?: true

    @JvmStatic
    public fun lerp(
      start: Float,
      stop: Float,
      fraction: Float,
    ): Float {
      // Returns start at fraction 0 and stop at fraction 1. Fractions outside 0..1 extrapolate.
      return (1 - fraction) * start + fraction * stop
    }

    @JvmStatic
    public fun lerp(
      fraction: Float,
      start: Int,
      stop: Int,
    ): Int = start + ((stop - start).toDouble() * fraction).roundToInt()

    /**
     * Interleaves the characters of two strings, starting with [s1].
     * [s1] must be as long as [s2] or exactly one character longer.
     * e.g.
     *    mergeStrings("1234", "ABCD") = "1A2B3C4D"
     *    mergeStrings("1234", "ABC") = "1A2B3C4"
     */
    @JvmStatic
    public fun mergeStrings(s1: String, s2: String): String {
      val diff = s1.length - s2.length
      require(diff == 0 || diff == 1) { "Invalid input received" }
      // The builder is sized to the combined length up front. Each step appends s1[i] and then
      // s2[i] when s2 still has a character at i.
      return buildString(s1.length + s2.length) {
        for (i in s1.indices) {
          append(s1[i])
          if (s2.length > i) append(s2[i])
        }
      }
    }

    /**
     * Performs a query. When [maybeCopy] is set and the cursor's window does not hold all rows
     * (or on API levels below 23), the rows are copied into an in-memory cursor and the
     * original cursor is closed.
     *
     * @param db The database to query.
     * @param sqLiteQuery The query to perform.
     */
    @JvmStatic
    public fun copyCursorWithWindow(
      db: RoomDatabase,
      sqLiteQuery: SupportSQLiteQuery,
      maybeCopy: Boolean,
    ): Cursor {
      val cursor = db.query(sqLiteQuery, null)
      // Only windowed cursors are considered for copying, and only when maybeCopy is set.
      if (maybeCopy && cursor is AbstractWindowedCursor) {
        val rowsInCursor = cursor.count
        // With no window yet, the window is treated as holding every row, so only API levels below
        // 23 force a copy.
        val windowSize =
          if (cursor.hasWindow()) cursor.window.numRows else rowsInCursor
        if (Build.VERSION.SDK_INT < 23 || windowSize < rowsInCursor) {
          // use closes the original cursor once the rows are copied, even when copying throws.
          return cursor.use {
            val matrixCursor = MatrixCursor(cursor.columnNames, cursor.count)
            while (cursor.moveToNext()) {
              val row = arrayOfNulls<Any?>(cursor.columnCount)
              for (i in 0 until cursor.columnCount) {
                // Each value is copied with the getter for its column type. A type outside the
                // five SQLite storage classes throws IllegalStateException.
                row[i] = when (cursor.getType(i)) {
                  Cursor.FIELD_TYPE_NULL -> null
                  Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                  Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                  Cursor.FIELD_TYPE_STRING -> cursor.getString(i)
                  Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)
                  else -> throw IllegalStateException()
                }
              }
              matrixCursor.addRow(row)
            }
            matrixCursor
          }
        }
      }
      return cursor
    }

    /**
     * The resources of the current composition's context. The configuration is read as well so
     * that callers recompose when it changes.
     */
    @JvmStatic
    public val value: Resources
      @Composable
      @ReadOnlyComposable
      get() {
        // Read only for its side effect, so that a configuration change recomputes this value.
        LocalConfiguration.current
        return LocalContext.current.resources
      }

    @JvmStatic
    public fun <T> unmodifiableListCopy(list: List<T>): List<T> {
      // Sizes 0 and 1 use Kotlin's read-only lists. Larger lists are copied into a new ArrayList
      // first, so later changes to the source list do not show through.
      return when (list.size) {
        0 -> kotlin.collections.listOf()
        1 -> kotlin.collections.listOf(list.first())
        else -> Collections.unmodifiableList(ArrayList(list))
      }
    }

    @JvmStatic
    public fun <K, V> unmodifiableMapCopy(map: Map<K, V>): Map<K, V> {
      // LinkedHashMap keeps the source map's iteration order in the copy, and a single entry
      // becomes a singleton map.
      return when (map.size) {
        0 -> kotlin.collections.mapOf()
        1 -> {
          val entry = map.entries.first()
          Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(map))
      }
    }

    @JvmStatic
    public fun toRect(size: Size): Rect = Rect(Offset.Zero, size)

    @JvmStatic
    public fun packFloats(first: Float, second: Float): Long {
      // Same layout as packInts: the first value's raw float bits go in the high half, and the
      // masked second value's bits go in the low half.
      val firstBits = first.toRawBits().toLong()
      val secondBits = second.toRawBits().toLong()
      return (firstBits shl 32) or (secondBits and 0xFFFFFFFFL)
    }

    @JvmStatic
    @Composable
    public fun EmptyStarSegment(fraction: Float, config: RatingBarConfig, strokeWidth: Float) {
      // Draws the star outline through com.gowtham.ratingbar.t, clipped by
      // com.gowtham.ratingbar.a_2(fraction, 1.0f).
      Canvas(
        modifier = Modifier.fillMaxSize().clip(com.gowtham.ratingbar.a_2(fraction, 1.0f)),
        onDraw = com.gowtham.ratingbar.t(config, strokeWidth),
      )
    }

    @JvmStatic
    @Composable
    public fun FilledStarSegment(fraction: Float, activeColor: Long, strokeWidth: Float) {
      val modifier = Modifier.fillMaxSize().clip(com.gowtham.ratingbar.a_2(0.0f, fraction))
      // The draw lambda is remembered by color and stroke width only, so a change of fraction
      // alone reuses it and changes only the clip.
      val onDraw = remember(activeColor, strokeWidth) { com.gowtham.ratingbar.s(strokeWidth, activeColor) }
      Canvas(modifier = modifier, onDraw = onDraw)
    }

    @JvmStatic
    @Composable
    public fun FilledStar(fraction: Float, activeColor: Long, strokeWidth: Float) {
      Box(modifier = Modifier.testTag("ratingFilledStar")) {
        FilledStarSegment(fraction, activeColor, strokeWidth)
      }
    }

    @JvmStatic
    public fun packInts(first: Int, second: Int): Long =
      (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    @Composable
    public fun PartialStar(fraction: Float, config: RatingBarConfig, strokeWidth: Float) {
      Box(modifier = Modifier.testTag("ratingEmptyStar")) {
        EmptyStarSegment(fraction, config, strokeWidth)
        FilledStarSegment(fraction, config.e, strokeWidth)
      }
    }

    @JvmStatic
    @Composable
    public fun RatingStar(fraction: Float, config: RatingBarConfig, modifier: Modifier) {
      val scaledDensity = LocalContext.current.resources.displayMetrics.scaledDensity
      // The stroke width depends on the type of config.c: 2 for n_2, and for m_2 either 3 or 4,
      // switching to 4 at a scaled density of 3.
      val strokeWidth = when (config.c) {
        is com.gowtham.ratingbar.n_2 -> 2.0f
        is com.gowtham.ratingbar.m_2 -> if (scaledDensity < 3.0f) 3.0f else 4.0f
      }
      Box(modifier = modifier) {
        // Only an exact fraction of 1 draws the filled star alone. Any other value, including 0,
        // goes through PartialStar, which draws the empty segment first and then the filled
        // segment over it.
        if (fraction == 1.0f) {
          FilledStar(fraction, config.e, strokeWidth)
        } else {
          PartialStar(fraction, config, strokeWidth)
        }
      }
    }

    @JvmStatic
    public fun packSize(width: Float, height: Float): Long {
      val widthBits = width.toRawBits().toLong()
      val heightBits = height.toRawBits().toLong()
      // Width goes in the high half and height in the low half, with the height bits masked
      // against sign extension.
      return (widthBits shl 32) or (heightBits and 0xFFFFFFFFL)
    }

    @JvmStatic
    public fun bindArgs(statement: SupportSQLiteProgram, args: Array<out Any?>?) {
      // A null args array binds nothing and leaves the statement as it was.
      if (args == null) return
      for (i in args.indices) {
        val arg = args[i]
        // Bind indices are 1-based.
        val index = i + 1
        // Float is widened to Double, Int, Short and Byte are widened to Long, and Boolean is
        // bound as 1 or 0. Any other type throws IllegalArgumentException naming the value and its
        // 1-based index.
        when (arg) {
          null -> statement.bindNull(index)
          is ByteArray -> statement.bindBlob(index, arg)
          is Float -> statement.bindDouble(index, arg.toDouble())
          is Double -> statement.bindDouble(index, arg)
          is Long -> statement.bindLong(index, arg)
          is Int -> statement.bindLong(index, arg.toLong())
          is Short -> statement.bindLong(index, arg.toLong())
          is Byte -> statement.bindLong(index, arg.toLong())
          is String -> statement.bindString(index, arg)
          is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
          else -> throw IllegalArgumentException(
            "Cannot bind " + arg + " at index " + index +
              " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
          )
        }
      }
    }

    @JvmStatic
    public fun snapOffset(index: Int, provider: SnapLayoutInfoProvider): Float {
      // Only the pager's own provider is supported.
      provider as PagerSnapProvider
      // After the cast, which throws ClassCastException for any other provider type, the result is
      // the index itself as a Float. For example, index 3 gives 3.0.
      return index.toFloat() - 0
    }

    @JvmStatic
    public fun checkArgument(
      errorMessage: String,
      expression: Boolean,
    ) {
      // The given message becomes the exception message unchanged; there is no formatting of
      // arguments.
      if (!expression) {
        throw IllegalArgumentException(errorMessage)
      }
    }

    @JvmStatic
    public fun checkNonNegative(value: Int) {
      // Zero passes; any negative value throws IllegalArgumentException with no message.
      if (value < 0) {
        throw IllegalArgumentException()
      }
    }

    @JvmStatic
    public fun checkNotNull(
      value: Any?,
      message: String,
    ) {
      if (value == null) {
        throw NullPointerException(message)
      }
    }

    /**
     * Links every component to the components providing its direct dependencies and throws
     * [DependencyCycleException] when the resulting graph contains a cycle.
     */
    @JvmStatic
    public fun detectCycles(components: ArrayList<Component>) {
      // Each key is an interface paired with whether it is provided as a set. One ComponentNode is
      // made per component and shared across all the interfaces it provides.
      val dependencyMap = HashMap<Dep, MutableSet<ComponentNode>>(components.size)
      for (component in components) {
        val node = ComponentNode(component)
        for (anInterface in component.providedInterfaces) {
          // A type other than 0 marks a set contribution. Several components may share such a key,
          // while a second provider of a non-set key throws IllegalArgumentException.
          val isSet = component.type != 0
          val dep = Dep(anInterface, isSet)
          if (!dependencyMap.containsKey(dep)) {
            dependencyMap[dep] = HashSet()
          }
          val nodes = dependencyMap[dep]!!
          if (nodes.isNotEmpty() && !isSet) {
            throw IllegalArgumentException("Multiple components provide $anInterface.")
          }
          nodes.add(node)
        }
      }
      for (nodes in dependencyMap.values) {
        for (node in nodes) {
          for (dependency in node.component.dependencies) {
            // Only dependencies with injection 0 create edges. A dependency of type 2 is looked up
            // as a set key, and a dependency that no component provides is skipped.
            if (dependency.injection == 0) {
              val isSet = dependency.type == 2
              val dependsOn = dependencyMap[Dep(dependency.anInterface, isSet)] ?: continue
              for (dependsOnNode in dependsOn) {
                node.dependencies.add(dependsOnNode)
                // Edges are kept in both directions, so the removal pass below can find the nodes
                // that each node still waits on.
                dependsOnNode.dependents.add(node)
              }
            }
          }
        }
      }
      // allNodes is a set, so a component that provides several interfaces is counted once.
      val allNodes = HashSet<ComponentNode>()
      for (nodes in dependencyMap.values) {
        allNodes.addAll(nodes)
      }
      // nodes nothing else depends on
      val roots = HashSet<ComponentNode>()
      for (node in allNodes) {
        if (node.dependents.isEmpty()) {
          roots.add(node)
        }
      }
      var processed = 0
      // Repeatedly takes a node that nothing depends on and removes it from its dependencies'
      // dependents. A dependency whose last dependent is gone becomes a new root.
      while (roots.isNotEmpty()) {
        val node = roots.iterator().next()
        roots.remove(node)
        processed++
        for (dependency in node.dependencies) {
          dependency.dependents.remove(node)
          if (dependency.dependents.isEmpty()) {
            roots.add(dependency)
          }
        }
      }
      // Reaching every component means the removal pass consumed the whole graph, so there is no
      // cycle.
      if (processed == components.size) {
        return
      }
      val componentsInCycle = ArrayList<Component>()
      // A node left with both dependents and dependencies is reported. For example, if A needs B
      // and B needs A, neither becomes a root, nothing is processed, and both are listed in the
      // exception.
      for (node in allNodes) {
        if (node.dependents.isNotEmpty() && node.dependencies.isNotEmpty()) {
          componentsInCycle.add(node.component)
        }
      }
      throw DependencyCycleException(componentsInCycle)
    }

    @JvmStatic
    public fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
      // All trigger names are read and the cursor is closed before any DROP runs, so sqlite_master
      // is not changed while it is being read.
      val existingTriggers = buildList {
        db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
          while (cursor.moveToNext()) {
            add(cursor.getString(0))
          }
        }
      }
      for (triggerName in existingTriggers) {
        // Only triggers with the room_fts_content_sync_ prefix are dropped. IF EXISTS keeps a
        // trigger that is already gone from failing the statement.
        if (triggerName.startsWith("room_fts_content_sync_")) {
          db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
        }
      }
    }

    @JvmStatic
    public fun intsEqual(first: Int, second: Int): Boolean = first == second
  }
}
