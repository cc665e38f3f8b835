package com.kwai.network.ads

/**
 * A function that expressions can call by name. Each one is the factory of its own Ref.
 */
class BuiltinFunction(@JvmField val name: String) : RefFactory, Ref {
    override fun createRef(name: String): Ref? = if (name == this.name) this else null

    // After Literal.LITERAL_TYPE (5) and before FallbackRef.FACTORY.
    override fun getPriority(): Int = 10

    companion object {
        @JvmField val D = BuiltinFunction("abs")
        @JvmField val E = BuiltinFunction("min")
        @JvmField val F = BuiltinFunction("max")
        @JvmField val G = BuiltinFunction("floor")
        @JvmField val H = BuiltinFunction("ceil")
        @JvmField val I = BuiltinFunction("round")
        @JvmField val J = BuiltinFunction("pow")
        @JvmField val K = BuiltinFunction("sqrt")
        @JvmField val L = BuiltinFunction("len")
        @JvmField val M = BuiltinFunction("substr")
        @JvmField val N = BuiltinFunction("indexOf")
        @JvmField val O = BuiltinFunction("contains")
        @JvmField val P = BuiltinFunction("startsWith")
        @JvmField val Q = BuiltinFunction("endsWith")
        @JvmField val R = BuiltinFunction("toUpperCase")
        @JvmField val S = BuiltinFunction("toLowerCase")
        @JvmField val T = BuiltinFunction("trim")
        @JvmField val U = BuiltinFunction("replace")
        @JvmField val V = BuiltinFunction("split")
        @JvmField val W = BuiltinFunction("join")
        @JvmField val X = BuiltinFunction("format")
        @JvmField val Y = BuiltinFunction("toInt")
        @JvmField val Z = BuiltinFunction("toDouble")
        @JvmField val a0 = BuiltinFunction("toString")
        @JvmField val b0 = BuiltinFunction("isEmpty")
        @JvmField val c0 = BuiltinFunction("ifNull")
        @JvmField val d0 = BuiltinFunction("equals")
    }
}
