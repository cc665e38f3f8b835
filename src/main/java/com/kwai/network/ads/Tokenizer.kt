/*
 * Splits the slice of an expression string from startOffset up to endOffset into tokens, one per
 * nextToken call. Each call scans chars from position and returns an Operator, an Int or Double, a
 * string literal, a symbol resolved through the OpcodeRegistry, or null at the end, and stores it
 * in value. The previous value decides whether a minus starts a negative number, so tokens must be
 * read in order. markPos records where the last token began so reset can push back exactly one
 * token, and toString renders the nearby text for error messages.
 */
package com.kwai.network.ads

class Tokenizer(
    src: String,
    @JvmField val startOffset: Int,
    @JvmField val endOffset: Int,
    tokenFactory: OpcodeRegistry
) {
    @JvmField val source: String = src
    @JvmField val factory: OpcodeRegistry = tokenFactory
    @JvmField val chars: CharArray = src.toCharArray()
    /**
     * Index of the next unread char, kept between startOffset and endOffset.
     */
    @JvmField var position: Int = startOffset
    /**
     * Start of the most recent token, or -1 once reset has consumed it.
     */
    @JvmField var markPos = -1
    /**
     * Last token returned; null before the first read and after reset, and read by the minus rule
     * in nextToken.
     */
    @JvmField var value: Any? = null

    /**
     * i is the index of a dot in the name, or -1 when there is none; only an undotted name is
     * tried against opsByName before falling back to findRef. Errors from findRef are rethrown
     * with the caret excerpt from toString appended.
     */
    fun resolveSymbol(builder: StringBuilder?, i: Int): Any? {
        val name = builder.toString()
        if (i == -1) {
            val op = factory.opsByName[name]
            if (op != null) {
                return op
            }
        }
        return try {
            factory.findRef(name)
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException("${e.message}: $this")
        }
    }

    /**
     * At most one builder is non-null at a time: the first significant char picks the token kind,
     * and later chars go to that builder until a terminator. A terminator that does not belong to
     * the token is left unread by returning before position advances.
     */
    fun nextToken(): Any? {
        markPos = position
        var numBuilder: StringBuilder? = null
        var strBuilder: StringBuilder? = null
        var symBuilder: StringBuilder? = null
        // Index of a dot inside the current number or symbol; it selects Double parsing for
        // numbers and the findRef-only path for symbols.
        var dotIndex = -1
        while (position < endOffset) {
            val c = chars[position]
            if (numBuilder == null && strBuilder == null && symBuilder == null) {
                when {
                    (c in '0'..'9') || c == '.' -> {
                        // A leading '.' is appended without setting dotIndex, so .5 fails the Int
                        // attempt and parses as Double 0.5.
                        numBuilder = StringBuilder()
                        numBuilder.append(c)
                    }

                    // whitespace between tokens is skipped
                    c == ' ' || c == '\t' || c == '\n' || c == '\r' -> {}
                    (c in 'a'..'z') || c == '_' || (c in 'A'..'Z') || c == '$' -> {
                        symBuilder = StringBuilder()
                        symBuilder.append(c)
                    }

                    c == '"' -> {
                        strBuilder = StringBuilder()
                    }

                    // a minus at the start or after an operator other than RIGHT_PAREN begins a number
                    (c == '-') && (value == null || (value is Operator && value !== Operator.RIGHT_PAREN)) -> {
                        // Example: in x == -1 the previous value is Operator.EQUAL, so -1 is
                        // returned as Int -1; after the Int 5 in 5 - 1 the minus goes to the
                        // single-char table instead.
                        numBuilder = StringBuilder()
                        numBuilder.append(c)
                    }

                    else -> {
                        val next = if (position + 1 < endOffset) chars[position + 1] else '\u0000'
                        // A char before '=' other than the four listed, such as '+', drops out of
                        // this when to the single-char lookup, leaving the '=' for the next call.
                        if (next == '=') {
                            when (c) {
                                '!' -> {
                                    position += 2
                                    value = Operator.NOT_EQUAL
                                    return value
                                }

                                '<' -> {
                                    position += 2
                                    value = Operator.LESS_EQUAL
                                    return value
                                }

                                '=' -> {
                                    position += 2
                                    value = Operator.EQUAL
                                    return value
                                }

                                '>' -> {
                                    position += 2
                                    value = Operator.GREATER_EQUAL
                                    return value
                                }
                            }
                        } else {
                            when {
                                c == '&' && next == '&' -> {
                                    position += 2
                                    value = Operator.AND
                                    return value
                                }

                                c == '|' && next == '|' -> {
                                    position += 2
                                    value = Operator.OR
                                    return value
                                }
                            }
                        }
                        // The table is indexed by char code, and the size check turns chars beyond
                        // it into syntax errors rather than index errors.
                        if (c.code < factory.opsBySingleChar.size) {
                            val op = factory.opsBySingleChar[c.code]
                            if (op != null) {
                                position++
                                value = op
                                return value
                            }
                        }
                        throw IllegalArgumentException("syntax error: $this")
                    }
                }
            } else if (numBuilder != null) {
                when (c) {
                    in '0'..'9' -> {}
                    '.' -> dotIndex = numBuilder.length
                    else -> {
                        val str = numBuilder.toString()
                        // Without a dot the text is tried as Int first and widened to Double on
                        // overflow: 12 gives Int 12, 3000000000 gives 3.0E9.
                        value = if (dotIndex != -1) str.toDouble() else try {
                            str.toInt()
                        } catch (e: NumberFormatException) {
                            str.toDouble()
                        }
                        return value
                    }
                }
                numBuilder.append(c)
            } else if (strBuilder != null) {
                when (c) {
                    '\\' -> {
                        val next = if (position + 1 < endOffset) chars[position + 1] else '\u0000'
                        when (next) {
                            'n' -> strBuilder.append('\n')
                            'r' -> strBuilder.append('\r')
                            't' -> strBuilder.append('\t')
                            '"' -> strBuilder.append('"')
                            '\\' -> strBuilder.append('\\')
                            '\'' -> strBuilder.append('\'')
                            'b' -> strBuilder.append('\b')
                            'f' -> strBuilder.append('\u000c')
                            'u' -> {
                                if (position + 5 >= endOffset) throw IllegalArgumentException("unicode error: $this")
                                try {
                                    val hex = source.substring(position + 2, position + 6)
                                    strBuilder.append(hex.toInt(16).toChar())
                                } catch (e: NumberFormatException) {
                                    throw IllegalArgumentException("unicode error: $this")
                                }
                                // skip the four hex digits; the escape character is skipped below
                                position += 4
                            }

                            else -> throw IllegalArgumentException("unicode error: $this")
                        }
                        // Moves onto the escape letter; the loop's own increment then steps past
                        // it, so an escape consumes the backslash and the letter.
                        position++
                    }

                    '"' -> {
                        // The closing quote is consumed here because returning skips the loop's
                        // increment.
                        position++
                        value = strBuilder.toString()
                        return value
                    }

                    else -> strBuilder.append(c)
                }
            } else if (symBuilder != null && (((c in '0'..'9') || (c in 'a'..'z')) || c == '_' || ((c in 'A'..'Z') || c == '$'))) {
                symBuilder.append(c)
            } else {
                // A '.' inside a name is kept and recorded, so a.b resolves as one dotted symbol
                // through findRef; any other char that cannot continue a name ends the symbol and
                // is left unread.
                if (c != '.') {
                    value = resolveSymbol(symBuilder, dotIndex)
                    return value
                }
                dotIndex = symBuilder?.length ?: 0
                symBuilder?.append(c)
            }
            position++
        }
        // Input ended in mid-token: a number or symbol is finished as if a terminator followed,
        // while an open string is an error.
        if (numBuilder != null) {
            val str = numBuilder.toString()
            value = if (dotIndex != -1) str.toDouble() else try {
                str.toInt()
            } catch (e: NumberFormatException) {
                str.toDouble()
            }
            return value
        }
        if (strBuilder != null) {
            throw IllegalArgumentException("string not closed: $this")
        }
        if (symBuilder != null) {
            value = resolveSymbol(symBuilder, dotIndex)
            return value
        }
        // Null marks end of input, and clearing value puts the minus rule back in its
        // start-of-input state.
        value = null
        return value
    }

    fun reset() {
        // Only one step back is possible: markPos is cleared, so a second reset before another
        // nextToken throws IllegalStateException. Because value is cleared, a pushed-back '-' is
        // re-read as the start of a number.
        if (markPos == -1) throw IllegalStateException()
        position = markPos
        markPos = -1
        value = null
    }

    /**
     * Places a caret at position with at most 30 chars on each side, cut at ';', '{' or '}'.
     * Example: for x=1;y+# with position 6, the back scan stops after ';' at index 4 and the
     * forward scan reaches the end, giving y+^#.
     */
    override fun toString(): String {
        var endPos = position
        if (endPos > startOffset) endPos--
        val start = maxOf(endPos - 30, startOffset)
        var begin = endPos
        while (begin > start) {
            val c = chars[begin - 1]
            if (c == ';' || c == '{' || c == '}') break
            begin--
        }
        val end = minOf(endPos + 30, endOffset)
        while (endPos < end) {
            val c = chars[endPos]
            endPos++
            if (c == ';' || c == '{' || c == '}') break
        }
        val prefix = source.substring(begin, position)
        val suffix = source.substring(position, endPos)
        return "$prefix^$suffix".trim { it <= ' ' }
    }
}
