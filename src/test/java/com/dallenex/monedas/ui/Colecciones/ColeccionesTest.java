/*
 * Exercises the My collection and albums screens opened from the launcher's drawer, and the album
 * and details activities they start. abrir selects a drawer entry and idles the main looper so the
 * new fragment is committed and laid out. Rows are changed beforehand through
 * BaseDatos2Test.filas, so a screen opened afterwards reads the changed values. Activities started
 * from a tap are not launched automatically: each test takes the recorded intent from the shadow
 * and builds the next activity from it.
 */
package com.dallenex.monedas.ui.Colecciones;

import static com.dallenex.monedas.BaseDatos2Test.filas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallenex.monedas.MainNavigation;
import com.dallenex.monedas.POJOS.POJO_Moneda;
import com.dallenex.monedas.R;
import com.dallenex.monedas.ui.Detalles.Detalles;
import com.dallenex.monedas.ui.MiColeccion.MiColeccion;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColeccionesTest {

    MainNavigation actividad = Robolectric.buildActivity(MainNavigation.class).setup().get();

    void abrir(int entrada) {
        ((NavigationView) actividad.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entrada, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    /** My collection: owned coins by collection then country, and the priced copies' count and value. */
    @Test
    public void miColeccionListaLasPropiasYSusTotales() {
        // OTRO1 holds each copy's price. Coin 40 has two copies, so pricing them at 5 and coin
        // 900's copy at 12 gives three priced copies worth 5 + 5 + 12 = 22, which the totals below
        // show.
        filas("UPDATE TMonedasAno SET OTRO1 = 5 WHERE ID_MONEDA = 40");
        filas("UPDATE TMonedasAno SET OTRO1 = 12 WHERE ID_MONEDA = 900");
        abrir(R.id.nav_mi_coleccion);
        List<Integer> ids = new ArrayList<>();
        for (POJO_Moneda moneda : ((MiColeccion) actividad.getSupportFragmentManager().findFragmentById(R.id.contenedor)).lista_moneda) {
            ids.add(moneda.getId());
        }
        // Grouping decides the order, not the id: 300 comes before 3, and 653 comes after 1100.
        assertEquals("[300, 3, 40, 1058, 1100, 900, 653]", ids.toString());
        // Copies still priced 0 are not counted: the count is 3, not the 8 copy rows.
        assertEquals("3", texto(actividad.getWindow().getDecorView(), R.id.tv_main_cantidad));
        assertEquals("22", texto(actividad.getWindow().getDecorView(), R.id.tv_main_valor));
    }

    /** Albums list with owned / description; an album shows its coins, owned first; a coin opens. */
    @Test
    public void losAlbumesMuestranSusMonedas() {
        abrir(R.id.nav_colecciones);
        RecyclerView lista = actividad.findViewById(R.id.rv_lista_colecciones);
        // One row for each of the five albums in TMonedasColecciones.
        assertEquals(5, lista.getAdapter().getItemCount());
        // The second row is album 2: its description "22 Monedas" appears after "/ de", and its
        // owned count is 1.
        View segunda = lista.getChildAt(1);
        assertEquals("20 Pesos Serie Bimetalica", texto(segunda, R.id.cv_grid_lista_colecciones_nombre));
        assertEquals("1", texto(segunda, R.id.tv_cv_lista_colecciones_cantidad));
        assertEquals("/ de 22 Monedas", texto(segunda, R.id.cv_grid_lista_colecciones_desc));

        // The tap only records a started intent; Album is then built from that intent by hand.
        segunda.findViewById(R.id.cv_colecciones_moneda).performClick();
        Intent intento = shadowOf(actividad).getNextStartedActivity();
        Album album = Robolectric.buildActivity(Album.class, intento).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Album 2 holds 11 coins; its one owned coin, 1100, is listed first with count 1.
        assertEquals(11, album.lista_moneda.size());
        assertEquals(1100, album.lista_moneda.get(0).getId());
        assertEquals(1, album.lista_moneda.get(0).getCantidad());

        RecyclerView monedas = album.findViewById(R.id.rv_detalle_colecciones_rv);
        monedas.getChildAt(0).findViewById(R.id.cv_grid_moneda).performClick();
        Intent detalle = shadowOf(album).getNextStartedActivity();
        assertEquals(Detalles.class.getName(), detalle.getComponent().getClassName());
        // Detalles receives the coin through the id_moneda extra; if the extra were missing, the
        // default 0 would fail this check.
        assertEquals(1100, detalle.getIntExtra("id_moneda", 0));
    }

    /** In English, every coin of every album opens its details. */
    @Test
    public void enInglesCadaMonedaDeLosAlbumesAbre() {
        // commit writes synchronously, unlike apply, so the albums and details built below already
        // read English.
        actividad.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE).edit().putString("idioma", "EN").commit();
        abrir(R.id.nav_colecciones);
        RecyclerView lista = actividad.findViewById(R.id.rv_lista_colecciones);
        // getChildAt(i) assumes all five album rows are laid out at the same time on the default
        // screen.
        for (int i = 0; i < lista.getAdapter().getItemCount(); i++) {
            lista.getChildAt(i).findViewById(R.id.cv_colecciones_moneda).performClick();
            Album album = Robolectric.buildActivity(Album.class, shadowOf(actividad).getNextStartedActivity()).setup().get();
            RecyclerView monedas = album.findViewById(R.id.rv_detalle_colecciones_rv);
            for (int j = 0; j < monedas.getAdapter().getItemCount(); j++) {
                // Scrolling and idling first gives position j a bound view, because
                // findViewHolderForAdapterPosition returns null for a position that has none.
                monedas.scrollToPosition(j);
                shadowOf(Looper.getMainLooper()).idle();
                monedas.findViewHolderForAdapterPosition(j).itemView.findViewById(R.id.cv_grid_moneda).performClick();
                Detalles detalles = Robolectric.buildActivity(Detalles.class, shadowOf(album).getNextStartedActivity()).setup().get();
                // Each coin of each album is opened in turn, so a single coin whose English
                // details fail to load breaks the test here or when it throws.
                assertNotNull(detalles.getSupportActionBar().getTitle());
            }
        }
    }
}
