/*
 * Wraps each SQL statement for the DbGroupEntry table, run over the driver inherited from
 * TransacterImpl. Reads come back as lazy Query objects. Those that take a parameter use private
 * inner classes that hold the bound value, and the rest are built with QueryKt.Query. Each turns
 * cursor rows into values through a mapper, and for full rows that is a nine-argument mapper that
 * defaults to building a GroupEntry. Writes run through the driver and then notify listeners
 * registered under the DbGroupEntry table name, which every query here listens on, so open queries
 * learn of inserts, deletes and timestamp updates. The SELECT lists, the INSERT list, the binders
 * and the cursor readers share one column order.
 */
package app.database;

import db.QueryResult;
import db.SqlCursor;
import db.SqlDriver;
import db.SqlPreparedStatement;

import functions.Function1;
import functions.Function9;

import internal.Preconditions;

import lang.Unit;

import sqldelight.Query;
import sqldelight.QueryKt;
import sqldelight.TransacterImpl;

public final class GroupEntryQueries extends TransacterImpl {
    public GroupEntryQueries(SqlDriver driver) {
        super(driver);
        Preconditions.checkNotNullParameter(driver, "driver");
    }

    /**
     * Query for one entry id; holding the id lets each execution rebind it, and listener calls go
     * to the driver under the DbGroupEntry table name.
     */
    private final class GroupEntryByIdQuery extends Query {
        private final String id;

        public GroupEntryByIdQuery(String id, Function1 mapper) {
            super(mapper);
            Preconditions.checkNotNullParameter(id, "id");
            Preconditions.checkNotNullParameter(mapper, "mapper");
            this.id = id;
        }

        private static final Unit bindId$lambda$0(GroupEntryByIdQuery query, SqlPreparedStatement statement) {
            Preconditions.checkNotNullParameter(query, "this$0");
            Preconditions.checkNotNullParameter(statement, "$this$executeQuery");
            // Index 0 fills the only placeholder, the id in WHERE id=?.
            statement.bindString(0, query.id);
            return Unit.INSTANCE;
        }

        @Override
        public QueryResult execute(Function1 mapper) {
            Preconditions.checkNotNullParameter(mapper, "mapper");
            // Selects all nine columns in the order the cursor readers expect; the integer
            // identifies this statement to the driver.
            return GroupEntryQueries.driverOf(GroupEntryQueries.this).executeQuery(1575457842, "SELECT DbGroupEntry.id, DbGroupEntry.groupId, DbGroupEntry.text, DbGroupEntry.isDone, DbGroupEntry.createdAt, DbGroupEntry.webPreviewUrl, DbGroupEntry.isEncrypted, DbGroupEntry.updatedAt, DbGroupEntry.locationString FROM DbGroupEntry WHERE id=?", mapper, 1, statement -> bindId$lambda$0(this, (SqlPreparedStatement) statement));
        }

        @Override
        public void addListener(Query.Listener listener) {
            Preconditions.checkNotNullParameter(listener, "listener");
            // Listening on the whole table means any write that notifies DbGroupEntry reaches this
            // listener, not only a change to this id.
            GroupEntryQueries.driverOf(GroupEntryQueries.this).addListener(new String[]{"DbGroupEntry"}, listener);
        }

        @Override
        public void removeListener(Query.Listener listener) {
            Preconditions.checkNotNullParameter(listener, "listener");
            GroupEntryQueries.driverOf(GroupEntryQueries.this).removeListener(new String[]{"DbGroupEntry"}, listener);
        }

        @Override
        public String toString() {
            return "DbGroupEntry.sq:get";
        }
    }

    /**
     * Query returning only the ids for one group; it keeps groupId for binding and registers
     * table-wide listeners just like the single-entry query.
     */
    private final class IdsByGroupIdQuery extends Query {
        private final String groupId;

        public IdsByGroupIdQuery(String groupId, Function1 mapper) {
            super(mapper);
            Preconditions.checkNotNullParameter(groupId, "groupId");
            Preconditions.checkNotNullParameter(mapper, "mapper");
            this.groupId = groupId;
        }

        private static final Unit bindGroupId$lambda$0(IdsByGroupIdQuery query, SqlPreparedStatement statement) {
            Preconditions.checkNotNullParameter(query, "this$0");
            Preconditions.checkNotNullParameter(statement, "$this$executeQuery");
            statement.bindString(0, query.groupId);
            return Unit.INSTANCE;
        }

