/*
 * Runs SQL against the DbGroup table, with columns id, name, createdAt and updatedAt, through the
 * driver passed to the constructor. queryById and getAllMapped return W1.c_2 query objects. Their
 * row readers pull the four columns in SELECT order and hand them to a caller-supplied
 * four-argument mapper. getById and getAll plug in a mapper that builds DbGroup. insert,
 * updateUpdatedAt and deleteById each send their SQL and a binder to the driver, then call i with
 * the same identifier and a callback that emits "DbGroup". That is the table name the single-row
 * query hands to the driver with its listener.
 */
package app.database;

import Q5.J_2;

import W1.h_2;

import Z1.c_2;
import Z1.d_2;
import Z1.e_2;

import d6.r_2;

import e6.s_2;

public final class DbGroupQueries extends h_2 {
    public DbGroupQueries(d_2 driver) {
        super(driver);
        s_2.g(driver, "driver");
    }

    // Gives the inner query class access to the driver.
    public static final d_2 getDriver(DbGroupQueries queries) {
        return queries.h();
    }

    /**
     * Holds the id for the single-row lookup, so each call to a binds the same value into the
     * WHERE clause.
     */
    private final class DbGroupQuery extends W1.c_2 {
        private final String id;

        public DbGroupQuery(String id, d6.l_2 mapper) {
            super(mapper);
            s_2.g(id, "id");
            s_2.g(mapper, "mapper");
            this.id = id;
        }

        private static final J_2 bindId$lambda$0(DbGroupQuery dbGroupQuery, e_2 statement) {
            s_2.g(dbGroupQuery, "this$0");
            s_2.g(statement, "$this$executeQuery");
            statement.h(0, dbGroupQuery.id);
            return J_2.a;
        }

        @Override
        public Z1.b_2 a(d6.l_2 mapper) {
            s_2.g(mapper, "mapper");
            // One placeholder, filled by bindId$lambda$0 at index 0.
            return DbGroupQueries.getDriver(DbGroupQueries.this).C0(133291404, 
            					"SELECT DbGroup.id, DbGroup.name, DbGroup.createdAt, DbGroup.updatedAt FROM DbGroup WHERE id=?", 
            					mapper, 1, statement -> {
            							return bindId$lambda$0(this, (e_2)statement);
            						});
        }

        @Override
        public void f(W1.c_2.a_2 listener) {
            s_2.g(listener, "listener");
            DbGroupQueries.getDriver(DbGroupQueries.this).N0(new String[]{"DbGroup"}, listener);
        }

        @Override
        public void g(W1.c_2.a_2 listener) {
            s_2.g(listener, "listener");
            DbGroupQueries.getDriver(DbGroupQueries.this).B(new String[]{"DbGroup"}, listener);
        }

        public String toString() {
            return "DbGroup.sq:get";
        }
    }

    /**
     * Reads id, name and createdAt from columns 0 to 2, each passed through s_2.d, and reads
     * column 3 (updatedAt) without that step. It then calls the mapper's l with all four values in
     * that order.
     */
    private static final Object queryById$lambda$0(r_2 mapper, c_2 cursor) {
        s_2.g(mapper, "$mapper");
        s_2.g(cursor, "cursor");
        String string = cursor.getString(0);
        s_2.d(string);
        String string2 = cursor.getString(1);
        s_2.d(string2);
        Long l = cursor.getLong(2);
        s_2.d(l);
        return mapper.l(string, string2, l, cursor.getLong(3));
    }

    private static final DbGroup getById$lambda$1(String id, String name, long createdAt, Long updatedAt) {
        s_2.g(id, "id_");
        s_2.g(name, "name");
        return new DbGroup(id, name, createdAt, updatedAt);
    }

    private static final Object getAllMapped$lambda$2(r_2 mapper, c_2 cursor) {
        s_2.g(mapper, "$mapper");
        s_2.g(cursor, "cursor");
        String string = cursor.getString(0);
        s_2.d(string);
        String string2 = cursor.getString(1);
        s_2.d(string2);
        Long l = cursor.getLong(2);
        s_2.d(l);
        return mapper.l(string, string2, l, cursor.getLong(3));
    }

    private static final DbGroup getAll$lambda$3(String id, String name, long createdAt, Long updatedAt) {
        s_2.g(id, "id");
        s_2.g(name, "name");
        return new DbGroup(id, name, createdAt, updatedAt);
    }

    /**
     * Strings go through h and the two time values through d. Indexes 0 to 3 follow the column
     * order in the INSERT.
     */
    private static final J_2 insert$lambda$4(String id, String name, long createdAt, Long updatedAt, e_2 statement) {
        s_2.g(id, "$id");
        s_2.g(name, "$name");
        s_2.g(statement, "$this$execute");
        statement.h(0, id);
        statement.h(1, name);
        statement.d(2, createdAt);
        statement.d(3, updatedAt);
        return J_2.a;
    }

