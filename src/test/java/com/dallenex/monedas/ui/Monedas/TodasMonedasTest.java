/*
 * Robolectric tests of the coin catalogue TodasMonedas inside MainNavigation: the year-range
 * buttons, the coin cards, the search box and the return from Detalles. Each test gets its own
 * started activity from the controlador field and reads the listed coin ids from the fragment's
 * lista_moneda after idling the main looper. Tests that leave for Detalles pause and stop the
 * controller and later restart and resume it, so the catalogue goes through its resume path. The
 * static valorBuscar_OnResumume is cleared after each test because it outlives the activity.
 */
package com.dallenex.monedas.ui.Monedas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenex.monedas.MainNavigation;
import com.dallenex.monedas.POJOS.POJO_Moneda;
import com.dallenex.monedas.R;
import com.dallenex.monedas.ui.Detalles.Detalles;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TodasMonedasTest {

    /**
     * The six range buttons in screen order; index i is paired with the i-th expected list below.
     */
    static final int[] BOTONES = {R.id.btn_bus_1600, R.id.btn_bus_1700, R.id.btn_bus_1800,
            R.id.btn_bus_1900, R.id.btn_bus_2000, R.id.btn_bus_2001};

    /**
     * JUnit creates a new instance for every test method, so each test starts from a freshly
     * set-up activity.
     */
    ActivityController<MainNavigation> controlador = Robolectric.buildActivity(MainNavigation.class).setup();
    MainNavigation actividad = controlador.get();

    @After
    public void limpiar() {
        // The static search value stays alive across tests in the same process. Clearing it stops
        // one test's search from being restored when a later test resumes the catalogue.
        TodasMonedas.valorBuscar_OnResumume = null;
    }

    TodasMonedas catalogo() {
        // The catalogue fragment sits in R.id.contenedor, and the cast fails if another screen
        // occupies it.
        return (TodasMonedas) actividad.getSupportFragmentManager().findFragmentById(R.id.contenedor);
    }

    List<Integer> ids() {
        // Idles first so that a pending search or range change is applied before lista_moneda is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> ids = new ArrayList<>();
        for (POJO_Moneda moneda : catalogo().lista_moneda) {
            ids.add(moneda.getId());
        }
        return ids;
    }

    /**
     * Formats expected ids the way List.toString does: ids(3, 5) gives "[3, 5]", which is compared
     * with ids().toString().
     */
    String ids(int... esperados) {
        List<Integer> lista = new ArrayList<>();
        for (int id : esperados) {
            lista.add(id);
        }
        return lista.toString();
    }

    /** Each year button lists its range, bounds inclusive, and is the only one highlighted. */
    @Test
    public void cadaBotonListaSuRangoYSeResalta() {
        // Id 1100 is expected under both the 2000 and the 2001 buttons.
        String[] esperados = {ids(3, 5), ids(40), ids(120), ids(300), ids(653, 700, 1100),
                ids(900, 914, 1058, 1100, 1119, 1120, 1121, 1122, 1123, 1124, 1125, 1126, 1127, 1128, 1129, 1130, 1131, 1132)};
        int acento = ContextCompat.getColor(actividad, R.color.colorAccent);
        for (int i = 0; i < BOTONES.length; i++) {
            actividad.findViewById(BOTONES[i]).performClick();
            assertEquals(esperados[i], ids().toString());
            for (int j = 0; j < BOTONES.length; j++) {
                // After each click only the clicked button may have the accent text colour; every
                // other button must not.
                assertEquals(i == j, ((Button) actividad.findViewById(BOTONES[j])).getCurrentTextColor() == acento);
            }
        }
    }

    /** A card shows "NOMBRE - PAIS", the year and the material; the badge only when owned. */
    @Test
    public void laTarjetaMuestraNombreAnoMaterialYSoloLasPropias() {
        // With no click, the grid shows the first range, whose first two cards are coins 3 and 5.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = actividad.findViewById(R.id.rv_monedas);
        View propia = rv.getChildAt(0), ajena = rv.getChildAt(1);
        assertEquals("8 Reales - Carlos y Juana", ((TextView) propia.findViewById(R.id.cv_grid_moneda_mombre)).getText().toString());
        assertEquals("1542", ((TextView) propia.findViewById(R.id.cv_grid_moneda_ano)).getText().toString());
        assertEquals("Plata", ((TextView) propia.findViewById(R.id.cv_grid_moneda_material)).getText().toString());
        // The owned badge is VISIBLE on the first card and INVISIBLE, so it keeps its space, on
        // the second.
        assertEquals(View.VISIBLE, propia.findViewById(R.id.imv_cantidad).getVisibility());
        assertEquals(View.INVISIBLE, ajena.findViewById(R.id.imv_cantidad).getVisibility());
    }

    /** Search by name, country, year, MK and material; "coleccion"; no match; clearing the box. */
    @Test
    public void buscaPorCadaCampoYAlBorrarVuelveAlPrimerRango() {
        EditText buscar = actividad.findViewById(R.id.et_buscar);
        View botones = actividad.findViewById(R.id.lly_bus_año);
        View rv = actividad.findViewById(R.id.rv_monedas);
        // The words are, in order, a name, a country, a year, an MK number and a material,
        // followed by "coleccion".
        String[] palabras = {"4 Reales", "Morelos", "1772", "894", "cuproniquel", "coleccion"};
        String[] esperados = {ids(5), ids(653), ids(120), ids(1058), ids(653, 700), ids(3, 300, 653, 900, 1058, 1100)};
        for (int i = 0; i < palabras.length; i++) {
            buscar.setText(palabras[i]);
            // The word doubles as the assertion message, so a failure names the search that broke.
            // The range buttons stay GONE while any search is active.
            assertEquals(palabras[i], esperados[i], ids().toString());
            assertEquals(View.GONE, botones.getVisibility());
        }
        // A search with no match makes the grid INVISIBLE rather than GONE.
        buscar.setText("zzz");
        assertEquals(View.INVISIBLE, rv.getVisibility());
        // Clearing the box goes back to the first range, 3 and 5, and shows the buttons and the
        // grid again.
        buscar.setText("");
        assertEquals(ids(3, 5), ids().toString());
        assertEquals(View.VISIBLE, botones.getVisibility());
        assertEquals(View.VISIBLE, rv.getVisibility());
    }

    /** A card opens its coin's details; back returns to the same search. */
    @Test
    public void laTarjetaAbreSusDetallesYAtrasVuelveALaBusqueda() {
        ((EditText) actividad.findViewById(R.id.et_buscar)).setText("Reales");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = actividad.findViewById(R.id.rv_monedas);
        // With "Reales" typed, child 1 is the second match; the title checked below shows it is
        // the 4 Reales coin.
        rv.getChildAt(1).findViewById(R.id.cv_grid_moneda).performClick();
        // Robolectric records the intent instead of launching Detalles, so Detalles is built by
        // hand from that intent.
        Intent intento = shadowOf(actividad).getNextStartedActivity();
        assertEquals(Detalles.class.getName(), intento.getComponent().getClassName());
        controlador.pause().stop();

        Detalles detalles = Robolectric.buildActivity(Detalles.class, intento).setup().get();
        assertEquals("4 Reales Carlos y Juana", detalles.getSupportActionBar().getTitle().toString());
        detalles.onBackPressed();
        assertTrue(detalles.isFinishing());

        // Another list in the grid: resuming must bring back the search that Detalles was opened from.
        ((EditText) actividad.findViewById(R.id.et_buscar)).setText("Morelos");
        controlador.restart().resume();
        assertEquals(ids(3, 5, 40, 120), ids().toString());
    }

    /** Opens the card at posicion, goes back from the details and resumes the catalogue. */
    void verYVolver(int posicion) {
        // posicion must be a child that is laid out in the grid, and idling first makes sure
        // layout has happened.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) actividad.findViewById(R.id.rv_monedas)).getChildAt(posicion).findViewById(R.id.cv_grid_moneda).performClick();
        controlador.pause().stop();
        Robolectric.buildActivity(Detalles.class, shadowOf(actividad).getNextStartedActivity()).setup().get().onBackPressed();
        controlador.restart().resume();
    }

    /** Back shows the range on screen after a cleared search; a catalogue from the drawer starts afresh. */
    @Test
    public void atrasYElMenuNoRepitenUnaBusquedaAnterior() {
        EditText buscar = actividad.findViewById(R.id.et_buscar);
        // After the 1900 range, "Reales" is typed and then cleared, and clearing switches back to
        // the first range. So back shows 3 and 5, not the 1900 range and not the old search.
        actividad.findViewById(R.id.btn_bus_1900).performClick();
        buscar.setText("Reales");
        buscar.setText("");
        verYVolver(0);
        assertEquals(ids(3, 5), ids().toString());

        // A search still active when a card opens is restored by back. Switching to the collection
        // and reopening the catalogue from the drawer must nevertheless start again at the first
        // range.
        buscar.setText("Reales");
        verYVolver(0);
        NavigationView menu = actividad.findViewById(R.id.nav_view);
        menu.getMenu().performIdentifierAction(R.id.nav_mi_coleccion, 0);
        shadowOf(Looper.getMainLooper()).idle();
        menu.getMenu().performIdentifierAction(R.id.nav_monedas, 0);
        assertEquals(ids(3, 5), ids().toString());
    }
}
