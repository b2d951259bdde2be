/*
 * Builds and fills INSERT statements for four tables, picked by kind: the analytics event table
 * and three work tables. c returns the SQL text for the kind, and e binds the fields of an entity
 * of the matching type to its placeholders. Both methods read the same kind value, so the entity
 * passed to e must be of the type that kind expects. Null strings are bound as SQL NULL rather
 * than as text.
 */
package app.payments;

import app.sqlite.SqlStatement;

public final class AnalyticsEventInsertAdapter extends androidx.room.h_2 {

    /**
     * Set once in the constructor: 0 is analytics_event, 1 Dependency, 2 WorkName, and any other
     * value WorkTag.
     */
    public final int kind;

    public AnalyticsEventInsertAdapter(androidx.room.p_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) stores NULL instead of 0 in `_id`, so a record whose id is 0 is
                // inserted without an explicit id. ABORT fails the insert on a conflict, while the
                // other kinds use IGNORE and skip duplicate rows.
                return "INSERT OR ABORT INTO `analytics_event` (`name`,`paypal_context_id`,`link_type`,`timestamp`,`venmo_installed`,`is_vault`,`_id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            case 1:
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
            case 2:
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            default:
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
        }
    }

    @Override
    public final void e(SqlStatement statement, Object entity) {
        // Takes the same branch as c for the same kind; an entity of another type fails the cast
        // with ClassCastException.
        switch (this.kind) {
            case 0:
                // Positions 1 to 3 take name, label and mimeType in the order of the name,
                // paypal_context_id and link_type columns; any null string is bound as NULL.
                CacheRecord cacheRecord = (CacheRecord) entity;
                String name = cacheRecord.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                String label = cacheRecord.label;
                if (label == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, label);
                }
                String mimeType = cacheRecord.mimeType;
                if (mimeType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, mimeType);
                }
                // The two booleans are stored as 1 or 0 in positions 5 and 6; position 7 is the id
                // that nullif wraps in the SQL.
                statement.bindLong(4, cacheRecord.sizeBytes);
                statement.bindLong(5, cacheRecord.isPinned ? 1 : 0);
                statement.bindLong(6, cacheRecord.isReadOnly ? 1 : 0);
                statement.bindLong(7, cacheRecord.lastAccessTime);
                return;
            case 1:
                // The Dependency, WorkName and WorkTag cases each bind their two string fields a
                // and b, in the column order of their SQL.
                androidx.work.impl.model.a_2 dependency = (androidx.work.impl.model.a_2) entity;
                String workSpecId = dependency.a;
                if (workSpecId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, workSpecId);
                }
                String prerequisiteId = dependency.b;
                if (prerequisiteId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, prerequisiteId);
                }
                return;
            case 2:
                androidx.work.impl.model.k_2 workName = (androidx.work.impl.model.k_2) entity;
                String nameValue = workName.a;
                if (nameValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, nameValue);
                }
                String nameWorkSpecId = workName.b;
                if (nameWorkSpecId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, nameWorkSpecId);
                }
                return;
            default:
                androidx.work.impl.model.v_2 workTag = (androidx.work.impl.model.v_2) entity;
                String tag = workTag.a;
                if (tag == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tag);
                }
                String tagWorkSpecId = workTag.b;
                if (tagWorkSpecId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tagWorkSpecId);
                }
                return;
        }
    }
}
