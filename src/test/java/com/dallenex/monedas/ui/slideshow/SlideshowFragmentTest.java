/*
 * Robolectric tests, run with the Spanish locale qualifier, of the settings screen opened from the
 * drawer. They cover its switches for language, coin face and sync, the save button that stores
 * them in MisPreferencias and restarts MainNavigation, and the reset button that asks before
 * clearing local data. After each restart the test builds a new MainNavigation from the intent the
 * old one started, because Robolectric records that intent instead of launching it.
 */
package com.dallenex.monedas.ui.slideshow;

import static com.dallenex.monedas.BaseDatos2Test.filas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Switch;

import com.dallenex.monedas.MainNavigation;
import com.dallenex.monedas.R;
import com.dallenex.monedas.ui.Monedas.TodasMonedas;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class SlideshowFragmentTest {

    static MainNavigation ajustes(MainNavigation actividad) {
        ((NavigationView) actividad.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_configuracion, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return actividad;
    }

    /** The switches show what is stored; saving stores the three and starts the app again. */
    @Test
    public void guardaLasPreferenciasYArrancaDeNuevo() {
        MainNavigation actividad = Robolectric.buildActivity(MainNavigation.class).setup().get();
        SharedPreferences preferencias = actividad.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        // A stored "reverso" of "r" must show the face switch off, and "sincronizar" "no" the sync
        // switch off. With no "idioma" stored, the language switch is also off.
        preferencias.edit().putString("reverso", "r").putString("sincronizar", "no").commit();
        ajustes(actividad);
        Switch idioma = actividad.findViewById(R.id.sw_idioma);
        assertFalse(idioma.isChecked());
        assertFalse(((Switch) actividad.findViewById(R.id.sw_anverso)).isChecked());
        assertFalse(((Switch) actividad.findViewById(R.id.sw_sincronizar)).isChecked());

        idioma.setChecked(true);
        ((Switch) actividad.findViewById(R.id.sw_sincronizar)).setChecked(true);
        actividad.findViewById(R.id.btn_guardar_conf).performClick();
        // Saving writes all three values: language "EN", face kept as "r" and sync "si".
        assertEquals("EN r si", preferencias.getString("idioma", null) + " " + preferencias.getString("reverso", null)
                + " " + preferencias.getString("sincronizar", null));
        Intent intento = shadowOf(actividad).getNextStartedActivity();
        // Saving starts the replacement activity and finishes the current one.
        assertTrue(actividad.isFinishing());

        actividad = Robolectric.buildActivity(MainNavigation.class, intento).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TodasMonedas catalogo = (TodasMonedas) actividad.getSupportFragmentManager().findFragmentById(R.id.contenedor);
        // With "EN" stored, the catalogue loads the English names.
        assertEquals("8 Reales - Charles and Joanna", catalogo.lista_moneda.get(0).getNombre());
        idioma = ajustes(actividad).findViewById(R.id.sw_idioma);
        assertTrue(idioma.isChecked());

        // English off again: the reopened switch shows it, and saving untouched keeps Spanish.
        idioma.setChecked(false);
        actividad = guardar(actividad);
        idioma = ajustes(actividad).findViewById(R.id.sw_idioma);
        assertFalse(idioma.isChecked());
        // Saving again with the switch untouched keeps the language off, stored as the empty
        // string, and the names are back in Spanish.
        catalogo = (TodasMonedas) guardar(actividad).getSupportFragmentManager().findFragmentById(R.id.contenedor);
        assertEquals("", preferencias.getString("idioma", null));
        assertEquals("8 Reales - Carlos y Juana", catalogo.lista_moneda.get(0).getNombre());
    }

    /**
     * Clicks save, builds the activity from the restart intent and idles, so its catalogue has
     * loaded before callers read it.
     */
    static MainNavigation guardar(MainNavigation actividad) {
        actividad.findViewById(R.id.btn_guardar_conf).performClick();
        actividad = Robolectric.buildActivity(MainNavigation.class, shadowOf(actividad).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return actividad;
    }

    /**
     * A single row with CANTIDAD summed over three tables plus the row count of TMonedasAno, which
     * filas returns as "[a|b|c|d]".
     */
    static final String CAPTURADO = "SELECT (SELECT SUM(CANTIDAD) FROM TMonedas), (SELECT SUM(CANTIDAD) FROM TMonedasEN),"
            + " (SELECT SUM(CANTIDAD) FROM TMonedasColecciones), (SELECT COUNT(*) FROM TMonedasAno)";

    /** The reset asks first: "Cancelar" keeps the data, "Confirmar" empties it. */
    @Test
    public void restablecerBorraLoCapturadoTrasConfirmar() {
        MainNavigation actividad = ajustes(Robolectric.buildActivity(MainNavigation.class).setup().get());
        actividad.findViewById(R.id.menu_op_btn_restablecer).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[8|8|4|8]", filas(CAPTURADO));

        actividad.findViewById(R.id.menu_op_btn_restablecer).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In SQLite, SUM over no rows gives NULL, which filas shows as null. So the three zero
        // sums mean those tables keep rows with quantity 0, while TMonedasAno loses all its rows.
        assertEquals("[0|0|0|0]", filas(CAPTURADO));
    }
}