        @Override
        public QueryResult execute(Function1 mapper) {
            Preconditions.checkNotNullParameter(mapper, "mapper");
            // Each row yields one id string through the mapper given by getIdsByGroupId, and a
            // group with no entries produces no rows.
            return GroupEntryQueries.driverOf(GroupEntryQueries.this).executeQuery(-259691235, "SELECT id FROM DbGroupEntry WHERE groupId=?", mapper, 1, statement -> bindGroupId$lambda$0(this, (SqlPreparedStatement) statement));
        }

        @Override
        public void addListener(Query.Listener listener) {
            Preconditions.checkNotNullParameter(listener, "listener");
            GroupEntryQueries.driverOf(GroupEntryQueries.this).addListener(new String[]{"DbGroupEntry"}, listener);
        }

        @Override
        public void removeListener(Query.Listener listener) {
            Preconditions.checkNotNullParameter(listener, "listener");
            GroupEntryQueries.driverOf(GroupEntryQueries.this).removeListener(new String[]{"DbGroupEntry"}, listener);
        }

        @Override
        public String toString() {
            return "DbGroupEntry.sq:getIdsByGroupId";
        }
    }

    /**
     * Binds the nine insert values by position 0 to 8, matching the column list of the INSERT. The
     * nullable values webPreviewUrl, updatedAt and locationString are not checked and pass to the
     * statement as given. The flags isDone and isEncrypted are bound as longs.
     */
    private static final Unit bindEntryValues(String id, String groupId, String text, long isDone, long createdAt, String webPreviewUrl, long isEncrypted, Long updatedAt, String locationString, SqlPreparedStatement statement) {
        Preconditions.checkNotNullParameter(id, "$id");
        Preconditions.checkNotNullParameter(groupId, "$groupId");
        Preconditions.checkNotNullParameter(text, "$text");
        Preconditions.checkNotNullParameter(statement, "$this$execute");
        statement.bindString(0, id);
        statement.bindString(1, groupId);
        statement.bindString(2, text);
        statement.bindLong(3, Long.valueOf(isDone));
        statement.bindLong(4, Long.valueOf(createdAt));
        statement.bindString(5, webPreviewUrl);
        statement.bindLong(6, Long.valueOf(isEncrypted));
        statement.bindLong(7, updatedAt);
        statement.bindString(8, locationString);
        return Unit.INSTANCE;
    }

    /**
     * Forwards all ten arguments to bindEntryValues with no checks of its own, so the null rules
     * there still apply.
     */
    public static final Unit bindInsertEntry$lambda$0(String id, String groupId, String text, long isDone, long createdAt, String webPreviewUrl, long isEncrypted, Long updatedAt, String locationString, SqlPreparedStatement statement) {
        return bindEntryValues(id, groupId, text, isDone, createdAt, webPreviewUrl, isEncrypted, updatedAt, locationString, statement);
    }

    private static final Unit bindId$lambda$0(String id, SqlPreparedStatement statement) {
        Preconditions.checkNotNullParameter(id, "$id");
        Preconditions.checkNotNullParameter(statement, "$this$execute");
        statement.bindString(0, id);
        return Unit.INSTANCE;
    }

    /**
     * updatedAt is not checked for null, so the single placeholder may be bound with null.
     */
    private static final Unit bindUpdatedAt$lambda$0(Long updatedAt, SqlPreparedStatement statement) {
        Preconditions.checkNotNullParameter(statement, "$this$execute");
        statement.bindLong(0, updatedAt);
        return Unit.INSTANCE;
    }

    // Gives the nested query classes access to the driver.
    public static final SqlDriver driverOf(GroupEntryQueries queries) {
        return queries.getDriver();
    }

    /**
     * Each emit helper names DbGroupEntry, the only table the queries here listen on, so deletes,
     * inserts and updates all reach the same listeners.
     */
    private static final Unit emitDeleteChange$lambda$0(Function1 emit) {
        Preconditions.checkNotNullParameter(emit, "emit");
        emit.invoke("DbGroupEntry");
        return Unit.INSTANCE;
    }

    private static final Unit emitInsertChange$lambda$0(Function1 emit) {
        Preconditions.checkNotNullParameter(emit, "emit");
        emit.invoke("DbGroupEntry");
        return Unit.INSTANCE;
    }

