package com.kwai.network.ads;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class OpcodeRegistryTest {
    @Test
    public void addOpOnACopy() {
        OpcodeRegistry reg = new OpcodeRegistry(OpcodeRegistry.DEFAULT);
        Operator at = new Operator("@"), plus = new Operator("+"), pow = new Operator("**");
        reg.addOp(at);
        reg.addOp(plus);
        reg.addOp(pow);
        assertEquals("@a @ Integer:1 +", TokenizerTest.all("a@1+", reg));
        assertSame(plus, reg.opsByName.get("+"));
        assertSame(pow, reg.opsByName.get("**"));
        assertSame(Operator.h, reg.opsBySingleChar['*']);
        // the original's containers are unchanged
        assertNull(OpcodeRegistry.DEFAULT.opsBySingleChar['@']);
        assertSame(Operator.f, OpcodeRegistry.DEFAULT.opsBySingleChar['+']);
        assertSame(Operator.f, OpcodeRegistry.DEFAULT.opsByName.get("+"));
        assertFalse(OpcodeRegistry.DEFAULT.opsByName.containsKey("**"));
    }

    @Test
    public void addFactoriesKeepsPriorityOrderWithoutDuplicates() {
        OpcodeRegistry reg = new OpcodeRegistry();
        reg.addFactories(FallbackRef.FACTORY, BuiltinFunction.E, Literal.LITERAL_TYPE, BuiltinFunction.D);
        reg.addFactories(Literal.LITERAL_TYPE, BuiltinFunction.E);
        assertEquals(Arrays.asList(Literal.LITERAL_TYPE, BuiltinFunction.E, BuiltinFunction.D, FallbackRef.FACTORY),
                reg.factories);
        assertSame(Literal.NIL, reg.findRef("nil"));
        assertSame(BuiltinFunction.D, reg.findRef(BuiltinFunction.D.name));
        assertEquals("x", ((FallbackRef) reg.findRef("x")).name);
    }
}
