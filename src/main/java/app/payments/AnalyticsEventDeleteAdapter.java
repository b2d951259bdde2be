/*
 * Deletes one `analytics_event` row by id: c supplies the SQL and e binds the entity's key.
 */
package app.payments;

import app.sqlite.SqlStatement;

public final class AnalyticsEventDeleteAdapter extends androidx.room.h_2 {
    @Override
    public final String c() {
        return "DELETE FROM `analytics_event` WHERE `_id` = ?";
    }

    @Override
    public final void e(SqlStatement statement, Object entity) {
        // lastAccessTime fills the `_id` placeholder here, just as it fills `_id` in the insert
        // adapter.
        statement.bindLong(1, ((CacheRecord) entity).lastAccessTime);
    }

    public AnalyticsEventDeleteAdapter(androidx.room.p_2 database) {
        super(database, 0);
    }
}
