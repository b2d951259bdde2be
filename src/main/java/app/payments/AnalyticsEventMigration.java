/*
 * Adds one column to the analytics_event table per migration step, with the column picked by kind:
 * paypal_context_id and link_type as nullable text, and venmo_installed and is_vault as integers
 * that default to 0. The start and end versions go to SchemaMigration, and migrate runs a single
 * ALTER TABLE. Each branch sends the statement through SQLiteInstrumentation when the database
 * object is an SQLiteDatabase, and calls execSQL directly otherwise.
 */
package app.payments;

import android.database.sqlite.SQLiteDatabase;

import app.migration.SchemaMigration;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public final class AnalyticsEventMigration extends SchemaMigration {

    /**
     * 0 adds paypal_context_id, 1 link_type, 2 venmo_installed, and any other value is_vault.
     */
    public final int kind;

    public AnalyticsEventMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public final void migrate(androidx.sqlite.db.framework.c_2 database) {
        switch (this.kind) {
            case 0:
                // The cast to Object lets the instanceof test compile against the unrelated
                // declared type; both paths run the same SQL text.
                if (!((Object) database instanceof SQLiteDatabase)) {
                    database.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `paypal_context_id` TEXT DEFAULT NULL");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                            "ALTER TABLE `analytics_event` ADD COLUMN `paypal_context_id` TEXT DEFAULT NULL");
                }
                return;
            case 1:
                if (!((Object) database instanceof SQLiteDatabase)) {
                    database.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `link_type` TEXT DEFAULT NULL");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                            "ALTER TABLE `analytics_event` ADD COLUMN `link_type` TEXT DEFAULT NULL");
                }
                return;
            case 2:
                if (!((Object) database instanceof SQLiteDatabase)) {
                    // SQLite needs a non-null default to add a NOT NULL column, so existing rows
                    // get 0.
                    database.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `venmo_installed` INTEGER NOT NULL DEFAULT 0");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                            "ALTER TABLE `analytics_event` ADD COLUMN `venmo_installed` INTEGER NOT NULL DEFAULT 0");
                }
                return;
            default:
                if (!((Object) database instanceof SQLiteDatabase)) {
                    database.execSQL("ALTER TABLE `analytics_event` ADD COLUMN `is_vault` INTEGER NOT NULL DEFAULT 0");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,
                            "ALTER TABLE `analytics_event` ADD COLUMN `is_vault` INTEGER NOT NULL DEFAULT 0");
                }
                return;
        }
    }
}
