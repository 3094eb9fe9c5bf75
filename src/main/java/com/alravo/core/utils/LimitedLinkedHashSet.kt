/*
 * LinkedHashSet capped at maxSize that evicts its oldest entries, in insertion order, to make
 * room. The overridden mutators are synchronized on the set.
 */
package com.alravo.core.utils

class LimitedLinkedHashSet<T>(
    private val maxSize: Int,
) : LinkedHashSet<T>() {

    @Synchronized
    override fun add(element: T): Boolean {
        // Evicts before adding, even for an element already present. With maxSize 2 holding {a,
        // b}, adding b drops a and leaves {b}.
        while (size >= maxSize) { this.remove(this.iterator().next()) }
        return super.add(element)
    }

    @Synchronized
    override fun addAll(elements: Collection<T>): Boolean {
        var isAdded = false
        for (element in elements) {
            // Goes through add, so the cap and eviction apply per element.
            if (this.add(element)) isAdded = true
        }
        return isAdded
    }

    @Synchronized
    override fun clear() {
        super.clear()
    }

    @Synchronized
    override fun remove(element: T): Boolean {
        val removed = super.remove(element)
        while (size > maxSize) { this.remove(this.iterator().next()) }
        return removed
    }
}
