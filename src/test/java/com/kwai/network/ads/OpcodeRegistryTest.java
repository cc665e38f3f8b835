/*
 * Tests copying an OpcodeRegistry and adding operators to the copy, and how it orders its
 * reference factories. Operators are kept both in a by-name map and in a table indexed by a single
 * char. The tokenizer reads from whichever registry it is given, so TokenizerTest.all shows the
 * effect of the adds.
 */
package com.kwai.network.ads;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class OpcodeRegistryTest {
    @Test
    public void addOpOnACopy() {
        // The copy must own new containers, since the asserts below find DEFAULT unchanged after
        // the adds.
        OpcodeRegistry reg = new OpcodeRegistry(OpcodeRegistry.DEFAULT);
        Operator at = new Operator("@"), plus = new Operator("+"), pow = new Operator("**");
        reg.addOp(at);
        reg.addOp(plus);
        reg.addOp(pow);
        // "a@1+" reads as ref a, the new @, Integer 1 and the added +. That + replaces PLUS in the
        // copy's by-name map, ** is found by name, and '*' still maps to MULTIPLY.
        assertEquals("@a @ Integer:1 +", TokenizerTest.all("a@1+", reg));
        assertSame(plus, reg.opsByName.get("+"));
        assertSame(pow, reg.opsByName.get("**"));
        assertSame(Operator.MULTIPLY, reg.opsBySingleChar['*']);
        // the original's containers are unchanged
        assertNull(OpcodeRegistry.DEFAULT.opsBySingleChar['@']);
        assertSame(Operator.PLUS, OpcodeRegistry.DEFAULT.opsBySingleChar['+']);
        assertSame(Operator.PLUS, OpcodeRegistry.DEFAULT.opsByName.get("+"));
        assertFalse(OpcodeRegistry.DEFAULT.opsByName.containsKey("**"));
    }

    @Test
    public void addFactoriesKeepsPriorityOrderWithoutDuplicates() {
        OpcodeRegistry reg = new OpcodeRegistry();
        reg.addFactories(FallbackRef.FACTORY, BuiltinFunction.MIN, Literal.LITERAL_TYPE, BuiltinFunction.ABS);
        reg.addFactories(Literal.LITERAL_TYPE, BuiltinFunction.MIN);
        // The list ends up in priority order, not in the order of adding, and adding LITERAL_TYPE
        // and MIN again keeps a single entry for each.
        assertEquals(Arrays.asList(Literal.LITERAL_TYPE, BuiltinFunction.MIN, BuiltinFunction.ABS, FallbackRef.FACTORY),
                reg.factories);
        // findRef asks the factories in that order. "nil" is taken by Literal and ABS's name by
        // BuiltinFunction; anything else falls through to FallbackRef, which keeps the name.
        assertSame(Literal.NIL, reg.findRef("nil"));
        assertSame(BuiltinFunction.ABS, reg.findRef(BuiltinFunction.ABS.name));
        assertEquals("x", ((FallbackRef) reg.findRef("x")).name);
    }
}
