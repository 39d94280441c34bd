/*
 * Runs the SQL for the DbDeleteLog table over the driver inherited from TransacterImpl. Inserts
 * and deletes by id execute directly and then notify listeners of that table. getById builds a
 * lazy Query that binds the id when executed and maps each row through a caller-supplied
 * two-argument mapper, which defaults to building a DeleteLog. That Query registers its listeners
 * under the DbDeleteLog table name, so the notifications sent after writes reach it.
 */
package app.database;

import db.QueryResult;
import db.SqlCursor;
import db.SqlDriver;
import db.SqlPreparedStatement;

import functions.Function1;
import functions.Function2;

import internal.Preconditions;

import lang.Unit;

import sqldelight.Query;
import sqldelight.TransacterImpl;

public final class DeleteLogQueries extends TransacterImpl {
    public DeleteLogQueries(SqlDriver driver) {
        super(driver);
        Preconditions.checkNotNullParameter(driver, "driver");
    }

    /**
     * Query for one id; holding the id lets every execution rebind the same value, and its
     * listeners attach to the DbDeleteLog table.
     */
    private final class DeleteLogByIdQuery extends Query {
        private final String id;

        public DeleteLogByIdQuery(String id, Function1 mapper) {
            super(mapper);
            Preconditions.checkNotNullParameter(id, "id");
            Preconditions.checkNotNullParameter(mapper, "mapper");
            this.id = id;
        }

        private static final Unit bindId$lambda$0(DeleteLogByIdQuery query, SqlPreparedStatement statement) {
            Preconditions.checkNotNullParameter(query, "this$0");
            Preconditions.checkNotNullParameter(statement, "$this$executeQuery");
            // Parameter index 0 fills the single placeholder in the WHERE id=? clause.
            statement.bindString(0, query.id);
            return Unit.INSTANCE;
        }

        @Override
        public QueryResult execute(Function1 mapper) {
            Preconditions.checkNotNullParameter(mapper, "mapper");
            // The mapper receives a cursor over the matching rows; the integer identifies this
            // statement to the driver.
            return DeleteLogQueries.driverOf(DeleteLogQueries.this).executeQuery(1713604530, "SELECT DbDeleteLog.id, DbDeleteLog.deletedAt FROM DbDeleteLog WHERE id=?", mapper, 1, statement -> bindId$lambda$0(this, (SqlPreparedStatement) statement));
        }

        @Override
        public void addListener(Query.Listener listener) {
            Preconditions.checkNotNullParameter(listener, "listener");
            DeleteLogQueries.driverOf(DeleteLogQueries.this).addListener(new String[]{"DbDeleteLog"}, listener);
        }

        @Override
        public void removeListener(Query.Listener listener) {
            Preconditions.checkNotNullParameter(listener, "listener");
            DeleteLogQueries.driverOf(DeleteLogQueries.this).removeListener(new String[]{"DbDeleteLog"}, listener);
        }

        @Override
        public String toString() {
            return "DbDeleteLog.sq:get";
        }
    }

    private static final Unit bindDeleteId$lambda$0(String id, SqlPreparedStatement statement) {
        Preconditions.checkNotNullParameter(id, "$id");
        Preconditions.checkNotNullParameter(statement, "$this$execute");
        statement.bindString(0, id);
        return Unit.INSTANCE;
    }

    private static final Unit bindDeleteLog$lambda$0(String id, long deletedAt, SqlPreparedStatement statement) {
        Preconditions.checkNotNullParameter(id, "$id");
        Preconditions.checkNotNullParameter(statement, "$this$execute");
        statement.bindString(0, id);
        // Index 0 is id and index 1 is deletedAt, matching the column order in the INSERT
        // statement.
        statement.bindLong(1, Long.valueOf(deletedAt));
        return Unit.INSTANCE;
    }

    // Gives the nested query class access to the driver.
    public static final SqlDriver driverOf(DeleteLogQueries queries) {
        return queries.getDriver();
    }

    /**
     * Names the table whose query listeners are notified after a delete.
     */
    private static final Unit emitDeleteChange$lambda$0(Function1 emit) {
        Preconditions.checkNotNullParameter(emit, "emit");
        emit.invoke("DbDeleteLog");
        return Unit.INSTANCE;
    }

    private static final Unit emitInsertChange$lambda$0(Function1 emit) {
        Preconditions.checkNotNullParameter(emit, "emit");
        emit.invoke("DbDeleteLog");
        return Unit.INSTANCE;
    }

    private static final DeleteLog getById$lambda$1(String id, long deletedAt) {
        Preconditions.checkNotNullParameter(id, "id_");
        return new DeleteLog(id, deletedAt);
    }

    /**
     * Reads column 0 as id and column 1 as deletedAt, in the SELECT's column order; a null in
     * either fails the check before the mapper runs.
     */
    private static final Object getById$lambda$0(Function2 mapper, SqlCursor cursor) {
        Preconditions.checkNotNullParameter(mapper, "$mapper");
        Preconditions.checkNotNullParameter(cursor, "cursor");
        String id = cursor.getString(0);
        Preconditions.checkNotNull(id);
        Long deletedAt = cursor.getLong(1);
        Preconditions.checkNotNull(deletedAt);
        return mapper.invoke(id, deletedAt);
    }

    public final void deleteById(String id) {
        Preconditions.checkNotNullParameter(id, "id");
        getDriver().execute(326095528, "DELETE FROM DbDeleteLog WHERE id=?", 1, statement -> bindDeleteId$lambda$0(id, (SqlPreparedStatement) statement));
        // Notification comes after the statement runs, so listening queries re-read the table once
        // the row is gone; it uses the same identifier as the execute call.
        notifyQueries(326095528, emit -> emitDeleteChange$lambda$0((Function1) emit));
    }

    public final Query getById(String id) {
        Preconditions.checkNotNullParameter(id, "id");
        // The Long cast unboxes deletedAt, and getById$lambda$1 then wraps both values in a
        // DeleteLog.
        return getByIdMapped(id, (entryId, deletedAt) -> getById$lambda$1((String) entryId, (Long) deletedAt));
    }

    public final Query getByIdMapped(String id, Function2 mapper) {
        Preconditions.checkNotNullParameter(id, "id");
        Preconditions.checkNotNullParameter(mapper, "mapper");
        // Nothing runs yet: the returned Query executes the SELECT when results are requested,
        // wrapping the two-argument mapper in a cursor reader.
        return new DeleteLogByIdQuery(id, cursor -> getById$lambda$0(mapper, (SqlCursor) cursor));
    }

    public final void insert(String id, long deletedAt) {
        Preconditions.checkNotNullParameter(id, "id");
        getDriver().execute(76913885, "INSERT INTO DbDeleteLog(id, deletedAt) VALUES (?, ?)", 2, statement -> bindDeleteLog$lambda$0(id, deletedAt, (SqlPreparedStatement) statement));
        // Notifies DbDeleteLog listeners after the insert, so a getById query for the same id can
        // then see the new row.
        notifyQueries(76913885, emit -> emitInsertChange$lambda$0((Function1) emit));
    }
}