    private static final J_2 insert$lambda$5(d6.l_2 callback) {
        s_2.g(callback, "emit");
        callback.invoke("DbGroup");
        return J_2.a;
    }

    /**
     * updatedAt is the only value bound, at index 0. No id is bound because the UPDATE has no
     * WHERE clause.
     */
    private static final J_2 updateUpdatedAt$lambda$6(Long updatedAt, e_2 statement) {
        s_2.g(statement, "$this$execute");
        statement.d(0, updatedAt);
        return J_2.a;
    }

    private static final J_2 updateUpdatedAt$lambda$7(d6.l_2 callback) {
        s_2.g(callback, "emit");
        callback.invoke("DbGroup");
        return J_2.a;
    }

    private static final J_2 deleteById$lambda$8(String id, e_2 statement) {
        s_2.g(id, "$id");
        s_2.g(statement, "$this$execute");
        statement.h(0, id);
        return J_2.a;
    }

    private static final J_2 deleteById$lambda$9(d6.l_2 callback) {
        s_2.g(callback, "emit");
        callback.invoke("DbGroup");
        return J_2.a;
    }

    public final W1.c_2 queryById(String id, r_2 mapper) {
        s_2.g(id, "id");
        s_2.g(mapper, "mapper");
        return new DbGroupQuery(id, r -> {
        			return queryById$lambda$0(mapper, (c_2) r);
        							    });
    }

    public final W1.c_2 getAll() {
        // createdAt is unboxed with longValue(), so a null in that position would throw
        // NullPointerException. updatedAt stays a boxed Long and may be null.
        return getAllMapped((rId, rName, rCreatedAt, rUpdatedAt) -> getAll$lambda$3((String) rId, (String) rName, ((Long) rCreatedAt).longValue(), (Long) rUpdatedAt));
    }

    public final W1.c_2 getAllMapped(r_2 mapper) {
        s_2.g(mapper, "mapper");
        // Built through W1.d_2.a with the table name, the driver, the file label "DbGroup.sq" and
        // the name "getAll"; it binds no parameters.
        return W1.d_2.a(-1960466315, new String[]{"DbGroup"}, h(), "DbGroup.sq", "getAll", "SELECT DbGroup.id, DbGroup.name, DbGroup.createdAt, DbGroup.updatedAt FROM DbGroup", cursor -> {
        																																			 return getAllMapped$lambda$2(mapper, (c_2) cursor);
        																																		  });
    }

    public final void insert(String id, String name, long createdAt, Long updatedAt) {
        s_2.g(id, "id");
        s_2.g(name, "name");
        // The 4 matches the four ? placeholders in the INSERT.
        h().U0(-1894891325, "INSERT INTO DbGroup(id, name, createdAt, updatedAt)\nVALUES (?, ?, ?, ?)", 4, statement -> {
        																											return insert$lambda$4(id, name, createdAt, updatedAt, (e_2)statement);
        																										 });
        i(-1894891325, callback -> {
        							return insert$lambda$5((d6.l_2) callback);
        						  });
    }

    public final void updateUpdatedAt(Long updatedAt) {
        // The statement has no WHERE clause, so it sets the same updatedAt on every DbGroup row.
        h().U0(-854679986, "UPDATE DbGroup SET updatedAt=?", 1, statement -> {
        																		return updateUpdatedAt$lambda$6(updatedAt, (e_2)statement);
        																	});
        // Reports the change with the same identifier as the UPDATE and emits "DbGroup".
        i(-854679986, callback -> {
        							return updateUpdatedAt$lambda$7((d6.l_2) callback);
        						  });
    }

    public final void deleteById(String id) {
        s_2.g(id, "id");
        // Deletes the row whose id matches; if none does, nothing is removed.
        h().U0(-2046557259, "DELETE FROM DbGroup WHERE id=?", 1, statement -> {
        																			return deleteById$lambda$8(id, (e_2)statement);
        																		 });
        i(-2046557259, callback -> {
        							return deleteById$lambda$9((d6.l_2) callback);
        						   });
    }

    public final W1.c_2 getById(String id) {
        s_2.g(id, "id");
        // Delegates to queryById with a mapper that unboxes createdAt and builds a DbGroup from
        // the four values.
        return queryById(id, (id1, name, createdAt, updatedAt) -> getById$lambda$1((String) id1, (String) name, ((Long) createdAt).longValue(), (Long) updatedAt));
    }
}
