/*
 * Keeps the state for several unrelated jobs in three shared fields plus a flag; which methods
 * work depends on the constructor used. A disk cache instance serves commit and newFile, a
 * table-count instance serves acquire, release and diffChanges, and a preference instance serves
 * getToken and setToken. A messaging instance serves initialize and isEnabled, and a MetadataStore
 * instance serves tryPut. A method from another group throws ClassCastException when it reaches a
 * cast of a field.
 */
package app.messaging

import android.content.Context
import android.content.pm.PackageManager
import android.os.BaseBundle
import app.eventbus.EventBus
import app.events.Subscriber
import app.tasks.EditorTask
import app.util.Preconditions
import com.google.android.gms.measurement.internal.S_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.sessions.m_2
import java.io.Serializable
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import okio.A_2

/**
 * The same fields serve several roles, depending on which constructor created the instance.
 */
class EditorState {
    @JvmField val key: Any?
    @JvmField var value: Serializable? = null
    @JvmField val owner: Any?
    @JvmField var flag: Boolean = false

    /**
     * key is the preference name, value caches the string and flag marks it as loaded.
     */
    constructor(owner: S_2, key: String) {
        this.owner = owner
        Preconditions.check(key)
        this.key = key
    }

    /**
     * key counts holders per table, value is the active state last reported, owner receives the
     * diff, and flag means counts changed since the last diffChanges.
     */
    constructor(tables: Int) {
        this.key = LongArray(tables)
        this.value = BooleanArray(tables)
        this.owner = IntArray(tables)
    }

    /**
     * flag keeps autoCloseOnTransitionEnd, which also picks a map capacity of 8192 instead of
     * 1024; value holds at most one pending EditorTask.
     */
    constructor(owner: MetadataStore, autoCloseOnTransitionEnd: Boolean) {
        this.owner = owner
        this.value = AtomicReference<EditorTask?>(null)
        this.flag = autoCloseOnTransitionEnd
        val map = KeyValueMap(if (autoCloseOnTransitionEnd) 8192 else 1024)
        this.key = AtomicMarkableReference(map, false)
    }

    /**
     * value marks which of the two files were requested, and flag means the editor is closed.
     */
    constructor(cache: coil.disk.f_2, entry: coil.disk.c_2) {
        this.owner = cache
        this.key = entry
        this.value = BooleanArray(2)
    }

    /**
     * subscriber must also be an EventBus, because initialize casts key to one.
     */
    constructor(owner: FirebaseMessaging, subscriber: Subscriber) {
        this.owner = owner
        this.key = subscriber
    }

    fun commit(success: Boolean) {
        val diskLruCache = this.owner as coil.disk.f_2
        synchronized(diskLruCache) {
            // A second commit throws because flag stays set; f_2.a runs only while the entry's g
            // still points at this editor, yet the editor is closed either way.
            if (this.flag) throw IllegalStateException("editor is closed")
            if ((this.key as coil.disk.c_2).g == this) {
                coil.disk.f_2.a(diskLruCache, this, success)
            }
            this.flag = true
        }
    }

    fun newFile(index: Int): A_2 {
        val diskLruCache = this.owner as coil.disk.f_2
        synchronized(diskLruCache) {
            if (this.flag) throw IllegalStateException("editor is closed")
            (this.value as BooleanArray)[index] = true
            val file = (this.key as coil.disk.c_2).d[index] as A_2
            val fileSystem = diskLruCache.p
            if (!fileSystem.g(file)) {
                coil.util.g_2.a(fileSystem.n(file))
            }
            return file
        }
    }

    val diffChanges: IntArray?
        get() {
            // Active means a count above zero; the codes are 1 for newly active, 2 for newly
            // inactive and 0 for unchanged. Counts [2,0] with last state [false,true] give [1,2].
            // Clearing flag makes the next call return null until acquire or release changes
            // something, and the clone keeps callers from editing owner.
            synchronized(this) {
                if (!flag) {
                    return null
                } else {
                    val counts = key as LongArray
                    for (i in 0..<counts.size) {
                        val older: Boolean = counts[i] > 0L
                        val oldStatus = value as BooleanArray
                        if (older != oldStatus[i]) {
                            (owner as IntArray)[i] =
                                (if (older) 1 else 2)
                        } else {
                            (owner as IntArray)[i] = 0
                        }
                        oldStatus[i] = older
                    }
                    flag = false
                    return (owner as IntArray).clone()
                }
            }
        }

