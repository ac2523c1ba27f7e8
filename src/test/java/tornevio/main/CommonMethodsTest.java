/*
 * Checks isSet and isValidEmail under Robolectric: white space alone counts as unset, and an
 * address needs a dotted domain.
 */
package tornevio.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tornevio.email.CommonMethods;

@RunWith(RobolectricTestRunner.class)
public class CommonMethodsTest {

    @Test
    public void setMeansMoreThanWhiteSpaceAndAddressesMustMatchWhole() {
        assertFalse(CommonMethods.isSet(null));
        assertFalse(CommonMethods.isSet(""));
        assertFalse(CommonMethods.isSet(" \t\n"));
        assertTrue(CommonMethods.isSet(" a "));

        assertTrue(CommonMethods.isValidEmail("ann.lee+trick@mail.example.com"));
        assertFalse(CommonMethods.isValidEmail("ann@example"));
        assertFalse(CommonMethods.isValidEmail("ann example.com"));
        // matches() needs the whole string to be the address, so a leading word fails although an
        // address follows it.
        assertFalse(CommonMethods.isValidEmail("to ann@example.com"));
    }
}
