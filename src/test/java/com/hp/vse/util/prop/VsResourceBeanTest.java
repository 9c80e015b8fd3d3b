/*
 * Loads property bundles through VsResourceBean, by a name taken relative to the test's package or
 * by a file path, and checks formatting with arguments, defaults for absent keys, sharing of
 * bundle instances, locale fallback and lookup with a key extension; VsMessages is checked with a
 * fully qualified bundle name.
 */
package com.hp.vse.util.prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Locale;

import org.junit.Test;

/**
 * Resource bundles; testbundle*.properties are on the test classpath.
 */
public class VsResourceBeanTest {

    @Test
    public void bundleByNameRelativeToThePackage() {
        VsResourceBean bean = new VsResourceBean(Locale.FRENCH, "testbundle");
        assertEquals("Bonjour Ann", bean.get("greeting", new Object[] {"Ann"}));
        assertEquals("Title", bean.getString("title"));
        // The second argument comes back when the key is absent.
        assertEquals("none", bean.getString("missing", "none"));
        // Two beans for the same locale and name return the same bundle instance.
        assertSame(bean.getBundle(), new VsResourceBean(Locale.FRENCH, "testbundle").getBundle());
    }

    @Test
    public void otherLanguageFallsBackToTheBaseBundle() {
        Locale saved = Locale.getDefault();
        // ResourceBundle tries the default locale before the base bundle, so with French as
        // default the test shows German resolving to the base "Hello"; the finally block restores
        // the default for other tests.
        Locale.setDefault(Locale.FRENCH);
        try {
            VsResourceBean bean = new VsResourceBean(Locale.GERMAN, "testbundle");
            assertEquals("Hello Ann", bean.get("greeting", new Object[] {"Ann"}));
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void getStringExTriesTheExtensionFirst() {
        VsResourceBean bean = new VsResourceBean(Locale.ENGLISH, "testbundle");
        // The extension is appended to the key and tried first: "title.short" gives "T", greeting
        // has no such entry and returns its plain text unformatted, and a missing key gives an
        // empty string.
        bean.setStringEx(".short");
        assertEquals("T", bean.getStringEx("title"));
        assertEquals("Hello {0}", bean.getStringEx("greeting"));
        assertEquals("", bean.getStringEx("missing"));
    }

    @Test
    public void bundleByFilePath() throws Exception {
        // The second directory name contains a space, so a path with spaces must load too.
        for (String name : new String[] {"bundles", "other bundles"}) {
            File dir = new File("target/" + name);
            dir.mkdirs();
            Writer out = new FileWriter(new File(dir, "pathbundle.properties"));
            out.write("name=from " + name + "\n");
            out.close();
            VsResourceBean bean =
                new VsResourceBean(Locale.ENGLISH, new File(dir, "pathbundle").getAbsolutePath());
            assertEquals("from " + name, bean.getString("name"));
        }
    }

    @Test
    public void messagesByKeyWithArguments() {
        VsMessages messages = new VsMessages("com.hp.vse.util.prop.testbundle", Locale.ENGLISH);
        assertEquals("Hello Bob", messages.getMessage("greeting", "Bob"));
        // For an absent key the returned message still contains the key's name.
        assertTrue(messages.getMessage("missing").contains("missing"));
    }
}
