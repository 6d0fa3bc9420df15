/*
 * Opens Detalles for one coin and checks the first tab's text fields, the flip button, and how the
 * value and demonetisation fields are derived. abrir builds the activity from an intent carrying
 * id_moneda and idles the main looper so the tabs and their views exist before findViewById;
 * FragTab2Test reuses it. texto looks up a TextView across the whole activity, so it also finds
 * views inside the tab fragments.
 */
package com.dallenex.monedas.ui.Detalles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallenex.monedas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragTab1Test {

    static Detalles abrir(int idMoneda) {
        Intent intento = new Intent(RuntimeEnvironment.getApplication(), Detalles.class);
        intento.putExtra("id_moneda", idMoneda);
        Detalles detalles = Robolectric.buildActivity(Detalles.class, intento).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detalles;
    }

    static String texto(Activity actividad, int id) {
        return ((TextView) actividad.findViewById(id)).getText().toString();
    }

    /** The first tab shows the coin's data; the flip button switches between the two faces. */
    @Test
    public void muestraLosDatosYGiraLaMoneda() {
        Detalles detalles = abrir(40);
        assertEquals("8 Reales Felipe IV", detalles.getSupportActionBar().getTitle().toString());
        assertEquals("1650  - Colonia", texto(detalles, R.id.tv_lymoneda_ano_moneda));
        assertEquals("Plata", texto(detalles, R.id.tv_lymoneda_material_moneda));
        assertEquals("Macuquina", texto(detalles, R.id.tv_lymoneda_forma_moneda));
        // The weight is printed as a float followed by " grs.", so 27 shows as 27.0.
        assertEquals("27.0 grs.", texto(detalles, R.id.tv_lymoneda_peso_moneda));
        assertEquals("Medalla", texto(detalles, R.id.tv_lymoneda_orientacion_moneda));
        assertEquals("NO", texto(detalles, R.id.tv_lymoneda_tipo_moneda));
        assertEquals("Cruz de Jerusalen", texto(detalles, R.id.tv_lymoneda_anverso_moneda));
        assertEquals("Escudo coronado", texto(detalles, R.id.tv_lymoneda_reverso_moneda));
        assertEquals("Acunada a martillo", texto(detalles, R.id.tv_lymoneda_observaciones_moneda));
        assertEquals("KM# 44", texto(detalles, R.id.km_moneda));
        assertEquals("Si", texto(detalles, R.id.tv_lymoneda_desmonetizcion_moneda));

        // Two taps bring the label back to Reverso, so the button switches between the faces
        // rather than moving one way only.
        detalles.findViewById(R.id.btn_detalle_moneda_girar).performClick();
        assertEquals("Anverso", texto(detalles, R.id.tv_letras_reverso));
        detalles.findViewById(R.id.btn_detalle_moneda_girar).performClick();
        assertEquals("Reverso", texto(detalles, R.id.tv_letras_reverso));
    }

    /** The value: ANO_DESM "0" shows NOMBRE, a positive one /20 in USD, a negative its magnitude. */
    @Test
    public void reglaDelValor() {
        // Coin 5 has ANO_DESM "0", so its NOMBRE "4 Reales" is shown as the value.
        assertEquals("4 Reales", texto(abrir(5), R.id.tv_lymoneda_valor_moneda));
        // Coin 40's positive ANO_DESM is divided by 20; 3.0 USD means a stored 60.
        assertEquals("3.0 USD", texto(abrir(40), R.id.tv_lymoneda_valor_moneda));
        // Coin 3's negative ANO_DESM is shown as its magnitude, 8.0, with no currency.
        assertEquals("8.0", texto(abrir(3), R.id.tv_lymoneda_valor_moneda));
        // Coin 653 reads No here, while coin 40 above reads Si.
        assertEquals("No", texto(abrir(653), R.id.tv_lymoneda_desmonetizcion_moneda));
    }
}
