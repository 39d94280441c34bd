/*
 * Runs SQL against the DbEntryNotification table through the driver passed to the constructor: a
 * lookup by entryId, a full listing, an insert and two deletes. Reads come back as W1.c_2 query
 * objects that carry a row mapper. The plain variants map each row to a DbEntryNotification, and
 * the Mapped variants take any two-argument mapper over the entryId and workId columns. Each write
 * passes its SQL and a parameter binder to the driver, then calls i with the same numeric
 * identifier and a callback that emits "DbEntryNotification". That is the same table name the
 * lookup query hands to the driver with its listener.
 */
package app.database;

import Q5.J_2;

import W1.h_2;

import Z1.c_2;
import Z1.d_2;
import Z1.e_2;

import d6.p_2;

import e6.s_2;

public final class DbEntryNotificationQueries extends h_2 {
    public DbEntryNotificationQueries(d_2 driver) {
        super(driver);
        s_2.g(driver, "driver");
    }

    // Gives the inner query class access to the driver.
    public static final d_2 getDriver(DbEntryNotificationQueries queries) {
        return queries.h();
    }

    /**
     * Query object for the lookup by entryId. It keeps the id so that each call to a runs the SQL
     * with the same value.
     */
    private final class DbEntryNotificationQuery extends W1.c_2 {
        private final String entryId;

        public DbEntryNotificationQuery(String entryId, d6.l_2 mapper) {
            super(mapper);
            s_2.g(entryId, "entryId");
            s_2.g(mapper, "mapper");
            this.entryId = entryId;
        }

        private static final J_2 bindEntryId$lambda$0(DbEntryNotificationQuery dbEntryNotificationQuery, e_2 statement) {
            s_2.g(dbEntryNotificationQuery, "this$0");
            s_2.g(statement, "$this$executeQuery");
            // Index 0 receives the stored entryId, matching the single ? in the WHERE clause.
            statement.h(0, dbEntryNotificationQuery.entryId);
            return J_2.a;
        }

        @Override
        public Z1.b_2 a(d6.l_2 mapper) {
            s_2.g(mapper, "mapper");
            // The 1 matches the number of ? placeholders in the SQL, as the counts do in the other
            // driver calls in this class.
            return DbEntryNotificationQueries.getDriver(DbEntryNotificationQueries.this).C0(-745618610, 
            					"SELECT DbEntryNotification.entryId, DbEntryNotification.workId FROM DbEntryNotification WHERE entryId=?", 
            					mapper, 1, statement -> {
            							return bindEntryId$lambda$0(this, (e_2)statement);
            						});
        }

        @Override
        public void f(W1.c_2.a_2 listener) {
            s_2.g(listener, "listener");
            // f and g both name only the DbEntryNotification table, the same string the write
            // callbacks emit.
            DbEntryNotificationQueries.getDriver(DbEntryNotificationQueries.this).N0(new String[]{"DbEntryNotification"}, listener);
        }

        @Override
        public void g(W1.c_2.a_2 listener) {
            s_2.g(listener, "listener");
            DbEntryNotificationQueries.getDriver(DbEntryNotificationQueries.this).B(new String[]{"DbEntryNotification"}, listener);
        }

        public String toString() {
            return "DbEntryNotification.sq:get";
        }
    }

    /**
     * Column 0 is entryId and column 1 is workId, the order of the SELECT list. Only the first
     * value goes through s_2.d; workId is passed on without that step.
     */
    private static final Object getByEntryId$lambda$0(p_2 mapper, c_2 cursor) {
        s_2.g(mapper, "$mapper");
        s_2.g(cursor, "cursor");
        String string = cursor.getString(0);
        s_2.d(string);
        return mapper.invoke(string, cursor.getString(1));
    }

    private static final DbEntryNotification getByEntryId$lambda$1(String entryId, String workId) {
        s_2.g(entryId, "entryId_");
        return new DbEntryNotification(entryId, workId);
    }

    private static final Object getAllMapped$lambda$2(p_2 mapper, c_2 cursor) {
        s_2.g(mapper, "$mapper");
        s_2.g(cursor, "cursor");
        String string = cursor.getString(0);
        s_2.d(string);
        return mapper.invoke(string, cursor.getString(1));
    }

    private static final DbEntryNotification getAll$lambda$3(String entryId, String workId) {
        s_2.g(entryId, "entryId");
        return new DbEntryNotification(entryId, workId);
    }

