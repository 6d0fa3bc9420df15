/*
 * Renders MainNavigation on a fixed-size screen with native graphics and checks the start screen
 * and each drawer entry. The first test also draws the whole window into a bitmap and writes it as
 * a PNG, in the directory named by the screenshot.dir system property, or target if it is not set.
 * The second test selects the entries one by one through performIdentifierAction and idles the
 * main looper after each, so the fragment transaction has been committed before the container is
 * read.
 */
package com.dallenex.monedas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.dallenex.monedas.ui.AcercaDe.Frag_Acerca_De;
import com.dallenex.monedas.ui.Colecciones.Frag_Colecciones;
import com.dallenex.monedas.ui.MiColeccion.MiColeccion;
import com.dallenex.monedas.ui.Monedas.TodasMonedas;
import com.dallenex.monedas.ui.Sincronizar.Frag_Sincronizar;
import com.dallenex.monedas.ui.slideshow.SlideshowFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes View.draw produce real pixels for the screenshot. The qualifiers set
 * the screen to 360x640 dp at xhdpi (density 2.0), which is 720x1280 pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainNavigationTest {

    /** The start: the launcher shows the catalogue's first year range; the screen goes to a PNG. */
    @Test
    public void arrancaEnElCatalogoDelPrimerRango() throws Exception {
        MainNavigation actividad = Robolectric.buildActivity(MainNavigation.class).setup().get();
        // The replace transaction from onCreate is committed asynchronously; idling runs it and
        // lets the RecyclerView lay out its rows before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(actividad.getSupportFragmentManager().findFragmentById(R.id.contenedor) instanceof TodasMonedas);
        RecyclerView rv = actividad.findViewById(R.id.rv_monedas);
        // The first range holds two coins, the same 3 and 5 that MainActivityTest sees.
        assertEquals(2, rv.getAdapter().getItemCount());
        // getChildAt indexes the laid-out views. These match adapter positions 0 and 1 only
        // because nothing has been scrolled and both rows fit on screen.
        String nombres = ((TextView) rv.getChildAt(0).findViewById(R.id.cv_grid_moneda_mombre)).getText() + "|"
                + ((TextView) rv.getChildAt(1).findViewById(R.id.cv_grid_moneda_mombre)).getText();
        assertEquals("8 Reales - Carlos y Juana|4 Reales - Carlos y Juana", nombres);

        View raiz = actividad.getWindow().getDecorView().getRootView();
        // Sized from the root after layout. A zero width or height would make createBitmap throw,
        // so this depends on the setup and the idle above.
        Bitmap bmp = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(bmp));
        File png = new File(System.getProperty("screenshot.dir", "target"), "monedas.png");
        // Creates the output directory if it is absent; the result is ignored because the
        // directory may already exist.
        png.getParentFile().mkdirs();
        try (FileOutputStream salida = new FileOutputStream(png)) {
            // The quality argument does not affect PNG, which is lossless. compress returns false
            // if the write fails, and the assertion catches that.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, salida));
        }
        System.out.println("pantalla: " + png.getAbsolutePath());
    }

    /** Each drawer entry opens its own screen in the container; About shows its text. */
    @Test
    public void cadaEntradaDelMenuAbreSuPantalla() {
        MainNavigation actividad = Robolectric.buildActivity(MainNavigation.class).setup().get();
        Menu menu = ((NavigationView) actividad.findViewById(R.id.nav_view)).getMenu();
        int[] entradas = {R.id.nav_mi_coleccion, R.id.nav_colecciones, R.id.nav_configuracion,
                R.id.nav_sincronizar, R.id.nav_monedas, R.id.nav_acerca_de};
        Class<?>[] pantallas = {MiColeccion.class, Frag_Colecciones.class, SlideshowFragment.class,
                Frag_Sincronizar.class, TodasMonedas.class, Frag_Acerca_De.class};
        // Entries and expected classes are paired by index. nav_monedas comes fifth, so the
        // catalogue is also checked when opened again after other screens, not only at start.
        for (int i = 0; i < entradas.length; i++) {
            menu.performIdentifierAction(entradas[i], 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pantallas[i], actividad.getSupportFragmentManager().findFragmentById(R.id.contenedor).getClass());
        }
        // The loop ends on About, so About is left in the container. Its root view is itself a
        // TextView, so this cast only holds for that screen.
        String texto = ((TextView) actividad.getSupportFragmentManager().findFragmentById(R.id.contenedor).getView()).getText().toString();
        assertTrue(texto.startsWith("Monedas"));
    }
}