    private static final Unit emitUpdateChange$lambda$0(Function1 emit) {
        Preconditions.checkNotNullParameter(emit, "emit");
        emit.invoke("DbGroupEntry");
        return Unit.INSTANCE;
    }

    /**
     * The default mappers for getAll, getById and getEncrypted all build the same GroupEntry from
     * the nine values; only the three required strings are checked.
     */
    private static final GroupEntry getAll$lambda$1(String id, String groupId, String text, long isDone, long createdAt, String webPreviewUrl, long isEncrypted, Long updatedAt, String locationString) {
        Preconditions.checkNotNullParameter(id, "id");
        Preconditions.checkNotNullParameter(groupId, "groupId");
        Preconditions.checkNotNullParameter(text, "text");
        return new GroupEntry(id, groupId, text, isDone, createdAt, webPreviewUrl, isEncrypted, updatedAt, locationString);
    }

    private static final GroupEntry getById$lambda$0(String id, String groupId, String text, long isDone, long createdAt, String webPreviewUrl, long isEncrypted, Long updatedAt, String locationString) {
        Preconditions.checkNotNullParameter(id, "id_");
        Preconditions.checkNotNullParameter(groupId, "groupId");
        Preconditions.checkNotNullParameter(text, "text");
        return new GroupEntry(id, groupId, text, isDone, createdAt, webPreviewUrl, isEncrypted, updatedAt, locationString);
    }

    private static final GroupEntry getEncrypted$lambda$1(String id, String groupId, String text, long isDone, long createdAt, String webPreviewUrl, long isEncrypted, Long updatedAt, String locationString) {
        Preconditions.checkNotNullParameter(id, "id");
        Preconditions.checkNotNullParameter(groupId, "groupId");
        Preconditions.checkNotNullParameter(text, "text");
        return new GroupEntry(id, groupId, text, isDone, createdAt, webPreviewUrl, isEncrypted, updatedAt, locationString);
    }

    /**
     * COUNT(*) always yields exactly one row, so column 0 holds the count, which is 0 when no
     * entry is encrypted.
     */
    private static final long getEncryptedCount$lambda$0(SqlCursor cursor) {
        Preconditions.checkNotNullParameter(cursor, "cursor");
        Long count = cursor.getLong(0);
        Preconditions.checkNotNull(count);
        return count.longValue();
    }

    /**
     * Reads columns 0 to 8 in SELECT order. A null in id, groupId, text, isDone, createdAt or
     * isEncrypted fails the check before the mapper runs. webPreviewUrl, updatedAt and
     * locationString may be null and are passed straight through.
     */
    private static final Object getAll$lambda$0(Function9 mapper, SqlCursor cursor) {
        Preconditions.checkNotNullParameter(mapper, "$mapper");
        Preconditions.checkNotNullParameter(cursor, "cursor");
        String id = cursor.getString(0);
        Preconditions.checkNotNull(id);
        String groupId = cursor.getString(1);
        Preconditions.checkNotNull(groupId);
        String text = cursor.getString(2);
        Preconditions.checkNotNull(text);
        Long isDone = cursor.getLong(3);
        Preconditions.checkNotNull(isDone);
        Long createdAt = cursor.getLong(4);
        Preconditions.checkNotNull(createdAt);
        String webPreviewUrl = cursor.getString(5);
        Long isEncrypted = cursor.getLong(6);
        Preconditions.checkNotNull(isEncrypted);
        return mapper.invoke(id, groupId, text, isDone, createdAt, webPreviewUrl, isEncrypted, cursor.getLong(7), cursor.getString(8));
    }

    /**
     * Same column handling as the getAll reader, applied to the rows of the single-id query.
     */
    private static final Object getById$lambda$1(Function9 mapper, SqlCursor cursor) {
        Preconditions.checkNotNullParameter(mapper, "$mapper");
        Preconditions.checkNotNullParameter(cursor, "cursor");
        String id = cursor.getString(0);
        Preconditions.checkNotNull(id);
        String groupId = cursor.getString(1);
        Preconditions.checkNotNull(groupId);
        String text = cursor.getString(2);
        Preconditions.checkNotNull(text);
        Long isDone = cursor.getLong(3);
        Preconditions.checkNotNull(isDone);
        Long createdAt = cursor.getLong(4);
        Preconditions.checkNotNull(createdAt);
        String webPreviewUrl = cursor.getString(5);
        Long isEncrypted = cursor.getLong(6);
        Preconditions.checkNotNull(isEncrypted);
        return mapper.invoke(id, groupId, text, isDone, createdAt, webPreviewUrl, isEncrypted, cursor.getLong(7), cursor.getString(8));
    }

