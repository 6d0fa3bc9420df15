/*
 * Shows one coin's record in three tabs and sets the action bar title from its database row.
 * onCreate builds the tab pager, copies the intent extras, picks the language table suffix from
 * preferences, and then reads the coin row; the suffix must be set before that query. The coin id,
 * its owned count and the suffix are kept in public static fields that FragTab1 and FragTab2 read,
 * and FragTab2 also changes the count. On back, the list position, page and search text received
 * as extras are written to static fields of MiColeccion and TodasMonedas.
 */
package com.dallenex.monedas.ui.Detalles;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dallenex.monedas.BaseDatos2;
import com.dallenex.monedas.R;
import com.dallenex.monedas.ui.MiColeccion.MiColeccion;
import com.dallenex.monedas.ui.Monedas.TodasMonedas;

public class Detalles extends AppCompatActivity
{
    /**
     * Coin id shared with the tab fragments, taken from the "id_moneda" extra.
     */
    public static int id_moneda_detalles;
    int id_moneda;
    int posicionRV;
    int pagina;
    String datoBuscar;
    /**
     * Owned count of the coin. It is first read from column 12 of the coin row, and FragTab2 then
     * raises or lowers it.
     */
    public static int cantidad_moneda_detalles;
    /**
     * Holds either "EN" or an empty string. Appended to "TMonedas", it selects the table
     * TMonedasEN or TMonedas.
     */
    public static String idioma_detalles;

    @Override
    public void onBackPressed()
    {
        // The same list position goes to both MiColeccion and TodasMonedas; only the page and the
        // search text are specific to TodasMonedas.
        MiColeccion.posicionRvOnResume = posicionRV;

        TodasMonedas.paginaTodasMonedas_onResume = pagina;
        TodasMonedas.posicionTodasMonedas_onResume = posicionRV;
        TodasMonedas.valorBuscar_OnResumume = datoBuscar;

        super.onBackPressed();
    }

    TabLayout tabHost;
    ViewPager vp;
    ViewPagerAdapter vp_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.detalles);

        IniciarObjetos();
        SetupViewPagerAdapter();
        recogerExtras();

        ObtenerPreferencias();

        CambiarTitulo();

    }

    private void SetupViewPagerAdapter()
    {
        // Tabs appear in this order, and setupWithViewPager uses these titles as the tab labels.
        vp_adapter.addFragment(new FragTab1(),"Detalles");
        vp_adapter.addFragment(new FragTab2(),"Mis Monedas");
        vp_adapter.addFragment(new FragTab3(),"precios");

        vp.setAdapter(vp_adapter);

        tabHost.setupWithViewPager(vp);
        tabHost.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
    }

    private void recogerExtras()
    {
        Bundle extras = getIntent().getExtras();

        // Without extras, the static id keeps the value an earlier screen left in it. A missing
        // key reads as 0, or as null for datoBuscar.
        if (extras != null)
        {
            id_moneda_detalles = extras.getInt("id_moneda");
            posicionRV = extras.getInt("posicionRV");
            pagina = extras.getInt("pagina");
            datoBuscar = extras.getString("datoBuscar");
        }
    }

    private void IniciarObjetos()
    {
        tabHost = findViewById(R.id.tab_detalles);
        vp = findViewById(R.id.vp_detalles);
        vp_adapter = new ViewPagerAdapter(getSupportFragmentManager());
    }

    private void ObtenerPreferencias()
    {
        SharedPreferences pref = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
        String idioma = pref.getString("idioma", "");
        String reverso = pref.getString("reverso", "");

        // Any other value selects the base table, including the "" default used when nothing is
        // stored.
        if(idioma.equals("EN"))
        {
            idioma_detalles="EN";
        }
        else{idioma_detalles="";}
    }

    private void CambiarTitulo()
    {
        BaseDatos2 gestor = new BaseDatos2(Detalles.this);
        SQLiteDatabase BaseDatos = gestor.getReadableDatabase();

        //Buscamos detalles de la moneda
        Cursor monedas = BaseDatos.rawQuery("SELECT * FROM TMonedas"+idioma_detalles+" WHERE ID =" + id_moneda_detalles, null);
        // Columns are read by position: 1 is the country, 2 the name and 12 the count. For
        // example, country "Peru" and name "1 Sol" give the title "Peru 1 Sol".
        monedas.moveToFirst();
        String pais = monedas.getString(1);
        String nombre = monedas.getString(2);
        cantidad_moneda_detalles = monedas.getInt(12);
        getSupportActionBar().setTitle(pais + " "+ nombre);
        monedas.close();
        BaseDatos.close();

    }


}
