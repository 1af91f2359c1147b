/*
 * Checks by reflection that every public static field of KeyLoader holds non-empty text and that
 * there are 102 of them. It then empties three fields, sets one to null, and checks that
 * loadAllKeys restores each one from its store getter.
 */
package com.peldetro.common.keys.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class KeyLoaderTest {

    @Test
    public void allValuesAreFilledAndEmptiedOnesAreLoadedAgain() throws Exception {
        int filled = 0;
        // getFields lists only public fields; instance fields are skipped so that only the static
        // key fields are counted.
        for (Field field : KeyLoader.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // A null field would fail here with a NullPointerException rather than an assertion
            // message naming the field.
            assertFalse(field.getName(), ((String) field.get(null)).isEmpty());
            filled++;
        }
        // 102 is ten store classes with ten getters each, plus SourceLambda's two.
        assertEquals(102, filled);

        KeyLoader.alphaValue1 = "";
        // Covers null as well as empty text; etaValue8 is the one store value that is not its own
        // name.
        KeyLoader.etaValue8 = null;
        KeyLoader.lambdaValue2 = "";
        assertTrue(KeyLoader.loadAllKeys());
        assertEquals("alphaValue1", KeyLoader.alphaValue1);
        assertEquals("UTF-8", KeyLoader.etaValue8);
        assertEquals("lambdaValue2", KeyLoader.lambdaValue2);
    }
}
