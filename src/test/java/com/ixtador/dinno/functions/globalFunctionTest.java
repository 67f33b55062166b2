/*
 * Tests globalFunction's country-name and code lookups and its date helpers as plain JUnit,
 * without the Robolectric runner. The renames, codes and whole-day intervals checked here are the
 * rules the picker, the flags, the temperature card and the history rely on.
 */
package com.ixtador.dinno.functions;

import com.ixtador.dinno.model.SuhuTubuh;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class globalFunctionTest {
    private globalFunction funct = new globalFunction();

    // The name and code maps that the country figures, the picker and the flags rest on.
    @Test
    public void namesAndCodes() {
        // The rename matches the service name 'BURMA' even in upper case.
        assertEquals("Myanmar", funct.getNamaUpdate("BURMA"));
        assertEquals("Democratic Republic of the Congo", funct.getNamaUpdate("congo (kinshasa)"));
        assertEquals("Palestine", funct.getNamaUpdate("West Bank and Gaza"));
        assertEquals("Indonesia", funct.getNamaUpdate("Indonesia"));

        // getIDNegara takes the renamed names, getIDNegara2 the names of the service
        assertEquals("MM", funct.getIDNegara("Myanmar", null));
        // Burma is not one of the renamed names, so getIDNegara falls back to the code it was
        // given, 'BU'.
        assertEquals("BU", funct.getIDNegara("Burma", "BU"));
        assertEquals("MM", funct.getIDNegara2("burma", "BU"));
        // getIDNegara2 knows the service names, not the renamed ones, so for Myanmar it returns
        // the passed code 'XX'.
        assertEquals("XX", funct.getIDNegara2("Myanmar", "XX"));
        assertEquals("PS", funct.getIDNegara2("west bank and gaza", null));
        assertEquals("ID", funct.getIDNegara2("Indonesia", "ID"));
    }

    // The date rules that the temperature card and the history rest on.
    @Test
    public void dates() {
        Date awal = new Date(0);
        // 36 hours apart counts as 1 day, so the interval is cut down to whole days. Putting the
        // later date first gives a negative count, -3.
        assertEquals(1, funct.getIntervalDate(awal, new Date(36 * 60 * 60 * 1000L)));
        assertEquals(-3, funct.getIntervalDate(new Date(3 * 24 * 60 * 60 * 1000L), awal));

        // An empty list means not checked today, and a row from yesterday alone also doesn't
        // count. A row with today's date string in upper case does count, so the comparison
        // ignores case.
        assertFalse(funct.getStatusCheckSuhu(new ArrayList<SuhuTubuh>()));
        List<SuhuTubuh> list = new ArrayList<>();
        list.add(new SuhuTubuh(null, funct.getStringDate(funct.getDateMinus(-1)), "36.5"));
        assertFalse(funct.getStatusCheckSuhu(list));
        list.add(new SuhuTubuh(null, funct.getCurrentDate().toUpperCase(), "36.5"));
        assertTrue(funct.getStatusCheckSuhu(list));

        // A negative argument to getDateMinus goes back that many days: -7 gives a date seven days
        // before now.
        long hari = funct.getIntervalDate(funct.getDateMinus(-7), new Date());
        assertEquals(7, hari);
    }
}
