/*
 * Hosts every drawer screen in the one container R.id.contenedor. onCreate points the
 * NavigationView at this activity and links the drawer to the action bar through a toggle; on a
 * fresh start it also selects the catalogue entry itself. onNavigationItemSelected builds a
 * fragment for the chosen entry, swaps it into the container, copies the entry title to the action
 * bar and closes the drawer. drawer and toggle are set in onCreate and used by both menu
 * callbacks, so those callbacks depend on onCreate having run first.
 */
package com.dallenex.monedas;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.dallenex.monedas.ui.AcercaDe.Frag_Acerca_De;
import com.dallenex.monedas.ui.Colecciones.Frag_Colecciones;
import com.dallenex.monedas.ui.MiColeccion.MiColeccion;
import com.dallenex.monedas.ui.Monedas.TodasMonedas;
import com.dallenex.monedas.ui.Sincronizar.Frag_Sincronizar;
import com.dallenex.monedas.ui.slideshow.SlideshowFragment;

/**
 * Launcher. A navigation drawer, opened from the action bar, shows each screen in one container;
 * the catalogue is the first one.
 */
public class MainNavigation extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_navigation);

        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The two string ids are the accessibility descriptions for opening and closing. Adding
        // the toggle as a drawer listener keeps its icon in step with the drawer as it slides.
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.abrir_menu, R.string.cerrar_menu);
        drawer.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Called after the home button is enabled so the icon matches the drawer's current state,
        // including a state restored after recreation.
        toggle.syncState();

        // Only on a fresh start: after recreation the fragment manager restores the last screen,
        // and repeating this would replace it with the catalogue.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.nav_monedas);
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_monedas));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle takes the home-button tap to open or close the drawer; any other item falls
        // through to the default handling.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragmento;
        switch (item.getItemId()) {
            case R.id.nav_mi_coleccion:
                fragmento = new MiColeccion();
                break;
            case R.id.nav_colecciones:
                fragmento = new Frag_Colecciones();
                break;
            case R.id.nav_configuracion:
                fragmento = new SlideshowFragment();
                break;
            case R.id.nav_sincronizar:
                fragmento = new Frag_Sincronizar();
                break;
            case R.id.nav_acerca_de:
                fragmento = new Frag_Acerca_De();
                break;
            // Any id not listed above, nav_monedas included, opens the catalogue.
            default:
                fragmento = new TodasMonedas();
                break;
        }
        // Every selection installs a new fragment instance, so reselecting the current entry
        // rebuilds that screen. commit only queues the transaction on the main looper; it has not
        // run when this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.contenedor, fragmento).commit();
        setTitle(item.getTitle());
        drawer.closeDrawers();
        // Returning true marks the item as selected, so the drawer shows it checked.
        return true;
    }
}
