/*
 * Fold step comparing each context element with the collector's collectContext entry under the
 * same key, returning an updated match count.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import s4.l_2

class InvariantCheck(val collector: SafeCollector<*>) : Function2<Int, CoroutineContext.Element, Int> {

    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val initial = collector.collectContext[key] /* Capture the current context value */
        if (key === Job) {
            val initialJob = initial as Job? /* Must be a job */
            var job: Job? = element as Job
            // For a Job, follows each l_2's c[Job] entry from element; the walk must end at
            // initialJob, with null matching null, or it throws.
            var parentJobs = count
            while (true) {
                if (job == null) {
                    job = null
                    break
                }
                if (job === initialJob) break
                if (job is l_2) {
                    job = job.c[Job] as Job?
                } else break
            }
            if (job !== initialJob) error("Flow invariant is violated:\n" +
                "\t\tEmission from another coroutine is detected.\n" +
                "\t\tChild of $job, expected child of $initialJob.\n" +
                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
            // E.g. count 2 becomes 3 when collectContext has a Job; without one the count stays
            // unchanged.
            if (initialJob != null) {
                ++parentJobs
            }
            return parentJobs
        }
        // Other elements must be the identical instance; a mismatch returns Int.MIN_VALUE, and
        // later +1 steps keep it negative.
        if (element !== initial) return Int.MIN_VALUE

        return count + 1
    }
}
