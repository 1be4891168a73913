/*
 * Packages the app's resources with aapt, dumps the resulting resource table as text, then checks
 * that each R field's id and name appear together as one table entry.
 */
package com.CalbeVex.SplashyBouncing;

import static org.junit.Assert.*;

import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsPackedResource() throws Exception {
        var aapt = new ProcessBuilder("sh", "-c", "aapt p -f -M src/main/AndroidManifest.xml -S src/main/res"
                + " -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk"
                + " && aapt d resources target/app.apk").redirectErrorStream(true).start();
        var table = new String(aapt.getInputStream().readAllBytes());
        // The captured output doubles as the failure message, so aapt's errors show if packaging
        // or dumping fails.
        assertEquals(table, 0, aapt.waitFor());
        for (var type : R.class.getClasses())
            for (var field : type == R.styleable.class ? R.class.getFields() : type.getFields()) {
                // Style names keep dots in the table, so Theme_Light is searched as Theme.Light.
                var name = field.getName().replace('_', type == R.style.class ? '.' : '_');
                assertTrue(name, table.contains(String.format("0x%08x %s:%s/%s:",
                        field.getInt(null), R.class.getPackageName(), type.getSimpleName(), name)));
            }
    }
}
