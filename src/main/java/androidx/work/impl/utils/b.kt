/*
 * Returns the stored next_job_scheduler_id when it lies in [b, c]. Otherwise it stores b + 1 and
 * returns b, so with b 0 and c 50 a stored 51 gives 0.
 */
package androidx.work.impl.utils

import androidx.work.impl.model.Preference
import java.util.concurrent.Callable

class b(idGenerator: IdGenerator, maximum: Int) : Callable<Int> {
    @JvmField
    val a: IdGenerator = idGenerator

    @JvmField
    val b: Int = 0

    @JvmField
    val c: Int = maximum

    override fun call(): Int {
        val min = b
        val low: Int = androidx.work.impl.utils.a(a.a, "next_job_scheduler_id")
        var `val` = low
        if (!(min <= low && low <= c)) {
            a.a.u().a(Preference("next_job_scheduler_id", (min + 1).toLong()))
            `val` = min
        }
        return `val`
    }
}
