/*
 * A fixed set of operator tokens, each one a shared instance exposed to Java as a static field
 * through @JvmField.
 */
package com.kwai.network.ads

/**
 * An operator token. OpcodeRegistry stores it by symbol, and one-character symbols also by char code.
 */
class Operator(@JvmField val symbol: String) {
    companion object {
        /**
         * Operator has no equals of its own, so two Operators with the same symbol are different
         * objects. Code should compare these shared instances or their symbol strings.
         */
        @JvmField val PLUS = Operator("+")
        @JvmField val MINUS = Operator("-")
        @JvmField val MULTIPLY = Operator("*")
        @JvmField val DIVIDE = Operator("/")
        @JvmField val MODULO = Operator("%")
        @JvmField val LESS = Operator("<")
        @JvmField val GREATER = Operator(">")
        /**
         * Two-character symbols such as this one cannot have a single char code, so they can only
         * be stored by symbol.
         */
        @JvmField val LESS_EQUAL = Operator("<=")
        @JvmField val GREATER_EQUAL = Operator(">=")
        @JvmField val EQUAL = Operator("==")
        @JvmField val NOT_EQUAL = Operator("!=")
        @JvmField val AND = Operator("&&")
        @JvmField val OR = Operator("||")
        @JvmField val NOT = Operator("!")
        @JvmField val QUESTION = Operator("?")
        @JvmField val COLON = Operator(":")
        @JvmField val LEFT_PAREN = Operator("(")
        @JvmField val RIGHT_PAREN = Operator(")")
        @JvmField val LEFT_BRACKET = Operator("[")
        @JvmField val RIGHT_BRACKET = Operator("]")
        @JvmField val COMMA = Operator(",")
        @JvmField val ASSIGN = Operator("=")
        @JvmField val SEMICOLON = Operator(";")
    }
}
