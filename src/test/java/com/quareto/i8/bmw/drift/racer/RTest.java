/*
 * Runs aapt on the manifest and resources to write target/R.txt, then checks that each public
 * field of R's nested classes, except styleable, appears there with the same value.
 */
package com.quareto.i8.bmw.drift.racer;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.List;
import org.junit.Test;

public class RTest {
	@Test
	public void aaptGivesRIds() throws Exception {
		Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
				"-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target", "--output-text-symbols", "target")
				.inheritIO().start();
		// A nonzero exit fails here, before any stale R.txt is read.
		assertEquals(0, aapt.waitFor());
		List<String> symbols = Files.readAllLines(Paths.get("target/R.txt"));
		for (Class<?> type : R.class.getClasses()) {
			if (type == R.styleable.class) continue;
			for (Field field : type.getFields()) {
				// Hex is zero-padded to eight digits, so 0x7f01 becomes "0x00007f01".
				String line = String.format("int %s %s 0x%08x", type.getSimpleName(), field.getName(), field.getInt(null));
				assertTrue(line, symbols.contains(line));
			}
		}
	}
}
