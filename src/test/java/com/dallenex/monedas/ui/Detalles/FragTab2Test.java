/*
 * Exercises the second Detalles tab, which records a coin's copies in TMonedasAno and keeps three
 * counters in step: the coin's CANTIDAD in TMonedas and in TMonedasEN, and its album's CANTIDAD in
 * TMonedasColecciones. agregar fills the detail, price and quality inputs, taps add and idles the
 * main looper. cantidades reads the three counters for one coin; the LEFT JOIN keeps the row when
 * the coin has no album, and the third value is then null.
 */
package com.dallenex.monedas.ui.Detalles;

import static com.dallenex.monedas.BaseDatos2Test.filas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dallenex.monedas.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragTab2Test {

    static void agregar(Detalles detalles, String detalle, String precio, int calidad) {
        ((EditText) detalles.findViewById(R.id.et_detalle_moneda_captura_detalle)).setText(detalle);
        ((EditText) detalles.findViewById(R.id.et_detalle_moneda_captura_valor)).setText(precio);
        ((Spinner) detalles.findViewById(R.id.sp_detalle_moneda_captura_calidad)).setSelection(calidad);
        detalles.findViewById(R.id.btn_agregar_cantidad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String cantidades(int id) {
        return filas("SELECT m.CANTIDAD, e.CANTIDAD, c.CANTIDAD FROM TMonedas m JOIN TMonedasEN e ON e.ID = m.ID"
                + " LEFT JOIN TMonedasColecciones c ON c.ID = m.ID_COLECCIONES WHERE m.ID = " + id);
    }

    /**
     * Add a copy, edit it, delete it: the list and the three counts move with it. An empty value
     * saves nothing, and a second tap on delete removes no other copy.
     */
    @Test
    public void agregaModificaYEliminaUnaCopia() {
        Detalles detalles = FragTab1Test.abrir(1058);
        // Quality 1 is a spinner position and is stored as CALIDAD 1; the price goes to OTRO1 and
        // the detail to ANO.
        agregar(detalles, "2008 Mo", "150", 1);
        RecyclerView rv = detalles.findViewById(R.id.rv_detelle_moneda_anos);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Coin 1058 starts with one copy, so all three counters go from 1 to 2.
        assertEquals("[2|2|2]", cantidades(1058));
        assertEquals("[2008 Mo|150|1]", filas("SELECT ANO, OTRO1, CALIDAD FROM TMonedasAno WHERE ANO = '2008 Mo'"));

        // The new copy is row 0, above the existing one.
        View fila = rv.getChildAt(0);
        assertEquals("2008 Mo", ((EditText) fila.findViewById(R.id.et_cv_detalle_moneda_desc)).getText().toString());
        // The first tap on modify makes the row's fields editable.
        fila.findViewById(R.id.cv_detalle_moneda_btn_modificar).performClick();
        assertTrue(fila.findViewById(R.id.et_cv_detalle_moneda_desc).isEnabled());
        ((EditText) fila.findViewById(R.id.et_cv_detalle_moneda_desc)).setText("2008 Mo proof");
        ((EditText) fila.findViewById(R.id.et_cv_detalle_moneda_valor)).setText("");
        // With the value emptied, the save is refused: the fields stay editable and the row keeps
        // 2008 Mo and 150.
        fila.findViewById(R.id.cv_detalle_moneda_btn_modificar).performClick();
        assertTrue(fila.findViewById(R.id.et_cv_detalle_moneda_desc).isEnabled());
        assertEquals("[2008 Mo|150|1]", filas("SELECT ANO, OTRO1, CALIDAD FROM TMonedasAno WHERE ANO LIKE '2008 Mo%'"));
        ((EditText) fila.findViewById(R.id.et_cv_detalle_moneda_valor)).setText("300");
        ((Spinner) fila.findViewById(R.id.sp2_cv_detalle_moneda_calidad)).setSelection(0);
        // Spinner position 0 is saved as CALIDAD 0.
        fila.findViewById(R.id.cv_detalle_moneda_btn_modificar).performClick();
        assertEquals("[2008 Mo proof|300|0]", filas("SELECT ANO, OTRO1, CALIDAD FROM TMonedasAno WHERE ID_MONEDA = 1058 AND OTRO1 > 0"));

        fila.findViewById(R.id.btn_cv_detalle_moneda_eliminar).performClick();
        // A second tap on the same row must not remove the other copy of 1058; the list ends with
        // one row.
        fila.findViewById(R.id.btn_cv_detalle_moneda_eliminar).performClick();
        // Advances the clock by 500 ms so that delayed work posted by the delete has run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("[]", filas("SELECT ANO FROM TMonedasAno WHERE ID_MONEDA = 1058 AND OTRO1 > 0"));
        // The counters drop from 2 to 1 with the one deleted copy.
        assertEquals("[1|1|1]", cantidades(1058));
    }

    /** Empty detail and price, a negative or decimal price, the "no coins" panel, counts never below 0. */
    @Test
    public void reglasAlAgregarYEliminar() {
        Detalles detalles = FragTab1Test.abrir(5);
        // Coin 5 has no copies yet, so the no-coins panel is shown.
        assertEquals(View.VISIBLE, detalles.findViewById(R.id.ly_no_tienes_monedas).getVisibility());
        agregar(detalles, "", "-5", 3);
        // Neither -5 nor 2.5 is saved: no copy rows and all counters still 0, with null because
        // coin 5 has no album.
        agregar(detalles, "", "2.5", 3);
        assertEquals("[]", filas("SELECT ANO FROM TMonedasAno WHERE ID_MONEDA = 5"));
        assertEquals("[0|0|null]", cantidades(5));
        // An empty detail and an empty price are both accepted: the detail is stored as "-----"
        // and the price as 0.
        agregar(detalles, "", "", 3);
        assertEquals("[-----|0|3]", filas("SELECT ANO, OTRO1, CALIDAD FROM TMonedasAno WHERE ID_MONEDA = 5"));
        assertEquals("[1|1|null]", cantidades(5));
        assertEquals(View.GONE, detalles.findViewById(R.id.ly_no_tienes_monedas).getVisibility());

        detalles = FragTab1Test.abrir(900);
        // Album 3 is set to 0 after the screen opens, so deleting coin 900's only copy would take
        // it to -1. The result shows it stays at 0 while the coin's counters go from 1 to 0.
        filas("UPDATE TMonedasColecciones SET CANTIDAD = 0 WHERE ID = 3");
        RecyclerView rv = detalles.findViewById(R.id.rv_detelle_moneda_anos);
        rv.getChildAt(0).findViewById(R.id.btn_cv_detalle_moneda_eliminar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("[0|0|0]", cantidades(900));
    }
}
