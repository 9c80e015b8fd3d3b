/*
 * Checks lookups of the typesafe enums by value and by label, that deserialization returns the
 * existing singleton, and that labels and descriptions are read from the message bundle.
 */
package com.hp.vse.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

/**
 * Typesafe enums with labels.
 */
public class VsEnumTest {

    @Test
    public void hyperThreadByValueAndByLabel() {
        assertSame(VsHyperThread_t.PARTIAL, VsHyperThread_t.getByValue(1));
        // Value 9 and label HALF match no constant and are expected to give ERROR rather than an
        // exception.
        assertSame(VsHyperThread_t.ERROR, VsHyperThread_t.getByValue(9));
        assertSame(VsHyperThread_t.FULL, VsHyperThread_t.getByLabel("FULL"));
        assertSame(VsHyperThread_t.ERROR, VsHyperThread_t.getByLabel("HALF"));
    }

    @Test
    public void deserializedHyperThreadIsTheSameSingleton() throws Exception {
        // assertSame rather than assertEquals: the deserialized copy must be the registered
        // instance itself.
        assertSame(VsHyperThread_t.FULL, SerialCopy.of(VsHyperThread_t.FULL));
        assertSame(VsHyperThread_t.NONE, SerialCopy.of(VsHyperThread_t.NONE));
    }

    @Test
    public void labelsComeFromTheMessageBundle() {
        assertEquals("On", ResourceBundle.getBundle(VsHyperThread_t.OUR_RESOURCE_BUNDLE_NAME)
            .getString(VsHyperThread_t.FULL.getMessageLabel()));
        assertEquals("Enabled", VsFeatureEnabled_t.ENABLED.getLocalizedLabel(Locale.ENGLISH));
        // A null locale still yields a description, and the expected text is English.
        assertEquals("The feature is currently disabled.",
            VsFeatureEnabled_t.DISABLED.getLocalizedDescription(null));
    }
}
