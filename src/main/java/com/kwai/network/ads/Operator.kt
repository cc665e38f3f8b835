package com.kwai.network.ads

/**
 * Another name for Operator: the Tokenizer returns operators as Tokens.
 */
typealias Token = Operator

/**
 * An operator token. OpcodeRegistry stores it by symbol, and one-character symbols also by char code.
 */
class Operator(@JvmField val symbol: String) {
    companion object {
        @JvmField val f = Operator("+")
        @JvmField val g = Operator("-")
        @JvmField val h = Operator("*")
        @JvmField val i = Operator("/")
        @JvmField val j_4 = Operator("%")
        @JvmField val k = Operator("<")
        @JvmField val l = Operator(">")
        @JvmField val m = Operator("<=")
        @JvmField val n = Operator(">=")
        @JvmField val o_3 = Operator("==")
        @JvmField val p = Operator("!=")
        @JvmField val q = Operator("&&")
        @JvmField val r = Operator("||")
        @JvmField val s_3 = Operator("!")
        @JvmField val t = Operator("?")
        @JvmField val u = Operator(":")
        @JvmField val v = Operator("(")
        @JvmField val w = Operator(")")
        @JvmField val x = Operator("[")
        @JvmField val y = Operator("]")
        @JvmField val z = Operator(",")
        @JvmField val A = Operator("=")
        @JvmField val B = Operator(";")

        // The two-character operators that the Tokenizer matches itself, and the ')' after which
        // a '-' is an operator.
        @JvmField val LESS_EQUAL = m
        @JvmField val GREATER_EQUAL = n
        @JvmField val EQUAL = o_3
        @JvmField val NOT_EQUAL = p
        @JvmField val AND = q
        @JvmField val OR = r
        @JvmField val RIGHT_PAREN = w
    }
}