    private static final J_2 insert$lambda$4(String entryId, String workId, e_2 statement) {
        s_2.g(entryId, "$entryId");
        s_2.g(statement, "$this$execute");
        statement.h(0, entryId);
        statement.h(1, workId);
        return J_2.a;
    }

    private static final J_2 insert$lambda$5(d6.l_2 callback) {
        s_2.g(callback, "emit");
        callback.invoke("DbEntryNotification");
        return J_2.a;
    }

    private static final J_2 deleteByEntryId$lambda$6(String entryId, e_2 statement) {
        s_2.g(entryId, "$entryId");
        s_2.g(statement, "$this$execute");
        statement.h(0, entryId);
        return J_2.a;
    }

    private static final J_2 deleteByEntryId$lambda$7(d6.l_2 callback) {
        s_2.g(callback, "emit");
        callback.invoke("DbEntryNotification");
        return J_2.a;
    }

    private static final J_2 deleteAll$lambda$8(d6.l_2 callback) {
        s_2.g(callback, "emit");
        callback.invoke("DbEntryNotification");
        return J_2.a;
    }

    public final W1.c_2 getByEntryId(String entryId) {
        s_2.g(entryId, "entryId");
        // Supplies a default mapper that builds a DbEntryNotification from the two column values.
        return getByEntryIdMapped(entryId, (rowEntryId, rowWorkId) -> getByEntryId$lambda$1((String) rowEntryId, (String) rowWorkId));
    }

    public final W1.c_2 getByEntryIdMapped(String entryId, p_2 mapper) {
        s_2.g(entryId, "entryId");
        s_2.g(mapper, "mapper");
        // Wraps the caller's two-argument mapper in a cursor reader, so the query object only
        // deals with cursors.
        return new DbEntryNotificationQuery(entryId, r -> {
        			return getByEntryId$lambda$0(mapper, (c_2) r);
        							    });
    }

    public final W1.c_2 getAll() {
        return getAllMapped((rowEntryId, rowWorkId) -> getAll$lambda$3((String) rowEntryId, (String) rowWorkId));
    }

    public final W1.c_2 getAllMapped(p_2 mapper) {
        s_2.g(mapper, "mapper");
        // Unlike the lookup, this query is built by W1.d_2.a from the table name, the driver, the
        // file label "DbEntryNotification.sq", the name "getAll" and the SQL; it binds no
        // parameters.
        return W1.d_2.a(846910323, new String[]{"DbEntryNotification"}, h(), "DbEntryNotification.sq", "getAll", "SELECT DbEntryNotification.entryId, DbEntryNotification.workId FROM DbEntryNotification", cursor -> {
        																																				 return getAllMapped$lambda$2(mapper, (c_2) cursor);
        																																			  });
    }

    public final void insert(String entryId, String workId) {
        s_2.g(entryId, "entryId");
        // The 2 matches the two ? placeholders. The binder sets entryId at index 0 and workId at
        // index 1, the column order in the INSERT.
        h().U0(912485313, "INSERT INTO DbEntryNotification(entryId, workId)\nVALUES (?, ?)", 2, statement -> {
        																												 return insert$lambda$4(entryId, workId, (e_2)statement);
        																											  });
        // Runs after the statement with the same identifier, and its callback emits the table name
        // DbEntryNotification.
        i(912485313, callback -> {
        							return insert$lambda$5((d6.l_2) callback);
        						  });
    }

    public final void deleteByEntryId(String entryId) {
        s_2.g(entryId, "entryId");
        // Removes every row whose entryId matches; zero matches is not treated specially here.
        h().U0(760819379, "DELETE FROM DbEntryNotification WHERE entryId=?", 1, statement -> {
        																							  return deleteByEntryId$lambda$6(entryId, (e_2)statement);
        																						   });
        i(760819379, callback -> {
        							 return deleteByEntryId$lambda$7((d6.l_2) callback);
        							});
    }

    public final void deleteAll() {
        // Deletes every row. The parameter count is 0 and the binder is null because the SQL has
        // no placeholders.
        d_2.a_2.a(h(), 1027764718, "DELETE FROM DbEntryNotification", 0, null, 8, null);
        i(1027764718, callback -> deleteAll$lambda$8((d6.l_2) callback));
    }
}
