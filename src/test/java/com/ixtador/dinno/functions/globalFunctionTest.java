package com.ixtador.dinno.functions;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class globalFunctionTest {
    private globalFunction funct = new globalFunction();

    // The name and code maps that the country figures, the picker and the flags rest on.
    @Test
    public void namesAndCodes() {
        assertEquals("Myanmar", funct.getNamaUpdate("BURMA"));
        assertEquals("Democratic Republic of the Congo", funct.getNamaUpdate("congo (kinshasa)"));
        assertEquals("Palestine", funct.getNamaUpdate("West Bank and Gaza"));
        assertEquals("Indonesia", funct.getNamaUpdate("Indonesia"));

        // getIDNegara takes the renamed names, getIDNegara2 the names of the service
        assertEquals("MM", funct.getIDNegara("Myanmar", null));
        assertEquals("BU", funct.getIDNegara("Burma", "BU"));
        assertEquals("MM", funct.getIDNegara2("burma", "BU"));
        assertEquals("XX", funct.getIDNegara2("Myanmar", "XX"));
        assertEquals("PS", funct.getIDNegara2("west bank and gaza", null));
        assertEquals("ID", funct.getIDNegara2("Indonesia", "ID"));
    }
}
