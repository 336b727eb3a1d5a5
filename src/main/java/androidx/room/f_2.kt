package androidx.room

/**
 * Pairs a statement with a kind tag so one class can stand in for several Runnables.
 */
class f_2(statement: QueryInterceptorStatement, kind: Int) : Runnable {
    @JvmField
    val a: Int = kind

    @JvmField
    val b: QueryInterceptorStatement = statement

    override fun run() {
        // Every kind does the same work on the statement.
        when (a) {
            0 -> b.c.a()
            1 -> b.c.a()
            2 -> b.c.a()
            3 -> b.c.a()
            else -> b.c.a()
        }
    }
}
