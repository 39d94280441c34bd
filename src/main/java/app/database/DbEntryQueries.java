/*
 * Reads, inserts, updates and deletes rows of the DbEntry table through a SqlDriver, turning each
 * result row into a DbEntry or into whatever a caller-supplied mapper builds. The read methods
 * return Query objects that run their SQL only when executed. Each row mapper checks the required
 * columns and hands all eleven column values, in SELECT order, to an eleven-argument mapper. Each
 * write method runs its statement on the driver and then calls notifyQueries naming the DbEntry
 * table. That call tells every query listening on that table, including the nested by-id query,
 * that its results may have changed.
 */
package app.database;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransacterImpl;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.internal.Intrinsics;

public final class DbEntryQueries extends TransacterImpl {

	/**
	 * Query for one id, which must be bound each time the query runs, so the class holds the id
	 * and reaches the outer instance's driver through getDriverOf. It registers its listeners on
	 * the DbEntry table, so the notifyQueries calls made after insertEntry, updateUpdatedAt and
	 * deleteEntry reach it.
	 */
	private final class EntryQuery extends Query {

		private final String id;

		public EntryQuery(String id, Function1 mapper) {
			super(mapper);
			Intrinsics.checkNotNullParameter(id, "id");
			Intrinsics.checkNotNullParameter(mapper, "mapper");
			this.id = id;
		}

		/**
		 * Binds the captured id to the only placeholder, index 0, of the WHERE id=? clause; this
		 * matches the parameter count of 1 passed to executeQuery.
		 */
		private static final Unit bindId(EntryQuery entryQuery, SqlPreparedStatement statement) {
			Intrinsics.checkNotNullParameter(entryQuery, "this$0");
			Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
			statement.bindString(0, entryQuery.id);
			return Unit.INSTANCE;
		}

		@Override
		public QueryResult execute(Function1 mapper) {
			Intrinsics.checkNotNullParameter(mapper, "mapper");
			// Hands the integer identifier, the SQL text, the row mapper, the parameter count and
			// the binder to the driver, which applies the mapper to the cursor and returns its
			// QueryResult.
			return getDriverOf(DbEntryQueries.this).executeQuery(1418216505, "SELECT DbEntry.id, DbEntry.epochDay, DbEntry.text, DbEntry.isDone, DbEntry.createdAt, DbEntry.webPreviewUrl, DbEntry.timeHours, DbEntry.timeMinutes, DbEntry.isEncrypted, DbEntry.updatedAt, DbEntry.locationString FROM DbEntry WHERE id=?", mapper, 1, statement -> bindId(this, (SqlPreparedStatement) statement));
		}

		@Override
		public void addListener(Query.Listener listener) {
			Intrinsics.checkNotNullParameter(listener, "listener");
			// Listening on the table name DbEntry ties this query to notifyQueries calls that emit
			// the same name; removeListener below must name the same table for the listener to be
			// dropped.
			getDriverOf(DbEntryQueries.this).addListener(new String[]{"DbEntry"}, listener);
		}

		@Override
		public void removeListener(Query.Listener listener) {
			Intrinsics.checkNotNullParameter(listener, "listener");
			getDriverOf(DbEntryQueries.this).removeListener(new String[]{"DbEntry"}, listener);
		}

		@Override
		public String toString() {
			// Names the query by its source file and query name, in the same form as the file and
			// name strings the other queries pass to QueryKt.Query.
			return "DbEntry.sq:get";
		}
	}

	public DbEntryQueries(SqlDriver driver) {
		super(driver);
		Intrinsics.checkNotNullParameter(driver, "driver");
	}

	/**
	 * Reports DbEntry as the table changed by deleteEntry; emit is supplied by notifyQueries.
	 */
	private static final Unit deleteEntryTables(Function1 emit) {
		Intrinsics.checkNotNullParameter(emit, "emit");
		emit.invoke("DbEntry");
		return Unit.INSTANCE;
	}

	private static final Unit bindDeleteEntry(String id, SqlPreparedStatement statement) {
		Intrinsics.checkNotNullParameter(id, "$id");
		Intrinsics.checkNotNullParameter(statement, "$this$execute");
		statement.bindString(0, id);
		return Unit.INSTANCE;
	}

