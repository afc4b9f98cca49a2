/*
 * Lazily walks a sequence that starts with seed() and applies step to each element, ending at the
 * first null; each value is computed only when hasNext or next first needs it.
 */
package app.sequence

class GeneratorIterator(val seed: () -> Any?, val step: (Any) -> Any?) : Iterator<Any?> {
  // 1 = next computed, 0 = no next, -1 = unknown, -2 = seed not called yet
  var state = -2
  var current: Any? = null

  private fun computeNext() = run {
    val next = if (state == -2) seed() else step(current!!)
    current = next
    state = if (next != null) 1 else 0
  }

  override fun hasNext(): Boolean {
    if (state < 0) computeNext()
    return state == 1
  }

  override fun next(): Any? {
    if (state < 0) computeNext()
    if (state == 0) throw NoSuchElementException()
    val next = current
    // Marking the state unknown makes the following call run step on the value just returned,
    // instead of stepping eagerly here.
    state = -1
    return next
  }
}
