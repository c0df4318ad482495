/*
 * Checks the resource id constants by reflection. One test splits each id into a package byte, a
 * type byte and a 16-bit entry. It requires a distinct type number for each nested class and
 * dense, unique entries within each class. The other test walks every int[] table in R.styleable
 * and checks that each prefixed index constant selects the attribute its name claims.
 */
package com.zalsavel.tf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsHavePackageTypeAndUniqueEntries() throws Exception {
        Map<Integer, String> typeNumbers = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            Field[] fields = type.getDeclaredFields();
            // Bits 16 to 23 of the class's first field become the type number that every other
            // field must match; for example, 0x7f040001 gives 0x04.
            int typeNumber = (fields[0].getInt(null) >> 16) & 0xff;
            // put returns the class already stored under this type number, so a non-null result
            // means two classes collide.
            String other = typeNumbers.put(typeNumber, type.getSimpleName());
            assertNull(type.getSimpleName() + " shares its type number with " + other, other);
            Set<Integer> entries = new HashSet<>();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                assertEquals(name + " type", typeNumber, (id >> 16) & 0xff);
                int entry = id & 0xffff;
                // Keeping every entry below the field count and unique forces the entries to fill
                // 0 to n-1 with no gaps.
                assertTrue(name + " entry " + entry + " is not below " + fields.length, entry < fields.length);
                assertTrue(name + " entry " + entry + " is used twice", entries.add(entry));
            }
        }
        assertEquals(13, typeNumbers.size());
    }

    @Test
    public void styleableIndexesPickTheirAttributes() throws Exception {
        int tables = 0;
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() != int[].class) {
                continue;
            }
            tables++;
            String table = field.getName();
            int[] attrs = (int[]) field.get(null);
            // Strictly ascending order also rules out a repeated attribute id within one table.
            for (int i = 1; i < attrs.length; i++) {
                assertTrue(table + " is not ascending at " + i, attrs[i - 1] < attrs[i]);
            }
            int indexes = 0;
            for (Field index : R.styleable.class.getDeclaredFields()) {
                if (index.getType() != int.class || !index.getName().startsWith(table + "_")) {
                    continue;
                }
                String attr = index.getName().substring(table.length() + 1);
                int picked = attrs[index.getInt(null)];
                if (attr.startsWith("android_")) {
                    // A framework attribute id only needs to lie below the app package range that
                    // starts at 0x7f000000.
                    assertTrue(index.getName(), picked < 0x7f000000);
                } else {
                    assertEquals(index.getName(), R.attr.class.getField(attr).getInt(null), picked);
                }
                indexes++;
            }
            assertEquals(table + " has one index per attribute", attrs.length, indexes);
        }
        assertEquals(4, tables);
    }
}