	/**
	 * Reads the eleven columns in the order of the SELECT list, so these indexes are tied to that
	 * order. id, epochDay, text, isDone, createdAt and isEncrypted are required, and checkNotNull
	 * throws if the cursor yields null for any of them. webPreviewUrl, timeHours, timeMinutes,
	 * updatedAt (index 9) and locationString (index 10) may be null.
	 */
	private static final Object mapGetByIdRow(Function11 mapper, SqlCursor cursor) {
		Intrinsics.checkNotNullParameter(mapper, "$mapper");
		Intrinsics.checkNotNullParameter(cursor, "cursor");
		String id = cursor.getString(0);
		Intrinsics.checkNotNull(id);
		Long epochDay = cursor.getLong(1);
		Intrinsics.checkNotNull(epochDay);
		String text = cursor.getString(2);
		Intrinsics.checkNotNull(text);
		Long isDone = cursor.getLong(3);
		Intrinsics.checkNotNull(isDone);
		Long createdAt = cursor.getLong(4);
		Intrinsics.checkNotNull(createdAt);
		String webPreviewUrl = cursor.getString(5);
		Long timeHours = cursor.getLong(6);
		Long timeMinutes = cursor.getLong(7);
		Long isEncrypted = cursor.getLong(8);
		Intrinsics.checkNotNull(isEncrypted);
		return mapper.invoke(id, epochDay, text, isDone, createdAt, webPreviewUrl, timeHours, timeMinutes, isEncrypted, cursor.getLong(9), cursor.getString(10));
	}

	/**
	 * Builds a DbEntry from one mapped row; the Long casts in getById unbox into this method's
	 * long parameters, which would throw on null, but mapGetByIdRow has already rejected nulls for
	 * those columns.
	 */
	private static final DbEntry createGetByIdEntry(String id, long epochDay, String text, long isDone, long createdAt, String webPreviewUrl, Long timeHours, Long timeMinutes, long isEncrypted, Long updatedAt, String locationString) {
		Intrinsics.checkNotNullParameter(id, "id_");
		Intrinsics.checkNotNullParameter(text, "text");
		return new DbEntry(id, epochDay, text, isDone, createdAt, webPreviewUrl, timeHours, timeMinutes, isEncrypted, updatedAt, locationString);
	}

	/**
	 * Same column reading and null checks as mapGetByIdRow, used by getAllMapped.
	 */
	private static final Object mapGetAllRow(Function11 mapper, SqlCursor cursor) {
		Intrinsics.checkNotNullParameter(mapper, "$mapper");
		Intrinsics.checkNotNullParameter(cursor, "cursor");
		String id = cursor.getString(0);
		Intrinsics.checkNotNull(id);
		Long epochDay = cursor.getLong(1);
		Intrinsics.checkNotNull(epochDay);
		String text = cursor.getString(2);
		Intrinsics.checkNotNull(text);
		Long isDone = cursor.getLong(3);
		Intrinsics.checkNotNull(isDone);
		Long createdAt = cursor.getLong(4);
		Intrinsics.checkNotNull(createdAt);
		String webPreviewUrl = cursor.getString(5);
		Long timeHours = cursor.getLong(6);
		Long timeMinutes = cursor.getLong(7);
		Long isEncrypted = cursor.getLong(8);
		Intrinsics.checkNotNull(isEncrypted);
		return mapper.invoke(id, epochDay, text, isDone, createdAt, webPreviewUrl, timeHours, timeMinutes, isEncrypted, cursor.getLong(9), cursor.getString(10));
	}