    /**
     * Same column handling again; the rows reaching it already satisfy isEncrypted = 1 from the
     * WHERE clause.
     */
    private static final Object getEncrypted$lambda$0(Function9 mapper, SqlCursor cursor) {
        Preconditions.checkNotNullParameter(mapper, "$mapper");
        Preconditions.checkNotNullParameter(cursor, "cursor");
        String id = cursor.getString(0);
        Preconditions.checkNotNull(id);
        String groupId = cursor.getString(1);
        Preconditions.checkNotNull(groupId);
        String text = cursor.getString(2);
        Preconditions.checkNotNull(text);
        Long isDone = cursor.getLong(3);
        Preconditions.checkNotNull(isDone);
        Long createdAt = cursor.getLong(4);
        Preconditions.checkNotNull(createdAt);
        String webPreviewUrl = cursor.getString(5);
        Long isEncrypted = cursor.getLong(6);
        Preconditions.checkNotNull(isEncrypted);
        return mapper.invoke(id, groupId, text, isDone, createdAt, webPreviewUrl, isEncrypted, cursor.getLong(7), cursor.getString(8));
    }

    /**
     * Column 0 is the only selected column, id; a null id fails the check.
     */
    private static final String getIdsByGroupId$lambda$0(SqlCursor cursor) {
        Preconditions.checkNotNullParameter(cursor, "cursor");
        String id = cursor.getString(0);
        Preconditions.checkNotNull(id);
        return id;
    }

    public final void deleteById(String id) {
        Preconditions.checkNotNullParameter(id, "id");
        // The statement and the notification share one identifier, and notifying afterwards lets
        // open queries re-read without the deleted row. Deleting an id that does not exist still
        // sends the notification.
        getDriver().execute(-1024064689, "DELETE FROM DbGroupEntry WHERE id=?", 1, statement -> bindId$lambda$0(id, (SqlPreparedStatement) statement));
        notifyQueries(-1024064689, emit -> emitDeleteChange$lambda$0((Function1) emit));
    }

    public final Query getById(String id) {
        Preconditions.checkNotNullParameter(id, "id");
        // The casts unbox isDone, createdAt and isEncrypted into the long parameters of
        // getById$lambda$0; updatedAt stays a Long because it may be null.
        return getByIdMapped(id, (entryId, groupId, text, isDone, createdAt, webPreviewUrl, isEncrypted, updatedAt, locationString) -> getById$lambda$0((String) entryId, (String) groupId, (String) text, (Long) isDone, (Long) createdAt, (String) webPreviewUrl, (Long) isEncrypted, (Long) updatedAt, (String) locationString));
    }

    public final Query getByIdMapped(String id, Function9 mapper) {
        Preconditions.checkNotNullParameter(id, "id");
        Preconditions.checkNotNullParameter(mapper, "mapper");
        // Builds the query without running it; the cursor reader unpacks each row and hands the
        // nine values to the caller's mapper.
        return new GroupEntryByIdQuery(id, cursor -> getById$lambda$1(mapper, (SqlCursor) cursor));
    }

    public final Query getAll() {
        return getAllMapped((entryId, groupId, text, isDone, createdAt, webPreviewUrl, isEncrypted, updatedAt, locationString) -> getAll$lambda$1((String) entryId, (String) groupId, (String) text, (Long) isDone, (Long) createdAt, (String) webPreviewUrl, (Long) isEncrypted, (Long) updatedAt, (String) locationString));
    }

