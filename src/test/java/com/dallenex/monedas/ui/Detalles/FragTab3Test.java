/*
 * Robolectric tests of the price tab of Detalles, which lists a coin's price book in a grid of up
 * to ten columns and the prices users posted, each list with a progress bar and an empty-state
 * panel. Each test first prepares data, either by opening the sync screen from the drawer or by
 * writing user prices online, and then calls precios. precios opens Detalles on the third page and
 * drains the main looper, so the lists have loaded before any row is read. Rows are compared as
 * text built by columnas and texto.
 */
package com.dallenex.monedas.ui.Detalles;

import static com.dallenex.monedas.BaseDatos2Test.filas;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallenex.monedas.MainNavigation;
import com.dallenex.monedas.POJOS.POJO_PRECIO_USUARIOS;
import com.dallenex.monedas.R;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragTab3Test {

    /**
     * Opens Detalles for coin idMoneda through FragTab1Test.abrir and moves the ViewPager to index
     * 2, the third tab. It then idles the main looper so that queued main-thread work, including
     * database listener callbacks and RecyclerView layout, has run before callers read child
     * views.
     */
    static Detalles precios(int idMoneda) {
        Detalles detalles = FragTab1Test.abrir(idMoneda);
        ((ViewPager) detalles.findViewById(R.id.vp_detalles)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return detalles;
    }

    /** The visible columns of a row of the price book, as "text|text|...". */
    static String columnas(View fila) {
        StringBuilder texto = new StringBuilder();
        // Columns are found by the resource names lly_precio_libro1 to lly_precio_libro10 in the
        // app package. Only VISIBLE columns count, so hidden grade columns add nothing to the
        // string.
        for (int i = 1; i <= 10; i++) {
            View columna = fila.findViewById(fila.getResources().getIdentifier("lly_precio_libro" + i, "id", "com.dallenex.monedas"));
            if (columna.getVisibility() == View.VISIBLE) {
                // The separator goes before every column except column 1, and each column's text
                // is its first child TextView. If column 1 were hidden, the string would start
                // with "|".
                texto.append(i == 1 ? "" : "|").append(((TextView) ((ViewGroup) columna).getChildAt(0)).getText());
            }
        }
        return texto.toString();
    }

    static String texto(View fila, int id) {
        return ((TextView) fila.findViewById(id)).getText().toString();
    }

    /** After the sync screen, the tab shows the coin's price book and the users' prices. */
    @Test
    public void muestraElLibroYLosPreciosDeUsuarios() {
        // Gives the first year row of coin 40 an OTRO1 price of 1234, which the users' list later
        // shows as "$ 1,234.00".
        filas("UPDATE TMonedasAno SET OTRO1 = 1234 WHERE ID = (SELECT MIN(ID) FROM TMonedasAno WHERE ID_MONEDA = 40)");
        // Starting MainNavigation opens the catalogue, which with sync on uploads the copies,
        // including the 1234 price. The drawer action then opens the sync screen, which uploads
        // the price book.
        MainNavigation actividad = Robolectric.buildActivity(MainNavigation.class).setup().get();
        ((NavigationView) actividad.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_sincronizar, 0);
        shadowOf(Looper.getMainLooper()).idle();

        Detalles detalles = precios(40);
        RecyclerView libro = detalles.findViewById(R.id.rv_precios_libro);
        // Two items: the heading row and the single year row of coin 40's book.
        assertEquals(2, libro.getAdapter().getItemCount());
        assertEquals("Año|Mint|G4|G8|F12|VF20|XF40", columnas(libro.getChildAt(0)));
        // All seven columns are visible for this coin; the year row lines up under the heading,
        // for example 1000 under G4.
        assertEquals("1650|900|1000|1200|1500|2200|3500", columnas(libro.getChildAt(1)));
        // Once the book has loaded, its progress bar is GONE.
        assertEquals(View.GONE, detalles.findViewById(R.id.pb_precios1).getVisibility());

        RecyclerView usuarios = detalles.findViewById(R.id.rv_precios_usuarios);
        assertEquals(2, usuarios.getAdapter().getItemCount());
        // Child 0 is the heading row and child 1 the first price.
        View encabezado = usuarios.getChildAt(0), fila = usuarios.getChildAt(1);
        assertEquals("Calidad Precio Año o Desc.", texto(encabezado, R.id.tv_precio_usuarios_calidad) + " "
                + texto(encabezado, R.id.tv_precio_usuarios_precio) + " " + texto(encabezado, R.id.tv_precio_usuarios_desc));
        assertEquals("UNC Sin Circular", texto(fila, R.id.tv_precio_usuarios_calidad));
        // The stored 1234 is shown with a currency sign, a thousands separator and two decimals.
        assertEquals("$ 1,234.00", texto(fila, R.id.tv_precio_usuarios_precio));
        assertEquals("Felipe IV", texto(fila, R.id.tv_precio_usuarios_desc));
        // When the users' list has rows, both its progress bar and its empty panel stay GONE.
        assertEquals(View.GONE, detalles.findViewById(R.id.pb_precios2).getVisibility());
        assertEquals(View.GONE, detalles.findViewById(R.id.lly_precios_usuarios_vacio).getVisibility());
    }

    /** Five grade columns after the last unpriced G4, G8 or F12 of the heading; empty panels. */
    @Test
    public void columnasDelLibroYPanelesVacios() {
        MainNavigation actividad = Robolectric.buildActivity(MainNavigation.class).setup().get();
        ((NavigationView) actividad.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_sincronizar, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // Coin 653's heading keeps seven visible columns: Año, one "—" slot, then F12 through
        // MS63.
        RecyclerView libro = precios(653).findViewById(R.id.rv_precios_libro);
        assertEquals("Año|—|F12|VF20|XF40|MS60|MS63", columnas(libro.getChildAt(0)));
        // The year row mirrors the heading, with "—" under the placeholder slot and the prices 2
        // to 30 under F12 to MS63.
        assertEquals("1970|—|2|4|8|15|30", columnas(libro.getChildAt(1)));
        libro = precios(900).findViewById(R.id.rv_precios_libro);
        // For coin 900, three "—" slots come before MS60, so there are still seven visible
        // columns.
        assertEquals("Año|—|—|—|MS60|MS63|MS65", columnas(libro.getChildAt(0)));

        Detalles sinPrecios = precios(120);
        assertEquals(View.VISIBLE, sinPrecios.findViewById(R.id.lly_precio_libre_vacio).getVisibility());
        assertEquals(View.VISIBLE, sinPrecios.findViewById(R.id.lly_precios_usuarios_vacio).getVisibility());
    }

    /** However often the sync screen opens, the tab lists each price-book row once. */
    @Test
    public void cadaFilaDelLibroUnaVez() {
        MainNavigation actividad = Robolectric.buildActivity(MainNavigation.class).setup().get();
        // The sync screen opens twice and each opening uploads the book again. Coin 300 must still
        // show three items, the heading and its two year rows, with no duplicates.
        for (int vez = 0; vez < 2; vez++) {
            ((NavigationView) actividad.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_sincronizar, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView libro = precios(300).findViewById(R.id.rv_precios_libro);
        assertEquals(3, libro.getAdapter().getItemCount());
    }

    /** A row hidden by its Otros2 leaves the rows that reuse its views shown while scrolling. */
    @Test
    public void unaFilaOcultaNoOcultaLasDemas() {
        // Thirty entries are pushed under Usuarios/40. Push keys sort in creation order, so entry
        // 0, the only one marked "oculta", comes first in the list.
        DatabaseReference usuarios = FirebaseDatabase.getInstance().getReference("Usuarios/40");
        for (int i = 0; i < 30; i++) {
            usuarios.push().setValue(new POJO_PRECIO_USUARIOS(40, 100 + i, "Felipe IV", "1", "Fila " + i, i == 0 ? "oculta" : ""));
        }
        RecyclerView rv = precios(40).findViewById(R.id.rv_precios_usuarios);
        // Child 1 is the first entry after the heading. Its price view is GONE because that entry
        // is hidden.
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.tv_precio_usuarios_precio).getVisibility());
        // Twenty scrolls of 40 pixels move the list far enough that the hidden row's views get
        // reused for later rows. Every row on screen must then show its price, which fails if the
        // adapter only ever sets GONE and never restores VISIBLE.
        for (int i = 0; i < 20; i++) {
            rv.scrollBy(0, 40);
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertEquals(View.VISIBLE, rv.getChildAt(i).findViewById(R.id.tv_precio_usuarios_precio).getVisibility());
        }
    }
}