	private static final DbEntry createGetAllEntry(String id, long epochDay, String text, long isDone, long createdAt, String webPreviewUrl, Long timeHours, Long timeMinutes, long isEncrypted, Long updatedAt, String locationString) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(text, "text");
		return new DbEntry(id, epochDay, text, isDone, createdAt, webPreviewUrl, timeHours, timeMinutes, isEncrypted, updatedAt, locationString);
	}

	/**
	 * Same column reading and null checks again, used by getEncryptedMapped for the filtered rows.
	 */
	private static final Object mapGetEncryptedRow(Function11 mapper, SqlCursor cursor) {
		Intrinsics.checkNotNullParameter(mapper, "$mapper");
		Intrinsics.checkNotNullParameter(cursor, "cursor");
		String id = cursor.getString(0);
		Intrinsics.checkNotNull(id);
		Long epochDay = cursor.getLong(1);
		Intrinsics.checkNotNull(epochDay);
		String text = cursor.getString(2);
		Intrinsics.checkNotNull(text);
		Long isDone = cursor.getLong(3);
		Intrinsics.checkNotNull(isDone);
		Long createdAt = cursor.getLong(4);
		Intrinsics.checkNotNull(createdAt);
		String webPreviewUrl = cursor.getString(5);
		Long timeHours = cursor.getLong(6);
		Long timeMinutes = cursor.getLong(7);
		Long isEncrypted = cursor.getLong(8);
		Intrinsics.checkNotNull(isEncrypted);
		return mapper.invoke(id, epochDay, text, isDone, createdAt, webPreviewUrl, timeHours, timeMinutes, isEncrypted, cursor.getLong(9), cursor.getString(10));
	}

	private static final DbEntry createGetEncryptedEntry(String id, long epochDay, String text, long isDone, long createdAt, String webPreviewUrl, Long timeHours, Long timeMinutes, long isEncrypted, Long updatedAt, String locationString) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(text, "text");
		return new DbEntry(id, epochDay, text, isDone, createdAt, webPreviewUrl, timeHours, timeMinutes, isEncrypted, updatedAt, locationString);
	}

	/**
	 * Reads the single COUNT(*) column at index 0 and unboxes it; COUNT(*) yields 0 rather than
	 * null when no rows match, so the check does not fire on an empty table.
	 */
	private static final long mapEncryptedCount(SqlCursor cursor) {
		Intrinsics.checkNotNullParameter(cursor, "cursor");
		Long count = cursor.getLong(0);
		Intrinsics.checkNotNull(count);
		return count;
	}

	/**
	 * Binds all eleven values at indexes 0 to 10, in the column order of the INSERT statement.
	 * Nullable values such as webPreviewUrl, timeHours, timeMinutes, updatedAt and locationString
	 * are passed to the statement unchanged.
	 */
	private static final Unit bindInsertEntry(String id, long epochDay, String text, long isDone, long createdAt, String webPreviewUrl, Long timeHours, Long timeMinutes, long isEncrypted, Long updatedAt, String locationString, SqlPreparedStatement statement) {
		Intrinsics.checkNotNullParameter(id, "$id");
		Intrinsics.checkNotNullParameter(text, "$text");
		Intrinsics.checkNotNullParameter(statement, "$this$execute");
		statement.bindString(0, id);
		statement.bindLong(1, epochDay);
		statement.bindString(2, text);
		statement.bindLong(3, isDone);
		statement.bindLong(4, createdAt);
		statement.bindString(5, webPreviewUrl);
		statement.bindLong(6, timeHours);
		statement.bindLong(7, timeMinutes);
		statement.bindLong(8, isEncrypted);
		statement.bindLong(9, updatedAt);
		statement.bindString(10, locationString);
		return Unit.INSTANCE;
	}

	/**
	 * Names DbEntry as the table changed by insertEntry.
	 */
	private static final Unit insertEntryTables(Function1 emit) {
		Intrinsics.checkNotNullParameter(emit, "emit");
		emit.invoke("DbEntry");
		return Unit.INSTANCE;
	}

	/**
	 * Binds the single placeholder of the UPDATE; a null updatedAt is passed to bindLong
	 * unchanged.
	 */
	private static final Unit bindUpdateUpdatedAt(Long updatedAt, SqlPreparedStatement statement) {
		Intrinsics.checkNotNullParameter(statement, "$this$execute");
		statement.bindLong(0, updatedAt);
		return Unit.INSTANCE;
	}

	private static final Unit updateUpdatedAtTables(Function1 emit) {
		Intrinsics.checkNotNullParameter(emit, "emit");
		emit.invoke("DbEntry");
		return Unit.INSTANCE;
	}

	/**
	 * Forwards to bindInsertEntry with the same arguments in the same order.
	 */
	public static Unit bindInsert(String id, long epochDay, String text, long isDone, long createdAt, String webPreviewUrl, Long timeHours, Long timeMinutes, long isEncrypted, Long updatedAt, String locationString, SqlPreparedStatement statement) {
		return bindInsertEntry(id, epochDay, text, isDone, createdAt, webPreviewUrl, timeHours, timeMinutes, isEncrypted, updatedAt, locationString, statement);
	}

	// Lets the nested query reach the inherited driver.
	public static final SqlDriver getDriverOf(DbEntryQueries dbEntryQueries) {
		return dbEntryQueries.getDriver();
	}

	/**
	 * Maps rows straight to DbEntry. The lambda casts each Object argument, and the Long casts for
	 * epochDay, isDone, createdAt and isEncrypted unbox into the long parameters of
	 * createGetByIdEntry.
	 */
	public final Query getById(String id) {
		Intrinsics.checkNotNullParameter(id, "id");
		return createEntryQuery(id, (rowId, epochDay, text, isDone, createdAt, webPreviewUrl, timeHours, timeMinutes, isEncrypted, updatedAt, locationString) -> createGetByIdEntry((String) rowId, (Long) epochDay, (String) text, (Long) isDone, (Long) createdAt, (String) webPreviewUrl, (Long) timeHours, (Long) timeMinutes, (Long) isEncrypted, (Long) updatedAt, (String) locationString));
	}

	/**
	 * Accepts a caller's own eleven-argument mapper; the cursor lambda adapts it to the
	 * one-argument mapper that the Query expects.
	 */
	public final Query createEntryQuery(String id, Function11 mapper) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(mapper, "mapper");
		return new EntryQuery(id, cursor -> mapGetByIdRow(mapper, (SqlCursor) cursor));
	}

	public final Query getAll() {
		return getAllMapped((rowId, epochDay, text, isDone, createdAt, webPreviewUrl, timeHours, timeMinutes, isEncrypted, updatedAt, locationString) -> createGetAllEntry((String) rowId, (Long) epochDay, (String) text, (Long) isDone, (Long) createdAt, (String) webPreviewUrl, (Long) timeHours, (Long) timeMinutes, (Long) isEncrypted, (Long) updatedAt, (String) locationString));
	}

	/**
	 * The tables array makes this query listen to DbEntry. The SQL has no WHERE clause, so it
	 * returns every row, and an empty table yields no rows.
	 */
	public final Query getAllMapped(Function11 mapper) {
		Intrinsics.checkNotNullParameter(mapper, "mapper");
		return QueryKt.Query(494675624, new String[]{"DbEntry"}, getDriver(), "DbEntry.sq", "getAll", "SELECT DbEntry.id, DbEntry.epochDay, DbEntry.text, DbEntry.isDone, DbEntry.createdAt, DbEntry.webPreviewUrl, DbEntry.timeHours, DbEntry.timeMinutes, DbEntry.isEncrypted, DbEntry.updatedAt, DbEntry.locationString FROM DbEntry", cursor -> mapGetAllRow(mapper, (SqlCursor) cursor));
	}

	public final Query getEncrypted() {
		return getEncryptedMapped((rowId, epochDay, text, isDone, createdAt, webPreviewUrl, timeHours, timeMinutes, isEncrypted, updatedAt, locationString) -> createGetEncryptedEntry((String) rowId, (Long) epochDay, (String) text, (Long) isDone, (Long) createdAt, (String) webPreviewUrl, (Long) timeHours, (Long) timeMinutes, (Long) isEncrypted, (Long) updatedAt, (String) locationString));
	}

	public final Query getEncryptedMapped(Function11 mapper) {
		Intrinsics.checkNotNullParameter(mapper, "mapper");
		// Only rows whose isEncrypted column equals 1 match; any other value, such as 0 or 2, is
		// left out.
		return QueryKt.Query(41993611, new String[]{"DbEntry"}, getDriver(), "DbEntry.sq", "getEncrypted", "SELECT DbEntry.id, DbEntry.epochDay, DbEntry.text, DbEntry.isDone, DbEntry.createdAt, DbEntry.webPreviewUrl, DbEntry.timeHours, DbEntry.timeMinutes, DbEntry.isEncrypted, DbEntry.updatedAt, DbEntry.locationString FROM DbEntry WHERE isEncrypted = 1", cursor -> mapGetEncryptedRow(mapper, (SqlCursor) cursor));
	}

	public final Query getEncryptedCount() {
		// Always yields exactly one row, so the mapper runs once per execution.
		return QueryKt.Query(-1454876092, new String[]{"DbEntry"}, getDriver(), "DbEntry.sq", "getEncryptedCount", "SELECT COUNT(*) FROM DbEntry WHERE isEncrypted = 1", cursor -> mapEncryptedCount((SqlCursor) cursor));
	}

	public final void insertEntry(String id, long epochDay, String text, long isDone, long createdAt, String webPreviewUrl, Long timeHours, Long timeMinutes, long isEncrypted, Long updatedAt, String locationString) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(text, "text");
		// The SQL names the eleven columns in the same order as the binder's indexes 0 to 10, and
		// 11 is the parameter count. Notification comes after execute, so listeners rerun only
		// once the row is written; if execute throws, notifyQueries is never reached.
		getDriver().execute(560250614, "INSERT INTO DbEntry(id, epochDay, text, isDone, createdAt, webPreviewUrl, timeHours, timeMinutes, isEncrypted, updatedAt, locationString)\nVALUES (?,?,?,?,?,?,?,?,?,?,?)", 11, new InsertEntryBinder(id, epochDay, text, isDone, createdAt, webPreviewUrl, timeHours, timeMinutes, isEncrypted, updatedAt, locationString));
		notifyQueries(560250614, emit -> insertEntryTables((Function1) emit));
	}

	public final void updateUpdatedAt(Long updatedAt) {
		// There is no WHERE clause, so every row in DbEntry receives the same updatedAt; the count
		// of 1 matches the single placeholder.
		getDriver().execute(-1884133375, "UPDATE DbEntry SET updatedAt=?", 1, statement -> bindUpdateUpdatedAt(updatedAt, (SqlPreparedStatement) statement));
		notifyQueries(-1884133375, emit -> updateUpdatedAtTables((Function1) emit));
	}

	public final void deleteEntry(String id) {
		Intrinsics.checkNotNullParameter(id, "id");
		// Deleting an id that has no row changes nothing, yet listeners on DbEntry are still
		// notified.
		getDriver().execute(408584680, "DELETE FROM DbEntry WHERE id=?", 1, statement -> bindDeleteEntry(id, (SqlPreparedStatement) statement));
		notifyQueries(408584680, emit -> deleteEntryTables((Function1) emit));
	}
}
