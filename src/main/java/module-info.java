/**
 * Open module that exports four packages and passes lombok and java.sql on transitively to modules
 * that read it.
 */
open module com.mellanix.baize.common {
    requires transitive lombok;
    requires transitive java.sql;

    requires org.slf4j;

    exports com.mellanix.baize.common.util;
    exports com.mellanix.baize.common.page;
    exports com.mellanix.baize.common.exception;
    exports com.mellanix.baize.common.anno;
}
