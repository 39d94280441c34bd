/*
 * Declares the database entry point: the companion singleton builds an instance over a SqlDriver
 * and exposes the schema, both looked up through DatabaseImplKt from the Database class object.
 * The interface hands out one query object per table group and inherits transaction handling from
 * Transacter.
 */
package app.database;

import db.SqlDriver;
import db.SqlSchema;

import impl.DatabaseImplKt;

import internal.Preconditions;
import internal.Reflection;

import sqldelight.Transacter;

public interface Database extends Transacter {
    Companion Companion = Database.Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        public final SqlSchema schema() {
            return DatabaseImplKt.getSchema(Reflection.getOrCreateKotlinClass(Database.class));
        }

        public final Database newDatabase(SqlDriver driver) {
            // A null driver fails here, before any instance lookup is attempted.
            Preconditions.checkNotNullParameter(driver, "driver");
            return DatabaseImplKt.newInstance(Reflection.getOrCreateKotlinClass(Database.class), driver);
        }

        private Companion() {
        }
    }

    TagQueries tagQueries();

    DbEntryQueries settingQueries();

    GroupEntryQueries groupEntryQueries();

    DbGroupQueries attachmentQueries();

    DeleteLogQueries deleteLogQueries();

    DbEntryNotificationQueries userQueries();
}
