/*
 * Drives MainActivity's coin list through its year buttons, search box, options menu and the
 * OpcionesApp settings screen, and checks which coins are shown. JUnit creates a new instance for
 * each test method, so the actividad field is a freshly set-up activity in every test. monedas
 * renders lista_moneda as "id image" pairs. Settings are stored in the MisPreferencias shared
 * preferences, which a newly built MainActivity reads.
 */
package com.dallenex.monedas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.core.content.ContextCompat;

import com.dallenex.monedas.Configuracion.OpcionesApp;
import com.dallenex.monedas.POJOS.POJO_Moneda;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity actividad = Robolectric.buildActivity(MainActivity.class).setup().get();

    String monedas() {
        // Runs work that a click or text change posted to the main thread before the list is read;
        // without this the list could still hold the previous results.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lista = new ArrayList<>();
        for (POJO_Moneda moneda : actividad.lista_moneda) {
            lista.add(moneda.getId() + " " + moneda.getImagen_moneda());
        }
        return lista.toString();
    }

    /** Year buttons (one highlighted) and the search, as in the catalogue, in one list. */
    @Test
    public void botonesDeAnoYBusqueda() {
        // The accent colour marks the selected year button, so comparing text colours shows which
        // range is active.
        int acento = ContextCompat.getColor(actividad, R.color.colorAccent);
        actividad.findViewById(R.id.btn_bus_1900).performClick();
        // The 1900 button leaves only coin 300.
        assertEquals("[300 m300]", monedas());
        EditText buscar = actividad.findViewById(R.id.et_buscar);
        buscar.setText("Allende");
        // The search matches the whole list, not only the chosen year range, and the year bar is
        // hidden while the search text is non-empty.
        assertEquals("[1058 m1058]", monedas());
        assertEquals(View.GONE, actividad.findViewById(R.id.lly_bus_año).getVisibility());
        buscar.setText("");
        // Clearing the search returns to the first range, not to 1900: coins 3 and 5 are back, the
        // 1600 button is highlighted and the 1900 button no longer is.
        assertEquals("[3 m3, 5 m5]", monedas());
        assertEquals(View.VISIBLE, actividad.findViewById(R.id.lly_bus_año).getVisibility());
        assertEquals(acento, ((Button) actividad.findViewById(R.id.btn_bus_1600)).getCurrentTextColor());
        assertFalse(acento == ((Button) actividad.findViewById(R.id.btn_bus_1900)).getCurrentTextColor());
    }

    /** The menu: "coleccion" lists the coins with CANTIDAD 1 and hides what it says; the others. */
    @Test
    public void elMenuMuestraLaColeccionTodoYOpciones() {
        shadowOf(actividad).clickMenuItem(R.id.menu_coleccion);
        // The owned list spans every year range, from coin 3 in the first range up to 1100, in
        // ascending id.
        assertEquals("[3 m3, 300 m300, 653 m653, 900 m900, 1058 m1058, 1100 m1100]", monedas());
        assertEquals(View.GONE, actividad.findViewById(R.id.lly_bus_año).getVisibility());
        assertEquals(View.GONE, actividad.findViewById(R.id.et_buscar).getVisibility());
        // In collection mode the two menu entries swap: coleccion is hidden and mostrartodo is
        // shown, so there is a way back.
        assertFalse(shadowOf(actividad).getOptionsMenu().findItem(R.id.menu_coleccion).isVisible());
        assertTrue(shadowOf(actividad).getOptionsMenu().findItem(R.id.menu_mostrartodo).isVisible());

        shadowOf(actividad).clickMenuItem(R.id.menu_mostrartodo);
        // Show-all restarts MainActivity with no extras and finishes this instance, so the new one
        // starts from the default list.
        Intent todo = shadowOf(actividad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), todo.getComponent().getClassName());
        assertNull(todo.getExtras());
        assertTrue(actividad.isFinishing());

        // The menu still responds here because Robolectric only marks the activity as finishing;
        // the options entry starts OpcionesApp.
        shadowOf(actividad).clickMenuItem(R.id.menu_opciones);
        assertEquals(OpcionesApp.class.getName(), shadowOf(actividad).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * On a device in English (Robolectric's en-US), MainActivity keeps English. OpcionesApp stores
     * language and side, and MainActivity then reads TMonedasEN and the obverse.
     */
    @Test
    public void lasOpcionesCambianIdiomaYCara() {
        // Precondition: the device is already English, so the English assertions below test the
        // stored setting and not the device locale.
        assertEquals("en", actividad.getResources().getConfiguration().getLocales().get(0).getLanguage());
        OpcionesApp opciones = Robolectric.buildActivity(OpcionesApp.class).setup().get();
        ((Switch) opciones.findViewById(R.id.sw_idioma)).setChecked(true);
        ((Switch) opciones.findViewById(R.id.sw_anverso)).setChecked(true);
        opciones.findViewById(R.id.btn_guardar_conf).performClick();
        SharedPreferences preferencias = opciones.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        // The checked language switch stores "EN". The checked obverse switch stores an empty
        // reverso suffix, so image names get nothing appended.
        assertEquals("EN", preferencias.getString("idioma", null));
        assertEquals("", preferencias.getString("reverso", null));
        Intent siguiente = shadowOf(opciones).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), siguiente.getComponent().getClassName());
        assertTrue(opciones.isFinishing());

        // Built from the intent started by the save click, as the user would see it right after
        // saving.
        actividad = Robolectric.buildActivity(MainActivity.class, siguiente).setup().get();
        // This first call only idles the looper, so that lista_moneda is filled before get(0)
        // reads it.
        monedas();
        assertEquals("8 Reales - Charles and Joanna", actividad.lista_moneda.get(0).getNombre());
        // With the obverse chosen, image names are "m" plus the id with nothing added.
        assertEquals("[3 m3, 5 m5]", monedas());

        opciones = Robolectric.buildActivity(OpcionesApp.class).setup().get();
        ((Switch) opciones.findViewById(R.id.sw_idioma)).setChecked(false);
        ((Switch) opciones.findViewById(R.id.sw_anverso)).setChecked(false);
        opciones.findViewById(R.id.btn_guardar_conf).performClick();
        // The unchecked obverse switch stores "r", which is appended to every image name, so "m3"
        // becomes "m3r". preferencias reads the same file that OpcionesApp wrote.
        assertEquals("r", preferencias.getString("reverso", null));
        // Built without an intent: the stored preferences alone select Spanish names and reverse
        // images.
        actividad = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("[3 m3r, 5 m5r]", monedas());
        assertEquals("8 Reales - Carlos y Juana", actividad.lista_moneda.get(0).getNombre());
    }
}
