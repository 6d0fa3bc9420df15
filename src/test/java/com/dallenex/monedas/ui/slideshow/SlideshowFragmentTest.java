package com.dallenex.monedas.ui.slideshow;

import static com.dallenex.monedas.BaseDatos2Test.filas;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.dallenex.monedas.MainNavigation;
import com.dallenex.monedas.R;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SlideshowFragmentTest {

    static final String CAPTURADO = "SELECT (SELECT SUM(CANTIDAD) FROM TMonedas), (SELECT SUM(CANTIDAD) FROM TMonedasEN),"
            + " (SELECT SUM(CANTIDAD) FROM TMonedasColecciones), (SELECT COUNT(*) FROM TMonedasAno)";

    /** The reset asks first: "Cancelar" keeps the data, "Confirmar" empties it. */
    @Test
    public void restablecerBorraLoCapturadoTrasConfirmar() {
        MainNavigation actividad = Robolectric.buildActivity(MainNavigation.class).setup().get();
        ((NavigationView) actividad.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_configuracion, 0);
        shadowOf(Looper.getMainLooper()).idle();

        actividad.findViewById(R.id.menu_op_btn_restablecer).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[8|8|4|8]", filas(CAPTURADO));

        actividad.findViewById(R.id.menu_op_btn_restablecer).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0|0|0|0]", filas(CAPTURADO));
    }
}
