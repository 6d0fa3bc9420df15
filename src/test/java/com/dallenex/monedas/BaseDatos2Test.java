/*
 * Checks the database the app prepares on first start. Also provides filas, which the other test
 * classes import to run SQL against the same database. filas opens BaseDatos2 on the Robolectric
 * application, reads every row into a pipe-joined string and closes the database, so each call
 * sees whatever the previous call or screen left behind.
 */
package com.dallenex.monedas;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseDatos2Test {

    /** Rows of a query as "a|b|c" strings. */
    public static String filas(String sql) {
        SQLiteDatabase db = new BaseDatos2(RuntimeEnvironment.getApplication()).getReadableDatabase();
        List<String> filas = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder fila = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Columns are joined with "|" and there is no separator before the first. A
                    // NULL column comes back as a null String, which StringBuilder appends as the
                    // text null, giving results such as "[0|0|null]".
                    fila.append(i == 0 ? "" : "|").append(c.getString(i));
                }
                filas.add(fila.toString());
            }
        }
        db.close();
        // List.toString wraps the rows in brackets separated by ", ". A query with no rows, such
        // as an UPDATE passed by other tests, gives "[]".
        return filas.toString();
    }

    /** The first start installs the shipped database and runs the steps 4 to 8 once. */
    @Test
    public void elPrimerArranqueActualizaLaBaseUnaVez() {
        // Building and setting up the launcher is the first start; the filas calls below open the
        // database it has already prepared.
        Robolectric.buildActivity(MainNavigation.class).setup();
        String copias = "[3|Carlos y Juana|0, 40|Felipe IV|0, 40|Felipe IV|0, 300|Balanza|0, 653|Morelos|0,"
                + " 900|Aguascalientes|0, 1058|Ignacio Allende|0, 1100|Octavio Paz|0]";
        String colecciones = "[1|37 Monedas|1, 2|22 Monedas|1, 3|32 Monedas|1, 4|32 Monedas|0, 5|28 Monedas|1]";
        String nuevas = "[1120|991|2, 1121|992|2, 1122|900_2|1, 1123|996|2, 1124|997|2, 1125|998|2, 1126|993|0,"
                + " 1127|994|0, 1128|995|0, 1129|999|2, 1130|1000|2, 1131|1001|2, 1132|1002|2]";
        // The same checks run twice. Each filas call reopens the database through BaseDatos2, so
        // the second pass shows that reopening applies no step again: coin 40 still has two
        // copies, not four.
        for (int vez = 0; vez < 2; vez++) {
            assertEquals(copias, filas("SELECT ID_MONEDA, ANO, OTRO1 FROM TMonedasAno ORDER BY ID"));
            // Every copy row has CALIDAD 3, so DISTINCT returns one value.
            assertEquals("[3]", filas("SELECT DISTINCT CALIDAD FROM TMonedasAno"));
            assertEquals(colecciones, filas("SELECT ID, DESCRIPCION, CANTIDAD FROM TMonedasColecciones ORDER BY ID"));
            assertEquals(nuevas, filas("SELECT ID, MK, ID_COLECCIONES FROM TMonedas WHERE ID > 1119 ORDER BY ID"));
            // Row 1119 is the last one before the new coins; it keeps MK 990 and collection 2.
            assertEquals("[990|2]", filas("SELECT MK, ID_COLECCIONES FROM TMonedas WHERE ID = 1119"));
        }
    }
}
