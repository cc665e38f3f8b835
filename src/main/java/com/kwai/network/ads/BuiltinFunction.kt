/*
 * Lists the functions an expression may call. Each one is a singleton acting as both a RefFactory
 * and the Ref it returns. Each instance answers only for its own name and returns itself, so every
 * resolution of "abs" yields the same ABS object, with no new Ref created per use.
 */
package com.kwai.network.ads

/**
 * A function that expressions can call by name. Each one is the factory of its own Ref.
 */
class BuiltinFunction(@JvmField val name: String) : RefFactory, Ref {
    /**
     * Matching is exact and case-sensitive: "abs" resolves to ABS, while "Abs" gets null from this
     * factory.
     */
    override fun createRef(name: String): Ref? = if (name == this.name) this else null

    // After Literal.LITERAL_TYPE (5) and before FallbackRef.FACTORY.
    override fun getPriority(): Int = 10

    companion object {
        @JvmField val ABS = BuiltinFunction("abs")
        @JvmField val MIN = BuiltinFunction("min")
        @JvmField val MAX = BuiltinFunction("max")
        @JvmField val FLOOR = BuiltinFunction("floor")
        @JvmField val CEIL = BuiltinFunction("ceil")
        @JvmField val ROUND = BuiltinFunction("round")
        @JvmField val POW = BuiltinFunction("pow")
        @JvmField val SQRT = BuiltinFunction("sqrt")
        @JvmField val LEN = BuiltinFunction("len")
        @JvmField val SUBSTR = BuiltinFunction("substr")
        @JvmField val INDEX_OF = BuiltinFunction("indexOf")
        @JvmField val CONTAINS = BuiltinFunction("contains")
        @JvmField val STARTS_WITH = BuiltinFunction("startsWith")
        @JvmField val ENDS_WITH = BuiltinFunction("endsWith")
        @JvmField val TO_UPPER_CASE = BuiltinFunction("toUpperCase")
        @JvmField val TO_LOWER_CASE = BuiltinFunction("toLowerCase")
        @JvmField val TRIM = BuiltinFunction("trim")
        @JvmField val REPLACE = BuiltinFunction("replace")
        @JvmField val SPLIT = BuiltinFunction("split")
        @JvmField val JOIN = BuiltinFunction("join")
        @JvmField val FORMAT = BuiltinFunction("format")
        @JvmField val TO_INT = BuiltinFunction("toInt")
        @JvmField val TO_DOUBLE = BuiltinFunction("toDouble")
        @JvmField val TO_STRING = BuiltinFunction("toString")
        @JvmField val IS_EMPTY = BuiltinFunction("isEmpty")
        @JvmField val IF_NULL = BuiltinFunction("ifNull")
        @JvmField val EQUALS = BuiltinFunction("equals")
    }
}