    @Synchronized
    fun initialize() {
        // Runs once per instance, so the stored setting is read a single time.
        if (this.flag) {
            return
        }
        value = readAutoInitFlag()
        if (value == null) {
            val lVar = m_2(8)
            val eventBus = key as EventBus
            eventBus.subscribe(eventBus.executor, lVar)
        }
        flag = true
    }

    /**
     * A stored value wins; otherwise owner.a.h() is asked anew on each call.
     */
    @Synchronized
    fun isEnabled(): Boolean {
        initialize()
        val enabled = value as Boolean?
        return enabled ?: (owner as FirebaseMessaging).a.h()
    }

    fun getToken(): String? {
        // Reads the preferences at most once; a missing token is cached as null and not read
        // again.
        if (!flag) {
            flag = true
            value = (owner as S_2).r0().getString(key as String, null)
        }
        return value as String?
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk later; flag is not set
     * here, so a first getToken afterwards reads this token back.
     */
    fun setToken(token: String?) {
        val editor = (owner as S_2).r0().edit()
        editor.putString(key as String, token)
        editor.apply()
        this.value = token
    }

    fun acquire(vararg tableIds: Int): Boolean {
        synchronized(this) {
            var invalidated = false
            tableIds.forEach { tableId ->
                if ((key as LongArray)[tableId]++ == 0L) {
                    flag = true
                    invalidated = true
                }
            }
            return invalidated
        }
    }

    fun release(vararg tableIds: Int): Boolean {
        synchronized(this) {
            var invalidated = false
            tableIds.forEach { tableId ->
                if ((key as LongArray)[tableId]-- == 1L) {
                    flag = true
                    invalidated = true
                }
            }

            return invalidated
        }
    }

    /**
     * Fetch auto-init flag, if present, from storage. Checks SDK's persistent storage first and
     * falls back to the application manifest, returning null if a value is not declared in either
     * source.
     */
    fun readAutoInitFlag(): Boolean? {
        // Check FirebaseApp - this flag, if set, overrides other sources.
        val firebaseApp = (owner as FirebaseMessaging).a
        firebaseApp.a()
        val context: Context = firebaseApp.a
        val sharedPref = context.getSharedPreferences("com.google.firebase.messaging", 0)
        // A stored preference wins over the manifest, even when it is false.
        if (sharedPref.contains("auto_init")) {
            return sharedPref.getBoolean("auto_init", false)
        }

        // Check the application info for an override of the auto-init disable metadata.
        try {
            val pm = context.packageManager
            if (pm != null) {
                val ai =
                    pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                if (ai != null) {
                    val metaData: BaseBundle? = ai.metaData
                    if (metaData != null && metaData.containsKey(
                            "firebase_messaging_auto_init_enabled"
                        )
                    ) {
                        return ai.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (unused: PackageManager.NameNotFoundException) {
            // This shouldn't happen since it's this app's package, but fall through if so.
        }
        return null
    }

    fun tryPut(packageName: String, installedDate: String): Boolean {
        synchronized(this) {
            val mySet = key as AtomicMarkableReference<KeyValueMap>
            // If put returns false, nothing is marked and no task is scheduled.
            if (!mySet.reference.put(packageName, installedDate))
                return false
            mySet.set(mySet.reference, true)
        }
        val task = EditorTask(this, 1)
        val mq = value as AtomicReference<EditorTask?>
        // Schedules at most one pending task: the loop retries only when the compare fails while
        // get sees null, and it returns early if a task is already pending.
        while (!mq.compareAndSet(null, task)) {
            if (mq.get() != null) {
                return true
            }
        }
        ((owner as MetadataStore).worker as androidx.work.impl.model.n_2).d(task)
        return true
    }
}
