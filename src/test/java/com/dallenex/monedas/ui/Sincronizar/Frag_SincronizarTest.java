/*
 * Robolectric tests of the sync screen and of the automatic sync that runs when the catalogue
 * opens. Results are checked online through the same Firebase listeners the app uses, and locally
 * in the SQLite tables through filas. The preference "sincronizar" in MisPreferencias controls the
 * automatic upload of copies, and "no" turns it off. The price book goes under Libro with one
 * child per KM. Each copy goes under Usuarios/coin id/OTRO2, where OTRO2 holds the key it was
 * pushed with.
 */
package com.dallenex.monedas.ui.Sincronizar;

import static com.dallenex.monedas.BaseDatos2Test.filas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dallenex.monedas.MainNavigation;
import com.dallenex.monedas.POJOS.POJO_PRECIO_LIBRO;
import com.dallenex.monedas.POJOS.POJO_PRECIO_USUARIOS;
import com.dallenex.monedas.R;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Frag_SincronizarTest {

    /** The node at ruta of the online database, as the app's listeners get it. */
    public static DataSnapshot leer(String ruta) {
        // A one-element array lets the anonymous listener hand the snapshot back to the method.
        DataSnapshot[] dato = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(ruta).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                dato[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Firebase calls listeners on the main thread, so idling the looper runs the queued
        // onDataChange. If no callback has run, null is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return dato[0];
    }

    /** Usuarios as "coin id:key=price/quality/desc", in key order. */
    static String usuarios() {
        List<String> lista = new ArrayList<>();
        // The walk goes two levels down, first the coin id and then one child per copy key. For
        // example, "3=0/3/8 Reales Carlos y Juana/Carlos y Juana" is coin 3 with price 0, quality
        // 3, that name and description "Carlos y Juana".
        for (DataSnapshot moneda : leer("Usuarios").getChildren()) {
            for (DataSnapshot copia : moneda.getChildren()) {
                POJO_PRECIO_USUARIOS pu = copia.getValue(POJO_PRECIO_USUARIOS.class);
                lista.add(pu.getId() + "=" + pu.getPrecio() + "/" + pu.getCalidad() + "/" + pu.getNombre() + "/" + pu.getDesc());
            }
        }
        return lista.toString();
    }

    /**
     * Uses commit rather than apply, so the value is already stored when the next activity starts
     * and reads it.
     */
    static void sincronizar(String valor) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE)
                .edit().putString("sincronizar", valor).commit();
    }

    /**
     * The sync screen uploads the price book on open (an empty one empties it), and the copies on
     * the button, keeping keys.
     */
    @Test
    public void subeElLibroAlAbrirYLasCopiasConElBoton() {
        // With automatic sync off, Usuarios stays empty until the button is pressed.
        sincronizar("no");
        MainNavigation actividad = Robolectric.buildActivity(MainNavigation.class).setup().get();
        ((NavigationView) actividad.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_sincronizar, 0);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> libro = new ArrayList<>();
        for (DataSnapshot km : leer("Libro").getChildren()) {
            for (DataSnapshot fila : km.getChildren()) {
                POJO_PRECIO_LIBRO pl = fila.getValue(POJO_PRECIO_LIBRO.class);
                libro.add(pl.getKm() + " " + pl.getAno() + " " + pl.getG4());
            }
        }
        // There are six rows in four KM groups, and the keys sort as text, so "KM 408" comes
        // before "KM 44". Rows without a G4 price hold "—".
        assertEquals("[KM 408 1870 25, KM 408 1871 28, KM 44 1650 1000, KM 460 1970 —, KM 460 1971 —, KM 721 2003 —]", libro.toString());
        assertEquals("[]", usuarios());

        String esperado = "[3=0/3/8 Reales Carlos y Juana/Carlos y Juana, 40=0/3/8 Reales Felipe IV/Felipe IV,"
                + " 40=0/3/8 Reales Felipe IV/Felipe IV, 300=0/3/1 Peso Balanza/Balanza, 653=0/3/1 Peso Morelos/Morelos,"
                + " 900=0/3/100 Pesos Aguascalientes/Aguascalientes, 1058=0/3/5 Pesos Ignacio Allende/Ignacio Allende,"
                + " 1100=0/3/20 Pesos Octavio Paz/Octavio Paz]";
        // Pressing the button twice must leave the same eight entries, not sixteen, because the
        // second upload keeps the keys already saved.
        for (int vez = 0; vez < 2; vez++) {
            actividad.findViewById(R.id.btn_frag_sincronizar).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Elementos subidos: 8", ShadowToast.getTextOfLatestToast());
            assertEquals(esperado, usuarios());
        }
        // filas returns "[a, b, ...]". Stripping the brackets and splitting on ", " gives one
        // "coin/key" path per copy.
        for (String fila : filas("SELECT ID_MONEDA || '/' || OTRO2 FROM TMonedasAno").replaceAll("[\\[\\]]", "").split(", ")) {
            assertTrue(fila, leer("Usuarios/" + fila).exists());
        }

        // Once the local book is empty, reopening the screen must also remove Libro online.
        filas("DELETE FROM TPrecios_Libro");
        ((NavigationView) actividad.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_sincronizar, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(leer("Libro").exists());
    }

    /** Opening the catalogue syncs the copies when on (quality 0 as 3) and not when off; one notice. */
    @Test
    public void elCatalogoSincronizaSiEstaActivado() {
        // Coin 3's copies get quality 0, which must be uploaded as 3 and also rewritten as 3
        // locally.
        filas("UPDATE TMonedasAno SET CALIDAD = 0 WHERE ID_MONEDA = 3");
        filas("UPDATE TMonedasAno SET OTRO1 = 70 WHERE ID_MONEDA = 300");
        // This test leaves the preference unset, and setup alone uploads, so sync is on by
        // default.
        Robolectric.buildActivity(MainNavigation.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        String usuarios = usuarios();
        assertTrue(usuarios, usuarios.startsWith("[3=0/3/8 Reales Carlos y Juana/Carlos y Juana, 40=0/1/"));
        assertTrue(usuarios, usuarios.contains("300=70/1/"));
        // Eight copies are online, eight keys are saved in OTRO2, and no quality is left at 0.
        assertEquals(8, usuarios.split(", ").length);
        assertEquals("[8]", filas("SELECT COUNT(OTRO2) FROM TMonedasAno"));
        assertEquals("[3]", filas("SELECT DISTINCT CALIDAD FROM TMonedasAno"));
        // Exactly one dialog, the sync notice, is shown during this setup.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        sincronizar("no");
        filas("INSERT INTO TMonedasAno (ID_MONEDA, ANO, OTRO1, CALIDAD) VALUES (5, 'nueva', 40, 2)");
        Robolectric.buildActivity(MainNavigation.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // With sync off, the new copy of coin 5 keeps OTRO2 null, nothing appears under
        // Usuarios/5, and the dialog count stays at one.
        assertEquals("[null]", filas("SELECT OTRO2 FROM TMonedasAno WHERE ID_MONEDA = 5"));
        assertFalse(leer("Usuarios/5").exists());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    static void abrirMonedas(MainNavigation actividad) {
        ((NavigationView) actividad.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_monedas, 0);
        ShadowLooper principal = shadowOf(Looper.getMainLooper());
        // Runs main-looper tasks one at a time, capped at 1000, instead of calling idle(), and
        // then asserts the queue is empty. Sync work that kept posting new tasks therefore fails
        // here rather than looping forever.
        for (int tarea = 0; tarea < 1000 && !principal.isIdle(); tarea++) {
            principal.runOneTask();
        }
        assertTrue(principal.isIdle());
    }

    /** Each catalogue opening writes the copy's price once: an edited or synced price stays online. */
    @Test
    public void laSincronizacionAutomaticaTerminaConElPrecioNuevo() {
        MainNavigation actividad = Robolectric.buildActivity(MainNavigation.class).setup().get();
        abrirMonedas(actividad);
        filas("UPDATE TMonedasAno SET OTRO1 = 70 WHERE ID_MONEDA = 300");
        abrirMonedas(actividad);
        // Reopening the catalogue after OTRO1 becomes 70 uploads the new price for coin 300.
        assertTrue(usuarios(), usuarios().contains("300=70/3/"));

        filas("UPDATE TMonedasAno SET OTRO1 = 90 WHERE ID_MONEDA = 300");
        ((NavigationView) actividad.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_sincronizar, 0);
        shadowOf(Looper.getMainLooper()).idle();
        actividad.findViewById(R.id.btn_frag_sincronizar).performClick();
        // The price of 90 sent with the sync button must still read 90 after the catalogue syncs
        // again.
        abrirMonedas(actividad);
        assertTrue(usuarios(), usuarios().contains("300=90/3/"));
    }
}
