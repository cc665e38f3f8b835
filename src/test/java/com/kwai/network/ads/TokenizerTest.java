/*
 * Tests Tokenizer on whole expressions, on stepping back with reset, and on the text of its
 * errors. all reads tokens and joins their d() forms: operators by symbol, refs as @name,
 * built-ins as fn:name, literals as lit:name, and other values as class name and value. err runs
 * all and returns the IllegalArgumentException message, failing the test if no error comes.
 */
package com.kwai.network.ads;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TokenizerTest {
    static Tokenizer tok(String src, OpcodeRegistry reg) {
        return new Tokenizer(src, 0, src.length(), reg);
    }

    static String d(Object t) {
        if (t instanceof Operator) return ((Operator) t).symbol;
        if (t instanceof FallbackRef) return "@" + ((FallbackRef) t).name;
        if (t instanceof BuiltinFunction) return "fn:" + ((BuiltinFunction) t).name;
        if (t instanceof Literal) return "lit:" + ((Literal) t).name;
        return t.getClass().getSimpleName() + ":" + t;
    }

    static String all(String src, OpcodeRegistry reg) {
        Tokenizer t = tok(src, reg);
        List<String> out = new ArrayList<>();
        // nextToken returns null at the end of the input.
        for (Object o; (o = t.nextToken()) != null; ) out.add(d(o));
        return String.join(" ", out);
    }

    static String err(String src, OpcodeRegistry reg) {
        try {
            all(src, reg);
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
        throw new AssertionError("no error: " + src);
    }

    @Test
    public void tokenizesExpression() {
        assertEquals("@a.b >= Double:-1.5 && ! ( @flag == String:x\nA ) || @n != Integer:3",
                all("a.b >= -1.5 && !(flag == \"x\\n\\u0041\") || n != 3", OpcodeRegistry.DEFAULT));
    }

    /**
     * 3000000000 does not fit in an int, so it becomes the Double 3.0E9; true, false, null and nil
     * come back as literals.
     */
    @Test
    public void builtinsLiteralsAndMinus() {
        // '-' is a sign after '(' or at the start, an operator after ')', a ref or a number.
        assertEquals("Integer:-2 + fn:max ( Integer:-2 , @y ) - Integer:1 > @x - Double:3.0E9 - Integer:4"
                        + " ? lit:true : [ lit:false , lit:null , lit:nil ]",
                all("-2+max(-2,y)-1 > x-3000000000-4 ? true : [false, null, nil]", OpcodeRegistry.DEFAULT));
    }

    @Test
    public void resetGoesBackOnce() {
        // Trace: "a" is read, then MINUS; reset steps back one token.
        Tokenizer t = tok("a -1", OpcodeRegistry.DEFAULT);
        t.nextToken();
        assertSame(Operator.MINUS, t.nextToken());
        t.reset();
        // value is cleared, so the re-read '-' starts a number
        assertEquals(-1, t.nextToken());
        t.reset();
        assertEquals(-1, t.nextToken());
        // One reset after a read is allowed. A second in a row throws IllegalStateException, so
        // only one token can be stepped back.
        t.reset();
        try {
            t.reset();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void errorsCarrySourceContext() {
        OpcodeRegistry reg = OpcodeRegistry.DEFAULT;
        // Messages read "kind: source^rest", with ^ at the point of failure and the source scanned
        // back from there.
        assertEquals("string not closed: x == \"abc^", err("x == \"abc", reg));
        // the backward scan stops at ';'
        assertEquals("unicode error: c^\\q\"", err("a, \"b;c\\q\"", reg));
        assertEquals("unicode error: \"^\\u00G1\"", err("\"\\u00G1\"", reg));
        assertEquals("syntax error: a ^# b", err("a # b", reg));
        // An empty registry has no factories, so even a plain name fails as an unknown ref.
        assertEquals("unknown ref: zz: zz^", err("zz", new OpcodeRegistry()));
    }
}