    public final Query getAllMapped(Function9 mapper) {
        Preconditions.checkNotNullParameter(mapper, "mapper");
        // This query takes no parameters, so the generic QueryKt.Query is given the table list,
        // the driver, the file and label names, the SQL and the cursor reader; it returns every
        // row of the table.
        return QueryKt.Query(-937973745, new String[]{"DbGroupEntry"}, getDriver(), "DbGroupEntry.sq", "getAll", "SELECT DbGroupEntry.id, DbGroupEntry.groupId, DbGroupEntry.text, DbGroupEntry.isDone, DbGroupEntry.createdAt, DbGroupEntry.webPreviewUrl, DbGroupEntry.isEncrypted, DbGroupEntry.updatedAt, DbGroupEntry.locationString FROM DbGroupEntry", cursor -> getAll$lambda$0(mapper, (SqlCursor) cursor));
    }

    public final Query getEncrypted() {
        // Uses the same defaults as getAll, restricted by getEncryptedMapped to rows whose
        // isEncrypted is 1.
        return getEncryptedMapped((entryId, groupId, text, isDone, createdAt, webPreviewUrl, isEncrypted, updatedAt, locationString) -> getEncrypted$lambda$1((String) entryId, (String) groupId, (String) text, (Long) isDone, (Long) createdAt, (String) webPreviewUrl, (Long) isEncrypted, (Long) updatedAt, (String) locationString));
    }

    public final void insert(String id, String groupId, String text, long isDone, long createdAt, String webPreviewUrl, long isEncrypted, Long updatedAt, String locationString) {
        Preconditions.checkNotNullParameter(id, "id");
        Preconditions.checkNotNullParameter(groupId, "groupId");
        Preconditions.checkNotNullParameter(text, "text");
        // The count 9 matches the nine placeholders, and the values are bound by the
        // GroupEntryBinder passed in place of a lambda. A null id, groupId or text is rejected
        // before the driver is touched.
        getDriver().execute(-872398755, "INSERT INTO DbGroupEntry(id, groupId, text, isDone, createdAt, webPreviewUrl, isEncrypted, updatedAt, locationString)\nVALUES (?,?,?,?,?,?,?,?,?)", 9, new GroupEntryBinder(id, groupId, text, isDone, createdAt, webPreviewUrl, isEncrypted, updatedAt, locationString));
        // Listeners hear of the insert only after execute returns; if execute throws, no
        // notification is sent.
        notifyQueries(-872398755, emit -> emitInsertChange$lambda$0((Function1) emit));
    }

    public final void updateAllTimestamps(Long updatedAt) {
        // With no WHERE clause, every row of DbGroupEntry gets the same updatedAt. For example,
        // three rows all end up with the given value, or with null if null is passed.
        getDriver().execute(650905320, "UPDATE DbGroupEntry SET updatedAt=?", 1, statement -> bindUpdatedAt$lambda$0(updatedAt, (SqlPreparedStatement) statement));
        notifyQueries(650905320, emit -> emitUpdateChange$lambda$0((Function1) emit));
    }

    public final Query getEncryptedMapped(Function9 mapper) {
        Preconditions.checkNotNullParameter(mapper, "mapper");
        // Filters on isEncrypted = 1, so rows storing any other value, such as 0, are left out.
        return QueryKt.Query(1499028914, new String[]{"DbGroupEntry"}, getDriver(), "DbGroupEntry.sq", "getEncrypted", "SELECT DbGroupEntry.id, DbGroupEntry.groupId, DbGroupEntry.text, DbGroupEntry.isDone, DbGroupEntry.createdAt, DbGroupEntry.webPreviewUrl, DbGroupEntry.isEncrypted, DbGroupEntry.updatedAt, DbGroupEntry.locationString FROM DbGroupEntry WHERE isEncrypted = 1", cursor -> getEncrypted$lambda$0(mapper, (SqlCursor) cursor));
    }

    public final Query getEncryptedCount() {
        // Uses a count-only reader, so the result is a single long rather than mapped entries.
        return QueryKt.Query(2090582653, new String[]{"DbGroupEntry"}, getDriver(), "DbGroupEntry.sq", "getEncryptedCount", "SELECT COUNT(*) FROM DbGroupEntry WHERE isEncrypted = 1", cursor -> getEncryptedCount$lambda$0((SqlCursor) cursor));
    }

    public final Query getIdsByGroupId(String groupId) {
        Preconditions.checkNotNullParameter(groupId, "groupId");
        // The reader is fixed here, so each row maps to its id string rather than to a GroupEntry.
        return new IdsByGroupIdQuery(groupId, cursor -> getIdsByGroupId$lambda$0((SqlCursor) cursor));
    }
}
